/*
 * Shows a title bar and a ViewPager of store pages whose titles come from StoreEunm labels. Each
 * onResume hides the empty view and rebuilds the pager adapter through setViewPager. The title-bar
 * menu pops up three actions, and picking the first rebuilds the pager again. The pager adapter
 * reads the activity's fragment list and title array when asked, so both must be set before it is
 * attached.
 */
package com.zenmeza.yclazyread.Dev.StoreList;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmeza.yclazyread.Activity.BaseActivity;
import com.zenmeza.yclazyread.R;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

public class StoreListActivity extends BaseActivity implements View.OnClickListener {

    private TitleBarView mIdTitleBar;
    private TextView mIdAdd;
    private ViewPager mIdViewPager;
    private List<Fragment> mFragmentStoreList;
    private String[] mTitleArray;
    private LinearLayout mIdEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_list);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Hidden on every resume, before the pager is rebuilt.
        mIdEmpty.setVisibility(View.GONE);

        // Runs on every resume, so returning to this screen replaces the adapter and its page
        // list.
        setViewPager();
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdAdd = findViewById(R.id.id_add);
        mIdEmpty = findViewById(R.id.id_empty);
        mIdViewPager = findViewById(R.id.id_view_pager);
        // Add-button taps go to this activity's onClick, which switches on the view id.
        mIdAdd.setOnClickListener(this);

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {

            @Override
            public void onMenuClick(View view) {
                // Only index 0 is handled in the switch below; the other two choices fall to the
                // default branch.
                String[] array = {"清空数据", "重新导入", "提取关键字"};
                YYSDK.getInstance().showPopup(StoreListActivity.this, array, null, view, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String cont) {
                        //显示popup回调
                        //position 为位置下标
                        //cont 显示的内容

                        switch (position) {
                            // The first choice rebuilds the pager the same way onResume does.
                            case 0:
                                setViewPager();
                                break;
                            default:
                                break;
                        }
                    }
                });
            }

            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }
        });

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.id_add://单机添加按钮

                break;
            default:
                break;

        }

    }

    private void setViewPager() {
        // A fresh list on each call; getCount reports its size, so the pager shows one page per
        // fragment in this list.
        mFragmentStoreList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        // Titles follow enum declaration order: index 0 is "所有" and index 9 is "百度".
        for (StoreEunm store : StoreEunm.values()) {
            titleList.add(store.getName());
        }
        // getPageTitle indexes this array by page position, so the fragment list must hold no more
        // than the 10 titles or a title lookup throws ArrayIndexOutOfBoundsException.
        mTitleArray = titleList.toArray(new String[titleList.size()]);
        mIdViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Setting a new adapter replaces the previous one, and its pages are served from the
        // support fragment manager.
        mIdViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
    }

    /**
     * Reads the outer fields on each call, not at construction, so a later reassignment in
     * setViewPager changes what it reports.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return mFragmentStoreList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleArray[position];
        }

        @Override
        public Fragment getItem(int position) {


            return mFragmentStoreList.get(position);
        }
    }
}

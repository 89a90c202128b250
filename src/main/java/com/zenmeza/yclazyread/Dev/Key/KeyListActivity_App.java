package com.zenmeza.yclazyread.Dev.Key;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenmeza.yclazyread.Activity.BaseActivity;
import com.zenmeza.yclazyread.R;
import com.youyi.yyviewsdklibrary.Bean.AppBean;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class KeyListActivity_App extends BaseActivity {
    private TitleBarView mIdTitleBar;
    private ListView mIdListview;
    private String mKeyWord;
    private List<AppBean> mAppBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_key_list_app);
        initView();
        // getStringExtra returns null if the activity was started without the "name" extra.
        mKeyWord = getIntent().getStringExtra("name");
        mIdTitleBar.setTitle(mKeyWord);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new list and adapter are bound on every resume. The title becomes the keyword plus the
        // list size, e.g. keyword "music" with this empty list gives "music:0".
        List<AppBean> appBeanList = new ArrayList<AppBean>();
        mIdListview.setAdapter(new MyAdapter(appBeanList));
        mIdTitleBar.setTitle(mKeyWord + ":" + appBeanList.size());
    }

    //通过应用名称--- 直接搜索应用
    private void searcAPPByName(String packName, String keyWord) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://search?q=" + keyWord));
            if (!TextUtils.isEmpty(packName))
                intent.setPackage(packName);
            // NEW_TASK starts the store in its own task. CLEAR_TOP removes any activities above an
            // existing instance of the target in that task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.err("搜索失败");
        }

    }

    private class MyAdapter extends BaseAdapter {
        private List<AppBean> mList;

        public MyAdapter(List<AppBean> appBeanList) {
            mList = appBeanList;
        }

        /**
         * Returns the adapter's live list, not a copy, so changes to it show up after the next
         * notifyDataSetChanged.
         */
        public List<AppBean> getList() {
            return mList;
        }

        public void setData(List<AppBean> list) {
            mList = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is ignored.
            View inflate = View.inflate(KeyListActivity_App.this, R.layout.item_keyword_app, null);
            ImageView idIcon = inflate.findViewById(R.id.id_icon);
            TextView idName = inflate.findViewById(R.id.id_name);
            TextView idPackname = inflate.findViewById(R.id.id_packname);
            TextView idCompany = inflate.findViewById(R.id.id_company);
            TextView idInstall = inflate.findViewById(R.id.id_install);
            ImageView idMore = inflate.findViewById(R.id.id_more);

            AppBean appBean = mList.get(position);
            idInstall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            idMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the position captured at bind time; notifyDataSetChanged then
                    // rebinds the remaining rows with shifted positions.
                    mList.remove(position);
                    notifyDataSetChanged();
                }
            });

            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            return inflate;
        }
    }

    private ViewPager mIdViewPager;
    private List<Fragment> mFragmentStoreList;
    private String[] mTitleArray;


    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdListview = findViewById(R.id.id_listview);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {
            }
        });

    }

}

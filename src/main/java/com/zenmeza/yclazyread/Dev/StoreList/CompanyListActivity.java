/*
 * Shows a screen titled with the "company" intent extra, whose back button closes it. An inner
 * adapter can turn a list of AppBean items into rows. Each row has an install button that opens
 * the app-store page for its package through openByMarket, and a delete button that removes the
 * row from the list.
 */
package com.zenmeza.yclazyread.Dev.StoreList;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenmeza.yclazyread.Activity.BaseActivity;
import com.zenmeza.yclazyread.R;
import com.youyi.yyviewsdklibrary.Bean.AppBean;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.List;

public class CompanyListActivity extends BaseActivity {
    private ListView mIdListview;
    private String mCompany;
    private TitleBarView mIdTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_list);
        mCompany = getIntent().getStringExtra("company");
        initView();
        // Must run after initView, because mIdTitleBar is only assigned there; called earlier it
        // would throw a NullPointerException.
        mIdTitleBar.setTitle(mCompany);
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdListview = findViewById(R.id.id_listview);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {

            @Override
            public void onMenuClick(View view) {

            }

            @Override
            public void onBackClick(View view) {
                // Back only closes this activity, returning to whatever started it.
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Keeps the caller's list reference itself rather than a copy, so deletions made here change
     * that same list object.
     */
    private class MyAdapter extends BaseAdapter {

        private List<AppBean> mList;

        public MyAdapter(List<AppBean> list) {
            mList = list;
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
            View securityItemView = View.inflate(CompanyListActivity.this, R.layout.item_company, null);

            ImageView icon = securityItemView.findViewById(R.id.id_icon);//图标
            TextView name = securityItemView.findViewById(R.id.id_name);//名字
            TextView pageName = securityItemView.findViewById(R.id.id_packname);//包名
            TextView install = securityItemView.findViewById(R.id.id_install);//安装按钮
            ImageView del = securityItemView.findViewById(R.id.id_del);//删除按钮

            // Captured as final so both click listeners act on this row's item and position.
            final AppBean bean = mList.get(position);

            install.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openByMarket(CompanyListActivity.this, bean.getPackageName());
                }
            });
            del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes by the position captured when the row was built;
                    // notifyDataSetChanged then rebuilds the rows so later items shift down, e.g.
                    // deleting position 1 of 3 moves the old position 2 to 1 with a freshly bound
                    // delete button.
                    mList.remove(position);
                    MyAdapter.this.notifyDataSetChanged();
                }
            });
            return securityItemView;
        }
    }

    /**
     * 根据包名启动应用市场
     *
     * @param context
     * @param pkgName
     */
    public void openByMarket(Context context, String pkgName) {
        try {
            Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkgName));
            // NEW_TASK lets startActivity work even when the given context is not an Activity.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

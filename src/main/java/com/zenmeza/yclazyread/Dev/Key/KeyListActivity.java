/*
 * Shows keyword entries (WordBean) as a grid sorted by count from highest to lowest, with a title
 * that shows how many entries are listed. Typing in the search view swaps the adapter's list for a
 * case-insensitive substring match and highlights the search text in each name. onResume re-sorts
 * the master list and binds a fresh adapter each time. Tapping a tile opens KeyListActivity_App
 * for that keyword, and the delete button drops the entry from whatever list the adapter currently
 * holds.
 */
package com.zenmeza.yclazyread.Dev.Key;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmeza.yclazyread.Activity.BaseActivity;
import com.zenmeza.yclazyread.Dev.WordBean;
import com.zenmeza.yclazyread.R;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.View.MySearchView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 关键词查看
 */
public class KeyListActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "KeyListActivity";

    private TitleBarView mIdTitleBar;
    private GridView mIdGridview;
    private MySearchView mIdSearchView;
    private TextView mIdAdd;
    private LinearLayout mIdEmpty;
    private ImageView mBtAdd;
    private MyAdapter mMyAdapter;
    private String mSearchName;
    /**
     * Master keyword list. With no search text, the adapter holds this same list object, so
     * deleting a tile then removes the entry from here too. While it is empty, the screen shows
     * the empty view and hides the title-bar menu.
     */
    private List<WordBean> mWordBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_key_list);
        initView();
        // The adapter is created before the search listener is set, so a text change never finds a
        // null adapter. It is only attached to the grid in showListView, which replaces it with a
        // new one on every resume.
        mMyAdapter = new MyAdapter(mWordBeanList);
        setSearchView();
    }

    private void setSearchView() {
        mIdSearchView.setOnTextChangeListener(new MySearchView.OnTextChangeListener() {
            @Override
            public void change(String text) {
                mSearchName = text;
                // Clearing the search text hands the full master list back to the adapter and
                // restores the full count in the title.
                if (TextUtils.isEmpty(mSearchName)) {
                    mMyAdapter.setData(mWordBeanList);
                    mIdTitleBar.setTitle("关键词列表：" + mWordBeanList.size());
                } else {
                    List<WordBean> list = new ArrayList<>();
                    for (WordBean bean : mWordBeanList) {
                        // Both sides are lowercased, and either branch adds the bean, so this is a
                        // plain case-insensitive substring match: search "Ab" matches "cabin" and
                        // "AB". The filtered list is a new list, so deleting while filtering
                        // leaves mWordBeanList unchanged.
                        String name = bean.getName().toLowerCase();
                        String searchName = mSearchName.toLowerCase();
                        if (name.equals(searchName)) {
                            list.add(bean);
                        } else if (name.contains(searchName)) {
                            list.add(bean);
                        }
                    }
                    mMyAdapter.setData(list);
                    mIdTitleBar.setTitle("关键词列表：" + list.size());
                }
            }

            @Override
            public void onclick(String name) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including after coming back from the app list, so
        // the list is re-sorted and rebound each time.
        showListView();
    }

    private void showListView() {
        // When the list is empty, only the empty view and menu visibility change; the grid keeps
        // whatever adapter it already had.
        if (mWordBeanList.size() == 0) {
            mIdTitleBar.showIvMenu(false);
            mIdEmpty.setVisibility(View.VISIBLE);
        } else {
            mIdEmpty.setVisibility(View.GONE);
            mIdTitleBar.showIvMenu(true);
            // Sorting happens in place, so the master list itself is reordered before the new
            // adapter wraps it.
            sortList(mWordBeanList);
            mMyAdapter = new MyAdapter(mWordBeanList);
            mIdGridview.setAdapter(mMyAdapter);
        }
        mIdTitleBar.setTitle("关键词列表：" + mWordBeanList.size());
    }

    //降序排序
    private static void sortList(List<WordBean> accountList) {
        // Orders entries by getNum from largest to smallest: counts 3, 7, 5 become 7, 5, 3.
        // Collections.sort is stable, so equal counts keep their previous relative order.
        Collections.sort(accountList, new Comparator<WordBean>() {
            @Override
            public int compare(WordBean lhs, WordBean rhs) {
                int tag;
                if (lhs.getNum() > rhs.getNum()) {
                    tag = -1;//降序
                } else if (lhs.getNum() == rhs.getNum()) {
                    tag = 0;
                } else {
                    tag = 1;
                }
                return tag;

            }
        });
    }

    private class MyAdapter extends BaseAdapter {
        private List<WordBean> mList;

        public MyAdapter(List<WordBean> userInfoList) {
            mList = userInfoList;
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
            // A new row is inflated on every call and convertView is ignored, so every bind builds
            // fresh views and listeners.
            View inflate = View.inflate(KeyListActivity.this, R.layout.item_key, null);
            TextView mIdName = inflate.findViewById(R.id.id_name);
            TextView mBtNum = inflate.findViewById(R.id.bt_num);
            ImageView mBtDel = inflate.findViewById(R.id.bt_del);

            WordBean bean = mList.get(position);
            final String name = bean.getName();
            if (TextUtils.isEmpty(mSearchName)) {
                mIdName.setText(name);
            } else {
                // The highlight is a case-sensitive replace of every occurrence. With search "ab",
                // the name "Cabab" shows both "ab" runs in red, while a name matched only through
                // lowercasing, such as "AB", is shown without highlight.
                mIdName.setText(Html.fromHtml(name.replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>")));
            }
            mBtNum.setText("" + bean.getNum());
            //移除
            mBtDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the one captured when this row was bound. notifyDataSetChanged
                    // rebinds every row, so the rows after it shift down by one and get new
                    // positions.
                    mList.remove(position);
                    notifyDataSetChanged();
                }
            });
            //点击
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tapped keyword travels as the "name" extra, which KeyListActivity_App
                    // reads as its keyword and title.
                    Intent intent = new Intent(KeyListActivity.this, KeyListActivity_App.class);
                    intent.putExtra("name", name);
                    startActivity(intent);
                }
            });
            return inflate;
        }

        public void setData(List<WordBean> list) {
            mList = list;
            notifyDataSetChanged();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * Back finishes the activity, and the menu button opens a two-choice popup anchored at the
     * menu view.
     */
    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdGridview = findViewById(R.id.id_gridview);
        mIdSearchView = findViewById(R.id.id_search_view);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                String[] strings = {"重新导入", "清空数据"};
                YYSDK.getInstance().showPopup(KeyListActivity.this, strings, null, view, new OnSelectListener() {
                    @Override
                    public void onSelect(int i, String s) {

                    }
                });
            }

            @Override
            public void onTitleClick(View view) {

            }
        });
        mIdAdd = findViewById(R.id.id_add);
        mIdEmpty = findViewById(R.id.id_empty);
        mIdAdd.setOnClickListener(this);
    }

}

package com.youyi.yyviewsdklibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * Stand-in part of the UI library: a titled list (the extras "title" and "items").
 */
public class ShareListActivity extends Activity {

    static void start(Context context, String title, String[] items) {
        Intent intent = new Intent(context, ShareListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("items", items);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stub_page);
        TitleBarView titleBar = findViewById(R.id.id_title_bar);
        titleBar.setTitle(getIntent().getStringExtra("title"));
        titleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {
            }

            @Override
            public void onTitleClick(View v) {
            }
        });
        ListView listView = findViewById(R.id.stub_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getIntent().getStringArrayExtra("items")));
    }
}

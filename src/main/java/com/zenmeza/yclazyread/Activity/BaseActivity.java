package com.zenmeza.yclazyread.Activity;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.zenmeza.yclazyread.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * The base of the app's screens.
 */
public class BaseActivity extends FragmentActivity {

    /**
     * Sets up the layout's title bar (R.id.id_title_bar) of a screen that its back button closes.
     *
     * @param title the title to show, or null to keep the layout's
     */
    protected void initTitleBar(String title) {
        TitleBarView titleBar = findViewById(R.id.id_title_bar);
        if (title != null) {
            titleBar.setTitle(title);
        }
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
    }
}

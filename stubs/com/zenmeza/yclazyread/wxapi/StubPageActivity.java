package com.zenmeza.yclazyread.wxapi;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenmeza.yclazyread.Activity.BaseActivity;
import com.zenmeza.yclazyread.R;

/**
 * The stand-in account screens' page: a title, a text and, where the screen has one, a button.
 */
abstract class StubPageActivity extends BaseActivity {

    /**
     * @param action the button's word, or null for no button
     */
    protected void showPage(String title, String info, String action, View.OnClickListener onAction) {
        setContentView(R.layout.stub_page);
        initTitleBar(title);
        ((TextView) findViewById(R.id.stub_info)).setText(info);
        if (action != null) {
            Button button = findViewById(R.id.stub_action);
            button.setText(action);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(onAction);
        }
    }
}

package com.zenmeza.yclazyread.Activity;

import android.os.Bundle;

import com.zenmeza.yclazyread.R;

/**
 * How to use the app.
 */
public class HelpSwipActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        initTitleBar(null);
    }
}

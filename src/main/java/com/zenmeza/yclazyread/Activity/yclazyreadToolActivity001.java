package com.zenmeza.yclazyread.Activity;

import android.os.Bundle;

import com.zenmeza.yclazyread.R;

/**
 * Debug builds only: the tools screen.
 */
public class yclazyreadToolActivity001 extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug);
        initTitleBar("工具");
    }
}

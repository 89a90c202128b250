package com.zenmeza.yclazyread.wxapi;

import android.os.Bundle;
import android.widget.TextView;

import com.zenmeza.yclazyread.Activity.BaseActivity;
import com.zenmeza.yclazyread.R;

/**
 * Stand-in for the about screen: the app's name and version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stub_page);
        initTitleBar("关于我们");
        ((TextView) findViewById(R.id.stub_info)).setText(getString(R.string.app_name) + "\n" + getString(R.string.now_version) + PhoneUtil.getVersion());
    }
}

package com.zenmeza.yclazyread.wxapi;

import android.os.Bundle;

import com.zenmeza.yclazyread.R;

/**
 * Stand-in for the about screen: the app's name and version.
 */
public class AboutUsActivity extends StubPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPage("关于我们", getString(R.string.app_name) + "\n" + getString(R.string.now_version) + PhoneUtil.getVersion(), null, null);
    }
}

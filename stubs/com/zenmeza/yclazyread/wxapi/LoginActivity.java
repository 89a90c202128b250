package com.zenmeza.yclazyread.wxapi;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenmeza.yclazyread.Activity.BaseActivity;
import com.zenmeza.yclazyread.R;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

/**
 * Stand-in for the sign-in screen: signs in with an account on this device.
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stub_page);
        initTitleBar("登录");
        ((TextView) findViewById(R.id.stub_info)).setText("使用本机账号登录\n本机ID：" + PhoneUtil.getIMEI(this));
        Button login = findViewById(R.id.stub_action);
        login.setText("登录");
        login.setVisibility(View.VISIBLE);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YYPaySDK.login(LoginActivity.this);
                ToastUtil.success("登录成功");
                finish();
            }
        });
    }
}

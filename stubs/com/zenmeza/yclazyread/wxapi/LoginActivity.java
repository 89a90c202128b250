package com.zenmeza.yclazyread.wxapi;

import android.os.Bundle;
import android.view.View;

import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

/**
 * Stand-in for the sign-in screen: signs in with an account on this device.
 */
public class LoginActivity extends StubPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPage("登录", "使用本机账号登录\n本机ID：" + PhoneUtil.getIMEI(this), "登录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YYPaySDK.login(LoginActivity.this);
                ToastUtil.success("登录成功");
                finish();
            }
        });
    }
}

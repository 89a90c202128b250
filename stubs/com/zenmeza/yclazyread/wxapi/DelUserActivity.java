package com.zenmeza.yclazyread.wxapi;

import android.os.Bundle;
import android.view.View;

import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

/**
 * Stand-in for the account deletion screen: removes the account from this device.
 */
public class DelUserActivity extends StubPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPage("注销账号", "注销后，本机上的账号信息将被删除且无法恢复。", "确认注销", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YYPaySDK.delUser(DelUserActivity.this);
                ToastUtil.success("账号已注销");
                finish();
            }
        });
    }
}

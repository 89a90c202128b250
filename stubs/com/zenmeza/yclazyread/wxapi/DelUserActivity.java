package com.zenmeza.yclazyread.wxapi;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenmeza.yclazyread.Activity.BaseActivity;
import com.zenmeza.yclazyread.R;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

/**
 * Stand-in for the account deletion screen: removes the account from this device.
 */
public class DelUserActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stub_page);
        initTitleBar("注销账号");
        ((TextView) findViewById(R.id.stub_info)).setText("注销后，本机上的账号信息将被删除且无法恢复。");
        Button delete = findViewById(R.id.stub_action);
        delete.setText("确认注销");
        delete.setVisibility(View.VISIBLE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YYPaySDK.delUser(DelUserActivity.this);
                ToastUtil.success("账号已注销");
                finish();
            }
        });
    }
}

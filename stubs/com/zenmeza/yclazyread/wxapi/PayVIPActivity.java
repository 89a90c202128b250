package com.zenmeza.yclazyread.wxapi;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenmeza.yclazyread.Activity.BaseActivity;
import com.zenmeza.yclazyread.R;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

/**
 * Stand-in for the membership payment screen: there is no payment service here, so payment never succeeds.
 */
public class PayVIPActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stub_page);
        initTitleBar("开通会员");
        ((TextView) findViewById(R.id.stub_info)).setText("会员权益：不限配置数量、随机停留时间、自定义滑动路径");
        Button pay = findViewById(R.id.stub_action);
        pay.setText("立即开通");
        pay.setVisibility(View.VISIBLE);
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.err("支付失败：无法连接支付服务");
            }
        });
    }
}

package com.zenmeza.yclazyread.wxapi;

import android.os.Bundle;
import android.view.View;

import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

/**
 * Stand-in for the membership payment screen: there is no payment service here, so payment never succeeds.
 */
public class PayVIPActivity extends StubPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPage("开通会员", "会员权益：不限配置数量、随机停留时间、自定义滑动路径", "立即开通", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.err("支付失败：无法连接支付服务");
            }
        });
    }
}

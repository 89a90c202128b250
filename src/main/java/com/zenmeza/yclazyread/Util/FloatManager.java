package com.zenmeza.yclazyread.Util;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.zenmeza.yclazyread.AD.MyApp;
import com.zenmeza.yclazyread.AS.TopClickType;
import com.zenmeza.yclazyread.AS.TopClickTypeBean;
import com.zenmeza.yclazyread.Bean.InitFloatBean;
import com.zenmeza.yclazyread.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Floating bars over other apps, one per FloatType. The read bar starts DataUtil.nowSaveBean (read when tapped)
 * and posts EXIT, which stops the running configuration.
 */
public class FloatManager {

    public static void show(InitFloatBean.FloatType floatType) {
        final Context context = MyApp.getContext();
        View bar = View.inflate(context, R.layout.float_read, null);
        bar.findViewById(R.id.bt_read_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApp.getInstance().doAction(context, DataUtil.nowSaveBean);
            }
        });
        bar.findViewById(R.id.bt_read_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new TopClickTypeBean(TopClickType.EXIT, ""));
            }
        });
        YYFloatViewSDK.getInstance().addView(floatType.name(), bar, 0, MyApp.mHeight / 3,
                WindowManager.LayoutParams.WRAP_CONTENT, null);
        YYFloatViewSDK.getInstance().show(floatType.name());
    }

    public static void hide(InitFloatBean.FloatType floatType) {
        YYFloatViewSDK.getInstance().hide(floatType.name());
    }
}

package com.zenmeza.yclazyread.AD;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.tencent.bugly.Bugly;
import com.zenmeza.yclazyread.AS.ActionAsSDK;
import com.zenmeza.yclazyread.AS.ActionNormalSDK;
import com.zenmeza.yclazyread.AS.TopClickType;
import com.zenmeza.yclazyread.AS.TopClickTypeBean;
import com.zenmeza.yclazyread.App.MenuSDK;
import com.zenmeza.yclazyread.App.TimeAlarmUtil;
import com.zenmeza.yclazyread.Bean.InitFloatBean;
import com.zenmeza.yclazyread.Bean.SaveBean;
import com.zenmeza.yclazyread.Bean.SaveBeanSqlUtil;
import com.zenmeza.yclazyread.R;
import com.zenmeza.yclazyread.Util.DataUtil;
import com.zenmeza.yclazyread.Util.DebugUtli;
import com.zenmeza.yclazyread.Util.FloatManager;
import com.zenmeza.yclazyread.Util.LayoutDialogUtil;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The application: opens the database, plays configurations and shows the floating ball. On EventBus it receives
 * the SaveBean that the schedule starts and the TopClickTypeBean that stops the running configuration.
 */
public class MyApp extends Application {
    private static MyApp mMyApp;
    private static Context mContext;
    /**
     * The screen's size in pixels.
     */
    public static int mWidth;
    public static int mHeight;
    private final List<Activity> mActivityList = new ArrayList<>();

    public static MyApp getInstance() {
        return mMyApp;
    }

    public static Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mMyApp = this;
        mContext = getApplicationContext();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        mWidth = metrics.widthPixels;
        mHeight = metrics.heightPixels;
        YYSDK.getInstance().init(this);
        YYPerUtils.init(this);
        SaveBeanSqlUtil.getInstance().initDbHelp(this);
        EventBus.getDefault().register(this);
        Bugly.init(this, getString(R.string.bugly_app_id), DebugUtli.isDebugVersion(this));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivityList.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivityList.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * Called by emulated processes only; balances the registration of onCreate.
     */
    @Override
    public void onTerminate() {
        EventBus.getDefault().unregister(this);
        super.onTerminate();
    }

    /**
     * (Re)starts the schedule's timer from the stored configurations.
     */
    public void checkTime() {
        TimeAlarmUtil.checkStartTime();
    }

    /**
     * Plays the configuration through the accessibility service, or asks the user to turn the service on.
     */
    public void doAction(Context context, SaveBean bean) {
        if (!ActionAsSDK.getInstance().checkAs(context)) {
            LayoutDialogUtil.showSureDialog(context, "温馨提示", "请先打开无障碍服务，才能自动翻页", true, true, "取消", "前往打开", new LayoutDialogUtil.OnResultClickListener() {
                @Override
                public void result(boolean yesOrNo) {
                    if (yesOrNo) {
                        ActionNormalSDK.getInstance().gotoAssibilityPermissionSetting(mContext);
                    }
                }
            }, !(context instanceof Activity));
            return;
        }
        DataUtil.nowSaveBean = bean;
        ActionAsSDK.getInstance().startAction(bean);
        if (YYPerUtils.hasOp()) {
            FloatManager.show(InitFloatBean.FloatType.read);
        }
    }

    /**
     * Creates the floating ball "locationMove" at its stored place, size and transparency; a tap opens the centre
     * menu, a drag stores the new place. YYFloatViewSDK.show("locationMove") puts it on the screen.
     */
    public void showFloatView() {
        ImageView ball = new ImageView(mContext);
        ball.setImageResource(R.drawable.icon);
        ball.setAlpha(DataUtil.getAlpha(mContext) / 1000f);
        ball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuSDK.getInstance().showMenu_Center(mContext);
            }
        });
        YYFloatViewSDK.getInstance().addView("locationMove", ball, DataUtil.getlocation(mContext, "X"),
                DataUtil.getlocation(mContext, "Y"), DataUtil.getSize(mContext), new YYFloatViewSDK.OnMoveListener() {
                    @Override
                    public void onMove(int x, int y) {
                        DataUtil.setlocation(mContext, x, "X");
                        DataUtil.setlocation(mContext, y, "Y");
                    }
                });
    }

    /**
     * Finishes every activity and ends the process.
     */
    public void exit() {
        for (Activity activity : new ArrayList<>(mActivityList)) {
            activity.finish();
        }
        Process.killProcess(Process.myPid());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveBean(SaveBean bean) {
        doAction(mContext, bean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopClick(TopClickTypeBean bean) {
        if (bean.getType() == TopClickType.EXIT) {
            ActionAsSDK.getInstance().stopAction();
            FloatManager.hide(InitFloatBean.FloatType.read);
        }
    }
}

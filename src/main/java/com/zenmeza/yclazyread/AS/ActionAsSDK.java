package com.zenmeza.yclazyread.AS;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.content.Context;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zenmeza.yclazyread.AD.MyApp;
import com.zenmeza.yclazyread.Bean.SaveBean;
import com.zenmeza.yclazyread.Util.MathUtils;
import com.zenmeza.yclazyread.Util.RandomUtil;

/**
 * Holds the connected accessibility service and plays configurations through it: a pause, a swipe, a pause, a
 * swipe … until action_repeat swipes are made. One configuration runs at a time.
 */
public class ActionAsSDK {
    private static final ActionAsSDK ourInstance = new ActionAsSDK();

    private AccessibilityService mService;
    private Handler mHandler;

    public static ActionAsSDK getInstance() {
        return ourInstance;
    }

    private ActionAsSDK() {
    }

    /**
     * @param service the connected service, or null when it goes (which also stops the run)
     */
    void setService(AccessibilityService service) {
        mService = service;
        if (service == null) {
            stopAction();
        }
    }

    /**
     * True while the app's accessibility service is on.
     */
    public boolean checkAs(Context context) {
        return mService != null;
    }

    /**
     * Plays the configuration, replacing a running one.
     */
    public void startAction(final SaveBean bean) {
        stopAction();
        final int[] path = getPath(bean);
        mHandler = new Handler(Looper.getMainLooper());
        Runnable swipe = new Runnable() {
            private int mLeft = bean.getAction_repeat();

            @Override
            public void run() {
                Path line = new Path();
                line.moveTo(path[0], path[1]);
                line.lineTo(path[2], path[3]);
                mService.dispatchGesture(new GestureDescription.Builder()
                        .addStroke(new GestureDescription.StrokeDescription(line, 0, bean.getSwip_duration()))
                        .build(), null, null);
                if (--mLeft > 0) {
                    mHandler.postDelayed(this, bean.getSwip_duration() + getPause(bean));
                }
            }
        };
        if (bean.getAction_repeat() > 0) {
            mHandler.postDelayed(swipe, getPause(bean));
        }
    }

    public void stopAction() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * The fixed stop_duration, or a random one between the bounds of other ("min#max").
     */
    private int getPause(SaveBean bean) {
        if (TextUtils.isEmpty(bean.getOther())) {
            return bean.getStop_duration();
        }
        String[] bounds = bean.getOther().split("#");
        return RandomUtil.getRandomNum(MathUtils.parseInt(bounds[0]), MathUtils.parseInt(bounds[1]));
    }

    /**
     * The swipe's start and end point {x0, y0, x1, y1} on the screen.
     */
    private int[] getPath(SaveBean bean) {
        int w = MyApp.mWidth;
        int h = MyApp.mHeight;
        switch (bean.getAction_direct()) {
            case "up":
                return new int[]{w / 2, h / 5 * 4, w / 2, h / 5};
            case "down":
                return new int[]{w / 2, h / 5, w / 2, h / 5 * 4};
            case "left":
                return new int[]{w / 5 * 4, h / 2, w / 5, h / 2};
            case "right":
                return new int[]{w / 5, h / 2, w / 5 * 4, h / 2};
            default:
                return new int[]{bean.getX0(), bean.getY0(), bean.getX1(), bean.getY1()};
        }
    }
}

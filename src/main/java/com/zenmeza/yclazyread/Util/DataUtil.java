package com.zenmeza.yclazyread.Util;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.zenmeza.yclazyread.AD.MyApp;
import com.zenmeza.yclazyread.Bean.SaveBean;

/**
 * Settings kept in the preferences file "DataUtil_1", and the state shared between screens.
 */
public class DataUtil {
    /**
     * The configuration that the read bar plays.
     */
    public static SaveBean nowSaveBean;
    /**
     * The custom swipe's start and end point while it is being set.
     */
    public static int mX0, mY0, mX1, mY1;

    private static SharedPreferences getSP(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
    }

    public static boolean getFisrtData(Context context) {
        return getSP(context).getBoolean("setFisrtData", true);
    }

    public static void setFisrtData(Context context, boolean value) {
        getSP(context).edit().putBoolean("setFisrtData", value).commit();
    }

    public static boolean getShowBall(Context context) {
        return getSP(context).getBoolean("setShowBall", false);
    }

    /**
     * Stores the choice and shows or hides the floating ball at once.
     */
    public static void setShowBall(Context context, boolean value) {
        getSP(context).edit().putBoolean("setShowBall", value).commit();
        if (value) {
            MyApp.getInstance().showFloatView();
            YYFloatViewSDK.getInstance().show("locationMove");
        } else {
            YYFloatViewSDK.getInstance().hide("locationMove");
        }
    }

    /**
     * @param xy "X" or "Y"
     */
    public static void setlocation(Context context, int value, String xy) {
        getSP(context).edit().putInt("setlocation" + xy, value).commit();
    }

    public static int getlocation(Context context, String xy) {
        return getSP(context).getInt("setlocation" + xy, 300);
    }

    public static void setSize(Context context, int value) {
        getSP(context).edit().putInt("setSize", value).commit();
    }

    public static int getSize(Context context) {
        return getSP(context).getInt("setSize", 150);
    }

    /**
     * @param value 0 (transparent) to 1000 (opaque)
     */
    public static void setAlpha(Context context, int value) {
        getSP(context).edit().putInt("setAlpha", value).commit();
    }

    public static int getAlpha(Context context) {
        return getSP(context).getInt("setAlpha", 1000);
    }
}

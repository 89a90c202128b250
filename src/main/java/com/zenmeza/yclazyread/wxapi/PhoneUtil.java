package com.zenmeza.yclazyread.wxapi;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.zenmeza.yclazyread.AD.MyApp;

/**
 * Facts about the app and the phone, for the screens and the feedback mail.
 */
public class PhoneUtil {

    /**
     * The app's version name, "" where it cannot be read.
     */
    public static String getVersion() {
        Context context = MyApp.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The device's ANDROID_ID: apps cannot read an IMEI.
     */
    public static String getIMEI(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}

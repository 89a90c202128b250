package com.youyi.yypermissionlibrary.SDK;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

/**
 * Stand-in for the permission library com.youyi.yypermissionlibrary (not served by any registry): checks and
 * requests of the app's permissions, after init.
 */
public class YYPerUtils {
    private static Context mContext;

    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public static boolean isXiaoMi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * May the app read the pictures on the device.
     */
    public static boolean hasImage() {
        return mContext.checkSelfPermission(imagePermission()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks the user for the pictures permission and hands the answer on.
     */
    public static void image(OnPerListener listener) {
        if (hasImage()) {
            listener.result(true, "已授权");
        } else {
            PermissionActivity.request(mContext, imagePermission(), listener);
        }
    }

    private static String imagePermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    /**
     * May the app draw over other apps.
     */
    public static boolean hasOp() {
        return Settings.canDrawOverlays(mContext);
    }

    /**
     * Opens the system's screen for drawing over other apps.
     */
    public static void openOp() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + mContext.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * May the app run in the background (battery optimisation ignored).
     */
    public static boolean hasBgOp() {
        PowerManager powerManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        return powerManager.isIgnoringBatteryOptimizations(mContext.getPackageName());
    }
}

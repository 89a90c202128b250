package com.zenmeza.yclazyread.AD;

import android.app.Activity;

/**
 * Stand-in for the ad SDK: there is no ad network here, so it shows no ad and reports at once that none was shown.
 */
public class ADSDK {
    /**
     * The ad-network build, which hides the account entries; off.
     */
    public static boolean mIsGDT = false;
    /**
     * Where the agreement pages are (src/main/assets).
     */
    public static final String HOST = "file:///android_asset";

    private static final ADSDK ourInstance = new ADSDK();

    public static ADSDK getInstance() {
        return ourInstance;
    }

    private ADSDK() {
    }

    public void showAD(Activity activity, boolean isFull, OnADFinishListener listener) {
        listener.result(false);
    }

    public interface OnADFinishListener {
        void result(boolean isFinsh);
    }
}

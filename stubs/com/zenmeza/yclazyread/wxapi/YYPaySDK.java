package com.zenmeza.yclazyread.wxapi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zenmeza.yclazyread.AD.MyApp;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.UUID;

/**
 * Stand-in for the sign-in and membership service: an account kept on this device (preferences "YYPaySDK").
 * Payment never succeeds here, so nobody is a member unless a test sets it with setVip.
 */
public class YYPaySDK {
    private static final YYPaySDK ourInstance = new YYPaySDK();

    public static YYPaySDK getInstance() {
        return ourInstance;
    }

    private YYPaySDK() {
    }

    private static SharedPreferences getSP(Context context) {
        return context.getSharedPreferences("YYPaySDK", Context.MODE_PRIVATE);
    }

    public static String getSessionID(Context context) {
        return getSP(context).getString("sessionID", "");
    }

    public static boolean getLoginByWx(Context context) {
        return getSP(context).getBoolean("loginByWx", false);
    }

    public static String getWxNickName(Context context) {
        return getSP(context).getString("wxNickName", "");
    }

    public static String getWxImg(Context context) {
        return getSP(context).getString("wxImg", "");
    }

    public static boolean getVip(Context context) {
        return getSP(context).getBoolean("vip", false);
    }

    public static String getOffTime(Context context) {
        return getSP(context).getString("offTime", "");
    }

    /**
     * For tests only: nothing in the app makes a member.
     */
    public static void setVip(Context context, boolean vip) {
        getSP(context).edit().putBoolean("vip", vip).commit();
    }

    /**
     * Signs in with a new session on this device.
     */
    static void login(Context context) {
        getSP(context).edit().putString("sessionID", UUID.randomUUID().toString()).commit();
    }

    /**
     * Removes the account from this device.
     */
    static void delUser(Context context) {
        getSP(context).edit().clear().commit();
    }

    public void loginOut() {
        getSP(MyApp.getContext()).edit().remove("sessionID").commit();
    }

    /**
     * Opens the sign-in screen and returns true when nobody is signed in.
     */
    public boolean checkLogin(Context context) {
        if (TextUtils.isEmpty(getSessionID(context))) {
            ToastUtil.warning("请先登录");
            context.startActivity(new Intent(context, LoginActivity.class));
            return true;
        }
        return false;
    }

    /**
     * Tells a user who is no member why, and offers membership.
     */
    public static void checkVIP(final Context context, String msg) {
        getInstance().showSureDialog(context, true, "温馨提示", msg, true, true, "取消", "开通会员", new OnResultClickListener() {
            @Override
            public void result(boolean yesOrNo) {
                if (yesOrNo && !getInstance().checkLogin(context)) {
                    context.startActivity(new Intent(context, PayVIPActivity.class));
                }
            }
        });
    }

    /**
     * @param cancelOnTouchOutside whether a touch beside the dialog closes it
     */
    public void showSureDialog(Context context, boolean cancelOnTouchOutside, String title, String msg, boolean cancelable, boolean showCancel, String cancelText, String sureText, final OnResultClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setPositiveButton(sureText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.result(true);
                    }
                });
        if (showCancel) {
            builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.result(false);
                }
            });
        }
        builder.show().setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    public interface OnResultClickListener {
        void result(boolean yesOrNo);
    }
}

package com.zenmeza.yclazyread.Util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenmeza.yclazyread.R;

/**
 * Dialogs built from a layout. Each create method shows the dialog and returns it.
 */
public class LayoutDialogUtil {

    public static Dialog createDailog(Context context, int layoutId) {
        return create(context, layoutId, false, Gravity.CENTER, 0.5f);
    }

    /**
     * Shown as a window over other apps, so it works from the application context too.
     */
    public static Dialog createSysDailog(Context context, int layoutId) {
        return create(context, layoutId, true, Gravity.CENTER, 0.5f);
    }

    /**
     * Like createSysDailog, but leaves the screen behind it undimmed.
     */
    public static Dialog createSysDailog00(Context context, int layoutId) {
        return create(context, layoutId, true, Gravity.CENTER, 0f);
    }

    /**
     * Full width, at the bottom of the screen.
     */
    public static Dialog createBottomDailog(Context context, int layoutId) {
        return create(context, layoutId, false, Gravity.BOTTOM, 0.5f);
    }

    private static Dialog create(Context context, int layoutId, boolean sys, int gravity, float dimAmount) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(gravity);
        window.setDimAmount(dimAmount);
        if (gravity == Gravity.BOTTOM) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        if (sys) {
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        }
        dialog.show();
        return dialog;
    }

    public static void showSureDialog(Context context, String title, String msg, boolean cancelable, boolean showCancel, String cancelText, String sureText, OnResultClickListener listener) {
        showSureDialog(context, title, msg, cancelable, showCancel, cancelText, sureText, listener, false);
    }

    /**
     * @param sys true to show it over other apps (createSysDailog)
     */
    public static void showSureDialog(Context context, String title, String msg, boolean cancelable, boolean showCancel, String cancelText, String sureText, final OnResultClickListener listener, boolean sys) {
        final Dialog dialog = sys ? createSysDailog(context, R.layout.dialog_sure) : createDailog(context, R.layout.dialog_sure);
        dialog.setCancelable(cancelable);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.tv_msg)).setText(msg);
        TextView cancel = dialog.findViewById(R.id.tv_cancel);
        TextView sure = dialog.findViewById(R.id.tv_sure);
        cancel.setText(cancelText);
        cancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        sure.setText(sureText);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.result(false);
                }
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.result(true);
                }
            }
        });
    }

    public interface OnResultClickListener {
        void result(boolean yesOrNo);
    }
}

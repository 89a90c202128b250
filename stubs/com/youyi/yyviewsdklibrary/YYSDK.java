package com.youyi.yyviewsdklibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnInputConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.security.MessageDigest;

/**
 * Stand-in for the UI library com.youyi.yyviewsdklibrary (not served by any registry): popup menus, an input
 * dialog, toasts, the sharing lists and the signing-certificate check.
 */
public class YYSDK {
    private static final YYSDK ourInstance = new YYSDK();
    private static Context mContext;

    public static YYSDK getInstance() {
        return ourInstance;
    }

    private YYSDK() {
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * A popup menu at the anchor; the choice is handed on with its position. (This stand-in shows no icons.)
     */
    public void showPopup(Context context, String[] items, int[] icons, View anchor, final OnSelectListener listener) {
        PopupMenu popupMenu = new PopupMenu(context, anchor);
        for (int i = 0; i < items.length; i++) {
            popupMenu.getMenu().add(Menu.NONE, i, i, items[i]);
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                listener.onSelect(item.getItemId(), item.getTitle().toString());
                return true;
            }
        });
        popupMenu.show();
    }

    /**
     * A dialog with one line of input, prefilled with value; 确定 hands the text on.
     */
    public void showEdit(Context context, String title, String hint, String value, final OnInputConfirmListener listener) {
        final EditText editText = new EditText(context);
        editText.setId(android.R.id.edit);
        editText.setSingleLine();
        editText.setHint(hint);
        editText.setText(value);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onConfirm(editText.getText().toString());
                    }
                })
                .show();
    }

    /**
     * True when this package is signed with the certificate whose SHA-1 digest the enum names.
     */
    public boolean isRightSign(SignEnum signEnum) {
        try {
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                StringBuilder digest = new StringBuilder();
                for (byte b : MessageDigest.getInstance("SHA-1").digest(signature.toByteArray())) {
                    digest.append(String.format("%02X", b));
                }
                if (digest.toString().equals(signEnum.getSign())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The list of the personal information that the app collects and shares.
     */
    public void jumpShareList(Context context) {
        ShareListActivity.start(context, "个人信息共享清单", new String[]{
                "设备标识（ANDROID_ID）：用作用户ID，问题反馈时由您发送",
                "手机品牌、型号、系统版本：问题反馈时由您发送，用于定位问题"});
    }

    /**
     * The list of the third-party SDKs in the app.
     */
    public void jumpShareSDK(Context context) {
        ShareListActivity.start(context, "第三方SDK清单", new String[]{
                "Bugly：崩溃上报与应用升级，收集设备型号、系统版本、崩溃信息"});
    }

    public static void toast(YToastEnum type, String msg) {
        ToastUtil.warning(msg);
    }

    public enum YToastEnum {
        warn
    }
}

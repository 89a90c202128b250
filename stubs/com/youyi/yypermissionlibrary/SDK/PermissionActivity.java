package com.youyi.yypermissionlibrary.SDK;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Stand-in part of the permission library: asks for one permission (extra "permission") and hands the answer on.
 */
public class PermissionActivity extends Activity {
    private static OnPerListener sListener;

    static void request(Context context, String permission, OnPerListener listener) {
        sListener = listener;
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra("permission", permission);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions(new String[]{getIntent().getStringExtra("permission")}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (sListener != null) {
            sListener.result(granted, granted ? "已授权" : "未授权");
            sListener = null;
        }
        finish();
    }
}

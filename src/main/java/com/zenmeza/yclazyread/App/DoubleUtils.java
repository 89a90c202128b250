/*
 * Holds the helpers the wallpaper feature uses. A singleton checks whether a given package's live
 * wallpaper is active, opens a system picker and clears the wallpaper. Static methods keep the
 * cached wallpaper image and a tip flag in the "DataUtil_1" preferences. They also convert bitmaps
 * to and from Base64 JPEG strings, scale by height and show a yes/no dialog. DoubleService relies
 * on the cache round trip: bitmapToString then setSaveBitmap, later getSaveBitmap then
 * stringToBitMap.
 */
package com.zenmeza.yclazyread.App;

import android.app.Dialog;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Build;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.zenmeza.yclazyread.AD.MyApp;
import com.zenmeza.yclazyread.R;
import com.zenmeza.yclazyread.Util.LayoutDialogUtil;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 双击事件
 */

public class DoubleUtils {
    /**
     * Only one tip dialog is tracked; shwoTip dismisses a showing one before replacing it.
     */
    private static Dialog dialog;

    private static final DoubleUtils ourInstance = new DoubleUtils();

    public static DoubleUtils getInstance() {
        return ourInstance;
    }

    private DoubleUtils() {
    }

    /**
     * True only when a live wallpaper is set and it belongs to packageName; a static wallpaper
     * gives null info and false, and an exception also gives false.
     */
    public boolean isRunning(Context context, String packageName){
        boolean result = false;
        try {
            WallpaperInfo wallpaperInfo = WallpaperManager.getInstance(context).getWallpaperInfo();
            result =  (wallpaperInfo != null) && (wallpaperInfo.getPackageName().equals(packageName));
            return result;
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    public void open(Context context){
        // On API 34 and up with the device check passing, a generic wallpaper chooser opens
        // instead of the live-wallpaper preview; NEW_TASK lets startActivity work from a
        // non-activity context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && YYPerUtils.isXiaoMi()) {
            Intent intent= Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER),"选择壁纸");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            try{
                // Preselects DoubleService in the system live-wallpaper preview; failures are only
                // logged.
                Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,new ComponentName(context, DoubleService.class));
                context.startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public void stop() {
        try {
            WallpaperManager m = WallpaperManager.getInstance(MyApp.getContext());
            // Resets the system wallpaper to its default; an IOException is logged and ignored.
            m.clear();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void setSaveBitmap(Context context, String value) {
        // commit writes synchronously, so a following getSaveBitmap sees the new value.
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setSaveBitmap", value).commit();
    }

    public static String getSaveBitmap(Context context) {
        // Returns an empty string when nothing was saved; callers test this with
        // TextUtils.isEmpty.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setSaveBitmap", "");
    }

    /**
     * Returns null for bad Base64 or bytes BitmapFactory cannot decode.
     */
    public static Bitmap stringToBitMap(String string) {
        try {
            byte[] bitmapArray = Base64.decode(string, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    public static String bitmapToString(Bitmap bitmap) {
        try {
            // Paints a white fill under the original on a mutable copy so transparent pixels
            // become white, since JPEG has no alpha; quality is 50.
            Bitmap map = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(map);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmap, 0, 0, null);
            //负责输出的
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            map.compress(Bitmap.CompressFormat.JPEG, 50, stream);
            byte[] bytes = stream.toByteArray();
            String dataStr = Base64.encodeToString(bytes, Base64.DEFAULT);
            stream.close();
            return dataStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure, including a null bitmap, yields an empty string.
        return "";
    }

    public static void setShowTip(Context context, boolean value) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setShowTip", value).commit();
    }

    public static boolean getShowTip(Context context) {
        // Defaults to false until setShowTip stores a value.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setShowTip", false);
    }

    public static void shwoTip(Context context, final OnResultClickListener onResultClickListener) {
        try{
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // The application context gets createSysDailog and any other context gets
            // createDailog.
            if (context instanceof MyApp) {
                dialog = LayoutDialogUtil.createSysDailog(context, R.layout.dgg_tip_agreement);
            } else {
                dialog = LayoutDialogUtil.createDailog(context, R.layout.dgg_tip_agreement);
            }
            // Not cancelable, so the dialog only closes through its two buttons, and each reports
            // its answer.
            dialog.setCancelable(false);
            TextView mTvOk = dialog.findViewById(R.id.tv_sure);
            TextView mTvNo = dialog.findViewById(R.id.tv_cancel);
            mTvNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (onResultClickListener != null) {
                        onResultClickListener.result(false);
                    }
                }
            });
            mTvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (onResultClickListener != null) {
                        onResultClickListener.result(true);
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public interface OnResultClickListener {
        void result(boolean isOk);
    }

    /**
     * Scales both axes by the same factor to reach the given height, so width follows: 1000x1500
     * to 2000 gives scale 1.333 and about 1333x2000; smaller heights shrink the image.
     */
    public static Bitmap zoomImageHeight(Bitmap bitmap, int height) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scale = (float) height / h;
        matrix.postScale(scale, scale);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        return newBitmap;
    }
}

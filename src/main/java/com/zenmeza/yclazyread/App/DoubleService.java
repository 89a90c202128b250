/*
 * Runs a live wallpaper whose engine paints one still image: a copy of the system wallpaper,
 * cached in shared preferences as a Base64 JPEG string through DoubleUtils. When an engine becomes
 * visible, onVisibilityChanged picks a path. With image permission it calls showWall, which reads
 * the cache or captures and stores the system wallpaper, then scales and draws it. Without
 * permission it draws an existing cache through showWallBitmap, or asks for permission first.
 * Touches go to a GestureDetector held on the service, which each engine's onCreate sets; its
 * listener handles double taps.
 */
package com.zenmeza.yclazyread.App;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.zenmeza.yclazyread.AD.MyApp;
import com.zenmeza.yclazyread.Util.LogUtil;
import com.zenmeza.yclazyread.Util.StateBarUtil;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

public class DoubleService extends WallpaperService {
    private static final String TAG = "DoubleService";
    /**
     * Minimum gap in milliseconds between recorded taps; with lastClickTime at 1000, a tap at 1200
     * is ignored and one at 1400 is recorded.
     */
    private final long delayTime = 300;
    private long lastClickTime=0;

    @Override
    public Engine onCreateEngine() {
        // Each call builds a new engine that uses this service as its Context.
        return new WallpaperEngine(this);
    }

    public class WallpaperEngine extends Engine {
        private Context context;

        public WallpaperEngine(DoubleService EngineService) {
            super();
            this.context = EngineService;
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Without this, the system never delivers touches to onTouchEvent, so the gesture
            // detector would see nothing.
            setTouchEventsEnabled(true);
            // Created here because it needs the context; onTouchEvent relies on onCreate having
            // run first.
            mGestureDetector = new GestureDetector(context, new DoubleTapListener());
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            mGestureDetector.onTouchEvent(event);
        }

        @Override
        public Bundle onCommand(String action, int x, int y, int z, Bundle extras, boolean resultRequested) {
            // Taps arrive here as commands only on API 34 and up, and only when the YYPerUtils
            // device check passes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && YYPerUtils.isXiaoMi() && WallpaperManager.COMMAND_TAP.equals(action)) {
                long click = System.currentTimeMillis();
                long delay = click - lastClickTime;
                if (delay > delayTime) {
                    lastClickTime = click;
                }
            }
            return super.onCommand(action, x, y, z, extras, resultRequested);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
        }

        /**
         * Locks the surface canvas and draws the cached image, capturing the system wallpaper
         * first if the cache is empty. A null canvas means the surface cannot be drawn yet, so it
         * returns without posting.
         */
        public void showWall() {
            try {
                Canvas canvas = getSurfaceHolder().lockCanvas();
                if (canvas == null) {
                    return;
                }
                String img = DoubleUtils.getSaveBitmap(MyApp.getContext());
                Bitmap bitmap = null;
                // An empty cache means nothing was stored yet, so the current system wallpaper is
                // captured and saved for later draws.
                if (TextUtils.isEmpty(img)) {
                    LogUtil.d(TAG, "使用壁纸0001");
                    bitmap = creatBitamp();
                    String bitmapStr = DoubleUtils.bitmapToString(bitmap);
                    // If creatBitamp returned null, bitmapToString fails inside its own try and
                    // stores an empty string, so the next call tries to capture again.
                    DoubleUtils.setSaveBitmap(MyApp.getContext(), bitmapStr);
                } else {
                    LogUtil.d(TAG, "使用壁纸002");
                    bitmap = DoubleUtils.stringToBitMap(img);
                }
                int h = StateBarUtil.getStatusBarHeight(MyApp.getContext());
                // Target height is the screen height plus two status-bar heights: with mHeight
                // 2000 and h 80, a 1080x1920 bitmap scales by 2160/1920 = 1.125 to 1215x2160.
                if (bitmap != null && bitmap.getHeight() < MyApp.mHeight + 2*h) {//检查新壁纸的高度是否足够，不够则放大
                    bitmap = DoubleUtils.zoomImageHeight(bitmap ,MyApp.mHeight + 2*h);
                }
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, 0, 0, new Paint());
                } else {
                    // White fill keeps a frame from being posted blank when decoding or capture
                    // failed.
                    canvas.drawColor(Color.WHITE);
                }
                getSurfaceHolder().unlockCanvasAndPost(canvas);
            } catch (Exception e) {
            }
        }
        /**
         * Draws an already cached string as stored, without the height check or any capture, so it
         * needs no image permission.
         */
        public void showWallBitmap(String img) {
            try {
                Canvas canvas = getSurfaceHolder().lockCanvas();
                if (canvas == null) {
                    return;
                }
                Bitmap bitmap = DoubleUtils.stringToBitMap(img);
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, 0, 0, new Paint());
                } else {
                    canvas.drawColor(Color.WHITE);
                }
                getSurfaceHolder().unlockCanvasAndPost(canvas);
            } catch (Exception e) {
            }
        }


        /**
         * Returns null below API 24 and when reading the system wallpaper throws.
         */
        public Bitmap creatBitamp() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                try {
                    WallpaperManager m = WallpaperManager.getInstance(getApplicationContext());
                    return drawableToBitmap(m.getDrawable());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        /**
         * Bitmap size comes from the drawable's intrinsic size; opaque drawables get RGB_565,
         * which uses half the memory of ARGB_8888.
         */
        public Bitmap drawableToBitmap(Drawable drawable){
            Bitmap bitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            return bitmap;
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            // Only a visible engine draws; hiding it does nothing here.
            if (visible) {
                if (YYPerUtils.hasImage()) {
                    showWall();
                } else {
                    String img = DoubleUtils.getSaveBitmap(MyApp.getContext());
                    if (!TextUtils.isEmpty(img)) {
                        showWallBitmap(img);
                    } else {
                        // Permission is asked for only when there is no cached image; on denial an
                        // error toast is shown and nothing is drawn.
                        YYPerUtils.image(new OnPerListener() {
                            @Override
                            public void result(boolean isOk, String msg) {
                                if (isOk) {
                                    showWall();
                                } else {
                                    ToastUtil.err("缺少必要权限");
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    private GestureDetector mGestureDetector;

    class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent event) {
            // On API 34 and up with the device check passing, taps come through onCommand, so only
            // other cases log the coordinates here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && YYPerUtils.isXiaoMi()) {

            } else {
                float x = event.getX();
                float y = event.getY();
                LogUtil.d(TAG, "双击桌面方式二():" + x + ":" + y);
            }
            return super.onDoubleTap(event);
        }
    }
}

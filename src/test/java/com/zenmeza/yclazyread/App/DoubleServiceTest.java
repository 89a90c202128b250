/*
 * Tests the live wallpaper's engine under Robolectric. A helper builds an engine that has already
 * been created. One test checks that the engine asks for the picture permission through
 * PermissionActivity when it becomes visible, and stops asking once a bitmap has been saved with
 * DoubleUtils. The other test feeds a down, up, down touch sequence and expects the double-tap
 * line in the DoubleService log.
 */
package com.zenmeza.yclazyread.App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;

import com.zenmeza.yclazyread.AS.AppTestBase;
import com.youyi.yypermissionlibrary.SDK.PermissionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The live wallpaper.
 */
public class DoubleServiceTest extends AppTestBase {

    /**
     * Sets up the service through Robolectric and casts the engine it creates to WallpaperEngine.
     * It then calls onCreate with the engine's own surface holder, so each test starts from an
     * engine that has already been created.
     */
    private static DoubleService.WallpaperEngine engine() {
        DoubleService.WallpaperEngine engine = (DoubleService.WallpaperEngine) Robolectric.setupService(DoubleService.class).onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        return engine;
    }

    @Test
    public void withoutThePicturePermissionItAsksOnlyWhenNothingIsCached() {
        // The application context is where the test saves the bitmap, and the test relies on the
        // same engine finding it on the next visibility change.
        Context app = RuntimeEnvironment.getApplication();
        DoubleService.WallpaperEngine engine = engine();
        engine.onVisibilityChanged(true);
        Intent ask = nextStarted();
        // The first visibility change, with nothing cached, must start PermissionActivity with the
        // picture permission in its "permission" extra.
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, ask.getStringExtra("permission"));

        // A 4x8 ARGB bitmap, turned into a string by bitmapToString and saved, stands for a cached
        // picture. After that, a second visibility change must start no activity.
        DoubleUtils.setSaveBitmap(app, DoubleUtils.bitmapToString(Bitmap.createBitmap(4, 8, Bitmap.Config.ARGB_8888)));
        engine.onVisibilityChanged(true);
        assertNull(nextStarted());
    }

    @Test
    public void doubleTapsReachTheListener() {
        DoubleService.WallpaperEngine engine = engine();
        // Events at 0 ms and 50 ms make one tap at (50, 50). The second down comes 100 ms after
        // that up at the same point, and the test expects this to count as a double tap.
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        engine.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 50, 50, 0));
        engine.onTouchEvent(MotionEvent.obtain(150, 150, MotionEvent.ACTION_DOWN, 50, 50, 0));
        // Only the first log entry under the DoubleService tag is checked, and only by its prefix.
        assertTrue(ShadowLog.getLogsForTag("DoubleService").get(0).msg.startsWith("双击桌面方式二()"));
    }
}

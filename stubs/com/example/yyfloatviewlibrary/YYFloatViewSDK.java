package com.example.yyfloatviewlibrary;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the floating-view library com.example.yyfloatviewlibrary (not served by any registry): views by id
 * in windows over other apps, which the user can drag.
 */
public class YYFloatViewSDK {
    private static final YYFloatViewSDK ourInstance = new YYFloatViewSDK();
    private final Map<String, View> mViews = new HashMap<>();

    public static YYFloatViewSDK getInstance() {
        return ourInstance;
    }

    private YYFloatViewSDK() {
    }

    /**
     * Keeps the view under id, in place of (and hiding) the one that had it; show(id) puts it on the screen. A tap
     * on it is a click; a drag moves it.
     *
     * @param size     width and height in pixels, or WindowManager.LayoutParams.WRAP_CONTENT
     * @param listener told where a drag ends; may be null
     */
    public void addView(String id, View view, int x, int y, int size, final OnMoveListener listener) {
        hide(id);
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = x;
        params.y = y;
        view.setLayoutParams(params);
        final int touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        view.setOnTouchListener(new View.OnTouchListener() {
            private float mDownX, mDownY;
            private int mStartX, mStartY;
            private boolean mMoved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mDownX = event.getRawX();
                        mDownY = event.getRawY();
                        mStartX = params.x;
                        mStartY = params.y;
                        mMoved = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int dx = (int) (event.getRawX() - mDownX);
                        int dy = (int) (event.getRawY() - mDownY);
                        if (mMoved || Math.abs(dx) + Math.abs(dy) > touchSlop) {
                            mMoved = true;
                            params.x = mStartX + dx;
                            params.y = mStartY + dy;
                            getWindowManager(v).updateViewLayout(v, params);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!mMoved) {
                            v.performClick();
                        } else if (listener != null) {
                            listener.onMove(params.x, params.y);
                        }
                        break;
                }
                return true;
            }
        });
        mViews.put(id, view);
    }

    public void show(String id) {
        View view = mViews.get(id);
        if (view != null && view.getParent() == null) {
            getWindowManager(view).addView(view, view.getLayoutParams());
        }
    }

    public void hide(String id) {
        View view = mViews.get(id);
        if (view != null && view.getParent() != null) {
            getWindowManager(view).removeViewImmediate(view);
        }
    }

    private WindowManager getWindowManager(View view) {
        return (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    public interface OnMoveListener {
        void onMove(int x, int y);
    }
}

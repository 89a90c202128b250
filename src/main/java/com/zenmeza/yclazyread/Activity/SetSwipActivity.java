package com.zenmeza.yclazyread.Activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.zenmeza.yclazyread.Util.DataUtil;

/**
 * Sets the custom swipe: drag its start (green) or end (red) point. The points are screen coordinates kept in
 * DataUtil.mX0 … mY1, which AddSaveActivity reads back when it resumes.
 */
public class SetSwipActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new SwipView(this));
    }

    private static class SwipView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int[] mLocation = new int[2];
        private boolean mMoveStart;

        SwipView(Context context) {
            super(context);
            setBackgroundColor(Color.WHITE);
            mPaint.setStrokeWidth(8);
            mPaint.setTextSize(40);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            getLocationOnScreen(mLocation);
            float x0 = DataUtil.mX0 - mLocation[0], y0 = DataUtil.mY0 - mLocation[1];
            float x1 = DataUtil.mX1 - mLocation[0], y1 = DataUtil.mY1 - mLocation[1];
            mPaint.setColor(Color.DKGRAY);
            canvas.drawText("拖动绿点（起点）和红点（终点），返回后保存", 40, 80, mPaint);
            canvas.drawLine(x0, y0, x1, y1, mPaint);
            mPaint.setColor(Color.parseColor("#4CAF50"));
            canvas.drawCircle(x0, y0, 40, mPaint);
            mPaint.setColor(Color.parseColor("#F44336"));
            canvas.drawCircle(x1, y1, 40, mPaint);
        }

        /**
         * A touch picks the nearer point; the drag moves it.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mMoveStart = Math.hypot(x - DataUtil.mX0, y - DataUtil.mY0) <= Math.hypot(x - DataUtil.mX1, y - DataUtil.mY1);
            }
            if (mMoveStart) {
                DataUtil.mX0 = x;
                DataUtil.mY0 = y;
            } else {
                DataUtil.mX1 = x;
                DataUtil.mY1 = y;
            }
            invalidate();
            return true;
        }
    }
}

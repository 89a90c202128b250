package com.zenmeza.yclazyread.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmeza.yclazyread.R;

/**
 * A permission row: its name (attribute perName) and whether it is granted. A tap hands on the state shown.
 */
public class MyPerssionView extends LinearLayout {
    private final TextView mStateText;
    private ShowType mShowType;
    private onItemClickListener mOnItemClickListener;

    public MyPerssionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyPerssionView);
        TextView name = new TextView(context);
        name.setText(array.getString(R.styleable.MyPerssionView_perName));
        array.recycle();
        addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mStateText = new TextView(context);
        addView(mStateText);
        showType(ShowType.NO);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(mShowType);
                }
            }
        });
    }

    public void showType(ShowType showType) {
        mShowType = showType;
        mStateText.setText(showType == ShowType.YES ? "已开启" : "未开启");
        mStateText.setTextColor(showType == ShowType.YES ? Color.parseColor("#4CAF50") : Color.parseColor("#F44336"));
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public enum ShowType {
        YES, NO
    }

    public interface onItemClickListener {
        void onItemClick(ShowType showType);
    }
}

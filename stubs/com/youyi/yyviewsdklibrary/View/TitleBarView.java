package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youyi.yyviewsdklibrary.R;

/**
 * Stand-in for the UI library's title bar: a back button, the title and a menu button (attributes backText,
 * titleText, menuText; a button without text is hidden).
 */
public class TitleBarView extends LinearLayout {
    private final TextView mBack;
    private final TextView mTitle;
    private final TextView mMenu;
    private onItemClickListener mOnItemClickListener;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#3F8CFF"));
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        mBack = addText(R.id.tb_back, array.getString(R.styleable.TitleBarView_backText), 0);
        mTitle = addText(R.id.tb_title, array.getString(R.styleable.TitleBarView_titleText), 1);
        mMenu = addText(R.id.tb_menu, array.getString(R.styleable.TitleBarView_menuText), 0);
        array.recycle();
        mTitle.setVisibility(VISIBLE);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTextSize(18);
    }

    private TextView addText(int id, String text, float weight) {
        TextView textView = new TextView(getContext());
        textView.setId(id);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        int padding = (int) (14 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setVisibility(text == null ? GONE : VISIBLE);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener == null) {
                    return;
                }
                if (v == mBack) {
                    mOnItemClickListener.onBackClick(v);
                } else if (v == mMenu) {
                    mOnItemClickListener.onMenuClick(v);
                } else {
                    mOnItemClickListener.onTitleClick(v);
                }
            }
        });
        addView(textView, new LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, weight));
        return textView;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void showIvMenu(boolean show) {
        mMenu.setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onBackClick(View v);

        void onMenuClick(View v);

        void onTitleClick(View v);
    }
}

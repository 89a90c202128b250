package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youyi.yyviewsdklibrary.R;

/**
 * Stand-in for the UI library's search box: each change of the text, and the search button, hand the text on.
 */
public class MySearchView extends LinearLayout {
    private final EditText mEditText;
    private OnTextChangeListener mOnTextChangeListener;

    public MySearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mEditText = new EditText(context);
        mEditText.setId(R.id.search_edit);
        mEditText.setSingleLine();
        mEditText.setHint("搜索");
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mOnTextChangeListener != null) {
                    mOnTextChangeListener.change(s.toString());
                }
            }
        });
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView search = new TextView(context);
        search.setText("搜索");
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        search.setPadding(padding, padding, padding, padding);
        search.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTextChangeListener != null) {
                    mOnTextChangeListener.onclick(mEditText.getText().toString());
                }
            }
        });
        addView(search);
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        mOnTextChangeListener = onTextChangeListener;
    }

    public interface OnTextChangeListener {
        void change(String text);

        void onclick(String name);
    }
}

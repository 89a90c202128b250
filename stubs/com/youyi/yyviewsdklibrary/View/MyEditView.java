package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youyi.yyviewsdklibrary.R;

/**
 * Stand-in for the UI library's labelled input (attributes editName, editHint).
 */
public class MyEditView extends LinearLayout {
    private final EditText mEditText;

    public MyEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyEditView);
        TextView name = new TextView(context);
        name.setText(array.getString(R.styleable.MyEditView_editName));
        mEditText = new EditText(context);
        mEditText.setId(R.id.edit_text);
        mEditText.setSingleLine();
        mEditText.setHint(array.getString(R.styleable.MyEditView_editHint));
        array.recycle();
        addView(name);
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setText(String text) {
        mEditText.setText(text);
    }

    public String getText() {
        return mEditText.getText().toString();
    }
}

package com.zenmeza.yclazyread.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.zenmeza.yclazyread.R;

import java.util.Locale;

/**
 * A picker of two-digit numbers from 0 to the attribute maxNumber.
 */
public class TextConfigNumberPicker extends NumberPicker {

    public TextConfigNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TextConfigNumberPicker);
        setMinValue(0);
        setMaxValue(array.getInt(R.styleable.TextConfigNumberPicker_maxNumber, 59));
        array.recycle();
        setFormatter(new Formatter() {
            @Override
            public String format(int value) {
                return twoDigits(value);
            }
        });
    }

    /**
     * @param value a number such as "08"
     */
    public void showValue(String value) {
        setValue(Integer.parseInt(value));
    }

    /**
     * The value picked, as two digits ("08").
     */
    public String getNowValue() {
        return twoDigits(getValue());
    }

    private static String twoDigits(int value) {
        return String.format(Locale.CHINA, "%02d", value);
    }
}

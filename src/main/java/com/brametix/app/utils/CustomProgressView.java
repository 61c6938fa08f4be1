/*
 * Lets code tint the indeterminate spinner with one colour for every state, through a
 * ColorStateList built from that colour.
 */
package com.brametix.app.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A spinner whose colour the code sets.
 */
public class CustomProgressView extends ProgressBar {

    public CustomProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        setIndeterminateTintList(ColorStateList.valueOf(color));
    }
}

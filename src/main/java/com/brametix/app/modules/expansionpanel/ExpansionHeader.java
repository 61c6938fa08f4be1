/*
 * Makes a frame a tap target that looks up, from the root of its view tree, the layout whose id is
 * read from the expansion_layout attribute, and toggles it.
 */
package com.brametix.app.modules.expansionpanel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.brametix.app.R;

/**
 * The header of an ExpansionLayout (named by app:expansion_layout): a tap expands or collapses it.
 */
public class ExpansionHeader extends FrameLayout implements View.OnClickListener {
    private final int layoutId;

    public ExpansionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ExpansionHeader);
        layoutId = array.getResourceId(R.styleable.ExpansionHeader_expansion_layout, 0);
        array.recycle();
        setOnClickListener(this);
    }

    /**
     * The search starts at the root view, so the panel may sit anywhere in the same window. The id
     * must name an ExpansionLayout, or the cast fails.
     */
    @Override
    public void onClick(View view) {
        ((ExpansionLayout) getRootView().findViewById(layoutId)).toggle(true);
    }
}

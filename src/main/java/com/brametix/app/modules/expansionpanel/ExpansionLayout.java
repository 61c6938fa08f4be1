/*
 * Keeps a panel's open state as its visibility: visible means expanded, and gone or invisible
 * means collapsed. Expand, collapse and toggle all go through one setter. That setter ignores a
 * request that matches the current state; otherwise it changes the visibility and then tells each
 * listener.
 */
package com.brametix.app.modules.expansionpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A panel that expands and collapses; listeners hear each change. An ExpansionHeader toggles it.
 */
public class ExpansionLayout extends FrameLayout {

    public interface Listener {
        void onExpansionChanged(ExpansionLayout layout, boolean isExpanded);
    }

    public final List<Listener> listeners = new ArrayList<>();

    public ExpansionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return getVisibility() == View.VISIBLE;
    }

    public void expand(boolean animated) {
        setExpanded(true);
    }

    public void collapse(boolean animated) {
        setExpanded(false);
    }

    public void toggle(boolean animated) {
        setExpanded(!isExpanded());
    }

    private void setExpanded(boolean expanded) {
        // A repeated expand or collapse changes nothing and fires no listener.
        if (expanded == isExpanded())
            return;
        setVisibility(expanded ? View.VISIBLE : View.GONE);
        // Loops over a copy, so a listener may add or remove listeners during its call.
        for (Listener listener : new ArrayList<>(listeners))
            listener.onExpansionChanged(this, expanded);
    }
}

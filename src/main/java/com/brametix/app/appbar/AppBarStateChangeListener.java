package com.brametix.app.appbar;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Tells when the app bar becomes fully expanded (EXPANDED), fully collapsed (COLLAPSED) or sits in
 * between (IDLE); each state is reported once when it is entered.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    public static final int EXPANDED = 1;
    public static final int COLLAPSED = 2;
    public static final int IDLE = 3;

    private int currentState = IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int state = verticalOffset == 0 ? EXPANDED
                : Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() ? COLLAPSED : IDLE;
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, int state);
}

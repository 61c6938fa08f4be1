/*
 * Adds nothing to StaggeredGridLayoutManager; the span count and orientation go straight to its
 * constructor.
 */
package com.brametix.app.utils;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * The nearby grid's layout manager.
 */
public class StaggeredGridLayoutManagerWrapper extends StaggeredGridLayoutManager {
    public StaggeredGridLayoutManagerWrapper(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}

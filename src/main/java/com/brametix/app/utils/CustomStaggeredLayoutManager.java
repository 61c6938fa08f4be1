package com.brametix.app.utils;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * The staggered grid of the nearby and hangout feeds.
 */
public class CustomStaggeredLayoutManager extends StaggeredGridLayoutManager {
    public CustomStaggeredLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}

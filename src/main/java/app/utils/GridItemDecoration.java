/*
 * Adds a fixed pixel gap on all four sides of every RecyclerView item, so two neighbours end up 2
 * × offset apart.
 */
package app.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The same offset, a dimension resource, on every side of each item.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int offset;

    public GridItemDecoration(Context context, int offsetRes) {
        // The resource is read once, as whole pixels, when the decoration is built: 4dp at density
        // 2 gives 8.
        this.offset = context.getResources().getDimensionPixelSize(offsetRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(offset, offset, offset, offset);
    }
}

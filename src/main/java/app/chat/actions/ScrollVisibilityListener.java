/*
 * Watches a NestedScrollView and toggles three views together. It measures the gap between the
 * bottom of the scroll view's last child and the bottom of the visible area. Three checks then run
 * in order, and a later match overrides an earlier one.
 */
package app.chat.actions;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

// Hides the given views while scrolled down or at the bottom, shows them again at the top.
public final class ScrollVisibilityListener implements ViewTreeObserver.OnScrollChangedListener {
    public final NestedScrollView scrollView;
    public final View view;
    public final LinearLayout layout;
    public final LinearLayout layoutAlt;

    public ScrollVisibilityListener(NestedScrollView scrollView, View view, LinearLayout layout, LinearLayout layoutAlt) {
        this.scrollView = scrollView;
        this.view = view;
        this.layout = layout;
        this.layoutAlt = layoutAlt;
    }

    @Override
    public void onScrollChanged() {
        // Treating the last child as the content means the scroll view must have at least one
        // child.
        View child = scrollView.getChildAt(scrollView.getChildCount() - 1);
        int scrollY = scrollView.getScrollY();
        // diff is the content still below the viewport. For example, a child bottom of 2000 with
        // height 800 and scrollY 1200 gives 0, which is the end of the content.
        int diff = (child.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));
        if (scrollY > 0) {
            view.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
            layoutAlt.setVisibility(View.GONE);
        }
        if (scrollY == 0) {
            view.setVisibility(View.VISIBLE);
            layout.setVisibility(View.VISIBLE);
            layoutAlt.setVisibility(View.VISIBLE);
        }
        // This check runs last, so when the content is exactly as tall as the view, diff is 0 at
        // scrollY 0 and the views hide even at the top. Shorter content gives a negative diff,
        // such as 600 minus 800 equals -200, and the views stay shown.
        if (diff == 0) {
            view.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
            layoutAlt.setVisibility(View.GONE);
        }
    }

}

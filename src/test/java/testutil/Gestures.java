package testutil;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertTrue;

/** A user's gestures on the app's views, as Android delivers them. */
public final class Gestures {

    /**
     * Pulls the list down past the refresh distance and lets go. The layout starts its spinner's settle
     * animation; Android ends it in a drawn frame, with the spinner view's onAnimationEnd, which
     * Robolectric doesn't draw: that step is taken here, and the layout then calls its refresh listener.
     */
    public static void pullToRefresh(SwipeRefreshLayout layout) {
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 900}, {MotionEvent.ACTION_UP, 900}})
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        assertTrue(layout.isRefreshing());
        View spinner = ReflectionHelpers.getField(layout, "mCircleView");
        ReflectionHelpers.callInstanceMethod(spinner, "onAnimationEnd");
    }
}

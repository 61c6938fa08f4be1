package app.resources.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the given view when the animation ends; with no view it only lets the animation run out.
 */
public final class VisibilityEndListener extends AnimatorListenerAdapter {
    public final View view;

    public VisibilityEndListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (view != null)
            view.setVisibility(View.GONE);
    }
}

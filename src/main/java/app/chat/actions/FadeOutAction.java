/*
 * Fades the view held in AppUtils.fadeView, read at run time, from alpha 1 to 0 over 500 ms; one
 * shared instance serves every caller.
 */
package app.chat.actions;

import android.view.View;

import app.resources.animation.VisibilityEndListener;

public final class FadeOutAction implements Runnable {

    public static final FadeOutAction instance = new FadeOutAction();

    @Override
    public final void run() {
        View v = AppUtils.fadeView;
        v.setAlpha(1);
        v.animate().setDuration(500).setListener(new VisibilityEndListener(null)).alpha(0f);
    }
}

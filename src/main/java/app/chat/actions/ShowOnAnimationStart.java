/*
 * Animation listener that makes its view VISIBLE as soon as the animation starts, so a show
 * animation is seen from its first frame; the end and repeat callbacks do nothing.
 */
package app.chat.actions;

import android.view.View;
import android.view.animation.Animation;

public class ShowOnAnimationStart implements Animation.AnimationListener {

    private final View view;

    public ShowOnAnimationStart(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

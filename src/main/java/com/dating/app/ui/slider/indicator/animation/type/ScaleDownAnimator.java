/*
 * Shrinks the selected dot's radius while the previous dot grows back, handing each frame's two
 * radii and a fixed centre to update. configure must run before the animator starts, because it
 * installs both value holders that the update listener reads by name.
 */
package com.dating.app.ui.slider.indicator.animation.type;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import app.slider.indicator.animation.core.AnimatorRegistry;
import com.dating.app.ui.slider.indicator.animation.state.IndicatorState;

/**
 * The selected dot shrinks to radius * scale and the previous one grows back to radius.
 */
public class ScaleDownAnimator extends BaseAnimator<ValueAnimator> {
    private int x;
    private int y;

    public ScaleDownAnimator(AnimatorRegistry.Listener owner) {
        super(owner);
        animator = new ValueAnimator();
        animator.addUpdateListener(this);
    }

    public void configure(int x, int y, int radius, float scale) {
        this.x = x;
        this.y = y;
        // The cast truncates. With radius 5 and scale 0.5 the result is 2, so the selected dot
        // animates from 5 to 2 and the previous one from 2 to 5.
        int scaled = (int) (radius * scale);
        animator.setValues(PropertyValuesHolder.ofInt("ANIMATION_SCALE", radius, scaled), PropertyValuesHolder.ofInt("ANIMATION_SCALE_REVERSE", scaled, radius));
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        IndicatorState state = newState();
        state.x = x;
        state.y = y;
        state.radius = (int) animation.getAnimatedValue("ANIMATION_SCALE");
        state.reverseRadius = (int) animation.getAnimatedValue("ANIMATION_SCALE_REVERSE");
        // no full-size disc under either dot, so the sizes show
        state.rimColor = 0;
        state.reverseRimColor = 0;
        update(state);
    }
}

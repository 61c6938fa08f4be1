/*
 * Moves the selected dot from the previous position's centre to a new x while its radius dips and
 * recovers. Each frame it reports x, the stored y and the radius through update. configure builds
 * both holders from the current options and must run before the animator starts.
 */
package com.dating.app.ui.slider.indicator.animation.type;

import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import app.slider.indicator.animation.core.AnimatorRegistry;
import com.dating.app.ui.slider.indicator.animation.state.IndicatorState;
import com.dating.app.ui.slider.indicator.data.options.IndicatorOptions;

import app.utils.AppHelpers;

/**
 * The selection crawls from the previous dot to the new one, shrinking on the way.
 */
public class WormAnimator extends BaseAnimator<ValueAnimator> {
    private int y;

    public WormAnimator(AnimatorRegistry.Listener owner) {
        super(owner);
        animator = new ValueAnimator();
        animator.addUpdateListener(this);
    }

    /**
     * Ends at x, y; the radius is radius * scale halfway.
     */
    public void configure(int x, int y, int radius, float scale) {
        IndicatorOptions params = params();
        this.y = y;
        // The start x is the centre of params.previousPosition, so previousPosition must already
        // be set when configure runs.
        PropertyValuesHolder coordinate = PropertyValuesHolder.ofInt("ANIMATION_COORDINATE", AppHelpers.dotCenter(params, params.previousPosition), x);
        // Keyframes sit at 0, 0.5 and 1. Radius 10 with scale 0.5 runs 10, 5, 10, and the halfway
        // value is truncated by the cast.
        PropertyValuesHolder size = PropertyValuesHolder.ofKeyframe("ANIMATION_RADIUS", Keyframe.ofInt(0, radius), Keyframe.ofInt(0.5f, (int) (radius * scale)), Keyframe.ofInt(1, radius));
        animator.setValues(coordinate, size);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        IndicatorState state = newState();
        state.x = (int) animation.getAnimatedValue("ANIMATION_COORDINATE");
        state.y = y;
        state.radius = (int) animation.getAnimatedValue("ANIMATION_RADIUS");
        update(state);
    }
}

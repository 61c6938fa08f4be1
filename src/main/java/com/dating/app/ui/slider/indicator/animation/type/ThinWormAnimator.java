/*
 * Moves two dots past each other along the row. Each frame it reads ANIMATION_COORDINATE and
 * ANIMATION_COORDINATE_REVERSE and passes them to update as x and reverseX. No holders are set
 * here, so whoever sets the animator's values must supply both names before it runs.
 */
package com.dating.app.ui.slider.indicator.animation.type;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import app.slider.indicator.animation.core.AnimatorRegistry;
import com.dating.app.ui.slider.indicator.animation.state.IndicatorState;

/**
 * The selected dot and the dot it goes to trade places along the row.
 */
public class ThinWormAnimator extends BaseAnimator<ValueAnimator> {
    /** AnimationDispatcher rebuilds the holders when these change. */
    public int start;
    public int end;

    public ThinWormAnimator(AnimatorRegistry.Listener owner) {
        super(owner);
        animator = new ValueAnimator();
        animator.addUpdateListener(this);
    }

    /**
     * Builds a plain int holder under the given name that animates from one value to the other.
     */
    public PropertyValuesHolder createHolder(String name, int from, int to) {
        return PropertyValuesHolder.ofInt(name, from, to);
    }

    public void progressTo(float progress) {
        seek(progress);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        IndicatorState state = newState();
        state.x = (int) animation.getAnimatedValue("ANIMATION_COORDINATE");
        state.reverseX = (int) animation.getAnimatedValue("ANIMATION_COORDINATE_REVERSE");
        update(state);
    }
}

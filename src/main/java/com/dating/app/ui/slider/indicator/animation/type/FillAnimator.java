package com.dating.app.ui.slider.indicator.animation.type;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import app.slider.indicator.animation.core.AnimatorRegistry;
import com.dating.app.ui.slider.indicator.animation.state.IndicatorState;

/**
 * The selected colour fills the new dot from its centre and drains out of the previous one.
 */
public class FillAnimator extends BaseAnimator<ValueAnimator> {
    /** Centre of the selected dot; AnimationDispatcher rebuilds the holders when it moves. */
    public int x;
    public int y;

    public FillAnimator(AnimatorRegistry.Listener owner) {
        super(owner);
        animator = new ValueAnimator();
        animator.addUpdateListener(this);
    }

    /**
     * The filled radius: growing on the selected dot, or shrinking on the previous one when reverse.
     */
    public PropertyValuesHolder createFirstHolder(boolean reverse) {
        int radius = params().radius;
        if (reverse) {
            return PropertyValuesHolder.ofInt("ANIMATION_WIDTH_REVERSE", radius, 0);
        }
        return PropertyValuesHolder.ofInt("ANIMATION_WIDTH", 0, radius);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        IndicatorState state = newState();
        state.x = x;
        state.y = y;
        state.radius = (int) animation.getAnimatedValue("ANIMATION_WIDTH");
        state.reverseRadius = (int) animation.getAnimatedValue("ANIMATION_WIDTH_REVERSE");
        state.reverseColor = params().selectedColor;
        update(state);
    }
}

package com.dating.app.ui.slider.indicator.animation.type;

import android.animation.ValueAnimator;

import app.slider.indicator.animation.core.AnimatorRegistry;
import com.dating.app.ui.slider.indicator.animation.state.IndicatorState;

/**
 * The selected dot moves from start to end along the row.
 */
public class ScaleAnimator extends BaseAnimator<ValueAnimator> {
    /** AnimationDispatcher rebuilds the ANIMATION_COORDINATE holder when these change. */
    public int start;
    public int end;

    public ScaleAnimator(AnimatorRegistry.Listener owner) {
        super(owner);
        animator = new ValueAnimator();
        animator.addUpdateListener(this);
    }

    public void updateProgress(float progress) {
        seek(progress);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        IndicatorState state = newState();
        state.x = (int) animation.getAnimatedValue("ANIMATION_COORDINATE");
        update(state);
    }
}

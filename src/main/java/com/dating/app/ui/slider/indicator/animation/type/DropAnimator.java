package com.dating.app.ui.slider.indicator.animation.type;

import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import app.slider.indicator.animation.core.AnimatorRegistry;
import com.dating.app.ui.slider.indicator.animation.state.IndicatorState;

/**
 * The selection drops out of the start dot in the first half and comes up in the end dot in the
 * second.
 */
public class DropAnimator extends BaseAnimator<ValueAnimator> {
    private int start;
    private int end;

    public DropAnimator(AnimatorRegistry.Listener owner) {
        super(owner);
        animator = new ValueAnimator();
        animator.addUpdateListener(this);
    }

    /**
     * Both halves take the same time whichever side end is on.
     */
    public void configure(int start, int end, int radius, boolean isRightSide) {
        this.start = start;
        this.end = end;
        PropertyValuesHolder out = PropertyValuesHolder.ofKeyframe("ANIMATION_RADIUS_REVERSE", Keyframe.ofInt(0, radius), Keyframe.ofInt(0.5f, 0), Keyframe.ofInt(1, 0));
        PropertyValuesHolder in = PropertyValuesHolder.ofKeyframe("ANIMATION_RADIUS", Keyframe.ofInt(0, 0), Keyframe.ofInt(0.5f, 0), Keyframe.ofInt(1, radius));
        animator.setValues(out, in);
    }

    public void applyProgress(float progress) {
        seek(progress);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        IndicatorState state = newState();
        state.x = end;
        state.radius = (int) animation.getAnimatedValue("ANIMATION_RADIUS");
        state.reverseX = start;
        state.reverseRadius = (int) animation.getAnimatedValue("ANIMATION_RADIUS_REVERSE");
        state.reverseColor = params().selectedColor;
        update(state);
    }
}

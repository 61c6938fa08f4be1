/*
 * Moves a bar between two dots using two keyframed edges, and hands each frame's edges and height
 * to update. configure installs the holders, so it must come before the animator starts or seeks.
 * configure and withDuration return this so their calls can chain, and setProgress seeks the same
 * animator instead of playing it.
 */
package com.dating.app.ui.slider.indicator.animation.type;

import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import app.slider.indicator.animation.core.AnimatorRegistry;
import com.dating.app.ui.slider.indicator.animation.state.IndicatorState;

/**
 * A bar slides from the start dot to the end dot: its leading edge gets there in the first half and
 * the other edge follows in the second.
 */
public class SlideAnimator extends BaseAnimator<ValueAnimator> {
    private int radius;

    public SlideAnimator(AnimatorRegistry.Listener owner) {
        super(owner);
        animator = new ValueAnimator();
        animator.addUpdateListener(this);
    }

    public SlideAnimator configure(int start, int end, int radius, boolean isRightSide) {
        this.radius = radius;
        // isRightSide picks which edge leads: true makes ANIMATION_END the leading edge. With
        // start 40 and end 100, the lead is 40 at 0, reaches 100 at 0.5 and stays there. The tail
        // holds 40 until 0.5, then reaches 100 at 1.
        PropertyValuesHolder lead = PropertyValuesHolder.ofKeyframe(isRightSide ? "ANIMATION_END" : "ANIMATION_START", Keyframe.ofInt(0, start), Keyframe.ofInt(0.5f, end), Keyframe.ofInt(1, end));
        PropertyValuesHolder tail = PropertyValuesHolder.ofKeyframe(isRightSide ? "ANIMATION_START" : "ANIMATION_END", Keyframe.ofInt(0, start), Keyframe.ofInt(0.5f, start), Keyframe.ofInt(1, end));
        animator.setValues(lead, tail);
        return this;
    }

    public SlideAnimator withDuration(long duration) {
        setDuration(duration);
        return this;
    }

    public void setProgress(float progress) {
        seek(progress);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        IndicatorState state = newState();
        state.radius = 0;
        state.start = (int) animation.getAnimatedValue("ANIMATION_START");
        state.end = (int) animation.getAnimatedValue("ANIMATION_END");
        // The bar is as tall as a dot's diameter, taken from the radius that configure stored.
        state.height = radius * 2;
        update(state);
    }
}

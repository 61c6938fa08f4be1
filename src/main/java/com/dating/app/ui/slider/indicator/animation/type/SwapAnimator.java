package com.dating.app.ui.slider.indicator.animation.type;

import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import app.slider.indicator.animation.core.AnimatorRegistry;
import com.dating.app.ui.slider.indicator.animation.state.IndicatorState;

/**
 * The selected dot hops to the new one: it moves along the row while it rises and shrinks, then
 * comes back down to full size. AnimationDispatcher builds the set from createAnimator parts.
 */
public class SwapAnimator extends BaseAnimator<AnimatorSet> {
    /** The inputs the set was last built from; AnimationDispatcher compares them to rebuild it. */
    public int startX;
    public int startY;
    public int endX;
    public int endY;
    public int radius;

    private int coordinate;
    private int lift;
    private int size;

    public SwapAnimator(AnimatorRegistry.Listener owner) {
        super(owner);
    }

    /**
     * One part of the hop: kind 1 moves the dot along the row, 2 moves it across, 3 resizes it.
     */
    public ValueAnimator createAnimator(int from, int to, long duration, int kind) {
        ValueAnimator part = ValueAnimator.ofPropertyValuesHolder(PropertyValuesHolder.ofInt("ANIMATION_PART_" + kind, from, to));
        part.setDuration(duration);
        part.addUpdateListener(this);
        return part;
    }

    public void progressTo(float progress) {
        animator.setCurrentPlayTime((long) (progress * duration));
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        PropertyValuesHolder holder = animation.getValues()[0];
        int value = (int) animation.getAnimatedValue();
        if (holder.getPropertyName().equals("ANIMATION_PART_1")) {
            coordinate = value;
        } else if (holder.getPropertyName().equals("ANIMATION_PART_2")) {
            lift = value;
        } else {
            size = value;
        }
        IndicatorState state = newState();
        state.x = coordinate;
        state.y = lift;
        state.radius = size;
        update(state);
    }
}

package com.dating.app.ui.slider.indicator.animation.type;

import android.animation.ArgbEvaluator;
import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import app.slider.indicator.animation.core.AnimatorRegistry;
import com.dating.app.ui.slider.indicator.animation.state.IndicatorState;
import com.dating.app.ui.slider.indicator.data.options.IndicatorOptions;

/**
 * The new dot takes the selected colour, its rim first, and the previous dot gives it back. Forward
 * holders animate the selected dot, reverse ones the previous dot.
 */
public class ColorAnimator extends BaseAnimator<ValueAnimator> {
    /** AnimationDispatcher rebuilds all six holders when one of these changes. */
    public int x;
    public int y;
    public int radius;
    public int strokeWidth;

    public ColorAnimator(AnimatorRegistry.Listener owner) {
        super(owner);
        animator = new ValueAnimator();
        animator.addUpdateListener(this);
    }

    /**
     * The radius inside the rim: strokeWidth less than the dot when unselected.
     */
    public PropertyValuesHolder createFirstHolder(boolean reverse) {
        if (reverse) {
            return PropertyValuesHolder.ofInt("ANIMATION_RADIUS_REVERSE", radius, radius - strokeWidth);
        }
        return PropertyValuesHolder.ofInt("ANIMATION_RADIUS", radius - strokeWidth, radius);
    }

    /**
     * The colour inside the rim.
     */
    public PropertyValuesHolder createSecondHolder(boolean reverse) {
        IndicatorOptions params = params();
        PropertyValuesHolder holder;
        if (reverse) {
            holder = PropertyValuesHolder.ofInt("ANIMATION_COLOR_REVERSE", params.selectedColor, params.unselectedColor);
        } else {
            holder = PropertyValuesHolder.ofInt("ANIMATION_COLOR", params.unselectedColor, params.selectedColor);
        }
        holder.setEvaluator(new ArgbEvaluator());
        return holder;
    }

    /**
     * The colour of the rim, which turns in the first half.
     */
    public PropertyValuesHolder createThirdHolder(boolean reverse) {
        IndicatorOptions params = params();
        int from = reverse ? params.selectedColor : params.unselectedColor;
        int to = reverse ? params.unselectedColor : params.selectedColor;
        PropertyValuesHolder holder = PropertyValuesHolder.ofKeyframe(reverse ? "ANIMATION_RIM_COLOR_REVERSE" : "ANIMATION_RIM_COLOR", Keyframe.ofInt(0, from), Keyframe.ofInt(0.5f, to), Keyframe.ofInt(1, to));
        holder.setEvaluator(new ArgbEvaluator());
        return holder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        IndicatorState state = newState();
        state.x = x;
        state.y = y;
        state.radius = (int) animation.getAnimatedValue("ANIMATION_RADIUS");
        state.reverseRadius = (int) animation.getAnimatedValue("ANIMATION_RADIUS_REVERSE");
        state.color = (int) animation.getAnimatedValue("ANIMATION_COLOR");
        state.reverseColor = (int) animation.getAnimatedValue("ANIMATION_COLOR_REVERSE");
        state.rimColor = (int) animation.getAnimatedValue("ANIMATION_RIM_COLOR");
        state.reverseRimColor = (int) animation.getAnimatedValue("ANIMATION_RIM_COLOR_REVERSE");
        update(state);
    }
}

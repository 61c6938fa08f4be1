package com.dating.app.ui.slider.indicator.animation.type;

import android.animation.Animator;
import android.animation.ValueAnimator;

import app.slider.indicator.IndicatorController;
import app.slider.indicator.animation.core.AnimatorRegistry;
import com.dating.app.ui.slider.indicator.animation.state.IndicatorState;
import com.dating.app.ui.slider.indicator.data.options.IndicatorOptions;

import app.utils.AppHelpers;

/**
 * One animation type. On every frame of its animator it pushes a new state to the owner, which must
 * be the IndicatorController, as AnimationDispatcher also assumes.
 */
public abstract class BaseAnimator<T extends Animator> implements ValueAnimator.AnimatorUpdateListener {
    public AnimatorRegistry.Listener owner;
    public T animator;
    public long duration;

    public BaseAnimator(AnimatorRegistry.Listener owner) {
        this.owner = owner;
    }

    public void setDuration(long duration) {
        this.duration = duration;
        animator.setDuration(duration);
    }

    public void start() {
        animator.start();
    }

    /**
     * Shows the frame at progress, from 0 to 1, without playing.
     */
    public void seek(float progress) {
        ((ValueAnimator) animator).setCurrentPlayTime((long) (progress * duration));
    }

    protected IndicatorOptions params() {
        return ((IndicatorController) owner).getParams();
    }

    /**
     * A state that draws the selection at rest: the selected dot in the selected colour, the
     * previous one like the others.
     */
    protected IndicatorState newState() {
        IndicatorOptions params = params();
        IndicatorState state = new IndicatorState();
        state.x = params.coordinateX;
        state.y = params.coordinateY;
        state.radius = params.radius;
        state.color = params.selectedColor;
        state.rimColor = params.unselectedColor;
        state.reverseX = AppHelpers.dotCenter(params, params.previousPosition);
        state.reverseRadius = params.radius;
        state.reverseColor = params.unselectedColor;
        state.reverseRimColor = params.unselectedColor;
        return state;
    }

    protected void update(IndicatorState state) {
        ((IndicatorController) owner).updateState(state);
    }
}

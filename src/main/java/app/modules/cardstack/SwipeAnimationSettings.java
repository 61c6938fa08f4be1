package app.modules.cardstack;

import android.view.animation.Interpolator;

/**
 * How the next swipe of the card stack goes: its direction, its duration in ms and its curve;
 * endAction, when set, runs once the card has left.
 */
public class SwipeAnimationSettings {
    public final SlideDirection direction;
    public final int duration;
    public final Interpolator interpolator;
    public final Runnable endAction;

    public SwipeAnimationSettings(SlideDirection direction, int duration, Interpolator interpolator, Runnable endAction) {
        this.direction = direction;
        this.duration = duration;
        this.interpolator = interpolator;
        this.endAction = endAction;
    }
}

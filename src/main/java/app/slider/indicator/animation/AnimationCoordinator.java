/*
 * Holds one dispatcher built from the indicator options and listener; the options reference is
 * passed on, not copied, so later edits reach the dispatcher.
 */
package app.slider.indicator.animation;

import app.slider.indicator.animation.core.AnimationDispatcher;
import app.slider.indicator.animation.core.AnimatorRegistry;
import com.dating.app.ui.slider.indicator.data.options.IndicatorOptions;

public class AnimationCoordinator {

    public AnimationDispatcher dispatcher;

    public AnimationCoordinator(IndicatorOptions options, AnimatorRegistry.Listener listener) {
        dispatcher = new AnimationDispatcher(options, listener);
    }
}

/*
 * Owns the indicator's data and options and builds the animation coordinator with itself as the
 * listener, so animators report back here. The options object created here is the same one
 * getParams returns and the dispatcher reads. updateState stores a new animation state and redraws
 * the host.
 */
package app.slider.indicator;

import app.slider.indicator.animation.AnimationCoordinator;
import app.slider.indicator.animation.core.AnimatorRegistry;
import com.dating.app.ui.slider.indicator.animation.state.IndicatorState;
import com.dating.app.ui.slider.indicator.data.IndicatorData;
import com.dating.app.ui.slider.indicator.data.options.IndicatorOptions;

import com.brametix.app.modules.autoimageslider.IndicatorView.PageIndicatorView;

public class IndicatorController implements AnimatorRegistry.Listener {

    public IndicatorData animation;

    public Host host;
    public AnimationCoordinator controller;

    public IndicatorController(Host host) {
        this.host = host;

        this.animation = new IndicatorData();
        // Guarantees the coordinator below receives a non-null options object, the same instance
        // getParams later returns.
        if (animation.options == null) {
            animation.options = new IndicatorOptions();
        }
        controller = new AnimationCoordinator(animation.options, this);
    }

    public IndicatorOptions getParams() {
        if (animation.options == null) {
            animation.options = new IndicatorOptions();
        }
        return animation.options;
    }

    /**
     * The host is cast to PageIndicatorView before invalidate, so any non-null Host passed in must
     * be one; with a null host only the state is stored.
     */
    public void updateState(IndicatorState state) {
        animation.stateHolder.state = state;
        if (host != null) {
            ((PageIndicatorView)host).invalidate();
        }
    }

    public interface Host {

    }
}

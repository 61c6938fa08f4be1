package com.dating.app.ui.slider.indicator.data;

import com.dating.app.ui.slider.indicator.animation.state.IndicatorState;
import com.dating.app.ui.slider.indicator.data.options.IndicatorOptions;

/**
 * The indicator's options and the state the running animation last pushed.
 */
public class IndicatorData {
    public IndicatorOptions options;
    public StateHolder stateHolder = new StateHolder();

    public static class StateHolder {
        /** Null when no animation has drawn yet: the view then draws the selection at rest. */
        public IndicatorState state;
    }
}

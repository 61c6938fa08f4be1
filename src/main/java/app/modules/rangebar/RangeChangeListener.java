package app.modules.rangebar;

import com.brametix.app.modules.rangeBarView.RangeSeekBar;

/**
 * Told when a RangeSeekBar's values change and when a drag starts and stops.
 */
public interface RangeChangeListener {

    void onRangeChanged(RangeSeekBar rangeSeekBar, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft);
}

/*
 * Keeps an age-range label and the user's preferred age bounds in step with a range seek bar. Each
 * change writes the truncated left and right values into the label as "min - max" and into the
 * user's minimum and maximum age preferences. Touch start and stop do nothing.
 */
package app.hangout.spot;

import android.widget.TextView;

import app.model2.AppUser;
import app.modules.rangebar.RangeChangeListener;

import com.brametix.app.modules.rangeBarView.RangeSeekBar;

import java.util.Locale;

public class AgeRangeChangeListener implements RangeChangeListener {
    public final TextView rangeText;
    public final AppUser user;

    public AgeRangeChangeListener(HangoutSpotFragment fragment, TextView rangeText, AppUser user) {
        this.rangeText = rangeText;
        this.user = user;
    }

    @Override
    public void onRangeChanged(RangeSeekBar rangeSeekBar, float leftValue, float rightValue, boolean isFromUser) {
        // The int casts truncate toward zero, so a left value of 18.7 shows and is stored as 18.
        // Locale.US keeps the digits ASCII whatever the device locale.
        rangeText.setText(String.format(Locale.US,"%d - %d", (int) leftValue, (int) rightValue));
        user.setPrefMinAge((int) leftValue);
        user.setPrefMaxAge((int) rightValue);
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {

    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {

    }
}

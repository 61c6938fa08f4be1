/*
 * Keeps an age label and the user's preferred age bounds in step with a range seek bar: each range
 * change rewrites both, and touch start and stop do nothing.
 */
package app.home.nearby.location;

import android.widget.TextView;

import app.model2.AppUser;
import app.modules.rangebar.RangeChangeListener;

import com.brametix.app.modules.rangeBarView.RangeSeekBar;

import java.util.Locale;

public class AgeRangeListener implements RangeChangeListener {

    public final TextView ageText;
    public final AppUser user;

    public AgeRangeListener (final NearbyFragment fragment, final TextView ageText, final AppUser currentUser) {
        this.ageText = ageText;
        this.user = currentUser;
    }

    @Override
    public void onRangeChanged(RangeSeekBar rangeSeekBar, float minimumValue, float maxValue, boolean isFromUser) {
        // The float thumb values are cut to ints, so a range of 18.7 to 35.2 shows as "18 - 35"
        // and stores 18 and 35.
        ageText.setText(String.format(Locale.US, "%d - %d", (int) minimumValue, (int) maxValue));
        user.setPrefMinAge((int) minimumValue);
        user.setPrefMaxAge((int) maxValue);
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar rangeSeekBar, boolean isFromUser) {

    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar rangeSeekBar, boolean isFromUser) {

    }

}

/*
 * Mirrors a seek bar's minimum thumb into a distance label and into the user's distance filter.
 * The maximum thumb is never read, and touch start and stop do nothing.
 */
package app.home.nearby.location;

import android.widget.TextView;

import app.model2.AppUser;
import app.modules.rangebar.RangeChangeListener;
import common.util.AdUtils;

import com.brametix.app.R;
import com.brametix.app.modules.rangeBarView.RangeSeekBar;

import java.util.Locale;

public class DistanceRangeListener implements RangeChangeListener {

    public final TextView distanceText;
    public final AppUser user;

    public DistanceRangeListener ( final NearbyFragment nFrag, final TextView filterDialog, final AppUser currentUser) {
        this.distanceText = filterDialog;
        this.user = currentUser;
    }

    @Override
    public void onRangeChanged(RangeSeekBar rangeSeekBar, float minimumValue, float maxValue, boolean isFromUser) {
        // The label pattern comes from a string resource and is filled with the minimum cut to an
        // int, so 24.9 shows and stores 24; Locale.US fixes how the digits are formatted.
        distanceText.setText(String.format(Locale.US, AdUtils.getString(R.string.distance_range_filter), (int) minimumValue));
        user.setDistanceFilter((int) minimumValue);
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar rangeSeekBar, boolean isFromUser) {

    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar rangeSeekBar, boolean isFromUser) {

    }

}

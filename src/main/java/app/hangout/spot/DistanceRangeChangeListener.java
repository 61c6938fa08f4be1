package app.hangout.spot;

import android.widget.TextView;

import app.model2.AppUser;
import app.modules.rangebar.RangeChangeListener;
import common.util.AdUtils;

import com.brametix.app.R;
import com.brametix.app.modules.rangeBarView.RangeSeekBar;

import java.util.Locale;

/**
 * The distance bar of the hangout-spot filter: shows the distance and sets it on the user in memory;
 * the confirm button saves it.
 */
public class DistanceRangeChangeListener implements RangeChangeListener {
    public final TextView distanceText;
    public final AppUser user;

    public DistanceRangeChangeListener(HangoutSpotFragment fragment, TextView distanceText, AppUser user) {
        this.distanceText = distanceText;
        this.user = user;
    }

    @Override
    public void onRangeChanged(RangeSeekBar rangeSeekBar, float leftValue, float rightValue, boolean isFromUser) {
        distanceText.setText(String.format(Locale.US, AdUtils.getString(R.string.distance_range_filter), (int) leftValue));
        user.setDistanceFilter((int) leftValue);
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {

    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {

    }
}

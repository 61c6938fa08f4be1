/*
 * Mirrors a distance slider into a label and into the user's distance filter as the slider moves.
 * Only the left thumb value is used, and the right thumb value is ignored. Touch start and stop do
 * nothing, and nothing is saved here.
 */
package app.crush.listeners;

import android.widget.TextView;

import app.model2.AppUser;
import app.modules.rangebar.RangeChangeListener;

import com.brametix.app.R;
import com.brametix.app.modules.rangeBarView.RangeSeekBar;

import java.util.Locale;

public class DistanceRangeListener implements RangeChangeListener {

  private final TextView valueView;
  private final AppUser user;

  public DistanceRangeListener(ChatFragment fragment, TextView valueView, AppUser user) {
    this.valueView = valueView;
    this.user = user;
  }


  @Override
  public void onRangeChanged(RangeSeekBar seekBar, float leftThumbIndex, float rightThumbIndex,
                boolean isLeftPinIndex) {

    // The localized format string receives one int argument. The cast truncates, so 49.7 is both
    // shown and stored as 49.
    valueView.setText(String.format(Locale.US, common.util.AdUtils.getString(R.string.distance_range_filter),
        (int) leftThumbIndex));
    user.setDistanceFilter((int) leftThumbIndex);

  }

  @Override
  public void onStartTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeftPinIndex) {

  }

  @Override
  public void onStopTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeftPinIndex) {

  }
}

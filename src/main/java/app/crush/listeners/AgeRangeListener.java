/*
 * Mirrors an age range slider into a label and into the user's preferred minimum and maximum age
 * each time a thumb moves. Touch start and stop do nothing, so the user object tracks the latest
 * values while the thumbs are dragged. Nothing here saves the user.
 */
package app.crush.listeners;

import android.widget.TextView;

import app.model2.AppUser;
import app.modules.rangebar.RangeChangeListener;

import com.brametix.app.modules.rangeBarView.RangeSeekBar;

import java.util.Locale;

public class AgeRangeListener implements RangeChangeListener {

  private final TextView valueView;
  private final AppUser user;

  public AgeRangeListener(ChatFragment fragment, TextView valueView, AppUser user) {
    this.valueView = valueView;
    this.user = user;
  }

  @Override
  public void onRangeChanged(
      final RangeSeekBar seekBar,
      final float leftThumbIndex,
      final float rightThumbIndex,
      final boolean isLeftPinIndex) {

    // The thumb values are floats and the int cast truncates them. For example, 24.9 and 35.2
    // display as "24 - 35" and store 24 and 35. Locale.US keeps the digits in ASCII form.
    valueView.setText(
        String.format(Locale.US, "%d - %d", (int) leftThumbIndex, (int) rightThumbIndex));
    user.setPrefMinAge((int) leftThumbIndex);
    user.setPrefMaxAge((int) rightThumbIndex);
  }

  @Override
  public void onStartTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeftPinIndex) {

  }

  @Override
  public void onStopTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeftPinIndex) {

  }
}

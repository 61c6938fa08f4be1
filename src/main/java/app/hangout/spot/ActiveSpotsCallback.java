/*
 * Fills the hangout spot fragment's list from a Parse query result. A non-empty result replaces
 * the spot list, refreshes spotAdapter and shows the active-spots status. A null or empty result
 * keeps the previous list and shows the no-spots status instead. In every case the status text is
 * made visible and the progress bar hidden.
 */
package app.hangout.spot;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brametix.app.R;
import com.parse.FindCallback;
import com.parse.ParseException;

import app.model2.HangoutSpot;

import java.util.List;

public final class ActiveSpotsCallback implements FindCallback<HangoutSpot> {
  
  private final HangoutSpotFragment fragment;
  private final TextView statusText;
  private final Activity activity;
  private final ProgressBar progressBar;

  public ActiveSpotsCallback(
      HangoutSpotFragment fragment,
      TextView statusText,
      Activity activity,
      ProgressBar progressBar)
  {
    this.fragment = fragment;
    this.statusText = statusText;
    this.activity = activity;
    this.progressBar = progressBar;
  }

  @Override
  public final void done(List<HangoutSpot> objects, ParseException e) {
    // The exception is not inspected, so only a null or empty list selects the no-spots text.
    if (objects != null && objects.size() > 0) {
      // Clearing before adding keeps the list equal to the latest result, so repeated queries do
      // not duplicate spots.
      fragment.spots.clear();
      fragment.spots.addAll(objects);
      fragment.spotAdapter.notifyDataSetChanged();
      statusText.setText(activity.getString(R.string.active_hangout_spot));
    } else {
      statusText.setText(activity.getString(R.string.no_active_hangout_spot));
    }
    statusText.setVisibility(View.VISIBLE);
    progressBar.setVisibility(View.GONE);
  }
}

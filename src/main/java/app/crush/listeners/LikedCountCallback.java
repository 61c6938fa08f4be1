/*
 * Sets the home navigation bar icons from a count of likes. A positive count with no error shows
 * the liked-you indicator. A zero count or any error passes 0 for that icon instead. Both branches
 * keep the filter icon and the "ENCOUNTERS" tag.
 */
package app.crush.listeners;

import com.brametix.app.R;
import com.brametix.app.home.HomeActivity;
import com.parse.CountCallback;
import com.parse.ParseException;

public final class LikedCountCallback implements CountCallback {

  private final ChatFragment fragment;

  public LikedCountCallback(ChatFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void done(int count, ParseException e) {
    if (e == null && count > 0) {
      // isAdded guards against the count arriving after the fragment is detached, when getActivity
      // would return null. The cast also requires the host to be a HomeActivity.
      if (fragment.isAdded()) {
        ((HomeActivity) fragment.getActivity()).setNavigationBarIcons(
            R.drawable.ic_navigation_bar_liked_you_indicator,
            R.drawable.ic_navigation_bar_filter, "ENCOUNTERS");
      }
    } else {
      if (fragment.isAdded()) {
        ((HomeActivity) fragment.getActivity()).setNavigationBarIcons(0,
            R.drawable.ic_navigation_bar_filter, "ENCOUNTERS");
      }
    }
  }
}

/*
 * On confirm, this cancels the fragment's loading dialog if it is showing and starts a background
 * save and fetch of the user. It then replaces the frame layout's content with a fresh
 * HangoutSpotFragment. The host activity must be a HomeActivity for the cast to succeed.
 */
package app.hangout.spot;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.model2.AppUser;

import com.brametix.app.R;
import com.brametix.app.home.HomeActivity;

public final class ConfirmClickListener implements View.OnClickListener {

  private final HangoutSpotFragment fragment;
  private final AppUser user;
  private final Activity activity;

  public ConfirmClickListener(
      HangoutSpotFragment fragment,
      AppUser user,
      Activity activity)
  {
    this.fragment = fragment;
    this.user = user;
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View v) {
    if (fragment.loadingDialog.isShowing()) {
      fragment.loadingDialog.cancel();
    }

    // Both the save and the fetch run without callbacks, so the new fragment may be created before
    // either finishes.
    user.saveInBackground();
    user.fetchIfNeededInBackground();
    FragmentManager fragmentManager =
        ((HomeActivity) activity).getSupportFragmentManager();
    FragmentTransaction fragmentTransaction =
        fragmentManager.beginTransaction();
    // replace removes whatever fragment is in that container, including the one that owns this
    // listener.
    fragmentTransaction.replace(R.id.frame_layout,
        new HangoutSpotFragment());
    fragmentTransaction.commit();
  }
}

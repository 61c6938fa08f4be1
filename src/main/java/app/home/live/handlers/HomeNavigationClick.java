/*
 * Click handler that leaves the current live broadcast screen. It cancels the location dialog if
 * it is showing, starts a background save and fetch of the user, then replaces the home activity's
 * frame content with a new LiveBroadcastFragment.
 */
package app.home.live.handlers;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.brametix.app.R;
import com.brametix.app.home.HomeActivity;
import com.parse.ParseObject;

import app.model2.AppUser;

public final class HomeNavigationClick implements View.OnClickListener {
    public final LiveBroadcastFragment host;
    public final AppUser user;
    public final Activity activity;

    public HomeNavigationClick(LiveBroadcastFragment host, AppUser user, Activity activity) {
        this.host = host;
        this.user = user;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LiveBroadcastFragment f = host;
        if (f.locationHelper.isShowing()) {
            f.locationHelper.cancel();
        }
        // The save and the fetch both start asynchronously and are not awaited, so the fragment
        // swap below can happen before either one finishes.
        user.saveInBackground();
        user.fetchIfNeededInBackground();
        // The cast requires the Activity passed to the constructor to be a HomeActivity.
        HomeActivity activity2 = ((HomeActivity) activity);
        FragmentManager fM = activity2.getSupportFragmentManager();
        // Swap the frame content for a fresh live fragment
        FragmentTransaction fT = fM.beginTransaction();
        fT.replace(R.id.frame_layout, new LiveBroadcastFragment());
        fT.commit();
    }
}

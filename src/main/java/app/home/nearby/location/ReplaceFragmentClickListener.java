/*
 * Click handler that applies the filter choices. It closes the dialog if it is showing and saves
 * the profile edited by GenderListener and PrefStatusListener in the background. It then replaces
 * the frame_layout content with a new NearbyFragment instance.
 */
package app.home.nearby.location;

import android.app.Activity;
import android.view.View;

import com.brametix.app.R;
import com.brametix.app.home.HomeActivity;

import app.model2.AppUser;

public final class   ReplaceFragmentClickListener implements View.OnClickListener {
    public final NearbyFragment fragment;
    public final AppUser profile;
    public final Activity activity;

    public ReplaceFragmentClickListener(final NearbyFragment fragment, final AppUser profile, final Activity activity) {
        this.fragment = fragment;
        this.profile = profile;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        if (fragment.listAdapter.isShowing()) {
            fragment.listAdapter.cancel();
        }
        // Both Parse calls run in the background and are not awaited, so the new fragment can
        // start before the save completes.
        profile.saveInBackground();
        profile.fetchIfNeededInBackground();
        // The activity must be a HomeActivity; any other Activity makes this cast throw
        // ClassCastException.
        final androidx.fragment.app.FragmentManager fragmentManager = ((HomeActivity) activity).getSupportFragmentManager();
        final androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.frame_layout, new NearbyFragment());
        ft.commit();
    }
}

/*
 * Finishes a pending profile fetch started from the home screen. On success it acts on
 * home.pendingAction and dismisses the loading indicator. On failure it dismisses the loading
 * indicator and shows the error. Both paths then clear pendingProfile and pendingAction.
 */
package app.home.listeners;

import android.view.View;

import app.chat.actions.ActivityNavigator;
import app.chat.actions.AppUtils;
import app.connections.ui.ConnectionsFragment;
import app.model2.AppUser;

import com.brametix.app.R;
import com.brametix.app.home.HomeActivity;
import com.parse.GetCallback;
import com.parse.ParseException;

public final class ProfileFetchCallback implements GetCallback<AppUser> {

    public final HomeActivity home;

    public ProfileFetchCallback(HomeActivity home) {
        this.home = home;
    }

    @Override
    public final void done(AppUser user, ParseException e) {
        if (e == null) {
            // pendingAction must not be null, because a String switch throws on null; for example
            // "MESSAGES" shows the fetched profile in place, and any unlisted action opens it with
            // the current tab.
            switch (home.pendingAction) {
                case "HANGOUT":
                    home.currentFragment = new ConnectionsFragment();
                    // HANGOUT switches to the messages bottom-bar item and shows the badge instead
                    // of opening the profile.
                    home.bottomNav.setSelectedItemId(R.id.navigation_mess);
                    home.badgeView.setVisibility(View.VISIBLE);
                    break;
                case "HANGOUT_SPOT":
                case "MESSAGES":
                case "HANGOUT_SPOT_MASS":
                    AppUtils.showProfile(home, user);
                    break;
                default:
                    home.getCurrentTab();
                    ActivityNavigator.openProfile(home, user, false, home.getCurrentTab());
                    break;
            }
            AppUtils.dismissLoading(home);
        } else {
            AppUtils.dismissLoading(home);
            AppUtils.showError(home, e);
        }
        home.pendingProfile = null;
        home.pendingAction = null;
    }
}

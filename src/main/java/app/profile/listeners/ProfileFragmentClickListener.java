/*
 * Opens the profile screen for the fragment's profile when the view is clicked.
 * loadInterstitialAd() is evaluated before the navigation call, and its result is passed on as the
 * last argument.
 */
package app.profile.listeners;

import android.view.View;

import app.chat.actions.ActivityNavigator;

public final class ProfileFragmentClickListener implements View.OnClickListener {
    public final MyProfileFragment fragment;

    @Override
    public final void onClick(View v) {
        MyProfileFragment profileFragment = this.fragment;
        ActivityNavigator.navigateToProfile(profileFragment.getActivity(), profileFragment.profile, true, profileFragment.loadInterstitialAd());
    }

    public ProfileFragmentClickListener(MyProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }
}

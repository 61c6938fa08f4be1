/*
 * Tap handler for the name-and-age text in MyProfileFragment. It opens the fragment's own profile
 * and passes the result of loadInterstitialAd as the fourth argument. Because the ad loads
 * asynchronously, that result can be null on the first tap.
 */
package app.profile.listeners;

import android.view.View;

import app.chat.actions.ActivityNavigator;

public final class ProfileNameClickListener implements View.OnClickListener {
    public final MyProfileFragment fragment;

    public ProfileNameClickListener(MyProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MyProfileFragment myProfileFragment = this.fragment;
        ActivityNavigator.openProfile(myProfileFragment.getActivity(), myProfileFragment.profile, true, myProfileFragment.loadInterstitialAd());
    }
}

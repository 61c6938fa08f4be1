/*
 * Tap handler for the subtitle in MyProfileFragment. Like the name handler, it opens the
 * fragment's own profile with whatever loadInterstitialAd returns at tap time, which may still be
 * null.
 */
package app.profile.listeners;

import android.view.View;

import app.chat.actions.ActivityNavigator;

public final class ProfileSubtitleClickListener implements View.OnClickListener {
    public final MyProfileFragment fragment;

    public ProfileSubtitleClickListener(MyProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MyProfileFragment myProfileFragment = this.fragment;
        ActivityNavigator.openProfile(myProfileFragment.getActivity(), myProfileFragment.profile, true, myProfileFragment.loadInterstitialAd());
    }
}

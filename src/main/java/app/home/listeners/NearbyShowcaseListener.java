/*
 * Records that the nearby showcase has been seen by storing true under IS_NEARBY_SHOWCASE_SHOWED
 * in the activity's preferences when the showcase is dismissed.
 */
package app.home.listeners;

import android.view.View;

import com.brametix.app.home.HomeActivity;

import app.ui.showcase.ShowcaseListener;

public final class NearbyShowcaseListener implements ShowcaseListener {

    public final HomeActivity home;

    public NearbyShowcaseListener(HomeActivity home) {
        this.home = home;
    }

    @Override
    public final void onShowcaseDismissed(View showcaseImageView) {
        home.preferences.putBoolean("IS_NEARBY_SHOWCASE_SHOWED", true);
    }
}

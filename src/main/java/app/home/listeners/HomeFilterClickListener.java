/*
 * When a showcase step is dismissed, asks the home activity to run its filter showcase on its own
 * filterView, ignoring which view was dismissed.
 */
package app.home.listeners;

import android.view.View;

import app.ui.showcase.ShowcaseListener;

import com.brametix.app.home.HomeActivity;

public final class HomeFilterClickListener implements ShowcaseListener {
    /**
     * Held for the listener's lifetime; both the method and the view come from this activity.
     */
    public final HomeActivity activity;

    @Override // app.ui.showcase.ShowcaseListener
    public final void onShowcaseDismissed(View view) {
        this.activity.filterShowCase(this.activity.filterView);
    }

    public HomeFilterClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}

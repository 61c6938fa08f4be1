/*
 * Opens the other user's profile from the mutual-attraction screen, through the Host wrapper. Its
 * body is the same as the info-button handler, so both controls show the same profile.
 */
package app.crush.listeners;

import android.view.View;

import app.chat.actions.AppUtils;

import com.brametix.app.home.encounters.MutualAttractionActivity;
import com.brametix.app.home.encounters.MutualAttractionActivity.Host;

public final class MutualAttractionProfileClickListener implements View.OnClickListener {
    public final Host host;

    @Override
    public final void onClick(View view) {
        MutualAttractionActivity mutualAttractionActivity = this.host.activity;
        AppUtils.openProfile(mutualAttractionActivity, mutualAttractionActivity.otherUser);
    }

    public MutualAttractionProfileClickListener(Host host) {
        this.host = host;
    }
}

/*
 * Opens the profile of the other user shown on the hangout screen, reaching that activity through
 * its Host wrapper.
 */
package app.crush.listeners;

import android.view.View;

import app.chat.actions.AppUtils;

import com.brametix.app.home.encounters.HangoutAttractionActivity.Host;

public final class HangoutInfoClickListener implements View.OnClickListener {
    public final Host host;

    @Override
    public final void onClick(View view) {
        AppUtils.openProfile(this.host.activity, this.host.activity.otherUser);
    }

    public HangoutInfoClickListener(Host host) {
        this.host = host;
    }
}

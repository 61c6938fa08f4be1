/*
 * Sends a greeting from the current user to the other user shown on the mutual-attraction screen.
 */
package app.crush.listeners;

import android.view.View;

import app.chat.actions.ActivityNavigator;

import com.brametix.app.R;
import com.brametix.app.home.encounters.MutualAttractionActivity;
import com.brametix.app.home.encounters.MutualAttractionActivity.Host;

public final class MutualSayHelloClickListener implements View.OnClickListener {
    public final Host host;

    @Override
    public final void onClick(View view) {
        MutualAttractionActivity mutualAttractionActivity = this.host.activity;
        // It passes the activity's smile button, both users and the localized say-hello text,
        // which is read from resources each time the control is clicked.
        ActivityNavigator.sendSayHello(this.host.activity, mutualAttractionActivity.sendSmileButton, this.host.activity.currentUser, this.host.activity.otherUser, this.host.activity.getString(R.string.say_hello_message));
    }

    public MutualSayHelloClickListener(Host host) {
        this.host = host;
    }
}

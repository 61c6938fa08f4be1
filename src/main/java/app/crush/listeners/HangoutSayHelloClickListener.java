/*
 * Sends a greeting from the current user to the other user shown on the hangout screen, using the
 * localized say-hello message.
 */
package app.crush.listeners;

import android.view.View;

import app.chat.actions.ActivityNavigator;

import com.brametix.app.R;
import com.brametix.app.home.encounters.HangoutAttractionActivity;
import com.brametix.app.home.encounters.HangoutAttractionActivity.Host;

public final class HangoutSayHelloClickListener implements View.OnClickListener {
    public final Host host;

    @Override
    public final void onClick(View view) {
        HangoutAttractionActivity hangoutAttractionActivity = this.host.activity;
        // It passes the activity's smile button along with both users and the message text, which
        // is read from string resources each time the control is clicked.
        ActivityNavigator.sendSayHello(this.host.activity, hangoutAttractionActivity.sendSmileButton, this.host.activity.currentUser, this.host.activity.otherUser, this.host.activity.getString(R.string.say_hello_message));
    }

    public HangoutSayHelloClickListener(Host host) {
        this.host = host;
    }
}

/*
 * On click, sends the localized say-hello text as a text message, passing false and an empty
 * string as the first two arguments to sendTextMessage.
 */
package app.connections.ui;

import android.view.View;

import com.brametix.app.R;
import com.brametix.app.home.connections.ChatActivity;

public final class SayHelloClickListener implements View.OnClickListener {
    public final ChatActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.sendTextMessage(false, "", this.activity.getString(R.string.say_hello_message));
    }

    public SayHelloClickListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }
}

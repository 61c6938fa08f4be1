/*
 * Click handler that tells the chat screen behind the adapter's host to send a message built from
 * the stored text, with true as the first argument and an empty third argument; the host must be a
 * ChatActivity or the cast throws.
 */
package app.ui.widgets;

import android.view.View;

import app.user.data.OptionalText;

import com.brametix.app.home.connections.ChatActivity;

public final class ConnectionInviteListener implements View.OnClickListener {
    public final ChatMessagesAdapter owner;
    public final OptionalText user;

    public ConnectionInviteListener(ChatMessagesAdapter owner, OptionalText user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {

        ChatMessagesAdapter chatMessagesAdapter = this.owner;
        OptionalText textPair = this.user;


        ((ChatActivity) chatMessagesAdapter.host).sendMessage(true, textPair.getTextOrNull(), "");

    }
}

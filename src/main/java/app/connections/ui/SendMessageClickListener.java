/*
 * Send-button handler that passes the typed text to ChatActivity.sendMessage, always with false
 * and an empty string as the first two arguments.
 */
package app.connections.ui;

import android.view.View;

import com.brametix.app.home.connections.ChatActivity;

public final class SendMessageClickListener implements View.OnClickListener {

    public final ChatActivity activity;

    public SendMessageClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        ChatActivity ctx = activity;

        // A null or empty input still calls sendMessage, with an empty string as the text.
        if (ctx.messageInput.getText() != null &&
                ctx.messageInput.getText().length() > 0) {

            ctx.sendMessage(
                    false,
                    "",
                    ctx.messageInput.getText().toString()
            );

        } else {

            ctx.sendMessage(
                    false,
                    "",
                    ""
            );
        }
    }
}

/*
 * Hides the chat's multimedia panel and restores the multimedia icon whenever the watched view
 * gains focus; losing focus changes nothing.
 */
package app.connections.ui;

import android.view.View;

import com.brametix.app.R;
import com.brametix.app.home.connections.ChatActivity;

public final class ChatFocusListener implements View.OnFocusChangeListener {
    public final ChatActivity activity;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ChatActivity chatActivity = this.activity;
        chatActivity.getClass();
        if (hasFocus) {
            // 8 is View.GONE, so the panel takes up no layout space while the user is typing.
            chatActivity.multimediaPanel.setVisibility(8);
            chatActivity.multimediaButton.setImageResource(R.drawable.ic_chat_control_action_multimedia);
        }

    }

    public ChatFocusListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }
}

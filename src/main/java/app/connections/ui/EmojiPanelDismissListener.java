/*
 * Any emoji click hides the chat's multimedia panel and puts the multimedia icon back, the same
 * reset the focus listener performs. The clicked emoji itself is not used.
 */
package app.connections.ui;

import com.brametix.app.R;
import com.brametix.app.home.connections.ChatActivity;
import com.vanniktech.emoji.EmojiImageView;

public final class EmojiPanelDismissListener implements com.vanniktech.emoji.listeners.OnEmojiClickListener {
    public final ChatActivity activity;

    @Override
    public final void onEmojiClick(EmojiImageView emojiImageView, com.vanniktech.emoji.emoji.Emoji emoji) {
        ChatActivity chatActivity = this.activity;
        chatActivity.multimediaPanel.setVisibility(8);
        chatActivity.multimediaButton.setImageResource(R.drawable.ic_chat_control_action_multimedia);
    }

    public EmojiPanelDismissListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }
}

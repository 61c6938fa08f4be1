/*
 * Closes the chat screen's attachment menu, hides the attachment layout and restores the
 * multimedia icon.
 */
package app.connections.ui;

import android.view.View;

import com.brametix.app.R;
import com.brametix.app.home.connections.ChatActivity;

public final class ChatAttachmentClickListener implements View.OnClickListener {
    public final ChatActivity chatActivity;

    public ChatAttachmentClickListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public final void onClick(View view) {
        // This check makes the handler close-only: a click while the menu is hidden does nothing
        // and never opens it.
        if (this.chatActivity.attachmentMenu.isShowing()) {
            this.chatActivity.attachmentMenu.dismiss();
            this.chatActivity.attachmentLayout.setVisibility(View.GONE);
            this.chatActivity.attachmentIcon.setImageResource(R.drawable.ic_chat_control_action_multimedia);
        }
    }
}

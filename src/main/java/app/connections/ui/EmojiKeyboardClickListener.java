/*
 * Click handler for the chat screen's emoji control. It hides the emoji panel and resets the
 * action button to its multimedia icon. It then shows the emoji popup if it is hidden, or
 * dismisses it if it is showing.
 */
package app.connections.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.brametix.app.R;
import com.brametix.app.home.connections.ChatActivity;

public final class EmojiKeyboardClickListener implements View.OnClickListener {

    public final ChatActivity activity;

    public EmojiKeyboardClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ChatActivity chatActivity = this.activity;
        // The panel is hidden on every click, whichever way the popup then changes.
        chatActivity.emojiPanel.setVisibility(View.GONE);
        chatActivity.actionButton.setImageResource(R.drawable.ic_chat_control_action_multimedia);
        com.vanniktech.emoji.EmojiPopup popup = chatActivity.emojiPopup;
        // Popup hidden: focus the input and bring up the soft keyboard; otherwise close the popup
        if (!popup.isShowing()) {
            popup.toggle();
        } else {
            popup.dismiss();
        }
    }
}

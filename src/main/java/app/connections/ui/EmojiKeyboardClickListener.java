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
        chatActivity.emojiPanel.setVisibility(View.GONE);
        chatActivity.actionButton.setImageResource(R.drawable.ic_chat_control_action_multimedia);
        c.n.a.e_2 popup = chatActivity.emojiPopup;
        // Popup hidden: focus the input and bring up the soft keyboard; otherwise close the popup
        if (!popup.f.isShowing()) {
            if (c.n.a.o.l(popup.b, popup.g) && popup.p == -1) {
                popup.p = popup.g.getImeOptions();
            }
            popup.g.setFocusableInTouchMode(true);
            popup.g.requestFocus();
            popup.h = true;
            InputMethodManager inputMethodManager =
                    (InputMethodManager) popup.b.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (c.n.a.o.l(popup.b, popup.g)) {
                EditText editText = popup.g;
                editText.setImeOptions(editText.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
                if (inputMethodManager != null) {
                    inputMethodManager.restartInput(popup.g);
                }
            }
            if (inputMethodManager != null) {
                c.n.a.h_2 receiver = popup.q;
                receiver.e = popup;
                inputMethodManager.showSoftInput(popup.g, 0, receiver);
            }
        } else {
            popup.a();
        }
    }
}

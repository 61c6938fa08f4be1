/*
 * Keeps a send button enabled only while the watched text is non-empty, checking the length on
 * each of the three edit callbacks.
 */
package app.chat.actions;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageButton;

public class InputEnableTextWatcher implements TextWatcher {

    private final ImageButton button;

    public InputEnableTextWatcher(ImageButton button) {
        this.button = button;
    }

    /**
     * afterTextChanged is called last for each edit, so its check on the final text sets the state
     * that remains.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // At the end
        if (s.length() >= 1) {
            button.setEnabled(true);
        } else {
            button.setEnabled(false);
        }
    }

    /**
     * Here s still holds the text from before the edit, so the state set here only lasts until the
     * later callbacks run.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Before the change
        if (s.length() >= 1) {
            button.setEnabled(true);
        } else {
            button.setEnabled(false);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // During the change
        if (s.length() >= 1) {
            button.setEnabled(true);
        } else {
            button.setEnabled(false);
        }
    }
}

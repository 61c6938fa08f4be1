/*
 * Moves focus to a stored EditText when a delete key event reaches the watched view.
 */
package app.chat.actions;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

public final class BackspaceFocusListener implements View.OnKeyListener {
    public final EditText editText;

    public BackspaceFocusListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_DEL) {
            this.editText.requestFocus();
        }
        // Returning false leaves the key event unconsumed, so normal delete handling still runs.
        return false;
    }
}

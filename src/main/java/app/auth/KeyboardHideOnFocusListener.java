/*
 * Hides the soft keyboard for a view's window when that view loses focus. HIDE_NOT_ALWAYS leaves
 * the keyboard up if it was shown with SHOW_FORCED, and a missing input method service skips the
 * call.
 */
package app.auth;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardHideOnFocusListener implements android.view.View.OnFocusChangeListener {
    public final Context context;

    public KeyboardHideOnFocusListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onFocusChange(android.view.View v, boolean hasFocus) {
        if (!hasFocus) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}

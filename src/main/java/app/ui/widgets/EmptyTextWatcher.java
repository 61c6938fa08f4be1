/*
 * A TextWatcher whose three callbacks do nothing, so a subclass can override only the callback it
 * needs.
 */
package app.ui.widgets;

import android.text.Editable;
import android.text.TextWatcher;

//Empty implementation of the TextWatcher interface
public class EmptyTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //VOID
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //VOID
    }

    @Override
    public void afterTextChanged(Editable s) {
        //VOID
    }
}

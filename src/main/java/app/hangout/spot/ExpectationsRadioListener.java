/*
 * Radio-group listener that shows the custom expectation EditText only while the custom button is
 * the checked one. Any other id hides it with GONE, including -1 when the group is cleared. Only
 * customButton's id is read.
 */
package app.hangout.spot;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * The expectations choice of the spot sheet: the custom text field shows only for the custom choice.
 */
public final class ExpectationsRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final HangoutSpotFragment fragment;
    public final RadioButton defaultButton;
    public final EditText customExpectation;
    public final RadioButton customButton;

    public ExpectationsRadioListener(HangoutSpotFragment fragment, RadioButton defaultButton,
                                     EditText customExpectation, RadioButton customButton) {
        this.fragment = fragment;
        this.defaultButton = defaultButton;
        this.customExpectation = customExpectation;
        this.customButton = customButton;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Visibility is what counts later: ExpectationsSaveClickListener saves the typed text only
        // while this field is visible. So after switching back, "default" is stored even if text
        // is still in the field.
        customExpectation.setVisibility(checkedId == customButton.getId() ? View.VISIBLE : View.GONE);
    }
}

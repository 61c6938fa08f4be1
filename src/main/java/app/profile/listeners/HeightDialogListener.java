/*
 * Asks for the user's height in a non-cancelable dialog that holds a single numeric EditText. The
 * field is prefilled with the stored height and passed to HeightClickListener for the OK step.
 */
package app.profile.listeners;

import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.brametix.app.R;
import com.brametix.app.home.profile.EditProfileActivity;

public final class HeightDialogListener implements View.OnClickListener {
    public final EditProfileActivity activity;

    public HeightDialogListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {


        final EditText input = new EditText(activity);
        input.setSingleLine(true);
        input.setMinLines(1);
        // TYPE_CLASS_NUMBER without signed or decimal flags gives a digits-only keyboard; the ems
        // limits size the field for two to three characters, such as 180.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setMaxEms(3);
        input.setMinEms(2);
        input.setImeOptions(EditorInfo.IME_ACTION_DONE);


        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setTitle(activity.getString(R.string.profile_height_title));
        alert.setCancelable(false);
        alert.setView(input);

        // A height of 0 counts as unset, so the field shows the cm hint instead of the text "0"; a
        // stored 175 appears as editable text.
        if (activity.currentUser.getHeight() == 0) {
            input.setHint(R.string.cm_hint);
        } else {
            input.setText(String.valueOf(activity.currentUser.getHeight()));
        }

        // When user clicks "OK"
        alert.setPositiveButton(activity.getString(R.string.ok), new HeightClickListener(activity, input));
        // A null listener on Cancel just dismisses the dialog, and this code leaves currentUser
        // untouched.
        alert.setNegativeButton(activity.getString(R.string.cancel), null);

        alert.create();
        alert.show();
    }
}

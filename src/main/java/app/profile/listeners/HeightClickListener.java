/*
 * Parses the typed height as a whole number and stores it as "profile_body_height" when the dialog
 * button is clicked, then queues a save and refreshes the edit screen.
 */
package app.profile.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import com.brametix.app.home.profile.EditProfileActivity;

public final class HeightClickListener implements DialogInterface.OnClickListener {

    public final EditProfileActivity activity;
    public final EditText editText;

    public HeightClickListener(
            final EditProfileActivity activity,
            final EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public final void onClick(
            final DialogInterface dialog,
            final int which) {

        String text = this.editText.getText().toString().trim();
        // At least two characters are needed after trimming: "175" stores 175, while "9" is
        // ignored.
        if (!text.isEmpty() && text.length() >= 2) {
            // Text that is no int, such as "1m" or more digits than an int holds, is ignored.
            final int height;
            try {
                height = Integer.valueOf(text).intValue();
            } catch (NumberFormatException e) {
                return;
            }
            // The value is stored as a number, not as the typed text.
            this.activity.user.put("profile_body_height", height);
            this.activity.user.saveEventually();
            this.activity.updateViews();
        }
    }
}

/*
 * Stores the text typed into a dialog's field as the user's "aboutMe" value when the dialog button
 * is clicked, then queues a save with saveEventually and refreshes the edit screen.
 */
package app.profile.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import com.brametix.app.home.profile.EditProfileActivity;

public final class AboutMeClickListener implements DialogInterface.OnClickListener {

    public final EditProfileActivity activity;
    public final EditText editText;

    public AboutMeClickListener(
            final EditProfileActivity activity,
            final EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public final void onClick(
            final DialogInterface dialog,
            final int which) {

        // Trimming first means leading and trailing spaces don't count toward the length limit.
        String text = this.editText.getText().toString().trim();
        // Only text of three or more characters after trimming is kept: "  hi  " trims to "hi" and
        // is dropped with no feedback.
        if (!text.isEmpty() && text.length() > 2) {
            this.activity.user.put("aboutMe", text);
            this.activity.user.saveEventually();
            this.activity.updateViews();
        }
    }
}

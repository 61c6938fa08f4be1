/*
 * Opens a dialog for editing the about-me text of the EditProfileActivity's current user. The
 * EditText is created here and handed to AboutMeClickListener for the OK button, so that listener
 * works on this same view. Cancel has a null listener and only closes the dialog. Because
 * setCancelable(false) is set, the back key and outside taps cannot close it, so those two buttons
 * are the only ways out.
 */
package app.profile.listeners;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.brametix.app.R;
import com.brametix.app.home.profile.EditProfileActivity;

public final class AboutMeEditListener implements View.OnClickListener {
    public final EditProfileActivity activity;

    public AboutMeEditListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditProfileActivity editProfileActivity = this.activity;
        // Turning single-line off and setting a minimum of three lines gives a box at least three
        // lines tall that wraps text and accepts new lines.
        EditText editText = new EditText(editProfileActivity);
        editText.setSingleLine(false);
        editText.setMinLines(3);
        editText.setImeOptions(6);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(editProfileActivity);
        String title = editProfileActivity.getString(R.string.about_me);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setView(editText);
        // Saved text that is not empty is loaded for editing. An empty value leaves the box blank
        // and shows the tell-us-more hint instead.
        if (!editProfileActivity.currentUser.getAboutMe().isEmpty()) {
            editText.setText(editProfileActivity.currentUser.getAboutMe());
        } else {
            editText.setHint(editProfileActivity.getString(R.string.tell_us_more));
        }
        alertDialogBuilder.setPositiveButton(editProfileActivity.getString(R.string.ok), new AboutMeClickListener(editProfileActivity, editText));
        alertDialogBuilder.setNegativeButton(editProfileActivity.getString(R.string.cancel), null);
        alertDialogBuilder.create();
        alertDialogBuilder.show();
    }
}

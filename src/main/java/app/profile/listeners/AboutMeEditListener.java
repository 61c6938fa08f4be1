package app.profile.listeners;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertController;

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
        EditText editText = new EditText(editProfileActivity);
        // Multi-line field at least three lines tall. 6 is EditorInfo.IME_ACTION_DONE.
        editText.setSingleLine(false);
        editText.setMinLines(3);
        editText.setImeOptions(6);
        b.b.c.h_2.a_2 alertDialogBuilder = new b.b.c.h_2.a_2(editProfileActivity);
        String title = editProfileActivity.getString(R.string.about_me);
        AlertController.b_2 params = alertDialogBuilder.a;
        params.d = title;
        params.k = false;
        params.o = editText;
        // An empty about-me shows the hint instead of setting empty text.
        if (!editProfileActivity.currentUser.getAboutMe().isEmpty()) {
            editText.setText(editProfileActivity.currentUser.getAboutMe());
        } else {
            editText.setHint(editProfileActivity.getString(R.string.tell_us_more));
        }
        // The OK listener gets the EditText so it can read the typed text. Cancel passes null and
        // only dismisses.
        alertDialogBuilder.c(editProfileActivity.getString(R.string.ok), new AboutMeClickListener(editProfileActivity, editText));
        alertDialogBuilder.b(editProfileActivity.getString(R.string.cancel), null);
        alertDialogBuilder.a();
        alertDialogBuilder.e();
    }
}

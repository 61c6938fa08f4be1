/*
 * Writes the checked kids answer into the profile_kids field of the current user each time the
 * radio selection changes. Each known button id maps to a two-letter code: kids_grown to GU,
 * kids_already to AH, kids_no_never to NN and kids_someday to SY. no_answer stores an empty
 * string, any other id leaves the field as it was, and nothing here saves the user.
 */
package app.profile.listeners;

import android.widget.RadioGroup;

import com.brametix.app.R;
import com.brametix.app.home.profile.EditProfileActivity;

public final class KidsChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final EditProfileActivity activity;

    public KidsChangeListener(EditProfileActivity editProfileActivity) {
        this.activity = editProfileActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        EditProfileActivity editProfileActivity = this.activity;
        if (i == R.id.kids_grown) {
            editProfileActivity.currentUser.put("profile_kids", "GU");
        } else if (i == R.id.kids_already) {
            editProfileActivity.currentUser.put("profile_kids", "AH");
        } else if (i == R.id.kids_no_never) {
            editProfileActivity.currentUser.put("profile_kids", "NN");
        } else if (i == R.id.kids_someday) {
            editProfileActivity.currentUser.put("profile_kids", "SY");
        } else if (i == R.id.no_answer) {
            editProfileActivity.currentUser.put("profile_kids", "");
        }
    }
}

/*
 * Writes the checked living answer into the profile_living field of the current user whenever the
 * radio selection changes. The mapping is living_myself to MS, living_student to SD,
 * living_parents to PR, living_partner to PN and living_room to RM. These are the same codes
 * LivingSituationDialogListener reads back to preselect a button. The change stays in memory on
 * currentUser, because nothing here saves it.
 */
package app.profile.listeners;

import android.widget.RadioGroup;

import com.brametix.app.R;
import com.brametix.app.home.profile.EditProfileActivity;

public final class LivingChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final EditProfileActivity activity;

    public LivingChangeListener(EditProfileActivity editProfileActivity) {
        this.activity = editProfileActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        EditProfileActivity editProfileActivity = this.activity;
        if (i == R.id.living_myself) {
            editProfileActivity.currentUser.put("profile_living", "MS");
        } else if (i == R.id.living_student) {
            editProfileActivity.currentUser.put("profile_living", "SD");
        } else if (i == R.id.living_parents) {
            editProfileActivity.currentUser.put("profile_living", "PR");
        } else if (i == R.id.living_partner) {
            editProfileActivity.currentUser.put("profile_living", "PN");
        } else if (i == R.id.living_room) {
            editProfileActivity.currentUser.put("profile_living", "RM");
        } else if (i == R.id.no_answer) {
            editProfileActivity.currentUser.put("profile_living", "");
        }
    }
}

/*
 * Records the user's answer from a four-option radio group by storing a two-letter code under
 * "profile_honestly_want" on the activity's current user. put() only changes the user object in
 * memory, so the answer reaches the server only when that object is saved later, for example by
 * the save dialog listener.
 */
package app.profile.listeners;

import android.widget.RadioGroup;

import com.brametix.app.R;
import com.brametix.app.home.profile.EditProfileActivity;

public final class ProfileHonestyListener implements RadioGroup.OnCheckedChangeListener {
    public final EditProfileActivity activity;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        EditProfileActivity editProfileActivity = this.activity;
        editProfileActivity.getClass();
        // Each of the four radio ids maps to its own code. A checked id matching none of them
        // leaves the stored value unchanged.
        if (checkedId == R.id.what_just_chat) {
            editProfileActivity.currentUser.put("profile_honestly_want", "JC");
        } else if (checkedId == R.id.what_casual) {
            editProfileActivity.currentUser.put("profile_honestly_want", "SC");
        } else if (checkedId == R.id.what_serious) {
            editProfileActivity.currentUser.put("profile_honestly_want", "SS");
        } else if (checkedId == R.id.what_lets_see) {
            editProfileActivity.currentUser.put("profile_honestly_want", "WH");
        }
    }

    public ProfileHonestyListener(EditProfileActivity editProfileActivity) {
        this.activity = editProfileActivity;
    }
}

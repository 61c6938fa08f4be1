/*
 * Writes the checked sexuality answer into the profile_sexuality field of the current user on each
 * radio change. The mapping is bisexual to BS, lesbian to LB, ask_me to AM and straight to ST.
 * no_answer stores an empty string, and other ids leave the field unchanged. The value stays in
 * memory until something saves currentUser.
 */
package app.profile.listeners;

import android.widget.RadioGroup;

import com.brametix.app.R;
import com.brametix.app.home.profile.EditProfileActivity;

public final class SexualityChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final EditProfileActivity activity;

    public SexualityChangeListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        EditProfileActivity editProfileActivity = this.activity;
        if (i == R.id.bisexual) {
            editProfileActivity.currentUser.put("profile_sexuality", "BS");
        } else if (i == R.id.lesbian) {
            editProfileActivity.currentUser.put("profile_sexuality", "LB");
        } else if (i == R.id.ask_me) {
            editProfileActivity.currentUser.put("profile_sexuality", "AM");
        } else if (i == R.id.straight) {
            editProfileActivity.currentUser.put("profile_sexuality", "ST");
        } else if (i == R.id.no_answer) {
            editProfileActivity.currentUser.put("profile_sexuality", "");
        }
    }
}

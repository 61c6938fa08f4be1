/*
 * Writes the body type picked in a radio group straight into the edited user's "profile_boty_type"
 * field as a two-letter code, without saving it; saving is left to the dialog's OK handler.
 */
package app.profile.listeners;

import android.widget.RadioGroup;

import com.brametix.app.R;
import com.brametix.app.home.profile.EditProfileActivity;

public final class BodyTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final EditProfileActivity activity;

    public BodyTypeCheckedListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int selected) {
        // Each button id maps to one code, so checking body_musc stores "ML"; no_answer stores an
        // empty string, and an id matching none of the branches leaves the field unchanged.
        if (selected == R.id.body_athl) {
            activity.currentUser.put("profile_boty_type", "AT");
        } else if (selected == R.id.body_average) {
            activity.currentUser.put("profile_boty_type", "AV");
        } else if (selected == R.id.body_big) {
            activity.currentUser.put("profile_boty_type", "BB");
        } else if (selected == R.id.body_musc) {
            activity.currentUser.put("profile_boty_type", "ML");
        } else if (selected == R.id.body_slim) {
            activity.currentUser.put("profile_boty_type", "SL");
        } else if (selected == R.id.body_extra) {
            activity.currentUser.put("profile_boty_type", "EP");
        } else if (selected == R.id.no_answer) {
            activity.currentUser.put("profile_boty_type", "");
        }
    }
}

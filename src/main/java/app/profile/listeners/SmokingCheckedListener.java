/*
 * Stores the smoking choice from the radio group into currentUser's "profile_smoking" field as a
 * two-letter code, without saving it.
 */
package app.profile.listeners;

import android.widget.RadioGroup;

import com.brametix.app.R;
import com.brametix.app.home.profile.EditProfileActivity;

public final class SmokingCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final EditProfileActivity activity;

    public SmokingCheckedListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int selected) {
        // For example, smoke_heavy becomes "ES" and smoke_social becomes "SM". no_answer writes an
        // empty string, which the dialog reads back as no answer, and an unmatched id changes
        // nothing.
        if (selected == R.id.smoke_not_like) {
            activity.currentUser.put("profile_smoking", "DL");
        } else if (selected == R.id.smoke_hate) {
            activity.currentUser.put("profile_smoking", "HS");
        } else if (selected == R.id.smoke_occasionally) {
            activity.currentUser.put("profile_smoking", "OC");
        } else if (selected == R.id.smoke_heavy) {
            activity.currentUser.put("profile_smoking", "ES");
        } else if (selected == R.id.smoke_social) {
            activity.currentUser.put("profile_smoking", "SM");
        } else if (selected == R.id.no_answer) {
            activity.currentUser.put("profile_smoking", "");
        }
    }
}

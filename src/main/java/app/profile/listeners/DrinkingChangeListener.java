/*
 * Maps the checked radio button of the drinking group to a short code stored under
 * "profile_drinking" on the user. It changes only the local object and saves nothing itself.
 */
package app.profile.listeners;

import android.widget.RadioGroup;

import com.brametix.app.R;
import com.brametix.app.home.profile.EditProfileActivity;

public final class DrinkingChangeListener implements RadioGroup.OnCheckedChangeListener {

    public final EditProfileActivity activity;

    public DrinkingChangeListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(
            final RadioGroup group,
            final int id) {

        if (id == R.id.drink_do_not) {
            this.activity.user.put("profile_drinking", "DD");
        } else if (id == R.id.drink_drink_lot) {
            this.activity.user.put("profile_drinking", "DT");
        } else if (id == R.id.drink_socially) {
            this.activity.user.put("profile_drinking", "DS");
        } else if (id == R.id.drink_against) {
            this.activity.user.put("profile_drinking", "AD");
        } else if (id == R.id.no_answer) {
            this.activity.user.put("profile_drinking", "");
        }
    }
}

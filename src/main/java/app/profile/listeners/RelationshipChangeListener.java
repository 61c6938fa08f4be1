/*
 * Maps the checked relationship radio button to a code stored as "profile_relationship" on the
 * user. It changes only the local object and saves nothing itself.
 */
package app.profile.listeners;

import android.widget.RadioGroup;

import com.brametix.app.R;
import com.brametix.app.home.profile.EditProfileActivity;

public final class RelationshipChangeListener implements RadioGroup.OnCheckedChangeListener {

    public final EditProfileActivity activity;

    public RelationshipChangeListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(
            final RadioGroup group,
            final int id) {

        if (id == R.id.relation_complicated) {
            this.activity.user.put("profile_relationship", "CP");
        } else if (id == R.id.single) {
            this.activity.user.put("profile_relationship", "SG");
        } else if (id == R.id.taken) {
            this.activity.user.put("profile_relationship", "TK");
        } else if (id == R.id.no_answer) {
            this.activity.user.put("profile_relationship", "");
        }
    }
}

/*
 * Shows a non-cancellable radio-button dialog for the current user's living situation and checks
 * the button that matches the stored code. LivingChangeListener writes each later change into
 * currentUser. OK is the only button and is wired to SaveProfileDialogListener2. The codes read
 * here are the same ones LivingChangeListener writes, so a value chosen earlier comes back checked
 * the next time the dialog opens.
 */
package app.profile.listeners;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.brametix.app.R;

import common.util.AdUtils;
import com.brametix.app.home.profile.EditProfileActivity;

public final class LivingSituationDialogListener implements View.OnClickListener {
    public final EditProfileActivity activity;

    public LivingSituationDialogListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i;
        EditProfileActivity editProfileActivity = this.activity;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(editProfileActivity);
        String title = editProfileActivity.getString(R.string.profile_living);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setCancelable(false);
        View dialogView = AdUtils.inflateDialogView(editProfileActivity, R.layout.include_profile_living, null, alertDialogBuilder);
        RadioGroup radioGroup = dialogView.findViewById(R.id.living_group);
        RadioButton radioButton = dialogView.findViewById(R.id.no_answer);
        RadioButton radioButton2 = dialogView.findViewById(R.id.living_myself);
        RadioButton radioButton3 = dialogView.findViewById(R.id.living_student);
        RadioButton radioButton4 = dialogView.findViewById(R.id.living_parents);
        RadioButton radioButton5 = dialogView.findViewById(R.id.living_partner);
        RadioButton radioButton6 = dialogView.findViewById(R.id.living_room);
        // The hashCode switch narrows the match and equals confirms it. A hash hit with different
        // text, an empty string or any unknown code all give i = -1.
        String living = editProfileActivity.currentUser.getLiving();
        switch (living.hashCode()) {
            case 2470:
                i = living.equals("MS") ? 0 : -1;
                break;
            case 2558:
                i = living.equals("PN") ? 1 : -1;
                break;
            case 2562:
                i = living.equals("PR") ? 2 : -1;
                break;
            case 2619:
                i = living.equals("RM") ? 3 : -1;
                break;
            case 2641:
                i = living.equals("SD") ? 4 : -1;
                break;
            default:
                i = -1;
        }
        // The index maps to buttons as follows: 0 (MS) to living_myself, 1 (PN) to living_partner,
        // 2 (PR) to living_parents, 3 (RM) to living_room and 4 (SD) to living_student. The != 4
        // test catches -1, so an unknown code checks no_answer.
        if (i == 0) {
            radioButton2.setChecked(true);
        } else if (i == 1) {
            radioButton5.setChecked(true);
        } else if (i == 2) {
            radioButton4.setChecked(true);
        } else if (i == 3) {
            radioButton6.setChecked(true);
        } else if (i != 4) {
            radioButton.setChecked(true);
        } else {
            radioButton3.setChecked(true);
        }
        // The listener is attached after the preselection so that setting the first checked button
        // does not write back to currentUser.
        radioGroup.setOnCheckedChangeListener(new LivingChangeListener(editProfileActivity));
        alertDialogBuilder.setPositiveButton(editProfileActivity.getString(R.string.ok), new SaveProfileDialogListener2(editProfileActivity));
        alertDialogBuilder.create();
        alertDialogBuilder.show();
    }
}

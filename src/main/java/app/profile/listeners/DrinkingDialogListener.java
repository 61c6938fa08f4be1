/*
 * Shows a radio-button dialog for the current user's drinking answer and checks the button that
 * matches the stored code. DrinkingChangeListener then records each change the user taps. The
 * dialog cannot be cancelled and has only an OK button. Its ProfileSaveConfirmListener calls
 * saveEventually on currentUser and then refreshProfile on the activity, so leaving the dialog
 * always goes through that save.
 */
package app.profile.listeners;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.brametix.app.R;

import common.util.AdUtils;
import com.brametix.app.home.profile.EditProfileActivity;

public final class DrinkingDialogListener implements View.OnClickListener {
    public final EditProfileActivity activity;

    public DrinkingDialogListener(EditProfileActivity editProfileActivity) {
        this.activity = editProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        EditProfileActivity editProfileActivity = this.activity;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(editProfileActivity);
        String title = editProfileActivity.getString(R.string.profile_drinking);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setCancelable(false);
        View dialogView = AdUtils.inflateDialogView(editProfileActivity, R.layout.include_profile_drinking, null, alertDialogBuilder);
        RadioGroup radioGroup = dialogView.findViewById(R.id.drinking_group);
        RadioButton radioButton = dialogView.findViewById(R.id.no_answer);
        RadioButton radioButton2 = dialogView.findViewById(R.id.drink_against);
        RadioButton radioButton3 = dialogView.findViewById(R.id.drink_do_not);
        RadioButton radioButton4 = dialogView.findViewById(R.id.drink_drink_lot);
        RadioButton radioButton5 = dialogView.findViewById(R.id.drink_socially);
        // Switching on hashCode narrows the match, and equals then confirms the exact code,
        // because different strings can share a hash. A code that matches no case, including an
        // empty string, leaves selection at -1.
        String drinking = editProfileActivity.currentUser.getDrinking();
        int selection = -1;
        switch (drinking.hashCode()) {
            case 2083:
                if (drinking.equals("AD")) {
                    selection = 0;
                    break;
                }
                break;
            case 2176:
                if (drinking.equals("DD")) {
                    selection = 1;
                    break;
                }
                break;
            case 2191:
                if (drinking.equals("DS")) {
                    selection = 2;
                    break;
                }
                break;
            case 2192:
                if (drinking.equals("DT")) {
                    selection = 3;
                    break;
                }
                break;
        }
        // Selections map to buttons as follows: AD to drink_against, DD to drink_do_not, DS to
        // drink_socially and DT to drink_drink_lot. The != 3 test catches -1, so any unknown code
        // checks no_answer, and only 3 reaches the last branch.
        if (selection == 0) {
            radioButton2.setChecked(true);
        } else if (selection == 1) {
            radioButton3.setChecked(true);
        } else if (selection == 2) {
            radioButton5.setChecked(true);
        } else if (selection != 3) {
            radioButton.setChecked(true);
        } else {
            radioButton4.setChecked(true);
        }
        // The change listener is attached only after the first button is checked. Preselecting
        // therefore does not reach DrinkingChangeListener; only the user's own taps do.
        radioGroup.setOnCheckedChangeListener(new DrinkingChangeListener(editProfileActivity));
        alertDialogBuilder.setPositiveButton(editProfileActivity.getString(R.string.ok), new ProfileSaveConfirmListener(editProfileActivity));
        alertDialogBuilder.create();
        alertDialogBuilder.show();
    }
}

/*
 * Shows a non-cancelable dialog for choosing what the user is looking for. It checks the button
 * for the stored code and then attaches ProfileHonestyListener to the group for later changes.
 * WhatIWantSaveListener saves on OK.
 */
package app.profile.listeners;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.brametix.app.R;
import com.brametix.app.home.profile.EditProfileActivity;

import common.util.AdUtils;

public final class WhatIWantDialogListener implements View.OnClickListener {
    public final EditProfileActivity activity;

    public WhatIWantDialogListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder whatIWantDialog = new AlertDialog.Builder(activity);
        whatIWantDialog.setTitle(activity.getString(R.string.profile_what_i_want));
        // Non-cancelable with only an OK button, so the dialog closes through
        // WhatIWantSaveListener, which saves whatever currentUser holds.
        whatIWantDialog.setCancelable(false);

        View dialogWhatIWantView = AdUtils.inflateDialogView(activity, R.layout.include_profile_what_i_want, null,
                whatIWantDialog);
        RadioGroup whatIWantGroup = dialogWhatIWantView.findViewById(R.id.what_i_want_group);

        RadioButton justChat = dialogWhatIWantView.findViewById(R.id.what_just_chat);
        RadioButton casual = dialogWhatIWantView.findViewById(R.id.what_casual);
        RadioButton serious = dialogWhatIWantView.findViewById(R.id.what_serious);
        RadioButton letsSee = dialogWhatIWantView.findViewById(R.id.what_lets_see);

        // Unlike the body-type and smoking dialogs, this one has no no-answer button: "WH" and any
        // other value, including an empty string, all check what_lets_see.
        switch (activity.currentUser.getWhatIWant()) {
            case "WH": {
                letsSee.setChecked(true);
            }
            break;
            case "SS": {
                serious.setChecked(true);
            }
            break;
            case "SC": {
                casual.setChecked(true);
            }
            break;
            case "JC": {
                justChat.setChecked(true);
            }
            break;
            default: {
                letsSee.setChecked(true);
            }
        }

        // Set after the preselection, so the initial check does not reach the listener.
        whatIWantGroup.setOnCheckedChangeListener(new ProfileHonestyListener(activity));

        whatIWantDialog.setPositiveButton(activity.getString(R.string.ok), new WhatIWantSaveListener(activity));

        whatIWantDialog.create();
        whatIWantDialog.show();
    }
}

/*
 * Builds and shows a non-cancelable dialog for the smoking preference. It first checks the button
 * that matches the stored code. It then attaches SmokingCheckedListener, so later changes write
 * into currentUser immediately. SaveProfileDialogListener handles OK.
 */
package app.profile.listeners;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.brametix.app.R;
import com.brametix.app.home.profile.EditProfileActivity;

import common.util.AdUtils;

public final class ShowSmokingDialogListener implements View.OnClickListener {
    public final EditProfileActivity activity;

    public ShowSmokingDialogListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder smokingDialog = new AlertDialog.Builder(activity);
        smokingDialog.setTitle(activity.getString(R.string.profile_smoking));
        // With cancelable off and only an OK button, the dialog closes only through OK.
        smokingDialog.setCancelable(false);

        // The builder goes in with the layout, and the group and buttons below are all looked up
        // on the returned view.
        View dialogSmokingView = AdUtils.inflateDialogView(activity, R.layout.include_profile_smoking, null,
                smokingDialog);
        RadioGroup smokingGroup = dialogSmokingView.findViewById(R.id.smoking_group);


        RadioButton noAnswer = dialogSmokingView.findViewById(R.id.no_answer);
        RadioButton dontLike = dialogSmokingView.findViewById(R.id.smoke_not_like);
        RadioButton hate = dialogSmokingView.findViewById(R.id.smoke_hate);
        RadioButton occasionally = dialogSmokingView.findViewById(R.id.smoke_occasionally);
        RadioButton heavy = dialogSmokingView.findViewById(R.id.smoke_heavy);
        RadioButton social = dialogSmokingView.findViewById(R.id.smoke_social);

        // Reverses SmokingCheckedListener's mapping, so "OC" checks smoke_occasionally; an empty
        // or unknown code falls to no_answer.
        switch (activity.currentUser.getSmoking()) {
            case "SM": {
                social.setChecked(true);
            }
            break;
            case "ES": {
                heavy.setChecked(true);
            }
            break;
            case "OC": {
                occasionally.setChecked(true);
            }
            break;
            case "HS": {
                hate.setChecked(true);
            }
            break;
            case "DL": {
                dontLike.setChecked(true);
            }
            break;
            default: {
                noAnswer.setChecked(true);
            }
        }

        // Attached only after preselection, so the initial setChecked does not rewrite the stored
        // value.
        smokingGroup.setOnCheckedChangeListener(new SmokingCheckedListener(activity));
        smokingDialog.setPositiveButton(activity.getString(R.string.ok), new SaveProfileDialogListener(activity));

        smokingDialog.create();
        smokingDialog.show();
    }
}

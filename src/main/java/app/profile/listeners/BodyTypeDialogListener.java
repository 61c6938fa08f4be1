/*
 * Builds and shows a non-cancelable dialog for choosing a body type. It first checks the radio
 * button that matches the user's stored code. It then attaches BodyTypeCheckedListener, so each
 * later change is written into currentUser at once. BodyTypeSaveListener handles OK, saving the
 * user and refreshing the profile view. With cancelable off and only an OK button, OK is the one
 * way the dialog closes.
 */
package app.profile.listeners;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.brametix.app.R;
import com.brametix.app.home.profile.EditProfileActivity;

import common.util.AdUtils;

public final class BodyTypeDialogListener implements View.OnClickListener {
    public final EditProfileActivity activity;

    public BodyTypeDialogListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog.Builder bodyDialog = new AlertDialog.Builder(activity);
        bodyDialog.setTitle(activity.getString(R.string.profile_body));
        bodyDialog.setCancelable(false);

        // The builder goes in with the layout, and the group and button lookups below all read
        // from the returned view.
        View dialogBodyTypeView = AdUtils.inflateDialogView(activity, R.layout.include_profile_body_type, null,
                bodyDialog);
        RadioGroup bodyTypeGroup = dialogBodyTypeView.findViewById(R.id.body_type_group);

        RadioButton noAnswer = dialogBodyTypeView.findViewById(R.id.no_answer);
        RadioButton athl = dialogBodyTypeView.findViewById(R.id.body_athl);
        RadioButton average = dialogBodyTypeView.findViewById(R.id.body_average);
        RadioButton big = dialogBodyTypeView.findViewById(R.id.body_big);
        RadioButton extra = dialogBodyTypeView.findViewById(R.id.body_extra);
        RadioButton musc = dialogBodyTypeView.findViewById(R.id.body_musc);
        RadioButton slim = dialogBodyTypeView.findViewById(R.id.body_slim);

        // Maps the stored code back to its button, the reverse of BodyTypeCheckedListener; any
        // other value, including an empty string, checks no_answer.
        switch (activity.currentUser.getBodyType()) {
            case "SL": {
                slim.setChecked(true);
            }
            break;
            case "ML": {
                musc.setChecked(true);
            }
            break;
            case "EP": {
                extra.setChecked(true);
            }
            break;
            case "BB": {
                big.setChecked(true);
            }
            break;
            case "AV": {
                average.setChecked(true);
            }
            break;
            case "AT": {
                athl.setChecked(true);
            }
            break;
            default: {
                noAnswer.setChecked(true);
            }
        }

        // The listener is attached after the initial setChecked calls, so preselecting a button
        // does not trigger a write into currentUser.
        bodyTypeGroup.setOnCheckedChangeListener(new BodyTypeCheckedListener(activity));
        bodyDialog.setPositiveButton(activity.getString(R.string.ok), new BodyTypeSaveListener(activity));

        bodyDialog.create();
        bodyDialog.show();
    }
}

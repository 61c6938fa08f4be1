/*
 * Opens a dialog of radio buttons for sexuality and checks the button for the stored code. Later
 * changes go to SexualityChangeListener, and the OK button goes to ProfileSaveRetryListener.
 */
package app.profile.listeners;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.brametix.app.R;

import common.util.AdUtils;
import com.brametix.app.home.profile.EditProfileActivity;

public final class SexualityDialogListener implements View.OnClickListener {

    public final EditProfileActivity activity;

    public SexualityDialogListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        String title = this.activity.getString(R.string.profile_sexuality);
        builder.setTitle(title);
        // With cancel turned off, back presses and outside taps don't close the dialog, so OK is
        // the way out.
        builder.setCancelable(false);
        View content = AdUtils.inflateDialogView(this.activity, R.layout.include_profile_sexuality, null, builder);
        RadioGroup group = content.findViewById(R.id.sexuality_group);
        RadioButton noAnswer = content.findViewById(R.id.no_answer);
        RadioButton bisexual = content.findViewById(R.id.bisexual);
        RadioButton lesbian = content.findViewById(R.id.lesbian);
        RadioButton askMe = content.findViewById(R.id.ask_me);
        RadioButton straight = content.findViewById(R.id.straight);

        // Pre-select the stored sexuality code
        switch (this.activity.user.getSexuality()) {
            case "AM":
                askMe.setChecked(true);
                break;
            case "BS":
                bisexual.setChecked(true);
                break;
            case "LB":
                lesbian.setChecked(true);
                break;
            case "ST":
                straight.setChecked(true);
                break;
            default:
                noAnswer.setChecked(true);
                break;
        }

        // The listener is attached after the pre-selection, so checking the stored answer doesn't
        // fire it.
        group.setOnCheckedChangeListener(new SexualityChangeListener(this.activity));
        builder.setPositiveButton(this.activity.getString(R.string.ok), new ProfileSaveRetryListener(this.activity));
        builder.create();
        builder.show();
    }
}

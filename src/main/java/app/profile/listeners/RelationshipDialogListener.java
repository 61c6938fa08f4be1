/*
 * Opens a dialog of radio buttons for relationship status and checks the button for the stored
 * code. Later changes go to RelationshipChangeListener, which writes the code on the user, and the
 * OK button goes to SaveDialogConfirmListener.
 */
package app.profile.listeners;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.brametix.app.R;

import common.util.AdUtils;
import com.brametix.app.home.profile.EditProfileActivity;

public final class RelationshipDialogListener implements View.OnClickListener {

    public final EditProfileActivity activity;

    public RelationshipDialogListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        String title = this.activity.getString(R.string.profile_relationship);
        builder.setTitle(title);
        // With cancel turned off, back presses and outside taps don't close the dialog, so OK is
        // the way out.
        builder.setCancelable(false);
        View content = AdUtils.inflateDialogView(this.activity, R.layout.include_profile_relationship, null, builder);
        RadioGroup group = content.findViewById(R.id.relation_group);
        RadioButton noAnswer = content.findViewById(R.id.no_answer);
        RadioButton complicated = content.findViewById(R.id.relation_complicated);
        RadioButton single = content.findViewById(R.id.single);
        RadioButton taken = content.findViewById(R.id.taken);

        // Pre-select the stored relationship code
        switch (this.activity.user.getRelationship()) {
            case "CP":
                complicated.setChecked(true);
                break;
            case "SG":
                single.setChecked(true);
                break;
            case "TK":
                taken.setChecked(true);
                break;
            default:
                noAnswer.setChecked(true);
                break;
        }

        // The listener is attached after the pre-selection, so checking the stored answer doesn't
        // write it back.
        group.setOnCheckedChangeListener(new RelationshipChangeListener(this.activity));
        builder.setPositiveButton(this.activity.getString(R.string.ok), new SaveDialogConfirmListener(this.activity));
        builder.create();
        builder.show();
    }
}

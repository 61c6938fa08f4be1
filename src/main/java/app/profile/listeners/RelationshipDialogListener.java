package app.profile.listeners;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertController;

import com.brametix.app.R;
import com.brametix.app.home.profile.EditProfileActivity;

/**
 * Opens a dialog of relationship radio buttons, with the button for the stored code already
 * checked.
 */
public final class RelationshipDialogListener implements View.OnClickListener {

    public final EditProfileActivity activity;

    public RelationshipDialogListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        b.b.c.h_2.a_2 builder = new b.b.c.h_2.a_2(this.activity);
        String title = this.activity.getString(R.string.profile_relationship);
        AlertController.b_2 params = builder.a;
        params.d = title;
        params.k = false;
        View content = c.b.c.a.a_2.g0(this.activity, R.layout.include_profile_relationship, null, builder);
        RadioGroup group = (RadioGroup) content.findViewById(R.id.relation_group);
        RadioButton noAnswer = (RadioButton) content.findViewById(R.id.no_answer);
        RadioButton complicated = (RadioButton) content.findViewById(R.id.relation_complicated);
        RadioButton single = (RadioButton) content.findViewById(R.id.single);
        RadioButton taken = (RadioButton) content.findViewById(R.id.taken);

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
            // An empty or unrecognised code checks "no answer".
            default:
                noAnswer.setChecked(true);
                break;
        }

        // The change listener is attached only after pre-selection, so the initial check does not
        // write to the user. Each later change is handed to RelationshipChangeListener as it
        // happens.
        group.setOnCheckedChangeListener(new RelationshipChangeListener(this.activity));
        builder.c(this.activity.getString(R.string.ok), new RelationshipSaveListener(this.activity));
        builder.a();
        builder.e();
    }
}

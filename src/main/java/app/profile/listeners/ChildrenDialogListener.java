package app.profile.listeners;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertController;

import com.brametix.app.R;
import com.brametix.app.home.profile.EditProfileActivity;

/**
 * Opens the children dialog, with the button for the stored code already checked. OK goes to
 * SaveProfileClickListener.
 */
public final class ChildrenDialogListener implements View.OnClickListener {

    public final EditProfileActivity activity;

    public ChildrenDialogListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        b.b.c.h_2.a_2 builder = new b.b.c.h_2.a_2(this.activity);
        String title = this.activity.getString(R.string.profile_children);
        AlertController.b_2 params = builder.a;
        params.d = title;
        params.k = false;
        View content = c.b.c.a.a_2.g0(this.activity, R.layout.include_profile_kids, null, builder);
        RadioGroup group = (RadioGroup) content.findViewById(R.id.kids_group);
        RadioButton noAnswer = (RadioButton) content.findViewById(R.id.no_answer);
        RadioButton kidsGrown = (RadioButton) content.findViewById(R.id.kids_grown);
        RadioButton kidsAlready = (RadioButton) content.findViewById(R.id.kids_already);
        RadioButton kidsNoNever = (RadioButton) content.findViewById(R.id.kids_no_never);
        RadioButton kidsSomeday = (RadioButton) content.findViewById(R.id.kids_someday);

        // Pre-select the stored children code
        switch (this.activity.user.getChildren()) {
            case "AH":
                kidsAlready.setChecked(true);
                break;
            case "GU":
                kidsGrown.setChecked(true);
                break;
            case "NN":
                kidsNoNever.setChecked(true);
                break;
            case "SY":
                kidsSomeday.setChecked(true);
                break;
            // An empty or unrecognised code checks "no answer".
            default:
                noAnswer.setChecked(true);
                break;
        }

        // Attached only after pre-selection, so the initial check does not reach
        // ChildrenChangeListener.
        group.setOnCheckedChangeListener(new ChildrenChangeListener(this.activity));
        // OK only saves and refreshes the views; it never reads the radio group itself.
        builder.c(this.activity.getString(R.string.ok), new SaveProfileClickListener(this.activity));
        builder.a();
        builder.e();
    }
}

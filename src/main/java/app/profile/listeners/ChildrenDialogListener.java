/*
 * Opens a dialog of radio buttons for the user's children answer and checks the button for the
 * stored code. Later changes go to KidsChangeListener, and the OK button saves the user and
 * refreshes the edit screen through SaveProfileClickListener.
 */
package app.profile.listeners;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.brametix.app.R;

import common.util.AdUtils;
import com.brametix.app.home.profile.EditProfileActivity;

public final class ChildrenDialogListener implements View.OnClickListener {

    public final EditProfileActivity activity;

    public ChildrenDialogListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        String title = this.activity.getString(R.string.profile_children);
        builder.setTitle(title);
        // With cancel turned off, back presses and outside taps don't close the dialog, so OK is
        // the way out.
        builder.setCancelable(false);
        View content = AdUtils.inflateDialogView(this.activity, R.layout.include_profile_kids, null, builder);
        RadioGroup group = content.findViewById(R.id.kids_group);
        RadioButton noAnswer = content.findViewById(R.id.no_answer);
        RadioButton kidsGrown = content.findViewById(R.id.kids_grown);
        RadioButton kidsAlready = content.findViewById(R.id.kids_already);
        RadioButton kidsNoNever = content.findViewById(R.id.kids_no_never);
        RadioButton kidsSomeday = content.findViewById(R.id.kids_someday);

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
            default:
                noAnswer.setChecked(true);
                break;
        }

        // The listener is attached only after the pre-selection, so checking the stored answer
        // doesn't fire it and writes nothing back.
        group.setOnCheckedChangeListener(new KidsChangeListener(this.activity));
        // SaveProfileClickListener calls saveEventually and then updateViews, so whatever the
        // group listener put on the user is saved here.
        builder.setPositiveButton(this.activity.getString(R.string.ok), new SaveProfileClickListener(this.activity));
        builder.create();
        builder.show();
    }
}

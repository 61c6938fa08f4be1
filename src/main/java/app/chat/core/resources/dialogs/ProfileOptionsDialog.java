package app.chat.core.resources.dialogs;

import android.app.Activity;

import com.brametix.app.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.chat.actions.ReportUserClick;
import app.chat.actions.ShareProfileClick;
import app.model2.AppUser;

/**
 * The options of another user's profile: report (and block) the user, or share the profile.
 */
public class ProfileOptionsDialog extends BottomSheetDialog {

    public ProfileOptionsDialog(Activity activity, AppUser user) {
        super(activity);
        setContentView(R.layout.dialog_profile_options);
        findViewById(R.id.profile_option_report).setOnClickListener(new ReportUserClick(this, activity, user));
        findViewById(R.id.profile_option_share).setOnClickListener(new ShareProfileClick(this, activity, user));
    }
}

/*
 * Handles the set-as-profile option in the photo viewer's bottom sheet. It closes the sheet and
 * asks for confirmation, and only OK goes on to SetAvatarListener with the same profile and index.
 */
package app.profile.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.brametix.app.R;
import com.brametix.app.home.profile.PhotosViewerActivity;

import app.model2.AppUser;

public final class SetAvatarClickListener implements View.OnClickListener {

    public final PhotosViewerActivity activity;
    public final AppUser profile;
    public final int index;

    public SetAvatarClickListener(
            final PhotosViewerActivity activity,
            final AppUser profile,
            final int index) {

        this.activity = activity;
        this.profile = profile;
        this.index = index;
    }

    @Override
    public final void onClick(final View view) {
        // The tap is acted on only while the sheet is showing; otherwise it is ignored.
        if (this.activity.bottomSheet.isShowing()) {
            this.activity.bottomSheet.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setCancelable(false);
            builder.setTitle(this.activity.getString(R.string.photos));
            builder.setMessage(this.activity.getString(R.string.set_as_profile));
            builder.setPositiveButton(this.activity.getString(R.string.ok),
                    new SetAvatarListener(this.activity, this.profile, this.index));
            // A null listener still dismisses the dialog, so cancel leaves the avatar unchanged.
            builder.setNegativeButton(this.activity.getString(R.string.cancel), null);
            builder.create();
            builder.show();
        }
    }
}

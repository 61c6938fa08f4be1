/*
 * Shared handler that cancels whichever dialog it is attached to; the single INSTANCE can be
 * reused across dialogs because it holds no per-dialog state.
 */
package app.profile.listeners;

import android.content.DialogInterface;

import com.brametix.app.home.profile.EditProfileActivity;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int anInt = EditProfileActivity.DEFAULT_VALUE;
        dialogInterface.cancel();
    }
}

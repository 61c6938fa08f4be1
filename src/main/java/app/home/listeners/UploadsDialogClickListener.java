/*
 * Closes the activity's showing dialog and opens the uploads screen, and does nothing when that
 * dialog is already hidden.
 */
package app.home.listeners;

import android.view.View;

import app.chat.actions.AppUtils;

import com.brametix.app.home.HomeActivity;
import com.brametix.app.home.uploads.UploadsActivity;

public final class UploadsDialogClickListener implements View.OnClickListener {

	private final HomeActivity activity;

	public UploadsDialogClickListener( HomeActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onClick( View v ) {
		// activity.dialog must be non-null here, because isShowing is called on it without a
		// check.
		if ( activity.dialog.isShowing() ) {
			activity.dialog.dismiss();
			AppUtils.openActivity( activity, UploadsActivity.class );
		}
	}

}

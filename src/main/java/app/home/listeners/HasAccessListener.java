/*
 * Turns an access check result into the home screen's connection banner. With access, the banner
 * is hidden and the current user's uid goes to analytics. Without it, the banner is shown with the
 * network-lost title and description.
 */
package app.home.listeners;

import android.util.Log;
import android.view.View;

import app.modules.connectivity.AccessChecker;

import com.brametix.app.R;
import com.brametix.app.app.Application;
import com.brametix.app.home.HomeActivity;

public final class HasAccessListener implements AccessChecker.AccessCallback {

	private final HomeActivity activity;

	public HasAccessListener( HomeActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onAccessChecked( boolean hasAccess ) {
		Log.v( "MERLIN hasAccess", String.valueOf( hasAccess ) );
		if ( hasAccess ) {
			// Runs on every successful check, and it reads activity.currentUser, so that field
			// must already be set.
			Application.getInstance().getAnalytics().setUserId( String.valueOf( activity.currentUser.getUid() ) );
			activity.noConnectionLayout.setVisibility( View.GONE );
		} else {
			activity.noConnectionLayout.setVisibility( View.VISIBLE );
			activity.noConnectionTitle.setText( activity.getString( R.string.error_network_connection_lost ) );
			activity.noConnectionText.setText( activity.getString( R.string.error_connection_non_modal_no_internet_description ) );
		}
	}

}

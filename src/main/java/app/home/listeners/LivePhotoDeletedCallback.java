/*
 * Handles a live-query delete event on the user's selfie picture by logging it and sending the
 * user to the verification chooser screen.
 */
package app.home.listeners;

import android.util.Log;

import app.chat.actions.AppUtils;
import app.model2.Picture;

import com.brametix.app.auth.VerifyChooserActivity;
import com.brametix.app.home.HomeActivity;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.livequery.SubscriptionHandling;

public final class LivePhotoDeletedCallback implements SubscriptionHandling.HandleEventCallback {

	private final HomeActivity activity;

	public LivePhotoDeletedCallback( HomeActivity activity ) {
			this.activity = activity;
	}

	@Override
	public void onEvent( ParseQuery query, ParseObject object ) {
		// The cast holds because the subscription this callback is attached to is built from a
		// Picture query.
		Picture photo = ( Picture ) object;
		Log.v( "LivePhotos", "Deleted" );

		// Redirect to chooser
		AppUtils.openScreen( activity, VerifyChooserActivity.class );
	}

}

/*
 * Takes a Parse count result, saves it under COUNTER_ALL and shows or hides the home photo badge
 * to match.
 */
package app.home.listeners;

import com.brametix.app.home.HomeActivity;
import com.parse.CountCallback;
import com.parse.ParseException;

public final class PhotoCountListener implements CountCallback {

	private final HomeActivity activity;

	public PhotoCountListener( HomeActivity activity ) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings( "ConstantConditions" )
	public void done( int count, ParseException e ) {
		// On an error nothing is saved, so the stored counter keeps its last value and the badge
		// is hidden.
		if ( e == null ) {
			activity.preferences.setInt( "COUNTER_ALL", count );
			// For example, a count of 3 shows the badge with 3, and a count of 0 hides it.
			if ( count > 0 ) {
				activity.updatePhotoBadge( count, true );
			} else {
				activity.updatePhotoBadge( 0, false );
			}
		} else {
			activity.updatePhotoBadge( 0, false );
		}
	}

}

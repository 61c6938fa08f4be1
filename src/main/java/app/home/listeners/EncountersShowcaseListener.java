/*
 * Stores a true flag under IS_ENCOUNTERS_SHOWCASE_SHOWED in the activity's preferences once the
 * encounters showcase is dismissed.
 */
package app.home.listeners;

import android.view.View;

import app.ui.showcase.ShowcaseListener;

import com.brametix.app.home.HomeActivity;

public final class EncountersShowcaseListener implements ShowcaseListener {

	private final HomeActivity activity;

	public EncountersShowcaseListener( HomeActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onShowcaseDismissed( View view ) {
		activity.preferences.setBoolean( "IS_ENCOUNTERS_SHOWCASE_SHOWED", true );
	}

}

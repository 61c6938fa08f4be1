/*
 * Forwards each bottom navigation selection to the home activity by item id.
 */
package app.home.listeners;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.brametix.app.home.HomeActivity;

public final class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {

	private final HomeActivity activity;

	public BottomNavListener( HomeActivity activity ) {
		this.activity = activity;
	}

	@Override
	public boolean onNavigationItemSelected( android.view.MenuItem item ) {
		// The boolean from onTabSelected tells the navigation view whether to mark the tapped item
		// as selected.
		return activity.onTabSelected( item.getItemId() );
	}

}

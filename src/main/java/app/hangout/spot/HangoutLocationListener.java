/*
 * Stores the last known location on the hangout fragment's current user as a geo point and saves
 * it in the background. A null location triggers checkLocationSettings instead. The fragment is
 * reached through the LocationOwner's fragment field.
 */
package app.hangout.spot;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;
import com.parse.ParseGeoPoint;

public final class HangoutLocationListener implements OnSuccessListener {

  private final HangoutSpotFragment.LocationOwner owner;

  public HangoutLocationListener(HangoutSpotFragment.LocationOwner owner) {
    this.owner = owner;
  }

  @Override
  public final void onSuccess(Object result) {
    // The result arrives as an Object on this raw listener and is cast to Location.
    Location location = (Location) result;
    if (location != null) {

      ParseGeoPoint geoPoint = new ParseGeoPoint(
          location.getLatitude(),
          location.getLongitude());
      owner.fragment.currentUser.put("geopoint", geoPoint);
      owner.fragment.currentUser.setHasGeopoint(true);
      // The save has no callback, so neither its completion nor a failure is reported.
      owner.fragment.currentUser.saveInBackground();
    } else {
      owner.fragment.checkLocationSettings();
    }
  }
}

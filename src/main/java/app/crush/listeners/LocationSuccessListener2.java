/*
 * Receives the last known location for ChatFragment. A location is stored on the current user as a
 * Parse geo point, the has-geopoint flag is set, and the user is saved, with
 * LocationPermissionSaveCallback handling the save result. A null result calls the fragment's
 * onLocationUnavailable instead.
 */
package app.crush.listeners;

import android.location.Location;

import com.parse.ParseGeoPoint;

public final class LocationSuccessListener2 implements com.google.android.gms.tasks.OnSuccessListener {

  private final ChatFragment fragment;

  public LocationSuccessListener2(ChatFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onSuccess(Object result) {
    // The listener is raw, so the result arrives as an Object and is cast. A null Location is
    // handled below rather than dereferenced.
    Location location = (Location) result;
    if (location != null) {

      ParseGeoPoint geoPoint = new ParseGeoPoint(
          location.getLatitude(),
          location.getLongitude());
      fragment.currentUser.put("geopoint", geoPoint);
      fragment.currentUser.setHasGeopoint(true);
      fragment.currentUser.saveInBackground(new LocationPermissionSaveCallback(fragment));
    } else {
      fragment.onLocationUnavailable();
    }
  }
}

/*
 * When a location task fails, this asks the hangout fragment to check location settings. The
 * exception itself is ignored.
 */
package app.hangout.spot;

import com.google.android.gms.tasks.OnFailureListener;

public final class LocationFailureListener implements OnFailureListener {
  
  private final HangoutSpotFragment fragment;

  public LocationFailureListener(HangoutSpotFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public final void onFailure(Exception e) {
    fragment.checkLocationSettings();
  }
}

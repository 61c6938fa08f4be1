/*
 * Handles a failed location task by reaching the hangout fragment through a LocationOwner and
 * calling its checkLocationSettings. The exception is not examined.
 */
package app.hangout.spot;

import com.google.android.gms.tasks.OnFailureListener;

public final class OuterLocationFailureListener implements OnFailureListener {
  
  private final HangoutSpotFragment.LocationOwner owner;

  public OuterLocationFailureListener(HangoutSpotFragment.LocationOwner owner) {
    this.owner = owner;
  }

  @Override
  public final void onFailure(Exception e) {
    owner.fragment.checkLocationSettings();
  }
}

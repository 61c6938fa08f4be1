package app.hangout.spot;

public final class LocationFailureListener implements c.g.b.c.q.g_2 {
  
  private final HangoutSpotFragment fragment;

  public LocationFailureListener(HangoutSpotFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public final void b(Exception e) {
    fragment.checkLocationSettings();
  }
}

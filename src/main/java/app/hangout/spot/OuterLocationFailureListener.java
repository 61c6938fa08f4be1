package app.hangout.spot;

public final class OuterLocationFailureListener implements c.g.b.c.q.g_2 {
  
  private final HangoutSpotFragment.LocationOwner owner;

  public OuterLocationFailureListener(HangoutSpotFragment.LocationOwner owner) {
    this.owner = owner;
  }

  @Override
  public final void b(Exception e) {
    owner.fragment.checkLocationSettings();
  }
}

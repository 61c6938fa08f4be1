package app.hangout.spot;

import android.content.IntentSender;

public final class ResolutionFailureListener implements c.g.b.c.q.g_2 {
  
  private final HangoutSpotFragment fragment;

  public ResolutionFailureListener(HangoutSpotFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public final void b(Exception e) {
    if (e instanceof c.g.b.c.e.n.h_2) {
      try {
        c.g.b.c.e.n.h_2 resolvable = (c.g.b.c.e.n.h_2) e;
        resolvable.a(fragment.getActivity(), 1123);
      } catch (IntentSender.SendIntentException sendEx) {
        // Ignore the error.
      }
    }
  }
}

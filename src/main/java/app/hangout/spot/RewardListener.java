package app.hangout.spot;

import android.util.Log;

public final class RewardListener implements c.g.b.c.a.p {
  
  private final HangoutSpotFragment fragment;

  public RewardListener(HangoutSpotFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public final void a(c.g.b.c.a.f0.a_2 rewardItem) {
    Log.d("Admob", "The user earned the reward.");
    ((c.g.b.c.h.a.bk) rewardItem).a();
    // Grant the reward.
    fragment.adShowRequested = true;
    fragment.currentUser.addAdsCredit(1);
    fragment.currentUser.saveInBackground();
  }
}

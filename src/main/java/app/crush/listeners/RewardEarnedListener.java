package app.crush.listeners;

import android.util.Log;

public final class RewardEarnedListener implements c.g.b.c.a.p {

  private final ChatFragment fragment;

  public RewardEarnedListener(ChatFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(c.g.b.c.a.f0.a_2 rewardItem) {
    Log.d("Admob", "The user earned the reward.");
    ((c.g.b.c.h.a.bk) rewardItem).a();
    // Grant the reward.
    fragment.rewardEarned = true;
    fragment.currentUser.addAdsCredit(1);
    fragment.currentUser.saveInBackground();
  }
}

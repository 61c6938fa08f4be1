package app.crush.listeners;

import android.util.Log;

import c.g.b.c.h.a.bk;

import com.brametix.app.home.encounters.CrushActivity;

public final class CrushRewardListener implements c.g.b.c.a.p {
    public final CrushActivity activity;

    @Override
    public final void a(c.g.b.c.a.f0.a_2 rewardItem) {
        CrushActivity activity = this.activity;
        Log.d("Admob", "The user earned the reward.");
        ((bk) rewardItem).a();
        activity.adShown = true;
        activity.currentUser.addAdsCredit(1);
        activity.currentUser.saveInBackground();
    }

    public CrushRewardListener(CrushActivity crushActivity) {
        this.activity = crushActivity;
    }
}

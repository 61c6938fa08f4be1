package app.chat.actions;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;

import app.model2.AppUser;
import c.g.b.c.a.f0.b_2;

public final class LoadUserClick implements View.OnClickListener {
    public final Activity activity;
    public final String userId;
    public final String type;
    @Nullable
    public final b_2 rewardedAd;

    public LoadUserClick(Activity activity, String userId, String type, @Nullable b_2 rewardedAd) {
        this.activity = activity;
        this.userId = userId;
        this.type = type;
        this.rewardedAd = rewardedAd;
    }

    @Override
    public void onClick(View view) {
        AppUtils.showLoading(activity, true);
        AppUser.getUserQuery().getInBackground(userId, new ActivityTypeFetchCallback(activity, type, rewardedAd));
    }
}

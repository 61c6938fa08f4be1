package app.home.popularity;

import app.chat.actions.AppUtils;

import com.brametix.app.R;

public class PopularityAdCallback extends c.g.b.c.a.l {
    public final PopularityActivity activity;

    public PopularityAdCallback(PopularityActivity popularityActivity) {
        this.activity = popularityActivity;
    }

    @Override
    public void a() {
        activity.freeCreditsButton.setEnabled(false);
        activity.interstitialAd = activity.loadInterstitialAd();
        if (activity.selectedIndex != 0) {
            AppUtils.showMessage(activity, activity.selectedIndex + " " + activity.getString(R.string.credit_added_to_yo_a), false);
            activity.selectedIndex = 0;
        }
    }

    @Override
    public void b(c.g.b.c.a.a_2 adError) {
        AppUtils.showMessage(activity, activity.getString(R.string.video_ads_failed_loaded), true);
        AppUtils.hideLoading(activity);
    }

    @Override
    public void c() {
        AppUtils.hideLoading(activity);
        activity.interstitialAd = null;
    }

}

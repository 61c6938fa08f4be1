/*
 * Lists users who liked the current user and are not yet marked seen, in a two-column staggered
 * grid, and offers premium or a rewarded ad in a bottom sheet. Each onResume calls loadLikes,
 * which shows the loading state, empties the list shared with the adapter and queries Encounter
 * rows aimed at the current user; LikedYouFindCallback receives the results. The like button is
 * hidden for premium users. showAdsDialog builds the sheet with a premium option and, once an ad
 * has loaded, a free-ad option; the ad's full-screen callbacks reload the ad and, when
 * pendingRefresh is set, close the sheet and reload the likes.
 */
package com.brametix.app.home.encounters;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.utils.AppHelpers;

import app.chat.actions.AppUtils;
import app.chat.list.LikedYouAdapter;
import app.crush.listeners.LikedYouClickListener;
import app.crush.listeners.LikedYouFindCallback;
import app.crush.listeners.LikedYouPremiumClickListener;
import app.crush.listeners.LikedYouRewardedAdClickListener;
import app.model2.AppUser;
import app.model2.Encounter;
import app.startup.AdConstants;

import com.brametix.app.R;
import com.brametix.app.modules.circularimageview.CircleImageView;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.ArrayList;

public class LikedYouActivity extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public LikedYouAdapter likesAdapter;
    /**
     * The same list instance is passed to likesAdapter in onCreate, so clearing or refilling it
     * changes the data the adapter reads.
     */
    public ArrayList<Encounter> likes;
    public LinearLayout emptyView;
    public LinearLayout emptyLayout;
    public LinearLayout loadingView;
    public LinearLayout headerView;
    public AppUser currentUser;
    public AppCompatButton likeButton;
    public TextView titleText;
    public TextView briefText;
    public ImageView image;


    /**
     * AdsRewardView
     */
    public RewardedAd ad;
    /**
     * True only between onAdLoaded and the moment the ad is shown; a failed load also leaves it
     * false. showAdsDialog uses it to hide the ad option.
     */
    public boolean adLoaded = false;
    /**
     * Read when a shown ad is dismissed to decide whether to close the sheet and query likes
     * again; cleared when the ad fails to show.
     */
    public boolean pendingRefresh = false;


    public RewardedAd loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        String testAdUnitId = AdConstants.TEST_REWARDED_AD_UNIT_ID;
        String REWARDED_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

        // The load is asynchronous: onAdLoaded or onAdFailedToLoad runs later and sets ad and
        // adLoaded.
        RewardedAd.load(this, REWARDED_AD_UNIT_ID,
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("Admob", loadAdError.getMessage());
                        ad = null;
                        adLoaded = false;

                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        ad = rewardedAd;
                        adLoaded = true;
                        Log.d("Admob", "Ad successfully loaded");

                    }

                });
        // Returns ad as it stood before this call, not the ad being loaded, since neither callback
        // has run yet.
        return ad;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liked_you);

        Toolbar toolbar = findViewById(R.id.toolbar);
        currentUser = (AppUser) ParseUser.getCurrentUser();

        likes = new ArrayList<>();
        likesAdapter = new LikedYouAdapter(this, likes, currentUser);

        RecyclerView rvChat = findViewById(R.id.rvChat);
        emptyView = findViewById(R.id.empty_view);
        emptyLayout = findViewById(R.id.empty_layout);
        loadingView = findViewById(R.id.loading);
        headerView = findViewById(R.id.header);
        likeButton = findViewById(R.id.likeBtn);
        image = findViewById(R.id.image);
        titleText = findViewById(R.id.title);
        briefText = findViewById(R.id.brief);
        showLoading();
        rvChat.setAdapter(likesAdapter);
        final StaggeredGridLayoutManager gridLayoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvChat.setItemViewCacheSize(12);
        rvChat.setHasFixedSize(false);
        rvChat.setNestedScrollingEnabled(true);
        rvChat.setBackgroundResource(R.color.white);
        rvChat.setBackgroundColor(Color.WHITE);
        rvChat.setLayoutManager(gridLayoutManager);

        AppHelpers.setStatusBarColor(this, R.color.white);
        AppHelpers.setLightStatusBar(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.activity_liked_you_title));
        getSupportActionBar().setElevation(3);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Premium users get no like button; the click listener below is still attached, but the
        // button stays hidden.
        if (currentUser.isPremium()) {
            likeButton.setVisibility(View.GONE);
        } else {
            likeButton.setVisibility(View.VISIBLE);
        }

        likeButton.setOnClickListener(new LikedYouClickListener(LikedYouActivity.this));


        loadAd();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the likes are queried again each time, for
        // example after coming back from another screen.
        loadLikes();

    }

    public final void loadLikes() {
        showLoading();
        // Emptied before the query answers, so rows from the previous load are not kept alongside
        // the new ones.
        likes.clear();

        ParseQuery<Encounter> query = Encounter.getQuery();
        int defaultValue = Encounter.DEFAULT_VALUE;
        query.whereEqualTo("to_user", currentUser);
        // Only encounters sent to the current user and not yet marked seen are returned; include
        // brings the from_user object back filled in with the same query.
        query.whereEqualTo("seen", false);
        query.include("from_user");
        query.findInBackground(new LikedYouFindCallback(this));

    }

    /**
     * Premium users get the header and lose emptyLayout, others get emptyView with the header
     * hidden; either way the loading view goes. Views not named keep what showLoading left, so
     * with isPremium false, emptyLayout stays visible alongside emptyView.
     */
    public final void showEmptyState(boolean isPremium) {
        if (isPremium) {
            emptyLayout.setVisibility(View.GONE);
            headerView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.GONE);
        }
        loadingView.setVisibility(View.GONE);
    }

    public final void showLoading() {
        emptyLayout.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        headerView.setVisibility(View.GONE);
    }

    /**
     * Holds the most recent sheet: each showAdsDialog call replaces it with a new one, and the
     * dismissal handler closes it through this field.
     */
    public BottomSheetDialog adsDialog;

    /**
     * The sheet is always built on this activity, while context is used only for messages,
     * progress dismissal and the rewarded-ad click listener.
     */
    public void showAdsDialog(Activity context) {
        adsDialog = new BottomSheetDialog(LikedYouActivity.this, 0);
        adsDialog.setContentView(R.layout.include_ads);
        adsDialog.setCancelable(true);
        adsDialog.getBehavior().setState(3);

        CircleImageView avatarView = adsDialog.findViewById(R.id.avatar_img);
        ImageView typeView = adsDialog.findViewById(R.id.type_img);
        TextView titleView = adsDialog.findViewById(R.id.title_txt);
        TextView explainView = adsDialog.findViewById(R.id.explain_txt);
        Button creditButton = adsDialog.findViewById(R.id.btn_credit);
        Button adsButton = adsDialog.findViewById(R.id.btn_ads);
        LinearLayout creditLayout = adsDialog.findViewById(R.id.credit_lyt);
        LinearLayout adsLayout = adsDialog.findViewById(R.id.ads_lyt);

        avatarView.setImageResource(R.drawable.like_ads);
        typeView.setImageResource(R.drawable.ic_badge_feature_liked_you);
        titleView.setText(getString(R.string.see_who_likes_you));
        creditButton.setText(getString(R.string.activate_premium));
        adsButton.setText(getString(R.string.see_free_ads));
        explainView.setVisibility(View.GONE);
        typeView.setVisibility(View.GONE);
        creditLayout.setVisibility(View.VISIBLE);

        // With no ad loaded, only the premium option remains, and the sheet still opens.
        if (!adLoaded)
            adsLayout.setVisibility(View.GONE);

        creditButton.setOnClickListener(new LikedYouPremiumClickListener(LikedYouActivity.this));
        // No ad is available when loading failed or the last one was already used
        if (ad != null) {
            // Each call attaches a fresh callback to the current ad, replacing the one set by an
            // earlier call.
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.d("Admob", "Ad was dismissed.");
                    // loadAd returns ad as it was, which is null once the ad has been shown, so ad
                    // stays null until the new ad's onAdLoaded fills it.
                    ad = loadAd();
                    // Only when pendingRefresh is set does dismissal close the sheet and query the
                    // likes again.
                    if (pendingRefresh) {
                        if (adsDialog != null && adsDialog.isShowing())
                            adsDialog.dismiss();
                        loadLikes();
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when ad fails to show.
                    Log.d("Admob", "Ad failed to show.");
                    // Clearing pendingRefresh keeps a later dismissal from refreshing the list for
                    // an ad that never showed.
                    pendingRefresh = false;
                    AppUtils.showMessage(context, getString(R.string.video_ads_failed_loaded), true);
                    AppUtils.dismissProgress(context);

                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // The ad can't be shown twice, drop it.
                    ad = null;
                    adLoaded = false;
                    AppUtils.dismissProgress(context);

                }
            });
        }
        adsButton.setOnClickListener(new LikedYouRewardedAdClickListener(LikedYouActivity.this, context));

        if (adsDialog != null && !adsDialog.isShowing())
            adsDialog.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow behaves like the system back button.
        onBackPressed();
        return true;
    }
}

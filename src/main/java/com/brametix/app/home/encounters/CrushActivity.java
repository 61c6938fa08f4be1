/*
 * Shows the screen for sending a gift to another user. It reads that user and the gift from the
 * launching intent, titles the toolbar with the user's first name and plays the gift's animation
 * from its file URL. The next button hands the work to CrushDialogClickListener with this
 * activity, which exposes its views, users, gift and ad state as public fields. A rewarded ad
 * starts loading at the end of onCreate, and its result arrives later through the load callback,
 * which sets ad and adLoaded.
 */
package com.brametix.app.home.encounters;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.utils.AppHelpers;

import app.crush.listeners.CrushDialogClickListener;
import app.model2.AppUser;
import app.model2.Gift;
import app.startup.AdConstants;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.brametix.app.R;
import com.parse.ParseUser;

public class CrushActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public static final int defaultMode = 0;

    public BottomSheetDialog bottomSheet;
    public Toolbar toolbar;
    //    App variables
    public AppUser currentUser;
    public AppUser otherUser;

    public Gift gift;

    public Button nextButton;
    public TextInputEditText messageInput;
    public LottieAnimationView giftAnimation;
    //   Rewarded Ad
    public RewardedAd ad;
    /**
     * Set true only by onAdLoaded and back to false by onAdFailedToLoad, so it tells whether ad
     * holds a loaded ad.
     */
    public boolean adLoaded = false;
    public boolean adShown = false;

    public RewardedAd loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        String testAdUnitId = AdConstants.TEST_REWARDED_AD_UNIT_ID;
        String REWARDED_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

        // RewardedAd.load works asynchronously, so the callbacks below run later on the main
        // thread and update ad and adLoaded there.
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
        // The load has not finished when this line runs, so it returns ad as it stood before the
        // call, for example null when no earlier load has succeeded.
        return ad;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crush);
        toolbar = findViewById(R.id.toolbar);
        currentUser = (AppUser) ParseUser.getCurrentUser();
        // Both extras must be present: the title below reads otherUser and the animation reads
        // gift's file, so a missing extra makes onCreate throw.
        otherUser = getIntent().getParcelableExtra("User");
        gift = getIntent().getParcelableExtra("Gift");

        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(4);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(String.format(getString(R.string.send_gift_to_user), otherUser.getFirstName()));
        AppHelpers.setStatusBarColor(this, R.color.white);
        AppHelpers.setLightStatusBar(this);

        nextButton = findViewById(R.id.next);
        messageInput = findViewById(R.id.text);
        giftAnimation = findViewById(R.id.mGiftFile);
        giftAnimation.setAnimationFromUrl(gift.getFile().getUrl());
        giftAnimation.setSpeed(0.8f);


        nextButton.setOnClickListener(new CrushDialogClickListener(this));


        loadAd();
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}

/*
 * Shows the signed-in user's popularity level, a row of day toggles covering the past week, and a
 * set of boost offers that are paid for with credits, plus a free-credits button backed by a
 * rewarded ad. onCreate binds every view, attaches separate listener objects that each receive
 * this activity, reads the current Parse user as an AppUser, and sets each boost button's state
 * from that user's expiry dates. The views, currentUser and interstitialAd are public fields, so
 * those listener objects can reach them through the activity reference. The rewarded ad arrives
 * asynchronously and writes interstitialAd from its load callback. handleBoostOption decides
 * whether a boost is activated directly or the user is sent to payments.
 */
package com.brametix.app.home.popularity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import app.utils.AppHelpers;
import com.brametix.app.appbar.AppBarStateChangeListener;
import app.chat.actions.AppUtils;
import app.home.popularity.*;
import app.model2.AppUser;
import app.startup.AdConstants;

import com.google.android.material.appbar.AppBarLayout;
import com.brametix.app.R;
import com.brametix.app.app.Application;
import com.brametix.app.home.payments.PaymentsActivity;
import com.brametix.app.utils.ToggleableRadioButton;
import com.parse.ParseUser;

import java.util.Calendar;
import java.util.Date;

public class PopularityActivity extends AppCompatActivity {
    /**
     * Public constant for an empty day selection, next to selectedIndex, which starts at the same
     * value 0.
     */
    public static final int NO_SELECTION = 0;
    // Popularity Level
    public ImageView popularityLevelIndicator;
    public ImageView toolbarLevelIndicator;
    public TextView popularityLevelText;
    public LinearLayout toolbarPopularityContainer;

    /**
     * Label for the chosen day; it is bound in onCreate and is public so the day listener holding
     * this activity can reach it.
     */
    public TextView selectedDayText;
    public AppBarLayout appBarLayout;

    // toggleable radio buttons
    public ToggleableRadioButton todayButton, day1Button, day2Button, day3Button, day4Button, day5Button, day6Button;

    // payments multi view
    public ImageView riseUpImage, getMoreVisitsImage, addExtraShowsImage, premiumImage, showImOnlineImage, get3xPopularImage;
    public Toolbar toolbar;

    // payments multi view buttons
    public AppCompatButton freeCreditsButton, riseUpButton, getMoreVisitsButton, addExtraShowsButton, premiumButton, showImOnlineButton, get3xPopularButton;
    /**
     * Set once in onCreate from ParseUser.getCurrentUser(); it stays null when nobody is signed
     * in, and handleBoostOption reads it without a null check.
     */
    public AppUser currentUser;

    // rewarded ad
    public RewardedAd interstitialAd;

    /**
     * Starts at 0, the same value as NO_SELECTION.
     */
    public int selectedIndex = 0;

    // listeners
    public View.OnClickListener dayClickListener = new DateToggleClickListener(this);
    /**
     * Hidden in onCreate; nothing in this class makes it visible again.
     */
    public LinearLayout statisticGroup;
    public TextView selectedMonthText;

    /**
     * Load interstitial ad for free credits using reward
     *
     * @return rewarded ad object
     */
    public RewardedAd loadInterstitialAd() {
        // The load is asynchronous, so the callbacks below run later on their own and assign
        // interstitialAd themselves.
        AdRequest adRequest = new AdRequest.Builder().build();
        String adUnitId = AdConstants.adUnitId;
        RewardedAd.load(
                this, adUnitId, adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // On failure the field is cleared and freeCreditsButton keeps the disabled
                        // state that onCreate gave it.
                        Log.d("ads", loadAdError.getMessage());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        // Storing the ad here is what lets a later click on freeCreditsButton find
                        // a loaded ad; the button is enabled only on this path.
                        interstitialAd = ad;
                        freeCreditsButton.setEnabled(true);
                        Log.d("ads", "onAdFailedToLoad");
                    }
                });
        // Returns whatever interstitialAd held when the load was started, not the ad being loaded,
        // because the callback has not run yet at this point.
        return interstitialAd;
    }

    /**
     * Handle boost function call
     *
     * @param boostPackage boost package type
     */
    public void handleBoostOption(String boostPackage) {
        // rise UP
        if (boostPackage.equals("RISE_UP") && currentUser.getCredit() >= 50) {
            // Each branch needs the right package name and enough credit: RISE_UP needs 50,
            // GET_MORE_VISITS, ADD_EXTRA_SHOWS and SHOW_IM_ONLINE need 100, and 3X_POPULAR needs
            // 200. Any other name, or too little credit, falls through to payments. For example,
            // 120 credits with "3X_POPULAR" opens PaymentsActivity with PAYMENT_TYPE "3X_POPULAR",
            // while the same 120 with "RISE_UP" activates that boost. A null boostPackage or a
            // null currentUser throws here.
            AppUtils.activateBoost(PopularityActivity.this, boostPackage);
        } else if (boostPackage.equals("GET_MORE_VISITS") && currentUser.getCredit() >= 100) {
            AppUtils.activateBoost(PopularityActivity.this, boostPackage);
        } else if (boostPackage.equals("ADD_EXTRA_SHOWS") && currentUser.getCredit() >= 100) {
            AppUtils.activateBoost(PopularityActivity.this, boostPackage);
        } else if (boostPackage.equals("SHOW_IM_ONLINE") && currentUser.getCredit() >= 100) {
            AppUtils.activateBoost(PopularityActivity.this, boostPackage);
        } else if (boostPackage.equals("3X_POPULAR") && currentUser.getCredit() >= 200) {
            AppUtils.activateBoost(PopularityActivity.this, boostPackage);
        } else { // not enough credit
            // go to payments
            AppUtils.startActivityWithExtra(PopularityActivity.this, PaymentsActivity.class, "PAYMENT_TYPE", boostPackage);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.activity_popularity);
        // init view

        toolbar = findViewById(R.id.toolbar);
        appBarLayout = findViewById(R.id.app_bar_layout);
        // popularity level indicator
        popularityLevelIndicator = findViewById(R.id.popularity_level_indicator);
        toolbarLevelIndicator = findViewById(R.id.popularity_level_indicator_toolbar);
        // to set popularity text
        popularityLevelText = findViewById(R.id.popularity_level);
        TextView averageText = findViewById(R.id.text_avetage);
        // popularity container which is shown when toolbar is collapsed
        toolbarPopularityContainer = findViewById(R.id.toolbar_popularityContainer);
        statisticGroup = findViewById(R.id.popularity_statisticGroup);
        selectedMonthText = findViewById(R.id.popularity_selectedMonth);
        selectedDayText = findViewById(R.id.popularity_selectedDay);

        // popularity Contact
        TextView contactPopularity = findViewById(R.id.new_contacts);
        TextView newVisitors = findViewById(R.id.new_visitor);
        TextView newLikes = findViewById(R.id.new_likes);

        // day and today buttons
        day1Button = findViewById(R.id.popularity_days_1);
        day2Button = findViewById(R.id.popularity_days_2);
        day3Button = findViewById(R.id.popularity_days_3);
        day4Button = findViewById(R.id.popularity_days_4);
        day5Button = findViewById(R.id.popularity_days_5);
        day6Button = findViewById(R.id.popularity_days_6);
        todayButton = findViewById(R.id.popularity_today);

        // set listener
        day1Button.setOnClickListener(dayClickListener);
        day2Button.setOnClickListener(dayClickListener);
        day3Button.setOnClickListener(dayClickListener);
        day4Button.setOnClickListener(dayClickListener);
        day5Button.setOnClickListener(dayClickListener);
        day6Button.setOnClickListener(dayClickListener);
        todayButton.setOnClickListener(dayClickListener);

        // payments multi view
        ImageView freeCredits = findViewById(R.id.get_free_credits_rv_image);
        riseUpImage = findViewById(R.id.rise_up_rv_image);
        getMoreVisitsImage = findViewById(R.id.get_more_visits_rv_image);
        addExtraShowsImage = findViewById(R.id.add_extra_shows_rv_image);
        premiumImage = findViewById(R.id.get_datoo_premium_rv_image);
        showImOnlineImage = findViewById(R.id.show_im_online_rv_image);
        get3xPopularImage = findViewById(R.id.get_3x_more_popular_img);

        // payments multi view buttons
        freeCreditsButton = findViewById(R.id.get_free_credits_rv_button);
        riseUpButton = findViewById(R.id.rise_up_rv_button);
        getMoreVisitsButton = findViewById(R.id.get_more_visits_rv_button);
        addExtraShowsButton = findViewById(R.id.add_extra_shows_rv_button);
        premiumButton = findViewById(R.id.get_datoo_premium_rv_button);
        showImOnlineButton = findViewById(R.id.show_im_online_rv_button);
        get3xPopularButton = findViewById(R.id.get_3x_more_popular_button);
        // set click listeners
        riseUpButton.setOnClickListener(new RiseUpClickListener(this));
        getMoreVisitsButton.setOnClickListener(new ShowMoreVisitsClickListener(this));
        addExtraShowsButton.setOnClickListener(new AddExtraShowsClickListener(this));
        premiumButton.setOnClickListener(new PremiumClickListener(this));
        showImOnlineButton.setOnClickListener(new ShowImOnlineClickListener(this));
        get3xPopularButton.setOnClickListener(new Popular3xClickListener(this));

        // hide statistic group
        statisticGroup.setVisibility(View.GONE);

        AppHelpers.setDarkStatusBar(this);
        AppHelpers.drawSystemBarBackgrounds(this);
        AppHelpers.setStatusBarColor(this, R.color.blue_3);

        // init action bar
        // set toolbar
        setSupportActionBar(toolbar);
        // getSupportActionBar() is only non-null after setSupportActionBar, so this order is
        // required.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // disable free credits init
        freeCreditsButton.setEnabled(false);
        // load interstitial ad
        loadInterstitialAd();
        // The listener is attached right after the load starts; the button stays disabled until
        // onAdLoaded runs.
        freeCreditsButton.setOnClickListener(new RewardedAdClickListener(this));

        currentUser = (AppUser) ParseUser.getCurrentUser();

        // test for null
        if (currentUser != null) {
            // get popularity
            AppUtils.getPopularityLevelText(currentUser);
            // set popularity indicator
            popularityLevelIndicator.setImageResource(AppUtils.getPopularityIndicatorResource(currentUser));
            // toolbar indicator
            toolbarLevelIndicator.setImageResource(currentUser == null ? 0
                    : currentUser.getPopularityLevel() == 1 ? R.drawable.ic_popularity_alpha_low
                    : currentUser.getPopularityLevel() == 2 ? R.drawable.ic_popularity_alpha_medium
                    : currentUser.getPopularityLevel() == 3 ? R.drawable.ic_popularity_alpha_high
                    : currentUser.getPopularityLevel() == 4 ? R.drawable.ic_popularity_highest_two : R.drawable.ic_popularity_alpha_lowest);
            // set popularity level text
            popularityLevelText.setText(AppUtils.getPopularityLevelText(currentUser));
            // popularity
            currentUser.getAvatarsQuery().countInBackground(new PopularityCountCallback(PopularityActivity.this));
            // enable and disable buttons due to time available
            if (currentUser.getMoveToTopDate() != null) {
                if (new Date().before(currentUser.getMoveToTopDate())) {
                    // disable
                    riseUpButton.setEnabled(false);
                    riseUpButton.setTextSize(15);
                    riseUpButton.setText(String.format("%s: %s", getString(R.string.active_until), AppUtils.formatDate(currentUser.getMoveToTopDate())));
                } else {
                    // enable
                    riseUpButton.setEnabled(true);
                }
            } else {
                // enable
                riseUpButton.setEnabled(true);
            }
            if (currentUser.getMoreVisitsDate() != null) {
                if (new Date().before(currentUser.getMoreVisitsDate())) {
                    // disable
                    getMoreVisitsButton.setEnabled(false);
                    getMoreVisitsButton.setTextSize(15);
                    getMoreVisitsButton.setText(String.format("%s: %s", getString(R.string.active_until), AppUtils.formatDate(currentUser.getMoreVisitsDate())));
                } else {
                    // enable
                    getMoreVisitsButton.setEnabled(true);
                }
            } else {
                // enable
                getMoreVisitsButton.setEnabled(true);
            }
            if (currentUser.getExtraShowsDate() != null) {
                if (new Date().before(currentUser.getExtraShowsDate())) {
                    // disable
                    addExtraShowsButton.setEnabled(false);
                    addExtraShowsButton.setTextSize(15);
                    addExtraShowsButton.setText(String.format("%s: %s", getString(R.string.active_until), AppUtils.formatDate(currentUser.getExtraShowsDate())));
                } else {
                    // enable
                    addExtraShowsButton.setEnabled(true);
                }
            } else {
                // enable
                addExtraShowsButton.setEnabled(true);
            }
            // The lifetime flag is checked first, so a lifetime user gets the lifetime label and a
            // disabled button whatever premium date is stored.
            if (currentUser.getBoolean("premium_lifetime")) {
                // disable
                premiumButton.setEnabled(false);
                premiumButton.setTextSize(15);
                premiumButton.setText(getString(R.string.lifetime));
            } else if (currentUser.getPremiumDate() != null) {
                if (new Date().before(currentUser.getPremiumDate())) {
                    // disable
                    premiumButton.setEnabled(false);
                    premiumButton.setTextSize(15);
                    premiumButton.setText(String.format("%s: %s", getString(R.string.active_until), AppUtils.formatDate(currentUser.getPremiumDate())));
                } else {
                    // enable
                    premiumButton.setEnabled(true);
                }
            } else {
                // enable
                premiumButton.setEnabled(true);
            }
            if (currentUser.getShowOnlineDate() != null) {
                if (new Date().before(currentUser.getShowOnlineDate())) {
                    // disable
                    showImOnlineButton.setEnabled(false);
                    showImOnlineButton.setTextSize(15);
                    showImOnlineButton.setText(String.format("%s: %s", getString(R.string.active_until), AppUtils.formatDate(currentUser.getShowOnlineDate())));
                } else {
                    // enable
                    showImOnlineButton.setEnabled(true);
                }
            } else {
                // enable
                showImOnlineButton.setEnabled(true);
            }
            if (currentUser.getX3PopularDate() != null) {
                if (new Date().before(currentUser.getX3PopularDate())) {
                    // disable
                    get3xPopularButton.setEnabled(false);
                    get3xPopularButton.setTextSize(15);
                    get3xPopularButton.setText(String.format("%s: %s", getString(R.string.active_until), AppUtils.formatDate(currentUser.getX3PopularDate())));
                } else {
                    // enable
                    get3xPopularButton.setEnabled(true);
                }
            } else {
                // enable
                get3xPopularButton.setEnabled(true);
            }
        }

        // init toggle buttons text
        RadioButton tmp1 = day1Button;
        RadioButton tmp2 = day2Button;
        RadioButton tmp3 = day3Button;
        RadioButton tmp4 = day4Button;
        RadioButton tmp5 = day5Button;
        RadioButton tmp6 = day6Button;
        RadioButton tmp7 = todayButton;
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date());
        Calendar instance1 = Calendar.getInstance();
        instance.set(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH));

        // day of month of each of the previous six days, crossing month boundaries
        Calendar previousDay = (Calendar) instance1.clone();
        previousDay.add(Calendar.DATE, -1);
        int days1 = previousDay.get(Calendar.DATE);
        previousDay.add(Calendar.DATE, -1);
        int days2 = previousDay.get(Calendar.DATE);
        previousDay.add(Calendar.DATE, -1);
        int days3 = previousDay.get(Calendar.DATE);
        previousDay.add(Calendar.DATE, -1);
        int days4 = previousDay.get(Calendar.DATE);
        previousDay.add(Calendar.DATE, -1);
        int days5 = previousDay.get(Calendar.DATE);
        previousDay.add(Calendar.DATE, -1);
        int days6 = previousDay.get(Calendar.DATE);

        // Labels run oldest first: day1Button shows six days ago and day6Button shows yesterday,
        // so with the example above it reads 27, 28, 29, 30, 1, 2.
        tmp1.setText(String.valueOf(days6));
        tmp2.setText(String.valueOf(days5));
        tmp3.setText(String.valueOf(days4));
        tmp4.setText(String.valueOf(days3));
        tmp5.setText(String.valueOf(days2));
        tmp6.setText(String.valueOf(days1));

        // set day toggle buttons
        int time = instance1.get(Calendar.DATE) - instance.get(Calendar.DATE);
        if (time == 0) {
            // The string is read through the Application instance's base context rather than this
            // activity.
            tmp7.setText(Application.getInstance().getBaseContext().getString(R.string.popularity_today));
        }

        // Only two states are acted on: 1 hides the toolbar popularity container and 2 shows it.
        // Any other state leaves its visibility as it was.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, int state) {
                Log.d("STATE", String.valueOf(state));
                if (state == 1) {
                    toolbarPopularityContainer.setVisibility(View.INVISIBLE);

                } else if (state == 2) {
                    toolbarPopularityContainer.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Only delegates to the superclass; nothing is refreshed here, so boost button states are set
     * only when onCreate runs.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow goes through the same back path as the system back button, and
        // returning true marks the navigation as handled.
        onBackPressed();
        return true;
    }
}

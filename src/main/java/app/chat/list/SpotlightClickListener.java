/*
 * Decides what a tap on a spotlight photo does. Another user's photo opens that user's profile
 * with the flag false. The current user's own photo opens their profile with the flag true while
 * the visit boost is still running, and otherwise leads to buying more visits. A profile opens
 * only when the adapter's fragment is a NearbyFragment or a NearbyUsersFragment, each of which
 * supplies its own interstitial result; with any other fragment the profile taps do nothing.
 */
package app.chat.list;

import android.view.View;

import com.brametix.app.home.payments.PaymentsActivity;

import app.chat.actions.AppUtils;
import app.chat.actions.ActivityNavigator;
import app.home.nearby.location.NearbyFragment;
import app.home.nearby.location.NearbyUsersFragment;
import app.model2.AppUser;

import java.util.Date;

public final class SpotlightClickListener implements View.OnClickListener {
        public final SpotlightAdapter owner;
        public final AppUser item;

        public SpotlightClickListener(SpotlightAdapter spotlightAdapter, AppUser appUser) {
            this.owner = spotlightAdapter;
            this.item = appUser;
        }

        @Override
        public final void onClick(View view) {
            SpotlightAdapter spotlightAdapter = this.owner;
            AppUser appUser = this.item;
            // The own entry is recognised by comparing object ids with the current fetched user.
            if (appUser.getObjectId().equals(AppUser.currentFetched().getObjectId())) {
                if (appUser.getMoreVisitsDate() != null) {
                    if (new Date().before(appUser.getMoreVisitsDate())) {
                        if (spotlightAdapter.fragment instanceof NearbyFragment)
                            ActivityNavigator.openProfile(spotlightAdapter.activity, appUser, true, ((NearbyFragment) spotlightAdapter.fragment).loadInterstitialAd());
                        else if (spotlightAdapter.fragment instanceof NearbyUsersFragment)
                            ActivityNavigator.openProfile(spotlightAdapter.activity, appUser, true, ((NearbyUsersFragment) spotlightAdapter.fragment).loadInterstitialAd());
                    } else {
                        // A credit of 100 or more goes to openPayment with GET_MORE_VISITS. For
                        // example, 100 credits takes that path, while 99 opens PaymentsActivity
                        // with PAYMENT_TYPE set to GET_MORE_VISITS.
                        if (appUser.getCredit() >= 100)
                            AppUtils.openPayment(spotlightAdapter.activity, "GET_MORE_VISITS");
                        else
                            AppUtils.openActivityWithExtra(spotlightAdapter.activity, PaymentsActivity.class, "PAYMENT_TYPE", "GET_MORE_VISITS");
                    }
                } else {
                    // With no moreVisitsDate, the same credit rule applies as for an expired
                    // boost.
                    if (appUser.getCredit() >= 100)
                        AppUtils.openPayment(spotlightAdapter.activity, "GET_MORE_VISITS");
                    else
                        AppUtils.openActivityWithExtra(spotlightAdapter.activity, PaymentsActivity.class, "PAYMENT_TYPE", "GET_MORE_VISITS");
                }
            } else {
                if (spotlightAdapter.fragment instanceof NearbyFragment)
                    ActivityNavigator.openProfile(spotlightAdapter.activity, appUser, false, ((NearbyFragment) spotlightAdapter.fragment).loadInterstitialAd());
                else if (spotlightAdapter.fragment instanceof NearbyUsersFragment)
                    ActivityNavigator.openProfile(spotlightAdapter.activity, appUser, false, ((NearbyUsersFragment) spotlightAdapter.fragment).loadInterstitialAd());
            }
        }
    }

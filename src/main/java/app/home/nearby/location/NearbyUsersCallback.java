/*
 * Receives the nearby-user query result for NearbyFragment and rebuilds the feed. A non-empty list
 * replaces feedItems, shows the one-time explanation and refreshes the RecyclerView. For
 * non-premium users it also starts a native ad load, whose ads NativeAdListener collects into
 * adItems. An empty list shows the empty state. A null list shows a connection or generic error,
 * or logs out on an invalid session. Every branch clears adItems and stops the swipe-refresh
 * spinner.
 */
package app.home.nearby.location;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.internal.ads.eu2;
import com.google.android.gms.internal.ads.fd;
import com.google.android.gms.internal.ads.ft2;
import com.google.android.gms.internal.ads.iu2;
import com.google.android.gms.internal.ads.j1;
import com.google.android.gms.internal.ads.jg;
import com.google.android.gms.internal.ads.k1;
import com.google.android.gms.internal.ads.ku2;
import com.google.android.gms.internal.ads.mt2;
import com.google.android.gms.internal.ads.w1;
import com.google.android.gms.internal.ads.x1;

import com.brametix.app.R;
import com.brametix.app.auth.WelcomeActivity;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseUser;
import app.model2.AppUser;

import app.chat.actions.AppUtils;

import java.util.List;

public final class NearbyUsersCallback implements FindCallback<AppUser> {
    public final NearbyFragment fragment;

    public NearbyUsersCallback(NearbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void done(List<AppUser> users, ParseException e) {
        // A null list is treated as failure, and that branch reads e.getCode, so e must be set
        // whenever users is null.
        if (users != null) {
            if (users.size() > 0) {

                // Ads are cleared along with users so ads from an earlier load are not mixed into
                // the new feed before insertAds runs.
                fragment.feedItems.clear();
                fragment.adItems.clear();

                // The default of true shows the explanation on the first non-empty load; writing
                // false right after keeps it to that one time.
                if (fragment.locationHelper.getBoolean("IS_NEARBY_NEW", true)) {
                    fragment.nearbyExplanationView.setVisibility(View.VISIBLE);
                    fragment.locationHelper.putBoolean("IS_NEARBY_NEW", false);
                }

                fragment.feedItems.addAll(users);

                // Clearing the recycled view pool drops cached holders. The notify is posted so it
                // runs from the view's message queue after the current pass.
                fragment.usersRecyclerView.getRecycledViewPool().clear();
                fragment.usersRecyclerView.post(new AdapterNotifyRunnable(fragment));

                // Premium users get no ads. The isAdded and getActivity checks skip the load when
                // the fragment is detached, because the loader needs the activity as context.
                if (!fragment.currentUser.isPremium()) {
                    if (fragment.isAdded() && fragment.getActivity() != null) {
                        // One native ad is requested for every nine users
                        final int adInterval = fragment.feedItems.size() / 9;

                        // adInterval uses integer division: 27 users give 3, 20 give 2, and fewer
                        // than 9 give 0. It is the second argument of the load call below.
                        final androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                        com.google.android.gms.common.internal.Preconditions.checkNotNull(activity, "context cannot be null");
                        final iu2 clientApi = ku2.a.c;
                        final fd adapterCreator = new fd();
                        // The builder is created with the activity and the ad unit string; both
                        // listeners are attached to it before it is turned into an AdLoader.
                        final com.google.android.gms.internal.ads.q loaderBuilder = (com.google.android.gms.internal.ads.q) new eu2(clientApi, activity,
                                "ca-app-pub-0000000000000000/0000000000", adapterCreator).d(activity, false);

                        final NativeAdListener nativeAdListener = new NativeAdListener(fragment);
                        try {
                            // A RemoteException here is logged and skipped, so loaded ads would
                            // not reach NativeAdListener or adItems.
                            loaderBuilder.C2(new jg(nativeAdListener));
                        } catch (RemoteException ex) {
                            com.google.android.gms.internal.ads.l.Y3("Failed to add google native ad listener", ex);
                        }

                        // NativeAdFailedListener is given the same fragment so load failures are
                        // reported back to it.
                        final NativeAdFailedListener adFailedListener = new NativeAdFailedListener(fragment);
                        try {
                            loaderBuilder.j0(new ft2(adFailedListener));
                        } catch (RemoteException ex) {
                            com.google.android.gms.internal.ads.l.Y3("Failed to set AdListener.", ex);
                        }

                        com.google.android.gms.ads.AdLoader adLoader;
                        try {
                            // If building fails with a RemoteException, a loader wrapping a new x1
                            // instance is used instead, so nativeAdView is assigned on every path.
                            adLoader = new com.google.android.gms.ads.AdLoader(activity, loaderBuilder.zze(), mt2.a);
                        } catch (RemoteException ex) {
                            com.google.android.gms.internal.ads.l.N3("Failed to build AdLoader.", ex);
                            final x1 fallbackLoader = new x1();
                            adLoader = new com.google.android.gms.ads.AdLoader(activity, new w1(fallbackLoader), mt2.a);
                        }
                        // Stored before the load starts so NativeAdListener can query
                        // nativeAdView.isLoading while ads are still arriving.
                        fragment.nativeAdView = adLoader;

                        final j1 requestBuilder = new j1();
                        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                        final k1 adRequest = new k1(requestBuilder);

                        try {
                            // Starts the load with the built request and adInterval; a
                            // RemoteException is only logged, and then no ads arrive.
                            adLoader.c_4.r1(adLoader.a.a(adLoader.b, adRequest), adInterval);
                        } catch (RemoteException ex) {
                            com.google.android.gms.internal.ads.l.N3("Failed to load ads.", ex);
                        }
                    }
                }

                // Content is shown at once without waiting for ads; insertAds adds them later.
                fragment.showContent(true);

            } else {
                // Empty result: both lists are cleared and the empty layout replaces the loading
                // view, showing the users icon and the no-one-nearby texts.
                fragment.showContent(false);

                fragment.feedItems.clear();
                fragment.adItems.clear();

                fragment.emptyLayout.setVisibility(View.VISIBLE);
                fragment.loadingView.setVisibility(View.GONE);
                fragment.emptyView.setVisibility(View.VISIBLE);

                fragment.imageView.setImageResource(R.drawable.ic_users);

                fragment.titleText.setText(R.string.you_dont_have_any_people_near);
                fragment.briefText.setText(R.string.no_one_found_update);
            }

            // The spinner is only reset when a pull-to-refresh started this load.
            if (fragment.swipeRefreshLayout.isRefreshing()) {
                fragment.swipeRefreshLayout.setRefreshing(false);
            }
        } else {
            fragment.feedItems.clear();
            fragment.adItems.clear();

            fragment.showContent(false);

            // CONNECTION_FAILED shows the no-internet state. INVALID_SESSION_TOKEN logs out and
            // goes to WelcomeActivity. Any other code shows the exception's localized message.
            if (e.getCode() == ParseException.CONNECTION_FAILED) {
                fragment.imageView.setImageResource(R.drawable.ic_nointernet);
                fragment.titleText.setText(R.string.not_internet_connection);
                fragment.briefText.setText(R.string.settings_no_inte);
            } else if (e.getCode() == ParseException.INVALID_SESSION_TOKEN) {
                ParseUser.logOut();
                AppUtils.navigateTo(fragment.getActivity(), WelcomeActivity.class);
            } else {
                fragment.imageView.setImageResource(R.drawable.ic_close);
                fragment.titleText.setText(R.string.error_ocurred);
                fragment.briefText.setText(e.getLocalizedMessage());
            }

            if (fragment.swipeRefreshLayout.isRefreshing()) {
                fragment.swipeRefreshLayout.setRefreshing(false);
            }
        }
    }
}

/*
 * Binds the nearby feed, a mixed list where NativeAd entries get view type 1 and every other item
 * is handled as an AppUser of type 0. Ad rows get an empty FrameLayout holder and span every
 * column of a staggered grid. User rows reuse PeopleNearbyAdapter's holder and compare the user
 * with the current fetched user to decide the distance and online indicators. The fragment
 * supplies the interstitial ad handed to the profile screen.
 */
package app.chat.list;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.chat.actions.ActivityNavigator;
import app.home.nearby.location.NearbyFragment;
import app.model2.AppUser;
import app.startup.AdConstants;

import com.brametix.app.R;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;
import java.util.Locale;

/**
 * The nearby feed of NearbyFragment: user cards, with native ads (the fragment's insertAds puts them in
 * the same list) spanning the grid. A card shows the distance badge and online state by the rules of
 * PeopleNearbyAdapter; a tap on its photo opens the user's profile.
 */
public class UsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Object> items;
    public Activity activity;
    public NearbyFragment fragment;

    public UsersAdapter(Activity activity, NearbyFragment fragment, List<Object> items) {
        this.items = items;
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType(int position) {
        // Only a NativeAd yields 1; every other item is later cast and bound as an AppUser.
        return items.get(position) instanceof NativeAd ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // Ad rows get a FrameLayout created in code, with no layout inflated.
            return new RecyclerView.ViewHolder(new FrameLayout(parent.getContext())) {
            };
        }
        return new PeopleNearbyAdapter.PeopleNearbyHolder(common.util.AdUtils.inflate(parent, R.layout.item_users_near, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            // Full span is set only when the params come from a StaggeredGridLayoutManager; under
            // any other layout manager the params are left as they are.
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
            }
            return;
        }
        PeopleNearbyAdapter.PeopleNearbyHolder card = (PeopleNearbyAdapter.PeopleNearbyHolder) holder;
        final AppUser appUser = (AppUser) items.get(position);
        AppUser currentUser = AppUser.currentFetched();
        app.chat.actions.AppUtils.loadAvatar(appUser, card.avatar);
        card.nameText.setText(appUser.getFirstName());

        // Both distance views are hidden first so a recycled holder never keeps the previous
        // user's badge or text.
        card.badge.setVisibility(View.GONE);
        card.distanceText.setVisibility(View.GONE);
        if (appUser.getGeoPoint() != null && currentUser.getGeoPoint() != null) {
            double km = appUser.getGeoPoint().distanceInKilometersTo(currentUser.getGeoPoint());
            // Within 5 km only the badge shows. Above 5 and up to 40 km the distance text shows
            // only if both users allow it. Beyond 40 km, or when either geopoint is missing,
            // nothing shows. Example: 12.3456 km with both flags on gives "12.35 km"; Locale.US
            // keeps the decimal point a dot.
            if (km <= 5.0) {
                card.badge.setVisibility(View.VISIBLE);
            } else if (km <= 40.0 && currentUser.isDistanceShown() && appUser.isDistanceShown()) {
                card.distanceText.setVisibility(View.VISIBLE);
                card.distanceText.setText(String.format(Locale.US, "%.2f km", km));
            }
        }

        // The dot starts hidden and shows only when the user has a last-online value and both
        // users allow the status.
        card.statusImage.setVisibility(View.GONE);
        if (appUser.getLastOnline() != null && currentUser.isOnlineStatusShown() && appUser.isOnlineStatusShown()) {
            // The gate checks getLastOnline, but the age is measured from getUpdatedAt, the time
            // of the row's last save.
            long age = System.currentTimeMillis() - appUser.getUpdatedAt().getTime();
            // An age within AWAY_AFTER_MS gives green. Otherwise an age within OFFLINE_AFTER_MS
            // gives orange, and anything older leaves the dot hidden.
            if (age <= AdConstants.AWAY_AFTER_MS) {
                card.statusImage.setVisibility(View.VISIBLE);
                card.statusImage.setImageResource(R.color.green_500);
            } else if (age <= AdConstants.OFFLINE_AFTER_MS) {
                card.statusImage.setVisibility(View.VISIBLE);
                card.statusImage.setImageResource(R.color.orange_500);
            }
        }

        card.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user with no object id, as an unsaved Parse object, opens nothing;
                // loadInterstitialAd is called only when the profile actually opens.
                if (appUser.getObjectId() != null) {
                    ActivityNavigator.openProfile(activity, appUser, false, fragment.loadInterstitialAd());
                }
            }
        });
    }
}

/*
 * Binds nearby users into list rows that show an avatar, a first name, a proximity badge or a
 * distance, and an online-status dot. Rows come from the user list inherited from BaseAdapter,
 * which is built with the provider. The LocationFragment is kept so an avatar tap can open a
 * profile with its interstitial result through ProfileDialogClickListener. Each bind compares the
 * row's user with the current fetched user for location and privacy settings.
 */
package app.chat.list;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brametix.app.R;
import com.brametix.app.home.nearby.UserListProvider;
import com.brametix.app.modules.circularimageview.CircleImageView;

import app.chat.actions.AppUtils;
import app.client.core.base.BaseAdapter;
import app.home.nearby.location.LocationFragment;
import app.model2.AppUser;
import app.startup.AdConstants;

import java.util.Locale;

public class PeopleNearbyAdapter extends BaseAdapter {

    public Activity activity;
    public LocationFragment provider;

    public static class PeopleNearbyHolder extends RecyclerView.ViewHolder {

        public CircleImageView avatar, statusImage;
        public TextView nameText, distanceText;
        public ImageView badge;

        public PeopleNearbyHolder(View view) {
            super(view);

            LinearLayout linearLayout = view.findViewById(R.id.users_item_layout);
            avatar = view.findViewById(R.id.peopleNearby_personImage);
            nameText = view.findViewById(R.id.peopleNearby_personName);
            badge = view.findViewById(R.id.peopleNearby_personBadge);
            statusImage = view.findViewById(R.id.peopleNearby_personStatus);
            distanceText = view.findViewById(R.id.peopleNearby_distance);
        }
    }

    public PeopleNearbyAdapter(UserListProvider<AppUser> provider, boolean hasMore, Activity activity, LocationFragment nearbyFragment) {
        super(provider, hasMore);
        this.activity = activity;
        this.provider = nearbyFragment;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PeopleNearbyHolder peopleNearby = (PeopleNearbyHolder) holder;

        // The item is cast to AppUser, so the list must hold only AppUser entries.
        final AppUser appUser = (AppUser) user.get(position);
        AppUtils.loadAvatar(appUser, peopleNearby.avatar);

        peopleNearby.nameText.setText(appUser.getFirstName());
        // Every branch below sets both the badge and the distance text, so a recycled row never
        // keeps a previous user's state.
        if (appUser.getGeoPoint() != null && AppUser.currentFetched().getGeoPoint() != null) {
            // Within 5 km the badge replaces any distance. For example, 3.2 km shows the badge and
            // hides the text.
            if (appUser.getGeoPoint().distanceInKilometersTo(AppUser.currentFetched().getGeoPoint()) <= 5.0) {
                peopleNearby.badge.setVisibility(View.VISIBLE);
                peopleNearby.distanceText.setVisibility(View.GONE);
            } else if (appUser.getGeoPoint().distanceInKilometersTo(AppUser.currentFetched().getGeoPoint()) <= 40.0) {
                peopleNearby.badge.setVisibility(View.GONE);

                // The distance is only shown when both users allow it
                if (!AppUser.currentFetched().isDistanceShown()) {
                    peopleNearby.distanceText.setVisibility(View.GONE);
                } else if (!appUser.isDistanceShown()) {
                    peopleNearby.distanceText.setVisibility(View.GONE);
                } else {
                    peopleNearby.distanceText.setVisibility(View.VISIBLE);
                    // Locale.US fixes the decimal point and two decimal places, so 12.3456 km
                    // prints as "12.35 km" whatever the device locale.
                    peopleNearby.distanceText.setText(String.format(Locale.US, "%.2f km", appUser.getGeoPoint().distanceInKilometersTo(AppUser.currentFetched().getGeoPoint())));
                }
            } else {
                // Beyond 40 km, or when either geo point is missing (the branch below), no
                // distance information is shown.
                peopleNearby.distanceText.setVisibility(View.GONE);
                peopleNearby.badge.setVisibility(View.GONE);
            }
        } else {
            peopleNearby.distanceText.setVisibility(View.GONE);
            peopleNearby.badge.setVisibility(View.GONE);
        }

        peopleNearby.avatar.setOnClickListener(new ProfileDialogClickListener(this, appUser));
        // The dot also needs a non-null last-online value, but its age is measured from updatedAt,
        // not from lastOnline.
        if (appUser.getLastOnline() != null) {
            if (!AppUser.currentFetched().isOnlineStatusShown() || !appUser.isOnlineStatusShown()) {
                peopleNearby.statusImage.setVisibility(View.GONE);
            } else {
                // The offline threshold is tested first, so an age past it hides the dot even if
                // it also passes the away threshold. An age past only the away threshold shows
                // orange, and any younger age shows green.
                if (System.currentTimeMillis() - appUser.getUpdatedAt().getTime() > AdConstants.OFFLINE_AFTER_MS) {
                    peopleNearby.statusImage.setVisibility(View.GONE);
                } else if (System.currentTimeMillis() - appUser.getUpdatedAt().getTime() > AdConstants.AWAY_AFTER_MS) {
                    peopleNearby.statusImage.setVisibility(View.VISIBLE);
                    peopleNearby.statusImage.setImageResource(R.color.orange_500);
                } else {
                    peopleNearby.statusImage.setVisibility(View.VISIBLE);
                    peopleNearby.statusImage.setImageResource(R.color.green_500);
                }
            }
        } else {
            peopleNearby.statusImage.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = common.util.AdUtils.inflate(parent, R.layout.item_users_near, parent, false);
        return new PeopleNearbyHolder(view);
    }
}

/*
 * Fills one staggered grid with two kinds of rows taken from a single list. Items that are Google
 * Mobile Ads NativeAd objects use view type 1, and everything else is treated as a HangoutSpot
 * with type 0. The type decides the layout, the holder class and the bind branch. Ads span every
 * column, while a spot fills one column and shows its author, hangout, location, photo and an
 * online-status dot. The spot's invite and dislike buttons go to InviteClickListener and
 * PermissionClickListener2, which read this adapter's public activity and fragment fields.
 */
package app.chat.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.brametix.app.R;
import com.brametix.app.modules.circularimageview.CircleImageView;

import java.util.List;

import app.chat.actions.AppUtils;
import app.hangout.spot.HangoutSpotFragment;
import app.model2.AppUser;
import app.model2.HangoutSpot;
import app.startup.AdConstants;

public class NearbyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Any item that is not a NativeAd is cast to HangoutSpot in getItemId and onBindViewHolder, so
     * other types throw ClassCastException.
     */
    public List<Object> items;

    public Activity activity;
    /**
     * Read by InviteClickListener for the ad dialog and the interstitial ad.
     */
    public HangoutSpotFragment fragment;

    public NearbyAdapter(final Activity activity, final HangoutSpotFragment fragment,
                                 final List<Object> spotList) {
        this.items = spotList;
        this.activity = activity;
        this.fragment = fragment;
        // Stable ids mean getItemId must give the same id to the same item across updates; here
        // that is each item's hashCode.
        setHasStableIds(true);
    }

    @Override
    public int getItemViewType(final int position) {

        // Type 1 selects the native-ad layout and holder in onCreateViewHolder; everything else is
        // type 0.
        if(this.items.get(position) instanceof com.google.android.gms.ads.nativead.NativeAd) {
            return 1;
        }
        else {
            return 0;
        }
    }

    /**
     * The ad SDK needs each asset view registered on the NativeAdView; doing it once per holder
     * leaves binding to only fill values.
     */
    public static class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public com.google.android.gms.ads.nativead.NativeAdView adView;

        public NativeAdViewHolder(final View v) {
            super(v);
            this.adView = v.findViewById(R.id.ad_view);

            // Register the view used for each individual asset.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        }
    }

    public static class NearbySpotViewHolder extends RecyclerView.ViewHolder {
        public ImageView photo;

        public TextView nameAge;

        public TextView hangoutName;

        public CircleImageView status;

        public TextView location;

        public ImageView likeButton, dislikeButton;

        public NearbySpotViewHolder(final View v) {
            super(v);
            CardView parent = v.findViewById(R.id.parent_layout);
            photo = v.findViewById(R.id.profilePhoto);
            nameAge = v.findViewById(R.id.nameAndAge);
            hangoutName = v.findViewById(R.id.hangout_name);
            status = v.findViewById(R.id.peopleNearby_personStatus);
            location = v.findViewById(R.id.location);
            likeButton = v.findViewById(R.id.likeBtn);
            dislikeButton = v.findViewById(R.id.dislikeBtn);


        }
    }

    /**
     * Both branches return the object's int hashCode widened to long, so the id depends on how
     * each class defines hashCode.
     */
    @Override
    public long getItemId(final int position) {
        if( this.items.get(position) instanceof com.google.android.gms.ads.nativead.NativeAd) {
            return this.items.get(position).hashCode();
        }
        else {
            return ((HangoutSpot)this.items.get(position)).hashCode();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holderItem,
                                 final int position) {

        // The same type test as getItemViewType, so the holder cast below matches the holder
        // created for that type.
        if(getItemViewType(position) == 1) {
            com.google.android.gms.ads.nativead.NativeAd nativeAd = (com.google.android.gms.ads.nativead.NativeAd) this.items.get(position);
            NativeAdView adView =
                    ((NativeAdViewHolder)holderItem).adView;


            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

            com.google.android.gms.ads.nativead.NativeAd.Image icon = nativeAd.getIcon();

            // INVISIBLE rather than GONE keeps the icon's space, so ad cards keep the same shape
            // whether or not an asset exists.
            if (icon == null) {
                adView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }


// These assets aren't guaranteed to be in every NativeAd, so it's important to
// check before trying to display them.
            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }

            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }

            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

// Assign native ad object to the native view.
            adView.setNativeAd(nativeAd);

            // The cast only works under a StaggeredGridLayoutManager; full span makes the ad card
            // cover the grid's full width.
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holderItem.itemView.getLayoutParams();
            params.setFullSpan(true);
        }

        else {
            HangoutSpot spot = (HangoutSpot) items.get(position);
            AppUser person = spot.getAuthor();
            NearbySpotViewHolder holder = (NearbySpotViewHolder) holderItem;
            // With a birthday the text is "first name, age", for example a first name followed by
            // ", 27"; without one only the first name shows.
            if (person.getBirthday() != null) {
                String nameAge = String.format("%s, %s", person.getFirstName(),
                        AppUtils.getAge(person.getBirthday()));
                holder.nameAge.setText(nameAge);
            } else {
                holder.nameAge.setText(person.getFirstName());

            }
            // The localized format string places the formatted hangout name in its placeholder.
            String hangoutName = String.format(this.activity.getString(R.string.hangout_name_list),
                    AppUtils.formatText(spot.getHangout()));
            holder.hangoutName.setText(hangoutName);
            holder.location.setText(person.getLocation());
            holder.photo.setClipToOutline(true);

            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holderItem.itemView.getLayoutParams();
            // Set explicitly to one column, since layout params live on the item view and should
            // not keep an earlier full-span value.
            params.setFullSpan(false);

            AppUtils.loadProfilePhoto(spot.getAuthor(), holder.photo);
            // Spot holders are not recyclable, so RecyclerView does not reuse them for other spot
            // rows.
            holder.setIsRecyclable(false);

            // The dot is red whenever lastOnline is missing, the current user's status is hidden,
            // or this person's status is hidden. Only when both statuses are shown is it
            // coloured by time since updatedAt.
            if (person.getLastOnline() != null) {
                if (!AppUser.currentFetched().isOnlineStatusShown()) {
                    holder.status.setVisibility(View.VISIBLE);
                    holder.status.setImageResource(R.color.red_500);
                } else if (!person.isOnlineStatusShown()) {
                    holder.status.setVisibility(View.VISIBLE);
                    holder.status.setImageResource(R.color.red_500);
                } else {
                    // Elapsed time is measured from updatedAt, while lastOnline only decides
                    // whether this check runs. The comparisons are strict, so an elapsed time
                    // exactly equal to a threshold falls to the next colour down.
                    if ((System.currentTimeMillis() - person.getUpdatedAt().getTime()) > AdConstants.RED_THRESHOLD) {
                        holder.status.setVisibility(View.VISIBLE);
                        holder.status.setImageResource(R.color.red_500);

                    } else if ((System.currentTimeMillis() - person.getUpdatedAt().getTime()) > AdConstants.ORANGE_THRESHOLD) {
                        holder.status.setVisibility(View.VISIBLE);
                        holder.status.setImageResource(R.color.orange_500);
                    } else {
                        holder.status.setVisibility(View.VISIBLE);
                        holder.status.setImageResource(R.color.green_500);
                    }
                }
            } else {
                holder.status.setVisibility(View.VISIBLE);
                holder.status.setImageResource(R.color.red_500);

            }

            // Both listeners capture the person and spot bound now, which keeps taps correct even
            // if the list changes later.
            holder.likeButton.setOnClickListener(new InviteClickListener(this, person, spot));
            holder.dislikeButton.setOnClickListener(new PermissionClickListener2(this, person));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent,
                                             final int viewType) {
        // viewType comes from getItemViewType, so 1 always pairs with NativeAdViewHolder and the
        // native-ad layout.
        if(viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_nearby_native_ads,
                    parent, false);
            return new NativeAdViewHolder(v);
        }
        else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hangout_spot_near,
                    parent, false);
            return new NearbySpotViewHolder(v);

        }

    }



}

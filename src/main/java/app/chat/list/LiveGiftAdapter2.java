/*
 * Shows Gift objects as tappable cards, each with a Lottie animation from the gift file's URL
 * played at 0.8 speed and the gift's credit price. The caller's list is read directly, without a
 * copy. A tap on a card goes to a HostStreamClickListener built from this adapter and that gift.
 */
package app.chat.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.brametix.app.R;

import java.util.List;

import app.model2.Gift;

public class LiveGiftAdapter2 extends RecyclerView.Adapter<LiveGiftAdapter2.GiftViewHolder> {
    /**
     * It must be non-null, since getItemCount returns its size.
     */
    public List<Gift> gifts;
    public Activity activity;

    public LiveGiftAdapter2(final Activity activity,
                                 final List<Gift> posts) {
        this.gifts = posts;
        this.activity = activity;
    }

    public class GiftViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout root;
        public LottieAnimationView iconImage;
        public TextView priceText;

        public GiftViewHolder(final View v) {
            super(v);
            root = v.findViewById(R.id.root_view);
            iconImage = v.findViewById(R.id.itemLiveGift_iconImage);
            priceText = v.findViewById(R.id.itemLiveGift_priceText);
        }
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    @Override
    public void onBindViewHolder(final GiftViewHolder holder,
                                 final int position) {
        Gift spot = gifts.get(position);
        // A null getFile() fails here, and the animation is fetched again on every bind.
        holder.iconImage.setAnimationFromUrl(spot.getFile().getUrl());
        holder.iconImage.setSpeed(0.8f);
        // String.valueOf turns the credit count into plain text, for example 100 becomes "100".
        holder.priceText.setText(String.valueOf(spot.getCredits()));
        // Each bind installs a fresh listener, so a recycled card never keeps the previous gift's
        // click target.
        holder.root.setOnClickListener(new HostStreamClickListener(this, spot));
    }

    @Override
    public GiftViewHolder onCreateViewHolder(final ViewGroup parent,
                                             final int viewType) {
        // Uses the large live-gift card layout, not attached to parent because RecyclerView
        // attaches it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_gift_large,
                parent, false);
        return new GiftViewHolder(v);

    }


}

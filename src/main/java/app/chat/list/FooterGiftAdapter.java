/*
 * Shows a list of Gift objects as tappable cards, each playing a Lottie animation loaded from the
 * gift file's URL and showing the gift's credit price. The adapter reads the caller's list
 * directly, so getItemCount and binding always reflect its current contents. A tap on a card goes
 * to a ViewerStreamClickListener built from this adapter and the bound gift.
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

public class FooterGiftAdapter extends RecyclerView.Adapter<FooterGiftAdapter.FooterGiftViewHolder> {
    /**
     * The same list object passed to the constructor, not a copy; it must be non-null because
     * getItemCount reads its size.
     */
    public List<Gift> gifts;
    public Activity activity;

    public FooterGiftAdapter(final Activity activity,
                                 final List<Gift> posts) {
        this.gifts = posts;
        this.activity = activity;
    }

    /**
     * Each view lookup happens once per inflated card, and binding reuses the stored references.
     */
    public class FooterGiftViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout root;
        public LottieAnimationView iconImage;
        public TextView priceText;

        public FooterGiftViewHolder(final View v) {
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
    public void onBindViewHolder(final FooterGiftViewHolder holder,
                                 final int position) {
        Gift spot = gifts.get(position);
        // The animation is loaded from the URL on every bind, so a gift whose getFile() returns
        // null fails here.
        holder.iconImage.setAnimationFromUrl(spot.getFile().getUrl());
        holder.iconImage.setSpeed(0.8f);
        // Credits are shown as plain decimal text, for example 25 becomes "25".
        holder.priceText.setText(String.valueOf(spot.getCredits()));
        // A new listener on each bind replaces the one left on a recycled card, so a tap always
        // refers to the gift now shown.
        holder.root.setOnClickListener(new ViewerStreamClickListener(this, spot));
    }

    @Override
    public FooterGiftViewHolder onCreateViewHolder(final ViewGroup parent,
                                             final int viewType) {
        // attachToRoot is false because RecyclerView attaches the card itself; parent is passed
        // only so the layout params are created.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_item_live_gift_large,
                parent, false);
        return new FooterGiftViewHolder(v);

    }


}

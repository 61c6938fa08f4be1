/*
 * Displays a list of Gift items as large animated tiles in a RecyclerView. Each bound tile loads
 * its Lottie animation from the URL of the gift's file and gets an OpenCrushClickListener that
 * receives the adapter and that gift. The ChatFragment and AppUser passed to the constructor are
 * kept in public fields.
 */
package app.chat.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.brametix.app.R;

import app.model2.AppUser;
import app.model2.Gift;
import app.crush.listeners.ChatFragment;
import common.util.AdUtils;

import java.util.List;

public class LiveGiftAdapter extends RecyclerView.Adapter<LiveGiftAdapter.LiveGiftViewHolder> {
   public List<Gift> gifts;
   public ChatFragment animationSource;
   public AppUser currentUser;

   /**
    * Static, so a holder keeps no reference to the adapter; it only caches the root, animation and
    * price views.
    */
   public static class LiveGiftViewHolder extends RecyclerView.ViewHolder {
      public ConstraintLayout rootView;
      public LottieAnimationView animationView;
      public TextView priceText;

      public LiveGiftViewHolder(View itemView) {
         super(itemView);
         this.rootView = itemView.findViewById(R.id.root_view);
         this.animationView = itemView.findViewById(R.id.itemLiveGift_iconImage);
         this.priceText = itemView.findViewById(R.id.itemLiveGift_priceText);
      }
   }

   public LiveGiftAdapter(ChatFragment animationSource, List<Gift> gifts, AppUser currentUser) {
      this.gifts = gifts;
      this.animationSource = animationSource;
      this.currentUser = currentUser;
   }

   @Override
   public int getItemCount() {
      return gifts.size();
   }

   @Override
   public void onBindViewHolder(final LiveGiftViewHolder holder, int position) {
      Gift item = gifts.get(position);
      holder.animationView.setAnimationFromUrl(item.getFile().getUrl());
      // Plays the animation at 0.8 times its normal speed.
      holder.animationView.setSpeed(0.8f);
      holder.priceText.setText(String.valueOf(item.getCredits()));
      // The credits value is written into the text view, but the view is hidden, so no price shows
      // on the tile.
      holder.priceText.setVisibility(View.GONE);
      holder.rootView.setOnClickListener(new OpenCrushClickListener(this, item));
   }

   @Override
   public LiveGiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = AdUtils.inflate(parent, R.layout.item_live_gift_large, parent, false);
      return new LiveGiftViewHolder(view);
   }
}

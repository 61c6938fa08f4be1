/*
 * Shows a list of AppUser encounters as cards in a RecyclerView, one card per list entry.
 * EncounterViewHolder looks up each card's views once when the item is inflated, and
 * onBindViewHolder fills them for a position: photo, name with age, location, verification badge,
 * hangouts button and crush icon. Every bind attaches new click listeners; most receive the
 * adapter and the bound user, while the like and dislike listeners receive only the adapter. The
 * ChatFragment passed in is kept both in activity and in the inherited fragment field.
 */
package app.chat.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.AppUser;
import app.crush.listeners.ChatFragment;
import app.chat.actions.AppUtils;
import common.util.AdUtils;

import com.brametix.app.R;

import java.util.List;

public class EncounterAdapter extends CrushHelper {
   public List<AppUser> encounters;
   public ChatFragment activity;

   public class EncounterViewHolder extends RecyclerView.ViewHolder {
      public ImageView photo;
      public TextView nameAndAge;
      public TextView location;
      public ImageView dislikeButton;
      public ImageView crushButton;
      public ImageView hangoutsButton;
      public ImageView likeButton;
      public ImageView verificationIcon;

      public EncounterViewHolder(View itemView) {
         super(itemView);

         photo = itemView.findViewById(R.id.profilePhoto);
         nameAndAge = itemView.findViewById(R.id.nameAndAge);
         location = itemView.findViewById(R.id.location);
         dislikeButton = itemView.findViewById(R.id.dislikeBtn);
         crushButton = itemView.findViewById(R.id.crushBtn);
         hangoutsButton = itemView.findViewById(R.id.hangoutsBtn);
         likeButton = itemView.findViewById(R.id.likeBtn);
         verificationIcon=(ImageView) itemView.findViewById(R.id.verificationIcon);

      }
   }

   public EncounterAdapter(List<AppUser> encounters, ChatFragment activity) {
      this.encounters = encounters;
      this.activity=activity;
      // Sets the fragment field inherited from CrushHelper to the same ChatFragment held in
      // activity.
      this.fragment = activity;
   }

   @Override
   public EncounterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = AdUtils.inflate(parent, R.layout.item_encounters, parent, false);
      return new EncounterViewHolder(view);
   }

   @Override
   public void onBindViewHolder(final EncounterViewHolder holder, final int position) {

      AppUser currentUser=encounters.get(position);

      AppUtils.loadProfilePhoto(currentUser, holder.photo);

      // Visibility is set in both branches because holders are recycled; a holder last bound to a
      // user with hangouts would otherwise keep the button visible for a user with none.
      if(currentUser.getHangouts().size()>0){
         holder.hangoutsButton.setVisibility(View.VISIBLE);
      } else {
         holder.hangoutsButton.setVisibility(View.GONE);
      }

      if (currentUser.getBirthday() != null) {
         // For a user named Ana whose calculated age is 27 the text reads "Ana, 27"; without a
         // birthday only the name is shown.
         holder.nameAndAge.setText(String.format("%s, %s", currentUser.getName(), AppUtils.calculateAge(currentUser.getBirthday())));
      } else {
         holder.nameAndAge.setText(currentUser.getName());
      }

      if(currentUser.isPhotoVerified()) {
         holder.verificationIcon.setVisibility(View.VISIBLE);
      } else {
         holder.verificationIcon.setVisibility(View.GONE);
      }

      holder.location.setText(AppUtils.getLocationText(currentUser));
      holder.photo.setOnClickListener(new OpenDetailClickListener(this, currentUser));

      // An empty phone number gives the crush icon, and any other value gives the phone badge.
      if (currentUser.getPhoneNumber().isEmpty()) {
         holder.crushButton.setImageResource(R.drawable.ic_floating_action_crush);
      }else {
         holder.crushButton.setImageResource(R.drawable.ic_badge_phone);
      }

      holder.crushButton.setOnClickListener(new CrushClickListener(this, currentUser));
      holder.likeButton.setOnClickListener(new SlideRightClickListener(this));
      holder.hangoutsButton.setOnClickListener(new HangoutInviteClickListener(this, currentUser));
      holder.dislikeButton.setOnClickListener(new TransitionClickListener(this));
   }

   @Override
   public int getItemCount() {
      return encounters.size();
   }
}

/*
 * Shows the user's own profile pictures as rounded images. Each URL is loaded with Glide, with a
 * plain highlight colour as placeholder and error image. A private overlay and a pending marker
 * show when a picture is not approved. A selected marker shows when AppUtils reports the picture's
 * URL as the user's chosen profile photo. Taps go to ProfilePhotoClickListener with the bind
 * position.
 */
package app.chat.list;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.AppUser;
import app.model2.Picture;
import app.chat.actions.AppUtils;

import com.brametix.app.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import common.util.AdUtils;
import com.brametix.app.app.Application;
import com.brametix.app.modules.circularimageview.RoundedImage;

import java.util.List;

public class ProfilePhotosAdapter extends RecyclerView.Adapter {

    public List<Picture> photos;
    public Activity activity;
    /**
     * Passed with each picture's URL to AppUtils.isProfilePhotoSelected to decide whether a row
     * shows the selected marker.
     */
    public AppUser user;

    public ProfilePhotosAdapter(Activity activity, List<Picture> photos, AppUser user) {
        this.photos = photos;
        this.activity = activity;
        this.user = user;
    }

    @Override
    public int getItemCount() {
        return this.photos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i) {
        ProfilePhotoViewHolder holder = (ProfilePhotoViewHolder) viewholder;

        Picture photo = photos.get(i);
        // The picture must have a file with a non-null URL, because isEmpty is called on the URL
        // below.
        String url = photo.getFile().getUrl();
        RoundedImage photoView = holder.photo;
        ColorDrawable drawable = new ColorDrawable(AdUtils.getColor(R.color.highlight_light_ripple));
        // load the image from its URL, otherwise show the plain colour
        if (!url.isEmpty()) {
            // Glide requests made with the application context follow the application's lifecycle,
            // not the activity's.
            RequestBuilder<Drawable> requestBuilder = Glide.with(Application.getInstance().getApplicationContext()).asDrawable();
            requestBuilder = requestBuilder.load(url);
            requestBuilder.placeholder(drawable).centerCrop().error(drawable).into(photoView);
        } else {
            Glide.with(Application.getInstance().getApplicationContext()).load(drawable).into(photoView);
        }
        // Both visibilities are set in each branch, so a recycled row never keeps the overlay of a
        // picture bound before it.
        if(photo.isApproved())
        {
            holder.privateContainer.setVisibility(View.GONE);
            holder.pendingView.setVisibility(View.GONE);
        }
        else
        {
            holder.privateContainer.setVisibility(View.VISIBLE);
            holder.pendingView.setVisibility(View.VISIBLE);

        }
        // Checked by URL. For example, if the user's selected photo URL matches this picture's
        // URL, the marker shows here; otherwise it is hidden.
        if(AppUtils.isProfilePhotoSelected(user, photo.getFile().getUrl()))
        {
            holder.selectedView.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.selectedView.setVisibility(View.GONE);

        }

        // Passes the bind-time position i.
        holder.photo.setOnClickListener(new ProfilePhotoClickListener(this, i));

    }

    public class ProfilePhotoViewHolder extends RecyclerView.ViewHolder {

        public RoundedImage photo;
        public LinearLayout privateContainer;
        public View selectedView;
        public View pendingView;

        public ProfilePhotoViewHolder(View v) {
            super(v);
            privateContainer = v.findViewById(R.id.photo_privateContainer);
            photo = v.findViewById(R.id.photo_photo);
            pendingView = v.findViewById(R.id.photo_photoPending);
            selectedView = v.findViewById(R.id.photo_photoSelected);

        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;

        //inflate/connect xml file
        v = AdUtils.inflate(parent, R.layout.list_item_my_profile_photo, parent, false);

        return new ProfilePhotoViewHolder(v);
    }
}

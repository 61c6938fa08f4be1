/*
 * Binds a list of pictures into circular image views, one row per picture. Each picture is loaded
 * with Glide from its file URL. A plain highlight colour shows while loading, on failure, or when
 * the URL is empty. Each row's photo gets an EncounterPhotoClickListener carrying this adapter and
 * the row position.
 */
package app.chat.list;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.model2.AppUser;
import app.model2.Picture;
import app.crush.listeners.ChatFragment;

import com.brametix.app.R;
import com.brametix.app.app.Application;
import com.brametix.app.modules.circularimageview.CircleImageView;

import java.util.List;

public class EncounterPhotosAdapter extends
        RecyclerView.Adapter {

    /**
     * Read by index on each bind. The constructor stores the reference it is passed.
     */
    public List<Picture> photos;
    public ChatFragment view;

    public EncounterPhotosAdapter(ChatFragment view, List<Picture> photos, AppUser user) {
        this.photos = photos;
        this.view = view;
    }

    @Override
    public int getItemCount() {
        return this.photos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i) {
        EncounterPhotoViewHolder holder = (EncounterPhotoViewHolder) viewholder;

        // The picture must have a file with a non-null URL, because isEmpty is called on the URL
        // below.
        String photo = photos.get(i).getFile().getUrl();
        CircleImageView photoView = holder.photo;
        ColorDrawable drawable = new ColorDrawable(common.util.AdUtils.getColor(R.color.highlight_light_ripple));
        // load the image from its URL, otherwise show the plain colour
        if (!photo.isEmpty()) {
            // Glide requests made with the application context follow the application's lifecycle,
            // not the fragment's.
            RequestBuilder<android.graphics.drawable.Drawable> requestBuilder = Glide.with(Application.getInstance().getApplicationContext()).asDrawable();
            requestBuilder = requestBuilder.load(photo);
            // The same colour drawable serves as placeholder and as error image. centerCrop fills
            // the circular view.
            requestBuilder.placeholder(drawable).centerCrop().error(drawable).into(photoView);
        } else {
            // With no URL, Glide loads the colour drawable itself. This also replaces any image
            // left behind by a recycled row.
            Glide.with(Application.getInstance().getApplicationContext()).load(drawable).into(photoView);
        }
        // Passes the bind-time position i, so the listener holds the index the row had when last
        // bound.
        holder.photo.setOnClickListener(new EncounterPhotoClickListener(this, i));

    }

    public class EncounterPhotoViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView photo;

        public EncounterPhotoViewHolder(View v) {
            super(v);
            photo = v.findViewById(R.id.encounters_slider_images);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;

        //inflate/connect xml file
        v = common.util.AdUtils.inflate(parent, R.layout.encounters_photos_item, parent, false);

        return new EncounterPhotoViewHolder(v);
    }
}

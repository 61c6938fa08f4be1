package app.chat.list;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.AppUser;
import app.model2.Picture;
import app.crush.listeners.ChatFragment;

import com.brametix.app.R;
import com.brametix.app.app.Application;
import com.brametix.app.modules.circularimageview.CircleImageView;

import java.util.List;

public class EncounterPhotosAdapter extends
        RecyclerView.Adapter {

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

        String photo = photos.get(i).getFile().getUrl();
        CircleImageView photoView = holder.photo;
        ColorDrawable drawable = new ColorDrawable(c.b.c.a.a_2.b(R.color.highlight_light_ripple));
        // load the image from its URL, otherwise show the plain colour
        if (!photo.isEmpty()) {
            c.c.a.g_2 requestBuilder = c.c.a.b_2.e(Application.getInstance().getApplicationContext()).i();
            requestBuilder.J = photo;
            requestBuilder.M = true;
            ((c.c.a.g_2) ((c.c.a.g_2) ((c.c.a.g_2) requestBuilder.g(drawable)).b()).l(drawable)).z(photoView);
        } else {
            c.c.a.b_2.e(Application.getInstance().getApplicationContext()).k(drawable).z(photoView);
        }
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
        v = c.b.c.a.a_2.f0(parent, R.layout.encounters_photos_item, parent, false);

        return new EncounterPhotoViewHolder(v);
    }
}

/*
 * Opens PhotosViewerActivity for a tap on one profile photo. It passes the adapter's user as
 * userObject, the tapped index as position, and that photo's file URL as url. The URL is read from
 * the adapter's photo list at click time, so position must still be a valid index then.
 */
package app.chat.list;

import android.content.Intent;
import android.view.View;

import com.brametix.app.home.profile.PhotosViewerActivity;

/**
 * Opens the user's photos at the tapped one.
 */
public final class ProfilePhotoClickListener implements View.OnClickListener {
    public final ProfilePhotosAdapter adapter;
    public final int position;

    public ProfilePhotoClickListener(ProfilePhotosAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.activity.startActivity(new Intent(adapter.activity, PhotosViewerActivity.class).putExtra("userObject", adapter.user)
                .putExtra("position", position).putExtra("url", adapter.photos.get(position).getFile().getUrl()));
    }
}

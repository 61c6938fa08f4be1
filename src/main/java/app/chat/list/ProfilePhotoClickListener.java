package app.chat.list;

import android.view.View;

import app.chat.actions.AppUtils;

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
        AppUtils.openPhotos(adapter.activity, adapter.user, position);
    }
}

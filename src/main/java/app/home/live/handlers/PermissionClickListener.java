/*
 * Click handler that requests microphone, storage and camera permissions in one call, passing the
 * outcome to a callback built around the stored fragment.
 */
package app.home.live.handlers;

import android.view.View;

public final class PermissionClickListener
        implements View.OnClickListener {
    public final FavoritesFragment listHost;

    @Override
    public final void onClick(View view) {
        FavoritesFragment fragment = this.listHost;
        // The fragment is wrapped when clicked, so a reassigned field would be used.
        app.utils.Permissions.Manager.request(new LivePermissionCallback(fragment), "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
    }

    public PermissionClickListener(FavoritesFragment liveBroadcastFragment) {
        this.listHost = liveBroadcastFragment;
    }
}

/*
 * Opens the photo viewer for a crush card's user, starting at index 0, but only when the user has
 * an avatar. With a null avatar the tap does nothing.
 */
package app.chat.list;

import android.view.View;

import app.chat.actions.AppUtils;
import app.model2.AppUser;

public final class OpenDetailClickListener implements View.OnClickListener {
    public final CrushHelper owner;
    public final AppUser user;

    public OpenDetailClickListener(CrushHelper crushHelper, AppUser appUser) {
        this.owner = crushHelper;
        this.user = appUser;
    }

    @Override
    public final void onClick(View view) {
        CrushHelper crushHelper = this.owner;
        AppUser appUser = this.user;
        if (appUser.getAvatar() != null) {
            AppUtils.openPhotos(crushHelper.fragment.getActivity(), appUser, 0);
        }
    }
}

/*
 * Click handler that closes the favorites fragment's location helper dialog. It calls cancel only
 * while the dialog is showing, so a dialog that is already closed is left alone.
 */
package app.home.live.handlers;

import android.view.View;

public final class DialogCancelClickListener implements View.OnClickListener {
    public final FavoritesFragment fragment;

    public DialogCancelClickListener(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FavoritesFragment f = fragment;
        if (f.locationHelper.isShowing()) {
            f.locationHelper.cancel();
        }
    }
}

/*
 * Collapses the fragment's filter panel and opens LikedYouActivity from the fragment's host
 * activity; no filter flags, counters or lists change.
 */
package app.connections.ui;

import android.view.View;

import app.chat.actions.AppUtils;
import com.brametix.app.home.encounters.LikedYouActivity;

public final class LikedYouClickListener implements View.OnClickListener {
    public final ConnectionsFragment fragment;

    public LikedYouClickListener(ConnectionsFragment connectionsFragment) {
        this.fragment = connectionsFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.expansionLayout.collapse(true);
        AppUtils.openActivity(this.fragment.getActivity(), LikedYouActivity.class);
    }
}

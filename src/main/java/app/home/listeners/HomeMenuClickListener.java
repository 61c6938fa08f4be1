/*
 * Maps a home menu action string to a screen. Five known actions each open an activity through
 * AppUtils.openActivity. HANGOUT_SPOT instead builds a dialog listing the current user's active
 * hangout spots. The action is final, so one listener instance always takes the same branch on
 * every click, and an unknown string does nothing. The hangout branch wires a fragment's list,
 * adapter and dialog by hand. It then starts a background Parse query and hands the dialog's text
 * view, progress bar and the activity to ActiveSpotsCallback for the result.
 */
package app.home.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.actions.AppUtils;
import app.chat.list.HangoutSpotAdapter;
import app.connections.ui.ConnectionsFragment;
import app.crush.listeners.ChatFragment;
import app.hangout.spot.ActiveSpotsCallback;
import app.hangout.spot.DialogDismissListener;
import app.hangout.spot.HangoutSpotFragment;
import app.hangout.spot.LoadingCancelListener;
import app.home.live.handlers.LiveBroadcastFragment;
import app.home.nearby.location.NearbyUsersFragment;
import app.model2.HangoutSpot;
import app.profile.listeners.MyProfileFragment;
import app.ui.dialogs.FilterDialog;

import com.brametix.app.R;
import com.brametix.app.home.HomeActivity;
import com.brametix.app.home.encounters.LikedYouActivity;
import com.brametix.app.home.live.WalletActivity;
import com.brametix.app.home.popularity.PopularityActivity;
import com.brametix.app.home.settings.SettingsActivity;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;

public final class HomeMenuClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    /**
     * Compared with case-sensitive equals against each constant in turn; a null action would throw
     * on the first comparison.
     */
    public final String action;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeActivity homeActivity = this.activity;
        String str = this.action;
        if (str.equals("NEAR_BY")) {
            new NearbyUsersFragment();
            AppUtils.openActivity(homeActivity, PopularityActivity.class);
        } else if (str.equals("ENCOUNTERS")) {
            new ChatFragment();
            AppUtils.openActivity(homeActivity, LikedYouActivity.class);
        } else if (str.equals("MY_PROFILE")) {
            new MyProfileFragment();
            AppUtils.openActivity(homeActivity, SettingsActivity.class);
        } else if (str.equals("CONNECTIONS")) {
            new ConnectionsFragment();
            AppUtils.openActivity(homeActivity, PopularityActivity.class);
        } else if (str.equals("STREAMING")) {
            new LiveBroadcastFragment();
            AppUtils.openActivity(homeActivity, WalletActivity.class);
        } else if (str.equals("HANGOUT_SPOT")) {
            // Opens the hangout spot sheet and loads the user's active spots into it.
            HangoutSpotFragment hangoutSpotFragment = new HangoutSpotFragment();
            // A null currentUser fails only when the query reads its objectId, after the dialog is
            // already shown.
            ParseObject currentUser = homeActivity.currentUser;
            // The list must exist before the adapter is built from it.
            hangoutSpotFragment.spots = new ArrayList<>();
            hangoutSpotFragment.spotAdapter = new HangoutSpotAdapter(hangoutSpotFragment, hangoutSpotFragment.spots);
            hangoutSpotFragment.loadingDialog = new FilterDialog(homeActivity);
            hangoutSpotFragment.loadingDialog.setContentView(R.layout.layout_hangout_spot_edit);
            hangoutSpotFragment.loadingDialog.behavior.setState(3);
            hangoutSpotFragment.loadingDialog.setCancelable(true);
            hangoutSpotFragment.loadingDialog.show();
            hangoutSpotFragment.loadingDialog.setCanceledOnTouchOutside(true);
            // The two buttons are null-checked before use, but the list, progress bar and empty
            // view below are not, so the layout must contain hang_rv, loading and empty_view.
            ImageView imageView = (ImageView) hangoutSpotFragment.loadingDialog.findViewById(R.id.filter_decline);
            ImageView imageView2 = (ImageView) hangoutSpotFragment.loadingDialog.findViewById(R.id.filter_confirm);
            RecyclerView recyclerView = (RecyclerView) hangoutSpotFragment.loadingDialog.findViewById(R.id.hang_rv);
            ProgressBar progressBar = (ProgressBar) hangoutSpotFragment.loadingDialog.findViewById(R.id.loading);
            TextView textView = (TextView) hangoutSpotFragment.loadingDialog.findViewById(R.id.empty_view);
            // Starts in the loading state: progress bar VISIBLE (0) and empty view GONE (8); the
            // query callback is handed both views.
            progressBar.setVisibility(0);
            textView.setVisibility(8);
            // Vertical (1) and not reversed; the orientation call after it sets the same value
            // again.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(homeActivity, 1, false);
            linearLayoutManager.setOrientation(1);
            recyclerView.setAdapter(hangoutSpotFragment.spotAdapter);
            recyclerView.setItemViewCacheSize(12);
            recyclerView.setHasFixedSize(false);
            recyclerView.setNestedScrollingEnabled(true);
            recyclerView.setBackgroundResource(R.color.white);
            // -1 is 0xFFFFFFFF, opaque white; it replaces the background resource set just before.
            recyclerView.setBackgroundColor(-1);
            recyclerView.setLayoutManager(linearLayoutManager);
            // Matches only spots whose author_id is this user's objectId and whose active flag is
            // true, with the author object included. It runs off the main thread, so the dialog is
            // already visible while it loads.
            ParseQuery createQuery = HangoutSpot.createQuery();
            createQuery.whereEqualTo("author_id", currentUser.getObjectId());
            createQuery.whereEqualTo("active", Boolean.TRUE);
            createQuery.include("author");
            createQuery.findInBackground(new ActiveSpotsCallback(hangoutSpotFragment, textView, homeActivity, progressBar));
            // Both buttons are optional in the layout; without them the dialog still closes by
            // cancel or by a touch outside, as set above.
            if (imageView != null) {
                imageView.setOnClickListener(new DialogDismissListener(hangoutSpotFragment));
            }
            if (imageView2 != null) {
                imageView2.setOnClickListener(new LoadingCancelListener(hangoutSpotFragment));
            }
        }
    }

    public HomeMenuClickListener(HomeActivity homeActivity, String str) {
        this.activity = homeActivity;
        this.action = str;
    }
}

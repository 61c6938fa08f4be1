/*
 * Opens the viewer's gift bottom sheet. An empty gift list and its adapter are created, shown in a
 * three-column grid, and filled asynchronously by a Gift query whose callback gets the same list
 * and adapter. The sheet is stored in the activity's viewerDialog and shown at once, so it opens
 * before the query returns.
 */
package app.home.live.handlers;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.list.LiveGiftAdapter2;
import app.model2.Gift;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brametix.app.R;
import com.brametix.app.home.live.LiveStreamingActivity;

import java.util.ArrayList;

public final class ViewerSheetClickListener
        implements View.OnClickListener {
    public final LiveStreamingActivity activity;

    @Override
    public final void onClick(View view) {
        LiveStreamingActivity liveStreamingActivity = this.activity;
        // A new list and adapter per click keep each sheet's contents separate from earlier
        // sheets.
        ArrayList<Gift> list = new ArrayList<Gift>();
        LiveGiftAdapter2 liveGiftAdapter2 = new LiveGiftAdapter2(liveStreamingActivity, list);
        liveStreamingActivity.viewerDialog = new BottomSheetDialog(liveStreamingActivity, R.style.AppBottomSheetDialogTheme);
        liveStreamingActivity.viewerDialog.setContentView(R.layout.view_stream_viewer_bottom_sheet);
        liveStreamingActivity.viewerDialog.setCancelable(true);
        liveStreamingActivity.viewerDialog.setCanceledOnTouchOutside(true);
        RecyclerView recyclerView = liveStreamingActivity.viewerDialog.findViewById(R.id.liveStreaming_bottom_rv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(liveStreamingActivity, 3);
        recyclerView.setAdapter(liveGiftAdapter2);
        recyclerView.setHasFixedSize(false);
        recyclerView.setBackgroundResource(R.color.transparent);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The query starts only after the adapter is attached, and its callback receives that
        // adapter together with its backing list.
        Gift.createQuery().findInBackground(new StreamListRefreshCallback(list, liveGiftAdapter2));
        Dialog dialog = liveStreamingActivity.viewerDialog;
        if (!(dialog == null || dialog.isShowing())) {
            liveStreamingActivity.viewerDialog.show();
        }
    }

    public ViewerSheetClickListener(LiveStreamingActivity liveStreamingActivity) {
        this.activity = liveStreamingActivity;
    }
}

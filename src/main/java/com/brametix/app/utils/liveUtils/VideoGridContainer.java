/*
 * Keeps one view per uid, in the order of uidList, and rebuilds its children from that list as a
 * vertical LinearLayout that gives each view an equal share of the height. addView ignores a uid
 * already present and puts a local uid first. Each rebuild detaches the views from any old parent
 * and posts a layout request to the main thread.
 */
package com.brametix.app.utils.liveUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The live screen's video area: one view per uid in the channel, stacked top to bottom (the local
 * preview first).
 */
public class VideoGridContainer extends RelativeLayout implements Runnable {
    public final List<Integer> uidList = new ArrayList<>();
    public final Map<Integer, View> userViews = new HashMap<>();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public VideoGridContainer(Context context) {
        super(context);
    }

    public VideoGridContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addView(int uid, SurfaceView surface, boolean isLocal) {
        // A second surface for the same uid never replaces the first.
        if (userViews.containsKey(uid)) return;
        if (isLocal) uidList.add(0, uid);
        else uidList.add(uid);
        userViews.put(uid, surface);
        requestGridLayout();
    }

    public void addVideo(int uid, SurfaceView surface, boolean isLocal) {
        addView(uid, surface, isLocal);
    }

    public void requestGridLayout() {
        removeAllViews();
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        for (Integer uid : uidList) {
            View view = userViews.get(uid);
            if (view == null) continue;
            // A view can have only one parent, so adding it to the new column while still attached
            // would throw.
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            // Height 0 with weight 1 splits the column evenly: three views each get a third.
            column.addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
        // With no views, the container stays empty.
        if (column.getChildCount() > 0)
            addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The layout request is posted to the main looper instead of made here, so it runs after
        // this call returns.
        handler.post(this);
    }

    @Override
    public void run() {
        requestLayout();
    }
}

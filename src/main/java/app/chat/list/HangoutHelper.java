package app.chat.list;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The streams list adapter as its row click listener sees it: the activity the list is in.
 */
public abstract class HangoutHelper extends RecyclerView.Adapter<StreamListAdapter.StreamViewHolder> {
    public Activity activity;
}

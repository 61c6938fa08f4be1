/*
 * Lists HangoutSpot entries by their formatted hangout name, each with a delete button. The
 * button's RemoveHangoutListener removes the spot from this adapter's `spots` list and sends the
 * change notifications, so the list passed in must be mutable. The fragment given to the
 * constructor is not stored.
 */
package app.chat.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brametix.app.R;

import java.util.List;

import app.chat.actions.AppUtils;
import app.hangout.spot.HangoutSpotFragment;
import app.model2.HangoutSpot;

public class HangoutSpotAdapter extends RecyclerView.Adapter<HangoutSpotAdapter.SpotViewHolder> {
    /**
     * Same list object the caller passed; RemoveHangoutListener removes entries from it, and
     * getItemCount reads its size.
     */
    public List<HangoutSpot> spots;

    public HangoutSpotAdapter(final HangoutSpotFragment activity,
                                 final List<HangoutSpot> posts) {
        this.spots = posts;
    }

    public static class SpotViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView deleteButton;

        public SpotViewHolder(final View v) {
            super(v);
            LinearLayout linearLayout = v.findViewById(R.id.layout);
            name = v.findViewById(R.id.language_name);
            deleteButton = v.findViewById(R.id.delete);
        }
    }

    @Override
    public int getItemCount() {
        return spots.size();
    }

    @Override
    public void onBindViewHolder(final SpotViewHolder holder,
                                 final int position) {
        HangoutSpot spot = spots.get(position);
        holder.name.setText(AppUtils.formatText(spot.getHangout()));
        // The position captured here is the index at bind time; RemoveHangoutListener's
        // range-changed notification makes later rows rebind, so their listeners get updated
        // positions.
        holder.deleteButton.setOnClickListener(new RemoveHangoutListener(this, spot, position));
    }

    @Override
    public SpotViewHolder onCreateViewHolder(final ViewGroup parent,
                                             final int viewType) {
        // Not attached to parent here; RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hangout_spot, parent,
                false);
        return new SpotViewHolder(v);

    }


}

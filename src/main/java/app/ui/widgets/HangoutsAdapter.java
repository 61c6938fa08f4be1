/*
 * Builds the hangout list once, in the constructor, from two parallel string arrays. Each bind
 * checks the box when the current user's saved hangouts contain that hangout's key. It then
 * attaches a HangoutCheckListener that carries the adapter, the item and the holder.
 */
package app.ui.widgets;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.brametix.app.R;

import java.util.ArrayList;
import java.util.List;

import app.model2.AppUser;
import app.user.data.LabelPair;

/**
 * The hangouts to pick from (labels and keys from resources), each checked when the current user
 * has its key; HangoutCheckListener saves each change.
 */
public class HangoutsAdapter extends RecyclerView.Adapter<HangoutsAdapter.HangoutViewHolder> {
    public final Activity activity;
    public final List<LabelPair> hangouts = new ArrayList<>();

    public HangoutsAdapter(Activity activity) {
        this.activity = activity;
        String[] labels = activity.getResources().getStringArray(R.array.hangout_labels);
        String[] keys = activity.getResources().getStringArray(R.array.hangout_keys);
        // Labels and keys are paired by index, so the two arrays must list hangouts in the same
        // order. The loop runs over labels: if keys is shorter, keys[i] throws
        // ArrayIndexOutOfBoundsException, and if keys is longer, its extra entries are ignored.
        for (int i = 0; i < labels.length; i++) {
            LabelPair pair = new LabelPair();
            pair.first = labels[i];
            pair.second = keys[i];
            hangouts.add(pair);
        }
    }

    @Override
    public HangoutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HangoutViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hangout, parent, false));
    }

    @Override
    public void onBindViewHolder(HangoutViewHolder holder, int position) {
        LabelPair item = hangouts.get(position);
        // The old listener must come off before setChecked. The holder may still carry a listener
        // from another row, which would otherwise fire and save a change to the wrong hangout.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setText(item.first);
        // Membership is tested on the key (second), not the label. The current user is read again
        // on each bind, so rows show the latest saved state.
        holder.checkBox.setChecked(AppUser.currentFetched().getHangouts().contains(item.second));
        // The listener is attached only after the box state is set, so only the user's own taps
        // reach it.
        holder.checkBox.setOnCheckedChangeListener(new HangoutCheckListener(this, item, holder));
    }

    @Override
    public int getItemCount() {
        return hangouts.size();
    }

    public static class HangoutViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;

        public HangoutViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.hangout_check);
        }
    }
}

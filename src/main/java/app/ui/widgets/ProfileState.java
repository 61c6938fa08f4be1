/*
 * Binds each hangout string to a recycled radio row, showing the name AppUtils.getHangoutName
 * derives from it, and checks only the row whose position equals selectedPosition. Each bind makes
 * a fresh SelectionChangeListener holding the adapter, that hangout and its position.
 */
package app.ui.widgets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.actions.AppUtils;
import app.hangout.spot.HangoutSpotFragment;

import com.brametix.app.R;

import java.util.List;

/**
 * The user's hangouts in the spot sheet, one radio row each; the checked one is the hangout to post
 * (SelectionChangeListener keeps it on the fragment).
 */
public class ProfileState extends RecyclerView.Adapter<ProfileState.ChoiceViewHolder> {
    public final HangoutSpotFragment profile;
    public final List<String> hangouts;
    /**
     * -1 matches no position, so every row binds unchecked until a real index is stored here.
     */
    public int selectedPosition = -1;

    public ProfileState(HangoutSpotFragment profile, List<String> hangouts) {
        this.profile = profile;
        this.hangouts = hangouts;
    }

    @Override
    public ChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChoiceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hangout_spot_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(ChoiceViewHolder holder, int position) {
        String hangout = hangouts.get(position);
        // The old listener comes off first: otherwise setChecked on a recycled row would fire the
        // listener left from the hangout it showed before.
        holder.choice.setOnCheckedChangeListener(null);
        holder.choice.setText(AppUtils.getHangoutName(hangout));
        // With selectedPosition 2, only the row bound at position 2 comes out checked, and rows 0,
        // 1 and 3 come out unchecked.
        holder.choice.setChecked(position == selectedPosition);
        holder.choice.setOnCheckedChangeListener(new SelectionChangeListener(this, hangout, position));
    }

    @Override
    public int getItemCount() {
        return hangouts.size();
    }

    public static class ChoiceViewHolder extends RecyclerView.ViewHolder {
        public final RadioButton choice;

        public ChoiceViewHolder(View itemView) {
            super(itemView);
            choice = itemView.findViewById(R.id.hangout_choice);
        }
    }
}

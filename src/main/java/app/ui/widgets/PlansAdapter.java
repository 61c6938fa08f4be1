/*
 * Shows one row per SKU, with its title and price. A row's radio button is checked when its
 * position equals the static selectedPosition. The row and its radio each get a listener built
 * with the holder, and the holder carries the SKU currently bound plus the screen's
 * OnPlanClickListener.
 */
package app.ui.widgets;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.brametix.app.R;

import java.util.List;

/**
 * The plans of the payments screen, one row per SKU; the row at selectedPosition is checked.
 */
public class PlansAdapter extends RecyclerView.Adapter<PlansAdapter.PlanViewHolder> {
    /**
     * The field is static, so all PlansAdapter instances share it and it lasts as long as the
     * process. Starting at 0 checks the first plan; if plans is empty, or the index is at or past
     * plans.size(), no row is checked.
     */
    public static int selectedPosition = 0;

    public final Activity activity;
    public final List<SkuDetails> plans;
    public final PlanViewHolder.OnPlanClickListener listener;

    public PlansAdapter(Activity activity, List<SkuDetails> plans, PlanViewHolder.OnPlanClickListener listener) {
        this.activity = activity;
        this.plans = plans;
        this.listener = listener;
    }

    @Override
    public PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlanViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan, parent, false),
                listener);
    }

    @Override
    public void onBindViewHolder(PlanViewHolder holder, int position) {
        // The SKU is stored on the holder at every bind, so listeners that read holder.skuDetails
        // see the plan shown at tap time, even after recycling.
        holder.skuDetails = plans.get(position);
        holder.title.setText(holder.skuDetails.getTitle());
        holder.price.setText(holder.skuDetails.getPrice());
        // Changing selectedPosition does not redraw anything by itself; rows update only when they
        // are bound again after a notify call.
        holder.radio.setChecked(position == selectedPosition);
        holder.itemView.setOnClickListener(new PlanClickListener(holder));
        // The radio gets its own listener because a clickable child handles its own clicks, so a
        // tap on the radio would not reach the row's listener.
        holder.radio.setOnClickListener(new PlanTapListener(holder));
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    public static class PlanViewHolder extends RecyclerView.ViewHolder {
        public final OnPlanClickListener listener;
        public SkuDetails skuDetails;
        public final TextView title, price;
        public final RadioButton radio;

        public PlanViewHolder(View itemView, OnPlanClickListener listener) {
            super(itemView);
            // Every holder gets the same screen listener that was passed to the adapter.
            this.listener = listener;
            title = itemView.findViewById(R.id.plan_title);
            price = itemView.findViewById(R.id.plan_price);
            radio = itemView.findViewById(R.id.plan_radio);
        }

        /** The screen that takes the chosen plan. */
        public interface OnPlanClickListener {
        }
    }
}

/*
 * Tap handler that marks a plan row as chosen: it stores the row's position in the static
 * PlansAdapter.selectedPosition and redraws every row. It then keeps the row's SKU as the
 * PaymentsActivity's selected SKU; the holder's listener must be that activity.
 */
package app.ui.widgets;

import android.view.View;

import com.android.billingclient.api.SkuDetails;
import com.brametix.app.home.payments.PaymentsActivity;

public final class PlanTapListener implements View.OnClickListener {
    public final PlansAdapter.PlanViewHolder holder;

    public PlanTapListener(PlansAdapter.PlanViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The position is -1 when the row has just been removed, and that value then becomes the
        // selection.
        PlansAdapter.selectedPosition = holder.getAdapterPosition();
        PlansAdapter.PlanViewHolder.OnPlanClickListener listener = holder.listener;
        SkuDetails skuDetails = holder.skuDetails;
        PaymentsActivity activity = (PaymentsActivity) listener;
        activity.plansAdapter.notifyDataSetChanged();
        activity.selectedSku = skuDetails;
    }
}

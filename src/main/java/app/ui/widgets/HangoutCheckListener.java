package app.ui.widgets;

import android.app.Activity;
import android.widget.CompoundButton;

import app.chat.actions.AppUtils;
import app.model2.AppUser;
import app.user.data.LabelPair;

import com.brametix.app.R;

import java.util.Collections;

public final class HangoutCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final LabelPair hangoutItem;
    public final HangoutsAdapter.HangoutViewHolder holder;
    public final HangoutsAdapter owner;

    public HangoutCheckListener(HangoutsAdapter owner, LabelPair hangoutItem, HangoutsAdapter.HangoutViewHolder holder) {
        this.owner = owner;
        this.hangoutItem = hangoutItem;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        HangoutsAdapter hangoutsAdapter = this.owner;
        LabelPair labelPair = this.hangoutItem;
        HangoutsAdapter.HangoutViewHolder hangoutViewHolder = this.holder;
        // addAllUnique adds no duplicates. That matters because re-checking the box below fires
        // this listener again with isChecked true. Unchecking the last hangout is refused and a message is
        // shown.
        if (isChecked) {
            AppUser.currentFetched().addAllUnique("hangouts", Collections.singletonList(labelPair.second));
        } else if (AppUser.currentFetched().getHangouts().size() == 1) {
            // At least one hangout has to stay selected
            hangoutViewHolder.checkBox.setChecked(true);
            Activity activity = hangoutsAdapter.activity;
            AppUtils.showMessage(activity, activity.getString(R.string.hangout_needed), true);
        } else {
            AppUser.currentFetched().removeAll("hangouts", Collections.singletonList(labelPair.second));
        }
        // Saves in every branch, including a refused uncheck that left the list unchanged.
        AppUser.currentFetched().saveInBackground();

    }
}

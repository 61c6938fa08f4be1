/*
 * Lists a user's withdrawal records, one row each, with an icon, the amount, the credits, a
 * currency, an optional payout method and a status line with a date. Each record's type field
 * splits rows into two kinds: exactly "withdraw" is a money payout, and every other value is shown
 * as a credits conversion.
 */
package app.chat.list;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brametix.app.R;
import com.brametix.app.app.Application;
import com.brametix.app.modules.circularimageview.CircleImageView;

import app.model2.WithdrawalRecord;

import java.util.List;

public class WithdrawAdapter extends RecyclerView.Adapter {

    public List<WithdrawalRecord> items;
    public Activity activity;

    public static class WithdrawHolder extends RecyclerView.ViewHolder {

        public CircleImageView avatar;
        public TextView tokensText, dateText, creditText, currencyText, methodText;

        public WithdrawHolder(View view) {
            super(view);

            avatar = view.findViewById(R.id.avatar);
            tokensText = view.findViewById(R.id.tokens);
            dateText = view.findViewById(R.id.date);
            creditText = view.findViewById(R.id.credit);
            currencyText = view.findViewById(R.id.currency);
            methodText = view.findViewById(R.id.withdraw_method);
        }
    }

    public WithdrawAdapter(Activity activity, List<WithdrawalRecord> list) {
        this.items = list;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WithdrawHolder viewHolder = (WithdrawHolder) holder;

        final WithdrawalRecord item = items.get(position);

        CircleImageView imageView = viewHolder.avatar;
        // The icon uses the same type test as the branch below: the ic_paypal drawable for
        // "withdraw" and the credits heart otherwise.
        com.bumptech.glide.Glide.with(Application.getInstance().getApplicationContext()).load(item.getString("type").equals("withdraw") ? R.drawable.ic_paypal : R.drawable.ic_credits_small_heart).into(imageView);
        if (item.getString("type").equals("withdraw")) {
            // The tokens field is read as an int and formatted into the withdraw_money string,
            // next to the US dollar label and the stored paypal value.
            viewHolder.tokensText.setText(String.format(activity.getString(R.string.withdraw_money), item.getInt("tokens")));
            viewHolder.currencyText.setText(activity.getString(R.string.us_dollar));
            viewHolder.methodText.setText(item.getString("paypal"));
            viewHolder.methodText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tokensText.setText(String.format(activity.getString(R.string.withdraw_credits), item.getInt("tokens")));
            viewHolder.currencyText.setText(activity.getString(R.string.credits));
            // The method text is hidden here and shown in the other branch, so a recycled row
            // never keeps an old method.
            viewHolder.methodText.setVisibility(View.GONE);
        }
        // The credits field is shown as a plain integer for both row kinds.
        viewHolder.creditText.setText(String.valueOf(item.getInt("credits")));
        // A completed record shows its updatedAt time and a pending one its createdAt time, each
        // passed to formatDateTime as epoch milliseconds.
        if (item.getBoolean("completed")) {
            viewHolder.dateText.setText(String.format(activity.getString(R.string.withdraw_completed), app.utils.AppHelpers.formatDateTime(item.getUpdatedAt().getTime())));
        } else {
            viewHolder.dateText.setText(String.format(activity.getString(R.string.withdraw_pending), app.utils.AppHelpers.formatDateTime(item.getCreatedAt().getTime())));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = common.util.AdUtils.inflate(parent, R.layout.item_withdraw, parent, false);
        return new WithdrawHolder(view);
    }
}

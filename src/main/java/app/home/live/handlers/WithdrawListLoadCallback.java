/*
 * Completion handler for the withdrawal history query. On success it fills the activity's list and
 * refreshes the adapter, or shows a no-withdrawals message when the result is empty. On failure it
 * shows a connection or error message, or logs out when the session is invalid. The refresh
 * spinner is stopped after every outcome, including errors.
 */
package app.home.live.handlers;

import android.view.View;

import com.brametix.app.R;
import com.brametix.app.auth.WelcomeActivity;
import com.brametix.app.home.live.WithdrawListActivity;
import com.parse.FindCallback;
import com.parse.ParseException;
import app.model2.WithdrawalRecord;
import com.parse.ParseUser;

import java.util.List;

import app.chat.actions.AppUtils;

public final class WithdrawListLoadCallback implements FindCallback<WithdrawalRecord> {
    public final WithdrawListActivity activity;

    public WithdrawListLoadCallback(WithdrawListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(final List<WithdrawalRecord> withdraws, final ParseException e) {
        WithdrawListActivity t = activity;
        // A null list marks a failed query, while an empty non-null list is a successful query
        // with no records to show.
        if (withdraws != null) {
            if (withdraws.size() > 0) {
                // Clearing before addAll replaces the previous rows, so pulling to refresh does
                // not duplicate entries.
                t.withdrawals.clear();
                t.withdrawals.addAll(withdraws);
                t.withdrawAdapter.notifyDataSetChanged();
                t.setListVisible(true);
            } else {
                t.setListVisible(false);
                t.emptyLayout.setVisibility(View.VISIBLE);
                t.loadingLayout.setVisibility(View.GONE);
                t.briefText.setText(R.string.no_withdraw_found);
            }
        } else {
            t.setListVisible(false);
            if (e.getCode() == ParseException.CONNECTION_FAILED) {
                t.briefText.setText(R.string.settings_no_inte);
            } else if (e.getCode() == ParseException.INVALID_SESSION_TOKEN) {
                // An invalid session logs the user out and opens the welcome screen instead of
                // showing a message in briefText.
                ParseUser.logOut();
                AppUtils.openActivity(t, WelcomeActivity.class);
            } else {
                t.briefText.setText(e.getLocalizedMessage());
            }
        }
        if (t.swipeRefreshLayout.isRefreshing()) {
            t.swipeRefreshLayout.setRefreshing(false);
        }
    }
}

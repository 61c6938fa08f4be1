/*
 * Lists the signed-in user's withdrawal records, newest first. onCreate starts with only the
 * loading view showing and binds WithdrawAdapter to the withdrawals list. It also wires
 * swipe-to-refresh to loadWithdrawals. loadWithdrawals runs on every onResume and on every pull.
 * It queries WithdrawalRecord rows whose author is the current user and passes the results, with
 * this activity, to WithdrawListLoadCallback. setListVisible switches from the loading view to the
 * list once a load finishes.
 */
package com.brametix.app.home.live;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.home.live.handlers.WithdrawListLoadCallback;
import app.model2.AppUser;
import app.model2.WithdrawalRecord;
import app.chat.list.WithdrawAdapter;
import app.utils.AppHelpers;

import com.brametix.app.R;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.ArrayList;

public class WithdrawListActivity extends AppCompatActivity {

    public Toolbar toolbar;

    public AppUser currentUser;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;
    public LinearLayout loadingLayout;
    public TextView briefText;
    public WithdrawAdapter withdrawAdapter;
    /**
     * The adapter gets this list when it is built, and the field is never reassigned in this
     * class.
     */
    public ArrayList<WithdrawalRecord> withdrawals = new ArrayList<>();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish is called after the superclass handles back, so this screen closes.
        finish();
    }

    @Override
    public void onCreate( Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_withdraw);
        toolbar = findViewById(R.id.toolbar);
        swipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        recyclerView = findViewById(R.id.rvWithdraw);
        emptyLayout = findViewById(R.id.empty_layout);
        loadingLayout = findViewById(R.id.loading);
        briefText = findViewById(R.id.brief);
        currentUser = (AppUser) ParseUser.getCurrentUser();
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setElevation(4.0f);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AppHelpers.setStatusBarColor(this, R.color.white);
        AppHelpers.setLightStatusBar(this);
        withdrawAdapter = new WithdrawAdapter(this, withdrawals);
        // Only the loading view shows until setListVisible is called.
        loadingLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the next line sets the same value
        // again.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
        linearLayoutManager.setOrientation(1);
        recyclerView.setAdapter(withdrawAdapter);
        // Keeps up to 15 off-screen item views ready for reuse.
        recyclerView.setItemViewCacheSize(15);
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(true);
        // The colour int -1 is opaque white.
        recyclerView.setBackgroundColor(-1);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The 1 is DividerItemDecoration.VERTICAL, which draws a divider between rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // Each pull runs the same query as onResume.
        swipeRefreshLayout.setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener) this::loadWithdrawals);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    
    public void onResume() {
        super.onResume();
        // onResume follows onCreate, so this also does the first load, and it reloads after
        // returning from any other screen.
        loadWithdrawals();
    }

    /**
     * true hides the empty view and shows the list; false hides only the list and leaves
     * emptyLayout as it was; both cases hide the loading view.
     */
    public final void setListVisible(boolean isVisible) {
        if (isVisible) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }


        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public void loadWithdrawals() {
        int state = WithdrawalRecord.DEFAULT_STATE;
        // Records are newest first by createdAt, so a record created later appears above an
        // earlier one.
        ParseQuery query = ParseQuery.getQuery(WithdrawalRecord.class);
        query.whereEqualTo("author", currentUser);
        query.orderByDescending("createdAt");
        query.findInBackground(new WithdrawListLoadCallback(this));
    }
}

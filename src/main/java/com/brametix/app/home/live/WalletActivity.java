/*
 * Shows the signed-in user's live-streaming stats and token balance, read from the current
 * ParseUser cast to AppUser. onCreate binds the views, fills the follower, viewer, stream and
 * token counts from fields on that user, and attaches click handlers that each get this activity.
 * It then starts a background count of Follow rows whose to_author is the user and hands that
 * result to FollowerCountCallback. The token count is read again in onResume, and the options menu
 * opens WithdrawListActivity.
 */
package com.brametix.app.home.live;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import app.home.live.handlers.ExchangeDialogClickListener;
import app.home.live.handlers.FollowerCountCallback;
import app.home.live.handlers.OpenLiveClickListener;
import app.model2.AppUser;
import app.model2.Follow;
import app.chat.actions.AppUtils;
import app.utils.AppHelpers;

import com.brametix.app.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.parse.ParseQuery;
import com.parse.ParseUser;

public class WalletActivity  extends AppCompatActivity {

    public String exchangeLabel = "exchange";
    public String withdrawLabel = "withdraw";
    public String selectedOption = null;
    public String exchangeOption = exchangeLabel;
    public String withdrawOption = withdrawLabel;
    public int selectedType;
    public BottomSheetDialog exchangeDialog;
    public String selectedAction = null;

    public Toolbar toolbar;

    public TextView tokensText;
    public TextView followersText;
    public TextView viewersText;

    public TextView streamsText;

    public BottomSheetDialog liveStats;
    public AppCompatButton goLiveButton;
    public AppUser currentUser;

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);

        toolbar = findViewById(R.id.toolbar);

        tokensText = findViewById(R.id.tokens);
        followersText = findViewById(R.id.stats_followers);
        viewersText = findViewById(R.id.stats_viewers);
        streamsText = findViewById(R.id.stats_streams);
        goLiveButton = findViewById(R.id.streamingList_goLiveButton);
        // The user is used without a null check here and in onResume, so this screen needs a
        // signed-in user; a null current user would throw NullPointerException below.
        currentUser = (AppUser) ParseUser.getCurrentUser();

        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setTitle("");
        getSupportActionBar().setElevation(0.0f);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AppHelpers.setStatusBarColor(this, R.color.white);
        AppHelpers.setLightStatusBar(this);
        // The stored counter is shown right away, while the live Follow count started at the end
        // of onCreate runs in the background.
        followersText.setText(String.valueOf(currentUser.getInt("live_followers_counter")));
        // A missing viewer list shows "0"; a list holding 3 entries shows "3".
        if (currentUser.getList("live_viewers")!= null) {
            viewersText.setText(String.valueOf((currentUser.getList("live_viewers")).size()));
        } else {
            viewersText.setText("0");
        }
        tokensText.setText(String.valueOf(currentUser.getTokens()));
        streamsText.setText(String.valueOf(currentUser.getInt("live_stream_counter")));
        // Both handlers get the activity itself, so they can reach its public fields such as
        // exchangeDialog, liveStats and currentUser.
        streamsText.setOnClickListener(new OpenLiveClickListener(this));
        goLiveButton.setOnClickListener(new ExchangeDialogClickListener(this));
        ParseQuery<Follow> query = Follow.getQuery();
        query.whereEqualTo("to_author", currentUser);
        query.countInBackground(new FollowerCountCallback(this));
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu) {
        getMenuInflater().inflate(R.menu.wallet_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem menuItem) {
        // Only the withdraw item is handled and consumed here; every other item falls through to
        // the superclass.
        if (menuItem.getItemId() == R.id.withdraw) {
            AppUtils.openActivity(this, WithdrawListActivity.class);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    
    public void onResume() {
        super.onResume();
        // The balance is read again each time the screen returns to the foreground, for example
        // after WithdrawListActivity closes.
        tokensText.setText(String.valueOf(currentUser.getTokens()));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow goes through onBackPressed, so both ways out behave the same.
        onBackPressed();
        return true;
    }
}

/*
 * Shows another user's profile and wires the actions on it. onCreate reads the signed-in user, the
 * shown user and the "ownProfile" flag, and starts loading a rewarded ad. For an own profile it
 * hides the like, favorite, message and call views, points the options button at profile editing
 * and returns early. Otherwise it attaches the action listeners and asks Connection.queryFavorite
 * for a favorite link, which answers through the three FavoriteListener methods below. It also
 * looks up an existing visit record and passes the result to VisitorFetchCallback. Both call
 * buttons go through startCall, which checks premium first.
 */
package com.brametix.app.home.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.brametix.app.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.parse.ParseException;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import app.chat.actions.AppUtils;
import app.chat.actions.FavoriteAddClick;
import app.chat.actions.FavoriteRemoveClick;
import app.chat.actions.InputEnableTextWatcherAlt;
import app.chat.actions.LikeUserClick;
import app.chat.actions.OpenCallInfoListener;
import app.chat.actions.OpenEditProfileListener;
import app.chat.actions.SendMessageClick;
import app.chat.actions.StartCallAction;
import app.chat.actions.StartVoiceCallAction;
import app.chat.actions.VisitorFetchCallback;
import app.chat.core.resources.dialogs.ProfileOptionsDialog;
import app.model2.AppUser;
import app.model2.Connection;
import app.startup.AdConstants;
import com.brametix.app.home.payments.PaymentsActivity;

/**
 * Another user's profile, opened with the user under "userObject": the visit is recorded, and the
 * user can be liked, made a favorite, written to, called, reported or shared.
 */
public class UserProfileActivity extends AppCompatActivity implements Connection.FavoriteListener {
    public AppUser currentUser;
    public AppUser user;
    public boolean ownProfile;
    /**
     * Replaced when the ad load finishes, and set to null if the load fails.
     */
    public RewardedAd rewardedAd;
    /**
     * Kept as a field because onFound, onNone and onError run after queryFavorite answers and
     * rewire it.
     */
    public AppCompatButton favoriteButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        currentUser = (AppUser) ParseUser.getCurrentUser();
        user = getIntent().getParcelableExtra("userObject");
        ownProfile = getIntent().getBooleanExtra("ownProfile", false);
        // The load finishes later, so this assignment stores whatever the field held at this
        // moment; on a fresh start that is null.
        rewardedAd = loadRewardedAd();

        ImageView avatar = findViewById(R.id.user_profile_avatar);
        TextView name = findViewById(R.id.user_profile_name);
        ImageView likeButton = findViewById(R.id.user_profile_like);
        favoriteButton = findViewById(R.id.user_profile_favorite);
        AppCompatEditText input = findViewById(R.id.user_profile_message_input);
        View messageLayout = findViewById(R.id.user_profile_message_lyt);
        View callLayout = findViewById(R.id.user_profile_call_lyt);

        AppUtils.loadAvatar(user, avatar);
        name.setText(user.getFirstName());
        avatar.setOnClickListener(new OpenCallInfoListener(user, this));
        findViewById(R.id.user_profile_options).setOnClickListener(v -> new ProfileOptionsDialog(this, user).show());
        // Either the extra or matching objectIds make the profile count as the user's own.
        if (ownProfile || user.getObjectId().equals(currentUser.getObjectId())) {
            likeButton.setVisibility(View.GONE);
            favoriteButton.setVisibility(View.GONE);
            messageLayout.setVisibility(View.GONE);
            callLayout.setVisibility(View.GONE);
            findViewById(R.id.user_profile_options).setOnClickListener(new OpenEditProfileListener(this));
            // Returning here skips the action listeners, the favorite query and the visit lookup,
            // so viewing one's own profile records no visit.
            return;
        }
        likeButton.setOnClickListener(new LikeUserClick(currentUser, user, this, likeButton));
        input.addTextChangedListener(new InputEnableTextWatcherAlt(findViewById(R.id.user_profile_send)));
        findViewById(R.id.user_profile_send).setOnClickListener(new SendMessageClick(input, this, messageLayout, currentUser, user, rewardedAd));
        // Voice and video calls both go through startCall, so the premium check covers both.
        findViewById(R.id.user_profile_call).setOnClickListener(v -> startCall(new StartVoiceCallAction(this, user)));
        findViewById(R.id.user_profile_video_call).setOnClickListener(v -> startCall(new StartCallAction(this, user)));
        // The answer arrives through onFound, onNone or onError on this activity.
        Connection.queryFavorite(user, this);

        // Finds the first connection of type "VISITOR" from the signed-in user to the shown one;
        // the callback receives both users to act on what is found.
        ParseQuery<Connection> visit = Connection.createQuery();
        visit.whereEqualTo("fromUserId", currentUser.getObjectId());
        visit.whereEqualTo("toUserId", user.getObjectId());
        visit.whereEqualTo("type", "VISITOR");
        visit.getFirstInBackground(new VisitorFetchCallback(currentUser, user));
    }

    @Override
    public void onError(ParseException exception) {
        // A failed lookup is treated like no favorite, so a tap tries to add one.
        favoriteButton.setOnClickListener(new FavoriteAddClick(favoriteButton, this, currentUser, user));
    }

    @Override
    public void onNone() {
        // No favorite connection exists: text and icon stay as in the layout, and a tap adds one.
        favoriteButton.setOnClickListener(new FavoriteAddClick(favoriteButton, this, currentUser, user));
    }

    @Override
    public void onFound(Connection connection) {
        // The icon is placed on the left side of the button, and a tap removes this exact
        // connection.
        favoriteButton.setText(getString(R.string.favorited));
        favoriteButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_profile_favorite_added, 0, 0, 0);
        favoriteButton.setOnClickListener(new FavoriteRemoveClick(favoriteButton, this, connection));
    }

    /** A premium user calls at once; another is offered premium calls. */
    void startCall(Runnable call) {
        // For a non-premium user the runnable is never run; PaymentsActivity opens with
        // "PAYMENT_TYPE" and "PREMIUM_TYPE" passed as key and value pairs.
        if (currentUser.isPremium())
            runOnUiThread(call);
        else
            AppUtils.startActivityWithExtras(this, PaymentsActivity.class, "PAYMENT_TYPE", "DATOO_PREMIUM", "PREMIUM_TYPE", "DATOO_PREMIUM_CALLS");
    }

    /** Starts loading a rewarded ad and returns the one loaded so far, if any. */
    public RewardedAd loadRewardedAd() {
        // The result reaches only the field, through these two callbacks.
        RewardedAd.load(this, AdConstants.adUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                rewardedAd = null;
            }
        });
        // Usually returns before the load has finished.
        return rewardedAd;
    }
}

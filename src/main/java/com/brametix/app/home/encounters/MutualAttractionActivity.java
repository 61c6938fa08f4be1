/*
 * Shows both users' pictures with an animated heart and a message naming the other user, who comes
 * from the "user_object" extra. It wires four click listeners. The close listener gets the
 * activity itself, while the other three get one shared Host wrapping it and reach the screen's
 * fields through Host.activity.
 */
package com.brametix.app.home.encounters;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.chat.actions.AppUtils;
import app.crush.listeners.MutualAttractionBackClickListener;
import app.crush.listeners.MutualAttractionInfoClickListener;
import app.crush.listeners.MutualAttractionProfileClickListener;
import app.crush.listeners.MutualSayHelloClickListener;
import app.model2.AppUser;

import com.brametix.app.R;
import com.brametix.app.modules.circularimageview.RoundedImage;
import com.parse.ParseUser;

/**
 * The match screen for the user passed as "user_object", who liked the current user back: say
 * hello opens the chat with them, info and their picture their profile, close goes back.
 */
public class MutualAttractionActivity extends AppCompatActivity {

    public Button sendSmileButton;
    public ImageView closeImage;
    public ImageView infoImage;
    public TextView messageText;
    public ImageView heartImage;
    public RoundedImage myImage;
    public RoundedImage otherUserImage;

    public AppUser currentUser;
    public AppUser otherUser;

    /** What the click listeners of this screen take: the screen. */
    public static class Host {
        /**
         * The screen the listeners act on, set once in the constructor.
         */
        public final MutualAttractionActivity activity;

        public Host(MutualAttractionActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mutual_attraction);

        closeImage = findViewById(R.id.matchScreen_close);
        infoImage = findViewById(R.id.matchScreen_info);
        messageText = findViewById(R.id.matchScreen_message);
        heartImage = findViewById(R.id.matchScreen_heart);
        sendSmileButton = findViewById(R.id.matchScreen_sendSmile);
        myImage = findViewById(R.id.matchScreen_myImage);
        otherUserImage = findViewById(R.id.matchScreen_otherUserImage);

        currentUser = (AppUser) ParseUser.getCurrentUser();
        // Required, because getFirstName below dereferences it.
        otherUser = getIntent().getParcelableExtra("user_object");

        // The current user is the signed-in Parse user cast to AppUser; both pictures load through
        // AppUtils.
        AppUtils.loadUserImage(currentUser, myImage);
        AppUtils.loadUserImage(otherUser, otherUserImage);
        AppUtils.animateHeart(heartImage);
        // The match_popup_view_message format receives the other user's first name.
        messageText.setText(String.format(getString(R.string.match_popup_view_message), otherUser.getFirstName()));

        Host host = new Host(this);
        closeImage.setOnClickListener(new MutualAttractionBackClickListener(this));
        infoImage.setOnClickListener(new MutualAttractionInfoClickListener(host));
        otherUserImage.setOnClickListener(new MutualAttractionProfileClickListener(host));
        sendSmileButton.setOnClickListener(new MutualSayHelloClickListener(host));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts like back; returning true marks the event handled.
        onBackPressed();
        return true;
    }
}

/*
 * Shows a match screen between the current user and another user passed in the intent, with both
 * avatars, an animated heart and a fixed message. The close image goes through
 * HangoutBackClickListener. What the main button does is decided only after
 * Connection.checkMessagesExchanged answers: an info listener when messages were exchanged, a
 * say-hello listener when none were, and a profile listener when the check fails. Each of these
 * listeners is given the Host instance, which carries this activity.
 */
package com.brametix.app.home.encounters;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.chat.actions.AppUtils;
import app.crush.listeners.HangoutBackClickListener;
import app.crush.listeners.HangoutInfoClickListener;
import app.crush.listeners.HangoutProfileClickListener;
import app.crush.listeners.HangoutSayHelloClickListener;
import app.model2.AppUser;
import app.model2.Connection;

import com.brametix.app.R;
import com.brametix.app.modules.circularimageview.RoundedImage;
import com.parse.ParseException;
import com.parse.ParseUser;

public class HangoutAttractionActivity extends AppCompatActivity {


    public Button sendSmileButton;
    public ImageView closeImage;
    public TextView messageText;
    public ImageView heartImage;

    public RoundedImage myImage;
    public RoundedImage otherUserImage;


    public AppUser currentUser;
    //    User Objects
    public AppUser otherUser;


    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super, and the toolbar up arrow routes here too.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hangout_attraction);

        closeImage = findViewById(R.id.matchScreen_close);
        messageText = findViewById(R.id.matchScreen_message);
        heartImage = findViewById(R.id.matchScreen_heart);
        sendSmileButton = findViewById(R.id.matchScreen_sendSmile);
        myImage = findViewById(R.id.matchScreen_myImage);
        otherUserImage = findViewById(R.id.matchScreen_otherUserImage);

        currentUser = (AppUser) ParseUser.getCurrentUser();
        // The "user_object" extra must hold a user with an avatar, since its avatar URL is read
        // right after; otherwise onCreate throws.
        otherUser = getIntent().getParcelableExtra("user_object");

        AppUtils.loadUserImage(currentUser, myImage);
        AppUtils.loadImageUrl(otherUser.getAvatar().getUrl(), otherUserImage);
        AppUtils.animateHeart(heartImage);
        messageText.setText(getString(R.string.match_popup_view_message_two_hangout));

        closeImage.setOnClickListener(new HangoutBackClickListener(this));

        // Until this callback runs, this code has set no click listener on the button.
        Connection.checkMessagesExchanged(otherUser, new Host(this) {
            @Override
            public void onResult(boolean messageExchanged) {
                if (messageExchanged) {
                    // Inside the anonymous Host, this is the Host, not the activity; the listeners
                    // reach the screen through its activity field.
                    sendSmileButton.setOnClickListener(new HangoutInfoClickListener(this));
                } else {
                    sendSmileButton.setOnClickListener(new HangoutSayHelloClickListener(this));
                }
            }

            @Override
            public void onError(ParseException e) {
                sendSmileButton.setOnClickListener(new HangoutProfileClickListener(this));
            }
        });


    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /** The answer to the messages check, which its click listeners take: the screen it is for. */
    public abstract static class Host implements Connection.MessageCheckListener {
        public final HangoutAttractionActivity activity;

        public Host(HangoutAttractionActivity activity) {
            this.activity = activity;
        }
    }
}

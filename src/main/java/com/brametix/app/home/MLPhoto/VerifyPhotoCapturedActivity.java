/*
 * Shows a captured photo for review before it is sent. It reads a Uri from the "PHOTO_URI" intent
 * extra, turns it into a bitmap with AppUtils and shows it in the "sending" layout, inflated into
 * the same activity_verify_photo screen the other verification activities use. Retake goes to
 * BackClickListener, and send goes to FaceDetectClickListener, which gets the bitmap. If no bitmap
 * comes back, an error message is shown and the activity backs out while still in onCreate.
 */
package com.brametix.app.home.MLPhoto;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.utils.AppHelpers;
import app.chat.actions.AppUtils;
import app.home.verify.BackClickListener;
import app.home.verify.FaceDetectClickListener;
import app.model2.AppUser;

import com.brametix.app.R;
import com.parse.ParseUser;

public class VerifyPhotoCapturedActivity extends AppCompatActivity {


    public Uri photoUri;
    public AppUser currentUser;
    public Toolbar toolbar;
    public ViewStub sendingStub;
    public ImageView userImage;
    public Button sendButton, retakeButton;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_verify_photo);

        // Whoever starts this activity must put a Uri under "PHOTO_URI". Without it photoUri is
        // null.
        photoUri = getIntent().getParcelableExtra("PHOTO_URI");
        currentUser = (AppUser) ParseUser.getCurrentUser();

        toolbar = findViewById(R.id.toolbar);

        final ProgressBar loadingSpinner = findViewById(R.id.loading);
        sendingStub = findViewById(R.id.sending_ready);

        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0.0f);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AppHelpers.setStatusBarColor(this, R.color.white);
        AppHelpers.setLightStatusBar(this);

        sendingStub.setLayoutResource(R.layout.fragment_verify_photo_sending);
        // The ViewStub here is filled with the "sending" layout instead of the "ready" layout.
        // Because a stub inflates only once, the views are looked up on inflatedView.
        final View inflatedView = sendingStub.inflate();

        final ImageView hintImage = inflatedView.findViewById(R.id.verifyWithPhoto_promoImage);
        userImage = inflatedView.findViewById(R.id.verifyWithPhoto_userImage);
        sendButton = inflatedView.findViewById(R.id.verifyWithPhoto_send);
        retakeButton = inflatedView.findViewById(R.id.verifyWithPhoto_retake);
        retakeButton.setOnClickListener(new BackClickListener(this));

        // The bitmap is decoded once at creation. Both the preview and the send listener use this
        // same object.
        Bitmap myBitmap = AppUtils.getBitmapFromUri(this, photoUri);
        // The send listener is attached before the null check, so it receives whatever was
        // decoded, including null.
        sendButton.setOnClickListener(new FaceDetectClickListener(this, myBitmap));
        if (myBitmap != null) {
            userImage.setImageBitmap(myBitmap);
        } else {
            // If decoding returns null, the user sees the error_ocurred message and back
            // navigation leaves the screen right away.
            AppUtils.showMessage(this, getString(R.string.error_ocurred), true);
            onBackPressed();
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow does the same as back, and returning true marks it handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

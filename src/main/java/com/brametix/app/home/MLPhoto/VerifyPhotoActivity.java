/*
 * Shows the first screen of photo verification. It sets up a flat, untitled toolbar with an up
 * arrow and a white light status bar. It then fills a ViewStub with the "ready" layout and gives
 * that layout's action button to VerifyPhotoClickListener. Permission handling goes to
 * Permissions.Manager: the activity registers with it on each resume and passes permission results
 * on to it.
 */
package com.brametix.app.home.MLPhoto;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.utils.AppHelpers;

import com.brametix.app.R;
import app.home.verify.VerifyPhotoClickListener;

public class VerifyPhotoActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public Button actionButton;
    public ViewStub sendingReadyStub;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_verify_photo);

        toolbar = findViewById(R.id.toolbar);

        final ProgressBar loadingSpinner = findViewById(R.id.loading);
        sendingReadyStub = findViewById(R.id.sending_ready);

        setSupportActionBar(toolbar);
        // getSupportActionBar only returns the toolbar after the setSupportActionBar call above.
        // Moving these lines before that call would dereference null.
        getSupportActionBar().setElevation(0.0f);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AppHelpers.setStatusBarColor(this, R.color.white);
        AppHelpers.setLightStatusBar(this);

        // The layout has to be set before inflate(). A ViewStub can be inflated only once, so any
        // later layout change must use inflatedView.
        sendingReadyStub.setLayoutResource(R.layout.fragment_verify_photo_ready);
        final View inflatedView = sendingReadyStub.inflate();

        final ImageView hintImage = inflatedView.findViewById(R.id.verifyWithPhoto_promoImage);
        actionButton = inflatedView.findViewById(R.id.verifyWithPhoto_action);

        // The stub's layout was set to this resource just above, so the listener is attached
        // whenever onCreate runs as written.
        if (sendingReadyStub.getLayoutResource() == R.layout.fragment_verify_photo_ready) {
            actionButton.setOnClickListener(new VerifyPhotoClickListener(this));
        }


    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like back. Returning true reports that navigation was
        // handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration runs on every resume, not just on creation, so it also happens when the
        // user comes back to this screen.
        app.utils.Permissions.Manager.register(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go to the superclass first and then to Permissions.Manager, which is registered
        // in onResume.
        app.utils.Permissions.Manager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}

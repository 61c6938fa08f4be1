/*
 * Shows a screen with three buttons for choosing a verification route or leaving. Each button is
 * given a listener that receives this activity, and the status bar is set to white with light
 * icons.
 */
package com.brametix.app.auth;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.utils.AppHelpers;
import app.auth.VerifyChooserClickListener;
import app.auth.VerifyChooserPhotoListener;
import app.auth.VerifyChooserBackListener;
import app.model2.AppUser;

import com.brametix.app.R;
import com.parse.ParseUser;

public class VerifyChooserActivity extends AppCompatActivity {
    public Button matchButton;
    public Button selfieButton;
    public Button exitButton;


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_chooser);
        // All three views must exist in activity_verify_chooser, or the listener setup below
        // fails.
        matchButton = findViewById(R.id.match);
        selfieButton = findViewById(R.id.selfie);
        exitButton = findViewById(R.id.exit);

        AppUser user = (AppUser) ParseUser.getCurrentUser();

        AppHelpers.setStatusBarColor(this, R.color.white);
        AppHelpers.setLightStatusBar(this);
        matchButton.setOnClickListener(new VerifyChooserClickListener(this));
        selfieButton.setOnClickListener(new VerifyChooserPhotoListener(this));
        exitButton.setOnClickListener(new VerifyChooserBackListener(this));


    }



}

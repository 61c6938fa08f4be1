/*
 * Runs a camera capture screen. It binds the camera preview and three image buttons, reads the
 * current Parse user and a verification type from shared preferences, and hands every button's
 * clicks to a listener object that receives this activity. updateFlashIcon keeps the flash button
 * in step with the camera's facing and flash values, and it can be called again after either
 * changes. The camera is started in onCreate, onStart and onResume, and stopped in onPause and
 * onStop, so the preview only runs while the screen is in use.
 */
package com.brametix.app.home.MLPhoto;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.brametix.app.R;
import app.home.verify.CaptureClickListener;
import app.home.verify.FlashToggleListener;
import app.home.verify.TakePictureClickListener;
import app.model2.AppUser;
import com.parse.ParseUser;
import com.wonderkiln.camerakit.CameraView;

public class ActivityCapturePhoto extends AppCompatActivity {

    public CameraView cameraView;
    public ImageView photoButton;
    public ImageView flashButton, facingButton;
    public AppUser currentUser;
    public String verificationType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_photo);

        cameraView = findViewById(R.id.camera);
        photoButton = findViewById(R.id.photoButton);
        facingButton = findViewById(R.id.facingButton);
        flashButton = findViewById(R.id.flashOnButton);

        currentUser = (AppUser) ParseUser.getCurrentUser();
        // If the key has never been written, the type falls back to "MATCH", so this screen always
        // has a verification type.
        verificationType = getSharedPreferences("application_preferences", Context.MODE_PRIVATE).getString("VERIFICATION_TYPE", "MATCH");

        // Called before any listener is attached, so the button already matches the camera's
        // starting state when the screen first appears.
        updateFlashIcon();

        photoButton.setOnClickListener(new TakePictureClickListener(this));

        cameraView.start();

        flashButton.setOnClickListener(new FlashToggleListener(this));
        facingButton.setOnClickListener(new CaptureClickListener(this));
    }

    public void updateFlashIcon() {
        // Only facing value 0 shows the flash button. Any other facing hides it with INVISIBLE,
        // which keeps its space in the layout.
        if (cameraView.getFacing() == 0) {
            flashButton.setVisibility(View.VISIBLE);
            // Flash values 2, 1 and 0 pick the auto, on and off icons. Any other value leaves
            // whatever icon was set before.
            if (cameraView.getFlash() == 2) {
                flashButton.setImageResource(R.drawable.ic_flash_auto);
            } else if (cameraView.getFlash() == 1) {
                flashButton.setImageResource(R.drawable.ic_flash_on);
            } else if (cameraView.getFlash() == 0) {
                flashButton.setImageResource(R.drawable.ic_flash_off);
            }
        } else {
            flashButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        cameraView.start();
    }

    @Override
    public void onPause() {
        // Both onPause and onStop stop the camera. The isStarted check stops it only once,
        // skipping the call when it is already stopped.
        if (cameraView.isStarted()) {
            cameraView.stop();
        }
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        cameraView.start();
    }

    @Override
    public void onStop() {
        // Same guard as in onPause: when onStop follows onPause, the camera is normally already
        // stopped and the stop call is skipped.
        if (cameraView.isStarted()) {
            cameraView.stop();
        }
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}

/*
 * Reuses the sign-up hangout screen from the profile and changes only the submit button's action.
 */
package com.brametix.app.auth;

import android.os.Bundle;
import android.widget.EditText;

import com.brametix.app.R;

import app.auth.HangoutSaveClickListener;

/**
 * From the profile: edit the hangouts and their expectations, then close.
 */
public class HangoutActivityProfile extends HangoutActivity {
    public EditText expectationsField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate builds the screen and sets the sign-up listener. The listener set below
        // replaces it, because a view keeps only one click listener.
        super.onCreate(savedInstanceState);
        // This is the same EditText as expectationsInput, under a second name.
        expectationsField = expectationsInput;
        findViewById(R.id.hangout_submit).setOnClickListener(new HangoutSaveClickListener(this));
    }
}

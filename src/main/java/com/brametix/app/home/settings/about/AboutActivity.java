/*
 * A menu of three rows, app info, terms and privacy policy, each wired in onCreate to a listener
 * that receives this activity. The activity keeps no state.
 */
package com.brametix.app.home.settings.about;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.settings.about.listeners.AboutAppClickListener;
import app.settings.about.listeners.PrivacyPolicyClickListener;
import app.settings.about.listeners.TermsClickListener;

import com.brametix.app.R;

public class AboutActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Every row gets its own listener instance, so changing one row leaves the others
        // untouched.
        findViewById(R.id.about_app).setOnClickListener(new AboutAppClickListener(this));
        findViewById(R.id.about_terms).setOnClickListener(new TermsClickListener(this));
        findViewById(R.id.about_privacy).setOnClickListener(new PrivacyPolicyClickListener(this));
    }
}

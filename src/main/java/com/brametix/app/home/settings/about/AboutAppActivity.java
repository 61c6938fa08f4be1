/*
 * Shows the activity_about_app layout and nothing else; it has no fields, listeners or data.
 */
package com.brametix.app.home.settings.about;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brametix.app.R;

public class AboutAppActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);
    }
}

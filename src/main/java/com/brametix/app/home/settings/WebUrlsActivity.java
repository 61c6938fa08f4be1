package com.brametix.app.home.settings;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brametix.app.R;

/**
 * Shows the address of the page passed under "WEB_URL_TYPE"; nothing is fetched.
 */
public class WebUrlsActivity extends AppCompatActivity {
    public TextView urlView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_urls);
        urlView = findViewById(R.id.web_url);
        urlView.setText(getIntent().getStringExtra("WEB_URL_TYPE"));
    }
}

/*
 * Shows the house rules and hands the accept button to HouseRulesClickListener, which receives
 * this activity with the current user already loaded.
 */
package com.brametix.app.auth;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brametix.app.R;

import app.auth.HouseRulesClickListener;
import app.model2.AppUser;

/**
 * Sign-up step: the house rules, to accept before verifying.
 */
public class HouseRulesActivity extends AppCompatActivity {
    public AppUser user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_rules);
        // The user is loaded before the listener is attached, so a tap finds the field set.
        user = AppUser.currentFetched();
        findViewById(R.id.house_rules_accept).setOnClickListener(new HouseRulesClickListener(this));
    }
}

/*
 * Loads the signed-in user through AppUser.currentFetched and fills the e-mail field with the
 * stored address. It then hands this activity to the e-mail change and log-out listeners. Those
 * listeners can reach emailInput and currentUser through the public fields.
 */
package com.brametix.app.home.settings.account;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.model2.AppUser;
import app.settings.account.callbacks.EmailChangeClickListener;
import app.settings.account.callbacks.LogOutClickListener;

import com.brametix.app.R;

/**
 * E-mail and password reset, and log-out.
 */
public class AccountActivity extends AppCompatActivity {
    public AppUser currentUser;
    public EditText emailInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        currentUser = AppUser.currentFetched();
        emailInput = findViewById(R.id.email_input);
        // A null address shows as empty text, since TextView treats null as "".
        emailInput.setText(currentUser.getEmailAddress());
        findViewById(R.id.email_change).setOnClickListener(new EmailChangeClickListener(this));
        findViewById(R.id.log_out).setOnClickListener(new LogOutClickListener(this));
    }
}

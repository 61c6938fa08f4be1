/*
 * Shows the sign-up step where the user picks hangouts. The current user is loaded first, and
 * their saved expectations prefill the text field. HangoutsAdapter lists the hangouts, and the
 * submit button goes to HangoutSubmitClickListener. Both the adapter and the listener receive the
 * whole activity, so they reach user, expectationsInput and hangoutsList through its public
 * fields.
 */
package com.brametix.app.auth;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brametix.app.R;

import app.auth.HangoutSubmitClickListener;
import app.model2.AppUser;
import app.ui.widgets.HangoutsAdapter;

/**
 * Sign-up step: pick the hangouts and write what one expects from them.
 */
public class HangoutActivity extends AppCompatActivity {
    public AppUser user;
    public EditText expectationsInput;
    public RecyclerView hangoutsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hangout);
        // The user is loaded before the expectations field is filled, because the field's text is
        // read from it.
        user = AppUser.currentFetched();
        expectationsInput = findViewById(R.id.hangout_expectations);
        expectationsInput.setText(user.getHangoutsExpectations());
        hangoutsList = findViewById(R.id.hangout_list);
        hangoutsList.setLayoutManager(new LinearLayoutManager(this));
        hangoutsList.setAdapter(new HangoutsAdapter(this));
        findViewById(R.id.hangout_submit).setOnClickListener(new HangoutSubmitClickListener(this));
    }
}

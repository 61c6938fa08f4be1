package com.brametix.app.auth;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brametix.app.R;

import app.auth.HangoutSaveClickListener;
import app.model2.AppUser;
import app.ui.widgets.HangoutsAdapter;

/**
 * From the profile: edit the hangouts and their expectations, then close.
 */
public class HangoutActivityProfile extends AppCompatActivity {
    public AppUser user;
    public EditText expectationsField;
    public RecyclerView hangoutsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hangout);
        user = AppUser.currentFetched();
        expectationsField = (EditText) findViewById(R.id.hangout_expectations);
        expectationsField.setText(user.getHangoutsExpectations());
        hangoutsList = (RecyclerView) findViewById(R.id.hangout_list);
        hangoutsList.setLayoutManager(new LinearLayoutManager(this));
        hangoutsList.setAdapter(new HangoutsAdapter(this));
        findViewById(R.id.hangout_submit).setOnClickListener(new HangoutSaveClickListener(this));
    }
}

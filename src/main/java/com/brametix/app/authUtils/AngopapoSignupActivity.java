package com.brametix.app.authUtils;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.brametix.app.R;
import com.parse.ui.login.ParseOnLoadingListener;

import app.auth.SignupFragment;

/**
 * Hosts the e-mail sign-up form; the extras it is started with reach the form as its arguments.
 */
public class AngopapoSignupActivity extends AppCompatActivity implements ParseOnLoadingListener {
    public View progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_host);
        progressView = findViewById(R.id.auth_progress);
        if (savedInstanceState == null) {
            Fragment fragment = newForm();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.auth_fragment_container, fragment).commit();
        }
    }

    protected Fragment newForm() {
        return new SignupFragment();
    }

    @Override
    public void onLoadingStart(boolean showSpinner) {
        if (showSpinner)
            progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFinish() {
        progressView.setVisibility(View.GONE);
    }
}

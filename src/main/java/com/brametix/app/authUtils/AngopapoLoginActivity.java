package com.brametix.app.authUtils;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.brametix.app.R;
import com.parse.ui.login.ParseOnLoadingListener;

import app.auth.AuthBaseActivity;
import app.auth.LoginHelpFragment;

/**
 * Hosts the log-in form and, from its help link, the forgotten-password form. The extras it is
 * started with reach the log-in form as its arguments.
 */
public class AngopapoLoginActivity extends AppCompatActivity implements ParseOnLoadingListener, AuthBaseActivity.ActionListener {
    public View progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_host);
        progressView = findViewById(R.id.auth_progress);
        if (savedInstanceState == null) {
            Fragment fragment = new AuthBaseActivity();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.auth_fragment_container, fragment).commit();
        }
    }

    @Override
    public void onActionClicked() {
        getSupportFragmentManager().beginTransaction().replace(R.id.auth_fragment_container, new LoginHelpFragment())
                .addToBackStack(null).commit();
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

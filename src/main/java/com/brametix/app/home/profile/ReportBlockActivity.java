package com.brametix.app.home.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.brametix.app.R;
import com.parse.ParseException;
import com.parse.SaveCallback;

import app.chat.actions.AppUtils;
import app.model2.AppUser;
import app.profile.listeners.InappropriateContentReportListener;
import app.profile.listeners.ReportAbusiveClickListener;
import app.profile.listeners.ReportBlockToggleListener;
import app.profile.listeners.ReportNoReportListener;
import app.profile.listeners.ReportSpamListener;
import app.profile.listeners.ReportStolenPhotosListener;
import app.profile.listeners.ReportSubmitListener;
import app.profile.listeners.ScamReportListener;

/**
 * Reports and/or blocks the user passed as "userObject". A reason row picks reportType, the block
 * row toggles the block switch, and the submit button sends what was chosen.
 */
public class ReportBlockActivity extends AppCompatActivity {
    public AppUser fromAuthor;
    public AppUser toAuthor;
    public String reportType = "no_report";
    public boolean isToggled;
    // The block switch; the toggle listener and the submit listener name it differently.
    public CompoundButton toggleButton;
    public CompoundButton blockCheckBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_block);
        fromAuthor = (AppUser) AppUser.getCurrentUser();
        toAuthor = getIntent().getParcelableExtra("userObject");
        toggleButton = blockCheckBox = findViewById(R.id.report_block_switch);
        findViewById(R.id.report_abusive).setOnClickListener(new ReportAbusiveClickListener(this));
        findViewById(R.id.report_spam).setOnClickListener(new ReportSpamListener(this));
        findViewById(R.id.report_stolen_photos).setOnClickListener(new ReportStolenPhotosListener(this));
        findViewById(R.id.report_inappropriate).setOnClickListener(new InappropriateContentReportListener(this));
        findViewById(R.id.report_scam).setOnClickListener(new ScamReportListener(this));
        findViewById(R.id.report_none).setOnClickListener(new ReportNoReportListener(this));
        findViewById(R.id.report_block_layout).setOnClickListener(new ReportBlockToggleListener(this));
        findViewById(R.id.report_submit).setOnClickListener(new ReportSubmitListener(this));
    }

    /** Picks the reason the submit button sends ("no_report" for none). */
    public void reportUser(String type) {
        reportType = type;
    }

    /** Adds toAuthor to the current user's blocked users, then closes the screen. */
    public void blockUser() {
        fromAuthor.addUnique("blockedUsers", toAuthor);
        fromAuthor.saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                AppUtils.hideProgress(ReportBlockActivity.this);
                if (e == null) {
                    AppUtils.showMessage(ReportBlockActivity.this, getString(R.string.user_blocked), false);
                    finish();
                } else {
                    AppUtils.showMessage(ReportBlockActivity.this, getString(R.string.error_ocurred), true);
                }
            }
        });
    }
}

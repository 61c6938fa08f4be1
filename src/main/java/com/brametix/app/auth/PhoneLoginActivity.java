/*
 * Runs phone login through Firebase Authentication. onCreate picks a starting country from the
 * device locale. handlePhoneAction checks the number with libphonenumber and asks Firebase to send
 * an SMS code, and the code is then turned into a credential and signed in, whether typed or read
 * automatically. verificationId is the shared state: it stays null until Firebase reports the code
 * sent, and verifyCode refuses to run without it. onLoginSucceeded, onSignInFailed and
 * onLoginFailed are the outcomes, and each closes the progress dialog first.
 */
package com.brametix.app.auth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brametix.app.R;
import com.brametix.app.app.SplashScreen;
import com.client.app.ui.widgets.CountryList;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.concurrent.TimeUnit;

import app.auth.PhoneEditorActionListener;
import app.auth.PhoneLoginCompleteListener;
import app.auth.PhoneLoginTextWatcher;
import app.auth.PhoneSubmitActionListener;
import app.chat.actions.AppUtils;
import app.user.data.TextTriple;
import app.utils.AppHelpers;

/**
 * Log in or sign up by phone: country and number, then the SMS code; the phone account is looked
 * up by its number and logged in, or signed up when new.
 */
public class PhoneLoginActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public TextView countryCodeView;
    public TextView countryNameView;
    public EditText phoneNumberInput;
    public EditText codeInput;
    public View codeLayout;
    public String country;
    public String countryCode;
    public String countryDialCode;
    public String fullPhoneNumber;
    public String verificationId;
    public CountryList countryList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_login);
        progressDialog = new ProgressDialog(this);
        countryCodeView = findViewById(R.id.country_code);
        countryNameView = findViewById(R.id.country_name);
        phoneNumberInput = findViewById(R.id.numberPhone);
        codeInput = findViewById(R.id.inputOtpWrapper);
        codeLayout = findViewById(R.id.layout_verification);

        // This list is built once per screen and holds every libphonenumber region sorted by
        // display name. setCountry and the picker's answer both index into it.
        countryList = AppHelpers.countries(this);
        // The locale's country code is upper-cased. A locale with no country gives an empty
        // string, and the screen falls back to "US".
        String iso = getResources().getConfiguration().locale.getCountry().toUpperCase();
        setCountry(countryList.indexOfIso(iso.isEmpty() ? "US" : iso));

        countryCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 17 marks the country picker's answer in onActivityResult.
                startActivityForResult(new Intent(PhoneLoginActivity.this, CountryActivity.class), 17);
            }
        });
        findViewById(R.id.btn_request_sms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handlePhoneAction();
            }
        });
        findViewById(R.id.btn_verify_otp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleSubmitAction();
            }
        });
        phoneNumberInput.setOnEditorActionListener(new PhoneEditorActionListener(this));
        codeInput.setOnEditorActionListener(new PhoneSubmitActionListener(this));
        codeInput.addTextChangedListener(new PhoneLoginTextWatcher(this));
    }

    /**
     * Copies the name, ISO code and dial code from the entry and shows the dial code and the name.
     * For example, the "DE" entry gives countryCode "DE" and countryDialCode "+49". The position
     * must be a valid index into countryList.
     */
    public void setCountry(int position) {
        TextTriple triple = countryList.get(position);
        country = triple.first;
        countryCode = triple.second;
        countryDialCode = triple.third;
        countryCodeView.setText(countryDialCode);
        countryNameView.setText(country);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the picker changes the country, so a cancelled picker keeps the
        // current one.
        if (requestCode == 17 && resultCode == Activity.RESULT_OK)
            setCountry(countryList.indexOfIso(data.getStringExtra("countryIso")));
    }

    /** Requests the SMS code for a valid number of the chosen country. */
    public void handlePhoneAction() {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        Phonenumber.PhoneNumber number;
        try {
            // The dial code goes in front of the typed digits, so the string starts with "+" and
            // libphonenumber reads the country from it. countryCode serves as the default region.
            number = util.parse(countryDialCode + phoneNumberInput.getText().toString(), countryCode);
        } catch (NumberParseException e) {
            // An entry that cannot be parsed is rejected below in the same way as an invalid
            // number.
            number = null;
        }
        if (number == null || !util.isValidNumber(number)) {
            phoneNumberInput.setError(getString(R.string.enter_a_val_number));
            return;
        }
        // The number is formatted in E.164, for example "+4930123456". This is the form Firebase
        // is given and the form kept in fullPhoneNumber.
        fullPhoneNumber = util.format(number, PhoneNumberUtil.PhoneNumberFormat.E164);
        // Starts verification with a 60-second auto-retrieval timeout, and the callbacks below
        // drive the rest of the flow.
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                .setPhoneNumber(fullPhoneNumber)
                .setTimeout(60L, TimeUnit.SECONDS)
                .setActivity(this)
                .setCallbacks(new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onCodeSent(String id, PhoneAuthProvider.ForceResendingToken token) {
                        // Storing the id is what makes verifyCode work. The resend token is not
                        // kept, so getting a new code means starting a new request.
                        verificationId = id;
                        codeLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onVerificationCompleted(PhoneAuthCredential credential) {
                        // A code that comes after "code sent" fills the code field, whose watcher
                        // signs in; otherwise the credential itself signs in.
                        if (credential.getSmsCode() != null && verificationId != null) {
                            // Filling the field keeps a single sign-in path, shared with a typed
                            // code, and shows the user which code was used.
                            codeInput.setText(credential.getSmsCode());
                        } else {
                            FirebaseAuth.getInstance().signInWithCredential(credential)
                                    .addOnCompleteListener(PhoneLoginActivity.this,
                                            new PhoneLoginCompleteListener(PhoneLoginActivity.this));
                        }
                    }

                    @Override
                    public void onVerificationFailed(FirebaseException e) {
                        // Any verification failure shows the generic error, and the code layout
                        // stays as it was.
                        onLoginFailed();
                    }
                })
                .build());
    }

    public void handleSubmitAction() {
        // This is the verify button's entry point and only delegates to verifyCode.
        verifyCode();
    }

    /** Signs in with the typed code; PhoneLoginCompleteListener goes on with the Parse account. */
    public void verifyCode() {
        String code = codeInput.getText().toString().trim();
        // Without verificationId no credential can be built. A code typed before the code was sent
        // is therefore refused with the same message as an empty one.
        if (verificationId == null || code.isEmpty()) {
            hideProgressDialog();
            AppUtils.showMessage(this, getString(R.string.please_enter_your_ver_code), true);
            return;
        }
        // The credential pairs the id from onCodeSent with the typed code. A wrong code fails in
        // Firebase, not here.
        FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential(verificationId, code))
                .addOnCompleteListener(this, new PhoneLoginCompleteListener(this));
    }

    public void hideProgressDialog() {
        // Dismisses only a dialog that is showing, and skips dismissal once the activity is
        // finishing.
        if (progressDialog.isShowing() && !isFinishing())
            progressDialog.dismiss();
    }

    public void onSignInFailed() {
        hideProgressDialog();
        // The error is shown on the code field, so the user can retype the code and verify again
        // with the same verificationId.
        codeInput.setError(getString(R.string.invalid_code));
    }

    public void onLoginSucceeded() {
        hideProgressDialog();
        // A successful login moves on to SplashScreen through AppUtils.goToActivity.
        AppUtils.goToActivity(this, SplashScreen.class);
    }

    public void onLoginFailed() {
        hideProgressDialog();
        AppUtils.showMessage(this, getString(R.string.error_ocurred), true);
    }
}

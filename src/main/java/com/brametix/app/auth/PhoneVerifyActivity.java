/*
 * Runs phone-number verification: the user picks a country, enters a number, receives an SMS code,
 * and the number is saved to the current user. onCreate wires the views and builds the
 * verification callbacks, so the SMS request, the resend and the code check must all run after it.
 * A valid number goes through sendVerificationCode to Firebase phone auth; onCodeSent then stores
 * the verification id and resend token, moves the pager to the code page and starts the resend
 * countdown. An entered or auto-retrieved code becomes a credential for signInWithCredential, and
 * onPhoneVerified leads to saveUserPhone. The country triple, fullPhoneNumber, verificationId and
 * resendToken are shared state that these steps fill in and read back.
 */
package com.brametix.app.auth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import app.utils.AppHelpers;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.client.app.ui.widgets.CountryList;
import app.auth.PhoneVerifyNavClickListener;
import app.auth.PhoneVerifyTextWatcher;
import app.auth.PhoneVerifyCompleteListener;
import app.auth.PhoneVerifyEditorActionListener;
import app.auth.PhoneVerifyEditorActionListener2;
import app.auth.ToolbarMenuListener;
import com.client.app.auth.PhoneNumberEditorActionListener;
import app.auth.PhoneVerifySaveCallback;
import app.chat.actions.AppUtils;
import app.model2.AppUser;
import app.user.data.TextTriple;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;
import com.brametix.app.R;
import com.brametix.app.app.Application;
import com.brametix.app.utils.CustomProgressView;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class PhoneVerifyActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int DEFAULT_STATE = 0;
    public PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
    /**
     * Countdown length in milliseconds for the resend timer; onCodeSent sets it to 60000 before
     * starting a new timer.
     */
    public long codeTimeoutMillis;
    /**
     * The only running countdown; onCodeSent cancels the previous one before replacing it, and
     * onDestroy cancels it and sets it to null.
     */
    private ResendCountdownTimer resendTimer;

    public FirebaseAuth auth;
    /**
     * Set true once a code is requested and false when verification completes or fails; it
     * survives recreation through onSaveInstanceState and onRestoreInstanceState.
     */
    public boolean verifyInProgress = false;
    public PhoneAuthProvider.OnVerificationStateChangedCallbacks verificationCallbacks;
    /**
     * Null until the first onCodeSent; the Resend branch passes it on so Firebase can force a new
     * SMS.
     */
    public PhoneAuthProvider.ForceResendingToken resendToken;
    /**
     * Set by onCodeSent and paired with the typed code in verifyEnteredCode; before any code is
     * sent it is still null.
     */
    public String verificationId;
    public ProgressDialog progressDialog;
    public Toolbar toolbar;
    public TextView resendView;
    public TextView timerView;
    public AppCompatEditText phoneNumberInput;
    public AppCompatTextView descriptionView;
    public TextView currentNumberView;
    public AppCompatTextView countryNameView;
    public CustomProgressView progressView;
    public AppCompatTextView countryCodeView;
    public AppCompatTextView requestSmsButton;
    public TextView laterView;
    public ViewPager pager;
    public TextInputEditText otpInput;
    public String countryName;
    public String countryDialCode;
    public String countryIsoCode;
    /**
     * Number in international form with no spaces or dashes, set by sendVerificationCode; the
     * resend path and currentNumberView read it.
     */
    public String fullPhoneNumber;
    public AppCompatImageView changeNumberButton;
    public AppCompatImageView verifyOtpButton;
    public NestedScrollView verificationScroll;
    public NestedScrollView numberPhoneScroll;
    public CountryList countryList;
    /**
     * Current country as a triple: the code uses first as the display name, second as the ISO
     * region and third as the dial-code prefix.
     */
    public TextTriple country;
    public String verifyType;
    /** Where the screen was opened from ("SIGNUP", "PROFILE", "SPOT"): where it goes when done. */
    public String openedFrom;
    public String origin;

    /**
     * verifyCode and submitCode both run the same check as the verify button.
     */
    public void verifyCode() {
        verifyEnteredCode();
    }

    public void submitCode() {
        verifyEnteredCode();
    }

    public void hideProgressDialog() {
        dismissProgressDialog();
    }

    /**
     * Unlike hideProgressDialog, also hides the inline progress view shown by
     * sendVerificationCode.
     */
    public void hideProgress() {
        dismissProgressDialog();
        progressView.setVisibility(View.GONE);
    }

    /** The code was right: the number is saved to the user (PhoneVerifySaveCallback goes on). */
    public void onPhoneVerified() {
        saveUserPhone();
    }

    public void onSignInFailed() {
        otpInput.setError(getString(R.string.invalid_code));
    }

    public void showError() {
        showVerificationError();
    }


    /**
     * Puts the number page back in its idle state: the request button reads "next" again and is
     * enabled, and the spinner and keyboard are hidden, so the user can retry.
     */
    public void showVerificationError() {
        AppUtils.resetLoadingState(this);
        dismissProgressDialog();
        AppUtils.showErrorMessage(this, getString(R.string.error_ocurred), true);
        requestSmsButton.setText(getString(R.string.next));
        requestSmsButton.setEnabled(true);
        progressView.setVisibility(View.GONE);
        hideKeyboard();
    }

    public void dismissProgressDialog() {
        // Cancels only when the dialog is showing and the activity is not finishing, so late
        // callbacks do not act on a closing window.
        if (progressDialog.isShowing() && !isFinishing()) {
            progressDialog.cancel();
        }
    }

    public void saveUserPhone() {
        // Writes the stored country fields, the raw typed number and the full international
        // number, then saves in the background.
        AppUser user = AppUser.currentFetched();

        user.put("country", countryName);
        user.put("country_code", countryIsoCode);
        user.put("country_dial_code", countryDialCode);
        user.put("phone_number", phoneNumberInput.getText().toString());
        user.put("phone_number_full", fullPhoneNumber);
        user.saveInBackground(new PhoneVerifySaveCallback(this));
    }

    /**
     * Joins the shown dial code and the typed text; "+1" and "5551234" give "+15551234". The
     * region passed is the country's ISO code, or null if no country is set. Returns null when the
     * NumberParseException is thrown.
     */
    public Phonenumber.PhoneNumber parseEnteredNumber() {
        String country;
        Phonenumber.PhoneNumber number = null;
        try {
            if (this.country != null) {
                country = this.country.second;
            } else {
                country = null;
            }

            String number_to_process = countryCodeView.getText().toString() + phoneNumberInput.getText().toString();
            number = phoneUtil.parse(number_to_process, country);
        } catch (NumberParseException e) {
            // Unparseable input leaves the result null.
        }
        return number;
    }

    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(phoneNumberInput.getWindowToken(), 0);
    }


    /**
     * Shows the selected country's example mobile number, minus its dial code, as the hint, and
     * caps input length. If the example formats as "+1 201-555-0123" and the dial code is "+1",
     * the hint is " 201-555-0123" and the cap is 15, the full formatted length. Nothing changes
     * when no country is set, the country has no ISO code or the library has no example.
     */
    public final void updatePhoneHint() {
        if (phoneNumberInput != null && this.country != null && this.country.second != null) {
            Phonenumber.PhoneNumber exampleNumber = phoneUtil.getExampleNumberForType(this.country.second, PhoneNumberUtil.PhoneNumberType.MOBILE);
            if (exampleNumber != null) {
                String phoneHint = phoneUtil.format(exampleNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
                // Assumes the formatted example begins with the dial-code text, since the prefix
                // is cut off by its length alone.
                String hint = phoneHint.substring(this.country.third.length());
                phoneNumberInput.setHint(hint);
                int maxNumberLength = phoneHint.length();
                int maxSize = maxNumberLength;
                InputFilter[] FilterArray = new InputFilter[1];
                FilterArray[0] = new InputFilter.LengthFilter(maxSize);
                // setFilters replaces every earlier filter, so choosing a new country swaps the
                // cap instead of stacking caps.
                phoneNumberInput.setFilters(FilterArray);
            }
        }
    }

    /**
     * Sign in with the given phone auth credential; the completion listener is bound to this activity.
     */
    public final void signInWithCredential(PhoneAuthCredential credential) {
        Task<AuthResult> task = auth.signInWithCredential(credential);
        PhoneVerifyCompleteListener listener = new PhoneVerifyCompleteListener(this);
        task.addOnCompleteListener(this, listener);
    }


    /**
     * Requests an SMS code for an already formatted number. It also records the number for resend
     * and display, and locks the request button while waiting.
     */
    public final void sendVerificationCode(String phoneNumber) {

        fullPhoneNumber = phoneNumber;
        // The spinner and the disabled button stay until onVerificationFailed runs
        // showVerificationError or the user presses the change-number button.
        progressView.setVisibility(View.VISIBLE);
        progressView.setColor(AppUtils.resolveColor(this, R.color.white));
        requestSmsButton.setText(getString(R.string.wait_for_sms));
        requestSmsButton.setEnabled(false);
        FirebaseAuth firebaseAuth = auth;
        if (firebaseAuth == null) {
            // Fails at once when onCreate has not yet assigned the auth instance.
            throw new NullPointerException("null reference");
        }
        // Phone auth options are validated and built here with a 60 second timeout.
        Long timeout = 60L;
        TimeUnit unit = TimeUnit.SECONDS;
        Long timeoutSeconds = TimeUnit.SECONDS.convert(timeout.longValue(), unit);
        PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks = verificationCallbacks;
        Preconditions.checkNotNull(firebaseAuth, "FirebaseAuth instance cannot be null");
        Preconditions.checkNotNull(timeoutSeconds, "You must specify an auto-retrieval timeout; please call #setTimeout()");
        Preconditions.checkNotNull(callbacks, "You must specify callbacks on your PhoneAuthOptions. Please call #setCallbacks()");
        Preconditions.checkNotNull(this, "You must specify an Activity on your PhoneAuthOptions. Please call #setActivity()");
        Executor executor = TaskExecutors.MAIN_THREAD;
        // The 60 second timeout lies inside the 0 to 120 range, so this check passes for the fixed
        // value.
        if (timeoutSeconds < 0L || timeoutSeconds > 120L) {
            throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
        }
        Preconditions.checkNotEmpty(phoneNumber, "The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()");
        Preconditions.checkArgument(true, "You cannot require sms validation without setting a multi-factor session.");
        Preconditions.checkArgument(true, "A phoneMultiFactorInfo must be set for second factor sign-in.");
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(firebaseAuth).setPhoneNumber(phoneNumber).setTimeout(timeoutSeconds, unit).setCallbacks(callbacks).setActivity(this).build());
        // Marked in progress only after the request is handed to Firebase; an exception above
        // leaves it false.
        verifyInProgress = true;
    }

    /**
     * Trims the typed code and turns it into a credential with the stored verificationId. Empty
     * input only shows a warning and signs nothing in.
     */
    public final void verifyEnteredCode() {

        hideKeyboard();
        String code = otpInput.getText().toString().trim();
        if (!code.isEmpty()) {
            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
            signInWithCredential(credential);
        } else {
            AppUtils.showWarningMessage(this, getString(R.string.please_enter_your_ver_code), true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 17 matches the one sent when the country-code view is clicked; other
        // results and cancelled picks change nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 17) {
            phoneNumberInput.setEnabled(true);
            numberPhoneScroll.fullScroll(130);
            // The picker returns an ISO code. The matching list entry sets the visible dial code
            // and name, the three country fields used by saveUserPhone, and the hint and length
            // cap.
            String iso = data.getStringExtra("countryIso");
            int cPos = countryList.indexOfIso(iso);
            this.country = countryList.get(cPos);
            countryCodeView.setText(country.third);
            countryNameView.setText(country.first);
            countryName = country.first;
            countryDialCode = country.third;
            countryIsoCode = country.second;
            descriptionView.setText(String.format("%s %s %s", getString(R.string.click_on), country.third, getString(R.string.to_choose_your_country)));
            updatePhoneHint();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * One handler serves all five clickable views registered in onCreate, chosen by view id.
     */
    @Override
    public void onClick(View v) {
        String phone;
        PhoneAuthProvider.ForceResendingToken resend;
        FirebaseAuth firebaseAuth;
        switch (v.getId()) {
            case R.id.btn_request_sms:
                this.hideKeyboard();
                // The number is built from the shown dial code plus the typed text, and must parse
                // and also pass isValidNumber before any SMS is sent.
                Phonenumber.PhoneNumber phone_number_parsed = parseEnteredNumber();
                if (phone_number_parsed != null) {
                    String formattedNumber = phoneUtil.format(phone_number_parsed, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
                    phone_number_parsed = parseEnteredNumber();
                    if (phone_number_parsed == null || phoneUtil.isValidNumber(phone_number_parsed) == false) {
                        phoneNumberInput.setError(getString(R.string.enter_a_val_number));
                    } else {
                        // Spaces and dashes are removed from the international format, so "+1
                        // 201-555-0123" becomes "+12015550123" before it is sent and stored.
                        formattedNumber = formattedNumber.replace("-", "").replace(" ", "");

                        String ISO = this.country.first;
                        this.sendVerificationCode(formattedNumber);
                    }
                } else {
                    phoneNumberInput.setError(getString(R.string.enter_a_val_number));
                }
                break;
            case R.id.btn_verify_otp:
                this.verifyEnteredCode();
                break;
            case R.id.Resend:
                // Resend reuses the number stored by the last sendVerificationCode rather than
                // reading the input again, so editing the field does not change where the new code
                // goes.
                phone = this.fullPhoneNumber;
                resend = this.resendToken;
                firebaseAuth = this.auth;
                if (firebaseAuth == null) {
                    throw new NullPointerException("null reference");
                }
                // Phone auth options are validated inline before the code is requested again.
                Long resendTimeout = 60L;
                TimeUnit unit = TimeUnit.SECONDS;
                Long timeoutSeconds = unit.convert(resendTimeout.longValue(), unit);
                PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks = this.verificationCallbacks;
                Preconditions.checkNotNull(firebaseAuth, "FirebaseAuth instance cannot be null");
                Preconditions.checkNotNull(timeoutSeconds, "You must specify an auto-retrieval timeout; please call #setTimeout()");
                Preconditions.checkNotNull(callbacks, "You must specify callbacks on your PhoneAuthOptions. Please call #setCallbacks()");
                Preconditions.checkNotNull(this, "You must specify an Activity on your PhoneAuthOptions. Please call #setActivity()");
                Executor executor = TaskExecutors.MAIN_THREAD;
                if (timeoutSeconds < 0L || timeoutSeconds > 120L) {
                    throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
                }
                Preconditions.checkNotEmpty(phone, "The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()");
                Preconditions.checkArgument(true, "You cannot require sms validation without setting a multi-factor session.");
                Preconditions.checkArgument(true, "A phoneMultiFactorInfo must be set for second factor sign-in.");
                long timeoutValue = timeoutSeconds;
                // True whenever the code-sent callback stored a token.
                boolean forceResending = resend != null;
                // Unlike the first request, this passes the stored resend token and neither
                // changes the button nor sets verifyInProgress.
                PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(firebaseAuth).setPhoneNumber(phone).setTimeout(timeoutValue, unit).setCallbacks(callbacks).setActivity(this).setForceResendingToken(resend).build());
                break;
            case R.id.btn_change_number:
                // Returns to the number page and restores the request button so a different number
                // can be entered.
                pager.setCurrentItem(0);
                requestSmsButton.setText(getString(R.string.next));
                requestSmsButton.setEnabled(true);
                progressView.setVisibility(View.GONE);
                break;
            case R.id.country_code:
                // Opens the country picker; its answer comes back through onActivityResult with
                // the same request code.
                this.startActivityForResult(new Intent(this, CountryActivity.class), 17);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_verify);
        AppHelpers.setStatusBarColor(this, R.color.blue_1);
        this.verifyType = getIntent().getStringExtra("VERIFY_TYPE");
        // openedFrom and origin both take the VERIFY_TYPE extra, or "SIGNUP" when the extra is
        // absent.
        this.openedFrom = this.origin = verifyType != null ? verifyType : "SIGNUP";
        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState);
        }
        toolbar = findViewById(R.id.toolbar);
        toolbar.setOnMenuItemClickListener(ToolbarMenuListener.instance);
        requestSmsButton = findViewById(R.id.btn_request_sms);
        numberPhoneScroll = findViewById(R.id.numberPhone_layout_sv);
        verificationScroll = findViewById(R.id.layout_verification_sv);
        pager = findViewById(R.id.viewPagerVertical);
        otpInput = findViewById(R.id.inputOtpWrapper);
        countryCodeView = findViewById(R.id.country_code);
        changeNumberButton = findViewById(R.id.btn_change_number);
        verifyOtpButton = findViewById(R.id.btn_verify_otp);
        timerView = findViewById(R.id.TimeCount);
        resendView = findViewById(R.id.Resend);
        phoneNumberInput = findViewById(R.id.numberPhone);
        descriptionView = findViewById(R.id.short_description_phone);
        countryNameView = findViewById(R.id.country_name);
        progressView = findViewById(R.id.progress_bar_load);
        currentNumberView = findViewById(R.id.current_mobile_number);
        laterView = findViewById(R.id.later);


        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The dialog exists from here on, so dismissProgressDialog can be called from any later
        // callback.
        progressDialog = new ProgressDialog(this);

        laterView.setOnClickListener(new PhoneVerifyNavClickListener(this));
        requestSmsButton.setText(getString(R.string.next));
        requestSmsButton.setEnabled(true);
        requestSmsButton.setVisibility(View.VISIBLE);
        verificationScroll.setVisibility(View.VISIBLE);
        numberPhoneScroll.setVisibility(View.VISIBLE);
        pager.setVisibility(View.VISIBLE);

        hideKeyboard();

        countryList = AppHelpers.countries(this);

        // The starting country comes from the app's locale region, upper-cased; an empty region
        // falls back to "US".
        String defaultCountry = Application.getInstance().getApplicationContext().getResources().getConfiguration().locale.getCountry().toUpperCase();
        int cPos = !defaultCountry.isEmpty() ? countryList.indexOfIso(defaultCountry) : countryList.indexOfIso("US");
        this.country = countryList.get(cPos);

        // Only the views and this.country are set here; countryName, countryDialCode and
        // countryIsoCode are assigned in onActivityResult.
        countryCodeView.setText(country.third);
        countryNameView.setText(country.first);
        descriptionView.setText(String.format("%s %s %s", getString(R.string.click_on), country.third, getString(R.string.to_choose_your_country)));

        updatePhoneHint();


        requestSmsButton.setOnClickListener(this);
        countryCodeView.setOnClickListener(this);
        verifyOtpButton.setOnClickListener(this);
        resendView.setOnClickListener(this);
        changeNumberButton.setOnClickListener(this);


        // The adapter pages between two views already in the layout instead of inflating new ones.
        VerifyPagerAdapter adapter = new VerifyPagerAdapter();
        pager.setAdapter(adapter);
        otpInput.addTextChangedListener(new PhoneVerifyTextWatcher(this));
        // The editor-action listener matches the page shown at creation; onCodeSent later installs
        // a second listener on the code field.
        if (pager.getCurrentItem() == 1) {
            otpInput.setOnEditorActionListener(new PhoneVerifyEditorActionListener(this));
        } else {
            phoneNumberInput.setOnEditorActionListener(new PhoneNumberEditorActionListener(this));
        }

        auth = FirebaseAuth.getInstance();
        // Assigned last, so sendVerificationCode and the resend path can only use these callbacks
        // after onCreate has finished.
        verificationCallbacks =
                new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onVerificationCompleted(PhoneAuthCredential credential) {
                        Log.d("PHONE_LOGIN", "onVerificationCompleted:" + credential);
                        verifyInProgress = false;
                        if (credential != null) {
                            String verificationCode = credential.getSmsCode();
                            if (verificationCode != null) {
                                otpInput.setText(verificationCode);
                            } else {
                                otpInput.setText(R.string.instant_validation);
                            }
                        }
                        signInWithCredential(credential);
                    }

                    // The two matched exception types are handled separately. Any other failure
                    // is logged and shows the general error.
                    @Override
                    public void onVerificationFailed(FirebaseException e) {
                        // Clears the in-progress flag and the dialog first, so the screen is idle
                        // whatever the error type.
                        Log.w("PHONE_LOGIN", "onVerificationFailed", e);
                        verifyInProgress = false;
                        dismissProgressDialog();
                        if (e instanceof FirebaseAuthInvalidCredentialsException) {
                            showVerificationError();
                        } else if (e instanceof FirebaseTooManyRequestsException) {
                            AppUtils.showWarningMessage(PhoneVerifyActivity.this, getString(R.string.sms_quota_out), true);
                            showVerificationError();
                        } else {
                            showVerificationError();
                        }
                    }

                    @Override
                    public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                        Log.d("PHONE_LOGIN", "onCodeSent:" + verificationId);
                        dismissProgressDialog();
                        PhoneVerifyActivity.this.verificationId = verificationId;
                        resendToken = token;
                        pager.setCurrentItem(1);
                        otpInput.setOnEditorActionListener(new PhoneVerifyEditorActionListener2(PhoneVerifyActivity.this));
                        timerView.setVisibility(View.VISIBLE);
                        codeTimeoutMillis = 60 * 1000;
                        if (resendTimer != null) {
                            resendTimer.cancel();
                        }
                        resendTimer = new ResendCountdownTimer(codeTimeoutMillis, 500);
                        resendTimer.start();
                        currentNumberView.setText(fullPhoneNumber);

                    }
                };
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home is handled as Back, and the item still goes on to the superclass handler.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true marks up-navigation as handled after acting as Back.
        onBackPressed();
        return true;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        verifyInProgress = savedInstanceState.getBoolean("key_verify_in_progress");
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        // Stops the countdown so no tick or finish callback touches views after the activity is
        // gone.
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("key_verify_in_progress", verifyInProgress);
    }

    /**
     * Two fixed pages: position 0 is the number layout and position 1 is the verification layout,
     * both found by id in the activity.
     */
    public class VerifyPagerAdapter extends androidx.viewpager.widget.PagerAdapter {


        @Override
        public boolean isViewFromObject(View view, Object object) {

            // A page matches its key only when it is the same view, since instantiateItem returns
            // the view itself.
            return view == (View) object;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            int index = 0;
            switch (position) {
                case 0:
                    index = R.id.numberPhone_layout;
                    break;
                case 1:
                    index = R.id.layout_verification;
                    break;
            }
            // Any position other than 0 or 1 leaves the index 0, which is passed to findViewById
            // as it stands.
            return findViewById(index);
        }
    }


    /**
     * Shows the time left as mm:ss; when the countdown ends it hides the timer and shows the
     * resend link.
     */
    public class ResendCountdownTimer extends CountDownTimer {
        public ResendCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, rounded down: 75000 ms becomes 75 s, shown as "01:15".
            long seconds = millisUntilFinished / 1000;
            timerView.setText(String.format("%s:%s",
                    String.format(Locale.getDefault(), "%02d", (seconds / 60)),
                    String.format(Locale.getDefault(), "%02d", (seconds % 60))));
        }


        @Override
        public void onFinish() {
            timerView.setVisibility(View.GONE);

            resendView.setVisibility(View.VISIBLE);
        }
    }
}

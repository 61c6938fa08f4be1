/*
 * Hosts the e-mail sign-up form. It inflates the layout, wires each input to the listeners in this
 * package, and keeps the form's views and derived values in public fields that SignupClickListener
 * reads and writes. The host activity must implement ParseOnLoadingListener, which is checked on
 * attach, and it must also be the signup activity whose support action bar the toolbar becomes.
 * The create-account button starts disabled and is enabled only through the terms checkbox. Its
 * click listener is attached last, after the config, minimum password length and gender are in
 * place.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import com.brametix.app.R;
import com.brametix.app.authUtils.AngopapoSignupActivity;
import com.parse.ui.login.ParseLoginFragmentBase;
import com.parse.ui.login.ParseOnLoadingListener;

import app.main.core.resources.SignupConfig;
import app.chat.actions.AppUtils;

/**
 * Fragment that presents the e-mail sign up form.
 */
public class SignupFragment extends ParseLoginFragmentBase {
    /**
     * Read, to no effect, by the no-op menu listener.
     */
    public static final int DEFAULT_VALUE = 0;

    public EditText passwordField;
    public EditText nameField;
    public EditText emailField;
    public Button createAccountButton;
    /**
     * Built from the fragment arguments in onCreateView, so it is null before the view is created.
     */
    public SignupConfig signupConfig;
    /**
     * Six unless the sign-up config supplies its own minimum.
     */
    public int minPasswordLength;
    public EditText dayFirstField;
    public EditText daySecondField;
    public EditText monthFirstField;
    public EditText monthSecondField;
    public EditText yearFirstField;
    public EditText yearSecondField;
    public EditText yearThirdField;
    public EditText yearFourthField;
    public AppCompatCheckBox termsCheckBox;
    public TextView termsText;
    /**
     * birthDate, birthDay, birthMonth and birthYear start null and are filled by
     * SignupClickListener on each tap of the create-account button.
     */
    public String birthDate;
    public String birthDay;
    public String birthMonth;
    public String birthYear;
    /**
     * Starts null until onCreateView loads the stored value.
     */
    public String gender = null;
    public Toolbar toolbar;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // This only works for activities.
        if (!(getActivity() instanceof ParseOnLoadingListener)) {
            throw new IllegalArgumentException("Activity must implemement ParseOnLoadingListener");
        }

        // The check above means this cast cannot fail.
        onLoadingListener = (ParseOnLoadingListener) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        // The config must exist before minPasswordLength and the click listener read it.
        signupConfig = SignupConfig.fromArguments(getArguments(), getActivity());


        minPasswordLength = 6;
        if (signupConfig.minPasswordLength != null) {
            minPasswordLength = signupConfig.minPasswordLength.intValue();
        }

        View v = inflater.inflate(R.layout.include_email, parent, false);
        passwordField = v.findViewById(R.id.password);
        emailField = v.findViewById(R.id.Registration_emailOrPhone);
        nameField = v.findViewById(R.id.Registration_name);
        dayFirstField = v.findViewById(R.id.day_1);
        daySecondField = v.findViewById(R.id.day_2);
        monthFirstField = v.findViewById(R.id.month_1);
        monthSecondField = v.findViewById(R.id.month_2);
        yearFirstField = v.findViewById(R.id.year_1);
        yearSecondField = v.findViewById(R.id.year_2);
        yearThirdField = v.findViewById(R.id.year_3);
        yearFourthField = v.findViewById(R.id.year_4);
        toolbar = v.findViewById(R.id.toolbar);

        termsText = v.findViewById(R.id.Registration_termsAndConditions);
        termsCheckBox = v.findViewById(R.id.check_terms);
        createAccountButton = v.findViewById(R.id.Registration_buttonCreateAccount);
        // Stays disabled until the terms checkbox is ticked; SignupCheckedChangeListener toggles
        // it.
        createAccountButton.setEnabled(false);


        setHasOptionsMenu(true);
        // Toolbar menu item clicks are ignored here; the home button is handled in
        // onOptionsItemSelected, which setHasOptionsMenu enables.
        toolbar.setOnMenuItemClickListener(NoOpMenuListener.INSTANCE);
        // Chain the birth date digit fields forward and backward
        AppUtils.linkNextDigitField(dayFirstField, daySecondField, 3);
        AppUtils.linkNextDigitField(daySecondField, monthFirstField, 9);
        AppUtils.linkNextDigitField(monthFirstField, monthSecondField, 1);
        AppUtils.linkNextDigitField(monthSecondField, yearFirstField, 9);
        AppUtils.linkNextDigitField(yearFirstField, yearSecondField, 2);
        AppUtils.linkNextDigitField(yearSecondField, yearThirdField, 9);
        AppUtils.linkNextDigitField(yearThirdField, yearFourthField, 9);
        AppUtils.linkNextDigitField(yearFourthField, passwordField, 9);
        // The first day field links back to itself because it has no earlier field.
        AppUtils.linkPreviousDigitField(dayFirstField, dayFirstField);
        AppUtils.linkPreviousDigitField(daySecondField, dayFirstField);
        AppUtils.linkPreviousDigitField(monthFirstField, daySecondField);
        AppUtils.linkPreviousDigitField(monthSecondField, monthFirstField);
        AppUtils.linkPreviousDigitField(yearFirstField, monthSecondField);
        AppUtils.linkPreviousDigitField(yearSecondField, yearFirstField);
        AppUtils.linkPreviousDigitField(yearThirdField, yearSecondField);
        AppUtils.linkPreviousDigitField(yearFourthField, yearThirdField);
        termsCheckBox.setOnCheckedChangeListener(new SignupCheckedChangeListener(this));
        TextView textView = termsText;
        SpannableStringBuilder spanTxt = new SpannableStringBuilder(getString(R.string.signup_by_clinging) + " ");
        spanTxt.append(getString(R.string.signup_terms) + " ");
        // The span covers the terms text plus its trailing space: with prefix "A " and terms "T",
        // the text "A T " has length 4, so the span runs from 4 - 1 - 1 = 2 to 4.
        spanTxt.setSpan(new TermsClickableSpan(this), spanTxt.length() - " ".length() - getString(R.string.signup_terms).length(), spanTxt.length(), 0);
        spanTxt.setSpan(
                new StyleSpan(Typeface.BOLD), spanTxt.length() - " ".length() - getString(R.string.signup_terms).length(), spanTxt.length(), 0);
        // LinkMovementMethod is what lets taps reach the clickable span.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spanTxt, TextView.BufferType.SPANNABLE);
        ((AngopapoSignupActivity) getActivity()).setSupportActionBar(toolbar);
        ((AngopapoSignupActivity) getActivity()).getSupportActionBar().setTitle("");
        ((AngopapoSignupActivity) getActivity()).getSupportActionBar().setElevation(3);
        ((AngopapoSignupActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setBackgroundResource(R.color.transparent);
        SharedPreferences sharedPreferences = this.getActivity().getSharedPreferences("application_preferences",
                Context.MODE_PRIVATE);
        // The stored gender is loaded once here, and a missing key gives an empty string.
        gender = sharedPreferences.getString("gender", "");
        // Attached last, so the fields, config and gender are all set before a tap can run
        // validation.
        createAccountButton.setOnClickListener(new SignupClickListener(this));

        return v;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up navigation triggers a back press, and the item is still passed on to the base class.
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}

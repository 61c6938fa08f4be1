/*
 * Validates the whole sign-up form when the create-account button is tapped. If everything passes,
 * it builds a new AppUser and starts an asynchronous Parse sign-up handled by SignupDoneCallback.
 * The birth date is first assembled from eight single-digit fields into the fragment's birthDay,
 * birthMonth, birthYear and birthDate, which later checks and the user record read. Checks run in
 * a fixed order and stop at the first failure, setting a field error or showing a message, so only
 * one problem is reported per tap. With no network nothing is validated and a no-connection dialog
 * is shown instead.
 */
package app.auth;

import android.content.res.Resources;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.brametix.app.R;
import com.brametix.app.app.Application;
import com.parse.ParseObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import common.util.AdUtils;
import app.model2.AppUser;
import app.chat.actions.AppUtils;

public final class SignupClickListener implements View.OnClickListener {
    public final SignupFragment fragment;

    public SignupClickListener(SignupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SignupFragment signupFragment = fragment;
        if (AppUtils.isNetworkAvailable(Application.getInstance().getApplicationContext())) {
            // Used only to read the current year for the future-year check below.
            Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
            StringBuilder dayBuilder = new StringBuilder();
            // Each date part passes its leading digit field or fields through
            // AdUtils.appendFieldText and then appends the last field's text directly.
            AdUtils.appendFieldText(signupFragment.dayFirstField, dayBuilder, "");
            signupFragment.birthDay = dayBuilder.append(signupFragment.daySecondField.getText().toString()).toString();
            StringBuilder monthBuilder = new StringBuilder();
            AdUtils.appendFieldText(signupFragment.monthFirstField, monthBuilder, "");
            signupFragment.birthMonth = monthBuilder.append(signupFragment.monthSecondField.getText().toString()).toString();
            StringBuilder yearBuilder = new StringBuilder();
            AdUtils.appendFieldText(signupFragment.yearFirstField, yearBuilder, "");
            AdUtils.appendFieldText(signupFragment.yearSecondField, yearBuilder, "");
            AdUtils.appendFieldText(signupFragment.yearThirdField, yearBuilder, "");
            signupFragment.birthYear = yearBuilder.append(signupFragment.yearFourthField.getText().toString()).toString();
            // birthDate is kept in day/month/year order to match the dd/MM/yyyy pattern parsed
            // later, and it is written to the fragment even when validation then fails.
            signupFragment.birthDate = signupFragment.birthDay + "/" + signupFragment.birthMonth + "/" + signupFragment.birthYear;

            Log.d("Signup birthday", signupFragment.birthDate);
            String pass = signupFragment.passwordField.getText().toString().trim();

            String email = signupFragment.emailField.getText().toString().replaceAll(" ", "").trim();
            String username = signupFragment.nameField.getText().toString().trim();
            if (email.length() == 0) {
                signupFragment.emailField.setError(signupFragment.getString(R.string.com_parse_ui_no_email_toast));
            } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                signupFragment.emailField.setError(signupFragment.getString(R.string.com_parse_ui_invalid_email_toast));
            } else {
                // An empty name is rejected unless the sign-up config explicitly sets nameRequired
                // to false; a null setting counts as required. An allowed empty name still passes
                // the checks below, since it has no "@", no digits and a length of 0.
                if (username.length() == 0) {
                    Boolean nameRequired = signupFragment.signupConfig.nameRequired;
                    if (nameRequired == null ? Boolean.TRUE : nameRequired) {
                        signupFragment.nameField.setError(signupFragment.getString(R.string.com_parse_ui_no_name_toast));
                        return;
                    }
                }

                if (username.contains("@")) {
                    signupFragment.nameField.setError(signupFragment.getString(R.string.name_must_not_containt_arobase));
                } else if (AppUtils.countDigits(username) > 3) {
                    signupFragment.nameField.setError(signupFragment.getString(R.string.name_must_not_allow_more_mnumbers));
                } else if (username.length() > 20) {
                    signupFragment.nameField.setError(signupFragment.getString(R.string.name_too_long));
                } else {
                    // Picks the first empty digit field in day, month, year order; that field gets
                    // a "?" error and nothing further is checked.
                    EditText field;
                    if (signupFragment.dayFirstField.getText().length() < 1) {
                        field = signupFragment.dayFirstField;
                    } else if (signupFragment.daySecondField.getText().length() < 1) {
                        field = signupFragment.daySecondField;
                    } else if (signupFragment.monthFirstField.getText().length() < 1) {
                        field = signupFragment.monthFirstField;
                    } else if (signupFragment.monthSecondField.getText().length() < 1) {
                        field = signupFragment.monthSecondField;
                    } else if (signupFragment.yearFirstField.getText().length() < 1) {
                        field = signupFragment.yearFirstField;
                    } else if (signupFragment.yearSecondField.getText().length() < 1) {
                        field = signupFragment.yearSecondField;
                    } else if (signupFragment.yearThirdField.getText().length() < 1) {
                        field = signupFragment.yearThirdField;
                    } else {
                        // The first seven digit fields are filled here. If the fourth year field
                        // is filled too, the date is validated; otherwise it becomes the field
                        // marked below.
                        if (signupFragment.yearFourthField.getText().length() >= 1) {
                            String currentText = signupFragment.birthDate;
                            boolean validDate;
                            if (currentText != null) {
                                // Strict parsing rejects impossible dates that a lenient parser
                                // would roll over, so "31/02/2000" fails instead of becoming 2
                                // March 2000.
                                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                                sdf.setLenient(false);

                                try {
                                    Date date = sdf.parse(currentText);
                                    // The parsed value is only printed; what matters is whether
                                    // parsing threw.
                                    System.out.println(date);
                                    validDate = true;
                                } catch (ParseException pe) {
                                    pe.printStackTrace();
                                    validDate = false;
                                }
                            } else {
                                validDate = false;
                            }

                            if (!validDate) {
                                AppUtils.showMessage(signupFragment.getActivity(), signupFragment.getString(R.string.signup_user_date), true);
                                return;
                            }

                            // A date that parses strictly can still lie in the future, so a year
                            // beyond the current one is rejected with the same message.
                            if (Integer.parseInt(signupFragment.birthYear) > calendar.get(Calendar.YEAR)) {
                                AppUtils.showMessage(signupFragment.getActivity(), signupFragment.getString(R.string.signup_user_date), true);
                                return;
                            }

                            // The age limit of 18 is checked only after the date is known to be
                            // valid, and the same number is formatted into the message.
                            if (AppUtils.calculateAge(signupFragment.birthDate) < 18) {
                                AppUtils.showMessage(signupFragment.getActivity(),
                                        String.format(signupFragment.getString(R.string.mimiun_age_to_register), 18), true);
                                return;
                            }

                            if (pass.length() == 0) {
                                signupFragment.passwordField.setError(signupFragment.getString(R.string.com_parse_ui_no_password_toast));
                                return;
                            }

                            // The minimum is minPasswordLength, which SignupFragment sets to 6
                            // unless the config overrides it; the plural string is chosen and
                            // filled with that number.
                            if (pass.length() < signupFragment.minPasswordLength) {
                                EditText passwordField = signupFragment.passwordField;
                                Resources resources = signupFragment.getResources();
                                int minLength = signupFragment.minPasswordLength;
                                passwordField.setError(resources.getQuantityString(R.plurals.com_parse_ui_password_too_short_toast, minLength, Integer.valueOf(minLength)));
                                return;
                            }

                            // gender is loaded from shared preferences when the view is created;
                            // this check rejects only a null value.
                            if (signupFragment.gender == null) {
                                AppUtils.showMessage(signupFragment.getActivity(), signupFragment.getString(R.string.gender_missing), true);
                                return;
                            }

                            // The login name is the full name plus its first word, lowercased with
                            // all spaces removed: "Ana Lee" gives first name "Ana" and login
                            // "analeeana".
                            String firstName = username.split(" ")[0];
                            String login = (username + firstName).toLowerCase().trim().replaceAll(" ", "");
                            AppUser user = ParseObject.create(AppUser.class);
                            user.setUid(AppUtils.generateUid());
                            SimpleDateFormat birthdayFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Date birthday;
                            try {
                                // Reparses the already validated string to store a Date; this
                                // parser is lenient by default, but the input has already passed
                                // the strict parse above.
                                birthday = birthdayFormat.parse(signupFragment.birthDate);
                            } catch (ParseException pe) {
                                pe.printStackTrace();
                                birthday = null;
                            }

                            user.put("birthday", birthday);
                            // age comes from the same birthDate string checked above, so it
                            // matches the value that passed the 18 check.
                            user.put("age", AppUtils.calculateAge(signupFragment.birthDate));
                            user.put("first_name", firstName);
                            user.put("name", username);
                            user.setUsername(login);
                            user.setPassword(pass);
                            user.put("email", email);
                            user.put("gender", signupFragment.gender);
                            // New accounts get fixed defaults: popularity 0, role "user", a
                            // preferred age range of 18 to 80, a true location preference, 10
                            // credits and a default bio.
                            user.setPopularity(0);
                            user.put("role", "user");
                            user.setPrefMinAge(18);
                            user.setPrefMaxAge(80);
                            user.setPrefLocationType(true);
                            user.addCredit(10);
                            user.put("bio", "Hey! i'm using Meetora!");
                            user.setHasPassword(true);
                            // Loading starts just before the sign-up; SignupDoneCallback ends it
                            // on either outcome while the activity is alive.
                            signupFragment.loadingStart();
                            user.signUpInBackground(new SignupDoneCallback(signupFragment));
                            // Returning here skips the "?" error that the fall-through path sets.
                            return;
                        }

                        field = signupFragment.yearFourthField;
                    }

                    // Reached only through the empty-field chain above; the chosen field gets a
                    // plain "?" as its error.
                    field.setError("?");
                }
            }
        } else {
            AppUtils.showNoConnectionDialog(signupFragment.getActivity());
        }
    }
}

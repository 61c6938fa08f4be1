/*
 * Chooses between logging in and signing up after the phone-number lookup. A found AppUser is
 * logged in through Parse with its username and stored secondary password. A not-found error
 * creates a new AppUser from the activity's country and phone fields plus default profile values,
 * and signs it up. Any other error goes straight to PhoneLoginCallback as a failed login.
 */
package app.auth;

import com.google.firebase.auth.FirebaseUser;
import com.brametix.app.auth.PhoneLoginActivity;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import app.chat.actions.AppUtils;
import app.model2.AppUser;

public final class PhoneLoginLookupCallback implements GetCallback<AppUser> {
    public final PhoneLoginActivity activity;
    public final FirebaseUser firebaseUser;

    public PhoneLoginLookupCallback(PhoneLoginActivity activity,
                                    FirebaseUser firebaseUser) {
        this.activity = activity;
        this.firebaseUser = firebaseUser;
    }

    @Override
    public void done(AppUser parseUser, ParseException parseError) {

        // An account already exists for this number: log in with its stored secondary password
        if (parseUser != null) {
            ParseUser.logInInBackground(parseUser.getUsername(), parseUser.getString("password_secondary"),
                    new PhoneLoginCallback(activity)
            );
        } else {

            // No account found for this number (OBJECT_NOT_FOUND): sign up a new one
            if (parseError != null && parseError.getCode() == ParseException.OBJECT_NOT_FOUND) {
                // The same generated value is set as the account password and stored in
                // password_secondary, which the found-account branch reads to log in later.
                String password = String.valueOf(AppUtils.generateId());
                AppUser user = ParseObject.create(AppUser.class);
                // The username is the Firebase phone number, while phone_number_full comes from
                // the activity; the lookup in PhoneLoginCompleteListener matches on
                // phone_number_full.
                user.setUsername(firebaseUser.getPhoneNumber());
                user.put("country", activity.country);
                user.put("country_code", activity.countryCode);
                user.put("country_dial_code", activity.countryDialCode);

                user.put("phone_number", activity.phoneNumberInput.getText().toString());
                user.put("phone_number_full", activity.fullPhoneNumber);
                user.setHasPassword(true);
                user.setPassword(password);
                user.put("password_secondary", password);

                user.setUid(AppUtils.generateId());
                user.setPopularity(0);
                user.put("role", "user");
                // New accounts start with popularity 0, an age preference range of 18 to 80, the
                // user role and 10 credits.
                user.setPrefMinAge(18);
                user.setPrefMaxAge(80);
                user.setPrefLocationType(true);
                user.addCredit(10);
                user.put("bio", "Hey! i'm using exampleapp!");
                user.signUpInBackground(
                        new PhoneSignUpCallback(activity)
                );
            } else {
                // A null user with the original error lets PhoneLoginCallback treat any other
                // lookup outcome, including a null error, as a login result.
                new PhoneLoginCallback(activity).done(null, parseError);
            }
        }
    }
}

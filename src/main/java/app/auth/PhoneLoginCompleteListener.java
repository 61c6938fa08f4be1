/*
 * Receives the result of a Firebase phone sign-in started from PhoneLoginActivity. On success it
 * logs the Firebase user and looks up the Parse AppUser whose phone_number_full equals the
 * verified phone number. The first match or error goes to PhoneLoginLookupCallback. On failure it
 * hides the progress dialog and tells the activity that sign-in failed.
 */
package app.auth;

import android.util.Log;

import app.model2.AppUser;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.brametix.app.auth.PhoneLoginActivity;
import com.parse.ParseQuery;

public final class PhoneLoginCompleteListener implements OnCompleteListener<AuthResult> {
    public final PhoneLoginActivity activity;

    public PhoneLoginCompleteListener(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {


        Task<AuthResult> task1 = task;
        if (task1.isSuccessful()) {
            Log.d("PHONE_LOGIN", "signInWithCredential:success");

            AuthResult result = task1.getResult();
            FirebaseUser firebaseUser = result.getUser();
            Log.d("PHONE_LOGIN", "Id: " + firebaseUser.getUid());
            Log.d("PHONE_LOGIN", "Phone: " + firebaseUser.getPhoneNumber());

            // Look up the Parse account registered with this phone number
            ParseQuery<AppUser> query = AppUser.getUserQuery();
            // The query key is the Firebase phone number, so a stored full number must match it
            // exactly for the account to be found.
            query.whereEqualTo("phone_number_full", firebaseUser.getPhoneNumber());
            query.getFirstInBackground(
                new PhoneLoginLookupCallback(activity, firebaseUser)
            );
        } else {
            activity.hideProgressDialog();

            Log.w("PHONE_LOGIN", "signInWithCredential:failure", task1.getException());
            // Every failure, whatever its exception type, ends in onSignInFailed.
            if (task1.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                activity.onSignInFailed();
            } else {
                activity.onSignInFailed();
            }
        }

    }
}

/*
 * Receives the result of a Firebase phone sign-in started from PhoneVerifyActivity. Success only
 * calls onPhoneVerified on the activity. Failure hides the progress dialog, logs the exception and
 * calls onSignInFailed.
 */
package app.auth;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.brametix.app.auth.PhoneVerifyActivity;

public final class PhoneVerifyCompleteListener implements OnCompleteListener<AuthResult> {
    public final PhoneVerifyActivity activity;

    public PhoneVerifyCompleteListener(PhoneVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {


        if (task.isSuccessful()) {
            Log.d("PHONE_LOGIN", "signInWithCredential:success");

            AuthResult result = task.getResult();
            FirebaseUser firebaseUser = result.getUser();

            activity.onPhoneVerified();
        } else {
            activity.hideProgressDialog();

            Log.w("PHONE_LOGIN", "signInWithCredential:failure", task.getException());
            // Invalid credentials and all other failures lead to the same onSignInFailed call.
            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                activity.onSignInFailed();
            } else {
                activity.onSignInFailed();
            }
        }

    }
}

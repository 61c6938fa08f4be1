// Stand-in for Firebase Auth (a host SDK that is not served): signs in a phone credential whose
// code is the one PhoneAuthProvider's stand-in "sent"; any other code fails as invalid.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String prefix = "standin:";
        if (credential.verificationId == null || !credential.verificationId.startsWith(prefix)
                || !PhoneAuthProvider.CODE.equals(credential.getSmsCode()))
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                    "The sms verification code used to create the phone auth credential is invalid."));
        final String phoneNumber = credential.verificationId.substring(prefix.length());
        final FirebaseUser user = new FirebaseUser("phone:" + phoneNumber, phoneNumber);
        return Tasks.forResult((AuthResult) new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        });
    }
}

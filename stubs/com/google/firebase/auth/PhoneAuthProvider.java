// Stand-in for Firebase Auth (a host SDK that is not served): sends no SMS. A code request answers
// "code sent" on the main thread, and the code of every request is CODE, as with Firebase's
// test phone numbers; FirebaseAuth accepts that code only.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

public class PhoneAuthProvider {
    public static final String CODE = "123456";

    public static void verifyPhoneNumber(final PhoneAuthOptions options) {
        final String verificationId = "standin:" + options.phoneNumber;
        Log.d("PhoneAuthProvider", "stand-in code for " + options.phoneNumber + ": " + CODE);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                options.callbacks.onCodeSent(verificationId, new ForceResendingToken());
            }
        });
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);
    }
}

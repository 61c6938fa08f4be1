// Stand-in for Firebase (a host SDK that is not served): the base of Firebase's errors.
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}

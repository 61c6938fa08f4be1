// Stand-in for Firebase Auth (a host SDK that is not served): the result of a sign-in.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}

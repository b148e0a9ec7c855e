// Stand-in for Firebase Auth: thrown for invalid credentials (extends the in-tree FirebaseAuthException).
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(String errorCode, String message) {
        super(errorCode, message);
    }
}

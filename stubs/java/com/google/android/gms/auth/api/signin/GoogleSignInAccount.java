// Stand-in for Google Sign-In: a signed-in account. The stand-in never signs anyone in, so none
// is ever handed out.
package com.google.android.gms.auth.api.signin;

/**
 * Lacks the real account's photo URL, granted scopes and Android Account.
 */
public class GoogleSignInAccount {
    private final String id;
    private final String idToken;
    private final String email;
    private final String displayName;
    private final String givenName;
    private final String familyName;
    private final String serverAuthCode;

    GoogleSignInAccount(String id, String idToken, String email, String displayName,
                        String givenName, String familyName, String serverAuthCode) {
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.givenName = givenName;
        this.familyName = familyName;
        this.serverAuthCode = serverAuthCode;
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getServerAuthCode() {
        return serverAuthCode;
    }
}

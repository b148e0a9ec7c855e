// Stand-in for the Facebook SDK access token. The stand-in login never succeeds, so no current
// token exists unless one was set.
package com.facebook;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AccessToken implements Parcelable {
    private static AccessToken currentAccessToken;

    private final String token;
    private final String applicationId;
    private final String userId;
    private final Set<String> permissions;
    private final Set<String> declinedPermissions;

    /**
     * Accepts null or empty values; the real constructor rejects an empty token, application ID or
     * user ID, and it also takes expiry and source details.
     */
    public AccessToken(String token, String applicationId, String userId,
                       Collection<String> permissions, Collection<String> declinedPermissions) {
        this.token = token;
        this.applicationId = applicationId;
        this.userId = userId;
        this.permissions = permissions != null ? new HashSet<>(permissions) : new HashSet<String>();
        this.declinedPermissions = declinedPermissions != null
                ? new HashSet<>(declinedPermissions) : new HashSet<String>();
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    /**
     * Only sets the static field; the real SDK also caches the token on the device and broadcasts
     * the change.
     */
    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }

    public String getToken() {
        return token;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getUserId() {
        return userId;
    }

    public Set<String> getPermissions() {
        return Collections.unmodifiableSet(permissions);
    }

    public Set<String> getDeclinedPermissions() {
        return Collections.unmodifiableSet(declinedPermissions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(applicationId);
        dest.writeString(userId);
        dest.writeStringList(new ArrayList<>(permissions));
        dest.writeStringList(new ArrayList<>(declinedPermissions));
    }

    public static final Creator<AccessToken> CREATOR = new Creator<AccessToken>() {
        @Override
        public AccessToken createFromParcel(Parcel source) {
            String token = source.readString();
            String applicationId = source.readString();
            String userId = source.readString();
            List<String> permissions = new ArrayList<>();
            source.readStringList(permissions);
            List<String> declined = new ArrayList<>();
            source.readStringList(declined);
            return new AccessToken(token, applicationId, userId, permissions, declined);
        }

        @Override
        public AccessToken[] newArray(int size) {
            return new AccessToken[size];
        }
    };
}

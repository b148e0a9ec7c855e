// Stand-in for the Google+ API (retired): never connected, so there is no current person or account.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.plus.model.people.Person;

/**
 * revokeAccessAndDisconnect revokes nothing here: it only disconnects the given client and reports
 * the status code API_NOT_CONNECTED.
 */
public final class Plus {
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("Plus.API");
    public static final Scope SCOPE_PLUS_LOGIN = new Scope("https://www.googleapis.com/auth/plus.login");
    public static final People PeopleApi = new People();
    public static final Account AccountApi = new Account();

    public static final class People {
        public Person getCurrentPerson(GoogleApiClient client) {
            return null;
        }
    }

    public static final class Account {
        public void clearDefaultAccount(GoogleApiClient client) {
        }

        public String getAccountName(GoogleApiClient client) {
            return null;
        }

        public PendingResult<Status> revokeAccessAndDisconnect(GoogleApiClient client) {
            if (client != null) {
                client.disconnect();
            }
            return new PendingResult<>(new Status(Status.API_NOT_CONNECTED));
        }
    }
}

// Stand-in for the Google+ people API: a profile.
package com.google.android.gms.plus.model.people;

public interface Person {
    String getId();

    Name getName();

    String getBirthday();

    int getGender();

    interface Name {
        String getGivenName();

        String getFamilyName();
    }
}

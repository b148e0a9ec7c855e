/*
 * Holds one user's profile as plain strings and boolean flags, filled from one of three sources
 * and then written to or read from the local UserProfileTable. Each static factory copies fields
 * from a different source into a new instance, and any field a source does not supply keeps Java's
 * default of null or false. getContentValues turns an instance into a table row, and fromCursor
 * turns the first row of a query back into an instance through GarrolinDBUtil. toString lists
 * every declared field and its value by reflection.
 */
package com.melbevo.garrolin.core.core.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.melbevo.garrolin.core.core.api.dto.message.ZeroMessage;
import com.melbevo.garrolin.core.core.api.responses.ProfileResponse;
import com.melbevo.garrolin.core.core.data.GarrolinDBUtil;
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity;
import com.melbevo.garrolin.core.core.data.table.UserProfileTable;
import com.melbevo.garrolin.core.core.dto.GetProfileResponse;
import com.melbevo.garrolin.core.core.dto.ProfileProcessResponse;

import java.lang.reflect.Field;

public class UserProfile {

    /**
     * String fields hold values exactly as the source supplied them; nothing in this class trims,
     * validates or parses them, DOB and Zip included.
     */
    private String MidInitial;
    private String City;
    private String StreetAddress1;
    private String StreetAddress2;
    private String Zip;
    private String State;
    private String Country;
    private String Source;
    private String DOB;
    private String Gender;
    private String CurrentAppVersion;
    private String UserID;
    private String PublicID;
    private String UserEmail;
    private String ContactEmailAddress;
    private String FirstName;
    private String LastName;
    private String VersionCode;
    private String DeviceOS;
    private boolean AgeConfirmed;
    private boolean LocationConfirmed;
    private boolean AcceptedTerms;
    private boolean Qualified;
    private boolean isEmailValidated;
    private boolean isRegistered;
    private boolean isActive;
    private boolean isRegisteredFB;
    private boolean isReadyForShipping;
    private String FacebookID;
    private String ContactNumber;
    private String TwitterID;
    private boolean isLinkedFB;
    private String GoogleID;
    private boolean LinkedContacts;
    /**
     * The three P_ flags are set only by fromProfileProcess and fromUserDto; fromProfileResponse
     * leaves them false, so getContentValues stores "0" for them in that case.
     */
    private boolean P_NewOpps;
    private boolean P_OppsExpire;
    private boolean P_ContestWins;
    private boolean OptInMarketing;
    /**
     * Only fromProfileResponse assigns this field, and getContentValues does not store it.
     */
    private ZeroMessage MessageQueue;

    /**
     * Every scalar comes from the stored entity; the API reply contributes only the message queue.
     */
    public static UserProfile fromProfileResponse(UserProfileEntity profile, ProfileResponse profileResponse) {
        UserProfile userProfile = new UserProfile();

        userProfile.City = profile.getCity();
        userProfile.Country = profile.getCountry();
        userProfile.ContactEmailAddress = profile.getContactEmailAddress();
        userProfile.ContactNumber = profile.getContactNumber();
        userProfile.CurrentAppVersion = profile.getCurrentAppVersion();
        userProfile.DeviceOS = profile.getDeviceOS();
        userProfile.DOB = profile.getDOB();
        userProfile.FacebookID = profile.getFacebookID();
        userProfile.FirstName = profile.getFirstName();
        userProfile.Gender = profile.getGender();
        userProfile.GoogleID = profile.getGoogleID();
        userProfile.LastName = profile.getLastName();
        userProfile.MidInitial = profile.getMidInitial();
        // PublicID, both street lines, TwitterID, CurrentAppVersion and VersionCode are filled
        // only by this factory; the two legacy factories leave them null.
        userProfile.PublicID = profile.getPublicID();
        userProfile.Source = profile.getSource();
        userProfile.State = profile.getState();
        userProfile.StreetAddress1 = profile.getStreetAddress1();
        userProfile.StreetAddress2 = profile.getStreetAddress2();
        userProfile.TwitterID = profile.getTwitterID();
        userProfile.UserEmail = profile.getUserEmail();
        userProfile.UserID = profile.getUserID();
        userProfile.VersionCode = profile.getVersionCode();
        userProfile.Zip = profile.getZip();

        // isLinkedFB, isRegisteredFB and isEmailValidated are likewise set only here;
        // isEmailValidated is read through the entity's getHasValidatedEmail.
        userProfile.AcceptedTerms = profile.getAcceptedTerms();
        userProfile.AgeConfirmed = profile.getAgeConfirmed();
        userProfile.isActive = profile.isActive();
        userProfile.isLinkedFB = profile.isLinkedFB();
        userProfile.isReadyForShipping = profile.isReadyForShipping();
        userProfile.isRegistered = profile.isRegistered();
        userProfile.isRegisteredFB = profile.isRegisteredFB();
        userProfile.isEmailValidated = profile.getHasValidatedEmail();
        userProfile.LinkedContacts = profile.getLinkedContacts();
        userProfile.LocationConfirmed = profile.getLocationConfirmed();
        userProfile.OptInMarketing = profile.getOptInMarketing();
        userProfile.Qualified = profile.getQualified();
        // A null reply is allowed and leaves MessageQueue null, but the entity is dereferenced on
        // every line above, so it must not be null.
        userProfile.MessageQueue = profileResponse == null ? null : profileResponse.getMessageQueue();

        return userProfile;
    }

    /**
     * The legacy profile reply's fields; fields that reply does not carry stay at their defaults.
     */
    public static UserProfile fromProfileProcess(ProfileProcessResponse.ProfileProcess profile) {
        // Besides the fields listed at fromProfileResponse, isLinkedFB, isRegisteredFB,
        // isEmailValidated and MessageQueue are never assigned here, so getContentValues writes
        // "0" for those three flags.
        UserProfile userProfile = new UserProfile();
        userProfile.City = profile.getCity();
        userProfile.ContactEmailAddress = profile.getContactEmailAddress();
        userProfile.ContactNumber = profile.getContactNumber();
        userProfile.Country = profile.getCountry();
        userProfile.DeviceOS = profile.getDeviceOS();
        userProfile.DOB = profile.getDob();
        userProfile.FacebookID = profile.getFacebookId();
        userProfile.FirstName = profile.getFirstName();
        userProfile.Gender = profile.getGender();
        // GoogleID is taken from the reply's Google Plus identifier.
        userProfile.GoogleID = profile.getGooglePlusId();
        userProfile.LastName = profile.getLastName();
        userProfile.MidInitial = profile.getMidInitial();
        userProfile.Source = profile.getSource();
        userProfile.State = profile.getState();
        userProfile.UserEmail = profile.getUserEmail();
        userProfile.UserID = profile.getUserId();
        userProfile.Zip = profile.getZip();
        userProfile.AcceptedTerms = profile.hasAcceptedTerms();
        userProfile.AgeConfirmed = profile.isAgeConfirmed();
        userProfile.isActive = profile.iActive();
        userProfile.isReadyForShipping = profile.isReadyForShipping();
        userProfile.isRegistered = profile.isRegistered();
        // LinkedContacts is filled from the reply's contacts-linked notification setting.
        userProfile.LinkedContacts = profile.isContactsLinkedNotificationSelected();
        userProfile.LocationConfirmed = profile.isLocationConfirmed();
        userProfile.OptInMarketing = profile.getOptInMarketing();
        // The three notification settings map onto P_ContestWins, P_NewOpps and P_OppsExpire.
        userProfile.P_ContestWins = profile.isContestWinnerNotificationSelected();
        userProfile.P_NewOpps = profile.isNewOppsNotificationSelected();
        userProfile.P_OppsExpire = profile.isOppsExpirationNotificationSelected();
        userProfile.Qualified = profile.isQualified();
        return userProfile;
    }

    /**
     * The legacy profile_get reply's user, field for field as fromProfileProcess.
     */
    public static UserProfile fromUserDto(GetProfileResponse.User profile) {
        // Only the source's accessor names differ, such as isAcceptedTerms here against
        // hasAcceptedTerms in fromProfileProcess, so a renamed getter on either DTO must be
        // changed in its own factory.
        UserProfile userProfile = new UserProfile();
        userProfile.City = profile.getCity();
        userProfile.ContactEmailAddress = profile.getContactEmailAddress();
        userProfile.ContactNumber = profile.getContactNumber();
        userProfile.Country = profile.getCountry();
        userProfile.DeviceOS = profile.getDeviceOS();
        userProfile.DOB = profile.getDOB();
        userProfile.FacebookID = profile.getFacebookId();
        userProfile.FirstName = profile.getFirstName();
        userProfile.Gender = profile.getGender();
        userProfile.GoogleID = profile.getGooglePlusId();
        userProfile.LastName = profile.getLastName();
        userProfile.MidInitial = profile.getMidInitial();
        userProfile.Source = profile.getSource();
        userProfile.State = profile.getState();
        userProfile.UserEmail = profile.getUserEmail();
        userProfile.UserID = profile.getUserId();
        userProfile.Zip = profile.getZip();
        userProfile.AcceptedTerms = profile.isAcceptedTerms();
        userProfile.AgeConfirmed = profile.getAgeConfirmed();
        userProfile.isActive = profile.isActive();
        userProfile.isReadyForShipping = profile.isReadyForShipping();
        userProfile.isRegistered = profile.isRegistered();
        userProfile.LinkedContacts = profile.isContactsLinkedNotificationSelected();
        userProfile.LocationConfirmed = profile.getLocationConfirmed();
        userProfile.OptInMarketing = profile.isOptInMarketing();
        userProfile.P_ContestWins = profile.isContestWinnerNotificationSelected();
        userProfile.P_NewOpps = profile.isNewOppsNotificationSelected();
        userProfile.P_OppsExpire = profile.isOppsExpirationNotificationSelected();
        userProfile.Qualified = profile.isQualified();
        return userProfile;
    }

    /**
     * Returns null, not an empty profile, when the cursor holds no rows, so callers must check for
     * null.
     */
    public static UserProfile fromCursor(Cursor c) {
        UserProfile retProfile = null;

        if (c.getCount() < 1) {
            return retProfile;
        }

        // Only the first row is read: moveToFirst repositions the cursor wherever the caller left
        // it, and further rows are ignored. A new blank UserProfile is handed to GarrolinDBUtil as
        // the target instance.
        if (c.moveToFirst()) {
            retProfile = GarrolinDBUtil.getObjectFromCursor(UserProfile.class, c, new UserProfile());
        }

        return retProfile;
    }

    /**
     * Maps each stored field to its UserProfileTable column; MessageQueue has no entry. A null
     * string is put as a null value, so the column is written as NULL rather than left out of the
     * row.
     */
    public ContentValues getContentValues() {
        ContentValues contentValues = new ContentValues();

        contentValues.put(UserProfileTable.COL_CITY.getColumnName(), getCity());
        contentValues.put(UserProfileTable.COL_CONTACT_EMAIL_ADDRESS.getColumnName(), getContactEmailAddress());
        contentValues.put(UserProfileTable.COL_CONTACT_NUMBER.getColumnName(), getContactNumber());
        contentValues.put(UserProfileTable.COL_COUNTRY.getColumnName(), getCountry());
        contentValues.put(UserProfileTable.COL_CURRENT_APP_VERSION.getColumnName(), getCurrentAppVersion());
        contentValues.put(UserProfileTable.COL_DEVICE_OS.getColumnName(), getDeviceOS());
        contentValues.put(UserProfileTable.COL_DOB.getColumnName(), getDOB());
        contentValues.put(UserProfileTable.COL_FACEBOOK_ID.getColumnName(), getFacebookID());
        contentValues.put(UserProfileTable.COL_FIRST_NAME.getColumnName(), getFirstName());
        contentValues.put(UserProfileTable.COL_GENDER.getColumnName(), getGender());
        contentValues.put(UserProfileTable.COL_GOOGLE_ID.getColumnName(), getGoogleID());
        contentValues.put(UserProfileTable.COL_LAST_NAME.getColumnName(), getLastName());
        contentValues.put(UserProfileTable.COL_MID_INITIAL.getColumnName(), getMidInitial());
        contentValues.put(UserProfileTable.COL_PUBLIC_ID.getColumnName(), getPublicID());
        contentValues.put(UserProfileTable.COL_SOURCE.getColumnName(), getSource());
        contentValues.put(UserProfileTable.COL_STATE.getColumnName(), getState());
        contentValues.put(UserProfileTable.COL_STREET_ADDRESS_1.getColumnName(), getStreetAddress1());
        contentValues.put(UserProfileTable.COL_STREET_ADDRESS_2.getColumnName(), getStreetAddress2());
        contentValues.put(UserProfileTable.COL_TWITTER_ID.getColumnName(), getTwitterID());
        contentValues.put(UserProfileTable.COL_USER_EMAIL.getColumnName(), getUserEmail());
        contentValues.put(UserProfileTable.COL_USER_ID.getColumnName(), getUserID());
        contentValues.put(UserProfileTable.COL_VERSION_CODE.getColumnName(), getVersionCode());
        contentValues.put(UserProfileTable.COL_ZIP.getColumnName(), getZip());

        // Booleans are stored as the strings "1" and "0", so a profile with AcceptedTerms true
        // puts "1" under COL_ACCEPTED_TERMS and a false flag puts "0".
        contentValues.put(UserProfileTable.COL_ACCEPTED_TERMS.getColumnName(), isAcceptedTerms() ? "1" : "0");
        contentValues.put(UserProfileTable.COL_AGE_CONFIRMED.getColumnName(), isAgeConfirmed() ? "1" : "0");
        contentValues.put(UserProfileTable.COL_IS_ACTIVE.getColumnName(), isActive() ? "1" : "0");
        contentValues.put(UserProfileTable.COL_IS_LINKED_FB.getColumnName(), isLinkedFB() ? "1" : "0");
        contentValues.put(UserProfileTable.COL_IS_READY_FOR_SHIPPING.getColumnName(), isReadyForShipping() ? "1" : "0");
        contentValues.put(UserProfileTable.COL_IS_REGISTERED.getColumnName(), isRegistered() ? "1" : "0");
        contentValues.put(UserProfileTable.COL_IS_REGISTERED_FB.getColumnName(), isRegisteredFB() ? "1" : "0");
        contentValues.put(UserProfileTable.COL_IS_EMAIL_VALIDATED.getColumnName(), isEmailValidated() ? "1" : "0");
        contentValues.put(UserProfileTable.COL_LINKED_CONTACTS.getColumnName(), isLinkedContacts() ? "1" : "0");
        contentValues.put(UserProfileTable.COL_LOCATION_CONFIRMED.getColumnName(), isLocationConfirmed() ? "1" : "0");
        contentValues.put(UserProfileTable.COL_OPT_IN_MARKETING.getColumnName(), isOptInMarketing() ? "1" : "0");
        contentValues.put(UserProfileTable.COL_P_CONTEST_WINS.getColumnName(), isP_ContestWins() ? "1" : "0");
        contentValues.put(UserProfileTable.COL_P_NEW_OPPS.getColumnName(), isP_NewOpps() ? "1" : "0");
        contentValues.put(UserProfileTable.COL_P_OPPS_EXPIRE.getColumnName(), isP_OppsExpire() ? "1" : "0");
        contentValues.put(UserProfileTable.COL_QUALIFIED.getColumnName(), isQualified() ? "1" : "0");

        return contentValues;
    }

    public String getCity() {
        return City;
    }

    public String getContactEmailAddress() {
        return ContactEmailAddress;
    }

    public String getContactNumber() {
        return ContactNumber;
    }

    public String getCountry() {
        return Country;
    }

    public String getCurrentAppVersion() {
        return CurrentAppVersion;
    }

    public String getDeviceOS() {
        return DeviceOS;
    }

    public String getDOB() {
        return DOB;
    }

    public String getFacebookID() {
        return FacebookID;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getGender() {
        return Gender;
    }

    public String getGoogleID() {
        return GoogleID;
    }

    public String getLastName() {
        return LastName;
    }

    public String getMidInitial() {
        return MidInitial;
    }

    public String getPublicID() {
        return PublicID;
    }

    public String getSource() {
        return Source;
    }

    public String getState() {
        return State;
    }

    public String getStreetAddress1() {
        return StreetAddress1;
    }

    public String getStreetAddress2() {
        return StreetAddress2;
    }

    public String getTwitterID() {
        return TwitterID;
    }

    public String getUserEmail() {
        return UserEmail;
    }

    public String getUserID() {
        return UserID;
    }

    public String getVersionCode() {
        return VersionCode;
    }

    public String getZip() {
        return Zip;
    }

    public boolean isAcceptedTerms() {
        return AcceptedTerms;
    }

    public boolean isAgeConfirmed() {
        return AgeConfirmed;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isReadyForShipping() {
        return isReadyForShipping;
    }

    public boolean isRegistered() {
        return isRegistered;
    }

    public boolean isRegisteredFB() {
        return isRegisteredFB;
    }

    /**
     * Within this class only fromProfileResponse assigns this flag.
     */
    public boolean isEmailValidated() {
        return isEmailValidated;
    }

    public boolean isLinkedContacts() {
        return LinkedContacts;
    }

    public boolean isLinkedFB() {
        return isLinkedFB;
    }

    public boolean isLocationConfirmed() {
        return LocationConfirmed;
    }

    public boolean isOptInMarketing() {
        return OptInMarketing;
    }

    public boolean isQualified() {
        return Qualified;
    }

    public boolean isP_ContestWins() {
        return P_ContestWins;
    }

    public boolean isP_NewOpps() {
        return P_NewOpps;
    }

    public boolean isP_OppsExpire() {
        return P_OppsExpire;
    }

    /**
     * Null unless the profile was built by fromProfileResponse with a non-null reply.
     */
    public ZeroMessage getMessageQueue() {
        return MessageQueue;
    }

    /**
     * Builds the class name, then one "name: value" line per field between braces, using the
     * platform line separator.
     */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        String newLine = System.getProperty("line.separator");

        result.append( this.getClass().getName() );
        result.append( " Object {" );
        result.append(newLine);

        //determine fields declared in this class only (no fields of superclass)
        Field[] fields = this.getClass().getDeclaredFields();

        //print field names paired with their values
        for ( Field field : fields  ) {
            result.append("  ");
            try {
                result.append( field.getName() );
                result.append(": ");
                //requires access to private field:
                result.append( field.get(this) );
            } catch ( IllegalAccessException ex ) {
                // On failure the name and ": " are already appended, so that line ends with no
                // value and the loop goes on to the next field.
                ex.printStackTrace();
            }
            result.append(newLine);
        }
        result.append("}");

        return result.toString();
    }
}

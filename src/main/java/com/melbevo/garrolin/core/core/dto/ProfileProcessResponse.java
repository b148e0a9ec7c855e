/*
 * Models a JSON response parsed with Gson. It holds a validity flag, a duration, two user profiles
 * under the keys "profile" and "profileObj", one Message under "messageQueue" and a string under
 * "rewardReferrerOn". The inner ProfileProcess carries the profile values, mapping the JSON's
 * capitalized keys to camel-case fields through @SerializedName, and each value is reachable only
 * through a read-only getter. Neither class has setters or validation, so callers see exactly what
 * Gson read, and missing keys leave nulls, zeros or false.
 */
package com.melbevo.garrolin.core.core.dto;

import com.google.gson.annotations.SerializedName;

public class ProfileProcessResponse {

    /**
     * An absent key reads as false, the same as an explicit invalid response.
     */
    @SerializedName("isValid")
    private boolean isValid;
    /**
     * "profile" and "profileObj" are separate keys of the same type. Each getter returns only its
     * own key's object, and either can be null when its key is absent.
     */
    @SerializedName("profile")
    private ProfileProcess profile;
    @SerializedName("profileObj")
    private ProfileProcess profileObj;
    @SerializedName("duration")
    private float duration;
    /**
     * Holds one Message object, not a list, and is null when the key is absent.
     */
    @SerializedName("messageQueue")
    private Message messageQueue;
    /**
     * Kept as the raw string from the JSON; nothing here converts it to another type.
     */
    @SerializedName("rewardReferrerOn")
    private String rewardReferrerOn;

    public ProfileProcess getProfileObj() {
        return profileObj;
    }

    public ProfileProcess getProfile() {
        return profile;
    }

    public boolean isValid() {
        return isValid;
    }

    public float getDuration() {
        return duration;
    }

    public Message getMessageQueue() {
        return messageQueue;
    }

    public String getRewardReferrerOn() {
        return rewardReferrerOn;
    }

    /**
     * Type of both profile fields. Gson fills it from the nested JSON object under either key.
     */
    public class ProfileProcess {
        @SerializedName("UserID")
        private String userId;
        @SerializedName("FacebookID")
        private String facebookId;
        /**
         * The JSON key "GoogleID" feeds a field and getter named googlePlusId, so a search for the
         * key must use the JSON spelling.
         */
        @SerializedName("GoogleID")
        private String googlePlusId;
        @SerializedName("FirstName")
        private String firstName;
        @SerializedName("MidInitial")
        private String midInitial;
        @SerializedName("LastName")
        private String lastName;
        @SerializedName("StreetAddress1")
        private String streetAddress1;
        @SerializedName("StreetAddress2")
        private String streetAddress2;
        @SerializedName("City")
        private String city;
        @SerializedName("State")
        private String state;
        @SerializedName("Zip")
        private String zip;
        @SerializedName("Country")
        private String country;
        @SerializedName("ContactNumber")
        private String contactNumber;
        @SerializedName("ContactEmailAddress")
        private String contactEmailAddress;
        @SerializedName("UserEmail")
        private String userEmail;
        @SerializedName("Gender")
        private String gender;
        /**
         * Kept as the raw "DOB" string; no date parsing is done here.
         */
        @SerializedName("DOB")
        private String dob;
        @SerializedName("Source")
        private String source;
        @SerializedName("isActive")
        private boolean isActive;
        @SerializedName("isRegistered")
        private boolean isRegistered;
        @SerializedName("Qualified")
        private boolean qualified;
        @SerializedName("AgeConfirmed")
        private boolean ageConfirmed;
        @SerializedName("AcceptedTerms")
        private boolean acceptedTerms;
        @SerializedName("isReadyForShipping")
        private boolean isReadyForShipping;
        @SerializedName("DeviceOS")
        private String deviceOS;
        /**
         * The key "LinkedContacts" is read through isContactsLinkedNotificationSelected(), and the
         * P_ keys below map to the other ...NotificationSelected getters, so JSON names and
         * accessor names differ.
         */
        @SerializedName("LinkedContacts")
        private boolean contactsLinkedNotification;
        @SerializedName("LocationConfirmed")
        private boolean locationConfirmed;
        @SerializedName("P_ContestWins")
        private boolean contestWinnerNotification;
        @SerializedName("P_NewOpps")
        private boolean newOppsNotification;
        @SerializedName("P_OppsExpire")
        private boolean oppsExpirationNotification;
        @SerializedName("OptInMarketing")
        private boolean optInMarketing;

        public boolean hasAcceptedTerms() {
            return acceptedTerms;
        }

        public boolean isAgeConfirmed() {
            return ageConfirmed;
        }

        public String getCity() {
            return city;
        }

        public String getContactEmailAddress() {
            return contactEmailAddress;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public String getCountry() {
            return country;
        }

        public String getDeviceOS() {
            return deviceOS;
        }

        public String getDob() {
            return dob;
        }

        public String getFacebookId() {
            return facebookId;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getGender() {
            return gender;
        }

        public String getGooglePlusId() {
            return googlePlusId;
        }

        /**
         * Returns the "isActive" JSON flag; callers reach it by the getter name iActive.
         */
        public boolean iActive() {
            return isActive;
        }

        public boolean isReadyForShipping() {
            return isReadyForShipping;
        }

        public boolean isRegistered() {
            return isRegistered;
        }

        public String getLastName() {
            return lastName;
        }

        public boolean isContactsLinkedNotificationSelected() {
            return contactsLinkedNotification;
        }

        public boolean isLocationConfirmed() {
            return locationConfirmed;
        }

        public String getMidInitial() {
            return midInitial;
        }

        /**
         * Returns a primitive boolean, so a missing "OptInMarketing" key reads as false rather
         * than as absent.
         */
        public boolean getOptInMarketing() {
            return optInMarketing;
        }

        public boolean isContestWinnerNotificationSelected() {
            return contestWinnerNotification;
        }

        public boolean isNewOppsNotificationSelected() {
            return newOppsNotification;
        }

        public boolean isOppsExpirationNotificationSelected() {
            return oppsExpirationNotification;
        }

        public boolean isQualified() {
            return qualified;
        }

        public String getSource() {
            return source;
        }

        public String getState() {
            return state;
        }

        public String getStreetAddress1() {
            return streetAddress1;
        }

        public String getStreetAddress2() {
            return streetAddress2;
        }

        public String getUserEmail() {
            return userEmail;
        }

        public String getUserId() {
            return userId;
        }

        public String getZip() {
            return zip;
        }
    }

}

/*
 * Holds the Gson-mapped reply to a profile request: a validity flag, a duration, the user's
 * profile record and a message-queue object. Gson fills each field from the JSON key in its
 * @SerializedName, so an absent key leaves the Java default (false, 0 or null) instead of failing.
 * The nested User type keeps several server flags as ints and turns them into booleans in its
 * accessors, while plain booleans pass straight through unchanged.
 */
package com.melbevo.garrolin.core.core.dto;

import com.google.gson.annotations.SerializedName;

public class GetProfileResponse {
    /**
     * Key names are case-sensitive and must match the payload exactly; the top-level keys here are
     * lower camel case, while most of User's keys begin with a capital letter.
     */
    @SerializedName("isValid")
    private boolean isValid;
    @SerializedName("duration")
    private float duration;
    @SerializedName("user")
    private User user;
    /**
     * Here the messageQueue key is parsed as a single Message object, whereas OpportunityResponse
     * and OpportunityStep read a key of the same name as a list of DeliverableMessage, so Gson
     * expects a JSON object, not an array, in this reply.
     */
    @SerializedName("messageQueue")
    private Message messageQueue;

    public float getDuration() {
        return duration;
    }

    public boolean isValid() {
        return isValid;
    }

    public User getUser() {
        return user;
    }

    public Message getMessageQueue() {
        return messageQueue;
    }

    /**
     * Inner class mapped from the user object; it covers name, contact, address, consent flags,
     * notification choices and linked account ids.
     */
    public class User {

        @SerializedName("FirstName")
        private String firstName;

        @SerializedName("LastName")
        private String lastName;

        @SerializedName("MidInitial")
        private String midInitial;

        @SerializedName("ContactEmailAddress")
        private String contactEmailAddress;

        @SerializedName("ContactNumber")
        private String contactNumber;

        @SerializedName("Country")
        private String country;

        @SerializedName("City")
        private String city;

        @SerializedName("DeviceOS")
        private String deviceOS;

        @SerializedName("DOB")
        private String dob;

        @SerializedName("Gender")
        private String gender;

        @SerializedName("isActive")
        private boolean isActive;

        @SerializedName("isReadyForShipping")
        private boolean isReadyForShipping;

        @SerializedName("AcceptedTerms")
        private boolean acceptedTerms;

        @SerializedName("AgeConfirmed")
        private boolean ageConfirmed;

        @SerializedName("LocationConfirmed")
        private boolean locationConfirmed;

        @SerializedName("OptInMarketing")
        private boolean optInMarketing;

        /**
         * The LinkedContacts key lands in an int field named for a notification, and is read only
         * through isContactsLinkedNotificationSelected.
         */
        @SerializedName("LinkedContacts")
        private int contactsLinkedNotification;

        @SerializedName("P_ContestWins")
        private int contestWinnerNotification;

        @SerializedName("P_NewOpps")
        private int newOppsNotification;

        @SerializedName("Qualified")
        private boolean qualified;

        @SerializedName("P_OppsExpire")
        private int oppsExpirationNotification;

        /**
         * Stored as an int even though the key reads like a boolean; isRegistered() converts it.
         */
        @SerializedName("isRegistered")
        private int isRegistered;

        @SerializedName("Source")
        private String source;

        @SerializedName("State")
        private String state;

        @SerializedName("StreetAddress1")
        private String streetAddress1;

        @SerializedName("StreetAddress2")
        private String streetAddress2;

        @SerializedName("UserEmail")
        private String userEmail;

        @SerializedName("UserID")
        private String userId;

        @SerializedName("Zip")
        private String zip;

        @SerializedName("FacebookID")
        private String facebookId;

        @SerializedName("GoogleID")
        private String googlePlusId;

        public boolean isAcceptedTerms() {
            return acceptedTerms;
        }

        public boolean getAgeConfirmed() {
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

        public String getDOB() {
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

        public boolean isActive() {
            return isActive;
        }

        public boolean isReadyForShipping() {
            return isReadyForShipping;
        }

        /**
         * True only when the stored value is exactly 1; 0, a missing key (which leaves 0) or any
         * other number such as 2 or -1 all give false.
         */
        public boolean isRegistered() {
            return isRegistered == 1;
        }

        public String getLastName() {
            return lastName;
        }

        /**
         * Same exactly-1 test: "LinkedContacts": 1 gives true, while 0 or 2 gives false.
         */
        public boolean isContactsLinkedNotificationSelected() {
            return contactsLinkedNotification == 1;
        }

        public boolean getLocationConfirmed() {
            return locationConfirmed;
        }

        public String getMidInitial() {
            return midInitial;
        }

        public boolean isOptInMarketing() {
            return optInMarketing;
        }

        /**
         * Applies the exactly-1 rule to the P_ContestWins value.
         */
        public boolean isContestWinnerNotificationSelected() {
            return contestWinnerNotification == 1;
        }

        /**
         * Applies the exactly-1 rule to the P_NewOpps value.
         */
        public boolean isNewOppsNotificationSelected() {
            return newOppsNotification == 1;
        }

        /**
         * Applies the exactly-1 rule to the P_OppsExpire value.
         */
        public boolean isOppsExpirationNotificationSelected() {
            return oppsExpirationNotification == 1;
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

/*
 * Pushes the signed-in user's profile, notification settings and balances to Appboy as user
 * attributes, and logs app events and scratch-card purchases there. The set* methods read from
 * GarrolinCore's database, take the Appboy instance through the application context, and write
 * only while Appboy reports a current user. The tag* methods use the caller's Context and log
 * custom events, some with one name property held in an AppboyProperties. Every Appboy access goes
 * through a static wrapper at the end, which first checks whether the SDK is enabled and otherwise
 * times the call. The nested enums hold the exact strings sent as event names, attribute keys,
 * property keys and register or login types.
 */
package com.melbevo.garrolin.sdk.appboy;

import android.content.Context;
import android.text.TextUtils;

import com.appboy.Appboy;
import com.appboy.AppboyUser;
import com.appboy.enums.Gender;
import com.appboy.models.outgoing.AppboyProperties;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.core.models.NotificationSetting;
import com.melbevo.garrolin.core.core.models.Opportunity;
import com.melbevo.garrolin.core.core.models.UserBank;
import com.melbevo.garrolin.core.core.models.UserProfile;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.garrolin.scratch.models.Contest;
import com.garrolin.scratch.models.InstantReward;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.math.BigDecimal;
import java.util.List;

/**
 * Has only static members. Every set* and tag* method finishes its work before returning and keeps
 * no state between calls, so the methods can be called in any order. The one exception is
 * setUserProfile, which also changes which Appboy user the later calls write to.
 */
public class AppboyUtils {

    /**
     * The simple class name, used as the JRGLog tag for the debug line that each tag* method
     * writes before logging its event.
     */
    private static final String TAG = AppboyUtils.class.getSimpleName();

    /**
     * The string of each constant is what setRegistration stores under the "Register Type"
     * attribute; for example, FACEBOOK is sent as "facebook".
     */
    public enum RegisterType {

        EMAIL("email"),

        FACEBOOK("facebook");

        /**
         * Read directly by setRegistration through type.registerType. Java lets an enclosing class
         * reach private members of its nested types, so no getter is needed.
         */
        private String registerType;

        /**
         * Each constant keeps the lowercase string given in its declaration, unchanged.
         */
        RegisterType(String registerType) {
            this.registerType = registerType;
        }
    }

    /**
     * Same string pattern as RegisterType: "email" or "facebook" are held in a private field that
     * only this class can read.
     */
    public enum LoginType {

        EMAIL("email"),

        FACEBOOK("facebook");

        /**
         * Private, and no method in this class reads it, so outside code can only get the constant
         * itself, not its string.
         */
        private String loginType;

        LoginType(String loginType) {
            this.loginType = loginType;
        }
    }

    /**
     * Event names passed to logCustomEvent. Renaming a string changes the name under which the
     * event is logged. Renaming a constant changes only the Java code.
     */
    public enum EventName {

        PLAYED_SCRATCH_CARD("Played Scratch Card"),

        INSTANT_REWARDS_CLICK("Instant Rewards Click"),

        GIFT_CARD_CLICK("Gift Card Click"),

        GIFT_CARD_REDEEM("Gift Card Redeem"),

        CONTEST_SECTION_VIEW("Contest Section View"),

        CONTEST_CLICK("Contest Click"),

        CONTEST_ENTERED("Contest Entered"),

        WRITE_REVIEW_CLICK("Write Review Click"),

        GET_TOKENS("Get Tokens"),

        REGISTRATION_COMPLETE("Registration Complete"),

        FAST_TRACK_START("Fast Track Start"),

        FAST_TRACK_COMPLETE("Fast Track Complete");

        /**
         * Read directly by the tag* methods as EventName.X.eventName, and passed as the event name
         * argument.
         */
        private String eventName;

        EventName(String eventName) {
            this.eventName = eventName;
        }
    }

    /**
     * Keys for custom user attributes, sent exactly as written, including their mixed spelling,
     * for example "Zip Code" with a space but "Birthday_Month" and "Push_2X" with underscores.
     */
    public enum CustomAttribute {

        USER_ID("User ID"),

        EMAIL("Email"),

        FACEBOOK_ID("Facebook ID"),

        FIRST_NAME("First Name"),

        LAST_NAME("Last Name"),

        GENDER("Gender"),

        STATE("State"),

        ZIP_CODE("Zip Code"),

        BIRTHDAY("Birthday"),

        BIRTHDAY_MONTH("Birthday_Month"),

        APP_VERSION("App Version"),

        /**
         * Filled by setNotificationsSettings from the setting whose variable name is "Nightly",
         * not one named after this key.
         */
        PUSH_NIGHTFALL("Push_Nightfall"),

        PUSH_DAILY("Push_Daily"),

        PUSH_BONUS("Push_Bonus"),

        PUSH_2X("Push_2X"),

        REGISTER_TYPE("Register Type"),

        REGISTRATION_DATE("Registration Date"),

        TOKEN_BALANCE("Token Balance"),

        CASH_BALANCE("Cash Balance");

        /**
         * Read by the set* methods as the key argument of the typed setCustomUserAttribute
         * wrappers.
         */
        private String customAttribute;

        CustomAttribute(String customAttribute) {
            this.customAttribute = customAttribute;
        }
    }

    /**
     * Keys placed inside AppboyProperties. Each tag* method that sends properties adds exactly one
     * of these keys, for example "scratch card name" for Played Scratch Card.
     */
    public enum EventProperty {

        SCRATCH_CARD_NAME("scratch card name"),

        REWARD_NAME("reward name"),

        CONTEST_NAME("contest name");

        /**
         * Read directly as EventProperty.X.eventProperty when calling the addProperty wrapper.
         */
        private String eventProperty;

        EventProperty(String eventProperty) {
            this.eventProperty = eventProperty;
        }
    }

    /**
     * Copies the stored UserProfile to Appboy. It first switches the Appboy user to the app's user
     * id, then sets built-in fields and matching custom attributes. Gender and birthday are sent
     * only when the profile has usable values.
     */
    public static void setUserProfile() {
        Context context = GarrolinCore.getInstance();
        // With no stored profile the method returns without touching Appboy, so even changeUser is
        // skipped.
        UserProfile userProfile = GarrolinCore.getGarrolinDBInstance().getUserProfile();
        // A null profile ends the method here. A profile whose fields are null still goes on to
        // the steps below, with the nulls passed through to Appboy.
        if (userProfile != null) {
            // The current user is also null when the SDK is disabled, because the getCurrentUser
            // wrapper returns null in that case. So a disabled SDK skips the whole block,
            // including changeUser.
            if (safedk_Appboy_getCurrentUser_55a9df767cbd30111876abfc4189c7bc(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context)) != null) {
                // changeUser must run first. Every following line fetches the current user again,
                // so the attributes land on the user identified by getAppUserId rather than on
                // whichever user was current before.
                safedk_Appboy_changeUser_5dd4c43f238f06aa979fceae6a207efc(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context), GarrolinCore.getInstance().getAppUserId());
                // The app user id is sent twice: as the changeUser identity above and as the "User
                // ID" custom attribute here.
                safedk_AppboyUser_setCustomUserAttribute_c40c9560b8a9eb38b273a5194b447930(safedk_Appboy_getCurrentUser_55a9df767cbd30111876abfc4189c7bc(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context)), CustomAttribute.USER_ID.customAttribute, GarrolinCore.getInstance().getAppUserId());
                // Email, first name and last name each go to Appboy's built-in field and to a
                // custom attribute of the same meaning, so the two calls on each pair carry the
                // same value.
                safedk_AppboyUser_setEmail_dfdc80a5f54b1ee5b546fb5b45d03e61(safedk_Appboy_getCurrentUser_55a9df767cbd30111876abfc4189c7bc(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context)), userProfile.getUserEmail());
                safedk_AppboyUser_setCustomUserAttribute_c40c9560b8a9eb38b273a5194b447930(safedk_Appboy_getCurrentUser_55a9df767cbd30111876abfc4189c7bc(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context)), CustomAttribute.EMAIL.customAttribute, userProfile.getUserEmail());
                safedk_AppboyUser_setCustomUserAttribute_c40c9560b8a9eb38b273a5194b447930(safedk_Appboy_getCurrentUser_55a9df767cbd30111876abfc4189c7bc(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context)), CustomAttribute.FACEBOOK_ID.customAttribute, userProfile.getFacebookID());
                safedk_AppboyUser_setFirstName_5704adb238b1fac256f27246fc5c2bf0(safedk_Appboy_getCurrentUser_55a9df767cbd30111876abfc4189c7bc(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context)), userProfile.getFirstName());
                safedk_AppboyUser_setCustomUserAttribute_c40c9560b8a9eb38b273a5194b447930(safedk_Appboy_getCurrentUser_55a9df767cbd30111876abfc4189c7bc(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context)), CustomAttribute.FIRST_NAME.customAttribute, userProfile.getFirstName());
                safedk_AppboyUser_setLastName_54d6e3603e6c7eff7d0faa60a6158e41(safedk_Appboy_getCurrentUser_55a9df767cbd30111876abfc4189c7bc(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context)), userProfile.getLastName());
                safedk_AppboyUser_setCustomUserAttribute_c40c9560b8a9eb38b273a5194b447930(safedk_Appboy_getCurrentUser_55a9df767cbd30111876abfc4189c7bc(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context)), CustomAttribute.LAST_NAME.customAttribute, userProfile.getLastName());
                // Case-insensitive, so "m" and "M" both give MALE. The isEmpty check runs first so
                // that null or "" never reaches equalsIgnoreCase.
                if (!TextUtils.isEmpty(userProfile.getGender()) && userProfile.getGender().equalsIgnoreCase("M")) {
                    safedk_AppboyUser_setGender_227da9bbcf081e51ed2c13a4381b5a69(safedk_Appboy_getCurrentUser_55a9df767cbd30111876abfc4189c7bc(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context)), safedk_getSField_Gender_MALE_4dc383656534608be4b6c37fabc4345b());
                }
                // A separate if, not else-if. At most one of the two can match, because a string
                // cannot equal both "M" and "F". Any other value, such as "X", sets no built-in
                // gender.
                if (!TextUtils.isEmpty(userProfile.getGender()) && userProfile.getGender().equalsIgnoreCase("F")) {
                    safedk_AppboyUser_setGender_227da9bbcf081e51ed2c13a4381b5a69(safedk_Appboy_getCurrentUser_55a9df767cbd30111876abfc4189c7bc(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context)), safedk_getSField_Gender_FEMALE_0939ce3b27a16f6de5540fb627f50f16());
                }
                // The raw gender string is always stored here, whatever it is, so values that
                // matched neither check above still reach Appboy as a custom attribute.
                safedk_AppboyUser_setCustomUserAttribute_c40c9560b8a9eb38b273a5194b447930(safedk_Appboy_getCurrentUser_55a9df767cbd30111876abfc4189c7bc(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context)), CustomAttribute.GENDER.customAttribute, userProfile.getGender());
                safedk_AppboyUser_setCustomUserAttribute_c40c9560b8a9eb38b273a5194b447930(safedk_Appboy_getCurrentUser_55a9df767cbd30111876abfc4189c7bc(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context)), CustomAttribute.STATE.customAttribute, userProfile.getState());
                safedk_AppboyUser_setCustomUserAttribute_c40c9560b8a9eb38b273a5194b447930(safedk_Appboy_getCurrentUser_55a9df767cbd30111876abfc4189c7bc(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context)), CustomAttribute.ZIP_CODE.customAttribute, userProfile.getZip());
                // TextUtils.isEmpty is true for both null and "", so a missing date of birth skips
                // both birthday attributes rather than sending an empty value.
                if (!TextUtils.isEmpty(userProfile.getDOB())) {
                    safedk_AppboyUser_setCustomUserAttribute_c40c9560b8a9eb38b273a5194b447930(safedk_Appboy_getCurrentUser_55a9df767cbd30111876abfc4189c7bc(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context)), CustomAttribute.BIRTHDAY.customAttribute, userProfile.getDOB());
                    // The month is taken from the same DOB string by Utils.getMonthFromDate, so
                    // this attribute follows whatever format that method accepts.
                    safedk_AppboyUser_setCustomUserAttribute_c40c9560b8a9eb38b273a5194b447930(safedk_Appboy_getCurrentUser_55a9df767cbd30111876abfc4189c7bc(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context)), CustomAttribute.BIRTHDAY_MONTH.customAttribute, Utils.getMonthFromDate(userProfile.getDOB()));
                }
            }
        }
    }

    /**
     * Stores GarrolinCore's server code as the "App Version" attribute through the int overload,
     * on whatever user is current. It does not call changeUser first.
     */
    public static void setAppVersion() {
        Context context = GarrolinCore.getInstance();
        if (safedk_Appboy_getCurrentUser_55a9df767cbd30111876abfc4189c7bc(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context)) != null) {
            // Uses the int wrapper, so the value is sent as a number, not as text.
            safedk_AppboyUser_setCustomUserAttribute_445306eb81b5812420da6b0e17545f89(safedk_Appboy_getCurrentUser_55a9df767cbd30111876abfc4189c7bc(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context)), CustomAttribute.APP_VERSION.customAttribute, GarrolinCore.getInstance().getServerCode());
        }
    }

    /**
     * Sends each stored notification setting's on/off state as a boolean custom attribute, chosen
     * by the setting's variable name.
     */
    public static void setNotificationsSettings() {
        Context context = GarrolinCore.getInstance();
        List<NotificationSetting> notificationSettings = GarrolinCore.getGarrolinDBInstance().getNotificationSettings();
        // An empty list, as judged by EmptyUtils.isListEmpty, sends nothing.
        if (!EmptyUtils.isListEmpty(notificationSettings)) {
            for (NotificationSetting notificationSetting : notificationSettings) {
                // The match is exact and case-sensitive. "Daily" goes to Push_Daily, "Nightly" to
                // Push_Nightfall, "Bonus" to Push_Bonus and "2xWeekly" to Push_2X. Any other name
                // matches no case and is skipped. The current user is checked again inside each
                // case.
                switch (notificationSetting.getVariableName()) {
                    case "Daily":
                        if (safedk_Appboy_getCurrentUser_55a9df767cbd30111876abfc4189c7bc(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context)) != null) {
                            safedk_AppboyUser_setCustomUserAttribute_9651b226debb092e3fd89a13918858d1(safedk_Appboy_getCurrentUser_55a9df767cbd30111876abfc4189c7bc(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context)), CustomAttribute.PUSH_DAILY.customAttribute, notificationSetting.getState());
                        }
                        break;
                    // This case fills PUSH_NIGHTFALL. The setting name and the attribute key
                    // differ on purpose here, so they must not be made to match.
                    case "Nightly":
                        if (safedk_Appboy_getCurrentUser_55a9df767cbd30111876abfc4189c7bc(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context)) != null) {
                            safedk_AppboyUser_setCustomUserAttribute_9651b226debb092e3fd89a13918858d1(safedk_Appboy_getCurrentUser_55a9df767cbd30111876abfc4189c7bc(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context)), CustomAttribute.PUSH_NIGHTFALL.customAttribute, notificationSetting.getState());
                        }
                        break;
                    case "Bonus":
                        if (safedk_Appboy_getCurrentUser_55a9df767cbd30111876abfc4189c7bc(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context)) != null) {
                            safedk_AppboyUser_setCustomUserAttribute_9651b226debb092e3fd89a13918858d1(safedk_Appboy_getCurrentUser_55a9df767cbd30111876abfc4189c7bc(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context)), CustomAttribute.PUSH_BONUS.customAttribute, notificationSetting.getState());
                        }
                        break;
                    case "2xWeekly":
                        if (safedk_Appboy_getCurrentUser_55a9df767cbd30111876abfc4189c7bc(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context)) != null) {
                            safedk_AppboyUser_setCustomUserAttribute_9651b226debb092e3fd89a13918858d1(safedk_Appboy_getCurrentUser_55a9df767cbd30111876abfc4189c7bc(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context)), CustomAttribute.PUSH_2X.customAttribute, notificationSetting.getState());
                        }
                        break;
                }
            }
        }
    }

    /**
     * Records how the user registered ("email" or "facebook" from the RegisterType) and stamps the
     * registration date, both on the current Appboy user.
     */
    public static void setRegistration(RegisterType type) {
        Context context = GarrolinCore.getInstance();
        if (safedk_Appboy_getCurrentUser_55a9df767cbd30111876abfc4189c7bc(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context)) != null) {
            safedk_AppboyUser_setCustomUserAttribute_c40c9560b8a9eb38b273a5194b447930(safedk_Appboy_getCurrentUser_55a9df767cbd30111876abfc4189c7bc(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context)), CustomAttribute.REGISTER_TYPE.customAttribute, type.registerType);
            // The date is set to the moment of this call through setCustomUserAttributeToNow.
            // Calling the method later, for example on a retry, moves the recorded registration
            // date.
            safedk_AppboyUser_setCustomUserAttributeToNow_825ed2268b0438cb70c903f052888222(safedk_Appboy_getCurrentUser_55a9df767cbd30111876abfc4189c7bc(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context)), CustomAttribute.REGISTRATION_DATE.customAttribute);
        }
    }

    /**
     * Sends the stored token and cash balances. If the database has no UserBank, or there is no
     * current Appboy user, nothing is sent.
     */
    public static void setUserBank() {
        Context context = GarrolinCore.getInstance();
        UserBank userBank = GarrolinCore.getGarrolinDBInstance().getUserBank();
        if (userBank != null) {
            if (safedk_Appboy_getCurrentUser_55a9df767cbd30111876abfc4189c7bc(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context)) != null) {
                // Tokens go through the int overload, so Token Balance is stored as a whole
                // number.
                safedk_AppboyUser_setCustomUserAttribute_445306eb81b5812420da6b0e17545f89(safedk_Appboy_getCurrentUser_55a9df767cbd30111876abfc4189c7bc(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context)), CustomAttribute.TOKEN_BALANCE.customAttribute, userBank.getTokens());
                // Money goes through the float overload. For example, a balance of 12.5 is sent as
                // the float 12.5f.
                safedk_AppboyUser_setCustomUserAttribute_88cf14ad88dd1b2d4aa35d8b051b301a(safedk_Appboy_getCurrentUser_55a9df767cbd30111876abfc4189c7bc(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context)), CustomAttribute.CASH_BALANCE.customAttribute, userBank.getMoney());
            }
        }
    }

    /**
     * Logs two records for one play: a "Played Scratch Card" custom event and a "scratch card"
     * purchase in USD. Both share the same properties object, which carries the card's
     * description.
     */
    public static void tagPlayedScratchCardEvent(Context context, Opportunity opportunity, Boolean isDemo) {
        JRGLog.d(TAG, "tagPlayedScratchCardEvent");
        // A new properties object is built for each call, so no property carries over from an
        // earlier event.
        AppboyProperties properties = safedk_AppboyProperties_init_da987a31f339ede0c79fda9ca3136f86();
        safedk_AppboyProperties_addProperty_371320a5700bfac232d0688359abacef(properties, EventProperty.SCRATCH_CARD_NAME.eventProperty, opportunity.getOppDescription());
        // The event is logged before the purchase. Both receive the same properties instance.
        safedk_Appboy_logCustomEvent_c4356bd1c7e979ba06810f01943fe393(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context), EventName.PLAYED_SCRATCH_CARD.eventName, properties);
        // Demo plays are priced at zero. Otherwise the price is the revenue per play from
        // SharedPreferencesHelper, which is read only in that case. new
        // BigDecimal(double) keeps the exact binary value, so a stored 0.01 is logged as
        // 0.01000000000000000020816681711721685... rather than 0.01.
        safedk_Appboy_logPurchase_2e20e56a328665aab363a8e485bb60df(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context), "scratch card", "USD", new BigDecimal(isDemo.booleanValue() ? 0.0 : SharedPreferencesHelper.getRevenuePerCardPlay()), properties);
    }

    /**
     * Logs an "Instant Rewards Click" event with no properties.
     */
    public static void tagInstantRewardsClickEvent(Context context) {
        JRGLog.d(TAG, "tagInstantRewardsClickEvent");
        safedk_Appboy_logCustomEvent_2d6aaf469ccac82cc7ef5aa02cd6ae2e(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context), EventName.INSTANT_REWARDS_CLICK.eventName);
    }

    /**
     * Logs "Gift Card Click" with the reward's description under "reward name".
     */
    public static void tagGiftCardClickEvent(Context context, InstantReward instantReward) {
        JRGLog.d(TAG, "tagGiftCardClickEvent");
        AppboyProperties properties = safedk_AppboyProperties_init_da987a31f339ede0c79fda9ca3136f86();
        // The description is converted with toString because the addProperty wrapper takes a
        // String value.
        safedk_AppboyProperties_addProperty_371320a5700bfac232d0688359abacef(properties, EventProperty.REWARD_NAME.eventProperty, instantReward.getDescription().toString());
        safedk_Appboy_logCustomEvent_c4356bd1c7e979ba06810f01943fe393(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context), EventName.GIFT_CARD_CLICK.eventName, properties);
    }

    /**
     * Logs "Gift Card Redeem". It uses the same "reward name" key as tagGiftCardClickEvent, but
     * takes the value from the Opportunity's description.
     */
    public static void tagGiftCardRedeemEvent(Context context, Opportunity opportunity) {
        JRGLog.d(TAG, "tagGiftCardRedeemEvent");
        AppboyProperties properties = safedk_AppboyProperties_init_da987a31f339ede0c79fda9ca3136f86();
        safedk_AppboyProperties_addProperty_371320a5700bfac232d0688359abacef(properties, EventProperty.REWARD_NAME.eventProperty, opportunity.getOppDescription());
        safedk_Appboy_logCustomEvent_c4356bd1c7e979ba06810f01943fe393(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context), EventName.GIFT_CARD_REDEEM.eventName, properties);
    }

    /**
     * Logs "Contest Section View" with no properties.
     */
    public static void tagContestSectionViewEvent(Context context) {
        JRGLog.d(TAG, "tagContestSectionViewEvent");
        safedk_Appboy_logCustomEvent_2d6aaf469ccac82cc7ef5aa02cd6ae2e(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context), EventName.CONTEST_SECTION_VIEW.eventName);
    }

    /**
     * Logs "Contest Click" with the contest's description, converted to a String, under "contest
     * name".
     */
    public static void tagContestClickEvent(Context context, Contest contest) {
        JRGLog.d(TAG, "tagContestClickEvent");
        AppboyProperties properties = safedk_AppboyProperties_init_da987a31f339ede0c79fda9ca3136f86();
        safedk_AppboyProperties_addProperty_371320a5700bfac232d0688359abacef(properties, EventProperty.CONTEST_NAME.eventProperty, contest.getDescription().toString());
        safedk_Appboy_logCustomEvent_c4356bd1c7e979ba06810f01943fe393(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context), EventName.CONTEST_CLICK.eventName, properties);
    }

    /**
     * Logs "Contest Entered". It shares the "contest name" key with tagContestClickEvent, but the
     * value comes from the Opportunity, not from a Contest.
     */
    public static void tagContestEnteredEvent(Context context, Opportunity opportunity) {
        JRGLog.d(TAG, "tagContestEnteredEvent");
        AppboyProperties properties = safedk_AppboyProperties_init_da987a31f339ede0c79fda9ca3136f86();
        safedk_AppboyProperties_addProperty_371320a5700bfac232d0688359abacef(properties, EventProperty.CONTEST_NAME.eventProperty, opportunity.getOppDescription());
        safedk_Appboy_logCustomEvent_c4356bd1c7e979ba06810f01943fe393(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context), EventName.CONTEST_ENTERED.eventName, properties);
    }

    /**
     * Logs "Write Review Click" with no properties.
     */
    public static void tagWriteReviewClickEvent(Context context) {
        JRGLog.d(TAG, "tagWriteReviewClickEvent");
        safedk_Appboy_logCustomEvent_2d6aaf469ccac82cc7ef5aa02cd6ae2e(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context), EventName.WRITE_REVIEW_CLICK.eventName);
    }

    /**
     * Logs "Get Tokens" with no properties.
     */
    public static void tagGetTokensEvent(Context context) {
        JRGLog.d(TAG, "tagGetTokensEvent");
        safedk_Appboy_logCustomEvent_2d6aaf469ccac82cc7ef5aa02cd6ae2e(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context), EventName.GET_TOKENS.eventName);
    }

    /**
     * Logs "Registration Complete" with no properties. This is separate from setRegistration,
     * which sets attributes instead of logging an event.
     */
    public static void tagRegistrationCompleteEvent(Context context) {
        JRGLog.d(TAG, "tagRegistrationCompleteEvent");
        safedk_Appboy_logCustomEvent_2d6aaf469ccac82cc7ef5aa02cd6ae2e(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context), EventName.REGISTRATION_COMPLETE.eventName);
    }

    /**
     * Logs "Fast Track Start" with no properties.
     */
    public static void tagFastTrackStartEvent(Context context) {
        JRGLog.d(TAG, "tagFastTrackStartEvent");
        safedk_Appboy_logCustomEvent_2d6aaf469ccac82cc7ef5aa02cd6ae2e(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context), EventName.FAST_TRACK_START.eventName);
    }

    /**
     * Logs "Fast Track Complete" with no properties.
     */
    public static void tagFastTrackCompleteEvent(Context context) {
        JRGLog.d(TAG, "tagFastTrackCompleteEvent");
        safedk_Appboy_logCustomEvent_2d6aaf469ccac82cc7ef5aa02cd6ae2e(safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(context), EventName.FAST_TRACK_COMPLETE.eventName);
    }

    // SafeDK wrappers: each call is skipped when the Appboy SDK is disabled and timed otherwise.

    public static AppboyProperties safedk_AppboyProperties_addProperty_371320a5700bfac232d0688359abacef(AppboyProperties properties, String key, String value) {
        // Returns what AppboyProperties.addProperty returns. Callers ignore that result and pass
        // their own properties object on to the log calls.
        Logger.d("AppBoy|SafeDK: Call> Lcom/appboy/models/outgoing/AppboyProperties;->addProperty(Ljava/lang/String;Ljava/lang/String;)Lcom/appboy/models/outgoing/AppboyProperties;");
        // When the SDK is disabled, the properties argument is never touched and null is returned.
        if (!DexBridge.isSDKEnabled("com.appboy")) {
            return null;
        }
        // The measurement is opened under the "com.appboy" package and the method signature
        // string, and closed once the real call returns.
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.appboy", "Lcom/appboy/models/outgoing/AppboyProperties;->addProperty(Ljava/lang/String;Ljava/lang/String;)Lcom/appboy/models/outgoing/AppboyProperties;");
        AppboyProperties result = properties.addProperty(key, value);
        // stopMeasure receives only the signature, the same string given to startMeasure. The two
        // strings must stay identical when either is edited.
        stats.stopMeasure("Lcom/appboy/models/outgoing/AppboyProperties;->addProperty(Ljava/lang/String;Ljava/lang/String;)Lcom/appboy/models/outgoing/AppboyProperties;");
        return result;
    }

    /**
     * Builds an AppboyProperties when the SDK is enabled and returns null otherwise. The wrappers
     * that later receive this value check the same enabled flag before using it.
     */
    public static AppboyProperties safedk_AppboyProperties_init_da987a31f339ede0c79fda9ca3136f86() {
        Logger.d("AppBoy|SafeDK: Call> Lcom/appboy/models/outgoing/AppboyProperties;-><init>()V");
        if (!DexBridge.isSDKEnabled("com.appboy")) {
            return null;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.appboy", "Lcom/appboy/models/outgoing/AppboyProperties;-><init>()V");
        AppboyProperties properties = new AppboyProperties();
        stats.stopMeasure("Lcom/appboy/models/outgoing/AppboyProperties;-><init>()V");
        return properties;
    }

    /**
     * setRegistration uses this to store the current time under the given key.
     */
    public static boolean safedk_AppboyUser_setCustomUserAttributeToNow_825ed2268b0438cb70c903f052888222(AppboyUser user, String key) {
        Logger.d("AppBoy|SafeDK: Call> Lcom/appboy/AppboyUser;->setCustomUserAttributeToNow(Ljava/lang/String;)Z");
        if (!DexBridge.isSDKEnabled("com.appboy")) {
            return false;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.appboy", "Lcom/appboy/AppboyUser;->setCustomUserAttributeToNow(Ljava/lang/String;)Z");
        boolean result = user.setCustomUserAttributeToNow(key);
        stats.stopMeasure("Lcom/appboy/AppboyUser;->setCustomUserAttributeToNow(Ljava/lang/String;)Z");
        return result;
    }

    /**
     * The int overload, used for App Version and Token Balance.
     */
    public static boolean safedk_AppboyUser_setCustomUserAttribute_445306eb81b5812420da6b0e17545f89(AppboyUser user, String key, int value) {
        Logger.d("AppBoy|SafeDK: Call> Lcom/appboy/AppboyUser;->setCustomUserAttribute(Ljava/lang/String;I)Z");
        if (!DexBridge.isSDKEnabled("com.appboy")) {
            return false;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.appboy", "Lcom/appboy/AppboyUser;->setCustomUserAttribute(Ljava/lang/String;I)Z");
        boolean result = user.setCustomUserAttribute(key, value);
        stats.stopMeasure("Lcom/appboy/AppboyUser;->setCustomUserAttribute(Ljava/lang/String;I)Z");
        return result;
    }

    /**
     * The float overload, used only for Cash Balance.
     */
    public static boolean safedk_AppboyUser_setCustomUserAttribute_88cf14ad88dd1b2d4aa35d8b051b301a(AppboyUser user, String key, float value) {
        Logger.d("AppBoy|SafeDK: Call> Lcom/appboy/AppboyUser;->setCustomUserAttribute(Ljava/lang/String;F)Z");
        if (!DexBridge.isSDKEnabled("com.appboy")) {
            return false;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.appboy", "Lcom/appboy/AppboyUser;->setCustomUserAttribute(Ljava/lang/String;F)Z");
        boolean result = user.setCustomUserAttribute(key, value);
        stats.stopMeasure("Lcom/appboy/AppboyUser;->setCustomUserAttribute(Ljava/lang/String;F)Z");
        return result;
    }

    /**
     * The boolean overload, used for the four push-setting attributes.
     */
    public static boolean safedk_AppboyUser_setCustomUserAttribute_9651b226debb092e3fd89a13918858d1(AppboyUser user, String key, boolean value) {
        Logger.d("AppBoy|SafeDK: Call> Lcom/appboy/AppboyUser;->setCustomUserAttribute(Ljava/lang/String;Z)Z");
        if (!DexBridge.isSDKEnabled("com.appboy")) {
            return false;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.appboy", "Lcom/appboy/AppboyUser;->setCustomUserAttribute(Ljava/lang/String;Z)Z");
        boolean result = user.setCustomUserAttribute(key, value);
        stats.stopMeasure("Lcom/appboy/AppboyUser;->setCustomUserAttribute(Ljava/lang/String;Z)Z");
        return result;
    }

    /**
     * The String overload, used for the profile attributes, the user id and the register type.
     * Null values are passed through as given.
     */
    public static boolean safedk_AppboyUser_setCustomUserAttribute_c40c9560b8a9eb38b273a5194b447930(AppboyUser user, String key, String value) {
        Logger.d("AppBoy|SafeDK: Call> Lcom/appboy/AppboyUser;->setCustomUserAttribute(Ljava/lang/String;Ljava/lang/String;)Z");
        if (!DexBridge.isSDKEnabled("com.appboy")) {
            return false;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.appboy", "Lcom/appboy/AppboyUser;->setCustomUserAttribute(Ljava/lang/String;Ljava/lang/String;)Z");
        boolean result = user.setCustomUserAttribute(key, value);
        stats.stopMeasure("Lcom/appboy/AppboyUser;->setCustomUserAttribute(Ljava/lang/String;Ljava/lang/String;)Z");
        return result;
    }

    /**
     * setUserProfile uses this for Appboy's built-in email field, alongside the "Email" custom
     * attribute.
     */
    public static boolean safedk_AppboyUser_setEmail_dfdc80a5f54b1ee5b546fb5b45d03e61(AppboyUser user, String email) {
        Logger.d("AppBoy|SafeDK: Call> Lcom/appboy/AppboyUser;->setEmail(Ljava/lang/String;)Z");
        if (!DexBridge.isSDKEnabled("com.appboy")) {
            return false;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.appboy", "Lcom/appboy/AppboyUser;->setEmail(Ljava/lang/String;)Z");
        boolean result = user.setEmail(email);
        stats.stopMeasure("Lcom/appboy/AppboyUser;->setEmail(Ljava/lang/String;)Z");
        return result;
    }

    /**
     * Sets the built-in first name. setUserProfile sends the same value again as "First Name".
     */
    public static boolean safedk_AppboyUser_setFirstName_5704adb238b1fac256f27246fc5c2bf0(AppboyUser user, String firstName) {
        Logger.d("AppBoy|SafeDK: Call> Lcom/appboy/AppboyUser;->setFirstName(Ljava/lang/String;)Z");
        if (!DexBridge.isSDKEnabled("com.appboy")) {
            return false;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.appboy", "Lcom/appboy/AppboyUser;->setFirstName(Ljava/lang/String;)Z");
        boolean result = user.setFirstName(firstName);
        stats.stopMeasure("Lcom/appboy/AppboyUser;->setFirstName(Ljava/lang/String;)Z");
        return result;
    }

    /**
     * Receives the Gender constant returned by one of the two field wrappers at the end of this
     * class.
     */
    public static boolean safedk_AppboyUser_setGender_227da9bbcf081e51ed2c13a4381b5a69(AppboyUser user, Gender gender) {
        Logger.d("AppBoy|SafeDK: Call> Lcom/appboy/AppboyUser;->setGender(Lcom/appboy/enums/Gender;)Z");
        if (!DexBridge.isSDKEnabled("com.appboy")) {
            return false;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.appboy", "Lcom/appboy/AppboyUser;->setGender(Lcom/appboy/enums/Gender;)Z");
        boolean result = user.setGender(gender);
        stats.stopMeasure("Lcom/appboy/AppboyUser;->setGender(Lcom/appboy/enums/Gender;)Z");
        return result;
    }

    /**
     * Sets the built-in last name. setUserProfile sends the same value again as "Last Name".
     */
    public static boolean safedk_AppboyUser_setLastName_54d6e3603e6c7eff7d0faa60a6158e41(AppboyUser user, String lastName) {
        Logger.d("AppBoy|SafeDK: Call> Lcom/appboy/AppboyUser;->setLastName(Ljava/lang/String;)Z");
        if (!DexBridge.isSDKEnabled("com.appboy")) {
            return false;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.appboy", "Lcom/appboy/AppboyUser;->setLastName(Ljava/lang/String;)Z");
        boolean result = user.setLastName(lastName);
        stats.stopMeasure("Lcom/appboy/AppboyUser;->setLastName(Ljava/lang/String;)Z");
        return result;
    }

    /**
     * Returns the user from changeUser, or null when the SDK is disabled. setUserProfile ignores
     * this result and fetches the current user again for each later call.
     */
    public static AppboyUser safedk_Appboy_changeUser_5dd4c43f238f06aa979fceae6a207efc(Appboy appboy, String userId) {
        Logger.d("AppBoy|SafeDK: Call> Lcom/appboy/Appboy;->changeUser(Ljava/lang/String;)Lcom/appboy/AppboyUser;");
        if (!DexBridge.isSDKEnabled("com.appboy")) {
            return null;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.appboy", "Lcom/appboy/Appboy;->changeUser(Ljava/lang/String;)Lcom/appboy/AppboyUser;");
        AppboyUser user = appboy.changeUser(userId);
        stats.stopMeasure("Lcom/appboy/Appboy;->changeUser(Ljava/lang/String;)Lcom/appboy/AppboyUser;");
        return user;
    }

    /**
     * The set* methods use a null result from this wrapper as their signal to skip work. A
     * disabled SDK produces that null here, before appboy is ever dereferenced.
     */
    public static AppboyUser safedk_Appboy_getCurrentUser_55a9df767cbd30111876abfc4189c7bc(Appboy appboy) {
        Logger.d("AppBoy|SafeDK: Call> Lcom/appboy/Appboy;->getCurrentUser()Lcom/appboy/AppboyUser;");
        if (!DexBridge.isSDKEnabled("com.appboy")) {
            return null;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.appboy", "Lcom/appboy/Appboy;->getCurrentUser()Lcom/appboy/AppboyUser;");
        AppboyUser currentUser = appboy.getCurrentUser();
        stats.stopMeasure("Lcom/appboy/Appboy;->getCurrentUser()Lcom/appboy/AppboyUser;");
        return currentUser;
    }

    /**
     * Called afresh for each Appboy operation in this class, instead of being cached. Its result
     * is passed straight into another wrapper.
     */
    public static Appboy safedk_Appboy_getInstance_2f1772c53c6a6fb11ab78cecfbb3e115(Context context) {
        Logger.d("AppBoy|SafeDK: Call> Lcom/appboy/Appboy;->getInstance(Landroid/content/Context;)Lcom/appboy/Appboy;");
        if (!DexBridge.isSDKEnabled("com.appboy")) {
            return null;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.appboy", "Lcom/appboy/Appboy;->getInstance(Landroid/content/Context;)Lcom/appboy/Appboy;");
        Appboy appboy = Appboy.getInstance(context);
        stats.stopMeasure("Lcom/appboy/Appboy;->getInstance(Landroid/content/Context;)Lcom/appboy/Appboy;");
        return appboy;
    }

    /**
     * The overload with no properties, used by the tag* methods that send only an event name.
     */
    public static boolean safedk_Appboy_logCustomEvent_2d6aaf469ccac82cc7ef5aa02cd6ae2e(Appboy appboy, String eventName) {
        Logger.d("AppBoy|SafeDK: Call> Lcom/appboy/Appboy;->logCustomEvent(Ljava/lang/String;)Z");
        if (!DexBridge.isSDKEnabled("com.appboy")) {
            return false;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.appboy", "Lcom/appboy/Appboy;->logCustomEvent(Ljava/lang/String;)Z");
        boolean result = appboy.logCustomEvent(eventName);
        stats.stopMeasure("Lcom/appboy/Appboy;->logCustomEvent(Ljava/lang/String;)Z");
        return result;
    }

    /**
     * The overload with properties, used by the tag* methods that attach a name property.
     */
    public static boolean safedk_Appboy_logCustomEvent_c4356bd1c7e979ba06810f01943fe393(Appboy appboy, String eventName, AppboyProperties properties) {
        Logger.d("AppBoy|SafeDK: Call> Lcom/appboy/Appboy;->logCustomEvent(Ljava/lang/String;Lcom/appboy/models/outgoing/AppboyProperties;)Z");
        if (!DexBridge.isSDKEnabled("com.appboy")) {
            return false;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.appboy", "Lcom/appboy/Appboy;->logCustomEvent(Ljava/lang/String;Lcom/appboy/models/outgoing/AppboyProperties;)Z");
        boolean result = appboy.logCustomEvent(eventName, properties);
        stats.stopMeasure("Lcom/appboy/Appboy;->logCustomEvent(Ljava/lang/String;Lcom/appboy/models/outgoing/AppboyProperties;)Z");
        return result;
    }

    /**
     * Used only by tagPlayedScratchCardEvent, with product "scratch card", currency "USD" and a
     * BigDecimal price.
     */
    public static boolean safedk_Appboy_logPurchase_2e20e56a328665aab363a8e485bb60df(Appboy appboy, String productId, String currencyCode, BigDecimal price, AppboyProperties properties) {
        Logger.d("AppBoy|SafeDK: Call> Lcom/appboy/Appboy;->logPurchase(Ljava/lang/String;Ljava/lang/String;Ljava/math/BigDecimal;Lcom/appboy/models/outgoing/AppboyProperties;)Z");
        if (!DexBridge.isSDKEnabled("com.appboy")) {
            return false;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.appboy", "Lcom/appboy/Appboy;->logPurchase(Ljava/lang/String;Ljava/lang/String;Ljava/math/BigDecimal;Lcom/appboy/models/outgoing/AppboyProperties;)Z");
        boolean result = appboy.logPurchase(productId, currencyCode, price, properties);
        stats.stopMeasure("Lcom/appboy/Appboy;->logPurchase(Ljava/lang/String;Ljava/lang/String;Ljava/math/BigDecimal;Lcom/appboy/models/outgoing/AppboyProperties;)Z");
        return result;
    }

    /**
     * Unlike the other wrappers, a disabled SDK yields an object from
     * DexBridge.generateEmptyObject for the Gender type instead of null. That object then goes to
     * the setGender wrapper, which returns false without using it.
     */
    public static Gender safedk_getSField_Gender_FEMALE_0939ce3b27a16f6de5540fb627f50f16() {
        Logger.d("AppBoy|SafeDK: SField> Lcom/appboy/enums/Gender;->FEMALE:Lcom/appboy/enums/Gender;");
        if (!DexBridge.isSDKEnabled("com.appboy")) {
            // The cast is needed because generateEmptyObject is treated as returning a general
            // type here, and the wrapper must return a Gender.
            return (Gender) DexBridge.generateEmptyObject("Lcom/appboy/enums/Gender;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.appboy", "Lcom/appboy/enums/Gender;->FEMALE:Lcom/appboy/enums/Gender;");
        Gender gender = Gender.FEMALE;
        stats.stopMeasure("Lcom/appboy/enums/Gender;->FEMALE:Lcom/appboy/enums/Gender;");
        return gender;
    }

    /**
     * Mirrors the FEMALE wrapper: Gender.MALE when the SDK is enabled, and an object from
     * generateEmptyObject when it is disabled.
     */
    public static Gender safedk_getSField_Gender_MALE_4dc383656534608be4b6c37fabc4345b() {
        Logger.d("AppBoy|SafeDK: SField> Lcom/appboy/enums/Gender;->MALE:Lcom/appboy/enums/Gender;");
        if (!DexBridge.isSDKEnabled("com.appboy")) {
            return (Gender) DexBridge.generateEmptyObject("Lcom/appboy/enums/Gender;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.appboy", "Lcom/appboy/enums/Gender;->MALE:Lcom/appboy/enums/Gender;");
        Gender gender = Gender.MALE;
        stats.stopMeasure("Lcom/appboy/enums/Gender;->MALE:Lcom/appboy/enums/Gender;");
        return gender;
    }
}

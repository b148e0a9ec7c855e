/*
 * Connects the app to the Hotline support SDK through a lazily created singleton. It configures
 * the SDK, pushes the current user's profile and device details to it, clears that data, and opens
 * the conversation and FAQ screens. Every SDK call goes through a static wrapper that logs the
 * call and checks DexBridge.isSDKEnabled for "com.demach". Only when that check passes does the
 * wrapper time the real call with StartTimeStats; otherwise the call is skipped and any expected
 * value comes back as null. Profile data is read fresh from GarrolinCore on each call, and the
 * Hotline handle is fetched again per call, never stored. init passes the config to Hotline.init;
 * the other methods supply no config of their own.
 */
package com.melbevo.garrolin.sdk.hotline;

import android.content.Context;
import android.os.Build;

import com.ralrolor.hotline.FaqOptions;
import com.ralrolor.hotline.Hotline;
import com.ralrolor.hotline.HotlineCallbackStatus;
import com.ralrolor.hotline.HotlineConfig;
import com.ralrolor.hotline.HotlineUser;
import com.ralrolor.hotline.UnreadCountCallback;
import com.ralrolor.hotline.exception.HotlineInvalidUserPropertyException;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.core.models.UserProfile;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps no state besides the singleton reference, so calling updateUser or updateUserProperties
 * again resends whatever the database and GarrolinCore hold at that moment.
 */
public class HotlineUtils
{
    /**
     * Stays null until the first getInstance call creates the single shared instance.
     */
    private static HotlineUtils mInstance;

    static
    {
        // Setting null here is the same as the field's default value; the two null checks in
        // getInstance read this starting state.
        mInstance = null;
    }

    /**
     * Uses double-checked creation. The outer test skips the lock once the instance exists, and
     * the inner test, run under the class lock, stops two threads that both saw null from each
     * building an instance.
     */
    public static HotlineUtils getInstance()
    {
        if (HotlineUtils.mInstance == null)
        {
            //Sync on the class
            synchronized (HotlineUtils.class)
            {
                if (HotlineUtils.mInstance == null)
                {
                    HotlineUtils.mInstance = new HotlineUtils();
                }
            }
        }
        return HotlineUtils.mInstance;
    }

    /**
     * Builds a HotlineConfig from the id and key strings, turns voice messaging off and camera
     * capture and picture messaging on, then passes it to Hotline.init. The setters' returned
     * configs are dropped; each setter is called on config itself.
     */
    public void init()
    {
        final HotlineConfig config = safedk_HotlineConfig_init_1deef35c4a5aa73b4568b70225747b6a("HOTLINE_APP_ID", "HOTLINE_APP_KEY");
        safedk_HotlineConfig_setVoiceMessagingEnabled_e9d949131c90b1a2bd019a0061647f8a(config, false);
        safedk_HotlineConfig_setCameraCaptureEnabled_b44d4dd02c9b1c24003c31ac0456204b(config, true);
        safedk_HotlineConfig_setPictureMessagingEnabled_14e297faab654ce520c709746ab92263(config, true);

        // The Hotline handle comes from the application context, and init receives config only
        // after all three setter calls have run on it.
        safedk_Hotline_init_1f3f4da74336e4f09a68aba6cf907267(safedk_Hotline_getInstance_9890c17b5f72423eb381448b1e645131(GarrolinCore.getInstance().getApplicationContext()), config);
    }

    /**
     * Fetches the SDK's current HotlineUser, overwrites its email, external id, name and phone
     * from the stored profile, and sends it back through updateUser. If getUserProfile returns
     * null, each profile-based field is set to an empty string rather than left as it was. The
     * external id always comes from getAppUserId, with or without a profile.
     */
    public void updateUser()
    {
        final HotlineUser user = safedk_Hotline_getUser_2ba659c5b466a4b969a74670ffcf4dbc(safedk_Hotline_getInstance_9890c17b5f72423eb381448b1e645131(GarrolinCore.getInstance().getApplicationContext()));
        // Read once, so every field below comes from the same profile object; each field checks it
        // for null on its own.
        final com.melbevo.garrolin.core.core.models.UserProfile userProfile = GarrolinCore.getGarrolinDBInstance().getUserProfile();
        safedk_HotlineUser_setEmail_8133d902ad9b6d3d1f2a0821910a544b(user, userProfile == null ? "" : userProfile.getUserEmail());
        safedk_HotlineUser_setExternalId_2e8be8d6b6aa00421667c6cd74eccf91(user, GarrolinCore.getInstance().getAppUserId());
        // Joins first and last name with one space, so "Ann" and "Lee" give "Ann Lee".
        // String.format writes a null part as the text "null".
        safedk_HotlineUser_setName_42a0ba3dfc5beb808c5f7158ba17cd03(user, userProfile == null ? "" : String.format("%s %s", userProfile.getFirstName(), userProfile.getLastName()));
        // The first argument is setPhone's cCode parameter and is always passed empty; the whole
        // contact number goes in the second argument.
        safedk_HotlineUser_setPhone_a4e5d0c7e89e15222261a20abc6225c4(user, "", userProfile == null ? "" : userProfile.getContactNumber());

        // Calls Hotline.getInstance again for the handle instead of reusing the one fetched for
        // getUser.
        safedk_Hotline_updateUser_0f274afd04371fe66a487075b2fa6ff0(safedk_Hotline_getInstance_9890c17b5f72423eb381448b1e645131(GarrolinCore.getInstance().getApplicationContext()), user);
    }

    /**
     * Collects profile, device and build details into a map of strings and sends it as user
     * properties. Profile-based entries become empty strings when getUserProfile returns null.
     * Device, version, address and link entries are filled either way from GarrolinCore and Build.
     */
    public void updateUserProperties()
    {
        final com.melbevo.garrolin.core.core.models.UserProfile userProfile = GarrolinCore.getGarrolinDBInstance().getUserProfile();
        // A HashMap keeps no insertion order, so the order of the puts below does not fix the
        // order in which the entries are iterated.
        final Map<String, String> userMeta = new HashMap<String, String>();
        userMeta.put("User Name", userProfile == null ? "" : String.format("%s %s", userProfile.getFirstName(), userProfile.getLastName()));
        userMeta.put("User Email", userProfile == null ? "" : userProfile.getUserEmail());
        userMeta.put("Public ID", userProfile == null ? "" : userProfile.getPublicID());
        userMeta.put("Device ID", Utils.getAndroidId(GarrolinCore.getInstance()));
        // A device whose Build.VERSION.RELEASE is "13" stores "Android 13" here.
        userMeta.put("Device OS", String.format("Android %s", Build.VERSION.RELEASE));
        userMeta.put("App Version", GarrolinCore.getInstance().getVersionName());
        // The map holds only strings, so the numeric codes are turned into decimal text; a version
        // code of 42 becomes "42".
        userMeta.put("Version Code", Integer.toString(GarrolinCore.getInstance().getVersionCode()));
        userMeta.put("Server Code", Integer.toString(GarrolinCore.getInstance().getServerCode()));
        userMeta.put("Phone Number", userProfile == null ? "" : userProfile.getContactNumber());
        userMeta.put("Address", GarrolinCore.getInstance().getPrettyAddress());
        // Inserts the app-level getPublicId into the link's path. The "Public ID" entry above
        // comes instead from the stored profile's getPublicID.
        userMeta.put("Admin Link", String.format("http://203.0.113.10:3000/user/%s/by/PublicID", GarrolinCore.getInstance().getPublicId()));

        try
        {
            // The wrapper rethrows the SDK's checked exception unchecked; this keeps the catch below legal
            if (false)
            {
                throw (HotlineInvalidUserPropertyException) null;
            }
            // If the SDK throws HotlineInvalidUserPropertyException, the catch below prints its
            // stack trace and the method returns normally.
            safedk_Hotline_updateUserProperties_892b365f9bde6cdf38d3ec9cb3564c2c(safedk_Hotline_getInstance_9890c17b5f72423eb381448b1e645131(GarrolinCore.getInstance().getApplicationContext()), userMeta);
        }
        catch (HotlineInvalidUserPropertyException e)
        {
            // Only the invalid-property exception is handled here; any other throwable passed on
            // by the wrapper's rethrow reaches the caller.
            e.printStackTrace();
        }
    }

    public void clearUserData()
    {
        // clearUserData is static on Hotline and takes only the application context, so no Hotline
        // handle is fetched here.
        safedk_Hotline_clearUserData_b4707a355c860c287ecffbbd72297075(GarrolinCore.getInstance().getApplicationContext());
    }

    public void showConversations()
    {
        // Uses the static Hotline.showConversations with the application context; no FaqOptions or
        // handle is involved.
        safedk_Hotline_showConversations_de7bb3f57173395a7a0f4a73409b7140(GarrolinCore.getInstance().getApplicationContext());
    }

    /**
     * Builds FaqOptions through chained wrapper calls. faqOptions is reassigned to each returned
     * value, so every setter acts on the object the previous one returned. The settings show
     * categories as a grid and contact-us on the app bar, but not on FAQ screens or after a
     * not-helpful answer. The last returned options are passed to Hotline.showFAQs.
     */
    public void showFAQs()
    {
        FaqOptions faqOptions = safedk_FaqOptions_init_01cb9e3f77c057f9da4b351087698b3c();
        faqOptions = safedk_FaqOptions_showFaqCategoriesAsGrid_fff83e28c637a6d9c38cd347bb478032(faqOptions, true);
        faqOptions = safedk_FaqOptions_showContactUsOnAppBar_e56bb8e57490ae7338716b0a92fe09b9(faqOptions, true);
        faqOptions = safedk_FaqOptions_showContactUsOnFaqScreens_dfef541549b29453412c36f94938a5bf(faqOptions, false);
        faqOptions = safedk_FaqOptions_showContactUsOnFaqNotHelpful_36d44363c11625ee75feb09f089cbadd(faqOptions, false);

        safedk_Hotline_showFAQs_0ee55855b7e21aca01262f6c1487767b(GarrolinCore.getInstance().getApplicationContext(), faqOptions);
    }

    public void getUnreadCountAsync()
    {
        // Passes an UnreadCountCallback to the SDK; the status and count arrive through its
        // onResult.
        safedk_Hotline_getUnreadCountAsync_2fd83b6ddb59c7524e7c18c12a13bf5d(safedk_Hotline_getInstance_9890c17b5f72423eb381448b1e645131(GarrolinCore.getInstance().getApplicationContext()), new UnreadCountCallback()
        {
            @Override
            public void onResult(HotlineCallbackStatus status, int count)
            {

            }
        });
    }

    /*-------------------- Safedk Additions --------------------------------*/

    public static FaqOptions safedk_FaqOptions_init_01cb9e3f77c057f9da4b351087698b3c()
    {
        // Every wrapper below has this shape. It logs the SDK method signature with Logger.d and
        // checks DexBridge.isSDKEnabled("com.demach"). Only if that check passes does it run the
        // real SDK call, between StartTimeStats startMeasure and stopMeasure. Otherwise the call
        // is skipped: wrappers that return a value return null, and void ones just return.
        Logger.d("Hotlineio|SafeDK: Call> Lcom/ralrolor/hotline/FaqOptions;-><init>()V");

        if(DexBridge.isSDKEnabled("com.demach"))
        {
            StartTimeStats.getInstance().startMeasure("com.demach","Lcom/ralrolor/hotline/FaqOptions;-><init>()V");
            FaqOptions vReturn = new FaqOptions();
            // stopMeasure gets the same signature string that startMeasure got, but without the
            // "com.demach" key.
            StartTimeStats.getInstance().stopMeasure("Lcom/ralrolor/hotline/FaqOptions;-><init>()V");

            return vReturn;
        }
        // A null here means the enabled check failed, not that construction failed.
        return null;
    }

    /**
     * Forwards showContactUsOnAppBar and returns the FaqOptions the SDK returns; showFAQs keeps
     * that value as its current options.
     */
    public static FaqOptions safedk_FaqOptions_showContactUsOnAppBar_e56bb8e57490ae7338716b0a92fe09b9(FaqOptions faqOptions, boolean bool)
    {
        Logger.d("Hotlineio|SafeDK: Call> Lcom/ralrolor/hotline/FaqOptions;->showContactUsOnAppBar(Z)Lcom/ralrolor/hotline/FaqOptions;");

        if(DexBridge.isSDKEnabled("com.demach"))
        {
            StartTimeStats.getInstance().startMeasure("com.demach","Lcom/ralrolor/hotline/FaqOptions;->showContactUsOnAppBar(Z)Lcom/ralrolor/hotline/FaqOptions;");
            FaqOptions vReturn = faqOptions.showContactUsOnAppBar(bool);
            StartTimeStats.getInstance().stopMeasure("Lcom/ralrolor/hotline/FaqOptions;->showContactUsOnAppBar(Z)Lcom/ralrolor/hotline/FaqOptions;");

            return vReturn;
        }
        return null;
    }

    /**
     * Forwards showContactUsOnFaqNotHelpful; showFAQs passes false here.
     */
    public static FaqOptions safedk_FaqOptions_showContactUsOnFaqNotHelpful_36d44363c11625ee75feb09f089cbadd(FaqOptions faqOptions, boolean bool)
    {
        Logger.d("Hotlineio|SafeDK: Call> Lcom/ralrolor/hotline/FaqOptions;->showContactUsOnFaqNotHelpful(Z)Lcom/ralrolor/hotline/FaqOptions;");

        if(DexBridge.isSDKEnabled("com.demach"))
        {
            StartTimeStats.getInstance().startMeasure("com.demach","Lcom/ralrolor/hotline/FaqOptions;->showContactUsOnFaqNotHelpful(Z)Lcom/ralrolor/hotline/FaqOptions;");
            FaqOptions vReturn = faqOptions.showContactUsOnFaqNotHelpful(bool);
            StartTimeStats.getInstance().stopMeasure("Lcom/ralrolor/hotline/FaqOptions;->showContactUsOnFaqNotHelpful(Z)Lcom/ralrolor/hotline/FaqOptions;");

            return vReturn;
        }
        return null;
    }

    /**
     * Forwards showContactUsOnFaqScreens; showFAQs passes false here, while the app-bar option is
     * set to true.
     */
    public static FaqOptions safedk_FaqOptions_showContactUsOnFaqScreens_dfef541549b29453412c36f94938a5bf(FaqOptions faqOptions, boolean bool)
    {
        Logger.d("Hotlineio|SafeDK: Call> Lcom/ralrolor/hotline/FaqOptions;->showContactUsOnFaqScreens(Z)Lcom/ralrolor/hotline/FaqOptions;");

        if(DexBridge.isSDKEnabled("com.demach"))
        {
            StartTimeStats.getInstance().startMeasure("com.demach","Lcom/ralrolor/hotline/FaqOptions;->showContactUsOnFaqScreens(Z)Lcom/ralrolor/hotline/FaqOptions;");
            FaqOptions vReturn = faqOptions.showContactUsOnFaqScreens(bool);
            StartTimeStats.getInstance().stopMeasure("Lcom/ralrolor/hotline/FaqOptions;->showContactUsOnFaqScreens(Z)Lcom/ralrolor/hotline/FaqOptions;");

            return vReturn;
        }
        return null;
    }

    /**
     * Forwards showFaqCategoriesAsGrid; this is the first setter applied in showFAQs, right after
     * construction.
     */
    public static FaqOptions safedk_FaqOptions_showFaqCategoriesAsGrid_fff83e28c637a6d9c38cd347bb478032(FaqOptions faqOptions, boolean bool)
    {
        Logger.d("Hotlineio|SafeDK: Call> Lcom/ralrolor/hotline/FaqOptions;->showFaqCategoriesAsGrid(Z)Lcom/ralrolor/hotline/FaqOptions;");

        if(DexBridge.isSDKEnabled("com.demach"))
        {
            StartTimeStats.getInstance().startMeasure("com.demach","Lcom/ralrolor/hotline/FaqOptions;->showFaqCategoriesAsGrid(Z)Lcom/ralrolor/hotline/FaqOptions;");
            FaqOptions vReturn = faqOptions.showFaqCategoriesAsGrid(bool);
            StartTimeStats.getInstance().stopMeasure("Lcom/ralrolor/hotline/FaqOptions;->showFaqCategoriesAsGrid(Z)Lcom/ralrolor/hotline/FaqOptions;");

            return vReturn;
        }
        return null;
    }

    /**
     * Constructs the config from the id and key only when the SDK check passes; otherwise init
     * receives null from here and passes that along to the setters.
     */
    public static HotlineConfig safedk_HotlineConfig_init_1deef35c4a5aa73b4568b70225747b6a(String appId, String appKey)
    {
        Logger.d("Hotlineio|SafeDK: Call> Lcom/ralrolor/hotline/HotlineConfig;-><init>(Ljava/lang/String;Ljava/lang/String;)V");

        if(DexBridge.isSDKEnabled("com.demach"))
        {
            StartTimeStats.getInstance().startMeasure("com.demach","Lcom/ralrolor/hotline/HotlineConfig;-><init>(Ljava/lang/String;Ljava/lang/String;)V");
            HotlineConfig vReturn = new HotlineConfig(appId, appKey);
            StartTimeStats.getInstance().stopMeasure("Lcom/ralrolor/hotline/HotlineConfig;-><init>(Ljava/lang/String;Ljava/lang/String;)V");

            return vReturn;
        }
        return null;
    }

    /**
     * Forwards setCameraCaptureEnabled; init passes true.
     */
    public static HotlineConfig safedk_HotlineConfig_setCameraCaptureEnabled_b44d4dd02c9b1c24003c31ac0456204b(HotlineConfig config, boolean bool)
    {
        Logger.d("Hotlineio|SafeDK: Call> Lcom/ralrolor/hotline/HotlineConfig;->setCameraCaptureEnabled(Z)Lcom/ralrolor/hotline/HotlineConfig;");

        if(DexBridge.isSDKEnabled("com.demach"))
        {
            StartTimeStats.getInstance().startMeasure("com.demach","Lcom/ralrolor/hotline/HotlineConfig;->setCameraCaptureEnabled(Z)Lcom/ralrolor/hotline/HotlineConfig;");
            HotlineConfig vReturn = config.setCameraCaptureEnabled(bool);
            StartTimeStats.getInstance().stopMeasure("Lcom/ralrolor/hotline/HotlineConfig;->setCameraCaptureEnabled(Z)Lcom/ralrolor/hotline/HotlineConfig;");

            return vReturn;
        }
        return null;
    }

    /**
     * Forwards setPictureMessagingEnabled; init passes true and calls it last, after camera
     * capture.
     */
    public static HotlineConfig safedk_HotlineConfig_setPictureMessagingEnabled_14e297faab654ce520c709746ab92263(HotlineConfig config, boolean bool)
    {
        Logger.d("Hotlineio|SafeDK: Call> Lcom/ralrolor/hotline/HotlineConfig;->setPictureMessagingEnabled(Z)Lcom/ralrolor/hotline/HotlineConfig;");

        if(DexBridge.isSDKEnabled("com.demach"))
        {
            StartTimeStats.getInstance().startMeasure("com.demach","Lcom/ralrolor/hotline/HotlineConfig;->setPictureMessagingEnabled(Z)Lcom/ralrolor/hotline/HotlineConfig;");
            HotlineConfig vReturn = config.setPictureMessagingEnabled(bool);
            StartTimeStats.getInstance().stopMeasure("Lcom/ralrolor/hotline/HotlineConfig;->setPictureMessagingEnabled(Z)Lcom/ralrolor/hotline/HotlineConfig;");

            return vReturn;
        }
        return null;
    }

    /**
     * Forwards setVoiceMessagingEnabled; init passes false and calls it first.
     */
    public static HotlineConfig safedk_HotlineConfig_setVoiceMessagingEnabled_e9d949131c90b1a2bd019a0061647f8a(HotlineConfig config, boolean bool)
    {
        Logger.d("Hotlineio|SafeDK: Call> Lcom/ralrolor/hotline/HotlineConfig;->setVoiceMessagingEnabled(Z)Lcom/ralrolor/hotline/HotlineConfig;");

        if(DexBridge.isSDKEnabled("com.demach"))
        {
            StartTimeStats.getInstance().startMeasure("com.demach","Lcom/ralrolor/hotline/HotlineConfig;->setVoiceMessagingEnabled(Z)Lcom/ralrolor/hotline/HotlineConfig;");
            HotlineConfig vReturn = config.setVoiceMessagingEnabled(bool);
            StartTimeStats.getInstance().stopMeasure("Lcom/ralrolor/hotline/HotlineConfig;->setVoiceMessagingEnabled(Z)Lcom/ralrolor/hotline/HotlineConfig;");

            return vReturn;
        }
        return null;
    }

    /**
     * Forwards setEmail; updateUser passes the profile email, or an empty string when there is no
     * profile.
     */
    public static HotlineUser safedk_HotlineUser_setEmail_8133d902ad9b6d3d1f2a0821910a544b(HotlineUser user, String email)
    {
        Logger.d("Hotlineio|SafeDK: Call> Lcom/ralrolor/hotline/HotlineUser;->setEmail(Ljava/lang/String;)Lcom/ralrolor/hotline/HotlineUser;");

        if(DexBridge.isSDKEnabled("com.demach"))
        {
            StartTimeStats.getInstance().startMeasure("com.demach","Lcom/ralrolor/hotline/HotlineUser;->setEmail(Ljava/lang/String;)Lcom/ralrolor/hotline/HotlineUser;");
            HotlineUser vReturn = user.setEmail(email);
            StartTimeStats.getInstance().stopMeasure("Lcom/ralrolor/hotline/HotlineUser;->setEmail(Ljava/lang/String;)Lcom/ralrolor/hotline/HotlineUser;");

            return vReturn;
        }
        return null;
    }

    /**
     * Forwards setExternalId with the value from getAppUserId, the one user field not taken from
     * the stored profile.
     */
    public static HotlineUser safedk_HotlineUser_setExternalId_2e8be8d6b6aa00421667c6cd74eccf91(HotlineUser user, String externalId)
    {
        Logger.d("Hotlineio|SafeDK: Call> Lcom/ralrolor/hotline/HotlineUser;->setExternalId(Ljava/lang/String;)Lcom/ralrolor/hotline/HotlineUser;");

        if(DexBridge.isSDKEnabled("com.demach"))
        {
            StartTimeStats.getInstance().startMeasure("com.demach","Lcom/ralrolor/hotline/HotlineUser;->setExternalId(Ljava/lang/String;)Lcom/ralrolor/hotline/HotlineUser;");
            HotlineUser vReturn = user.setExternalId(externalId);
            StartTimeStats.getInstance().stopMeasure("Lcom/ralrolor/hotline/HotlineUser;->setExternalId(Ljava/lang/String;)Lcom/ralrolor/hotline/HotlineUser;");

            return vReturn;
        }
        return null;
    }

    /**
     * Forwards setName with the formatted first and last name built in updateUser.
     */
    public static HotlineUser safedk_HotlineUser_setName_42a0ba3dfc5beb808c5f7158ba17cd03(HotlineUser user, String name)
    {
        Logger.d("Hotlineio|SafeDK: Call> Lcom/ralrolor/hotline/HotlineUser;->setName(Ljava/lang/String;)Lcom/ralrolor/hotline/HotlineUser;");

        if(DexBridge.isSDKEnabled("com.demach"))
        {
            StartTimeStats.getInstance().startMeasure("com.demach","Lcom/ralrolor/hotline/HotlineUser;->setName(Ljava/lang/String;)Lcom/ralrolor/hotline/HotlineUser;");
            HotlineUser vReturn = user.setName(name);
            StartTimeStats.getInstance().stopMeasure("Lcom/ralrolor/hotline/HotlineUser;->setName(Ljava/lang/String;)Lcom/ralrolor/hotline/HotlineUser;");

            return vReturn;
        }
        return null;
    }

    /**
     * Passes cCode and phone to setPhone unchanged; updateUser always supplies an empty cCode.
     */
    public static HotlineUser safedk_HotlineUser_setPhone_a4e5d0c7e89e15222261a20abc6225c4(HotlineUser user, String cCode, String phone)
    {
        Logger.d("Hotlineio|SafeDK: Call> Lcom/ralrolor/hotline/HotlineUser;->setPhone(Ljava/lang/String;Ljava/lang/String;)Lcom/ralrolor/hotline/HotlineUser;");

        if(DexBridge.isSDKEnabled("com.demach"))
        {
            StartTimeStats.getInstance().startMeasure("com.demach","Lcom/ralrolor/hotline/HotlineUser;->setPhone(Ljava/lang/String;Ljava/lang/String;)Lcom/ralrolor/hotline/HotlineUser;");
            HotlineUser vReturn = user.setPhone(cCode, phone);
            StartTimeStats.getInstance().stopMeasure("Lcom/ralrolor/hotline/HotlineUser;->setPhone(Ljava/lang/String;Ljava/lang/String;)Lcom/ralrolor/hotline/HotlineUser;");

            return vReturn;
        }
        return null;
    }

    /**
     * Returns nothing, so when the check fails the caller cannot tell whether user data was
     * cleared.
     */
    public static void safedk_Hotline_clearUserData_b4707a355c860c287ecffbbd72297075(Context context)
    {
        Logger.d("Hotlineio|SafeDK: Call> Lcom/ralrolor/hotline/Hotline;->clearUserData(Landroid/content/Context;)V");

        if(DexBridge.isSDKEnabled("com.demach"))
        {
            StartTimeStats.getInstance().startMeasure("com.demach","Lcom/ralrolor/hotline/Hotline;->clearUserData(Landroid/content/Context;)V");
            Hotline.clearUserData(context);
            StartTimeStats.getInstance().stopMeasure("Lcom/ralrolor/hotline/Hotline;->clearUserData(Landroid/content/Context;)V");

        }
    }

    /**
     * Each public method calls this again for its handle, and the returned Hotline is never
     * cached.
     */
    public static Hotline safedk_Hotline_getInstance_9890c17b5f72423eb381448b1e645131(Context context)
    {
        Logger.d("Hotlineio|SafeDK: Call> Lcom/ralrolor/hotline/Hotline;->getInstance(Landroid/content/Context;)Lcom/ralrolor/hotline/Hotline;");

        if(DexBridge.isSDKEnabled("com.demach"))
        {
            StartTimeStats.getInstance().startMeasure("com.demach","Lcom/ralrolor/hotline/Hotline;->getInstance(Landroid/content/Context;)Lcom/ralrolor/hotline/Hotline;");
            Hotline vReturn = Hotline.getInstance(context);
            StartTimeStats.getInstance().stopMeasure("Lcom/ralrolor/hotline/Hotline;->getInstance(Landroid/content/Context;)Lcom/ralrolor/hotline/Hotline;");

            return vReturn;
        }
        return null;
    }

    /**
     * The measured span covers only the getUnreadCountAsync call itself, from just before it is
     * made until it returns.
     */
    public static void safedk_Hotline_getUnreadCountAsync_2fd83b6ddb59c7524e7c18c12a13bf5d(Hotline hotline, UnreadCountCallback callback)
    {
        Logger.d("Hotlineio|SafeDK: Call> Lcom/ralrolor/hotline/Hotline;->getUnreadCountAsync(Lcom/ralrolor/hotline/UnreadCountCallback;)V");

        if(DexBridge.isSDKEnabled("com.demach"))
        {
            StartTimeStats.getInstance().startMeasure("com.demach","Lcom/ralrolor/hotline/Hotline;->getUnreadCountAsync(Lcom/ralrolor/hotline/UnreadCountCallback;)V");
            hotline.getUnreadCountAsync(callback);
            StartTimeStats.getInstance().stopMeasure("Lcom/ralrolor/hotline/Hotline;->getUnreadCountAsync(Lcom/ralrolor/hotline/UnreadCountCallback;)V");

        }
    }

    /**
     * Returns the SDK's HotlineUser, which updateUser then changes and sends back.
     */
    public static HotlineUser safedk_Hotline_getUser_2ba659c5b466a4b969a74670ffcf4dbc(Hotline hotline)
    {
        Logger.d("Hotlineio|SafeDK: Call> Lcom/ralrolor/hotline/Hotline;->getUser()Lcom/ralrolor/hotline/HotlineUser;");

        if(DexBridge.isSDKEnabled("com.demach"))
        {
            StartTimeStats.getInstance().startMeasure("com.demach","Lcom/ralrolor/hotline/Hotline;->getUser()Lcom/ralrolor/hotline/HotlineUser;");
            HotlineUser vReturn = hotline.getUser();
            StartTimeStats.getInstance().stopMeasure("Lcom/ralrolor/hotline/Hotline;->getUser()Lcom/ralrolor/hotline/HotlineUser;");

            return vReturn;
        }
        return null;
    }

    /**
     * Hands the config built in init to the Hotline handle; nothing is returned.
     */
    public static void safedk_Hotline_init_1f3f4da74336e4f09a68aba6cf907267(Hotline hotline, HotlineConfig config)
    {
        Logger.d("Hotlineio|SafeDK: Call> Lcom/ralrolor/hotline/Hotline;->init(Lcom/ralrolor/hotline/HotlineConfig;)V");

        if(DexBridge.isSDKEnabled("com.demach"))
        {
            StartTimeStats.getInstance().startMeasure("com.demach","Lcom/ralrolor/hotline/Hotline;->init(Lcom/ralrolor/hotline/HotlineConfig;)V");
            hotline.init(config);
            StartTimeStats.getInstance().stopMeasure("Lcom/ralrolor/hotline/Hotline;->init(Lcom/ralrolor/hotline/HotlineConfig;)V");

        }
    }

    /**
     * Static SDK call with the context only; no Hotline handle is fetched.
     */
    public static void safedk_Hotline_showConversations_de7bb3f57173395a7a0f4a73409b7140(Context context)
    {
        Logger.d("Hotlineio|SafeDK: Call> Lcom/ralrolor/hotline/Hotline;->showConversations(Landroid/content/Context;)V");

        if(DexBridge.isSDKEnabled("com.demach"))
        {
            StartTimeStats.getInstance().startMeasure("com.demach","Lcom/ralrolor/hotline/Hotline;->showConversations(Landroid/content/Context;)V");
            Hotline.showConversations(context);
            StartTimeStats.getInstance().stopMeasure("Lcom/ralrolor/hotline/Hotline;->showConversations(Landroid/content/Context;)V");

        }
    }

    /**
     * Passes the FaqOptions built by showFAQs to the static Hotline.showFAQs along with the
     * context.
     */
    public static void safedk_Hotline_showFAQs_0ee55855b7e21aca01262f6c1487767b(Context context, FaqOptions options)
    {
        Logger.d("Hotlineio|SafeDK: Call> Lcom/ralrolor/hotline/Hotline;->showFAQs(Landroid/content/Context;Lcom/ralrolor/hotline/FaqOptions;)V");

        if(DexBridge.isSDKEnabled("com.demach"))
        {
            StartTimeStats.getInstance().startMeasure("com.demach","Lcom/ralrolor/hotline/Hotline;->showFAQs(Landroid/content/Context;Lcom/ralrolor/hotline/FaqOptions;)V");
            Hotline.showFAQs(context, options);
            StartTimeStats.getInstance().stopMeasure("Lcom/ralrolor/hotline/Hotline;->showFAQs(Landroid/content/Context;Lcom/ralrolor/hotline/FaqOptions;)V");

        }
    }

    /**
     * Unlike the other wrappers, its whole body runs inside a try that catches Throwable and hands
     * it to rethrow. That lets the SDK's checked HotlineInvalidUserPropertyException leave without
     * a throws clause. The raw Map parameter accepts the String map built by updateUserProperties.
     */
    public static Hotline safedk_Hotline_updateUserProperties_892b365f9bde6cdf38d3ec9cb3564c2c(Hotline hotline, Map userProperties)
    {
        try
        {
            Logger.d("Hotlineio|SafeDK: Call> Lcom/ralrolor/hotline/Hotline;->updateUserProperties(Ljava/util/Map;)Lcom/ralrolor/hotline/Hotline;");

            if(DexBridge.isSDKEnabled("com.demach"))
            {
                StartTimeStats.getInstance().startMeasure("com.demach","Lcom/ralrolor/hotline/Hotline;->updateUserProperties(Ljava/util/Map;)Lcom/ralrolor/hotline/Hotline;");
                Hotline vReturn = hotline.updateUserProperties(userProperties);
                StartTimeStats.getInstance().stopMeasure("Lcom/ralrolor/hotline/Hotline;->updateUserProperties(Ljava/util/Map;)Lcom/ralrolor/hotline/Hotline;");

                return vReturn;
            }
            return null;
        }
        catch (Throwable thrown)
        {
            // rethrow always throws. Writing throw in front of the call lets this catch block end
            // without returning a value.
            throw rethrow(thrown);
        }
    }

    /**
     * Sends the changed HotlineUser to the SDK; updateUser ignores the Hotline it returns.
     */
    public static Hotline safedk_Hotline_updateUser_0f274afd04371fe66a487075b2fa6ff0(Hotline hotline, HotlineUser user)
    {
        Logger.d("Hotlineio|SafeDK: Call> Lcom/ralrolor/hotline/Hotline;->updateUser(Lcom/ralrolor/hotline/HotlineUser;)Lcom/ralrolor/hotline/Hotline;");

        if(DexBridge.isSDKEnabled("com.demach"))
        {
            StartTimeStats.getInstance().startMeasure("com.demach","Lcom/ralrolor/hotline/Hotline;->updateUser(Lcom/ralrolor/hotline/HotlineUser;)Lcom/ralrolor/hotline/Hotline;");
            Hotline vReturn = hotline.updateUser(user);
            StartTimeStats.getInstance().stopMeasure("Lcom/ralrolor/hotline/Hotline;->updateUser(Lcom/ralrolor/hotline/HotlineUser;)Lcom/ralrolor/hotline/Hotline;");

            return vReturn;
        }
        return null;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to the type variable T is unchecked and erased, so nothing is checked at run
        // time and the original throwable, checked or not, passes through. Because the call site
        // gives T no bound, it is inferred as an unchecked type, so callers need no throws clause.
        throw (T) thrown;
    }
}

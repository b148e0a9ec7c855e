/*
 * Static facade that sends app lifecycle, user and card events to the Nanigans SDK. Each public
 * method fetches the NanigansEventManager singleton and passes it to a matching safedk_ wrapper,
 * adding the GarrolinCore public id where a user id is needed. Every wrapper logs the call and
 * asks DexBridge whether the com.nanigans.android.sdk package is enabled. When it is not, the
 * wrapper returns early with null, with nothing, or with a DexBridge-generated empty TYPE object.
 * When it is, the wrapper brackets the real SDK call with StartTimeStats startMeasure and
 * stopMeasure, passing both the same signature string. No state is kept besides the constant app
 * id.
 */
package com.melbevo.garrolin.core.core.analytics;

import android.content.Context;

import com.melbevo.garrolin.core.application.GarrolinCore;
import com.nanigans.android.sdk.NanigansEventManager;
import com.nanigans.android.sdk.NanigansEventParameter;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class NanigansHelper {
    /**
     * Passed as the Nanigans app id to onActivityCreate, boxed to Integer by the wrapper's
     * parameter type.
     */
    private static final int appID = 481597;

    //On Create
    public static void initialize(Context context, String facebookAppId) {
        // The caller's Facebook app id and appID go to onActivityCreate along with the context. If
        // the SDK is disabled, getInstance yields null and the wrapper returns before using it,
        // which relies on both enabled checks giving the same answer.
        safedk_NanigansEventManager_onActivityCreate_435620a50e31e8f24e07465b7741eda7(
                safedk_NanigansEventManager_getInstance_3255226f0b9b91b7b7e9ac029b179252(),
                context, facebookAppId, appID);
    }

    //On Destroy
    public static void destroy() {
        // Fetches the manager afresh and calls its onDestroy; no reference to the manager is held
        // in this class.
        safedk_NanigansEventManager_onDestroy_9885246dbc1b6c41ec6533b0a40a6b77(
                safedk_NanigansEventManager_getInstance_3255226f0b9b91b7b7e9ac029b179252());
    }


    //Set UserID
    public static void setUserId() {
        // The user id is the public id from GarrolinCore, the same value sent with registration
        // and with the card events.
        safedk_NanigansEventManager_setUserId_018e97a6d0a1ff713e05deb5e725afda(
                safedk_NanigansEventManager_getInstance_3255226f0b9b91b7b7e9ac029b179252(),
                GarrolinCore.getInstance().getPublicId());
    }

    //Track App Launched
    public static void trackAppLaunch() {
        // App launch is sent with a zero-length parameter array rather than null.
        safedk_NanigansEventManager_trackAppLaunch_523b73fdf9745e6964ff59a26507a427(
                safedk_NanigansEventManager_getInstance_3255226f0b9b91b7b7e9ac029b179252(),
                new NanigansEventParameter[0]);
    }

    //Track Registration
    public static void trackRegistration() {
        // Registration carries the GarrolinCore public id as the user id and no extra parameters.
        safedk_NanigansEventManager_trackUserRegistration_572d821cc8762c442be131c83148165e(
                safedk_NanigansEventManager_getInstance_3255226f0b9b91b7b7e9ac029b179252(),
                GarrolinCore.getInstance().getPublicId(), new NanigansEventParameter[0]);
    }

    //Track Demo Card
    public static void trackDemoCard(){
        // Sends a USER-type custom event named demo_card with one user_id parameter holding the
        // public id. When the SDK is disabled, the parameter wrapper returns null and leaves a
        // null array element, but the tracking wrapper then returns before the array is used.
        safedk_NanigansEventManager_trackNanigansEvent_3fb87db8b777dcdd826670d143fb9830(
                safedk_NanigansEventManager_getInstance_3255226f0b9b91b7b7e9ac029b179252(),
                safedk_getSField_NanigansEventManager$TYPE_USER_3019c97a829c2eb3da992ae57d744f0f(), "demo_card",
                new NanigansEventParameter[]{safedk_NanigansEventParameter_init_3b6672be6e229273634ea46a3fa2aef6("user_id",
                        new Object[]{GarrolinCore.getInstance().getPublicId()})});
    }

    //Track Scratch Card
    public static void trackScratchCard(){
        // Differs from trackDemoCard only in the event name, scratch_card.
        safedk_NanigansEventManager_trackNanigansEvent_3fb87db8b777dcdd826670d143fb9830(
                safedk_NanigansEventManager_getInstance_3255226f0b9b91b7b7e9ac029b179252(),
                safedk_getSField_NanigansEventManager$TYPE_USER_3019c97a829c2eb3da992ae57d744f0f(), "scratch_card",
                new NanigansEventParameter[]{safedk_NanigansEventParameter_init_3b6672be6e229273634ea46a3fa2aef6("user_id",
                        new Object[]{GarrolinCore.getInstance().getPublicId()})});
    }

    // SafeDK wrappers: each call is skipped when the SDK is disabled and timed otherwise
    public static NanigansEventManager safedk_NanigansEventManager_getInstance_3255226f0b9b91b7b7e9ac029b179252() {
        // The debug log is written before the enabled check, so it appears even when the SDK is
        // off. A disabled SDK yields null, and every caller here hands that straight to another
        // wrapper that repeats the check before touching it.
        Logger.d("Nanigans|SafeDK: Call> Lcom/nanigans/android/sdk/NanigansEventManager;->getInstance()Lcom/nanigans/android/sdk/NanigansEventManager;");
        if (!DexBridge.isSDKEnabled("com.nanigans.android.sdk")) {
            return null;
        }
        // Timing covers only the getInstance call itself: startMeasure takes the package and the
        // signature, and stopMeasure is given that same signature string.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.nanigans.android.sdk",
                "Lcom/nanigans/android/sdk/NanigansEventManager;->getInstance()Lcom/nanigans/android/sdk/NanigansEventManager;");
        NanigansEventManager eventManager = NanigansEventManager.getInstance();
        instance.stopMeasure("Lcom/nanigans/android/sdk/NanigansEventManager;->getInstance()Lcom/nanigans/android/sdk/NanigansEventManager;");
        return eventManager;
    }

    /**
     * Forwards the context, the Facebook app id and the Nanigans app id to onActivityCreate;
     * eventManager is dereferenced only after the enabled check, so it may be null while the SDK
     * is off.
     */
    public static void safedk_NanigansEventManager_onActivityCreate_435620a50e31e8f24e07465b7741eda7(NanigansEventManager eventManager,
            Context context, String facebookAppId, Integer nanigansAppId) {
        Logger.d("Nanigans|SafeDK: Call> Lcom/nanigans/android/sdk/NanigansEventManager;->onActivityCreate(Landroid/content/Context;Ljava/lang/String;Ljava/lang/Integer;)V");
        if (!DexBridge.isSDKEnabled("com.nanigans.android.sdk")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.nanigans.android.sdk",
                "Lcom/nanigans/android/sdk/NanigansEventManager;->onActivityCreate(Landroid/content/Context;Ljava/lang/String;Ljava/lang/Integer;)V");
        eventManager.onActivityCreate(context, facebookAppId, nanigansAppId);
        instance.stopMeasure("Lcom/nanigans/android/sdk/NanigansEventManager;->onActivityCreate(Landroid/content/Context;Ljava/lang/String;Ljava/lang/Integer;)V");
    }

    /**
     * Same pattern for onDestroy: a null eventManager passes through only when the SDK is
     * disabled.
     */
    public static void safedk_NanigansEventManager_onDestroy_9885246dbc1b6c41ec6533b0a40a6b77(NanigansEventManager eventManager) {
        Logger.d("Nanigans|SafeDK: Call> Lcom/nanigans/android/sdk/NanigansEventManager;->onDestroy()V");
        if (!DexBridge.isSDKEnabled("com.nanigans.android.sdk")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.nanigans.android.sdk",
                "Lcom/nanigans/android/sdk/NanigansEventManager;->onDestroy()V");
        eventManager.onDestroy();
        instance.stopMeasure("Lcom/nanigans/android/sdk/NanigansEventManager;->onDestroy()V");
    }

    /**
     * Used by setUserId with the public id, which is passed to the SDK unchanged.
     */
    public static void safedk_NanigansEventManager_setUserId_018e97a6d0a1ff713e05deb5e725afda(NanigansEventManager eventManager,
            String userId) {
        Logger.d("Nanigans|SafeDK: Call> Lcom/nanigans/android/sdk/NanigansEventManager;->setUserId(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.nanigans.android.sdk")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.nanigans.android.sdk",
                "Lcom/nanigans/android/sdk/NanigansEventManager;->setUserId(Ljava/lang/String;)V");
        eventManager.setUserId(userId);
        instance.stopMeasure("Lcom/nanigans/android/sdk/NanigansEventManager;->setUserId(Ljava/lang/String;)V");
    }

    /**
     * Forwards the parameter array to trackAppLaunch; the public trackAppLaunch always supplies a
     * zero-length array.
     */
    public static void safedk_NanigansEventManager_trackAppLaunch_523b73fdf9745e6964ff59a26507a427(NanigansEventManager eventManager,
            NanigansEventParameter[] parameters) {
        Logger.d("Nanigans|SafeDK: Call> Lcom/nanigans/android/sdk/NanigansEventManager;->trackAppLaunch([Lcom/nanigans/android/sdk/NanigansEventParameter;)V");
        if (!DexBridge.isSDKEnabled("com.nanigans.android.sdk")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.nanigans.android.sdk",
                "Lcom/nanigans/android/sdk/NanigansEventManager;->trackAppLaunch([Lcom/nanigans/android/sdk/NanigansEventParameter;)V");
        eventManager.trackAppLaunch(parameters);
        instance.stopMeasure("Lcom/nanigans/android/sdk/NanigansEventManager;->trackAppLaunch([Lcom/nanigans/android/sdk/NanigansEventParameter;)V");
    }

    /**
     * Shared by trackDemoCard and trackScratchCard; the type, event name and parameter array are
     * forwarded exactly as given.
     */
    public static void safedk_NanigansEventManager_trackNanigansEvent_3fb87db8b777dcdd826670d143fb9830(NanigansEventManager eventManager,
            NanigansEventManager.TYPE type, String eventName, NanigansEventParameter[] parameters) {
        Logger.d("Nanigans|SafeDK: Call> Lcom/nanigans/android/sdk/NanigansEventManager;->trackNanigansEvent(Lcom/nanigans/android/sdk/NanigansEventManager$TYPE;Ljava/lang/String;[Lcom/nanigans/android/sdk/NanigansEventParameter;)V");
        if (!DexBridge.isSDKEnabled("com.nanigans.android.sdk")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.nanigans.android.sdk",
                "Lcom/nanigans/android/sdk/NanigansEventManager;->trackNanigansEvent(Lcom/nanigans/android/sdk/NanigansEventManager$TYPE;Ljava/lang/String;[Lcom/nanigans/android/sdk/NanigansEventParameter;)V");
        eventManager.trackNanigansEvent(type, eventName, parameters);
        instance.stopMeasure("Lcom/nanigans/android/sdk/NanigansEventManager;->trackNanigansEvent(Lcom/nanigans/android/sdk/NanigansEventManager$TYPE;Ljava/lang/String;[Lcom/nanigans/android/sdk/NanigansEventParameter;)V");
    }

    /**
     * Forwards the registration user id and parameters; trackRegistration passes the public id and
     * an empty array.
     */
    public static void safedk_NanigansEventManager_trackUserRegistration_572d821cc8762c442be131c83148165e(NanigansEventManager eventManager,
            String userId, NanigansEventParameter[] parameters) {
        Logger.d("Nanigans|SafeDK: Call> Lcom/nanigans/android/sdk/NanigansEventManager;->trackUserRegistration(Ljava/lang/String;[Lcom/nanigans/android/sdk/NanigansEventParameter;)V");
        if (!DexBridge.isSDKEnabled("com.nanigans.android.sdk")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.nanigans.android.sdk",
                "Lcom/nanigans/android/sdk/NanigansEventManager;->trackUserRegistration(Ljava/lang/String;[Lcom/nanigans/android/sdk/NanigansEventParameter;)V");
        eventManager.trackUserRegistration(userId, parameters);
        instance.stopMeasure("Lcom/nanigans/android/sdk/NanigansEventManager;->trackUserRegistration(Ljava/lang/String;[Lcom/nanigans/android/sdk/NanigansEventParameter;)V");
    }

    /**
     * Builds a NanigansEventParameter from a name and its values array, and returns null when the
     * SDK is disabled, so callers cannot count on a non-null result.
     */
    public static NanigansEventParameter safedk_NanigansEventParameter_init_3b6672be6e229273634ea46a3fa2aef6(String name,
            Object[] values) {
        Logger.d("Nanigans|SafeDK: Call> Lcom/nanigans/android/sdk/NanigansEventParameter;-><init>(Ljava/lang/String;[Ljava/lang/Object;)V");
        if (!DexBridge.isSDKEnabled("com.nanigans.android.sdk")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.nanigans.android.sdk",
                "Lcom/nanigans/android/sdk/NanigansEventParameter;-><init>(Ljava/lang/String;[Ljava/lang/Object;)V");
        NanigansEventParameter parameter = new NanigansEventParameter(name, values);
        instance.stopMeasure("Lcom/nanigans/android/sdk/NanigansEventParameter;-><init>(Ljava/lang/String;[Ljava/lang/Object;)V");
        return parameter;
    }

    /**
     * Reads the USER constant of NanigansEventManager.TYPE. When the SDK is disabled it returns a
     * DexBridge-generated empty TYPE object instead of null, unlike the other value-returning
     * wrappers.
     */
    public static NanigansEventManager.TYPE safedk_getSField_NanigansEventManager$TYPE_USER_3019c97a829c2eb3da992ae57d744f0f() {
        Logger.d("Nanigans|SafeDK: SField> Lcom/nanigans/android/sdk/NanigansEventManager$TYPE;->USER:Lcom/nanigans/android/sdk/NanigansEventManager$TYPE;");
        if (!DexBridge.isSDKEnabled("com.nanigans.android.sdk")) {
            return (NanigansEventManager.TYPE) DexBridge.generateEmptyObject("Lcom/nanigans/android/sdk/NanigansEventManager$TYPE;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.nanigans.android.sdk",
                "Lcom/nanigans/android/sdk/NanigansEventManager$TYPE;->USER:Lcom/nanigans/android/sdk/NanigansEventManager$TYPE;");
        // The enum field read is timed like a method call, with the field's signature as the
        // measure key.
        NanigansEventManager.TYPE type = NanigansEventManager.TYPE.USER;
        instance.stopMeasure("Lcom/nanigans/android/sdk/NanigansEventManager$TYPE;->USER:Lcom/nanigans/android/sdk/NanigansEventManager$TYPE;");
        return type;
    }



}

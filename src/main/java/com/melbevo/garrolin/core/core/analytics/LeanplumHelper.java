/*
 * Wraps the Leanplum SDK as a process-wide singleton that configures it, customizes push and
 * in-app messages, keeps Leanplum user attributes in step with the app's user, and hands fetched
 * variables to the rest of the app. initialize sets up the SDK and starts an anonymous session
 * when there is no app user id; otherwise the first setUserProfile, setUserBank or
 * setUserAttributes call starts an identified session through GetLeanplumStarted. Attributes that
 * arrive before any session exists are queued in userAttributesBeforeStart and merged into that
 * start call. Each variables-changed callback completes two futures, one with the JSON of
 * flattened variables whose keys start with BE and one with the full variable map, and notifies
 * registered listeners. A main-thread CountDownTimer ends the wait, and resetFutures must run
 * (initialize does it) before the futures are read or completed.
 */
package com.melbevo.garrolin.core.core.analytics;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.core.api.LabelsAPI;
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.HashMapUtils;
import com.melbevo.garrolin.core.core.utils.ThrowableUtils;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.sdk.appsflyer.AppsFlyerUtils;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.DialogCustomizer;
import com.leanplum.ActionContext;
import com.leanplum.Leanplum;
import com.leanplum.LeanplumActivityHelper;
import com.leanplum.LeanplumDeviceIdMode;
import com.leanplum.LeanplumPushNotificationCustomizer;
import com.leanplum.LeanplumPushService;
import com.leanplum.annotations.Parser;
import com.leanplum.callbacks.MessageDisplayedCallback;
import com.leanplum.callbacks.StartCallback;
import com.leanplum.callbacks.VariablesChangedCallback;
import com.leanplum.internal.FileManager;
import com.leanplum.internal.JsonConverter;
import com.leanplum.internal.LeanplumManifestHelper;
import com.leanplum.internal.VarCache;
import com.leanplum.messagetemplates.MessageTemplates;
import com.leanplum.models.MessageArchiveData;
import com.garrolin.scratch.lib.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import java8.util.concurrent.CompletableFuture;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared state here (futures, cached attributes, the starting flag) is plain fields read and
 * written without locks by the app's calls and by SDK callbacks.
 */
public class LeanplumHelper {

  public static final int FUTURE_TIMEOUT_MILLIS = 10000;
  /**
   * Default countdown length; startTimeout also uses it when it is given a timeout of zero or
   * less.
   */
  private static final int STARTUP_TIMEOUT_MILLIS = 10000;

  private static final String developmentAppId =
      "YOUR_LEANPLUM_DEVELOPMENT_APP_ID";

  private static final String developmentKey = "YOUR_LEANPLUM_DEVELOPMENT_KEY";

  private static final String prodDevKey = "YOUR_LEANPLUM_PRODUCTION_DEVELOPMENT_KEY";

  private static final String productionAppId =
      "YOUR_LEANPLUM_PRODUCTION_APP_ID";

  private static final String productionKey = "YOUR_LEANPLUM_PRODUCTION_KEY";

  public static final String TAG = "LeanplumHelper";

  /**
   * Guards initialize so the SDK is configured once; nothing resets it, so logout does not allow
   * re-initialization.
   */
  private boolean mInit;
  /**
   * Static, so only one countdown is live at a time; startTimeout cancels the previous one and the
   * variables callback cancels it once variables arrive.
   */
  private static CountDownTimer countDownTimer;
  /**
   * volatile so the double-checked locking in getInstance never publishes a partly built instance.
   */
  private static volatile LeanplumHelper instance;
  /**
   * Null until initialize runs; while null, GetLeanplumStarted never starts a session.
   */
  private Context mContext;
  /**
   * Completed with the BE-variables JSON when variables arrive for a user with a profile, or by
   * the countdown fallback; resetFutures replaces it, so a reference taken earlier sees
   * cancellation instead.
   */
  private CompletableFuture<String> backendVariablesJsonFuture;
  /**
   * Completed with the full variable map on the first variables callback after a reset; later
   * complete calls on an already completed future have no effect until resetFutures swaps it.
   */
  private CompletableFuture<Map<String, Object>> leanplumVariablesMapFuture;
  /**
   * Set only when the countdown ends with neither future done; cleared when a new countdown
   * replaces an existing timer.
   */
  private String timeoutMessage;
  public String getTimeoutMessage() {return timeoutMessage;}
  public boolean hasTimedOut() {return !TextUtils.isEmpty(timeoutMessage);}
  /**
   * Last full variable tree, kept as the baseline for computing which variables changed on the
   * next callback.
   */
  private HashMap<String, Object> leanplumVariablesMap = new HashMap<>();
  /**
   * Last BE-only map (keys filtered case-insensitively), the source for the flattened JSON and
   * flat map.
   */
  private HashMap<String, Object> leanplumBeVariablesMap = new HashMap<>();
  /**
   * True from a Leanplum.start call until the start response arrives; while true, attributes are
   * sent straight to the SDK instead of queued.
   */
  private boolean mIsStarting = false;
  /**
   * Last attributes built by setUserProfile, compared on the next call to detect changes; its DX,
   * DCX and DPX values are copied into every tracked event.
   */
  private Map<String, Object> mUserAttributes = new HashMap<>();
  /**
   * Last bank attributes actually sent, used to skip resending identical balances.
   */
  private Map<String, Object> mUserBankAttributes = new HashMap<>();
  /**
   * Attributes received before any session exists; merged into the identified start call and then
   * cleared.
   */
  private Map<String, Object> userAttributesBeforeStart = new HashMap<>();
  private String mUserId = null;
  /**
   * Set from outside and cleared only by resetUser; it decides whether forced content updates
   * happen and whether setUserProfile resets the futures.
   */
  private boolean mHasProfileOpportunities = false;

  /**
   * Notified in registration order by the fire methods; adding the same listener twice gives it
   * two notifications.
   */
  private List<LeanplumEventListener> listeners = new ArrayList<>();

  /**
   * Attribute keys sent to Leanplum; toString returns the wire key (for example "zip_code"), so
   * the code uses toString rather than name().
   */
  public enum UserProperty {
    AF_CAMPAIGN("af_campaign"),
    AF_SOURCE("af_source"),
    AF_STATUS("af_status"),
    AF_SUB1("af_sub1"),
    AF_SUB2("af_sub2"),
    BIRTHDAY("birthday"),
    BIRTHDAY_MONTH("birthday_month"),
    CASH_BALANCE("cash_balance"),
    CROWN_BALANCE("crown_balance"),
    DCX("dcx"),
    DPX("dpx"),
    DX("dx"),
    EMAIL("email"),
    FIRST_NAME("first_name"),
    GENDER("gender"),
    HAS_VALIDATED_EMAIL("has_validated_email"),
    JRG_UA("jrg_ua"),
    LAST_NAME("last_name"),
    PUBLIC_ID("public_id"),
    REGISTRATION_STATUS("registration_status"),
    SERVER_CODE("server_code"),
    STATE("state"),
    TOKEN_BALANCE("token_balance"),
    VERSION_CODE("version_code"),
    VIP_MAINTENANCE("vip_maintenance"),
    VIP_STATUS("vip_status"),
    ZIP_CODE("zip_code");

    private String userProperty;

    UserProperty(String value) {
      userProperty = value;
    }

    @Override
    public String toString() {
      return userProperty;
    }
  }

  /**
   * Serializes the flattened BE map into the JSON handed to futures and listeners.
   */
  private Gson gson = new Gson();

  /**
   * Returns at once on a second call. The futures are replaced first so that start and variable
   * callbacks complete fresh ones, and the SDK is fully configured before any start call. Only
   * users without an app user id are started here; for a known user the start waits for the first
   * attribute call. Errors during start are logged, not thrown.
   */
  public void initialize(Application context) {
    if (mInit) {
      return;
    }
    mInit = true;
    mContext = context;
    // Besides replacing the futures, this expires experiment labels through LabelsAPI.
    resetFutures();
    resetUser();

    Leanplum.setApplicationContext(context);
    // Leanplum identifies the device by its advertising id.
    Leanplum.setDeviceIdMode(LeanplumDeviceIdMode.ADVERTISING_ID);
    LeanplumActivityHelper.enableLifecycleCallbacks(context);
    // Production and development builds use different app id and key pairs and different SDK log
    // levels.
    if (GarrolinCore.getInstance().isProd()) {
      JRGLog.d(TAG, "set production mode");
      Leanplum.setAppIdForProductionMode(productionAppId, productionKey);
      Leanplum.setLogLevel(4);
    } else {
      Leanplum.setAppIdForDevelopmentMode(developmentAppId, developmentKey);
      Leanplum.setLogLevel(3);
    }
    // Variables declared in LeanplumVariables are registered before start, as the SDK expects
    // variables to be defined before the session begins.
    SetVariables();
    // Registered once; it runs on every start response, including later identified starts, and
    // clears mIsStarting.
    Leanplum.addStartResponseHandler(startCallback);

    initializePush(context);
    initializeInApp(context);

    try {
      // addIfNotNull leaves out a missing version or server code instead of sending a null.
      Map<String, Object> userAttributes = new HashMapUtils()
          .addIfNotNull(UserProperty.VERSION_CODE.toString(), GarrolinCore.getInstance().getVersionCode())
          .addIfNotNull(UserProperty.SERVER_CODE.toString(), GarrolinCore.getInstance().getServerCode());

      String userId = GarrolinCore.getInstance().getAppUserId();
      // With a user id present, no session starts here; GetLeanplumStarted starts it later with
      // that id.
      if (TextUtils.isEmpty(userId)) {
        mIsStarting = true;
        // One-shot handler: the callback removes itself on its first run, so each start or forced
        // update has to register it again.
        Leanplum.addVariablesChangedHandler(variablesChangedCallback);
        JRGLog.log("addVariablesChangedHandler");
        setVariablesChangedAndNoDownloadsPendingHandler();
        // default user props for users without a user id
        userAttributes.put(UserProperty.DCX.toString(), "1");
        userAttributes.put(UserProperty.DPX.toString(), "1");
        userAttributes.put(UserProperty.DX.toString(), "0");
        Leanplum.start(context, userAttributes);
      }
    } catch (Exception e) {
      JRGLog.e(TAG, "Leanplum error starting: " + e);
    }
  }

  /**
   * Logs the notification metadata parsed from the manifest, then installs one customizer with
   * overloads for the compat builder and for the platform builder with its style.
   */
  private void initializePush(Application context) {
    JRGLog.d("LeanplumPushService", String.valueOf(
        LeanplumManifestHelper.parseNotificationMetadata()));

    LeanplumPushService.setCustomizer(
        new LeanplumPushNotificationCustomizer() {
          /**
           * Customizes the notification built for a received push.
           * @param mBuilder notification
           * @param bundle data with the notification
           */
          @Override
          public void customize(NotificationCompat.Builder mBuilder, Bundle bundle) {
            // Either value is null when its key is missing or parsing fails; then the builder
            // keeps whatever text Leanplum already set.
            Spanned message = getContentText(bundle);
            Spanned title = getContentTitle(bundle);
            if (message != null)
              mBuilder.setContentText(message);
            if (title != null)
              mBuilder.setContentTitle(title);

            // Set the large app icon to display in the drawer.
            Bitmap bm = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.icon_garrolin);

            // The bitmap is decoded from resources again for every notification.
            mBuilder.setLargeIcon(bm);
            mBuilder.setShowWhen(true);
            mBuilder.setSmallIcon(R.drawable.icon_garrolin_white);

            // Make message shrink when drawer is not full pulled.
            if (message != null) {
              // Expanded style is added only when there is a body, so the full text shows when the
              // notification is expanded.
              NotificationCompat.BigTextStyle bs =
                      new NotificationCompat.BigTextStyle();
              bs.bigText(message);
              mBuilder.setStyle(bs);
            }
          }

          @Override
          public void customize(Notification.Builder mBuilder, Bundle bundle,
                                Notification.Style notificationStyle) {
            Spanned message = getContentText(bundle);
            Spanned title = getContentTitle(bundle);

            // The style object Leanplum passes in is updated in place with the title and the body
            // as summary, matched by its concrete class.
            if (notificationStyle instanceof Notification.BigPictureStyle) {
              if (title != null)
                ((Notification.BigPictureStyle) notificationStyle).setBigContentTitle(title);
              if (message != null)
                ((Notification.BigPictureStyle) notificationStyle).setSummaryText(message);
            }

            if (notificationStyle instanceof Notification.BigTextStyle) {
              if (title != null)
                ((Notification.BigTextStyle) notificationStyle).setBigContentTitle(title);
              if (message != null)
                ((Notification.BigTextStyle) notificationStyle).bigText(message);
              if (message != null)
                ((Notification.BigTextStyle) notificationStyle).setSummaryText(message);
            }

            // The collapsed title and text are set on the builder whatever the style was.
            if (message != null)
              mBuilder.setContentText(message);
            if (title != null)
              mBuilder.setContentTitle(title);
            // Set the large app icon to display in the drawer.

            Bitmap bm = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.icon_garrolin);

            mBuilder.setLargeIcon(bm);
            mBuilder.setShowWhen(true);
            mBuilder.setSmallIcon(R.drawable.icon_garrolin_white);

            // Make message shrink when drawer is not full pulled.
            if (message != null) {
              Notification.BigTextStyle bs =
                      new Notification.BigTextStyle();
              bs.bigText(message);
              mBuilder.setStyle(bs);
            }
          }
        },
        true
    );
  }

  /**
   * Reads the "lp_message" extra and parses it as HTML, so for example "<b>Win</b> now" becomes a
   * span with bold "Win". Any exception during parsing is printed and null is returned.
   */
  private Spanned getContentText(Bundle bundle) {
    Spanned message = null;
    try {
      if (bundle.containsKey("lp_message")) {
        message = Html.fromHtml(bundle.getString("lp_message"));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return message;
  }

  /**
   * Same as getContentText but for the "title" extra.
   */
  private Spanned getContentTitle(Bundle bundle) {
    Spanned title = null;
    try {
      if (bundle.containsKey("title")) {
        title = Html.fromHtml(bundle.getString("title"));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return title;
  }

  /**
   * Default templates are registered before the app's own ones. The customizer is an empty
   * anonymous DialogCustomizer, so its own default behavior applies.
   */
  private void initializeInApp(Application context) {
    // Register the default Leanplum message templates.
    MessageTemplates.register(context);

    // Register the app's custom message templates.
    com.melbevo.garrolin.sdk.leanplum.customtemplates.MessageTemplates.register(context);

    com.melbevo.garrolin.sdk.leanplum.customtemplates.MessageTemplates.setCustomizer
        (new DialogCustomizer() {

        });

    // Each displayed message is passed to listeners with its id and its message body, which
    // arrives in the listener's title parameter.
    Leanplum.addMessageDisplayedHandler(new MessageDisplayedCallback() {
      @Override
      public void messageDisplayed(MessageArchiveData messageArchiveData) {
        fireLeanplumMessageDisplayed(messageArchiveData.messageID, messageArchiveData.messageBody);
      }
    });
  }

  /**
   * Lazily creates the single instance; the second null check inside the lock stops two threads
   * that both saw null from creating two.
   */
  public static LeanplumHelper getInstance() {
    if (instance == null) {
      synchronized (LeanplumHelper.class) {
        if (instance == null) {
          instance = new LeanplumHelper();
        }
      }
    }
    return instance;
  }

  /**
   * Uses the 10000 ms startup length; text names the step that timed out.
   */
  public void startTimeout(String text) {
    startTimeout(STARTUP_TIMEOUT_MILLIS, text);
  }

  /**
   * Cancels any running countdown before scheduling a new one. The timer is built on the main
   * looper because CountDownTimer needs a Looper thread; the field is only assigned once the main
   * thread runs the posted task.
   */
  private void startTimeout(int timeout, final String text) {
    long timeoutMillis = timeout > 0 ? timeout : STARTUP_TIMEOUT_MILLIS;
    JRGLog.d(TAG, "startTimeout: " + text);
    if (countDownTimer != null) {
      countDownTimer.cancel();
      timeoutMessage = null;
    }
    // Ticks every 1000 ms only for logging; a 10000 ms countdown logs about ten ticks before
    // onFinish.
    new Handler(Looper.getMainLooper()).post(() -> countDownTimer = new CountDownTimer(timeoutMillis, 1000) {
      public void onTick(long millisUntilFinished) {
        JRGLog.d(TAG, "CountDownTimer: " + millisUntilFinished);
      }

      // Three outcomes when the countdown runs out. If the backend future is already done, nothing
      // happens. If only the map future is done (variables arrived while hasProfile was false),
      // the backend future is completed with the current BE JSON, which is null when there are no
      // BE variables. Otherwise both futures are cancelled, the text is kept as the timeout
      // message and listeners get "LeanplumHelper: " followed by the text.
      public void onFinish() {
        JRGLog.d(TAG, "CountDownTimer.onFinish: " + text);
        if (!backendVariablesJsonFuture.isDone()) {
          if (leanplumVariablesMapFuture.isDone()) {
            JRGLog.d(TAG, "CountDownTimer.timeout use variables from start");
            backendVariablesJsonFuture.complete(getFlattenedBeVariablesJson(new HashMap<>()));
          } else {
            JRGLog.d(TAG, "CountDownTimer.timeout");
            cancelFutures();
            timeoutMessage = text;
            fireLeanplumTimeout(TAG + ": " + text);
          }
        }
      }
    }.start());
  }

  /**
   * Tracks the event with an empty parameter object, so only the DX, DCX and DPX values are added.
   */
  public void track(String eventName) {
    final JSONObject params = new JSONObject();
    this.track(eventName, params);
  }

  /**
   * Leanplum parameters accept only numbers, strings and booleans, so any other value is replaced
   * by its toString; for example a JSONArray [1,2] becomes "[1,2]". A key whose value cannot be
   * read is dropped. Once a profile has been cached, DX, DCX and DPX are copied from it, as null
   * when the profile lacked them.
   */
  public void track(String eventName, final JSONObject eventParams) {
    // Loop through params and turn any unsupported objects from Objects type to String type
    Iterator<String> keys = eventParams.keys();
    while (keys.hasNext()) {
      String key = keys.next();
      try {
        Object value = eventParams.get(key);
        if (!(value instanceof Number || value instanceof String || value instanceof Boolean)) {
          eventParams.put(key, value.toString());
        }
      } catch (JSONException e) {
        JRGLog.w(TAG, "Removing key from tracking: " + key);
        eventParams.remove(key);
      }
    }

    Map<String, Object> leanplumParams = JsonConverter.mapFromJson(eventParams);
    if (!EmptyUtils.isMapEmpty(mUserAttributes)) {
      leanplumParams.put(UserProperty.DX.toString(), mUserAttributes.get(UserProperty.DX.toString()));
      leanplumParams.put(UserProperty.DCX.toString(), mUserAttributes.get(UserProperty.DCX.toString()));
      leanplumParams.put(UserProperty.DPX.toString(), mUserAttributes.get(UserProperty.DPX.toString()));
    }
    Leanplum.track(eventName, leanplumParams);
  }

  /**
   * Marks the current Leanplum user with logged_out=true before the local cache is cleared, then
   * replaces the futures. The cleared user id means the next setUserProfile counts as a changed
   * user. mIsStarting and the queued pre-start attributes are left alone.
   */
  public void logout() {
    Map<String, Object> userAttributes = new HashMapUtils().add("logged_out", true);
    Leanplum.setUserAttributes(userAttributes);
    resetUser();
    resetFutures();
  }

  /**
   * Builds the full attribute map from the profile and the AppsFlyer conversion data.
   * GetLeanplumStarted is evaluated first and has side effects: for a known user with no session
   * it starts one with these attributes and returns false. The map and id are cached even then, so
   * an identical follow-up call sends nothing. For example, the first call for "u1" starts the
   * session, a repeat call is skipped, and a call with a changed email goes through
   * setUserAttributes.
   */
  public void setUserProfile(final UserProfileEntity profile) {
    String userId = GarrolinCore.getInstance().getAppUserId();

    String afCampaign = null;
    String afSource = null;
    String afStatus = null;
    String afSub1 = null;
    String afSub2 = null;
    String jrgUa = null;

    // Conversion keys are renamed on the way: media_source becomes af_source and campaign becomes
    // af_campaign; the others keep their names.
    Map<String, String> conversionDataMap = AppsFlyerUtils.getInstance().getConversionDataMap();
    if (!EmptyUtils.isMapEmpty(conversionDataMap)) {
      afSource = conversionDataMap.get("media_source");
      afCampaign = conversionDataMap.get("campaign");
      afStatus = conversionDataMap.get("af_status");
      afSub1 = conversionDataMap.get("af_sub1");
      afSub2 = conversionDataMap.get("af_sub2");
      jrgUa = conversionDataMap.get("jrg_ua");
    }

    JrgTrackerHelper.RegistrationStatus registrationStatus = profile.isRegistered() ?
        JrgTrackerHelper.RegistrationStatus.REGISTERED : JrgTrackerHelper.RegistrationStatus.UNREGISTERED;

    // The first seven keys go through add; the rest go through addIfNotNull, which leaves out null
    // values.
    Map<String, Object> userAttributes = new HashMapUtils()
        .add(UserProperty.EMAIL.toString(), profile.getUserEmail())
        .add(UserProperty.FIRST_NAME.toString(), profile.getFirstName())
        .add(UserProperty.HAS_VALIDATED_EMAIL.toString(), profile.getHasValidatedEmail())
        .add(UserProperty.LAST_NAME.toString(), profile.getLastName())
        .add(UserProperty.PUBLIC_ID.toString(), profile.getPublicID())
        .add(UserProperty.STATE.toString(), profile.getState())
        .add(UserProperty.ZIP_CODE.toString(), profile.getZip())
        .addIfNotNull(UserProperty.AF_CAMPAIGN.toString(), afCampaign)
        .addIfNotNull(UserProperty.AF_SOURCE.toString(), afSource)
        .addIfNotNull(UserProperty.AF_STATUS.toString(), afStatus)
        .addIfNotNull(UserProperty.AF_SUB1.toString(), afSub1)
        .addIfNotNull(UserProperty.AF_SUB2.toString(), afSub2)
        .addIfNotNull(UserProperty.BIRTHDAY.toString(), profile.getDOB())
        .addIfNotNull(UserProperty.BIRTHDAY_MONTH.toString(), Utils.getMonthFromDate(profile.getDOB()))
        .addIfNotNull(UserProperty.DCX.toString(), profile.getDCx())
        .addIfNotNull(UserProperty.DPX.toString(), profile.getDPx())
        .addIfNotNull(UserProperty.DX.toString(), profile.getDx())
        .addIfNotNull(UserProperty.GENDER.toString(), profile.getGender())
        .addIfNotNull(UserProperty.JRG_UA.toString(), jrgUa)
        .addIfNotNull(UserProperty.REGISTRATION_STATUS.toString(), registrationStatus.toString())
        .addIfNotNull(UserProperty.SERVER_CODE.toString(), GarrolinCore.getInstance().getServerCode())
        .addIfNotNull(UserProperty.VERSION_CODE.toString(), GarrolinCore.getInstance().getVersionCode())
        .addIfNotNull(UserProperty.VIP_MAINTENANCE.toString(), profile.getVIPMaintenance())
        .addIfNotNull(UserProperty.VIP_STATUS.toString(), profile.getVIPStatus())
        .addIfNotNull(UserProperty.ZIP_CODE.toString(), profile.getZip());

    // only setUserAttributes if userId is not blank and if userAttributes or userId have changed
    if (GetLeanplumStarted(userId, userAttributes) && !TextUtils.isEmpty(userId)
        && (!mUserAttributes.equals(userAttributes) || !userId.equals(mUserId))) {
      // Reached only when the session has started, the id is non-empty and the id or attributes
      // differ from the cached ones.
      JRGLog.d(TAG, "userAttributes or userId has changed");
      Leanplum.setUserAttributes(userId, userAttributes);
      // Futures are replaced only for users with profile opportunities or a new user id, so
      // waiters get that user's variables; otherwise existing, possibly completed, futures stay.
      if (getHasProfileOpportunities() || (!TextUtils.isEmpty(userId) && !userId.equals(mUserId))) {
        resetFutures();
      }
      // A fresh countdown covers the forced update. The one-shot variables callback is registered
      // again through forceContentUpdate, because it removed itself last time.
      startTimeout("onAttributesChanged");
      Leanplum.forceContentUpdate(variablesChangedCallback);
      JRGLog.log("addVariablesChangedHandler");
      setVariablesChangedAndNoDownloadsPendingHandler();
    }
    mUserAttributes = userAttributes;
    mUserId = userId;
  }

  /**
   * Returns true only once the SDK reports it has started. While a start is in progress, the given
   * attributes are sent directly and false is returned. Without a user id or context, nothing
   * happens. Otherwise it starts an identified session and returns false, with a
   * "returningUserStart" countdown. The caller's attributes are not queued on any of these false
   * paths; callers do that themselves when mIsStarting is false.
   */
  private boolean GetLeanplumStarted(String userId, Map<String, Object> userAttributes) {
    if (Leanplum.hasStarted()) {
      return true;
    }
    if (mIsStarting) {
      Leanplum.setUserAttributes(userAttributes);
      return false;
    }

    if (TextUtils.isEmpty(userId) || mContext == null) {
      return false;
    }
    mIsStarting = true;
    if (userAttributesBeforeStart != null && userAttributesBeforeStart.size() > 0) {
      // Current attributes overwrite queued ones with the same key; for example, queued {crowns:
      // 5} plus a current {crowns: 7, email} start the session with crowns 7 and the email.
      userAttributesBeforeStart.putAll(userAttributes);
      Leanplum.addVariablesChangedHandler(variablesChangedCallback);
      Leanplum.start(mContext, userId, userAttributesBeforeStart);
      JRGLog.log("addVariablesChangedHandler");
      setVariablesChangedAndNoDownloadsPendingHandler();
      userAttributesBeforeStart.clear();
    } else {
      Leanplum.addVariablesChangedHandler(variablesChangedCallback);
      Leanplum.start(mContext, userId, userAttributes);
      JRGLog.log("addVariablesChangedHandler");
      setVariablesChangedAndNoDownloadsPendingHandler();
    }
    startTimeout("returningUserStart");
    return false;
  }

  /**
   * Sends balances only when a session exists and they differ from the last ones sent. Before any
   * start they are queued, and during a start GetLeanplumStarted has already sent them. Because
   * mUserId is null until setUserProfile runs, balances set before the profile are queued unless a
   * session already exists.
   */
  public void setUserBank(final long crownBalance, final float cashBalance, final long tokenBalance) {
    Map<String, Object> bankAttributes = new HashMapUtils().add(JrgTrackerHelper.EventProperty.BANK_CROWNS.toString(), crownBalance)
        .add(JrgTrackerHelper.EventProperty.BANK_MONEY.toString(), cashBalance)
        .add(JrgTrackerHelper.EventProperty.BANK_TOKENS.toString(), tokenBalance);

    if (GetLeanplumStarted(mUserId, bankAttributes) && !mUserBankAttributes.equals(bankAttributes)) {
      Leanplum.setUserAttributes(bankAttributes);
      mUserBankAttributes = bankAttributes;
    } else if (!mIsStarting) {
      userAttributesBeforeStart.putAll(bankAttributes);
    }
  }

  /**
   * Same queue-or-send rule as setUserBank, without change detection. The refresh is forced only
   * for users with profile opportunities, and it registers the one-shot callback so futures and
   * listeners see the result.
   */
  public void setUserAttributes(Map<String, Object> userAttributes, boolean forceContentUpdate) {
    if (!GetLeanplumStarted(mUserId,userAttributes)) {
      if (!mIsStarting) {
        userAttributesBeforeStart.putAll(userAttributes);
      }
      return;
    }
    Leanplum.setUserAttributes(userAttributes);
    // only force a content update if the user has profile opportunities
    if (forceContentUpdate && getHasProfileOpportunities()) {
      Leanplum.forceContentUpdate(variablesChangedCallback);
      JRGLog.log("addVariablesChangedHandler");
      setVariablesChangedAndNoDownloadsPendingHandler();
    }
  }

  /**
   * As the two-argument form, but with useCallback false the refresh runs without the variables
   * callback, so neither futures nor listeners are updated by it.
   */
  public void setUserAttributes(Map<String, Object> userAttributes, boolean forceContentUpdate, boolean useCallback) {
    if (!GetLeanplumStarted(mUserId, userAttributes)) {
      if (!mIsStarting) {
        userAttributesBeforeStart.putAll(userAttributes);
      }
      return;
    }
    Leanplum.setUserAttributes(userAttributes);
    // only force a content update if the user has profile opportunities
    if (forceContentUpdate && getHasProfileOpportunities()) {
      if (useCallback) {
        Leanplum.forceContentUpdate(variablesChangedCallback);
        JRGLog.log("addVariablesChangedHandler");
        setVariablesChangedAndNoDownloadsPendingHandler();
      } else {
        Leanplum.forceContentUpdate();
      }
    }
  }

  /**
   * One-way flag; only resetUser, through initialize or logout, clears it.
   */
  public void setHasProfileOpportunities() {
    mHasProfileOpportunities = true;
  }

  public boolean getHasProfileOpportunities() {
    return mHasProfileOpportunities;
  }

  /**
   * True once setUserProfile has cached a non-empty id. The variables callback completes the
   * backend future only when this holds.
   */
  public boolean hasProfile() {
    return !TextUtils.isEmpty(mUserId);
  }

  /**
   * Null before initialize. resetFutures swaps in a new instance, so callers should fetch it again
   * after a reset or logout rather than keep the old one.
   */
  public CompletableFuture<String> getBackendVariablesJson() {
    return backendVariablesJsonFuture;
  }

  public CompletableFuture<Map<String, Object>> getLeanplumVariablesMapFuture() {
    return leanplumVariablesMapFuture;
  }

  /**
   * Returns the live field, which each variables callback replaces with a new map.
   */
  public Map<String, Object> getLeanplumVariablesMap() {
    return leanplumVariablesMap;
  }

  public Map<String, Object> getLeanplumBeVariablesMap() {
    return leanplumBeVariablesMap;
  }

  /**
   * Builds a new dotted-key map on each call; for example {"beConfig": {"max": 3}} becomes
   * {"beConfig.max": 3}. Returns an empty map when there are no BE variables.
   */
  public Map<String, Object> getLeanplumBeVariablesFlatMap() {
    Map<String, Object> rv = new HashMap<>();
    if (leanplumBeVariablesMap.size() > 0) {
      flattenMap(leanplumBeVariablesMap, rv, null);
    }
    return rv;
  }

  /**
   * cancel(false) completes each pending future exceptionally with a CancellationException. The
   * futures are not replaced, so later complete calls do nothing until resetFutures runs.
   */
  public void cancelFutures() {
    JRGLog.d(TAG, "Canceling Leanplum Futures");
    if (backendVariablesJsonFuture != null) {
      backendVariablesJsonFuture.cancel(false);
    }
    if(leanplumVariablesMapFuture != null) {
      leanplumVariablesMapFuture.cancel(false);
    }
  }

  /**
   * Pending futures are cancelled before being replaced, so anyone still waiting on the old ones
   * is released.
   */
  public void resetFutures() {
    JRGLog.d(TAG, "Reseting Leanplum Futures");
    if (backendVariablesJsonFuture != null) {
      backendVariablesJsonFuture.cancel(false);
    }
    backendVariablesJsonFuture = new CompletableFuture<>();

    if(leanplumVariablesMapFuture != null) {
      leanplumVariablesMapFuture.cancel(false);
    }
    leanplumVariablesMapFuture = new CompletableFuture<>();

    LabelsAPI.expireExperimentLabels();
  }

  /**
   * Clears only the cached profile state; queued pre-start attributes and mIsStarting are kept.
   */
  private void resetUser() {
    mUserId = null;
    mHasProfileOpportunities = false;
    mUserAttributes.clear();
    mUserBankAttributes.clear();
  }

  /**
   * Declares the annotated variables found in LeanplumVariables with the SDK.
   */
  private void SetVariables() {
    Parser.parseVariablesForClasses(LeanplumVariables.class);
  }

  /**
   * Stores the map first and then filters it in place, so the stored BE map holds only BE keys.
   * Callers pass a clone so their own map is not pruned.
   */
  private String getBeVariablesMap(HashMap<String, Object> flatMap) {
    leanplumBeVariablesMap = flatMap;
    filterBackendVariables(flatMap);
    return getFlattenedBeVariablesJson(new HashMap<>());
  }

  /**
   * The cached diffs are cloned (a shallow copy) before filtering, so removing top-level keys does
   * not alter the SDK's cache.
   */
  public String getCachedBeVariablesJson() {
    HashMap<String, Object> flatMap = (HashMap<String, Object>) VarCache.getDiffs();
    return getBeVariablesMap((HashMap<String, Object>) flatMap.clone());
  }

  /**
   * Returns null when there are no BE variables; otherwise it fills the given map and serializes
   * it, for example {"beLimit": 5} to {"beLimit":5}.
   */
  private String getFlattenedBeVariablesJson(Map<String, Object> flattenedMap) {
    String rv = null;
    if (leanplumBeVariablesMap.size() > 0) {
      flattenMap(leanplumBeVariablesMap, flattenedMap, null);
      rv = gson.toJson(flattenedMap);
    }
    return rv;
  }

  /**
   * Matching is on the upper-cased key, so "beFoo", "BE_X" and also "Beta" are kept while "limit"
   * is removed.
   */
  private void filterBackendVariables(Map<String, Object> map) {
    Iterator<Map.Entry<String, Object>> it = map.entrySet().iterator();
    while (it.hasNext()) {
      Map.Entry<String, Object> entry = it.next();
      String key = entry.getKey().toUpperCase();
      if (!key.startsWith("BE")) {
        it.remove();
      }
    }
  }

  /**
   * Nested maps are walked recursively and their keys joined with dots; a null or empty prefix
   * means top level. Null leaves are dropped, lists stay as single values, and an empty nested map
   * contributes nothing.
   */
  private static void flattenMap(Map<String, Object> map, Map<String, Object> rv, String prefix) {
    for (Map.Entry<String, Object> entry : map.entrySet()) {
      String key = entry.getKey();
      Object value = entry.getValue();
      if (prefix != null && ! prefix.isEmpty()) {
        key= prefix + "." + entry.getKey();
      }
      if (value instanceof Map) {
        flattenMap((Map<String, Object>)value, rv, key);
      } else {
        if ((value != null)) {
          rv.put(key, value);
        }
      }
    }
  }

  /**
   * Builds "kind:messageId:title", preferring the in-app title over a stored push title; for
   * example message "42" with in-app title "Sale" gives "iam:42:Sale". Any exception is logged and
   * null is returned.
   */
  public static String getReferrerFromActionContext(ActionContext actionContext) {
    String rv = null;
    try {
      String iamTitle = LeanplumHelper.getTitleForMessageId(actionContext.getMessageId());
      String pushTitle = LeanplumHelper.PushNotifications.getTitleForMessageId(actionContext.getMessageId());

      if (!TextUtils.isEmpty(iamTitle))
        rv = "iam" + ":" + actionContext.getMessageId() + ":" + iamTitle;
      else if (!TextUtils.isEmpty(pushTitle))
        rv = "push" + ":" + actionContext.getMessageId() + ":" + pushTitle;
      else
        rv = "iam" + ":" + actionContext.getMessageId() + ":" + null;
    } catch (Exception e) {
      JRGLog.e(TAG, "getReferrerFromActionContext error getting parentContext: " + e.getMessage());
    }
    return rv;
  }

  /**
   * Walks the message metadata from vars to Title to Text, falling back to the "Text value" key.
   * An unknown id gives null metadata, which ends in the catch, so the result is null.
   */
  public static String getTitleForMessageId(String messageId) {
    String rv = null;
    try {
      if (!Leanplum.messageMetadata().isEmpty()) {
        Map<String, Object> messageData =
            (Map<String, Object>) Leanplum.messageMetadata().get(messageId);
        if (messageData.containsKey("vars")) {
          Map<String, Object> varsData =
              (Map<String, Object>) messageData.get("vars");
          if (varsData.containsKey("Title")) {
            Map<String, Object> titleData =
                (Map<String, Object>) varsData.get("Title");
            if (titleData.containsKey("Text")) {
              rv = titleData.get("Text").toString();
            } else {
              if (titleData.containsKey("Text value")) {
                rv = titleData.get("Text value").toString();
              }
            }
          }
        }
      }
    } catch (Exception e) {
      JRGLog.e(TAG, "getTitleForMessageId: " + e.getMessage());
    }
    return rv;
  }

  /**
   * Puts the SDK's variants as a JSONArray under the VARIANTS key; on a JSON error the map is left
   * without it.
   */
  public static void putVariants(Map<String, Object> params) {
    JSONArray variants = null;
    try {
      variants = JsonConverter.listToJsonArray(Leanplum.variants());
      params.put(JrgTrackerHelper.EventProperty.VARIANTS.toString(), variants);
    } catch (JSONException e) {
      JRGLog.e(TAG, ThrowableUtils.toString(e));
    }
  }

  /**
   * Removes itself first, so it runs once per registration. It then downloads referenced images,
   * snapshots the whole tree, diffs it against the previous one and builds the BE JSON from a
   * clone. The backend future is completed only with a known profile. Listeners are notified
   * before the map future completes, and the countdown is stopped. On any exception both futures
   * are cancelled.
   */
  private VariablesChangedCallback variablesChangedCallback = new VariablesChangedCallback() {
    public void variablesChanged() {
      try {
        JRGLog.log("VariablesChangedCallback");
        Leanplum.removeVariablesChangedHandler(this);
        JRGLog.log("removeVariablesChangedHandler");

        maybeDownloadVariable();
        // With no path components this returns the whole variable tree.
        HashMap<String, Object> flatMap = (HashMap<String, Object>) Leanplum.objectForKeyPath();
        Map<String, HashMapUtils.ChangedObject> changedVars = HashMapUtils.getChangedObjectMap(leanplumVariablesMap, flatMap);
        leanplumVariablesMap = flatMap;
        String jsonVars = getBeVariablesMap((HashMap<String, Object>) leanplumVariablesMap.clone());
        if (hasProfile()) {
          backendVariablesJsonFuture.complete(jsonVars);
        }
        fireLeanplumVariablesChanged(jsonVars, flatMap, changedVars);
        leanplumVariablesMapFuture.complete(leanplumVariablesMap);

        if (countDownTimer != null)
          countDownTimer.cancel();
      } catch (Exception e) {
        cancelFutures();
        JRGLog.e(TAG, "addVariablesChangedHandler: " + e.getMessage());
      }
    }
  };

  /**
   * One-shot as well: it removes itself and tells listeners that variables are settled with
   * nothing left to download.
   */
  private VariablesChangedCallback variablesChangedAndNoDownloadsPendingCallback = new VariablesChangedCallback() {
    @Override
    public void variablesChanged() {
      try {
        JRGLog.log("VariablesChangedAndNoDownloadsPendingCallback");
        Leanplum.removeVariablesChangedAndNoDownloadsPendingHandler(this);
        JRGLog.log("removeVariablesChangedAndNoDownloadsPendingHandler");
        fireLeanplumNoDownloadsPending();
      } catch (Exception e) {
        JRGLog.e(TAG, "addVariablesChangedAndNoDownloadsPendingHandler: " + e.getMessage());
      }
    }
  };

  /**
   * A failed start cancels both futures and notifies failure listeners. A successful one passes a
   * shallow clone of the current variable map, with variants added, to AmplitudeHelper and the
   * listeners, so putVariants never alters the stored map.
   */
  private StartCallback startCallback = new StartCallback() {
    @Override
    public void onResponse(boolean success) {
      JRGLog.log("StartCallback");
      mIsStarting = false;
      if (!success) {
        cancelFutures();
        fireLeanplumFailure(TAG + ", addStartResponseHandler.onResponse");
        return;
      }
      fireLeanplumStart((Map<String, Object>) leanplumVariablesMap.clone());
    }
  };

  /**
   * Registered again alongside every variables callback registration, because the
   * pending-downloads callback also removes itself after it runs.
   */
  private void setVariablesChangedAndNoDownloadsPendingHandler() {
    Leanplum.addVariablesChangedAndNoDownloadsPendingHandler(variablesChangedAndNoDownloadsPendingCallback);
    JRGLog.d(TAG, "addVariablesChangedAndNoDownloadsPendingHandler");
  }

  /**
   * Forces a refresh that reports through the variables callback, so futures and listeners are
   * updated; optionally also expires experiment labels.
   */
  public void forceContentUpdate(boolean expireLabels) {
    Leanplum.forceContentUpdate(variablesChangedCallback);
    JRGLog.log("addVariablesChangedHandler");
    setVariablesChangedAndNoDownloadsPendingHandler();
    if (expireLabels)
      LabelsAPI.expireExperimentLabels();
  }

  /**
   * Scans the full current variable tree for image file names to prefetch.
   */
  private void maybeDownloadVariable() {
    HashMap<String, Object> flatMap = (HashMap<String, Object>) Leanplum.objectForKeyPath();
    maybeDownloadVariable(flatMap);
  }

  /**
   * Descends only into HashMap values, and recursion errors are logged and skipped. A string leaf
   * is fetched if it contains ".jpg" or ".png" anywhere, so "promo.png?v=2" is fetched too.
   */
  private void maybeDownloadVariable(HashMap<String, Object> flatMap) {
    for (Map.Entry<String, Object> entry : flatMap.entrySet()) {
      String key = entry.getKey();
      Object value = entry.getValue();
      if (key == null || value == null)
        continue;
      if (value instanceof HashMap) {
        try {
          JRGLog.d(TAG, key + ": " + "maybeDownloadVariable" + "(" + value + ")");
          maybeDownloadVariable((HashMap<String, Object>) value);
        } catch (Throwable t) {
          JRGLog.d(TAG, key + ": " + value + " is not a valid group");
        }
      }

      if ((value instanceof String)) {
        String valueString = (String)value;
        if (valueString.contains(".jpg") || valueString.contains(".png")) {
          JRGLog.d(TAG, key + ": " + "maybeDownloadFile" + "(" + value + ")");
          maybeDownloadFile(value.toString());
        }
      }
    }
  }

  /**
   * Asks the SDK file manager for the file; the immediate result and the completion callback are
   * both only logged.
   */
  private void maybeDownloadFile(String fileName) {
    FileManager.DownloadFileResult result = FileManager.maybeDownloadFile(false,
        fileName,
        null,
        null,
        () -> JRGLog.d(TAG, String.format("%s download file result %s", fileName, "complete")));
    JRGLog.d(TAG, String.format("%s download file result %s", fileName, result));
  }

  /**
   * Callbacks for the SDK outcomes this class relays; every listener must implement all six.
   */
  public interface LeanplumEventListener {
    void leanplumFailure(String message);
    void leanplumVariablesChanged(String jsonVariables, Map<String, Object> jsonMap, Map<String, HashMapUtils.ChangedObject> changedVariables);
    void leanplumStart(Map<String, Object> jsonMap);
    void leanplumTimeout(String message);
    void leanplumMessageDisplayed(String messageId, String title);
    void leanplumNoDownloadsPending();
  }

  /**
   * No duplicate check; listeners are kept until removed.
   */
  public void addLeanplumEventListener(LeanplumEventListener listener) {
    listeners.add(listener);
  }

  public void removeLeanplumEventListener(LeanplumEventListener listener) {
    listeners.remove(listener);
  }

  private void fireLeanplumMessageDisplayed(String messageId, String title) {
    for (LeanplumEventListener listener : listeners) {
      listener.leanplumMessageDisplayed(messageId, title);
    }
  }

  private void fireLeanplumNoDownloadsPending() {
    for (LeanplumEventListener listener : listeners) {
      listener.leanplumNoDownloadsPending();
    }
  }

  private void fireLeanplumVariablesChanged(String jsonVariables, Map<String, Object> jsonMap, Map<String, HashMapUtils.ChangedObject> changedVariables) {
    for (LeanplumEventListener listener : listeners) {
      listener.leanplumVariablesChanged(jsonVariables, jsonMap, changedVariables);
    }
  }

  /**
   * Variants are added to the map before AmplitudeHelper and the listeners see it, so they all
   * receive the same enriched map.
   */
  private void fireLeanplumStart(Map<String, Object> jsonMap) {
    putVariants(jsonMap);
    AmplitudeHelper.set(jsonMap);
    for (LeanplumEventListener listener : listeners) {
      listener.leanplumStart(jsonMap);
    }
  }

  private void fireLeanplumTimeout(String message) {
    for (LeanplumEventListener listener : listeners) {
      listener.leanplumTimeout(message);
    }
  }

  private void fireLeanplumFailure(String text) {
    for (LeanplumEventListener listener : listeners) {
      listener.leanplumFailure(text);
    }
  }

  /**
   * Checks four message-id extras in a fixed order and returns the first non-null one; for
   * example, a bundle with "_lpn" = "42" and "_lpv" = "7" yields "42". Returns null when none are
   * present.
   */
  public static String getMessageId(Bundle message) {
    String messageId = message.getString("_lpm");
    if (messageId == null) {
      messageId = message.getString("_lpu");
    }
    if (messageId == null) {
      messageId = message.getString("_lpn");
    }
    if (messageId == null) {
      messageId = message.getString("_lpv");
    }
    return messageId;
  }

  /**
   * Same lookup order as the Bundle overload, for push data already held as a string map.
   */
  public static String getMessageId(Map<String, String> message) {
    String messageId = message.get("_lpm");
    if (messageId == null) {
      messageId = message.get("_lpu");
    }
    if (messageId == null) {
      messageId = message.get("_lpn");
    }
    if (messageId == null) {
      messageId = message.get("_lpv");
    }
    return messageId;
  }

  /**
   * Static store of push data keyed by message id, read by getReferrerFromActionContext; entries
   * stay until removed by id.
   */
  public static class PushNotifications {

    // Map of message Id to notification data
    private static Map<String, Map<String, String>> mDataForMessageIds = new ArrayMap<>();

    /**
     * Add a notification to this proxy so we can track details about the notification related to
     * the Leanplum message
     *
     * @param message notification data
     */
    public static void addNotification(Map<String, String> message) {
      String messageId = getMessageId(message);

      // Data without any message id is ignored, and a second notification with the same id
      // replaces the first.
      if (messageId != null) {
        mDataForMessageIds.put(messageId, message);
      }
    }

    public static void removeNotificationForMessageId(String messageId) {
      if (containsNotification(messageId)) mDataForMessageIds.remove(messageId);
    }

    public static boolean containsNotification(String messageId) {
      return mDataForMessageIds.containsKey(messageId);
    }

    /**
     * Get the stored title for a given Leanplum message ID
     *
     * @param messageId Leanplum message ID
     * @return the title associated with this message ID
     */
    public static String getTitleForMessageId(String messageId) {
      // Returns the stored "lp_message" value. An unknown id gives null data, which ends in the
      // catch and returns null.
      String rv = null;
      try {
        Map<String, String> data = getDataForMessageId(messageId);
        rv = data.get("lp_message");
      } catch (Exception e) {
        JRGLog.e(TAG, "getTitleForMessageId: " + e.getMessage());
      }
      return rv;
    }

    /**
     * Get the stored notification data for a given Leanplum Message Id
     *
     * @param messageId Leanplum message ID
     * @return data for the messageId
     */
    private static Map<String, String> getDataForMessageId(String messageId) {
      return mDataForMessageIds.get(messageId);
    }
  }
}

/*
 * Starts the app process and then serves as a global access point for the shared services it set
 * up. onCreate initialises crash reporting and monitoring, builds the dependency component, opens
 * the local database, starts analytics, creates the loader singletons, requests the advertising
 * id, and wipes the previous session's tables and preferences before registering activity
 * callbacks. Static getters hand out those singletons. Instance getters return the user id,
 * tokens, version data and device identifiers, caching them in static fields after a database or
 * preference lookup. Most getters assume onCreate has already run, since the instance and the
 * database are only assigned there.
 */
package com.melbevo.garrolin.core.application;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.melbevo.garrolin.ads.AdManager;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.core.analytics.AmplitudeHelper;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.analytics.FirebaseAnalyticsHelper;
import com.melbevo.garrolin.core.core.analytics.JrgTrackerHelper;
import com.melbevo.garrolin.core.core.analytics.LeanplumEventTrackerListener;
import com.melbevo.garrolin.core.core.analytics.LeanplumHelper;
import com.melbevo.garrolin.core.core.analytics.utils.NetworkStringUtils;
import com.melbevo.garrolin.core.core.api.loader.CampaignLoader;
import com.melbevo.garrolin.core.core.api.loader.OppExperienceLoader;
import com.melbevo.garrolin.core.core.api.loader.OpportunityLoader;
import com.melbevo.garrolin.core.core.data.GarrolinDB;
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity;
import com.melbevo.garrolin.core.core.dependency_injection.component.AppComponent;
import com.melbevo.garrolin.core.core.dependency_injection.component.DaggerAppComponent;
import com.melbevo.garrolin.core.core.dependency_injection.module.ApplicationModule;
import com.melbevo.garrolin.core.core.utils.AppCenterUtils;
import com.melbevo.garrolin.core.core.utils.CrashlyticsUtils;
import com.melbevo.garrolin.core.core.utils.FileUtils;
import com.melbevo.garrolin.core.core.utils.GooglePlayServicesUtils;
import com.melbevo.garrolin.core.core.utils.GarrolinActivityLifecycleCallbacks;
import com.melbevo.garrolin.core.core.utils.PerformanceMonitoringUtils;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.core.utils.StateMachineManager;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.utils.ComPackagesUtils;
import com.melbevo.garrolin.core.utils.PropertyUtils;
import com.melbevo.garrolin.sdk.appsflyer.AppsFlyerUtils;
import com.melbevo.garrolin.sdk.leanplum.LeanplumActivityLifecycleCallbacks;
import com.garrolin.scratch.RegisterLoginActivity;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.UUID;

import okhttp3.OkHttpClient;

public class GarrolinCore extends GarrolinCoreApplication {

    /**
     * Set in onCreate and returned by getInstance(); it stays null until the platform has created
     * the application object.
     */
    private static GarrolinCore instance;
    /**
     * Process-wide caches filled on first read by the matching getters and reset by the static
     * clear methods. They stay empty-or-null until a lookup finds a non-empty value.
     */
    private static String mUserId;
    private static String mPublicId;
    private static String mRefreshToken;
    private static String mSessionToken;
    private static String mVersionName;
    /**
     * Filled once by getVersionCode(); null means it has not been read yet.
     */
    private static Integer mVersionCode;
    /**
     * Cached copy of the identifier that getJrgUUID() also keeps in preferences.
     */
    private static String mJrgUUID;
    /**
     * Instance-level flag exposed through flipTiles() and setFlipTiles(); it starts false on every
     * process start.
     */
    private boolean flipTiles = false;
    /**
     * None of these four clients is built here, so each getter returns null until the matching
     * setter is called.
     */
    private OkHttpClient refreshOkHttpClient;
    private OkHttpClient secureRefreshOkHttpClient;
    private OkHttpClient sessionOkHttpClient;
    private OkHttpClient secureSessionOkHttpClient;

    public boolean isAlreadyRunning;

    /**
     * Created once near the end of onCreate; the static getters return null if called before that
     * point.
     */
    private static CampaignLoader campaignLoaderInstance;
    private static OppExperienceLoader oppExperienceLoaderInstance;
    private static OpportunityLoader opportunityLoaderInstance;
    private static StateMachineManager stateMachineManagerInstance;
    private static GarrolinDB garrolinDBInstance;


    /**
     * Returns null if called before onCreate has run, for example from a content provider that
     * starts earlier.
     */
    public static GarrolinCore getInstance() {
        return instance;
    }

    private static AppComponent applicationComponent;

    public static AppComponent getApplicationComponent() {return applicationComponent;}

    public static CampaignLoader getCampaignLoader() { return campaignLoaderInstance; }
    public static OppExperienceLoader getOppExperienceLoader() { return oppExperienceLoaderInstance;}
    public static OpportunityLoader getOpportunityLoader() { return opportunityLoaderInstance;}
    public static StateMachineManager getStateMachineManager() {return stateMachineManagerInstance;}
    public static GarrolinDB getGarrolinDBInstance() { return garrolinDBInstance;}

    public boolean flipTiles(){
        return flipTiles;
    }

    public void setFlipTiles(boolean flip){
        flipTiles = flip;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is assigned first because the init calls below, and getAppUserId(), reach the
        // application through getInstance().
        this.instance = this;

        AppCenterUtils.init(getInstance());
        AppCenterUtils.setDeviceID(Utils.getAndroidId());

        CrashlyticsUtils.init(getInstance());
        CrashlyticsUtils.setDeviceID(Utils.getAndroidId());

        PerformanceMonitoringUtils.init(getInstance());


        // The component is built before the database and analytics so that anything created after
        // this point can be injected.
        initDaggerAppComponent();

        // A failure here is only printed and startup continues. The getters below then dereference
        // whatever getGarrolinDBInstance() returns.
        try {
            garrolinDBInstance = new GarrolinDB(this.getApplicationContext(), new DatabaseErrorHandler() {
                @Override
                public void onCorruption(SQLiteDatabase dbObj) { }
            });
            garrolinDBInstance.open();
        }
        catch (Exception e) {
           e.printStackTrace();
        }

        EventHandler.getInstance().getMemoryUtilsMap(true, "app_start", null);

        // These run after the database is opened because each one reads the user id through
        // getAppUserId(), which queries the database first.
        initAmplitude();
        initFirebase();
        initLeanplum();

        // The loaders and state machine are created after analytics are set up, so the application
        // is fully configured before any of them run.
        campaignLoaderInstance = new CampaignLoader();
        oppExperienceLoaderInstance = new OppExperienceLoader();
        opportunityLoaderInstance = new OpportunityLoader();
        stateMachineManagerInstance = new StateMachineManager();

        // The lookup reports back through a listener. The stored advertising id and limit-tracking
        // flag are only updated when info is non-null; each failure callback leaves the stored
        // values untouched.
        GooglePlayServicesUtils.getGoogleAdvertisingID(this.getApplicationContext(), new GooglePlayServicesUtils.GoogleAdvertisingIDListener() {

            @Override
            public void onGoogleAdvertisingId(AdvertisingIdClient.Info info) {

               if (info != null){
                   SharedPreferencesHelper.putGoogleAdvertisingId(info.getId());
               }

                if (info != null){
                    SharedPreferencesHelper.putIsLimitAdTrackingEnabled(info.isLimitAdTrackingEnabled());
                }
            }

            @Override
            public void onGooglePlayServicesRepairableException(GooglePlayServicesRepairableException e) {

            }

            @Override
            public void onGooglePlayServicesNotAvailableException(GooglePlayServicesNotAvailableException e) {

            }

            @Override
            public void onIOException(IOException e) {

            }

            @Override
            public void onIllegalStateException(IllegalStateException e) {

            }

        });

        ComPackagesUtils.getComPackagesAsync(false, null);

        // Every cold start drops the prior session's cached tables, session preferences and
        // network string, so session state never carries over between processes.
        ClientContent.INSTANCE.clearUserSessionTables(false, false, false);
        SharedPreferencesHelper.clearUserSessionPreferences();
        SharedPreferencesHelper.removeNetworkString();

        NetworkStringUtils.getInstance().clearNetworkString();

        // Only the boolean result of deleting that directory is logged; a failed delete does not
        // stop startup.
        Log.d(FileUtils.class.getSimpleName(), String.format(Locale.US, "Delete Appnext Directory: %b", FileUtils.deleteFile(FileUtils.getAppnextDir(this))));

        // Both callbacks are registered at the end of onCreate, so they see every activity the app
        // opens after the application is created.
        registerActivityLifecycleCallbacks(new LeanplumActivityLifecycleCallbacks());
        registerActivityLifecycleCallbacks(new GarrolinActivityLifecycleCallbacks());

        // From Android P onward, the same WebView data directory cannot be used by more than one
        // process. A secondary process, whose name differs from the package name, gets its own
        // suffix. This must happen before that process creates any WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String packageName = getPackageName();
            String processName = getProcessName();
            if (!packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * Session tracking is switched on before initialize, and the user id is set last. That id can
     * be "" when neither the database nor the preferences hold one.
     */
    public void initAmplitude() {
        AmplitudeHelper.trackSessionEvents(true);
        AmplitudeHelper.initialize(this);
        AmplitudeHelper.setUserId(getInstance().getAppUserId());
    }

    private void initDaggerAppComponent() {
        applicationComponent = DaggerAppComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    /**
     * onCreate does not call this method. Because it reads getAppUserId(), it can only run after
     * the database has been opened.
     */
    public void initEventTracking() {
        JrgTrackerHelper.getInstance();
        JrgTrackerHelper.getInstance().enableDebugging(PropertyUtils.INSTANCE.getLoggable());
        JrgTrackerHelper.getInstance().setUserId(getInstance().getAppUserId());
    }

    private void initFirebase() {
        FirebaseAnalyticsHelper.getFirebaseAnalytics(this);
        FirebaseAnalyticsHelper.setUserId(getInstance().getAppUserId());
    }

    /**
     * The event listener is added before initialize, so it is already attached to the helper when
     * initialization happens.
     */
    private void initLeanplum() {
        LeanplumHelper.getInstance().addLeanplumEventListener(new LeanplumEventTrackerListener());
        LeanplumHelper.getInstance().initialize(this);
    }

    /**
     * Clear Method for logging out of the application
     */
    public void logout() {
        // Each SDK is signed out in turn. The AppsFlyer customer id is blanked with an empty
        // string rather than removed.
        AdManager.logout(this);
        ClientContent.INSTANCE.logout();
        AmplitudeHelper.logout();
        AppsFlyerUtils.getInstance().setCustomerId("");
        LeanplumHelper.getInstance().logout();
    }

    /**
     * Checking if the user is registered in the service
     */
    public boolean isUserRegistered(){
       // Delegates to the client content store; it does not look at the cached user id.
       return ClientContent.INSTANCE.isRegistered();
    }

    /**
     * Start Register Activity for the result
     * @param mActivity
     */
    public void startRegisterActivity(FragmentActivity mActivity, int mRequestCode) {
        startRegisterActivity(mActivity, mRequestCode, null);
    }

    /**
     * EXTRA_RETURN_TO_PREVIOUS is always true. The referrer extra is put even when it is null, as
     * it is from the two-argument overload. The result is returned to mActivity's onActivityResult
     * under mRequestCode.
     */
    public void startRegisterActivity(FragmentActivity mActivity, int mRequestCode, String registrationReferrer) {
        Intent intent = new Intent(mActivity, RegisterLoginActivity.class);
        intent.putExtra("EXTRA_RETURN_TO_PREVIOUS", true);
        intent.putExtra("referrer", registrationReferrer);
        mActivity.startActivityForResult(intent, mRequestCode);
    }

    /**
     * The server code is simply the app's version code.
     */
    public Integer getServerCode() { return getVersionCode(); }

    /**
     * Get Version Code
     * @return versionCode
     */
    public Integer getVersionCode() {
        // The package manager is only queried on the first call; later calls return the cached
        // value. If the app's own package cannot be found, a fixed fallback number is cached
        // instead.
        if (mVersionCode == null) {
            try {
                mVersionCode = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                mVersionCode = 702;
            }
        }
        return mVersionCode;
    }

    /**
     * Server name: the version name, tagged with the build flavour where there is one
     * @return String
     */
    public String getServerName() {
        String builtText = "";

        // Flavour builds are told apart by package name. For example, version name V under
        // com.garrolin.scratch.dev gives "V DEV", while any other package returns the bare version
        // name.
        switch(getPackageName()) {
            case "com.garrolin.scratch.san":
                builtText = String.format("%s %s", getVersionName(), "SAN");
                break;
            case "com.garrolin.scratch.dev":
                builtText = String.format("%s %s", getVersionName(), "DEV");
                break;
            case "com.garrolin.scratch.stg":
                builtText = String.format("%s %s", getVersionName(), "STG");
                break;
            default:
                builtText = getVersionName();
                break;
        }
        return builtText;
    }

    /**
     * Get Version Name
     * @return versionName
     */
    public String getVersionName() {
        // Same caching rule as getVersionCode(): one package-manager lookup, or a fixed fallback
        // string if the package is not found.
        if (mVersionName == null) {
            try {
                mVersionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                mVersionName = "2.33.2";
            }
        }
        return mVersionName;
    }

    /**
     * Looks up the database first, then the Unity preference, and normalises null to "". Because
     * an empty value fails the isEmpty check, a missing id is looked up again on every call. Once
     * a non-empty id is found, it is cached until clearUserId().
     */
    public String getAppUserId() {
        if (TextUtils.isEmpty(mUserId)) {
            mUserId = getGarrolinDBInstance().getUserId();

            if(TextUtils.isEmpty(mUserId)){
                mUserId = SharedPreferencesHelper.getUnityUserId();
            }

            mUserId = TextUtils.isEmpty(mUserId) ? "" : mUserId;
        }
        return mUserId;
    }

    /**
     * Same caching rule as getAppUserId(), but with no preference fallback.
     */
    public String getPublicId() {
        if (TextUtils.isEmpty(mPublicId)) {
            mPublicId = getGarrolinDBInstance().getPublicId();

            mPublicId = TextUtils.isEmpty(mPublicId) ? "" : mPublicId;
        }
        return mPublicId;
    }

    /**
     * Same caching rule and lookup order as getAppUserId(): database first, then the Unity
     * preference.
     */
    public String getSessionToken() {
        if (TextUtils.isEmpty(mSessionToken)) {
            mSessionToken = getGarrolinDBInstance().getSessionToken();

            if(TextUtils.isEmpty(mSessionToken)){
                mSessionToken = SharedPreferencesHelper.getUnitySessionToken();
            }

            // A null from both sources becomes "", so callers never get null. The lookup is
            // repeated on each call until a token exists.
            mSessionToken = TextUtils.isEmpty(mSessionToken) ? "" : mSessionToken;
        }
        return mSessionToken;
    }

    /**
     * Same lookup order and caching as getSessionToken(), using the refresh-token column and the
     * Unity refresh-token preference.
     */
    public String getRefreshToken() {
        if (TextUtils.isEmpty(mRefreshToken)) {
            mRefreshToken = getGarrolinDBInstance().getRefreshToken();

            if(TextUtils.isEmpty(mRefreshToken)){
                mRefreshToken = SharedPreferencesHelper.getUnityRefreshToken();
            }

            mRefreshToken = TextUtils.isEmpty(mRefreshToken) ? "" : mRefreshToken;
        }
        return mRefreshToken;
    }

    /**
     * The stored value is reused when present; otherwise a random UUID is generated. It is then
     * written back to preferences, so the same id survives restarts until that preference is
     * cleared.
     */
    public String getJrgUUID(){
        if(TextUtils.isEmpty(mJrgUUID)) {
            mJrgUUID = SharedPreferencesHelper.getJrgUUID();

            if(TextUtils.isEmpty(mJrgUUID)) {
                mJrgUUID = UUID.randomUUID().toString();
            }

            SharedPreferencesHelper.putJrgUUID(mJrgUUID);
        }

        return mJrgUUID;
    }

    /**
     * The app server's base URL, from assets/garrolin.properties (api_url).
     */
    public String getApiUrl() {
        return PropertyUtils.INSTANCE.getApiUrl();
    }

    /**
     * The app's access id for the server, from assets/garrolin.properties (api_access).
     */
    public String getAppId() {
        return PropertyUtils.INSTANCE.getApiAccess();
    }

    /**
     * The platform's HTTP user agent, or one in the same form when the platform sets none.
     */
    public String getUserAgent() {
        // Reads the http.agent system property. If it is unset, the fallback fills the same Dalvik
        // pattern with the OS release, device model and build id.
        String userAgent = System.getProperty("http.agent");
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = String.format(Locale.US, "Dalvik/2.1.0 (Linux; U; Android %s; %s Build/%s)",
                    Build.VERSION.RELEASE, Build.MODEL, Build.ID);
        }
        return userAgent;
    }

    /**
     * The stored profile's postal address on one line, empty parts left out; "" without a profile.
     */
    public String getPrettyAddress() {
        UserProfileEntity profile = ClientContent.INSTANCE.getUserProfile();
        if (profile == null) {
            return "";
        }
        StringBuilder address = new StringBuilder();
        // The last slot joins state and zip with a space. For example, street A, no second street,
        // city B, state S and zip Z give "A, B, S Z". With only a zip that slot is "Z", and with
        // only a state it is "S".
        for (String part : new String[]{profile.getStreetAddress1(), profile.getStreetAddress2(), profile.getCity(),
                TextUtils.isEmpty(profile.getState()) ? profile.getZip() : (profile.getState() + (TextUtils.isEmpty(profile.getZip()) ? "" : " " + profile.getZip()))}) {
            if (!TextUtils.isEmpty(part)) {
                // A comma is added only between non-empty parts, so the result never starts or
                // ends with a separator.
                if (address.length() > 0) {
                    address.append(", ");
                }
                address.append(part);
            }
        }
        return address.toString();
    }

    /**
     * The session and refresh clients, in plain and secure form, are stored and replaced only
     * through these setters. This class never builds or closes them.
     */
    public OkHttpClient getSessionOkHttpClient(){
        return sessionOkHttpClient;
    }

    public OkHttpClient getSecureSessionOkHttpClient() {
        return secureSessionOkHttpClient;
    }

    public void setSessionOkHttpClient(OkHttpClient okHttpClient){
        this.sessionOkHttpClient = okHttpClient;
    }

    public void setSecureSessionOkHttpClient(OkHttpClient okHttpClient) {
        this.secureSessionOkHttpClient = okHttpClient;
    }

    public OkHttpClient getRefreshOkHttpClient(){
        return refreshOkHttpClient;
    }

    public OkHttpClient getSecureRefreshOkHttpClient() {
        return secureRefreshOkHttpClient;
    }

    public void setRefreshOkHttpClient(OkHttpClient okHttpClient){
        this.refreshOkHttpClient = okHttpClient;
    }

    public void setSecureRefreshOkHttpClient(OkHttpClient okHttpClient) {
        this.secureRefreshOkHttpClient = okHttpClient;
    }

    /**
     * Context.getDataDir exists only from API 24 (N). Older devices use the path from
     * ApplicationInfo.dataDir.
     */
    @Override
    public File getDataDir() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return super.getDataDir();
        } else {
            return new File(getApplicationInfo().dataDir);
        }
    }

    /**
     * Clears the cached user id.
     */
    public static void clearUserId() {
        // The next getAppUserId() call will read the database and preferences again.
        mUserId = null;
    }

    /**
     * Clears the cached public id.
     */
    public static void clearPublicId() {
        mPublicId = null;
    }

    /**
     * These two work like clearUserId() and make the matching getter look the token up again on
     * its next call.
     */
    public static void clearSessionToken() {
        mSessionToken = null;
    }

    public static void clearRefreshToken() {
        mRefreshToken = null;
    }

}

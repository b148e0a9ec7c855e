package com.belriza.sdk;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.WindowManager;

import com.belriza.api.ApiClient;
import com.belriza.api.model.CampaignInfo;
import com.belriza.api.model.DeviceInfo;
import com.belriza.sdk.ad.CampaignBasicInfo;
import com.belriza.sdk.ad.VoxelAppDialog;
import com.belriza.util.LogHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@TargetApi(12)
public class VoxelSDK {
    private static final String REQUIRED_ABI = "armeabi-v7a";
    /**
     * The current version for the Voxel SDK.
     */
    public static final String VERSION = "2.3.3";

    /**
     * Used internally; do not change.
     */
    public static final String ACTION_CONNECTIVITY_CHANGED = "com.belriza.action.CONNECTIVITY_CHANGED";

    private final static String TAG = VoxelSDK.class.getSimpleName();

    protected static boolean isInitialized = false;
    protected static boolean serverEnabled = true;
    protected static boolean blurEnabled = true;
    protected static boolean fetchAds = false;

    protected static ApiClient apiClient;
    protected static ConnectionMonitor connectionMonitor;
    protected static AssetManager assetManager;
    protected static AdManager adManager;
    protected static Context appContext;

    protected static AsyncTask initializationTask;

    private static Handler mainHandler;
    private static boolean hasNativeLib = false;

    /**
     * Return true if this device supports Voxel (armeabi-v7a and API 14 or higher).
     *
     * If this returns false there's no reason to initialize
     * voxel.
     */
    public static boolean isDeviceSupported() {
        // Either the primary or the secondary ABI may match. ICE_CREAM_SANDWICH is API level 14.
        return (REQUIRED_ABI.equals(Build.CPU_ABI) || REQUIRED_ABI.equals(Build.CPU_ABI2)) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    public static void setLoggingEnabled(boolean enabled) {
        LogHelper.setLoggingEnabled(enabled);
    }

    /**
     * Initialize the SDK.
     * @param context Any context; its application context is kept by the SDK.
     * @param clientId
     * @param clientSecret
     */
    public static synchronized void initialize(final Context context, final String clientId, final String clientSecret) {
        // A call made while the background task is still pending is ignored. When the native
        // library was missing, isInitialized stays false and initializationTask stays null, so a
        // later call retries the whole sequence.
        if (!isInitialized && initializationTask == null) {
            loadNativeLibrary(context);
            if (!isDeviceSupported()) {
                Log.w(TAG, "Device does not support Voxel. Requires API 14 on ARMv7a");
                // serverEnabled stays false for the life of the process, because reset() does not
                // restore it.
                serverEnabled = false;
            } else if (!hasNativeLib) {
                Log.e(TAG, "----------------------------------------------------");
                Log.e(TAG, "| VOXEL INTEGRATION ERROR                          |");
                Log.e(TAG, "| libvxlnative.so cannot be loaded, voxel disabled |");
                Log.e(TAG, "----------------------------------------------------");
            } else {
                appContext = context.getApplicationContext();

                // if we're on main thread, initialize the device id in the background
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    DeviceInfo.initializeDeviceId(context);
                    finishInitialization(context, clientId, clientSecret);
                } else {
                    initializationTask = new AsyncTask<Void, Void, Void>() {

                        @Override
                        protected Void doInBackground(Void... params) {
                            // this will set the device id
                            DeviceInfo.initializeDeviceId(context);
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void result) {
                            finishInitialization(context, clientId, clientSecret);
                            initializationTask = null;
                        }
                    }.execute();
                }
            }
        }
    }

    protected static synchronized void finishInitialization(Context context, final String clientId, final String clientSecret) {
        Log.i(TAG, String.format("Initializing Voxel version %s, device %s", VERSION, Build.MODEL));
        // Set before assets are fetched, so a FileNotFoundException below still leaves the SDK
        // marked initialized, with whatever assetManager holds.
        isInitialized = true;
        // An existing client, asset manager and connection monitor are reused, while adManager is
        // always replaced. After reset() all of them are rebuilt.
        if (apiClient == null) {
            apiClient = new ApiClient();
        }
        apiClient.setToken(clientId);
        apiClient.setSecretKey(clientSecret);
        apiClient.setDeviceInfo(DeviceInfo.getCurrentDevice(appContext));
        apiClient.setBundleId(appContext.getPackageName());

        File cacheDir = new File(appContext.getCacheDir(), "voxel");
        try {
            if (assetManager == null) {
                assetManager = new AssetManager(cacheDir);
            }
            assetManager.fetchStaticAssets();
        } catch (FileNotFoundException fnf) {
            // we can't really work well here, but we don't crash right now
            LogHelper.e(TAG, "Could not initialize assets");
        }

        adManager = new AdManager();
        mainHandler = new Handler(Looper.getMainLooper());
        if (connectionMonitor == null) {
            connectionMonitor = new ConnectionMonitor();
        }
        connectionMonitor.startMonitoring(appContext);
    }

    /**
     * Checks to make sure the SDK is initialized correctly.
     * @return false if not initialized, true otherwise.
     */
    protected static synchronized boolean checkInitialization() {
        // Logs the banner on every call made while the SDK is not initialized, not just the first
        // one.
        boolean result = true;
        if (!isInitialized) {
            Log.e(TAG, "----------------------------------------------------");
            Log.e(TAG, "| VOXEL NOT INITIALIZED                            |");
            Log.e(TAG, "| VoxelSDK is not correctly initialized, disabling |");
            Log.e(TAG, "----------------------------------------------------");

            result = false;
        }
        return result;
    }

    /**
     * hasNativeLib, serverEnabled, initializationTask and mainHandler are kept, so a later
     * initialize() does not reload the native library.
     */
    protected static void reset() {
        isInitialized = false;
        apiClient = null;
        if (connectionMonitor != null) {
            connectionMonitor.stopMonitoring();
        }
        connectionMonitor = null;
        assetManager = null;
        adManager = null;
        appContext = null;
    }

    protected static void refresh() {
        // only refresh when initialized and the server is enabled
        if (checkInitialization() && serverEnabled) {
            adManager.fetch();
            connectionMonitor.checkConnectivity();
        }
    }

    /**
     * Checks whether the connection monitor reports the device as connectable.
     * If it does not, a refresh is triggered.
     *
     * @return true if connectable and false otherwise.
     */
    public static boolean isConnectable() {
        boolean connectable = false;
        if (checkInitialization() && serverEnabled) {
            if (connectionMonitor.isConnectable()) {
                connectable = true;
            } else {
                // refresh() also fetches ads, not only connectivity, and only when initialized
                // with the server enabled.
                refresh();
            }
        }
        return connectable;
    }

    /**
     * Preloads a campaign so that when you show the dialog, it's already there.
     *
     * Calling this is not required and is exclusively an optimization tool.
     * @param campaignId
     */
    public static void preloadCampaign(long campaignId) {
        preloadCampaign(campaignId, null);
    }

    /**
     * Preloads a campaign so that when you show the dialog, it's already there.
     *
     * Calling this is not required and is exclusively an optimization tool.
     *
     * @param campaignId
     * @param adFetchListener An optional interface you can supply to let you know when the ad has been fetched.
     */
    public static void preloadCampaign(long campaignId, AdFetchListener adFetchListener) {
        if (checkInitialization() && serverEnabled) {
            if (!connectionMonitor.isConnectable()) {
                connectionMonitor.checkConnectivity();
            }
            adManager.fetch(campaignId, adFetchListener);
        }
    }

    /**
     * Determines if Voxel can be run for the given campaign.
     *
     * @param campaignId The ID of the campaign to be run.
     * @return true if the SDK is initialized, the device is connectable and the campaign
     * is not disabled, false otherwise.
     */
    public static boolean canRunCampaign(long campaignId) {
        boolean canRun = false;
        if (checkInitialization() && serverEnabled) {
            // When the device is not connectable, this only starts a connectivity check and
            // returns false. A later call can succeed once the monitor reports connectivity.
            if (!connectionMonitor.isConnectable()) {
                connectionMonitor.checkConnectivity();
            } else if (!adManager.isDisabled(campaignId)) {
                canRun = true;
            }
        }
        return canRun;
    }

    /**
     * Displays an interstitial for the given campaign.
     *
     * If the campaign has not been fetched yet via {@link #preloadCampaign(long)} or
     * {@link #preloadCampaign(long, AdFetchListener)}, it is fetched first when it can be run.
     *
     * @param activity This is used to display the dialog.
     * @param campaignId The campaign id of the campaign to be displayed
     * @param listener An optional listener, notified among others when the ad cannot be displayed.
     */
    public static void displayInterstitial(Activity activity, long campaignId, VoxelAppDialog.AdListener listener) {
        displayInterstitial(activity, campaignId, listener, null);
    }

    /**
     * Displays an interstitial for the given campaign.
     *
     * @see #displayInterstitial(android.app.Activity, long, com.belriza.sdk.ad.VoxelAppDialog.AdListener)
     *
     * @param activity
     * @param campaignId
     * @param listener
     * @param campaignOverrides optional properties to override on the campaign.
     */
    public static void displayInterstitial(final Activity activity, long campaignId, final VoxelAppDialog.AdListener listener, final Map<String, Object> campaignOverrides) {
        CampaignInfo campaignInfo = adManager == null ? null : adManager.getCampaignById(campaignId);
        if (campaignInfo != null) {
            campaignInfo.setOverrides(campaignOverrides);
            displayInterstitial(activity, campaignInfo, listener);
        } else if (!canRunCampaign(campaignId)) {
            if (listener != null) {
                listener.onDisplayFailed();
            }
        } else {
            adManager.fetch(campaignId, new AdFetchListener() {
                @Override
                public void onAdFetched(CampaignBasicInfo campaign) {
                    // The fetch callback is cast to CampaignInfo, so fetched campaigns must be
                    // CampaignInfo instances.
                    CampaignInfo campaignInfo = (CampaignInfo) campaign;
                    campaignInfo.setOverrides(campaignOverrides);
                    displayInterstitial(activity, campaignInfo, listener);
                }

                @Override
                public void onFetchFailed(long campaignId) {
                    LogHelper.w(TAG, "Could not fetch campaign " + campaignId);
                    if (listener != null) {
                        listener.onDisplayFailed();
                    }
                }
            });
        }

    }

    protected static void displayInterstitial(final Activity activity, final CampaignInfo campaign, final VoxelAppDialog.AdListener adListener) {
        boolean canDisplay = false;
        if (checkInitialization() && serverEnabled) {
            if (campaign == null) {
                LogHelper.w(TAG, "No campaign provided");
            } else if (VoxelAppDialogImpl.isDialogShowing()) {
                LogHelper.w(TAG, "Voxel dialog is already showing, skipping");
            } else if (!activity.isFinishing() && canRunCampaign(campaign.getCampaignId())) {
                canDisplay = true;
            }
        }

        if (!canDisplay) {
            if (adListener != null) {
                adListener.onDisplayFailed();
            }
        } else {
            // The checks above run on the caller's thread. The dialog is built on the main thread,
            // where createSessionDialog checks dialog state and connectivity again, because they
            // can change before the posted runnable runs.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        VoxelAppDialogImpl dialog = (VoxelAppDialogImpl) createSessionDialog(activity, campaign.getCampaignId());
                        // createSessionDialog returns null when those repeated checks fail, for
                        // example when another dialog opened in the meantime.
                        if (dialog == null) {
                            if (adListener != null) {
                                adListener.onDisplayFailed();
                            }
                        } else {
                            dialog.setAdListener(adListener);
                            dialog.showInterstitial(campaign);
                            adManager.displayedAd(campaign);
                        }
                    } catch(WindowManager.BadTokenException e) {
                        Log.e(TAG, "Could not display interstitial after parent activity is not active", e);
                        if (adListener != null) {
                            adListener.onDisplayFailed();
                        }
                    }
                }
            });
        }
    }

    protected static VoxelAppDialog createSessionDialog(Activity activity, long campaignId) {
        VoxelAppConfig config = new VoxelAppConfig();
        config.setCampaignId(campaignId);
        return createSessionDialog(activity, config);
    }

    protected static VoxelAppDialog createSessionDialog(Activity activity, VoxelAppConfig appConfig) {
        VoxelAppDialogImpl dialog = null;

        // can't have more than one going off!
        if (checkInitialization() && serverEnabled && !VoxelAppDialogImpl.isDialogShowing() && connectionMonitor.isConnectable()) {
            dialog = new VoxelAppDialogImpl(activity);
            dialog.setAppConfig(appConfig);
        }

        return dialog;
    }

    protected static ApiClient getApiClient() {
        return !checkInitialization() ? null : apiClient;
    }

    protected static ConnectionMonitor getConnectionMonitor() {
        return connectionMonitor;
    }

    public static AssetManager getAssetManager() {
        return assetManager;
    }

    protected static AdManager getAdManager() {
        return adManager;
    }

    protected static Context getAppContext() {
        return appContext;
    }

    protected static void reportEvent(String eventName, CampaignInfo campaign, Map<String, Object> parameters) {
        // The caller's map is copied so it is not modified. The keys event, campaign_id and
        // orientation are written afterwards and replace entries with the same names.
        Map<String, Object> eventProperties = new HashMap<String, Object>();
        if (parameters != null) {
            eventProperties.putAll(parameters);
        }
        eventProperties.put("event", eventName);
        if (campaign != null) {
            eventProperties.put("campaign_id", campaign.getCampaignId());
        }
        eventProperties.put("orientation", DeviceInfo.getCurrentOrientation(getAppContext()).toString().toLowerCase(Locale.ENGLISH));

        // The event is sent from an AsyncTask background thread, never on the caller's thread.
        new ReportEventTask().execute(eventProperties);
    }

    private static void loadNativeLibrary(Context context) {
        if (!hasNativeLib) {
            if (!isDeviceSupported()) {
                LogHelper.w(TAG, "Cannot load Voxel, cpu is not " + REQUIRED_ABI);
            }
            // Extraction is tried even when isDeviceSupported() is false; that check above only
            // logs a warning.
            InputStream is = VoxelSDK.class.getResourceAsStream(String.format("/libvxlnative.%s", REQUIRED_ABI));
            if (is != null) {
                File cacheDir = new File(context.getCacheDir(), "voxel");
                cacheDir.mkdirs();
                // The file name carries the SDK version, so a copy extracted by a different SDK
                // version is never loaded in place of this one.
                File jniLibFile = new File(cacheDir, String.format("libvxlnative.%s.%s.jnilib", REQUIRED_ABI, VERSION));
                try {
                    jniLibFile.createNewFile();
                    FileOutputStream fos = new FileOutputStream(jniLibFile);
                    try {
                        byte[] bytes = new byte[1024];
                        int read = 0;
                        // read() returns -1 at end of stream, and it cannot return 0 here because the
                        // buffer is not empty, so the loop ends only at end of stream.
                        while ((read = is.read(bytes)) > 0) {
                            fos.write(bytes, 0, read);
                        }
                    } finally {
                        fos.close();
                    }
                } catch (IOException ex) {
                    LogHelper.e(TAG, "Could not extract native resource", ex);
                    // An extraction failure returns here, so the System.loadLibrary attempt below
                    // is not made on this path.
                    return;
                } finally {
                    try {
                        is.close();
                    } catch (IOException ex) {
                        // ignore
                    }
                }

                try {
                    System.load(jniLibFile.getAbsolutePath());
                    hasNativeLib = true;
                } catch (UnsatisfiedLinkError ex) {
                    LogHelper.w(TAG, "Could not load lib " + jniLibFile, ex);
                }
            } else {
                LogHelper.w(TAG, "Could not find embedded native lib");
            }

            // if it's already in the path, we can also load this way
            try {
                System.loadLibrary("vxlnative");
                hasNativeLib = true;
            } catch (UnsatisfiedLinkError ex) {
                // ignore
            }
        }
    }

    private static class ReportEventTask extends AsyncTask<Map<String, Object>, Void, Void> {
        @Override
        protected Void doInBackground(Map<String, Object>... params) {
            // Only the first map is sent; any further maps are ignored.
            if (params.length == 0) {
                return null;
            }
            Map<String, Object> sendParams = params[0];
            // getApiClient() returns null when the SDK is not initialized.
            VoxelSDK.getApiClient().reportEvent(sendParams);
            return null;
        }
    }

    /**
     * Implement this to be notified when {@link #preloadCampaign(long, com.belriza.sdk.VoxelSDK.AdFetchListener)}
     * has fetched a campaign.
     */
    public interface AdFetchListener {
        /**
         * Called when the ad has been fetched.
         *
         * @param campaignInfo
         */
        void onAdFetched(CampaignBasicInfo campaignInfo);

        /**
         * Called if the ad cannot be fetched.
         *
         * @param campaignId
         */
        void onFetchFailed(long campaignId);
    }
}

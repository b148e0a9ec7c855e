/*
 * Records analytics events on Android and sends each one as a flat map of string fields through
 * TrackerAPI.trackEvent. A process-wide client is obtained with getInstance and configured by
 * init. init starts a single worker thread and queues work on it: moving old shared preferences
 * into a key-value database, building the Device, and restoring persisted counters, ids and the
 * opt-out flag. Later setters are queued on the same thread, so they apply after that setup and in
 * call order. logEvent updates the Session, gathers device, profile, custom and per-event fields
 * into a sorted map, stamps a persisted sequence number and hands the map off without waiting for
 * a result. The truncate overloads clip strings inside JSON trees to 1024 characters.
 */
package com.selnotix.tracker;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Build;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class EventTracker{

    /**
     * Event names logEvent treats as session events when trackSessionEvents is set; such events do
     * not start or refresh the session themselves.
     */
    protected static final String END_SESSION_EVENT = "session_end";
    protected static final String START_SESSION_EVENT = "session_start";
    /**
     * Database key for the previous session id; upgradeSharedPrefsToDB checks it to decide whether
     * migration already happened.
     */
    protected static final String PREVIOUS_SESSION_ID_KEY = "previous_session_id";

    private static final EventTrackerLog logger = EventTrackerLog.getLogger();
    private static final String TAG = EventTracker.class.getCanonicalName();

    private static final int eventUploadThreshold = 30;
    private static final int eventUploadMaxBatchSize = 100;
    /**
     * Upper bound on top-level keys accepted by truncate(JSONObject); an object with 1001 keys is
     * replaced by an empty one.
     */
    private static final int eventMaxCount = 1000;
    private static final int backoffUploadBatchSize = 100;
    private static final long eventUploadPeriodMillis = 30 * 1000; // 30s
    private static final long minTimeBetweenSessionsMillis = 5 * 60 * 1000; // 5m
    private static final long sessionTimeoutMillis = 30 * 60 * 1000; // 30m

    /**
     * Keys in the DatabaseHelper key-value store. Ids are stored as strings, while counters and
     * the opt-out flag are stored as longs.
     */
    private static final String USER_ID_KEY = "user_id";
    private static final String JRG_UUID_KEY = "jrg_uuid";
    private static final String OPT_OUT_KEY = "opt_out";
    private static final String SEQUENCE_NUMBER_KEY = "sequence_number";
    private static final String LAST_EVENT_ID_KEY = "last_event_id";
    private static final String LAST_EVENT_TIME_KEY = "last_event_time";
    private static final String TRACK_MODE_EVENTING = "Eventing";
    private static final String TRACK_MODE_BATCHING = "Batching";

    private Application app;
    private Context context;
    private boolean useForegroundTracking = true;
    /**
     * Chooses the session step in logEvent: when false the session may be restarted, when true its
     * time is only refreshed. Written by setInForeground.
     */
    private boolean inForeground = false;
    private boolean trackSessionEvents;
    private boolean flushEventsOnClose;
    private boolean trackEventLocation;
    private boolean backoffUpload = false;
    /**
     * Set only when the log-thread setup finishes without a CursorWindowAllocationException, so a
     * failed setup is retried by the next init.
     */
    private boolean initialized = false;
    /**
     * When true, logEvent returns -1 before building or sending anything. Restored from the
     * database, where it is stored as 1 or 0.
     */
    private boolean optOut = false;
    private boolean offline = false;
    /**
     * When true, events skip the session bookkeeping and report session_id as -1.
     */
    private boolean outOfSession = false;
    private String userId;
    private String jrgUUID;
    private String cname;
    private String appVersion;
    private String trackMode;
    private Device device;
    private Session session;

    /**
     * Created lazily by setUserProperties(Map). Every non-empty value is copied into each event as
     * a string.
     */
    private Map<String, Object> userProperties;

    /**
     * Profile fields set on the log thread by setUserProperties and setUserBank. They are kept in
     * memory only and sent with each event, with null sent as an empty string.
     */
    private String gender;
    private String registrationStatus;
    private String dx;
    private String dcx;
    private String dpx;
    private String zipcode;
    private String bankCrowns;
    private String bankMoney;
    private String bankTokens;
    private String vip_status;

    private String vip_maintenance;

    /**
     * In-memory copies of counters persisted under SEQUENCE_NUMBER_KEY, LAST_EVENT_ID_KEY and
     * LAST_EVENT_TIME_KEY. They are reloaded during init.
     */
    private long sequenceNumber = 0;
    private long lastEventId = -1;
    private long lastEventTime = -1;

    private DatabaseHelper dbHelper;
    /**
     * Single background thread for database work and setters; tasks posted to it run one at a time
     * in posting order.
     */
    private WorkerThread logThread;
    private boolean lifecycleCallbacksRegistered = false;

    private static EventTracker eventTrackerInstance = null;

    /**
     * Package-private; callers go through getInstance, or install another client with setInstance.
     */
    EventTracker() {
    }

    /**
     * Double-checked locking: the outer check skips the lock once an instance exists, and the
     * inner check stops two racing threads from each creating one.
     */
    public static EventTracker getInstance() {
        if (eventTrackerInstance == null) {
            synchronized (EventTracker.class) {
                if(eventTrackerInstance == null)
                {
                    eventTrackerInstance = new EventTracker();
                }

            }

            return eventTrackerInstance;
        } else {
            return eventTrackerInstance;
        }
    }

    /**
     * Replaces the shared client. getBaseUrl reads cname through getInstance, so it then uses the
     * installed client's cname.
     */
    public static void setInstance(EventTracker client) {
        eventTrackerInstance = client;
    }

    /**
     * Fields are assigned before initializeTracker so the queued setup task sees them. The worker
     * thread is created only on the first call and reused afterwards. setUserId and setJrgUUID are
     * queued after the setup task, so the values passed here replace the ones restored from the
     * database; a null userId therefore ends up null in the field.
     */
    public void init(Application app, Context context, String cname, String appVersion,
                     String trackMode,
                     String userId,
                     String jrgUUID,
                     boolean trackEventLocation,
                     boolean trackSessionEvents,
                     boolean flushEventsOnClose) {
        if (logThread == null) {
            logThread = new WorkerThread("JRGLogThread");
            logThread.start();
        }
        this.app = app;
        this.context = context;
        this.cname = cname;
        this.appVersion = appVersion;
        this.trackMode = trackMode;
        this.trackEventLocation = trackEventLocation;
        this.trackSessionEvents = trackSessionEvents;
        this.flushEventsOnClose = flushEventsOnClose;

        initializeTracker();
        setUserId(userId);
        setJrgUUID(jrgUUID);

    }

    /**
     * dbHelper is obtained on the calling thread so that it already exists when queued tasks and
     * getNextSequenceNumber run.
     */
    private void initializeTracker() {
        dbHelper = DatabaseHelper.getDatabaseHelper(context);

        useForegroundTracking();

        final EventTracker client = this;

        // Upgrade shared prefs to DB and initialization device on background thread, by enqueuing into log thread
        runOnLogThread(new Runnable() {
            @Override
            public void run() {
                // Skips the migration and restore on a repeated init once a previous run
                // completed.
                if (!initialized) {
                    try {
                        // Order matters: upgradePrefs first moves values into the
                        // com.selnotix.tracker preferences file, and upgradeSharedPrefsToDB then
                        // copies that file into the database. The counters are read only after
                        // both steps.
                        upgradePrefs(context);
                        upgradeSharedPrefsToDB(context);
                        initializeDevice(app, context);

                        // Read after the migration above. An absent key yields the given default:
                        // sequence 0, id and time -1.
                        sequenceNumber = getLongvalue(SEQUENCE_NUMBER_KEY, 0);
                        lastEventId = getLongvalue(LAST_EVENT_ID_KEY, -1);
                        lastEventTime = getLongvalue(LAST_EVENT_TIME_KEY, -1);

                        if (trackMode.equals(TRACK_MODE_BATCHING)
                                || trackMode.equals(TRACK_MODE_EVENTING)){

                        } else {

                        }

                        // This runs on the log thread, so runOnLogThread executes the location
                        // task inline, after initializeDevice has set device.
                        if (trackEventLocation) {
                            enableLocationListening();
                        } else {
                            disableLocationListening();
                        }

                        // userId and jrgUUID here are this client's fields, not init's parameters.
                        // On a first init they are still unset, so the stored values are loaded
                        // instead.
                        if (userId != null) {
                            client.userId = userId;
                            dbHelper.insertOrReplaceKeyValue(USER_ID_KEY, userId);

                        } else {
                            client.userId = dbHelper.getValue(USER_ID_KEY);
                        }

                        if (jrgUUID != null) {
                            client.jrgUUID = jrgUUID;
                            dbHelper.insertOrReplaceKeyValue(JRG_UUID_KEY, jrgUUID);
                        }else{
                            client.jrgUUID = dbHelper.getValue(JRG_UUID_KEY);
                        }



                        // A missing key, or any stored value other than 1, leaves the client opted
                        // in.
                        Long optOutLong = dbHelper.getLongValue(OPT_OUT_KEY);
                        optOut = optOutLong != null && optOutLong == 1;
                        initialized = true;
                    }catch(CursorWindowAllocationException e){
                        EventTrackerLog.getLogger().e(TAG, String.format(
                                "Failed to initialize EventTracker SDK due to: %s", e.getMessage()
                        ));
                        // Events still need the device when the migration above failed first.
                        if (device == null) {
                            initializeDevice(app, context);
                        }
                    }
                }
            }
        });

        // try to restore session
        initializeSession(app, context);
    }

    /**
     * Uses the default source and target package names.
     */
    static boolean upgradePrefs(Context context) {
        return upgradePrefs(context, null, null);
    }

    /**
     * Copies five known keys from the preferences file named source package plus "." plus app
     * package into the matching target file, then clears the source. Each key is renamed from the
     * source prefix to the com.selnotix.tracker. prefix. For example, with source "a.b" the key
     * "a.b.deviceId" becomes "com.selnotix.tracker.deviceId". Returns true only when something was
     * moved.
     */
    static boolean upgradePrefs(Context context, String sourcePkgName, String targetPkgName) {
        if (sourcePkgName == null) {
            try {
                sourcePkgName = Constants.class.getPackage().getName();
            } catch (Exception e) {
                sourcePkgName = "com.selnotix.tracker";
            }
        }
        if (targetPkgName == null) {
            targetPkgName = "com.selnotix.tracker";
        }

        try {
            // Equal names mean the source and target are the same file; copying and then clearing
            // would wipe it, so nothing is done.
            if (targetPkgName.equals(sourcePkgName)) {
                return false;
            }

            String sourcePrefsName = sourcePkgName + "." + context.getPackageName();
            SharedPreferences source = context.getSharedPreferences(sourcePrefsName, Context.MODE_PRIVATE);
            Map<String, ?> sourceMap = source.getAll();

            // An empty or absent source file has nothing to move.
            if (sourceMap.size() == 0) {
                return false;
            }

            String prefix = sourcePkgName;
            String targetPrefsName = targetPkgName + "." + context.getPackageName();
            SharedPreferences targetPrefs = context.getSharedPreferences(targetPrefsName, Context.MODE_PRIVATE);
            SharedPreferences.Editor target = targetPrefs.edit();

            if (sourceMap.containsKey(prefix + ".previousSessionId")) {
                long oldPreviousSessionId = source.getLong(prefix + ".previousSessionId", -1);
                target.putLong("com.selnotix.tracker.previousSessionId", oldPreviousSessionId);
            }
            if (sourceMap.containsKey(prefix + ".deviceId")) {
                String oldDeviceId = source.getString(prefix + ".deviceId", null);
                target.putString("com.selnotix.tracker.deviceId", oldDeviceId);
            }
            if (sourceMap.containsKey(prefix + ".userId")) {
                String oldUserId = source.getString(prefix + ".userId", null);
                target.putString("com.selnotix.tracker.userId", oldUserId);
            }
            if (sourceMap.containsKey(prefix + ".jrgUUID")) {
                String oldJRGUUID = source.getString(prefix + ".jrgUUID", null);
                target.putString("com.selnotix.tracker.jrgUUID", oldJRGUUID);
            }
            if (sourceMap.containsKey(prefix + ".optOut")) {
                boolean oldOptOut = source.getBoolean(prefix + ".optOut", false);
                target.putBoolean("com.selnotix.tracker.optOut", oldOptOut);
            }
            // Both edits use apply, and the target edits are queued before the source is cleared.
            target.apply();

            source.edit().clear().apply();
            EventTrackerLog.getLogger().i(TAG, "Upgraded shared preferences from " + sourcePrefsName + " to " + targetPrefsName);
            return true;
        } catch (Exception e) {
            EventTrackerLog.getLogger().e(TAG, "Error upgrading shared preferences", e);
            return false;
        }
    }

    /**
     * Checks if an upgrade from using sharedPrefs to DB is needed. If so this method moves
     * all the data currently in sharedPrefs to DB.
     *
     * @param context Android app context.
     * @return Always true.
     */
    static boolean upgradeSharedPrefsToDB(Context context) {
        return upgradeSharedPrefsToDB(context, null);
    }

    /**
     * Variant of {@code upgradeSharedPrefsToDB(Context)} reading from the shared prefs of the given package name.
     *
     * @param context Android app context
     * @param instanceName The package name prefix of the shared prefs.
     * @return Always true.
     */
    static boolean upgradeSharedPrefsToDB(Context context, String instanceName) {
        // Defaults to the same preferences file that upgradePrefs writes.
        if (instanceName == null) {
            instanceName = "com.selnotix.tracker";
        }

        final DatabaseHelper dbHelper = DatabaseHelper.getDatabaseHelper(context);
        final String dbDeviceId = dbHelper.getValue("device_id");
        final Long dbTime = dbHelper.getLongValue(PREVIOUS_SESSION_ID_KEY);
        final Long dbTimeEnd = dbHelper.getLongValue(LAST_EVENT_TIME_KEY);

        // If all values are populated, upgrade is done.
        if (!TextUtils.isEmpty(dbDeviceId) && (dbTime != null) && (dbTimeEnd != null)) {
            return true;
        }

        String prefix = instanceName;
        String preferencesName = prefix + "." + context.getPackageName();
        SharedPreferences preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

        // Each helper skips keys already in the database, so running this again does not overwrite
        // newer database values.
        migrateStringValue(preferences, "com.selnotix.tracker.deviceId", null, dbHelper, "device_id");
        migrateLongValue(preferences, "com.selnotix.tracker.lastEventTime", -1, dbHelper, LAST_EVENT_TIME_KEY);
        migrateLongValue(preferences, "com.selnotix.tracker.lastEventId", -1, dbHelper, LAST_EVENT_ID_KEY);
        migrateLongValue(preferences, "com.selnotix.tracker.previousSessionId", -1, dbHelper, PREVIOUS_SESSION_ID_KEY);
        migrateStringValue(preferences, "com.selnotix.tracker.userId", null, dbHelper, USER_ID_KEY);
        migrateStringValue(preferences, "com.selnotix.tracker.jrgUUID", null, dbHelper, JRG_UUID_KEY);
        migrateBooleanValue(preferences, "com.selnotix.tracker.optOut", false, dbHelper, OPT_OUT_KEY);
        return true;
    }

    /**
     * Creates a fresh Session on every call. The lifecycle Callback is registered at most once,
     * because each registered instance would receive every activity event.
     * registerActivityLifecycleCallbacks needs API 14.
     */
    void initializeSession(Application app, Context context) {
        session = new Session(context, this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && !lifecycleCallbacksRegistered) {
            app.registerActivityLifecycleCallbacks(new Callback(this));
            lifecycleCallbacksRegistered = true;
        }
    }

    void initializeDevice(Application app, Context context) {
        device = new Device(context);
        device.useAdvertisingIdForDeviceId();
    }

    /**
     * Runs in a logThread for multi thread safe spec and to be able to not block calling thread on disk IO
     *
     * @param r the task to run
     */
    public void runOnLogThread(Runnable r) {
        // Runs inline when already on the log thread, so a task that calls another queued method
        // gets it done before continuing rather than behind itself in the queue.
        if (Thread.currentThread() != logThread) {
            logThread.post(r);
        } else {
            r.run();
        }
    }

    /**
     * The cname check runs when the task executes. Because init sets cname before queuing, calls
     * made through init see init's value. Persisted so it can be restored at the next init.
     */
    public EventTracker setUserId(final String userId) {
        final EventTracker client = this;
        runOnLogThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(cname))
                    return;

                client.userId = userId;
                dbHelper.insertOrReplaceKeyValue(USER_ID_KEY, userId);
            }
        });
        return this;
    }

    public EventTracker setJrgUUID(final String jrgUUID) {
        final EventTracker client = this;
        runOnLogThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(cname))
                    return;

                client.jrgUUID = jrgUUID;
                dbHelper.insertOrReplaceKeyValue(JRG_UUID_KEY, jrgUUID);
            }
        });
        return this;
    }
    /**
     * Only assigns in-memory fields on the log thread; nothing is written to the database.
     */
    public EventTracker setUserProperties(final String gender,
                                          final String status,
                                          final String zipcode,
                                          final String dx,
                                          final String dcx,
                                          final String dpx,
                                          final String vip_maint,
                                          final String vip_status) {
        final EventTracker client = this;
        runOnLogThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(cname))
                    return;

                client.gender = gender;
                client.registrationStatus = status;
                client.zipcode = zipcode;
                client.dx = dx;
                client.dcx = dcx;
                client.dpx = dpx;
                client.vip_maintenance = vip_maint;
                client.vip_status = vip_status;
            }
        });
        return this;
    }

    /**
     * Unlike the other setters, this runs on the calling thread. Entries are merged, and existing
     * keys are overwritten. A null map, or a null value, which ConcurrentHashMap rejects, throws
     * inside the try; entries already copied stay and the rest are skipped.
     */
    public void setUserProperties(final Map<String, Object> properties) {
        if (userProperties == null)
            userProperties = new ConcurrentHashMap<>();

        try {
            for (Map.Entry mapEntry : properties.entrySet()) {
                userProperties.put((String)mapEntry.getKey(), mapEntry.getValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    public EventTracker setUserBank(final String bankCrowns,
                                    final String bankMoney,
                                    final String bankTokens) {
        final EventTracker client = this;
        runOnLogThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(cname))
                    return;

                client.bankCrowns = bankCrowns;
                client.bankMoney = bankMoney;
                client.bankTokens = bankTokens;
            }
        });
        return this;
    }

    /**
     * Any level above zero also turns logging on; zero or below turns it off while still setting
     * the level.
     */
    public EventTracker enableLogging(int enableLogging) {
        logger.setLogLevel(enableLogging);
        logger.setEnableLogging(enableLogging > 0);
        return this;
    }

    /**
     * Checks context and cname up front, then sets the field and persists 1 or 0 on the log
     * thread.
     */
    public EventTracker setOptOut(final boolean optOut) {
        if (!contextAndCnameSet("setOptOut()")) {
            return this;
        }

        final EventTracker client = this;
        runOnLogThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(cname))
                    return;

                client.optOut = optOut;
                dbHelper.insertOrReplaceKeyLongValue(OPT_OUT_KEY, optOut ? 1L : 0L);
            }
        });
        return this;
    }

    public void setInForeground(boolean foreground) {
        inForeground = foreground;
    }

    /**
     * Synchronized so events logged from the caller's thread and the log thread never share a
     * number. The value is persisted on every call, so numbering continues across restarts: if 41
     * is stored, the next event gets 42.
     */
    public synchronized long getNextSequenceNumber() {
        sequenceNumber++;
        dbHelper.insertOrReplaceKeyLongValue(SEQUENCE_NUMBER_KEY, sequenceNumber);
        return sequenceNumber;
    }

    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public String getCName() {
        return cname;
    }

    public String getBaseUrl(){
        // Reads cname from the singleton, which is a different object from this one when
        // setInstance installed another client.
        // A cname read from the event_tracker_url setting carries its own scheme.
        String cname = getInstance().getCName();
        return (cname != null && cname.contains("://") ? cname : "https://" + cname) + "/";
    }

    public String getAppVersion() {
        return appVersion;
    }

    public Device getDevice() {
        return device;
    }

    public Session getSession() { return session; }

    public boolean isTrackSessionEvents() {
        return trackSessionEvents;
    }

    public boolean isFlushEventsOnClose() {
        return flushEventsOnClose;
    }

    public boolean isTrackEventLocation() {
        return trackEventLocation;
    }

    public DatabaseHelper getDBHelper() {
        return dbHelper;
    }

    public void useForegroundTracking() {
        useForegroundTracking = true;
    }

    public boolean isUsingForegroundTracking() {
        return useForegroundTracking;
    }

    public boolean isInForeground() {
        return inForeground;
    }

    /**
     * Updates the field and the database together so the value survives a restart.
     */
    public void setLastEventTime(long lastEventTime) {
        this.lastEventTime = lastEventTime;
        dbHelper.insertOrReplaceKeyLongValue(LAST_EVENT_TIME_KEY, lastEventTime);
    }

    public Long getLastEventTime() {
        return lastEventTime;
    }

    public void setLastEventId(long lastEventId) {
        this.lastEventId = lastEventId;
        dbHelper.insertOrReplaceKeyLongValue(LAST_EVENT_ID_KEY, lastEventId);
    }

    public Long getLastEventId() {
        return lastEventId;
    }

    // Reads a long value from the DB, falling back to the default when absent
    public long getLongvalue(String dbKey, long defaultValue){
        Long longValue = dbHelper.getLongValue(dbKey);
        // For example, with SEQUENCE_NUMBER_KEY absent, getLongvalue(SEQUENCE_NUMBER_KEY, 0)
        // returns 0.
        return longValue != null? longValue : defaultValue;
    }

    // ************* Migration Methods **************** //
    private static void migrateLongValue(SharedPreferences preferences, String prefKey,
                                         long defValue, DatabaseHelper dbHelper, String dbKey) {
        // if the value is already in db, do not need to migrate
        // if the value is still in sharedPrefs, migrate from sharedPrefs to db
        Long savedLongValue = dbHelper.getLongValue(dbKey);
        if (savedLongValue != null) {
            return;
        } else {
            // When the preference is absent, defValue (-1) is still written, so the key counts as
            // migrated on later runs.
            long value = preferences.getLong(prefKey, defValue);
            dbHelper.insertOrReplaceKeyLongValue(dbKey, value);
            preferences.edit().remove(prefKey).apply();
        }
    }

    private static void migrateStringValue(SharedPreferences preferences, String prefKey,
                                           String defValue, DatabaseHelper dbHelper, String dbKey) {
        // if value is already in db, do not need to migrate
        String savedStringValue = dbHelper.getValue(dbKey);
        if (!TextUtils.isEmpty(savedStringValue)) {
            return;
        } else {
            // Empty or missing preference values are not written, so the key is tried again on the
            // next run.
            String value = preferences.getString(prefKey, defValue);
            if (!TextUtils.isEmpty(value)) {
                dbHelper.insertOrReplaceKeyValue(dbKey, value);
                preferences.edit().remove(prefKey).apply();
            }
        }
    }

    private static void migrateBooleanValue(SharedPreferences preferences, String prefKey,
                                            boolean defValue, DatabaseHelper dbHelper, String dbKey) {
        // if the value is already in db, do not need to migrate
        // if the value is still in sharedPrefs, migrate from sharedPrefs to db
        Long savedBooleanValue = dbHelper.getLongValue(dbKey);
        if (savedBooleanValue != null) {
            return;
        } else {
            // Stored as 1 or 0 to match how init reads OPT_OUT_KEY; an absent preference is stored
            // as 0.
            boolean value = preferences.getBoolean(prefKey, defValue);
            dbHelper.insertOrReplaceKeyLongValue(dbKey, value ? 1L : 0L);
            preferences.edit().remove(prefKey).apply();
        }
    }

    // ************* Helper Methods **************** //
    private String replaceWithJSONNull(Object obj) {
        return obj == null ? "" : String.valueOf(obj);
    }

    /**
     * Each byte becomes two lowercase hex digits, high nibble first. Masking with 0xFF avoids a
     * negative index from sign extension: byte -1 gives 255 and then "ff".
     */
    private String bytesToHexString(byte[] bytes) {
        final char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        char[] hexChars = new char[bytes.length * 2];
        int v;
        for (int j = 0; j < bytes.length; j++) {
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Logs which method was called too early and returns false when context is missing or cname is
     * empty.
     */
    private synchronized boolean contextAndCnameSet(String functionName) {
        if (context == null) {
            EventTrackerLog.getLogger().e(TAG, "context cannot be null, set context before calling " + functionName);
            return false;
        }
        if (TextUtils.isEmpty(cname)) {
            EventTrackerLog.getLogger().e(TAG, "Cname cannot be null or empty, set cname before calling " + functionName);
            return false;
        }
        return true;
    }

    // ************* Location Listening Methods **************** //
    private EventTracker enableLocationListening() {
        runOnLogThread(new Runnable() {
            @Override
            public void run() {
                if (device == null) {
                    throw new IllegalStateException("Must initialize before acting on location listening.");
                } else {
                    device.setLocationListening(true);
                }
            }
        });
        return this;
    }

    private EventTracker disableLocationListening() {
        runOnLogThread(new Runnable() {
            @Override
            public void run() {
                if (device == null) {
                    throw new IllegalStateException("Must initialize before acting on location listening.");
                } else {
                    device.setLocationListening(false);
                }
            }
        });
        return this;
    }

    // ************* Log Event Methods **************** //
    // Always lets logEvent happen on the background thread.
    public void logEventAsync(final String eventType, JSONObject eventProperties, final long eventEndTime) {
        final JSONObject copyEventProperties = eventProperties != null ? Utils.cloneJSONObject(eventProperties) : eventProperties;
        runOnLogThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(cname)) {
                    return;
                }
                logEvent(eventType, copyEventProperties, eventEndTime);
            }
        });
    }

    // Logs the event immediately on the calling thread.
    public void logEventSync(String eventType, JSONObject eventProperties, long eventEndTime) {
        if (TextUtils.isEmpty(cname)) {
            return;
        }
        logEvent(eventType, eventProperties, eventEndTime);
    }

    // Immediately logs a session event if a session is active.
    public void sendSessionEvent(final String sessionEvent, final long eventEndTime) {
        if (!contextAndCnameSet(String.format("sendSessionEvent('%s')", sessionEvent))) {
            return;
        }

        if (!session.inSession()) {
            return;
        }

        JSONObject apiProperties = new JSONObject();
        try {
            apiProperties.put("special", sessionEvent);
        } catch (JSONException e) {
            return;
        }

        logEvent(sessionEvent, apiProperties, eventEndTime);
    }

    /**
     * Returns -1 when opted out and 1 otherwise. The return value does not reflect whether the
     * upload succeeded.
     */
    private long logEvent(final String eventType, final JSONObject eventProperties, long eventEndTime) {

        logger.d(TAG, "Logged event to EventTracker: " + eventType);

        if (optOut) {
            return -1;
        }

        boolean sessionEvent = false;
        // With trackSessionEvents off, session_start and session_end are handled like ordinary
        // events and update the session.
        if (trackSessionEvents && (eventType.equals(START_SESSION_EVENT) || eventType.equals(END_SESSION_EVENT))) {
            sessionEvent = true;
        }
        // The session sees the eventEndTime as passed, before zero or negative values are replaced
        // by the current time below.
        if (!sessionEvent && !outOfSession) {
            if (!inForeground) {
                session.startNewSessionIfNeeded(eventEndTime);
            } else {
                session.refreshSessionTime(eventEndTime);
            }
        }

        // A non-positive end time means "now".
        if (eventEndTime <= 0) {
            eventEndTime = getCurrentTimeMillis();
        }

        // get location
        Location location = device.getMostRecentLocation();

        // A TreeMap keeps keys sorted, and a later put replaces an earlier one. Custom user
        // properties can therefore override the built-in fields, and event properties override
        // both.
        Map<String, Object> data = new TreeMap<>();

        // Add main items
        data.put("event_type", replaceWithJSONNull(eventType));
        data.put("timestamp", String.valueOf(eventEndTime));
        data.put("user_id", replaceWithJSONNull(userId));
        data.put("jrg_uuid", replaceWithJSONNull(jrgUUID));
        data.put("device_id", replaceWithJSONNull(device.getDeviceId()));
        // Session id is -1 when outOfSession is set.
        data.put("session_id", outOfSession ? String.valueOf(-1) : String.valueOf(session.getSessionId()));

        // Add device info
        data.put("version_name", replaceWithJSONNull(device.getVersionName()));
        data.put("os_name", replaceWithJSONNull(device.getOsName()));
        data.put("os_version", replaceWithJSONNull(device.getOsVersion()));
        data.put("device_brand", replaceWithJSONNull(device.getBrand()));
        data.put("device_manufacturer", replaceWithJSONNull(device.getManufacturer()));
        data.put("device_model", replaceWithJSONNull(device.getModel()));
        data.put("device_model_number", replaceWithJSONNull(device.getModelNumber()));
        data.put("device_fingerprint", replaceWithJSONNull(device.getFingerprint()));
        data.put("device_hardware", replaceWithJSONNull(device.getHardware()));
        data.put("device_product", replaceWithJSONNull(device.getProduct()));
        data.put("device_renderer", replaceWithJSONNull(device.getRenderer()));
        data.put("carrier", replaceWithJSONNull(device.getCarrier()));
        data.put("country", replaceWithJSONNull(device.getCountry()));
        data.put("language", replaceWithJSONNull(device.getLanguage()));

        data.put("push_notification_enabled", String.valueOf(device.isPushNotificationEnabled()));

        // Add Platform
        data.put("platform", "Android");

        // Add unique event id
        data.put("uuid", UUID.randomUUID().toString());

        // The number is used up even if sending later fails.
        data.put("sequence_number", String.valueOf(getNextSequenceNumber()));
        data.put("library_name", "tracker-android");
        data.put("library_version", "1.0.5");

        // Both coordinates are -1.0 when no location is known.
        data.put("location_lat", String.valueOf(location != null ? location.getLatitude() : -1.0));
        data.put("location_lng", String.valueOf(location != null ? location.getLongitude() : -1.0));

        // Add ADID stuff
        data.put("androidADID", device.getAdvertisingId() != null ? device.getAdvertisingId() : "");
        data.put("limit_ad_tracking", String.valueOf(device.isLimitAdTrackingEnabled()));
        data.put("gps_enabled", String.valueOf(device.isGooglePlayServicesEnabled()));

        data.put("cpu_abi", replaceWithJSONNull(device.getCpuAbi()));

        // Add profile info
        data.put("version_code", replaceWithJSONNull(appVersion));
        data.put("gender", replaceWithJSONNull(gender));
        data.put("registration_status", replaceWithJSONNull(registrationStatus));
        data.put("zip_code", replaceWithJSONNull(zipcode));
        data.put("dx", replaceWithJSONNull(dx));
        data.put("dcx", replaceWithJSONNull(dcx));
        data.put("dpx", replaceWithJSONNull(dpx));
        data.put("bank_crowns", replaceWithJSONNull(bankCrowns));
        data.put("bank_money", replaceWithJSONNull(bankMoney));
        data.put("bank_tokens", replaceWithJSONNull(bankTokens));
        data.put("vip_maintenance", replaceWithJSONNull(vip_maintenance));
        data.put("vip_status", replaceWithJSONNull(vip_status));

        // Adding custom user properties
        if (userProperties != null && !userProperties.isEmpty()) {
            // Iterates over a snapshot so that setUserProperties running on another thread does
            // not change this loop.
            Map<String, Object> cMap = new ConcurrentHashMap<>(userProperties);

            for (Map.Entry mapEntry : cMap.entrySet()) {

                // skip null or empty values
                if( mapEntry.getValue() != null && !TextUtils.isEmpty(mapEntry.getValue().toString())) {
                    // convert value to string data
                    data.put((String)mapEntry.getKey(), mapEntry.getValue().toString());
                }
            }
        }

        // Add the event properties as string values
        if (eventProperties != null) {
            // Every value is stored through getString as text; a key whose lookup throws is
            // printed and skipped.
            Iterator<String> it = eventProperties.keys();
            while (it.hasNext()) {
                try {
                    String key = it.next();
                    String value = eventProperties.getString(key);
                    data.put(key, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Send the event
        TrackerAPI.trackEvent(data, replaceWithJSONNull(eventType), new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
        return 1;
    }

    /**
     * Changes the object in place and returns it; null gives a new empty object. Only values whose
     * class is exactly String, JSONObject or JSONArray are processed; nested ones are handled
     * recursively.
     */
    public JSONObject truncate(JSONObject obj) {
        if (obj == null) return new JSONObject();
        if (obj.length() > eventMaxCount) {
            EventTrackerLog.getLogger().w(TAG, "Warning: too many properties (more than 1000), ignoring");
            return new JSONObject();
        }

        for (Iterator<String> keys = obj.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                Object value = obj.get(key);
                if (value.getClass().equals(String.class)) {
                    obj.put(key, truncate((String) value));
                } else if (value.getClass().equals(JSONObject.class)) {
                    obj.put(key, truncate((JSONObject) value));
                } else if (value.getClass().equals(JSONArray.class)) {
                    obj.put(key, truncate((JSONArray) value));
                }
            } catch (JSONException e) {
                EventTrackerLog.getLogger().e(TAG, e.toString());
            }
        }
        return obj;
    }

    /**
     * Changes the array in place and has no element limit. Unlike the object version, it lets a
     * JSONException propagate; a nested array's exception is caught by the enclosing object's
     * loop.
     */
    public JSONArray truncate(JSONArray array) throws JSONException {
        if (array == null) return new JSONArray();
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if (value.getClass().equals(String.class)) {
                array.put(i, truncate((String) value));
            } else if (value.getClass().equals(JSONObject.class)) {
                array.put(i, truncate((JSONObject) value));
            } else if (value.getClass().equals(JSONArray.class)) {
                array.put(i, truncate((JSONArray) value));
            }
        }
        return array;
    }

    /**
     * value must be non-null. For example, a 1500-character string keeps its first 1024
     * characters, and shorter strings are returned unchanged.
     */
    public String truncate(String value) {
        return value.length() <= 1024 ? value : value.substring(0, 1024);
    }
}

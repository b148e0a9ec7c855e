/*
 * Keeps the tracker's session id and a one-time snapshot of device and app details. The
 * constructor restores the id stored under previous_session_id and builds CachedInfo, which reads
 * advertising id, version, OS, hardware, carrier, country, language and Play Services status. For
 * each event, startNewSessionIfNeeded compares its time with the tracker's last event time and
 * either keeps, resumes or replaces the session. A new session takes the event time as its id, is
 * persisted, and is framed by session_end and session_start events when the tracker tracks them.
 * Foreground enter and exit are posted to the tracker's log thread and ignored while getCName is
 * empty.
 */
package com.selnotix.tracker;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

public class Session {
	public static final String TAG = Session.class.getCanonicalName();
	public static final String OS_NAME = "android";

	private static final String SETTING_LIMIT_AD_TRACKING = "limit_ad_tracking";
	private static final String SETTING_ADVERTISING_ID = "advertising_id";
	/**
	 * This gap limit applies only when the tracker uses foreground tracking; otherwise
	 * sessionTimeoutMillis applies.
	 */
	private static final long minTimeBetweenSessionsMillis = 300000L; // 5 minutes
	private static final long sessionTimeoutMillis = 1800000L; // 30 minutes

	private Context context;
	private EventTracker tracker;
	private CachedInfo cachedInfo;
	private boolean locationListening = true;
	/**
	 * -1 means no session; inSession treats any value of 0 or more as active.
	 */
	private long sessionId = -1L;
	/**
	 * Mirrors the value persisted under previous_session_id, with -1 when nothing was stored.
	 */
	private long previousSessionId = -1L;

	/**
	 * Filled once when constructed and then reused. As an inner class it reads the enclosing
	 * context and tracker, so those must be set first.
	 */
	private class CachedInfo {
		private String advertisingId;
		private String versionName;
		private String osName;
		private String osVersion;
		private String brand;
		private String manufacturer;
		private String model;
		private String carrier;
		private String country;
		private String language;
		private boolean gpsEnabled;
		private boolean limitAdTrackingEnabled;

		private CachedInfo() {
			// Runs first and sets limitAdTrackingEnabled as a side effect; no other constructor
			// step sets that field.
			advertisingId = getAdvertisingId();
			versionName = getVersionName();
			osName = getOsName();
			osVersion = getOsVersion();
			brand = getBrand();
			manufacturer = getManufacturer();
			model = getModel();
			carrier = getCarrier();
			country = getCountry();
			language = getLanguage();
			gpsEnabled = checkGPSEnabled();
		}

		private String getVersionName() {
			try {
				// Returns null when the package manager cannot find the app's own package.
				PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
				return packageInfo.versionName;
			} catch (PackageManager.NameNotFoundException e) {
				return null;
			}
		}

		private String getOsName() {
			return OS_NAME;
		}

		private String getOsVersion() {
			return android.os.Build.VERSION.RELEASE;
		}

		private String getBrand() {
			return android.os.Build.BRAND;
		}

		private String getManufacturer() {
			return android.os.Build.MANUFACTURER;
		}

		private String getModel() {
			return android.os.Build.MODEL;
		}

		private String getCarrier() {
			TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			return manager.getNetworkOperatorName();
		}

		/**
		 * Prefers the network country ISO code, upper-cased (network "fr" gives "FR"). It falls
		 * back to the default locale's country when that code is null or empty.
		 */
		private String getCountry() {
			// First, attempt to get country from the mobile network
			String country = getCountryFromNetwork();

			// If that's not possible, get country info from the device locale
			if (TextUtils.isEmpty(country)) {
				country = getCountryFromLocale();
			}

			return country;
		}

		private String getCountryFromLocation() {
			// Check if the device location service is enabled
			if (!tracker.getDevice().isLocationListening()) return null;

			Location deviceLocation = tracker.getDevice().getMostRecentLocation();

			if (deviceLocation != null) {
				try {
					if (!Geocoder.isPresent()) {
						return null;
					}
					List<Address> addresses = tracker.getDevice().getGeocoder().getFromLocation(deviceLocation.getLatitude(), deviceLocation.getLongitude(), 1);
					if (addresses != null) {
						for (Address address : addresses) {
							if (address != null) {
								return address.getCountryCode();
							}
						}
					}
				} catch (IOException e) {
				} catch (NullPointerException e) {
				} catch (NoSuchMethodError e) {
				} catch (java.lang.IllegalArgumentException e) {
				}
			}
			return null;
		}

		private String getCountryFromNetwork() {
			try {
				TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				// CDMA phones get null here, which sends getCountry to the locale fallback.
				if (manager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
					return null;
				}

				String countryCodeValue = manager.getNetworkCountryIso();
				if (countryCodeValue != null) {
					return countryCodeValue.toUpperCase(Locale.US);
				} else {
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}

		private String getCountryFromLocale() {
			return Locale.getDefault().getCountry();
		}

		private String getLanguage() {
			return Locale.getDefault().getLanguage();
		}

		private String getAdvertisingId() {
			// Exact, case-sensitive match on Build.MANUFACTURER chooses the Amazon settings path
			// over Play Services.
			if ("Amazon".equals(getManufacturer())) {
				return getAndCacheAmazonAdvertisingId();
			} else {
				return getAndCacheGoogleAdvertisingId();
			}
		}

		private String getAndCacheAmazonAdvertisingId() {
			ContentResolver contentResolver = context.getContentResolver();
			// Only a stored value of 1 counts as limited; a missing setting defaults to 0, meaning
			// not limited.
			limitAdTrackingEnabled =  Settings.Secure.getInt(contentResolver, SETTING_LIMIT_AD_TRACKING, 0) == 1;
			advertisingId = Settings.Secure.getString(contentResolver, SETTING_ADVERTISING_ID);
			return advertisingId;
		}

		private String getAndCacheGoogleAdvertisingId() {
			try {
				// use reflection to get the advertising id, since its a google api not normally included
				Class<?> adIdClientClass = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
				Method getAdvertisingInfo = adIdClientClass.getMethod("getAdvertisingIdInfo", Context.class);
				// Static method, so the receiver is null. Exceptions thrown inside it arrive
				// wrapped in InvocationTargetException and are logged as unavailable.
				Object adInfo = getAdvertisingInfo.invoke(null, context);

				Method isLimitAdTrackingEnabledMethod = adInfo.getClass().getMethod("isLimitAdTrackingEnabled");
				Boolean isLimitAdTrackingEnabled = (Boolean)isLimitAdTrackingEnabledMethod.invoke(adInfo);
				// A null Boolean counts as not limited.
				limitAdTrackingEnabled = isLimitAdTrackingEnabled != null && isLimitAdTrackingEnabled;

				Method getIdMethod = adInfo.getClass().getMethod("getId");
				advertisingId = (String)getIdMethod.invoke(adInfo);
			} catch (ClassNotFoundException e) {
				EventTrackerLog.getLogger().w(TAG, "Google Play Services SDK not found!");
			} catch (InvocationTargetException e) {
				EventTrackerLog.getLogger().w(TAG, "Google Play Services not available");
			} catch (Exception e) {
				EventTrackerLog.getLogger().e(TAG, "Encountered an error connecting to Google Play Services", e);
			}
			// On any failure the field keeps its earlier value, which is still null during
			// construction.
			return advertisingId;
		}

		/**
		 * Reaches the Play Services utility only through reflection. A missing class, missing
		 * method, thrown exception or null status all return false after a log entry.
		 */
		private boolean checkGPSEnabled() {
			try {
				Class<?> playServicesClass = Class.forName("com.google.android.gms.common.GooglePlayServicesUtil");
				Method isGooglePlayServicesAvailableMethod = playServicesClass.getMethod("isGooglePlayServicesAvailable", Context.class);

				Integer connectionStatusCode = (Integer) isGooglePlayServicesAvailableMethod.invoke(null, context);
				if (connectionStatusCode != null) {
					// 0 means the services are available
					return connectionStatusCode == 0;
				} else {
					return false;
				}
			} catch (NoClassDefFoundError e) {
				EventTrackerLog.getLogger().w(TAG, "Google Play Services Util not found!");
				return false;
			} catch (ClassNotFoundException e) {
				EventTrackerLog.getLogger().w(TAG, "Google Play Services Util not found!");
				return false;
			} catch (NoSuchMethodException e) {
				EventTrackerLog.getLogger().w(TAG, "Google Play Services not available");
				return false;
			} catch (InvocationTargetException e) {
				EventTrackerLog.getLogger().w(TAG, "Google Play Services not available");
				return false;
			} catch (IllegalAccessException e) {
				EventTrackerLog.getLogger().w(TAG, "Google Play Services not available");
				return false;
			} catch (Exception e) {
				EventTrackerLog.getLogger().w(TAG, "Error when checking for Google Play Services: "+e);
				return false;
			}
		}
	}

	public Session(Context context, EventTracker tracker) {
		this.context = context;
		this.tracker = tracker;

		// resume the previous session if one was stored
		previousSessionId = tracker.getLongvalue("previous_session_id", -1L);
		// A stored id of 0 or more makes inSession true at once, before any event arrives.
		if (previousSessionId >= 0L) sessionId = previousSessionId;

		// Builds the snapshot on the constructing thread, including the reflective Play Services
		// calls.
		cachedInfo = getCachedInfo();
	}

	/**
	 * Creates the snapshot on first call only; later calls return the same object.
	 */
	public CachedInfo getCachedInfo() {
		if(cachedInfo == null) cachedInfo = new CachedInfo();
		return cachedInfo;
	}

	public long getSessionId() {
		return sessionId;
	}

	void setPreviousSessionId(long previousSessionId) {
		this.previousSessionId = previousSessionId;
		// Persists under the key the constructor reads, so the id survives a restart.
		tracker.getDBHelper().insertOrReplaceKeyLongValue("previous_session_id", previousSessionId);
	}

	/**
	 * starts a new session unless the event is close enough to the last event
	 * to continue the current or previous session
	 * @return true if a new session was started
	 */
	boolean startNewSessionIfNeeded(long eventTimeMillis) {

		// Example with foreground tracking and the last event at 1,000,000 ms. An event at
		// 1,200,000 has a 200,000 gap, under 300,000, so it refreshes the time and returns false.
		// One at 1,400,000 has a 400,000 gap and starts a new session.
		if (this.inSession()) {
			if (isWithinMinTimeBetweenSessions(eventTimeMillis)) {
				refreshSessionTime(eventTimeMillis);
				return false;
			} else {
				startNewSession(eventTimeMillis);
				return true;
			}
		} else {
			// Outside a session, a recent last event resumes the stored previous id instead of
			// starting fresh. A new session starts only when no id is stored.
			if (isWithinMinTimeBetweenSessions(eventTimeMillis)) {
				if (previousSessionId == -1L) {
					startNewSession(eventTimeMillis);
					return true;
				} else {
					setSessionId(previousSessionId);
					refreshSessionTime(eventTimeMillis);
					return false;
				}
			} else {
				startNewSession(eventTimeMillis);
				return true;
			}
		}
	}

	private void startNewSession(long eventTimeMillis) {
		// if no event time is given, set data to current time
		if (eventTimeMillis < 0L) {
			// A negative time such as -1 is replaced by the tracker clock, so the id set below is
			// a real timestamp.
			eventTimeMillis = tracker.getCurrentTimeMillis();
		}

		// Close the current session
		if (tracker.isTrackSessionEvents()) {
			// Sent before setSessionId, while the old id is still current. It is also sent when no
			// session existed before.
			tracker.sendSessionEvent("session_end", eventTimeMillis);
		}

		// Create a new session
		setSessionId(eventTimeMillis);
		// Gaps for later events are measured from this time.
		refreshSessionTime(eventTimeMillis);

		// Start the new session
		if (tracker.isTrackSessionEvents()) {
			tracker.sendSessionEvent("session_start", eventTimeMillis);
		}
	}

	public boolean inSession() {
		return sessionId >= 0L;
	}

	private boolean isWithinMinTimeBetweenSessions(long eventTimeMillis) {
		long minTimeBetweenSessions;

		// The limit depends on the tracker mode: 5 minutes with foreground tracking, 30 minutes
		// without.
		if (tracker.isUsingForegroundTracking()) {
			minTimeBetweenSessions = minTimeBetweenSessionsMillis;
		} else {
			minTimeBetweenSessions = sessionTimeoutMillis;
		}

		long timeSinceLastEvent = eventTimeMillis - tracker.getLastEventTime();
		// Strictly less than the limit. Without foreground tracking, a gap of 1,200,000 ms stays
		// in the session, and a gap of exactly 1,800,000 starts a new one.
		return timeSinceLastEvent < minTimeBetweenSessions;
	}

	private void setSessionId(long sessionId) {
		this.sessionId = sessionId;
		// Every id change is written to storage right away.
		setPreviousSessionId(sessionId);
	}

	void refreshSessionTime(long eventTimeMillis) {
		// Outside a session the tracker's last event time is left unchanged.
		if (!inSession()) return;
		tracker.setLastEventTime(eventTimeMillis);
	}

	void onExitForeground(final long eventTimeMillis) {
		// The event time is captured now, but the work runs later on the tracker's log thread.
		tracker.runOnLogThread(new Runnable() {
			@Override
			public void run() {
				// Does nothing while tracker.getCName() is null or empty.
				if(TextUtils.isEmpty(tracker.getCName())) return;
				// Leaving only records the time, so the gap to the next entry is measured from the
				// moment of leaving.
				refreshSessionTime(eventTimeMillis);
				tracker.setInForeground(false);
			}
		});
	}

	void onEnterForeground(final long eventTimeMillis) {
		tracker.runOnLogThread(new Runnable() {
			@Override
			public void run() {
				if(TextUtils.isEmpty(tracker.getCName())) return;
				// Entering decides whether a new session starts before the foreground flag is set.
				startNewSessionIfNeeded(eventTimeMillis);
				tracker.setInForeground(true);
			}
		});
	}
}

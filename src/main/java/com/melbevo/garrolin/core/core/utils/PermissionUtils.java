/*
 * Wraps Android runtime permission checks and requests around two enums: Permission maps each
 * constant to its manifest string, and PermissionGroup names sets of those constants that
 * getPermissionsFromPermissionGroup expands. Requests go through requestPermission or
 * requestPermissionGroup, which open the app's settings screen instead when a stored
 * never-ask-again flag is true for any permission involved. The host's permission-result callback
 * must forward to one of the onRequestPermissionsResult overloads here. Those overloads refresh
 * the flags in private SharedPreferences and then report the grant state of every Permission to an
 * optional listener through checkUserPermissions.
 */
package com.melbevo.garrolin.core.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.utils.JRGLog;

import java.util.Map;

public class PermissionUtils
{
	/**
	 * Name of the SharedPreferences file that holds the never-ask-again flags; each entry key
	 * inside it is built by getKey from KEY_NEVER_ASK_AGAIN.
	 */
	private static final String ANDROID_PERMISSIONS = "android_permissions_prefs";
	private static final String KEY_NEVER_ASK_AGAIN = "key_never_ask_again";

	/**
	 * Base request code; requests add the ordinal of the Permission or PermissionGroup, so
	 * ACCESS_FINE_LOCATION (ordinal 1) uses 2373 and STORAGE (ordinal 2) uses 2374.
	 */
	private static final int PERMISSION_REQUEST_CODE = 2372;

	/**
	 * Expands a group to its member permissions; ALL returns every Permission constant, and a null
	 * group matches no branch and falls through to the empty array.
	 */
	public static Permission[] getPermissionsFromPermissionGroup(PermissionGroup permissionGroup)
	{
		if (permissionGroup == PermissionGroup.ALL)
		{
			return Permission.values();
		}
		else if (permissionGroup == PermissionGroup.LOCATION)
		{
			return new Permission[]{
					Permission.ACCESS_COARSE_LOCATION,
					Permission.ACCESS_FINE_LOCATION
			};
		}
		else if (permissionGroup == PermissionGroup.STORAGE)
		{
			return new Permission[]{
					Permission.READ_EXTERNAL_STORAGE,
					Permission.WRITE_EXTERNAL_STORAGE
			};
		}
		else
		{
			return new Permission[]{};
		}
	}

    /**
     * Maps permissions to their manifest strings in the same order; a null array gives an empty
     * array rather than null.
     */
    public static String[] getPermissionsFromPermissions(Permission[] permissions)
    {
        if (permissions == null)
        {
            return new String[]{};
        }

        String[] permissionStrings = new String[permissions.length];
        for (int i = 0; i < permissions.length; i++)
        {
            permissionStrings[i] = permissions[i].getPermission();
        }

        return permissionStrings;
    }

	/**
	 * Returns true only when every listed permission is granted; the loop does not stop at the
	 * first denial, and an empty argument list returns true.
	 */
	public static boolean checkSelfPermission(Context context, Permission... permissions)
	{
		JRGLog.log(context.getClass().getSimpleName(), permissions);

		boolean allPermissionsAreGranted = true;
		for (Permission permission : permissions)
		{
			if (ContextCompat.checkSelfPermission(context, permission.getPermission()) != PackageManager.PERMISSION_GRANTED)
			{
				allPermissionsAreGranted = false;
			}
		}
		return allPermissionsAreGranted;
	}

	/**
	 * Applies the same all-granted test to the union of the groups' permissions; a group that
	 * expands to nothing adds no condition, so passing only such groups returns true.
	 */
	public static boolean checkSelfPermissionGroup(Context context, PermissionGroup... permissionGroups)
	{
		JRGLog.log(context.getClass().getSimpleName(), permissionGroups);

		boolean allPermissionsAreGranted = true;
		for (PermissionGroup permissionGroup : permissionGroups)
		{
			for (Permission permission : getPermissionsFromPermissionGroup(permissionGroup))
			{
				if (ContextCompat.checkSelfPermission(context, permission.getPermission()) != PackageManager.PERMISSION_GRANTED)
				{
					allPermissionsAreGranted = false;
				}
			}
		}
		return allPermissionsAreGranted;
	}

	/**
	 * A permission flagged as never-ask-again goes to the app's details settings, since the system
	 * no longer shows its dialog for it; otherwise the request code is PERMISSION_REQUEST_CODE
	 * plus the permission's ordinal.
	 */
	public static void requestPermission(Activity activity, Permission permission)
	{
		JRGLog.log(activity.getClass().getSimpleName(), permission);

		if (getKeyNeverAskAgainForPermission(permission.getPermission()))
		{
			actionApplicationDetailsSettings(activity);
		}
		else
		{
			ActivityCompat.requestPermissions(activity, new String[]{permission.getPermission()}, PERMISSION_REQUEST_CODE + permission.ordinal());
		}
	}

	/**
	 * One flagged member is enough to divert the whole group to the settings screen; otherwise all
	 * member strings go in a single request whose code is offset by the group's ordinal.
	 */
	public static void requestPermissionGroup(Activity activity, PermissionGroup permissionGroup)
	{
		JRGLog.log(activity.getClass().getSimpleName(), permissionGroup);

		Permission[] permissions = getPermissionsFromPermissionGroup(permissionGroup);
        String[] strings = getPermissionsFromPermissions(permissions);

        for (Permission permission : permissions) {
            if (getKeyNeverAskAgainForPermission(permission.getPermission())) {
                actionApplicationDetailsSettings(activity);
                return;
            }
        }

		ActivityCompat.requestPermissions(activity, strings, PERMISSION_REQUEST_CODE + permissionGroup.ordinal());
	}

	/**
	 * Opens the system details page for this package through a package: URI and tags an analytics
	 * event after the launch; it returns false if any step throws, for example when no activity
	 * handles the intent.
	 */
	public static boolean actionApplicationDetailsSettings(Activity activity)
	{
		JRGLog.log(activity.getClass().getSimpleName());

		try
		{
			Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			String packageName = activity.getPackageName();
			Uri uri = Uri.parse(String.format("package:%s", packageName));
			intent.setData(uri);
			activity.startActivity(intent);

			EventHandler.getInstance().tagApplicationDetailsSettingsEvent(activity.getClass().getSimpleName());
			return true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Expects the arrays the system passed to the activity's callback. requestCode is only logged,
	 * so results from any request refresh the stored flags.
	 */
	public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults, OnUserPermissionCheckListener onUserPermissionCheckListener)
	{
		JRGLog.log(activity.getClass().getSimpleName(), requestCode, permissions, grantResults);

		EventHandler.getInstance().tagAndroidPermissionResponseEvent(activity.getClass().getSimpleName(), grantResults, permissions);

		// shouldShowRequestPermissionRationale exists only from API 23, so on older devices the
		// stored flags are left unchanged.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			for (int i = 0; i < permissions.length; i++)
			{
				// A denial with no rationale to show is recorded as "never ask again". A grant, or
				// a denial that still allows a rationale, stores false. The permissions and
				// grantResults arrays are read with the same index.
				putKeyNeverAskAgainForPermission(permissions[i], grantResults[i] == PackageManager.PERMISSION_DENIED && !activity.shouldShowRequestPermissionRationale(permissions[i]));
			}
		}

		checkUserPermissions(activity, onUserPermissionCheckListener);
	}

	/**
	 * Fragment variant of the method above: the rationale check goes through the fragment, and the
	 * final report uses the fragment's context.
	 */
	public static void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults, OnUserPermissionCheckListener onUserPermissionCheckListener)
	{
		JRGLog.log(fragment.getClass().getSimpleName(), requestCode, permissions, grantResults);

		EventHandler.getInstance().tagAndroidPermissionResponseEvent(fragment.getClass().getSimpleName(), grantResults, permissions);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			for (int i = 0; i < permissions.length; i++)
			{
				putKeyNeverAskAgainForPermission(permissions[i], grantResults[i] == PackageManager.PERMISSION_DENIED && !fragment.shouldShowRequestPermissionRationale(permissions[i]));
			}
		}

		checkUserPermissions(fragment.getContext(), onUserPermissionCheckListener);
	}

	/**
	 * Reads through the GarrolinCore application context, so the flag store does not depend on
	 * which activity or fragment is calling.
	 */
	private static SharedPreferences getAndroidPermissionsSharedPreferences()
	{
		return GarrolinCore.getInstance().getApplicationContext().getSharedPreferences(ANDROID_PERMISSIONS, Context.MODE_PRIVATE);
	}

	/**
	 * Prefixes the permission string, e.g. android.permission.INTERNET becomes
	 * key_never_ask_again:android.permission.INTERNET.
	 */
	private static String getKey(String key)
	{
		return String.format("%s:%s", KEY_NEVER_ASK_AGAIN, key);
	}

	/**
	 * Tells a permission that never had a result recorded apart from one stored as false, which
	 * getKeyNeverAskAgainForPermission cannot do because it defaults to false.
	 */
	public static boolean containsKeyNeverAskAgainForPermission(String key)
	{
		JRGLog.log(key);

		return getAndroidPermissionsSharedPreferences().contains(getKey(key));
	}

	public static boolean getKeyNeverAskAgainForPermission(String key)
	{
		JRGLog.log(key);

		return getAndroidPermissionsSharedPreferences().getBoolean(getKey(key), false);
	}

	public static void putKeyNeverAskAgainForPermission(String key, boolean value)
	{
		JRGLog.log(key, value);

		// apply() writes to disk asynchronously, but the in-memory preferences already hold the
		// new value for the next read in this process.
		getAndroidPermissionsSharedPreferences().edit().putBoolean(getKey(key), value).apply();
	}

	/**
	 * Clearing the entry makes getKeyNeverAskAgainForPermission return false again, so the next
	 * request goes to ActivityCompat.requestPermissions instead of settings.
	 */
	public static void removeKeyNeverAskAgainForPermission(String key)
	{
		JRGLog.log(key);

		getAndroidPermissionsSharedPreferences().edit().remove(getKey(key)).apply();
	}

	/**
	 * Builds a map from each Permission's manifest string to its current grant state and hands it
	 * to the listener; with a null listener nothing is computed.
	 */
	public static void checkUserPermissions(Context context, OnUserPermissionCheckListener onUserPermissionCheckListener)
	{
		JRGLog.log();

		if (onUserPermissionCheckListener != null)
		{
			Map<String, Boolean> context_userPermissions_map = MapUtils.getMap();
		    for (Permission permission : getPermissionsFromPermissionGroup(PermissionGroup.ALL)) {
				context_userPermissions_map.put(permission.getPermission(), checkSelfPermission(context, permission));
			}

			onUserPermissionCheckListener.onUserPermissionCheckComplete(context_userPermissions_map);
		}
	}

	/**
	 * Receives the map built by checkUserPermissions, keyed by manifest string.
	 */
	public interface OnUserPermissionCheckListener
	{
        void onUserPermissionCheckComplete(Map<String, Boolean> permissionMap);
    }

	/**
	 * Named permission sets. The string is used only for lookup by getPermissionGroupFromString,
	 * while membership comes from getPermissionsFromPermissionGroup.
	 */
	public enum PermissionGroup
	{
		ALL ("com.garrolin.scratch.ALL"),

		LOCATION ("android.permission-group.LOCATION"),
		STORAGE ("android.permission-group.STORAGE");

		private final String permission_group;

		PermissionGroup(String permission_group)
		{
			this.permission_group = permission_group;
		}

		public String getPermissionGroup()
		{
			return permission_group;
		}

		/**
		 * Linear search over the constants by exact string; an unknown or null string returns
		 * null.
		 */
		public static PermissionGroup getPermissionGroupFromString(String permission_group)
		{
			for (PermissionGroup p_g : values())
			{
				if (p_g.getPermissionGroup()
					   .equals(permission_group))
				{
					return p_g;
				}
			}

			return null;
		}
	}

	/**
	 * Permissions this utility can check and request. checkUserPermissions reports every constant,
	 * so adding one also adds a map entry.
	 */
	public enum Permission
	{
		ACCESS_COARSE_LOCATION ("android.permission.ACCESS_COARSE_LOCATION"),
		ACCESS_FINE_LOCATION ("android.permission.ACCESS_FINE_LOCATION"),

        ACCESS_NETWORK_STATE ("android.permission.ACCESS_NETWORK_STATE"),
		ACCESS_WIFI_STATE ("android.permission.ACCESS_WIFI_STATE"),
		INTERNET ("android.permission.INTERNET"),
		QUERY_ALL_PACKAGES ("android.permission.QUERY_ALL_PACKAGES"),
		READ_EXTERNAL_STORAGE ("android.permission.READ_EXTERNAL_STORAGE"),
        READ_PHONE_STATE ("android.permission.READ_PHONE_STATE"),
		VIBRATE ("android.permission.VIBRATE"),
		WAKE_LOCK ("android.permission.WAKE_LOCK"),
		WRITE_EXTERNAL_STORAGE ("android.permission.WRITE_EXTERNAL_STORAGE");

		private final String permission;

		Permission(String permission)
		{
			this.permission = permission;
		}

		public String getPermission()
		{
			return permission;
		}

		/**
		 * Linear search by exact manifest string; an unknown or null string returns null.
		 */
		public static Permission getPermissionFromString(String permission)
		{
			for (Permission p : values())
			{
				if (p.getPermission()
					 .equals(permission))
				{
					return p;
				}
			}

			return null;
		}
	}
}

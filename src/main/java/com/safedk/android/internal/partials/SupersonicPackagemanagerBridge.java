/*
 * Gates the installed-application query made on behalf of "com.lanrania" behind
 * PackagemanagerBridge.isPackageManagerEnabled; when allowed, the host PackageManager call runs
 * unchanged, otherwise the caller gets an empty list.
 */
package com.safedk.android.internal.partials;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class SupersonicPackagemanagerBridge {

	/**
	 * Bridge method for
	 * 		android.content.pm.PackageManager.getInstalledApplications(int)
	 * 
	 * @param targetInstance
	 *            PackageManager instance from host app.
	 * @param flags
	 *            int.
	 * @return List<ApplicationInfo>.
	 */
	public static List<ApplicationInfo> packageManagerGetInstalledApplications(PackageManager targetInstance, int flags) {
		Logger.d("SupersonicPackagemanager|SafeDK: Partial-Packagemanager> Lcom/safedk/android/internal/partials/SupersonicPackagemanagerBridge;->packageManagerGetInstalledApplications(Landroid/content/pm/PackageManager;I)Ljava/util/List;");

		if(PackagemanagerBridge.isPackageManagerEnabled("com.lanrania")) {
				return targetInstance.getInstalledApplications(flags);
		} else {
			// A new empty list rather than null, so callers that iterate over or add to the result
			// keep working while access is off.
			return new ArrayList<ApplicationInfo>();
		}
	}
}

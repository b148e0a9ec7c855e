/*
 * Gates the installed-applications query for the prefix in packageName. When PackagemanagerBridge
 * allows it, the real PackageManager list is returned; otherwise a fresh empty list is returned,
 * so callers iterate over zero entries instead of failing.
 */
package com.safedk.android.internal.partials;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Partial class implementation to support monitoring of Package Manager queries
 */
public class BranchPackagemanagerBridge {

    static final String packageName = "io.branch";

    public static List<ApplicationInfo> packageManagerGetInstalledApplications(PackageManager targetInstance, int flags) {
        Logger.d("BranchPackagemanager|SafeDK: Partial-Packagemanager> Lcom/safedk/android/internal/partials/BranchPackagemanagerBridge;->packageManagerGetInstalledApplications(Landroid/content/pm/PackageManager;I)Ljava/util/List;");
        if (PackagemanagerBridge.isPackageManagerEnabled(BranchPackagemanagerBridge.packageName)) {
            return targetInstance.getInstalledApplications(flags);
        } else {
            // A new ArrayList is built on each denied call, so a caller that adds to it does not
            // affect any other caller.
            return new ArrayList<ApplicationInfo>();
        }
    }
}

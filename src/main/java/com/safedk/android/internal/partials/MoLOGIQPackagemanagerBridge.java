package com.safedk.android.internal.partials;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Class that has static methods replacing previous internal calls to methods.
 * This implementation wraps PackageManager
 * so that PackageManager access can be blocked per library/SDK.
 */
public class MoLOGIQPackagemanagerBridge {
    /**
     * When access is disabled, this returns an empty mutable list instead of null, so callers that
     * iterate over the result keep working.
     */
    public static List<ApplicationInfo> packageManagerGetInstalledApplications(PackageManager targetInstance, int flags) {
        Logger.d("MoLOGIQPackagemanager|SafeDK: Partial-Packagemanager> Lcom/safedk/android/internal/partials/MoLOGIQPackagemanagerBridge;->packageManagerGetInstalledApplications(Landroid/content/pm/PackageManager;I)Ljava/util/List;");

        if (PackagemanagerBridge.isPackageManagerEnabled("com.mologiq.analytics")) {
            return targetInstance.getInstalledApplications(flags);
        }
        // PackageManager access is disabled for this library
        return new ArrayList<>();
    }
}

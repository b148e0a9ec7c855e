package com.safedk.android.internal.partials;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Class that has static methods replacing previous internal calls to methods.
 * This implementation wraps PackageManager
 * so that PackageManager access can be blocked per library/SDK.
 */
public class KiipPackagemanagerBridge {

    /**
     * When PackageManager access is disabled, this returns an empty mutable list instead of null.
     * Callers that iterate over or add to the result keep working.
     */
    public static List<PackageInfo> packageManagerGetInstalledPackages(PackageManager targetInstance, int flags) {
        Logger.d("KiipPackagemanager|SafeDK: Partial-Packagemanager> Lcom/safedk/android/internal/partials/KiipPackagemanagerBridge;->packageManagerGetInstalledPackages(Landroid/content/pm/PackageManager;I)Ljava/util/List;");

        if (PackagemanagerBridge.isPackageManagerEnabled("me.kiip")) {
            return targetInstance.getInstalledPackages(flags);
        }
        // PackageManager access is disabled for this library
        return new ArrayList<>();
    }
}

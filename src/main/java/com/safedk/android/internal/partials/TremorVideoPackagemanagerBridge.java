package com.safedk.android.internal.partials;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class TremorVideoPackagemanagerBridge {
    
    /**
     * Gates the listing of installed packages by the "com.tremorvideo" code, using
     * PackagemanagerBridge.isPackageManagerEnabled. The flags are forwarded unchanged, and a
     * denied call returns a new empty, modifiable list instead of throwing.
     */
    public static List<PackageInfo> packageManagerGetInstalledPackages(PackageManager targetInstance, int flags) {
        Logger.d("TremorVideoPackagemanager|SafeDK: Partial-Packagemanager> Lcom/safedk/android/internal/partials/TremorVideoPackagemanagerBridge;->packageManagerGetInstalledPackages(Landroid/content/pm/PackageManager;I)Ljava/util/List;");
        if(PackagemanagerBridge.isPackageManagerEnabled("com.tremorvideo")){
            return targetInstance.getInstalledPackages(flags);
        }
        else{
            return new ArrayList<PackageInfo>();
        }
    }


}

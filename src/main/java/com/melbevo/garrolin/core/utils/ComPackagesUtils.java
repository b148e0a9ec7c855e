package com.melbevo.garrolin.core.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.melbevo.garrolin.core.application.GarrolinCore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The packages installed on the device, read from the package manager and kept until the next
 * read. hidePreloadNames leaves out the apps that came with the system image.
 */
public class ComPackagesUtils {
    private static final String TAG = ComPackagesUtils.class.getSimpleName();

    private static final List<String> userPackages = Collections.synchronizedList(new ArrayList<String>());
    private static final List<String> preloadPackages = Collections.synchronizedList(new ArrayList<String>());

    /**
     * Reads the installed packages on a background thread, then runs onComplete (may be null) there.
     */
    public static void getComPackagesAsync(final boolean hidePreloadNames, final Runnable onComplete) {
        ThreadUtils.onYourMarkGetSetGo(new Runnable() {
            @Override
            public void run() {
                getComPackagesSync(hidePreloadNames);
                if (onComplete != null) {
                    onComplete.run();
                }
            }
        }, "com packages thread");
    }

    /**
     * Reads the installed packages now and returns them.
     */
    public static List<String> getComPackagesSync(boolean hidePreloadNames) {
        List<String> users = new ArrayList<>();
        List<String> preloads = new ArrayList<>();
        try {
            for (PackageInfo packageInfo : GarrolinCore.getInstance().getPackageManager().getInstalledPackages(0)) {
                boolean preloaded = packageInfo.applicationInfo != null
                        && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                (preloaded ? preloads : users).add(packageInfo.packageName);
            }
        } catch (Exception e) {
            JRGLog.e(TAG, "getComPackagesSync: " + e);
            return getUnfilteredList(hidePreloadNames);
        }
        synchronized (userPackages) {
            userPackages.clear();
            userPackages.addAll(users);
        }
        synchronized (preloadPackages) {
            preloadPackages.clear();
            preloadPackages.addAll(preloads);
        }
        return getUnfilteredList(hidePreloadNames);
    }

    /**
     * Every package of the last read (the preloaded ones too unless hidePreloadNames).
     */
    public static List<String> getUnfilteredList(boolean hidePreloadNames) {
        List<String> list = new ArrayList<>(userPackages);
        if (!hidePreloadNames) {
            list.addAll(preloadPackages);
        }
        return list;
    }

    /**
     * As getUnfilteredList, less the platform's own packages (android, com.android.*) and this app.
     */
    public static List<String> getFilteredList(boolean hidePreloadNames) {
        List<String> list = new ArrayList<>();
        String ownPackage = GarrolinCore.getInstance() == null ? "" : GarrolinCore.getInstance().getPackageName();
        for (String name : getUnfilteredList(hidePreloadNames)) {
            if (!name.equals("android") && !name.startsWith("com.android.") && !name.equals(ownPackage)) {
                list.add(name);
            }
        }
        return list;
    }
}

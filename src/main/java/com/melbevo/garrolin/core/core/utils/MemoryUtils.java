package com.melbevo.garrolin.core.core.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.StatFs;

import androidx.core.app.ActivityManagerCompat;

import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.utils.JRGLog;

import java.io.File;

public class MemoryUtils
{
	/**
	 * 1024 * 1024 = 1,048,576 bytes. MB values below are truncated by integer division.
	 */
	private static final long MB = 1024 * 1024;

	public static enum Storage {
		FREE,
		TOTAL,
		USED
	}

	/**
	 * Directories are resolved once, when the enum is first used, so GarrolinCore must already
	 * exist. EXTERNAL is null when external storage is unavailable, and getDataDir needs API 24.
	 */
	public static enum Location {
		DATA(GarrolinCore.getInstance().getDataDir()),
		INTERNAL(GarrolinCore.getInstance().getFilesDir()),
		EXTERNAL(GarrolinCore.getInstance().getExternalCacheDir()),
		CACHE(GarrolinCore.getInstance().getCacheDir());

		File dir;

		private Location(File dir) {
			this.dir = dir;
		}
	}

	private static Runtime getRuntime() {
		return Runtime.getRuntime();
	}

	/**
	 * Returns the approximate free memory in the runtime
	 * @return Free memory in bytes
	 */
	public static long getRuntimeFreeMemory() {
		return getRuntime().freeMemory();
	}

	/**
	 * Returns the approximate total memory in the runtime
	 * @return Total memory in bytes
	 */
	public static long getRuntimeTotalMemory() {
		return getRuntime().totalMemory();
	}

	/**
	 * Returns the approximate max memory in the runtime
	 * @return Max memory in bytes
	 */
	public static long getRuntimeMaxMemory() {
		return getRuntime().maxMemory();
	}

	public static long getAvailHeapSizeInMB()
	{
		// Max heap minus heap in use. With max 256 MB, total 100 MB and free 20 MB this is 256 -
		// 80 = 176.
		return getMaxHeapSizeInMB() - getUsedMemInMB();
	}

	public static long getMaxHeapSizeInMB()
	{
		return getRuntimeMaxMemory() / MB;
	}

	public static long getUsedMemInMB()
	{
		return (getRuntimeTotalMemory() - getRuntimeFreeMemory()) / MB;
	}

	private static ActivityManager.MemoryInfo getMemoryInfo(final Context context)
	{
		final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		activityManager.getMemoryInfo(memoryInfo);

		return memoryInfo;
	}

	/**
	 * Return ActivityManager current available bytes
	 */
	public static long getActivityManagerAvailMem(final Context context)
	{
		return getMemoryInfo(context).availMem;
	}

	/**
	 * Return ActivityManager total bytes
	 */
	public static long getActivityManagerTotalMem(final Context context)
	{
		return getMemoryInfo(context).totalMem;
	}

	/**
	 * Return ActivityManager threshold bytes
	 */
	public static long getActivityManagerThreshold(final Context context)
	{
		return getMemoryInfo(context).threshold;
	}

	/**
	 * Return ActivityManager low memory flag
	 */
	public static boolean getActivityManagerLowMemory(final Context context)
	{
		return getMemoryInfo(context).lowMemory;
	}

	/**
	 * Returns memory available in MB
	 */
	public static double getAvailableMegs(final Context context)
	{
		// Division happens on longs before widening, so 1.5 MB of free memory returns 1.0.
		return getActivityManagerAvailMem(context)/MB;
	}

	/**
	 * Returns percent available as double
	 */
	public static double getPercentAvail(final Context context)
	{
		// The cast forces floating-point division. 1 GB free of 4 GB gives 25.0.
		return getActivityManagerAvailMem(context)/(double)getActivityManagerTotalMem(context) * 100.0;
	}

	/**
	 * Returns true if the device is a low-RAM device
	 */
	public static boolean isLowMemoryDevice(final Context context)
	{
		final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		return ActivityManagerCompat.isLowRamDevice(activityManager);
	}

	/**
	 * Returns the free, total or used bytes of a storage location
	 */
	public static long getStorage(final Storage storage, final Location loc)
	{
		long ret = 0;
		switch (storage) {
			case FREE:
				ret = bytesAvailable(loc.dir);
				break;
			case TOTAL:
				ret = bytesTotal(loc.dir);
				break;
			case USED:
				// USED sums the files under the directory, while FREE and TOTAL describe the whole
				// filesystem holding it.
				ret = FileUtils.getFolderSize(loc.dir);
				break;
		}

		JRGLog.d(MemoryUtils.class.getSimpleName(), "getStorage." + storage.toString() + ": " + ret + " -> " + loc.dir.getAbsolutePath());
		return ret;
	}

	public static long bytesAvailable(File f) {
		// Return the number of bytes available on the filesystem containing path.
		// This is the number of bytes available to this process, which may be less
		// than the total number of free bytes on the filesystem — there may be
		// operating system specific reasons why an app cannot utilize all the
		// remaining space. Note also that this value can change over time if
		// multiple processes are operating on the same filesystem.
		StatFs stat = new StatFs(f.getPath());
		return stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
	}

	public static long bytesTotal(File f) {
		// Return the total size in bytes of the filesystem containing path.
		StatFs stat = new StatFs(f.getPath());
		return stat.getBlockSizeLong() * stat.getBlockCountLong();
	}

	public static long bytesUsed(File f) {
		new StatFs(f.getPath());
		// Counts everything in use on that filesystem, including other apps and reserved space,
		// not just this directory.
		return f.getTotalSpace() - f.getUsableSpace();
	}
}

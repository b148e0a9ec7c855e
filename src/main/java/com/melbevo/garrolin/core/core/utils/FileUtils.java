/*
 * Builds paths under the app's internal files directory and measures or deletes file trees
 * recursively. getAppnextDir extends getDataDir, which extends the files directory; none of them
 * creates a directory.
 */
package com.melbevo.garrolin.core.core.utils;

import android.content.Context;

import com.melbevo.garrolin.core.utils.JRGLog;

import java.io.File;

/**
 * Helper class for app directories, folder sizes and file deletion
 */
public class FileUtils
{
	public static final long SIZE_KB = 1024L;
	/**
	 * 1024 * 1024 = 1,048,576 bytes.
	 */
	public static final long SIZE_MB = SIZE_KB * SIZE_KB;
	private static String TAG = FileUtils.class.getSimpleName();

	private static File getFileDir(Context context) {
		File fileDir = context.getFilesDir();
		JRGLog.d(TAG, fileDir.toString());
		return fileDir;
	}

	private static File getDataDir(Context context) {
		File dataDir = new File(getFileDir(context).getPath() + File.separator + "data" + File.separator);
		JRGLog.d(TAG, dataDir.toString());
		return dataDir;
	}

	public static File getAppnextDir(Context context) {
		File dataDir = new File(getDataDir(context).getPath() + File.separator + "appnext" + File.separator);
		JRGLog.d(TAG, dataDir.toString());
		return dataDir;
	}

	/**
	 * A null file counts as 0 bytes. A plain file, or a directory that cannot be listed, counts as
	 * its own length(). A folder with 100- and 300-byte files and a subfolder holding a 50-byte
	 * file gives 450.
	 */
	public static long getFolderSize(File file) {
		if (file == null) {
			return 0;
		}

		File[] children = file.listFiles();
		if (file.isDirectory() && children != null) {
			long size = 0;
			for (File childFile : children) {
				size += getFolderSize(childFile);
			}
			return size;
		}

		return file.length();
	}

	/**
	 * A null file counts as success. Once any child deletion fails, result stays false, but the
	 * remaining children are still tried.
	 */
	public static boolean deleteFile(File file) {
		boolean result = true;
		if (file != null) {
			if (file.isDirectory()) {
				String[] children = file.list();
				for (String child : children != null ? children : new String[0]) {
					if (!deleteFile(new File(file, child)) || !result) {
						result = false;
					}
				}
			}
			else {
				JRGLog.d(TAG, file.toString());
				result = file.delete();
			}
		}
		return result;
	}
}

/*
 * Gates file calls from the me.kiip package. Each wrapper logs its signature, asks
 * FilesBridge.isFilesEnabled(PACK_NAME), and only then forwards to the real java.io call. Denial
 * is reported the way each real call reports failure (false, zero, an empty array, or
 * FileNotFoundException or IOException), so callers need no extra branch. The check runs on every
 * call, so a stream opened while access is enabled can still have its writes refused later.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class KiipFilesBridge {
	/**
	 * Shared key for every check in this class; changing it moves the whole class under another
	 * package's switch.
	 */
	private static final String PACK_NAME = "me.kiip";

	public static boolean fileDelete(File targetInstance) {
			Logger.d("KiipFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/KiipFilesBridge;->fileDelete(Ljava/io/File;)Z");
		if (!FilesBridge.isFilesEnabled(PACK_NAME)) {
			return false;
		}

		return targetInstance.delete();
	}

	public static boolean fileExists(File targetInstance) {

			Logger.d("KiipFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/KiipFilesBridge;->fileExists(Ljava/io/File;)Z");
		if (!FilesBridge.isFilesEnabled(PACK_NAME)) {
			return false;
		}

		return targetInstance.exists();
	}

	public static long fileLength(File targetInstance) {
			Logger.d("KiipFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/KiipFilesBridge;->fileLength(Ljava/io/File;)J");
		if (!FilesBridge.isFilesEnabled(PACK_NAME)) {
			// Zero matches what length returns for a missing file, so a denied file reads as
			// absent or empty.
			return 0;
		}

		return targetInstance.length();
	}

	public static File[] fileListFiles(File targetInstance) {
			Logger.d("KiipFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/KiipFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");
		if (!FilesBridge.isFilesEnabled(PACK_NAME)) {
			// Callers that test for the null that listFiles can return get a non-null empty array
			// instead when access is denied.
			return new File[0];  // Return an empty array if access is not allowed
		}

		return targetInstance.listFiles();
	}

	public static boolean fileMkdirs(File targetInstance) {
			Logger.d("KiipFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/KiipFilesBridge;->fileMkdirs(Ljava/io/File;)Z");
		if (!FilesBridge.isFilesEnabled(PACK_NAME)) {
			return false;
		}

		return targetInstance.mkdirs();
	}

	public static boolean fileRenameTo(File targetInstance, File newPath) {
			Logger.d("KiipFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/KiipFilesBridge;->fileRenameTo(Ljava/io/File;Ljava/io/File;)Z");
		if (!FilesBridge.isFilesEnabled(PACK_NAME)) {
			return false;
		}

		return targetInstance.renameTo(newPath);
	}

	public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {
			Logger.d("KiipFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/KiipFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");
		if (!FilesBridge.isFilesEnabled(PACK_NAME)) {
			throw new FileNotFoundException();
		}

		// Opening for write truncates an existing file, so the check comes before the constructor
		// and a denied call leaves the file as it was.
		return new FileOutputStream(file);
	}

	public static FileOutputStream fileOutputStreamCtor(File file, boolean append) throws FileNotFoundException {
			Logger.d("KiipFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/KiipFilesBridge;->fileOutputStreamCtor(Ljava/io/File;Z)Ljava/io/FileOutputStream;");
		if (!FilesBridge.isFilesEnabled(PACK_NAME)) {
			throw new FileNotFoundException();
		}

		return new FileOutputStream(file, append);
	}

	public static void fileOutputStreamWrite(FileOutputStream targetInstance, byte [] buffer) throws IOException {
			Logger.d("KiipFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/KiipFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;[B)V");
		if (!FilesBridge.isFilesEnabled(PACK_NAME)) {
			// Each write is checked on its own, so a stream obtained through fileOutputStreamCtor
			// can fail here if access is turned off between calls; no bytes of buffer are written
			// on that path.
			throw new IOException();
		}

		targetInstance.write(buffer);
	}

	public static FileInputStream fileInputStreamCtor(File file) throws FileNotFoundException {
			Logger.d("KiipFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/KiipFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");
		if (!FilesBridge.isFilesEnabled(PACK_NAME)) {
			throw new FileNotFoundException();
		}

		return new FileInputStream(file);
	}
}

/*
 * Wraps java.io and Context file calls from the com.draratix package behind one switch. Each
 * wrapper except printWriterCtor logs its own signature with Logger.d, asks
 * FilesBridge.isFilesEnabled(PACK_NAME), and forwards to the real call with the same arguments
 * only when that returns true. The wrappers share no state besides the constant package name and
 * can be called in any order. The switch is read on every call, so an operation allowed once can
 * be refused on the next call.
 */
package com.safedk.android.internal.partials;

import android.content.Context;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

/**
 * Gates file calls made by the com.draratix package. Each method logs, asks FilesBridge whether
 * files are enabled for PACK_NAME, and only then makes the real call. When access is denied, it
 * returns the value or throws the exception the real call uses for failure, so callers handle
 * denial as an ordinary failure.
 */
public class DraraTixFilesBridge {
	/**
	 * Key passed to FilesBridge.isFilesEnabled; every gated method here asks with this same value,
	 * so one switch governs the whole package.
	 */
	private static final String PACK_NAME = "com.draratix";

	public static boolean fileCreateNewFile(File targetInstance) throws IOException {
			Logger.d("DraraTixFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DraraTixFilesBridge;->fileCreateNewFile(Ljava/io/File;)Z");
		if (!FilesBridge.isFilesEnabled(PACK_NAME)) {
			// Denial surfaces as the checked IOException that createNewFile already declares, so
			// no file is created and the caller's existing catch block handles it.
			throw new IOException();
		}

		return targetInstance.createNewFile();
	}

	public static boolean fileDelete(File targetInstance) {
			Logger.d("DraraTixFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DraraTixFilesBridge;->fileDelete(Ljava/io/File;)Z");
		if (!FilesBridge.isFilesEnabled(PACK_NAME)) {
			// False is what delete reports when nothing was removed, so a denied delete reads as a
			// failed one.
			return false;
		}

		return targetInstance.delete();
	}

	public static boolean fileExists(File targetInstance) {
			Logger.d("DraraTixFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DraraTixFilesBridge;->fileExists(Ljava/io/File;)Z");
		if (!FilesBridge.isFilesEnabled(PACK_NAME)) {
			// Under denial the file is reported as missing even if it is on disk.
			return false;
		}

		return targetInstance.exists();
	}

	public static String fileGetPath(File targetInstance) {
			Logger.d("DraraTixFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DraraTixFilesBridge;->fileGetPath(Ljava/io/File;)Ljava/lang/String;");
		if (!FilesBridge.isFilesEnabled(PACK_NAME)) {
			// Denial yields a fresh empty String instead of the path, so this branch never returns
			// null.
			return new String();
		}

		return targetInstance.getPath();
	}

	public static long fileLength(File targetInstance) {
			Logger.d("DraraTixFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DraraTixFilesBridge;->fileLength(Ljava/io/File;)J");
		if (!FilesBridge.isFilesEnabled(PACK_NAME)) {
			// Zero is also what length reports for a missing file, so a denied file looks absent
			// or empty.
			return 0;
		}

		return targetInstance.length();
	}

	public static File[] fileListFiles(File targetInstance) {
			Logger.d("DraraTixFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DraraTixFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");
		if (!FilesBridge.isFilesEnabled(PACK_NAME)) {
			// Unlike listFiles, which can return null for a path that is not a directory, this
			// branch gives a zero-length array, so a loop over the result runs zero times.
			return new File[0];  // Return an empty array if access is not allowed
		}

		return targetInstance.listFiles();
	}

	public static boolean fileMkdirs(File targetInstance) {
			Logger.d("DraraTixFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DraraTixFilesBridge;->fileMkdirs(Ljava/io/File;)Z");
		if (!FilesBridge.isFilesEnabled(PACK_NAME)) {
			return false;
		}

		return targetInstance.mkdirs();
	}

	public static boolean fileRenameTo(File targetInstance, File newPath) {
			Logger.d("DraraTixFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DraraTixFilesBridge;->fileRenameTo(Ljava/io/File;Ljava/io/File;)Z");
		if (!FilesBridge.isFilesEnabled(PACK_NAME)) {
			// Refusing leaves both paths untouched and returns the same false that renameTo uses
			// for failure.
			return false;
		}

		return targetInstance.renameTo(newPath);
	}

	public static PrintWriter printWriterCtor(Writer wr) {
			Logger.d("DraraTixFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DraraTixFilesBridge;->printWriterCtor(Ljava/io/Writer;)Ljava/io/PrintWriter;");
		// No FilesBridge check is made here; the method only logs and wraps the given Writer.
		return new PrintWriter(wr);
	}

	public static FileInputStream contextOpenFileInput(Context targetInstance, String name) throws FileNotFoundException {
			Logger.d("DraraTixFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DraraTixFilesBridge;->contextOpenFileInput(Landroid/content/Context;Ljava/lang/String;)Ljava/io/FileInputStream;");
		if (!FilesBridge.isFilesEnabled(PACK_NAME)) {
			// Denial is thrown before openFileInput runs, so no stream is opened and nothing needs
			// closing.
			throw new FileNotFoundException();
		}

		return targetInstance.openFileInput(name);
	}

	public static FileOutputStream contextOpenFileOutput(Context targetInstance, String name, int mode) throws FileNotFoundException {
			Logger.d("DraraTixFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DraraTixFilesBridge;->contextOpenFileOutput(Landroid/content/Context;Ljava/lang/String;I)Ljava/io/FileOutputStream;");
		if (!FilesBridge.isFilesEnabled(PACK_NAME)) {
			// Thrown before openFileOutput runs, so the named file is neither created nor
			// truncated, whatever mode holds.
			throw new FileNotFoundException();
		}

		return targetInstance.openFileOutput(name, mode);
	}

	public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {
			Logger.d("DraraTixFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DraraTixFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");
		if (!FilesBridge.isFilesEnabled(PACK_NAME)) {
			throw new FileNotFoundException();
		}

		// new FileOutputStream(file) truncates an existing file, so the check must come first; a
		// denied call leaves the file's contents intact.
		return new FileOutputStream(file);
	}

	public static FileOutputStream fileOutputStreamCtor(File file, boolean append) throws FileNotFoundException {
			Logger.d("DraraTixFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DraraTixFilesBridge;->fileOutputStreamCtor(Ljava/io/File;Z)Ljava/io/FileOutputStream;");
		if (!FilesBridge.isFilesEnabled(PACK_NAME)) {
			throw new FileNotFoundException();
		}

		// append selects between adding to the end (true) and truncating (false), just as the real
		// constructor does.
		return new FileOutputStream(file, append);
	}


	public static FileInputStream fileInputStreamCtor(File file) throws FileNotFoundException {
			Logger.d("DraraTixFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DraraTixFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");
		if (!FilesBridge.isFilesEnabled(PACK_NAME)) {
			throw new FileNotFoundException();
		}

		return new FileInputStream(file);
	}

	public static FileInputStream fileInputStreamCtor(String path) throws FileNotFoundException {
			Logger.d("DraraTixFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DraraTixFilesBridge;->fileInputStreamCtor(Ljava/lang/String;)Ljava/io/FileInputStream;");
		if (!FilesBridge.isFilesEnabled(PACK_NAME)) {
			throw new FileNotFoundException();
		}

		// This overload opens the path string directly; denial throws before the path is touched.
		return new FileInputStream(path);
	}
}

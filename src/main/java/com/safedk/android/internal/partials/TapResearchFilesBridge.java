package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * File access by "com.fenlania" code is gated through FilesBridge.isFilesEnabled.
 */
public class TapResearchFilesBridge {

	/**
	 * Bridge method for java.io.File.length()
	 * 
	 * @param targetInstance
	 *            File instance from host app.
	 */
	public static long fileLength(File targetInstance) {
		Logger.d("TapResearchFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/TapResearchFilesBridge;->fileLength(Ljava/io/File;)J");

		if (FilesBridge.isFilesEnabled("com.fenlania")) {
			return targetInstance.length();
		}
		
		// Zero is also what length() returns for a missing file, so denial looks like absence.
		return 0l;
	}
	
	/** Bridge method for java.io.FileOutputStream.<init>(java.io.File)
	 * 
	 * @param file File instance from host app.
	 */
	public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {
		Logger.d("TapResearchFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/TapResearchFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");

		if (FilesBridge.isFilesEnabled("com.fenlania")) {
			return new FileOutputStream(file);
		}
		
		// This is thrown with no message. It matches the constructor's own checked exception, so
		// callers' missing-file handling covers denial.
		throw new FileNotFoundException();
	}
	
	/** Bridge method for java.io.FileInputStream.<init>(java.io.File)
	 * 
	 * @param file File instance from host app.
	 */
	public static FileInputStream fileInputStreamCtor(File file) throws FileNotFoundException {
		
		Logger.d("TapResearchFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/TapResearchFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");
		 
		if (FilesBridge.isFilesEnabled("com.fenlania")) {
			return new FileInputStream(file);
		}
		
		// The same denial rule applies as for the output stream, and nothing is opened.
		throw new FileNotFoundException();
	}
}

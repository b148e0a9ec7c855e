/*
 * Wrappers for java.io file operations that run the real call only when FilesBridge.isFilesEnabled
 * reports file access as on for a fixed library key. When access is off, the guarded methods do
 * not touch the disk and return a neutral value instead: false for boolean operations, an empty
 * string for the path and an empty array for the listing. Opening an output stream throws
 * FileNotFoundException instead. The PrintWriter wrapper makes no check at all.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.Writer;

/**
 * Partials to block/allow File access to specific libraries (example - AppNext).
 */

public class AppNextFilesBridge {

    // that's for java.io.File.delete()
    public static boolean fileDelete(File targetInstance) {
        Logger.d("AppNextFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppNextFilesBridge;->fileDelete(Ljava/io/File;)Z");
        // When access is blocked, false is indistinguishable from a real delete that failed, so
        // callers carry on as if the file could not be removed.
        if (FilesBridge.isFilesEnabled("com.appnext")){
            return targetInstance.delete();
        }
        return false;
    }

    // that's for java.io.File.exists()
    public static boolean fileExists(File targetInstance) {
        Logger.d("AppNextFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppNextFilesBridge;->fileExists(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled("com.appnext")){
            return targetInstance.exists();
        }
        return false;
    }

    // that's for java.io.File.getPath()
    public static String fileGetPath(File targetInstance) {
        Logger.d("AppNextFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppNextFilesBridge;->fileGetPath(Ljava/io/File;)Ljava/lang/String;");
        if (FilesBridge.isFilesEnabled("com.appnext")){
            return targetInstance.getPath();
        }
        // new String() gives an empty string rather than null, so callers that concatenate the
        // path or check its length keep working.
        return new String();
    }

    // that's for java.io.File.listFiles()
    public static File[] fileListFiles(File targetInstance) {
        Logger.d("AppNextFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppNextFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");
        if (FilesBridge.isFilesEnabled("com.appnext")){
            return targetInstance.listFiles();
        }
        // The real listFiles can return null for a path that is not a directory, but a blocked
        // call here always returns an empty array, so loops over the result run zero times.
        return new File[0];
    }

    // that's for java.io.File.mkdirs()
    public static boolean fileMkdirs(File targetInstance) {
        Logger.d("AppNextFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppNextFilesBridge;->fileMkdirs(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled("com.appnext")){
            return targetInstance.mkdirs();
        }
        return false;
    }

    // that's for java.io.File.renameTo()
    public static boolean fileRenameTo(File targetInstance, File newPath) {
        Logger.d("AppNextFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppNextFilesBridge;->fileRenameTo(Ljava/io/File;Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled("com.appnext")){
            return targetInstance.renameTo(newPath);
        }
        return false;
    }

    // that's for java.io.File.setLastModified()
    public static boolean fileSetLastModified(File targetInstance, long time) {
        Logger.d("AppNextFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppNextFilesBridge;->fileSetLastModified(Ljava/io/File;J)Z");
        if (FilesBridge.isFilesEnabled("com.appnext")){
            return targetInstance.setLastModified(time);
        }
        return false;
    }

    // that's for java.io.PrintWriter's ctor() one(1) of a few
    public static PrintWriter printWriterCtor(Writer wr) {
        Logger.d("AppNextFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppNextFilesBridge;->printWriterCtor(Ljava/io/Writer;)Ljava/io/PrintWriter;");
        // No file-access check is made here; the PrintWriter is built around the given Writer
        // whatever the setting.
        return new PrintWriter(wr);
    }
    // that's for java.io.FileOutputStream's ctor() one(1) of a few
    public static FileOutputStream fileOutputStreamCtor(String path) throws FileNotFoundException {
        Logger.d("AppNextFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppNextFilesBridge;->fileOutputStreamCtor(Ljava/lang/String;)Ljava/io/FileOutputStream;");
        // FileNotFoundException is the checked exception the real constructor already declares, so
        // the caller's existing catch blocks handle the denial.
        if (!FilesBridge.isFilesEnabled("com.appnext")){
            throw new FileNotFoundException();
        }
        return new FileOutputStream(path);
    }
}

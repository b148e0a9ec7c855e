/*
 * Wraps file-system calls made on behalf of the package string given to
 * FilesBridge.isFilesEnabled. It covers File queries and changes, the filtered listFiles
 * overloads, Context private-file calls, stream constructors and FileInputStream.read. Each method
 * logs, runs the check, and on denial returns a neutral value (false, empty string, 0, empty
 * array) or throws the checked exception the wrapped call declares. When allowed, it forwards the
 * call unchanged. read is checked on every call, not only when the stream is opened, so a stream
 * that opened successfully can still be refused a read.
 */
package com.safedk.android.internal.partials;

import android.content.Context;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;

/**
 * Partial class implementation to support monitoring of Files activity
 */
public class FacebookFilesBridge {

    public static boolean fileCreateNewFile(File targetInstance) throws IOException {
        // The log line comes before the check in every method, so the log shows attempted calls as
        // well as allowed ones.
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileCreateNewFile(Ljava/io/File;)Z");

        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            // Thrown without a message, so callers see a plain IOException, as they would from a
            // failed createNewFile.
            throw new IOException();
        }
        return targetInstance.createNewFile();
    }

    public static boolean fileDelete(File targetInstance) {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileDelete(Ljava/io/File;)Z");

        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            // A denied delete returns false, the same result as a failed delete, and the file
            // stays in place.
            return false;
        }
        return targetInstance.delete();
    }

    public static boolean fileExists(File targetInstance) {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileExists(Ljava/io/File;)Z");

        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            // On denial, callers see every file as missing.
            return false;
        }
        return  targetInstance.exists();
    }

    public static String fileGetName(File targetInstance) {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileGetName(Ljava/io/File;)Ljava/lang/String;");

        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            // Empty but non-null, so string operations on the result do not throw.
            return new String();
        }
        return  targetInstance.getName();
    }

    public static String fileGetPath(File targetInstance) {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileGetPath(Ljava/io/File;)Ljava/lang/String;");

        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            return new String();
        }
        return  targetInstance.getPath();
    }

    public static long fileLength(File targetInstance) {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileLength(Ljava/io/File;)J");

        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            // Matches what length() returns for a file that does not exist.
            return 0;
        }
        return  targetInstance.length();
    }

    public static File[] fileListFiles(File targetInstance) {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");

        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            // Always a non-null empty array on denial, even though listFiles() can itself return
            // null.
            return new File[0];
        }
        return  targetInstance.listFiles();
    }

    public static File[] fileListFiles(File targetInstance, FilenameFilter filter) {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileListFiles(Ljava/io/File;Ljava/io/FilenameFilter;)[Ljava/io/File;");

        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            // The filter is never invoked on denial, so nothing inside it runs.
            return new File[0];
        }
        return  targetInstance.listFiles(filter);
    }

    public static File[] fileListFiles(File targetInstance, FileFilter filter) {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileListFiles(Ljava/io/File;Ljava/io/FileFilter;)[Ljava/io/File;");

        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            // As with the FilenameFilter overload, FileFilter.accept is never called when access
            // is denied.
            return new File[0];
        }
        return  targetInstance.listFiles(filter);
    }

    public static boolean fileMkdirs(File targetInstance) {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileMkdirs(Ljava/io/File;)Z");

        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            return false;
        }
        return  targetInstance.mkdirs();
    }

    public static boolean fileRenameTo(File targetInstance, File newPath) {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileRenameTo(Ljava/io/File;Ljava/io/File;)Z");

        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            // Neither file is touched on denial; the source keeps its name and newPath is not
            // created.
            return false;
        }
        return  targetInstance.renameTo(newPath);
    }

    public static boolean fileSetLastModified(File targetInstance, long time) {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileSetLastModified(Ljava/io/File;J)Z");

        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            // On denial, time is ignored and the file keeps its current timestamp.
            return false;
        }
        return  targetInstance.setLastModified(time);
    }

    public static FileInputStream contextOpenFileInput(Context targetInstance, java.lang.String name) throws FileNotFoundException {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->contextOpenFileInput(Landroid/content/Context;Ljava/lang/String;)Ljava/io/FileInputStream;");

        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            // Context.openFileInput declares FileNotFoundException, so to the caller a denial
            // looks like a missing private file.
            throw new FileNotFoundException();
        }
        return targetInstance.openFileInput(name);
    }

    public static FileOutputStream contextOpenFileOutput(Context targetInstance, java.lang.String name, int mode) throws FileNotFoundException {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->contextOpenFileOutput(Landroid/content/Context;Ljava/lang/String;I)Ljava/io/FileOutputStream;");

        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            // When allowed, mode is forwarded unchanged; on denial no file is created and nothing
            // is written.
            throw new FileNotFoundException();
        }
        return targetInstance.openFileOutput(name, mode);
    }

    public static boolean contextDeleteFile(Context targetInstance, java.lang.String name) {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->contextDeleteFile(Landroid/content/Context;Ljava/lang/String;)Z");

        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            // To the caller, a denial reads as "no file was deleted".
            return false;
        }
        return targetInstance.deleteFile(name);
    }

    public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");

        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            throw new FileNotFoundException();
        }
        return new FileOutputStream(file);
    }

    public static FileInputStream fileInputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");

        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            // Thrown before the constructor runs, so no file descriptor is opened on denial.
            throw new FileNotFoundException();
        }
        return new FileInputStream(file);
    }

    public static FileInputStream fileInputStreamCtor(String path) throws FileNotFoundException {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileInputStreamCtor(Ljava/lang/String;)Ljava/io/FileInputStream;");

        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            throw new FileNotFoundException();
        }
        return new FileInputStream(path);
    }

    public static int fileInputStreamRead(FileInputStream targetInstance, byte[] buffer) throws IOException {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileInputStreamRead(Ljava/io/FileInputStream;[B)I");

        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            // Checked on each read, so a stream created while access was allowed still throws here
            // if a later check fails.
            throw new IOException();
        }
        // Returns the byte count from read, or -1 at end of stream, as FileInputStream.read does.
        return targetInstance.read(buffer);
    }
}

/*
 * Wraps file-system calls made on behalf of the package string passed to
 * FilesBridge.isFilesEnabled and lets each one through only when that check passes. A denied call
 * never touches the disk. Boolean queries return false, name and path return an empty string,
 * length returns 0, and listing returns an empty array. Opening a file or stream throws the
 * checked exception that the wrapped call already declares. The methods keep no state, so they can
 * be called in any order.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Partial class implementation to support monitoring of Files activity
 */
public class FacebookAudienceNetworkFilesBridge {

    public static boolean fileCreateNewFile(File targetInstance) throws IOException {
        // Each method logs its JVM descriptor before the check, so denied calls appear in the log
        // as well.
        Logger.d("FacebookAudienceNetworkFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkFilesBridge;->fileCreateNewFile(Ljava/io/File;)Z");

        if (!FilesBridge.isFilesEnabled("com.facebook.ads")) {
            // createNewFile already declares IOException, so callers need no new handling; unlike
            // the network denials, this one carries no message.
            throw new IOException();
        }
        return targetInstance.createNewFile();
    }

    public static boolean fileDelete(File targetInstance) {
        Logger.d("FacebookAudienceNetworkFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkFilesBridge;->fileDelete(Ljava/io/File;)Z");

        if (!FilesBridge.isFilesEnabled("com.facebook.ads")) {
            // On denial, false cannot be told apart from a failed delete, so callers treat the
            // file as still present.
            return false;
        }
        return targetInstance.delete();
    }

    public static boolean fileExists(File targetInstance) {
        Logger.d("FacebookAudienceNetworkFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkFilesBridge;->fileExists(Ljava/io/File;)Z");

        if (!FilesBridge.isFilesEnabled("com.facebook.ads")) {
            // Denial makes every file look absent; code that then tries createNewFile gets the
            // IOException above.
            return false;
        }
        return  targetInstance.exists();
    }

    public static String fileGetName(File targetInstance) {
        Logger.d("FacebookAudienceNetworkFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkFilesBridge;->fileGetName(Ljava/io/File;)Ljava/lang/String;");

        if (!FilesBridge.isFilesEnabled("com.facebook.ads")) {
            // new String() is empty but non-null, so callers that concatenate or compare the
            // result do not hit a NullPointerException.
            return new String();
        }
        return  targetInstance.getName();
    }

    public static String fileGetPath(File targetInstance) {
        Logger.d("FacebookAudienceNetworkFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkFilesBridge;->fileGetPath(Ljava/io/File;)Ljava/lang/String;");

        if (!FilesBridge.isFilesEnabled("com.facebook.ads")) {
            return new String();
        }
        return  targetInstance.getPath();
    }

    public static long fileLength(File targetInstance) {
        Logger.d("FacebookAudienceNetworkFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkFilesBridge;->fileLength(Ljava/io/File;)J");

        if (!FilesBridge.isFilesEnabled("com.facebook.ads")) {
            // 0 is also what length() returns for a missing file, which agrees with fileExists
            // returning false on denial.
            return 0;
        }
        return  targetInstance.length();
    }

    public static File[] fileListFiles(File targetInstance) {
        Logger.d("FacebookAudienceNetworkFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");

        if (!FilesBridge.isFilesEnabled("com.facebook.ads")) {
            // listFiles() may itself return null, for example for a path that is not a directory,
            // but a denied call always returns a non-null empty array, so a loop over it runs zero
            // times.
            return new File[0];
        }
        return  targetInstance.listFiles();
    }

    public static boolean fileMkdirs(File targetInstance) {
        Logger.d("FacebookAudienceNetworkFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkFilesBridge;->fileMkdirs(Ljava/io/File;)Z");

        if (!FilesBridge.isFilesEnabled("com.facebook.ads")) {
            return false;
        }
        // false here covers denial as well as a directory that already exists or could not be
        // created.
        return  targetInstance.mkdirs();
    }

    public static boolean fileRenameTo(File targetInstance, File newPath) {
        Logger.d("FacebookAudienceNetworkFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkFilesBridge;->fileRenameTo(Ljava/io/File;Ljava/io/File;)Z");

        if (!FilesBridge.isFilesEnabled("com.facebook.ads")) {
            return false;
        }
        return  targetInstance.renameTo(newPath);
    }

    public static boolean fileSetLastModified(File targetInstance, long time) {
        Logger.d("FacebookAudienceNetworkFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkFilesBridge;->fileSetLastModified(Ljava/io/File;J)Z");

        if (!FilesBridge.isFilesEnabled("com.facebook.ads")) {
            return false;
        }
        return  targetInstance.setLastModified(time);
    }

    public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("FacebookAudienceNetworkFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");

        if (!FilesBridge.isFilesEnabled("com.facebook.ads")) {
            // The FileOutputStream constructor declares FileNotFoundException, so the denial
            // reaches the caller through the same catch as a missing directory.
            throw new FileNotFoundException();
        }
        return new FileOutputStream(file);
    }

    public static FileInputStream fileInputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("FacebookAudienceNetworkFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");

        if (!FilesBridge.isFilesEnabled("com.facebook.ads")) {
            throw new FileNotFoundException();
        }
        return new FileInputStream(file);
    }

    public static FileInputStream fileInputStreamCtor(String path) throws FileNotFoundException {
        Logger.d("FacebookAudienceNetworkFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkFilesBridge;->fileInputStreamCtor(Ljava/lang/String;)Ljava/io/FileInputStream;");

        // The String overload applies the same check as the File overload above; neither looks at
        // the path before deciding.
        if (!FilesBridge.isFilesEnabled("com.facebook.ads")) {
            throw new FileNotFoundException();
        }
        return new FileInputStream(path);
    }

    public static RandomAccessFile randomAccessFileCtor(File file, String mode) throws FileNotFoundException {
        Logger.d("FacebookAudienceNetworkFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkFilesBridge;->randomAccessFileCtor(Ljava/io/File;Ljava/lang/String;)Ljava/io/RandomAccessFile;");

        if (!FilesBridge.isFilesEnabled("com.facebook.ads")) {
            throw new FileNotFoundException();
        }
        // mode is passed through unchanged, so an invalid mode still fails in the RandomAccessFile
        // constructor, but only after the check has allowed the call.
        return new RandomAccessFile(file, mode);
    }
}

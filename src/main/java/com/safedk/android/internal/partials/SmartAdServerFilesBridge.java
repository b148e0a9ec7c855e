package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * This class is in charge of all instrumentations of the files of SmartAdServer.
 */
public class SmartAdServerFilesBridge {

    /**
     * Package key passed to every FilesBridge check in this class. Changing it moves all of these
     * methods under a different files switch at once.
     */
    private static final String SMART_AD_SERVER_FILES_PACKAGE = "com.smartadserver.android.library";

    /**
     * Files delete
     * File real delete needs to be avoided if files are disabled
     * by safeDK
     *
     * @param target original file object on which delete called
     */
    public static boolean fileDelete(File target) {
        Logger.d("SmartAdServerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SmartAdServerFilesBridge;->fileDelete(Ljava/io/File;)Z");

        // When files are disabled, delete reports false. That is the same value File.delete gives
        // on failure, so the caller sees an ordinary failed delete and nothing is removed.
        boolean res = false;
        if (FilesBridge.isFilesEnabled(SMART_AD_SERVER_FILES_PACKAGE)) {
            res = target.delete();
        }

        return res;
    }

    /**
     * Files exists
     * Files access needs to be avoided if files are disabled
     * by safeDK
     *
     * @param target original file object on which exists called
     */
    public static boolean fileExists(File target) {
        Logger.d("SmartAdServerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SmartAdServerFilesBridge;->fileExists(Ljava/io/File;)Z");

        // When files are disabled, every file reads as absent.
        boolean res = false;
        if (FilesBridge.isFilesEnabled(SMART_AD_SERVER_FILES_PACKAGE)) {
            res = target.exists();
        }

        return res;
    }

    /**
     * Files name
     * Files access needs to be avoided if files are disabled
     * by safeDK
     *
     * @param target original file object on which getName called
     */
    public static String fileGetName(File target) {
        Logger.d("SmartAdServerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SmartAdServerFilesBridge;->fileGetName(Ljava/io/File;)Ljava/lang/String;");

        // Denied access yields an empty name rather than null, so callers that use the result
        // without a null check keep working.
        String res = new String();
        if (FilesBridge.isFilesEnabled(SMART_AD_SERVER_FILES_PACKAGE)) {
            res = target.getName();
        }

        return res;
    }

    /**
     * Files access
     * Files access needs to be avoided if files are disabled
     * by safeDK
     *
     * @param target original file object on which listFiles called
     */
    public static File[] fileListFiles(File target) {
        Logger.d("SmartAdServerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SmartAdServerFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");

        // Denied listing yields an empty array, not null. When access is allowed, File.listFiles
        // itself can still return null for a non-directory or an I/O error, so callers keep their
        // own null check.
        File[] res = {};
        if (FilesBridge.isFilesEnabled(SMART_AD_SERVER_FILES_PACKAGE)) {
            res = target.listFiles();
        }

        return res;
    }

    /**
     * Files access
     * Files access needs to be avoided if files are disabled
     * by safeDK
     *
     * @param target original file object on which listFiles called
     */
    public static File[] fileListFiles(File target, FileFilter filter) {
        Logger.d("SmartAdServerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SmartAdServerFilesBridge;->fileListFiles(Ljava/io/File;Ljava/io/FileFilter;)[Ljava/io/File;");

        // Same rule as the unfiltered form. When files are disabled the filter is never invoked.
        File[] res = {};
        if (FilesBridge.isFilesEnabled(SMART_AD_SERVER_FILES_PACKAGE)) {
            res = target.listFiles(filter);
        }

        return res;
    }

    /**
     * Files create (folders)
     * Files access needs to be avoided if files are disabled
     * by safeDK
     *
     * @param target original file object on which mkdir called
     */
    public static boolean fileMkdir(File target) {
        Logger.d("SmartAdServerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SmartAdServerFilesBridge;->fileMkdir(Ljava/io/File;)Z");

        // When files are disabled this returns false, which looks like a failed mkdir and creates
        // nothing.
        boolean res = false;
        if (FilesBridge.isFilesEnabled(SMART_AD_SERVER_FILES_PACKAGE)) {
            res = target.mkdir();
        }

        return res;
    }

    /**
     * Files rename
     * Files access needs to be avoided if files are disabled
     * by safeDK
     *
     * @param target original file object on which renameTo called
     */
    public static boolean fileRenameTo(File target, File newPath) {
        Logger.d("SmartAdServerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SmartAdServerFilesBridge;->fileRenameTo(Ljava/io/File;Ljava/io/File;)Z");

        // When files are disabled this returns false, which looks like a failed rename. Both paths
        // stay untouched.
        boolean res = false;
        if (FilesBridge.isFilesEnabled(SMART_AD_SERVER_FILES_PACKAGE)) {
            res = target.renameTo(newPath);
        }

        return res;
    }

    /**
     * Files output create
     * Files access needs to be avoided if files are disabled
     * by safeDK
     *
     * @param file file to open for writing
     */
    public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("SmartAdServerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SmartAdServerFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");

        // Denial throws FileNotFoundException, as a missing file would, so the caller's existing
        // catch blocks handle it.
        FileOutputStream res = null;

        if (FilesBridge.isFilesEnabled(SMART_AD_SERVER_FILES_PACKAGE)) {
            res = new FileOutputStream(file);
        } else {
            throw new FileNotFoundException();
        }

        return res;
    }

    /**
     * Files output write
     * Files access needs to be avoided if files are disabled
     * by safeDK
     *
     * @param target original stream on which write called
     */
    public static void fileOutputStreamWrite(FileOutputStream target, byte[] buffer, int byteOffset, int byteCount) throws IOException {
        Logger.d("SmartAdServerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SmartAdServerFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;[BII)V");

        // Denial throws IOException after the stream was already opened. The stream stays open,
        // and the caller still owns closing it.
        if (FilesBridge.isFilesEnabled(SMART_AD_SERVER_FILES_PACKAGE)) {
            target.write(buffer, byteOffset, byteCount);
        } else {
            throw new IOException();
        }

    }

    /**
     * Files input create
     * Files access needs to be avoided if files are disabled
     * by safeDK
     *
     * @param file file to open for reading
     */
    public static FileInputStream fileInputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("SmartAdServerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SmartAdServerFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");

        // Denial throws FileNotFoundException, as a missing file would, so no stream is ever
        // handed out.
        FileInputStream res = null;

        if (FilesBridge.isFilesEnabled(SMART_AD_SERVER_FILES_PACKAGE)) {
            res = new FileInputStream(file);
        } else {
            throw new FileNotFoundException();
        }

        return res;
    }

}

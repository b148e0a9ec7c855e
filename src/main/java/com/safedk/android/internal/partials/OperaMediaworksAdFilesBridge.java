/*
 * Gates file-system use by code in the com.admarvel namespace. Each static method stands in for
 * one java.io or Context file call on targetInstance, or for a constructor. Every method logs its
 * signature and, in all but the Writer-based printWriterCtor, asks FilesBridge.isFilesEnabled
 * about the namespace. A denied call returns the failure result the real method already uses:
 * false for boolean calls, 0 for length, an empty name or array, or a thrown IOException or
 * FileNotFoundException. Callers' own error paths can then handle a denial as an ordinary failure.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;

public class OperaMediaworksAdFilesBridge {
    private static final String TAG = "OperaMediaworksAdFiles";
    private static final String PARTNER_NAMESPACE = "com.admarvel";

    /**
     * Throws a bare IOException with no message when denied. Callers already catch this from
     * createNewFile, so no file is made.
     */
    public static boolean fileCreateNewFile(java.io.File targetInstance) throws IOException {
        Logger.d(TAG + "|SafeDK: Partial-Files> " + "Lcom/safedk/android/internal/partials/OperaMediaworksAdFilesBridge;->fileCreateNewFile(Ljava/io/File;)Z");
        if(!FilesBridge.isFilesEnabled(PARTNER_NAMESPACE)) {
            throw new IOException();
        }
        return targetInstance.createNewFile();
    }

    /**
     * A denial returns false, the same result delete gives when the file stays in place.
     */
    public static boolean fileDelete(java.io.File targetInstance) {
        Logger.d(TAG + "|SafeDK: Partial-Files> " + "Lcom/safedk/android/internal/partials/OperaMediaworksAdFilesBridge;->fileDelete(Ljava/io/File;)Z");
        if(!FilesBridge.isFilesEnabled(PARTNER_NAMESPACE)) {
            return false;
        }
        return targetInstance.delete();
    }

    /**
     * Reports a denied file as absent. Code that checks exists before reading will then skip the
     * file.
     */
    public static boolean fileExists(java.io.File targetInstance) {
        Logger.d(TAG + "|SafeDK: Partial-Files> " + "Lcom/safedk/android/internal/partials/OperaMediaworksAdFilesBridge;->fileExists(Ljava/io/File;)Z");
        if(!FilesBridge.isFilesEnabled(PARTNER_NAMESPACE)) {
            return false;
        }
        return targetInstance.exists();
    }

    /**
     * Returns an empty string when denied, not the real name. An empty result here does not prove
     * that the file's name is empty.
     */
    public static java.lang.String fileGetName(java.io.File targetInstance) {
        Logger.d(TAG + "|SafeDK: Partial-Files> " + "Lcom/safedk/android/internal/partials/OperaMediaworksAdFilesBridge;->fileGetName(Ljava/io/File;)Ljava/lang/String;");
        if(!FilesBridge.isFilesEnabled(PARTNER_NAMESPACE)) {
            return new String();
        }
        return targetInstance.getName();
    }

    /**
     * Returns 0 when denied, the same value File.length gives for a file that does not exist.
     */
    public static long fileLength(java.io.File targetInstance) {
        Logger.d(TAG + "|SafeDK: Partial-Files> " + "Lcom/safedk/android/internal/partials/OperaMediaworksAdFilesBridge;->fileLength(Ljava/io/File;)J");
        if(!FilesBridge.isFilesEnabled(PARTNER_NAMESPACE)) {
            return 0;
        }
        return targetInstance.length();
    }

    /**
     * Returns an empty array when denied. File.list returns null on failure, so callers see "no
     * entries" and not a null.
     */
    public static java.lang.String[] fileList(java.io.File targetInstance) {
        Logger.d(TAG + "|SafeDK: Partial-Files> " + "Lcom/safedk/android/internal/partials/OperaMediaworksAdFilesBridge;->fileList(Ljava/io/File;)[Ljava/lang/String;");
        if(!FilesBridge.isFilesEnabled(PARTNER_NAMESPACE)) {
            return new String[0];
        }
        return targetInstance.list();
    }

    /**
     * Returns a zero-length array when denied. A loop over the result then runs zero times.
     */
    public static java.io.File[] fileListFiles(java.io.File targetInstance) {
        Logger.d(TAG + "|SafeDK: Partial-Files> " + "Lcom/safedk/android/internal/partials/OperaMediaworksAdFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");
        if(!FilesBridge.isFilesEnabled(PARTNER_NAMESPACE)) {
            return new File[0];
        }
        return targetInstance.listFiles();
    }

    /**
     * The filter is never called when access is denied, because listFiles is not reached.
     */
    public static java.io.File[] fileListFiles(java.io.File targetInstance, java.io.FilenameFilter filter) {
        Logger.d(TAG + "|SafeDK: Partial-Files> " + "Lcom/safedk/android/internal/partials/OperaMediaworksAdFilesBridge;->fileListFiles(Ljava/io/File;Ljava/io/FilenameFilter;)[Ljava/io/File;");
        if(!FilesBridge.isFilesEnabled(PARTNER_NAMESPACE)) {
            return new File[0];
        }
        return targetInstance.listFiles(filter);
    }

    /**
     * Returns false when denied, the same result mkdir gives when no directory is made.
     */
    public static boolean fileMkdir(java.io.File targetInstance) {
        Logger.d(TAG + "|SafeDK: Partial-Files> " + "Lcom/safedk/android/internal/partials/OperaMediaworksAdFilesBridge;->fileMkdir(Ljava/io/File;)Z");
        if(!FilesBridge.isFilesEnabled(PARTNER_NAMESPACE)) {
            return false;
        }
        return targetInstance.mkdir();
    }

    /**
     * Returns false when denied, so no part of the path is created.
     */
    public static boolean fileMkdirs(java.io.File targetInstance) {
        Logger.d(TAG + "|SafeDK: Partial-Files> " + "Lcom/safedk/android/internal/partials/OperaMediaworksAdFilesBridge;->fileMkdirs(Ljava/io/File;)Z");
        if(!FilesBridge.isFilesEnabled(PARTNER_NAMESPACE)) {
            return false;
        }
        return targetInstance.mkdirs();
    }

    /**
     * Returns false when denied, and both paths stay as they were.
     */
    public static boolean fileRenameTo(java.io.File targetInstance, java.io.File newPath) {
        Logger.d(TAG + "|SafeDK: Partial-Files> " + "Lcom/safedk/android/internal/partials/OperaMediaworksAdFilesBridge;->fileRenameTo(Ljava/io/File;Ljava/io/File;)Z");
        if(!FilesBridge.isFilesEnabled(PARTNER_NAMESPACE)) {
            return false;
        }
        return targetInstance.renameTo(newPath);
    }

    /**
     * No FilesBridge check is made here. This overload wraps a Writer the caller already has and
     * opens no path of its own.
     */
    public static java.io.PrintWriter printWriterCtor(java.io.Writer wr, boolean autoFlush) {
        Logger.d(TAG + "|SafeDK: Partial-Files> " + "Lcom/safedk/android/internal/partials/OperaMediaworksAdFilesBridge;->printWriterCtor(Ljava/io/Writer;Z)Ljava/io/PrintWriter;");
        return new PrintWriter(wr, autoFlush);
    }

    /**
     * This overload opens the named file, so it is gated. A denial throws FileNotFoundException,
     * which the PrintWriter(String, String) constructor can itself throw.
     */
    public static java.io.PrintWriter printWriterCtor(java.lang.String filename, java.lang.String csn) throws FileNotFoundException, UnsupportedEncodingException {
        Logger.d(TAG + "|SafeDK: Partial-Files> " + "Lcom/safedk/android/internal/partials/OperaMediaworksAdFilesBridge;->printWriterCtor(Ljava/lang/String;Ljava/lang/String;)Ljava/io/PrintWriter;");
        if(!FilesBridge.isFilesEnabled(PARTNER_NAMESPACE)) {
            throw new FileNotFoundException();
        }
        return new PrintWriter(filename, csn);
    }

    /**
     * A denial throws before openFileOutput, so the file is neither created nor truncated.
     */
    public static java.io.FileOutputStream contextOpenFileOutput(android.content.Context targetInstance, java.lang.String name, int mode) throws FileNotFoundException {
        Logger.d(TAG + "|SafeDK: Partial-Files> " + "Lcom/safedk/android/internal/partials/OperaMediaworksAdFilesBridge;->contextOpenFileOutput(Landroid/content/Context;Ljava/lang/String;I)Ljava/io/FileOutputStream;");
        if(!FilesBridge.isFilesEnabled(PARTNER_NAMESPACE)) {
            throw new FileNotFoundException();
        }
        return targetInstance.openFileOutput(name, mode);
    }

    /**
     * All three FileOutputStream constructor wrappers throw FileNotFoundException when denied.
     * This matches the real constructors' own failure, and no file is opened.
     */
    public static java.io.FileOutputStream fileOutputStreamCtor(java.io.File file) throws FileNotFoundException {
        Logger.d(TAG + "|SafeDK: Partial-Files> " + "Lcom/safedk/android/internal/partials/OperaMediaworksAdFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");
        if(!FilesBridge.isFilesEnabled(PARTNER_NAMESPACE)) {
            throw new FileNotFoundException();
        }
        return new FileOutputStream(file);
    }

    public static java.io.FileOutputStream fileOutputStreamCtor(java.lang.String path) throws FileNotFoundException {
        Logger.d(TAG + "|SafeDK: Partial-Files> " + "Lcom/safedk/android/internal/partials/OperaMediaworksAdFilesBridge;->fileOutputStreamCtor(Ljava/lang/String;)Ljava/io/FileOutputStream;");
        if(!FilesBridge.isFilesEnabled(PARTNER_NAMESPACE)) {
            throw new FileNotFoundException();
        }
        return new FileOutputStream(path);
    }

    public static java.io.FileOutputStream fileOutputStreamCtor(java.lang.String path, boolean append) throws FileNotFoundException {
        Logger.d(TAG + "|SafeDK: Partial-Files> " + "Lcom/safedk/android/internal/partials/OperaMediaworksAdFilesBridge;->fileOutputStreamCtor(Ljava/lang/String;Z)Ljava/io/FileOutputStream;");
        if(!FilesBridge.isFilesEnabled(PARTNER_NAMESPACE)) {
            throw new FileNotFoundException();
        }
        return new FileOutputStream(path, append);
    }

    /**
     * Checks again on every write, not only when the stream is opened. A stream opened while
     * access was allowed is cut off once access is turned off.
     */
    public static void fileOutputStreamWrite(java.io.FileOutputStream targetInstance, byte[] buffer, int offset, int count) throws IOException {
        Logger.d(TAG + "|SafeDK: Partial-Files> " + "Lcom/safedk/android/internal/partials/OperaMediaworksAdFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;[BII)V");
        if(!FilesBridge.isFilesEnabled(PARTNER_NAMESPACE)) {
            throw new IOException();
        }
        targetInstance.write(buffer, offset, count);
    }

    /**
     * Uses the same write-time check as the offset overload and throws IOException with no bytes
     * written.
     */
    public static void fileOutputStreamWrite(java.io.FileOutputStream targetInstance, byte[] buffer) throws IOException {
        Logger.d(TAG + "|SafeDK: Partial-Files> " + "Lcom/safedk/android/internal/partials/OperaMediaworksAdFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;[B)V");
        if(!FilesBridge.isFilesEnabled(PARTNER_NAMESPACE)) {
            throw new IOException();
        }
        targetInstance.write(buffer);
    }

    /**
     * A denial throws FileNotFoundException before the file is opened for reading.
     */
    public static java.io.FileInputStream fileInputStreamCtor(java.io.File file) throws FileNotFoundException {
        Logger.d(TAG + "|SafeDK: Partial-Files> " + "Lcom/safedk/android/internal/partials/OperaMediaworksAdFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");
        if(!FilesBridge.isFilesEnabled(PARTNER_NAMESPACE)) {
            throw new FileNotFoundException();
        }
        return new FileInputStream(file);
    }

    public static java.io.FileInputStream fileInputStreamCtor(java.lang.String path) throws FileNotFoundException {
        Logger.d(TAG + "|SafeDK: Partial-Files> " + "Lcom/safedk/android/internal/partials/OperaMediaworksAdFilesBridge;->fileInputStreamCtor(Ljava/lang/String;)Ljava/io/FileInputStream;");
        if(!FilesBridge.isFilesEnabled(PARTNER_NAMESPACE)) {
            throw new FileNotFoundException();
        }
        return new FileInputStream(path);
    }

    /**
     * Checks on every read. A denied read throws, and does not return -1, so callers do not take
     * it as end of file.
     */
    public static int fileInputStreamRead(FileInputStream targetInstance, byte[] buffer) throws IOException {
        Logger.d(TAG + "|SafeDK: Partial-Files> " + "Lcom/safedk/android/internal/partials/OperaMediaworksAdFilesBridge;->fileInputStreamRead(Ljava/io/FileInputStream;[B)I");
        if(!FilesBridge.isFilesEnabled(PARTNER_NAMESPACE)) {
            throw new IOException();
        }
        return targetInstance.read(buffer);
    }

    /**
     * Gated for every mode string. A read-only "r" open is blocked just like "rw".
     */
    public static java.io.RandomAccessFile randomAccessFileCtor(java.lang.String fileName, java.lang.String mode) throws FileNotFoundException {
        Logger.d(TAG + "|SafeDK: Partial-Files> " + "Lcom/safedk/android/internal/partials/OperaMediaworksAdFilesBridge;->randomAccessFileCtor(Ljava/lang/String;Ljava/lang/String;)Ljava/io/RandomAccessFile;");
        if(!FilesBridge.isFilesEnabled(PARTNER_NAMESPACE)) {
            throw new FileNotFoundException();
        }
        return new RandomAccessFile(fileName, mode);
    }

}

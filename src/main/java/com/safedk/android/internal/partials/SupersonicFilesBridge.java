package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

/**
 * This class is in charge of all instrumentations of the files of supersonic.
 */
public class SupersonicFilesBridge {

    /**
     * Files delete
     * File real delete needs to be avoided if files are disabled
     * by safeDK
     *
     * @param target original file object on which delete called
     */
    public static boolean fileDelete(File target) {
        Logger.d("SupersonicFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SupersonicFilesBridge;->fileDelete(Ljava/io/File;)Z");

        // The package literal is repeated in each method here. It must stay identical across all
        // of them so that every check reads the same switch.
        boolean res = false;
        if (FilesBridge.isFilesEnabled("com.lanrania")) {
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
        Logger.d("SupersonicFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SupersonicFilesBridge;->fileExists(Ljava/io/File;)Z");

        // When files are disabled, every file reads as absent.
        boolean res = false;
        if (FilesBridge.isFilesEnabled("com.lanrania")) {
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
        Logger.d("SupersonicFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SupersonicFilesBridge;->fileGetName(Ljava/io/File;)Ljava/lang/String;");

        // Denied access yields an empty name rather than null, so callers that use the result
        // without a null check keep working.
        String res = new String();
        if (FilesBridge.isFilesEnabled("com.lanrania")) {
            res = target.getName();
        }

        return res;
    }

    /**
     * Files path
     * Files access needs to be avoided if files are disabled
     * by safeDK
     *
     * @param target original file object on which getPath called
     */
    public static String fileGetPath(File target) {
        Logger.d("SupersonicFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SupersonicFilesBridge;->fileGetPath(Ljava/io/File;)Ljava/lang/String;");

        // Denied access yields an empty path rather than null. A caller that builds paths from it
        // gets a relative, empty base.
        String res = new String();
        if (FilesBridge.isFilesEnabled("com.lanrania")) {
            res = target.getPath();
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
        Logger.d("SupersonicFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SupersonicFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");

        // Denied listing yields an empty array, not null. When access is allowed, File.listFiles
        // can still return null, so callers keep their own null check.
        File[] res = {};
        if (FilesBridge.isFilesEnabled("com.lanrania")) {
            res = target.listFiles();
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
        Logger.d("SupersonicFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SupersonicFilesBridge;->fileMkdir(Ljava/io/File;)Z");

        // When files are disabled this returns false, which looks like a failed mkdir.
        boolean res = false;
        if (FilesBridge.isFilesEnabled("com.lanrania")) {
            res = target.mkdir();
        }

        return res;
    }

    /**
     * Files create (folders)
     * Files access needs to be avoided if files are disabled
     * by safeDK
     *
     * @param target original file object on which mkdirs called
     */
    public static boolean fileMkdirs(File target) {
        Logger.d("SupersonicFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SupersonicFilesBridge;->fileMkdirs(Ljava/io/File;)Z");

        // When files are disabled this returns false, and no part of the directory chain is
        // created.
        boolean res = false;
        if (FilesBridge.isFilesEnabled("com.lanrania")) {
            res = target.mkdirs();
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
        Logger.d("SupersonicFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SupersonicFilesBridge;->fileRenameTo(Ljava/io/File;Ljava/io/File;)Z");

        // When files are disabled this returns false, which looks like a failed rename. Both paths
        // stay untouched.
        boolean res = false;
        if (FilesBridge.isFilesEnabled("com.lanrania")) {
            res = target.renameTo(newPath);
        }

        return res;
    }

    /**
     * Files writer create
     * Files access needs to be avoided if files are disabled
     * by safeDK
     *
     * @param file file to open for writing
     */
    public static FileWriter fileWriterCtor(File file) throws IOException {
        Logger.d("SupersonicFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SupersonicFilesBridge;->fileWriterCtor(Ljava/io/File;)Ljava/io/FileWriter;");

        FileWriter res = null;

        // Denial throws a plain IOException, the type the FileWriter constructor already declares.
        if (FilesBridge.isFilesEnabled("com.lanrania")) {
            res = new FileWriter(file);
        } else{
            throw new IOException();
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
        Logger.d("SupersonicFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SupersonicFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");

        FileOutputStream res = null;

        // Denial throws FileNotFoundException, as a missing file would.
        if (FilesBridge.isFilesEnabled("com.lanrania")) {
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
        Logger.d("SupersonicFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SupersonicFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;[BII)V");

        // Denial throws IOException on an already opened stream. The caller still owns closing it.
        if (FilesBridge.isFilesEnabled("com.lanrania")) {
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
        Logger.d("SupersonicFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SupersonicFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");
        FileInputStream res = null;
        // Denial throws FileNotFoundException, so no stream is ever handed out.
        if (FilesBridge.isFilesEnabled("com.lanrania")) {
            res = new FileInputStream(file);
        } else {
            throw new FileNotFoundException();
        }

        return res;
    }

}

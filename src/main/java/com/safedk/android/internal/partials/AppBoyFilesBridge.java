/*
 * Gates file operations under the "com.appboy" key. Each wrapper logs, asks
 * FilesBridge.isFilesEnabled and either performs the real java.io call or returns a fixed
 * fallback. Queries fall back to false, an empty string, zero or an empty array. createNewFile and
 * the stream constructors throw the exception their real counterparts declare, so callers see an
 * ordinary I/O failure. The check is made on every call and nothing is cached here. The
 * PrintWriter wrapper is the one call left ungated.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

public class AppBoyFilesBridge {
    public static boolean fileCreateNewFile(File file) throws IOException {

        Logger.d("AppBoyFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppBoyFilesBridge;->fileCreateNewFile(Ljava/io/File;)Z");

        if (!FilesBridge.isFilesEnabled("com.appboy")){
            // A bare IOException with no message is thrown and the file is not touched, so the
            // caller's normal failure handling runs.
            throw new IOException();
        }
        return file.createNewFile();
    }

    public static boolean fileDelete(File file) {

        Logger.d("AppBoyFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppBoyFilesBridge;->fileDelete(Ljava/io/File;)Z");

        // False when disabled is also File.delete's own failure result, so callers treat it as a
        // delete that did not happen.
        return (FilesBridge.isFilesEnabled("com.appboy")) ? file.delete() : false;
    }

    public static boolean fileExists(File file) {

        Logger.d("AppBoyFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppBoyFilesBridge;->fileExists(Ljava/io/File;)Z");

        // When disabled every file reports as missing, including ones that exist on disk.
        return (FilesBridge.isFilesEnabled("com.appboy")) ? file.exists() : false;
    }

    public static String fileGetName(File file) {

        Logger.d("AppBoyFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppBoyFilesBridge;->fileGetName(Ljava/io/File;)Ljava/lang/String;");

        // When disabled the result is an empty string, not null, so string operations on the
        // result still work.
        return (FilesBridge.isFilesEnabled("com.appboy")) ? file.getName() : new String();
    }

    public static String fileGetPath(File file) {

        Logger.d("AppBoyFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppBoyFilesBridge;->fileGetPath(Ljava/io/File;)Ljava/lang/String;");

        return (FilesBridge.isFilesEnabled("com.appboy")) ? file.getPath() : new String();
    }

    public static long fileLength(File file) {

        Logger.d("AppBoyFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppBoyFilesBridge;->fileLength(Ljava/io/File;)J");

        // Zero when disabled, the same value File.length gives for a missing file.
        return (FilesBridge.isFilesEnabled("com.appboy")) ? file.length() : 0;
    }

    public static String[] fileList(File file) {

        Logger.d("AppBoyFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppBoyFilesBridge;->fileList(Ljava/io/File;)[Ljava/lang/String;");

        // When disabled the result is an empty array, so a null result can only come from the real
        // File.list call.
        return (FilesBridge.isFilesEnabled("com.appboy")) ? file.list() : new String[]{};
    }

    public static File[] fileListFiles(File file) {

        Logger.d("AppBoyFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppBoyFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");

        // Same rule as fileList: an empty array when disabled, and null only from the real
        // listFiles.
        return (FilesBridge.isFilesEnabled("com.appboy")) ? file.listFiles() : new File[]{};
    }

    public static boolean fileMkdir(File file) {

        Logger.d("AppBoyFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppBoyFilesBridge;->fileMkdir(Ljava/io/File;)Z");

        return (FilesBridge.isFilesEnabled("com.appboy")) ? file.mkdir() : false;
    }

    public static boolean fileMkdirs(File file) {

        Logger.d("AppBoyFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppBoyFilesBridge;->fileMkdirs(Ljava/io/File;)Z");

        // False when disabled, and no directory is created at any level of the path.
        return (FilesBridge.isFilesEnabled("com.appboy")) ? file.mkdirs() : false;
    }

    public static boolean fileRenameTo(File file, File dest) {

        Logger.d("AppBoyFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppBoyFilesBridge;->fileRenameTo(Ljava/io/File;Ljava/io/File;)Z");

        // When disabled, neither file nor dest is touched.
        return (FilesBridge.isFilesEnabled("com.appboy")) ? file.renameTo(dest) : false;
    }

    /**
     * Not gated by isFilesEnabled: wrapping an existing Writer opens no file of its own.
     */
    public static PrintWriter printWriterCtor(Writer wr){

        Logger.d("AppBoyFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppBoyFilesBridge;->printWriterCtor(Ljava/io/Writer;)Ljava/io/PrintWriter;");

        //PrintWriter constructor can be safely invoked.
        return new PrintWriter(wr);
    }

    public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {

        Logger.d("AppBoyFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppBoyFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");

        if (FilesBridge.isFilesEnabled("com.appboy")) {
            return new FileOutputStream(file);
        }
        else {
            // FileNotFoundException is what the real constructor declares, so existing catch
            // blocks handle a denied open like a missing file.
            throw new FileNotFoundException();
        }
    }

    public static FileOutputStream fileOutputStreamCtor(File file, boolean append) throws FileNotFoundException {

        Logger.d("AppBoyFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppBoyFilesBridge;->fileOutputStreamCtor(Ljava/io/File;Z)Ljava/io/FileOutputStream;");

        if (FilesBridge.isFilesEnabled("com.appboy")) {
            // append is passed through unchanged; with append true the real stream writes after
            // the existing contents instead of truncating.
            return new FileOutputStream(file, append);
        }
        else {
            throw new FileNotFoundException();
        }
    }

    public static FileOutputStream fileOutputStreamCtor(String fileName) throws FileNotFoundException {

        Logger.d("AppBoyFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppBoyFilesBridge;->fileOutputStreamCtor(Ljava/lang/String;)Ljava/io/FileOutputStream;");

        if (FilesBridge.isFilesEnabled("com.appboy")) {
            return new FileOutputStream(fileName);
        }
        else {
            // Same denial as the File overloads: the named path is never opened.
            throw new FileNotFoundException();
        }
    }

    public static FileInputStream fileInputStreamCtor(File file) throws FileNotFoundException {

        Logger.d("AppBoyFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppBoyFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");

        if (FilesBridge.isFilesEnabled("com.appboy")) {
            return new FileInputStream(file);
        }
        else {
            // A denied read fails like a missing file, before any file is opened.
            throw new FileNotFoundException();
        }
    }

    public static FileInputStream fileInputStreamCtor(String fileName) throws FileNotFoundException {

        Logger.d("AppBoyFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppBoyFilesBridge;->fileInputStreamCtor(Ljava/lang/String;)Ljava/io/FileInputStream;");

        if (FilesBridge.isFilesEnabled("com.appboy")) {
            return new FileInputStream(fileName);
        }
        else {
            // The String overload follows the same rule as the File overload above.
            throw new FileNotFoundException();
        }
    }

}

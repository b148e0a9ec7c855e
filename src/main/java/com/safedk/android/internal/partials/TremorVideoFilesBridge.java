/*
 * Gates file-system calls that the "com.tremorvideo" code would otherwise make directly on File,
 * Context, reader, writer and stream objects. Each static method writes a debug log line that
 * names its own type descriptor. It then asks FilesBridge.isFilesEnabled for that key, and only if
 * it is allowed does it forward the call unchanged to the real object. When access is denied,
 * query methods return a neutral value (false, 0, empty string or empty array). Methods that
 * create, read or write throw an exception with no message. No state is held here, and each call
 * is checked on its own.
 */
package com.safedk.android.internal.partials;

import android.content.Context;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class TremorVideoFilesBridge{

    /**
     * Denied creation throws a bare IOException instead of returning false, so a caller cannot
     * tell a blocked call from a real I/O failure.
     */
    public static boolean fileCreateNewFile(File targetInstance) throws IOException {
        Logger.d("TremorVideoFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/TremorVideoFilesBridge;->fileCreateNewFile(Ljava/io/File;)Z");
        // The gate is asked again on every call and nothing is remembered here, so a change in the
        // gate takes effect on the very next call.
        if(FilesBridge.isFilesEnabled("com.tremorvideo")) {
            return targetInstance.createNewFile();
        }
        else {
            throw new IOException();
        }
    }

    /**
     * A denied delete returns false, which callers cannot tell apart from an ordinary failed
     * delete.
     */
    public static boolean fileDelete(File targetInstance) {
        Logger.d("TremorVideoFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/TremorVideoFilesBridge;->fileDelete(Ljava/io/File;)Z");
        if(FilesBridge.isFilesEnabled("com.tremorvideo")) {
            return targetInstance.delete();
        }
        else {
            return false;
        }
    }

    /**
     * Denied access reports the file as missing. A caller that checks exists and then creates the
     * file will next reach fileCreateNewFile, which throws while still denied.
     */
    public static boolean fileExists(File targetInstance) {
        Logger.d("TremorVideoFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/TremorVideoFilesBridge;->fileExists(Ljava/io/File;)Z");
        if(FilesBridge.isFilesEnabled("com.tremorvideo")) {
            return targetInstance.exists();
        }
        else {
            return false;
        }
    }

    /**
     * Denied access gives an empty string rather than null, so callers that use the name directly
     * do not hit a null.
     */
    public static String fileGetName(File targetInstance) {
        Logger.d("TremorVideoFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/TremorVideoFilesBridge;->fileGetName(Ljava/io/File;)Ljava/lang/String;");
        if(FilesBridge.isFilesEnabled("com.tremorvideo")) {
            return targetInstance.getName();
        }
        else {
            return new String();
        }
    }

    /**
     * Same as fileGetName: an empty path when denied.
     */
    public static String fileGetPath(File targetInstance) {
        Logger.d("TremorVideoFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/TremorVideoFilesBridge;->fileGetPath(Ljava/io/File;)Ljava/lang/String;");
        if(FilesBridge.isFilesEnabled("com.tremorvideo")) {
            return targetInstance.getPath();
        }
        else {
            return new String();
        }
    }

    /**
     * 0 when denied, the same value File.length gives for a file that does not exist.
     */
    public static long fileLength(File targetInstance) {
        Logger.d("TremorVideoFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/TremorVideoFilesBridge;->fileLength(Ljava/io/File;)J");
        if(FilesBridge.isFilesEnabled("com.tremorvideo")) {
            return targetInstance.length();
        }
        else {
            return 0;
        }
    }

    /**
     * The real list() returns null for a path that is not a directory, but a denied call returns a
     * zero-length array, so callers must handle both shapes.
     */
    public static String[] fileList(File targetInstance) {
        Logger.d("TremorVideoFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/TremorVideoFilesBridge;->fileList(Ljava/io/File;)[Ljava/lang/String;");
        if(FilesBridge.isFilesEnabled("com.tremorvideo")) {
            return targetInstance.list();
        }
        else {
            return new String[0];
        }
    }

    /**
     * As with fileList, denied gives a zero-length array, while the real listFiles can give null.
     */
    public static File[] fileListFiles(File targetInstance) {
        Logger.d("TremorVideoFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/TremorVideoFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");
        if(FilesBridge.isFilesEnabled("com.tremorvideo")) {
            return targetInstance.listFiles();
        }
        else {
            return new File[0];
        }
    }

    /**
     * A denied mkdir returns false, the same value as a directory that could not be created.
     */
    public static boolean fileMkdir(File targetInstance) {
        Logger.d("TremorVideoFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/TremorVideoFilesBridge;->fileMkdir(Ljava/io/File;)Z");
        if(FilesBridge.isFilesEnabled("com.tremorvideo")) {
            return targetInstance.mkdir();
        }
        else {
            return false;
        }
    }

    /**
     * Like fileMkdir, but for the whole chain of missing parent directories.
     */
    public static boolean fileMkdirs(File targetInstance) {
        Logger.d("TremorVideoFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/TremorVideoFilesBridge;->fileMkdirs(Ljava/io/File;)Z");
        if(FilesBridge.isFilesEnabled("com.tremorvideo")) {
            return targetInstance.mkdirs();
        }
        else {
            return false;
        }
    }

    /**
     * Denied opening throws FileNotFoundException, the same type a missing file would raise, so
     * existing catch blocks still handle it.
     */
    public static FileReader fileReaderCtor(File file) throws FileNotFoundException {
        Logger.d("TremorVideoFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/TremorVideoFilesBridge;->fileReaderCtor(Ljava/io/File;)Ljava/io/FileReader;");
        if(FilesBridge.isFilesEnabled("com.tremorvideo")) {
            return new FileReader(file);
        }
        else {
            throw new FileNotFoundException();
        }
    }

    /**
     * Denied opening throws a plain IOException, the same type the FileWriter constructor
     * declares.
     */
    public static FileWriter fileWriterCtor(File file) throws IOException {
        Logger.d("TremorVideoFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/TremorVideoFilesBridge;->fileWriterCtor(Ljava/io/File;)Ljava/io/FileWriter;");
        if(FilesBridge.isFilesEnabled("com.tremorvideo")) {
            return new FileWriter(file);
        }
        else {
            throw new IOException();
        }
    }

    /**
     * Each write is gated on its own. A writer opened while access was allowed starts throwing if
     * the gate later turns off.
     */
    public static void fileWriterWrite(FileWriter targetInstance, String text) throws IOException {
        Logger.d("TremorVideoFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/TremorVideoFilesBridge;->fileWriterWrite(Ljava/io/FileWriter;Ljava/lang/String;)V");
        if(FilesBridge.isFilesEnabled("com.tremorvideo")) {
            targetInstance.write(text);
        }
        else {
            throw new IOException();
        }
    }

    /**
     * The name and mode go to Context.openFileOutput unchanged. Only a denial is turned into
     * FileNotFoundException.
     */
    public static FileOutputStream contextOpenFileOutput(Context targetInstance, String path, int mode) throws FileNotFoundException {
        Logger.d("TremorVideoFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/TremorVideoFilesBridge;->contextOpenFileOutput(Landroid/content/Context;Ljava/lang/String;I)Ljava/io/FileOutputStream;");
        if(FilesBridge.isFilesEnabled("com.tremorvideo")) {
            return targetInstance.openFileOutput(path, mode);
        }
        else {
            throw new FileNotFoundException();
        }
    }

    /**
     * The File and String overloads of this constructor behave the same. Denial throws
     * FileNotFoundException before any file is touched.
     */
    public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("TremorVideoFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/TremorVideoFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");
        if(FilesBridge.isFilesEnabled("com.tremorvideo")) {
            return new FileOutputStream(file);
        }
        else {
            throw new FileNotFoundException();
        }
    }

    public static FileOutputStream fileOutputStreamCtor(String path) throws FileNotFoundException {
        Logger.d("TremorVideoFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/TremorVideoFilesBridge;->fileOutputStreamCtor(Ljava/lang/String;)Ljava/io/FileOutputStream;");
        if(FilesBridge.isFilesEnabled("com.tremorvideo")) {
            return new FileOutputStream(path);
        }
        else {
            throw new FileNotFoundException();
        }
    }

    /**
     * The whole buffer is written in one call. A denied write throws, so the stream stays open but
     * nothing is written.
     */
    public static void fileOutputStreamWrite(FileOutputStream targetInstance, byte[] buffer) throws IOException {
        Logger.d("TremorVideoFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/TremorVideoFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;[B)V");
        if(FilesBridge.isFilesEnabled("com.tremorvideo")) {
            targetInstance.write(buffer);
        }
        else {
            throw new IOException();
        }
    }

    /**
     * This mirrors fileOutputStreamCtor(File) for reading, with the same exception on denial.
     */
    public static FileInputStream fileInputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("TremorVideoFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/TremorVideoFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");
        if(FilesBridge.isFilesEnabled("com.tremorvideo")) {
            return new FileInputStream(file);
        }
        else {
            throw new FileNotFoundException();
        }
    }

    public static FileInputStream fileInputStreamCtor(String path) throws FileNotFoundException {
        Logger.d("TremorVideoFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/TremorVideoFilesBridge;->fileInputStreamCtor(Ljava/lang/String;)Ljava/io/FileInputStream;");
        if(FilesBridge.isFilesEnabled("com.tremorvideo")) {
            return new FileInputStream(path);
        }
        else {
            throw new FileNotFoundException();
        }
    }

    /**
     * The real read returns a byte count, or -1 at end of stream. A denied read throws instead of
     * returning -1, so read loops end through the exception path.
     */
    public static int fileInputStreamRead(FileInputStream targetInstance, byte[] buffer) throws IOException {
        Logger.d("TremorVideoFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/TremorVideoFilesBridge;->fileInputStreamRead(Ljava/io/FileInputStream;[B)I");
        if(FilesBridge.isFilesEnabled("com.tremorvideo")) {
            return targetInstance.read(buffer);
        }
        else {
            throw new IOException();
        }
    }

    /**
     * The offset and count are checked by FileInputStream itself. The wrapper adds only the gate.
     */
    public static int fileInputStreamRead(FileInputStream targetInstance, byte[] buffer, int byteOffset, int byteCount) throws IOException {
        Logger.d("TremorVideoFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/TremorVideoFilesBridge;->fileInputStreamRead(Ljava/io/FileInputStream;[BII)I");
        if(FilesBridge.isFilesEnabled("com.tremorvideo")) {
            return targetInstance.read(buffer, byteOffset, byteCount);
        }
        else {
            throw new IOException();
        }
    }


}

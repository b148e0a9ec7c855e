/*
 * Guards file access for the "com.pollfish" package. Each method logs a debug trace and asks
 * FilesBridge.isFilesEnabled with that name. It runs the wrapped File or stream call only when the
 * answer is true, and otherwise returns a neutral result. Queries then return false, an empty name
 * or an empty array, while stream constructors and stream operations throw, so callers follow
 * their usual not-found or I/O error path.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PollfishFilesBridge {

    public static boolean fileDelete(final File targetInstance) {
        Logger.d("PollfishFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/PollfishFilesBridge;->fileDelete(Ljava/io/File;)Z");
        // When blocked, nothing is deleted and false comes back, the same answer a failed delete
        // gives.
        return FilesBridge.isFilesEnabled("com.pollfish") ? targetInstance.delete() : false;
    }

    public static boolean fileExists(File targetInstance) {
        Logger.d("PollfishFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/PollfishFilesBridge;->fileExists(Ljava/io/File;)Z");
        // A blocked check reports false, so the caller treats the file as missing.
        return FilesBridge.isFilesEnabled("com.pollfish") ? targetInstance.exists() : false;
    }

    public static String fileGetName(final File targetInstance) {
        Logger.d("PollfishFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/PollfishFilesBridge;->fileGetName(Ljava/io/File;)Ljava/lang/String;");
        return FilesBridge.isFilesEnabled("com.pollfish") ? targetInstance.getName() : new String();
    }

    public static File[] fileListFiles(final File targetInstance) {
        Logger.d("PollfishFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/PollfishFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");
        // The blocked case returns a zero-length array rather than null, so a caller looping over
        // the result sees no entries. The enabled case may still return null, as File.listFiles
        // does for a path that is not a directory.
        return FilesBridge.isFilesEnabled("com.pollfish") ? targetInstance.listFiles() : (new File[0]);
    }

    public static boolean fileMkdirs(final File targetInstance) {
        Logger.d("PollfishFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/PollfishFilesBridge;->fileMkdirs(Ljava/io/File;)Z");
        return FilesBridge.isFilesEnabled("com.pollfish") ? targetInstance.mkdirs() : false;
    }

    public static FileOutputStream fileOutputStreamCtor(final File file) throws FileNotFoundException {
        Logger.d("PollfishFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/PollfishFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");
        // The check runs before the stream is built, so when access is blocked no file is created
        // or truncated and no descriptor is opened.
        if (!FilesBridge.isFilesEnabled("com.pollfish")) {
            throw new FileNotFoundException();
        }
        return new FileOutputStream(file);
    }

    public static FileOutputStream fileOutputStreamCtor(final String path) throws FileNotFoundException {
        Logger.d("PollfishFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/PollfishFilesBridge;->fileOutputStreamCtor(Ljava/lang/String;)Ljava/io/FileOutputStream;");
        if (!FilesBridge.isFilesEnabled("com.pollfish")) {
            throw new FileNotFoundException();
        }
        return new FileOutputStream(path);
    }

    public static void fileOutputStreamWrite(final FileOutputStream targetInstance, final byte[] bytes) throws IOException {
        Logger.d("PollfishFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/PollfishFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;[B)V");
        // Access is checked on every write, not only when the stream was opened, so a stream
        // obtained while files were enabled starts throwing IOException as soon as access is
        // turned off.
        if (!FilesBridge.isFilesEnabled("com.pollfish")) {
            throw new IOException();
        }
        targetInstance.write(bytes);
    }

    public static FileInputStream fileInputStreamCtor(final String path) throws FileNotFoundException {
        Logger.d("PollfishFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/PollfishFilesBridge;->fileInputStreamCtor(Ljava/lang/String;)Ljava/io/FileInputStream;");
        if (!FilesBridge.isFilesEnabled("com.pollfish")) {
            throw new FileNotFoundException();
        }
        return new FileInputStream(path);
    }

    public static int fileInputStreamRead(final FileInputStream targetInstance, final byte[] bytes) throws IOException {
        Logger.d("PollfishFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/PollfishFilesBridge;->fileInputStreamRead(Ljava/io/FileInputStream;[B)I");
        // As with writes, each read is checked on its own call. On success the byte count from
        // read is returned, or -1 at end of file.
        if (!FilesBridge.isFilesEnabled("com.pollfish")) {
            throw new IOException();
        }
        return targetInstance.read(bytes);
    }

    public static int fileInputStreamAvailable(final FileInputStream targetInstance) throws IOException {
        Logger.d("PollfishFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/PollfishFilesBridge;->fileInputStreamAvailable(Ljava/io/FileInputStream;)I");
        if (!FilesBridge.isFilesEnabled("com.pollfish")) {
            throw new IOException();
        }
        return targetInstance.available();
    }

}

/*
 * Wrappers for creating, querying, reading and writing files that run the real java.io call only
 * when FilesBridge.isFilesEnabled allows a fixed library key. When access is blocked, methods with
 * a boolean, string, length or array result return false, an empty string, zero or an empty array.
 * Methods that already declare a checked exception throw it instead: IOException for creating,
 * reading and writing, and FileNotFoundException for opening a reader, output stream or
 * random-access file. Because reads and writes are checked on every call, a stream opened while
 * access was on is refused once access turns off.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Partials to block/allow File access to specific libraries (example - AppsFlyer).
 */

public class AppsFlyerFilesBridge {


    // that's for java.io.File.createNewFile()
    public static boolean fileCreateNewFile(File targetInstance) throws IOException {
        Logger.d("AppsFlyerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppsFlyerFilesBridge;->fileCreateNewFile(Ljava/io/File;)Z");
        // When blocked, this throws rather than returning false, so the caller sees an error
        // instead of what would look like "file already exists".
        if (FilesBridge.isFilesEnabled("com.appsflyer")) {
            return targetInstance.createNewFile();
        }

        else throw new IOException();
    }



    // that's for java.io.File.delete()
    public static boolean fileDelete(File targetInstance) {
        Logger.d("AppsFlyerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppsFlyerFilesBridge;->fileDelete(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled("com.appsflyer")) {
            return targetInstance.delete();
        }
        return false;
    }

    // that's for java.io.File.exists()
    public static boolean fileExists(File targetInstance) {
        Logger.d("AppsFlyerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppsFlyerFilesBridge;->fileExists(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled("com.appsflyer")) {
            return targetInstance.exists();
        }

        // Returning false here is indistinguishable from a file that is missing.
        return false;
    }

    // that's for java.io.File.getName()
    public static String fileGetName(File targetInstance) {
        Logger.d("AppsFlyerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppsFlyerFilesBridge;->fileGetName(Ljava/io/File;)Ljava/lang/String;");
        if (FilesBridge.isFilesEnabled("com.appsflyer")) {
            return targetInstance.getName();
        }

            // An empty name rather than null keeps string operations on the result from failing.
            return new String();


    }

    // that's for java.io.File.getPath()
    public static String fileGetPath(File targetInstance) {
        Logger.d("AppsFlyerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppsFlyerFilesBridge;->fileGetPath(Ljava/io/File;)Ljava/lang/String;");
        if (FilesBridge.isFilesEnabled("com.appsflyer")) {
            return targetInstance.getPath();
        }
        return new String();
    }

    // that's for java.io.File.length()
    public static long fileLength(File targetInstance) {
        Logger.d("AppsFlyerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppsFlyerFilesBridge;->fileLength(Ljava/io/File;)J");
        if (FilesBridge.isFilesEnabled("com.appsflyer")) {
            return targetInstance.length();
        }
        // Zero is also what the real length gives for a missing file, so a blocked file looks
        // empty or absent.
        return 0;
    }


    // that's for java.io.File.listFiles()
    public static File[] fileListFiles(File targetInstance) {
        Logger.d("AppsFlyerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppsFlyerFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");
        if (FilesBridge.isFilesEnabled("com.appsflyer")) {
            return targetInstance.listFiles();
        }
        // An empty array rather than null, so loops over the result simply run zero times.
        return new File[0];
    }

    // that's for java.io.File.mkdir()
    public static boolean fileMkdir(File targetInstance) {
        Logger.d("AppsFlyerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppsFlyerFilesBridge;->fileMkdir(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled("com.appsflyer")) {
            return targetInstance.mkdir();
        }
        return false;
    }

    // that's for java.io.FileReader's ctor() one(1) of a few
    public static FileReader fileReaderCtor(File file) throws FileNotFoundException {
        Logger.d("AppsFlyerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppsFlyerFilesBridge;->fileReaderCtor(Ljava/io/File;)Ljava/io/FileReader;");
        if (!FilesBridge.isFilesEnabled("com.appsflyer")) {
            // FileNotFoundException matches what the real constructor throws for a file it cannot
            // open, so existing handlers catch the denial.
            throw new FileNotFoundException();
        }
        return new FileReader(file);
    }

    // that's for java.io.FileReader.read(char[] buf )
    public static int fileReaderRead(FileReader targetInstance, char[] buf) throws IOException {
        Logger.d("AppsFlyerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppsFlyerFilesBridge;->fileReaderRead(Ljava/io/FileReader;[C)I");
       // The check runs on each read, not only when the reader was built, so a reader opened while
       // access was on fails on its next read once access is off.
       if (!FilesBridge.isFilesEnabled("com.appsflyer")) {
           throw new IOException();
        }
        return targetInstance.read(buf);
    }

    // that's for java.io.FileOutputStream's ctor() one(1) of a few
    public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("AppsFlyerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppsFlyerFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");
        if (!FilesBridge.isFilesEnabled("com.appsflyer")) {
            throw new FileNotFoundException();
        }
        return new FileOutputStream(file);
    }

    // that's for java.io.FileOutputStream's ctor() one(1) of a few
    public static FileOutputStream fileOutputStreamCtor(String path, boolean append) throws FileNotFoundException {
        Logger.d("AppsFlyerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppsFlyerFilesBridge;->fileOutputStreamCtor(Ljava/lang/String;Z)Ljava/io/FileOutputStream;");
        if (!FilesBridge.isFilesEnabled("com.appsflyer")) {
            throw new FileNotFoundException();
        }
        // append keeps its usual meaning: true adds to the end of an existing file, and false
        // truncates it first.
        return new FileOutputStream(path, append);
    }

    // that's for java.io.FileOutputStream's write(byte[] b) one(1) of a few
    public static void fileOutputStreamWrite(FileOutputStream targetInstance, byte[] b) throws IOException {
        Logger.d("AppsFlyerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppsFlyerFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;[B)V");
        // Like reads, each write is checked again, so an open stream can be refused partway
        // through a sequence of writes.
        if (!FilesBridge.isFilesEnabled("com.appsflyer")) {
            throw new IOException();
        }
        targetInstance.write(b);
    }

    // that's for java.io.RandomAccessFile's ctor() one(1) of a few
    public static RandomAccessFile randomAccessFileCtor(File file,String mode) throws FileNotFoundException {
        Logger.d("AppsFlyerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppsFlyerFilesBridge;->randomAccessFileCtor(Ljava/io/File;Ljava/lang/String;)Ljava/io/RandomAccessFile;");
        if (!FilesBridge.isFilesEnabled("com.appsflyer")) {
            throw new FileNotFoundException();
        }
        // mode is passed as given; RandomAccessFile itself accepts "r", "rw", "rws" or "rwd" and
        // throws IllegalArgumentException for anything else.
        return new RandomAccessFile(file,mode);
    }

}

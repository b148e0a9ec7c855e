/*
 * Wraps java.io file operations behind one check, FilesBridge.isFilesEnabled for the fixed package
 * key, made fresh on each call after a debug log line. When the check passes, each wrapper
 * forwards to the same File or stream call and returns its result unchanged. When it fails,
 * queries return a neutral value (false, zero, an empty string or array), while calls that create,
 * open or write throw IOException or FileNotFoundException, the same types the wrapped calls
 * declare, so callers already catch them. The wrapper that takes an existing Writer skips the
 * check.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

public class HotlineioFilesBridge {

    /**
     * Key passed to every enablement check in this class; the same literal appears in the sibling
     * bridges.
     */
    private static final String PACKAGE = "com.demach";

    /**
     * Reports false when files are disabled, which a caller can't tell apart from a real
     * unreadable file; the same holds for fileCanWrite, fileDelete, fileExists, fileMkdir,
     * fileMkdirs and fileRenameTo.
     */
    public static boolean fileCanRead(File file) {
        Logger.d("HotlineioFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HotlineioFilesBridge;->fileCanRead(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled(PACKAGE)) {
            return file.canRead();
        } else {
            return false;
        }
    }

    public static boolean fileCanWrite(File file) {
        Logger.d("HotlineioFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HotlineioFilesBridge;->fileCanWrite(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled(PACKAGE)) {
            return file.canWrite();
        } else {
            return false;
        }
    }

    /**
     * Disabled access throws a bare IOException whose message is null, unlike the network bridge,
     * which attaches a text.
     */
    public static boolean fileCreateNewFile(File file) throws IOException {
        Logger.d("HotlineioFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HotlineioFilesBridge;->fileCreateNewFile(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled(PACKAGE)) {
            return file.createNewFile();
        } else {
            throw new IOException();
        }
    }

    /**
     * prefix, suffix and directory go straight to File.createTempFile, whose own rules (prefix of
     * at least three characters, null suffix meaning ".tmp", null directory meaning the default
     * temp folder) apply only when the check passes, since the disabled path throws before looking
     * at them.
     */
    public static File fileCreateTempFile(String prefix, String suffix, File directory) throws IOException {
        Logger.d("HotlineioFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HotlineioFilesBridge;->fileCreateTempFile(Ljava/lang/String;Ljava/lang/String;Ljava/io/File;)Ljava/io/File;");
        if (FilesBridge.isFilesEnabled(PACKAGE)) {
            return File.createTempFile(prefix, suffix, directory);
        } else {
            throw new IOException();
        }
    }

    public static boolean fileDelete(File file) {
        Logger.d("HotlineioFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HotlineioFilesBridge;->fileDelete(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled(PACKAGE)) {
            return file.delete();
        } else {
            return false;
        }
    }

    public static boolean fileExists(File file) {
        Logger.d("HotlineioFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HotlineioFilesBridge;->fileExists(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled(PACKAGE)) {
            return file.exists();
        } else {
            return false;
        }
    }

    /**
     * Disabled returns a fresh empty string rather than null, so callers that concatenate or call
     * methods on the path keep working.
     */
    public static String fileGetPath(File file) {
        Logger.d("HotlineioFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HotlineioFilesBridge;->fileGetPath(Ljava/io/File;)Ljava/lang/String;");
        if (FilesBridge.isFilesEnabled(PACKAGE)) {
            return file.getPath();
        } else {
            return new String();
        }
    }

    /**
     * Zero is also what File.length returns for a missing file, so a disabled caller sees the same
     * as for an absent one.
     */
    public static long fileLength(File file) {
        Logger.d("HotlineioFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HotlineioFilesBridge;->fileLength(Ljava/io/File;)J");
        if (FilesBridge.isFilesEnabled(PACKAGE)) {
            return file.length();
        } else {
            return 0;
        }
    }

    /**
     * The disabled result is an empty array, but the enabled path passes through File.list, which
     * returns null for a non-directory or on an I/O error, so callers still need a null check.
     */
    public static String[] fileList(File file) {
        Logger.d("HotlineioFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HotlineioFilesBridge;->fileList(Ljava/io/File;)[Ljava/lang/String;");
        if (FilesBridge.isFilesEnabled(PACKAGE)) {
            return file.list();
        } else {
            return new String[] {};
        }
    }

    /**
     * Same contract as fileList: an empty array when disabled, possibly null from listFiles when
     * enabled.
     */
    public static File[] fileListFiles(File file) {
        Logger.d("HotlineioFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HotlineioFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");
        if (FilesBridge.isFilesEnabled(PACKAGE)) {
            return file.listFiles();
        } else {
            return new File[] {};
        }
    }

    public static boolean fileMkdir(File file) {
        Logger.d("HotlineioFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HotlineioFilesBridge;->fileMkdir(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled(PACKAGE)) {
            return file.mkdir();
        } else {
            return false;
        }
    }

    public static boolean fileMkdirs(File file) {
        Logger.d("HotlineioFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HotlineioFilesBridge;->fileMkdirs(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled(PACKAGE)) {
            return file.mkdirs();
        } else {
            return false;
        }
    }

    public static boolean fileRenameTo(File file, File newPath) {
        Logger.d("HotlineioFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HotlineioFilesBridge;->fileRenameTo(Ljava/io/File;Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled(PACKAGE)) {
            return file.renameTo(newPath);
        } else {
            return false;
        }
    }

    /**
     * FileWriter(file) truncates an existing file, while the overload below with append true keeps
     * its contents; both throw before touching the file when disabled.
     */
    public static FileWriter fileWriterCtor(File file) throws IOException {
        Logger.d("HotlineioFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HotlineioFilesBridge;->fileWriterCtor(Ljava/io/File;)Ljava/io/FileWriter;");
        if (FilesBridge.isFilesEnabled(PACKAGE)) {
            return new FileWriter(file);
        } else {
            throw new IOException();
        }
    }

    public static FileWriter fileWriterCtor(File file, boolean append) throws IOException {
        Logger.d("HotlineioFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HotlineioFilesBridge;->fileWriterCtor(Ljava/io/File;Z)Ljava/io/FileWriter;");
        if (FilesBridge.isFilesEnabled(PACKAGE)) {
            return new FileWriter(file, append);
        } else {
            throw new IOException();
        }
    }

    /**
     * Consults no flag and always constructs the PrintWriter; any gating has to happen where wr
     * was created, for example through fileWriterCtor.
     */
    public static PrintWriter printWriterCtor(Writer wr, boolean autoFlush) {
        Logger.d("HotlineioFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HotlineioFilesBridge;->printWriterCtor(Ljava/io/Writer;Z)Ljava/io/PrintWriter;");
        return new PrintWriter(wr, autoFlush);
    }

    /**
     * Throws FileNotFoundException, the type the FileOutputStream constructor declares, so the
     * wrapper's signature matches the call it replaces.
     */
    public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("HotlineioFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HotlineioFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");
        if (FilesBridge.isFilesEnabled(PACKAGE)) {
            return new FileOutputStream(file);
        } else {
            throw new FileNotFoundException();
        }
    }

    public static FileOutputStream fileOutputStreamCtor(File file, boolean append) throws FileNotFoundException {
        Logger.d("HotlineioFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HotlineioFilesBridge;->fileOutputStreamCtor(Ljava/io/File;Z)Ljava/io/FileOutputStream;");
        if (FilesBridge.isFilesEnabled(PACKAGE)) {
            return new FileOutputStream(file, append);
        } else {
            throw new FileNotFoundException();
        }
    }

    /**
     * The check is repeated on every write, so a stream opened while files were enabled throws
     * IOException on write if the check later fails; bytes already written stay written.
     * byteOffset and byteCount are range-checked by FileOutputStream.write only on the enabled
     * path.
     */
    public static void fileOutputStreamWrite(FileOutputStream stream, byte[] buffer, int byteOffset, int byteCount) throws IOException {
        Logger.d("HotlineioFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HotlineioFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;[BII)V");
        if (FilesBridge.isFilesEnabled(PACKAGE)) {
            stream.write(buffer, byteOffset, byteCount);
        } else {
            throw new IOException();
        }
    }

    public static void fileOutputStreamWrite(FileOutputStream stream, byte[] buffer) throws IOException {
        Logger.d("HotlineioFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HotlineioFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;[B)V");
        if (FilesBridge.isFilesEnabled(PACKAGE)) {
            stream.write(buffer);
        } else {
            throw new IOException();
        }
    }

    public static FileInputStream fileInputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("HotlineioFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HotlineioFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");
        if (FilesBridge.isFilesEnabled(PACKAGE)) {
            return new FileInputStream(file);
        } else {
            throw new FileNotFoundException();
        }
    }

    /**
     * Opens by path name; otherwise behaves as the File overload above.
     */
    public static FileInputStream fileInputStreamCtor(String file) throws FileNotFoundException {
        Logger.d("HotlineioFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HotlineioFilesBridge;->fileInputStreamCtor(Ljava/lang/String;)Ljava/io/FileInputStream;");
        if (FilesBridge.isFilesEnabled(PACKAGE)) {
            return new FileInputStream(file);
        } else {
            throw new FileNotFoundException();
        }
    }


}

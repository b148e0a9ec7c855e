// Stand-in for the Leanplum SDK file manager: files live in <files>/Leanplum_Resources or in the
// app's assets. Nothing is downloaded.
package com.leanplum.internal;

import android.content.Context;

import com.leanplum.Leanplum;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileManager {
    private static final String RESOURCES_DIR = "Leanplum_Resources";

    public enum DownloadFileResult {
        NONE, EXISTS_IN_ASSETS, DOWNLOADING
    }

    /**
     * Reports where the file already is. Without a network the file is never fetched, so
     * onComplete runs only for files that need no download at all.
     */
    public static DownloadFileResult maybeDownloadFile(boolean isResource, String stringValue,
                                                       String defaultValue, String urlValue,
                                                       Runnable onComplete) {
        String name = stringValue != null ? stringValue : defaultValue;
        if (name == null) {
            return DownloadFileResult.NONE;
        }
        if (existsInAssets(name)) {
            return DownloadFileResult.EXISTS_IN_ASSETS;
        }
        return DownloadFileResult.NONE;
    }

    /**
     * Local path of the file. A file bundled in the assets is copied out on first use.
     */
    public static String fileValue(String stringValue) {
        Context context = Leanplum.getContext();
        if (context == null || stringValue == null) {
            return stringValue;
        }
        File file = new File(new File(context.getFilesDir(), RESOURCES_DIR), stringValue);
        if (!file.exists() && existsInAssets(stringValue)) {
            copyFromAssets(context, stringValue, file);
        }
        return file.getAbsolutePath();
    }

    public static InputStream stream(String name) {
        Context context = Leanplum.getContext();
        if (context == null) {
            return null;
        }
        File file = new File(new File(context.getFilesDir(), RESOURCES_DIR), name);
        try {
            if (file.exists()) {
                return new FileInputStream(file);
            }
            return context.getAssets().open(name);
        } catch (IOException e) {
            return null;
        }
    }

    private static boolean existsInAssets(String name) {
        Context context = Leanplum.getContext();
        if (context == null) {
            return false;
        }
        try (InputStream ignored = context.getAssets().open(name)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void copyFromAssets(Context context, String name, File target) {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return;
        }
        try (InputStream in = context.getAssets().open(name);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            Log.e("Cannot copy %s: %s", name, e.getMessage());
        }
    }
}

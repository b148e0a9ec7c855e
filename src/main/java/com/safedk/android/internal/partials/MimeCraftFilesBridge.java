package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * Class that has static methods replacing previous internal calls to methods.
 * This implementation wraps Files
 * so that file access can be blocked per library/SDK.
 */
public class MimeCraftFilesBridge {
    /**
     * Denied access throws FileNotFoundException, as a missing file would, so existing handling
     * for absent files covers the block.
     */
    public static FileInputStream fileInputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("MimeCraftFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/MimeCraftFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");
        if (!FilesBridge.isFilesEnabled("com.squareup.mimecraft")) {
            throw new FileNotFoundException();
        }

        return new FileInputStream(file);
    }
}

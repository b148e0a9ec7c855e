package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import java.io.PrintWriter;
import java.io.Writer;

/**
 * Class that has static methods replacing previous internal calls to methods.
 * This implementation wraps Files
 * so that file access can be tracked per library/SDK.
 */
public class MoLOGIQFilesBridge {
    /**
     * This only logs the call. The writer is always created, with no permission check.
     */
    public static PrintWriter printWriterCtor(Writer wr) {
        Logger.d("MoLOGIQFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/MoLOGIQFilesBridge;->printWriterCtor(Ljava/io/Writer;)Ljava/io/PrintWriter;");

        return new PrintWriter(wr);
    }
}

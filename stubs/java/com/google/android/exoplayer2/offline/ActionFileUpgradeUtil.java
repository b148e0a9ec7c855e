// Stand-in for ExoPlayer 2 (media player): legacy action files are not read; an existing file is deleted, as after an upgrade.
package com.google.android.exoplayer2.offline;

import java.io.File;
import java.io.IOException;

public final class ActionFileUpgradeUtil {
    private ActionFileUpgradeUtil() { }

    public static void upgradeAndDelete(File actionFilePath, DownloadIdProvider downloadIdProvider, DefaultDownloadIndex downloadIndex,
                                        boolean deleteOnFailure, boolean addNewDownloadsAsCompleted) throws IOException {
        if (actionFilePath.exists() && !actionFilePath.delete()) throw new IOException("Could not delete " + actionFilePath);
    }
}

// Stand-in for ExoPlayer 2 (media player): a cache folder; its keys are the files in it. One instance per folder, as in ExoPlayer.
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.database.DatabaseProvider;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public final class SimpleCache implements Cache {
    private static final Set<String> lockedFolders = new HashSet<>();

    private final File cacheDir;

    /**
     * The evictor and database provider are ignored.
     */
    public SimpleCache(File cacheDir, CacheEvictor evictor, DatabaseProvider databaseProvider) {
        synchronized (lockedFolders) {
            if (!lockedFolders.add(cacheDir.getAbsolutePath())) throw new IllegalStateException("Another SimpleCache instance uses the folder: " + cacheDir);
        }
        this.cacheDir = cacheDir;
        cacheDir.mkdirs();
    }

    /**
     * Keys are the file names in the folder, not ExoPlayer's content keys from its index.
     */
    @Override public Set<String> getKeys() {
        Set<String> keys = new HashSet<>();
        String[] names = cacheDir.list();
        if (names != null) for (String n : names) keys.add(n);
        return keys;
    }

    @Override public long getCacheSpace() {
        long total = 0;
        File[] files = cacheDir.listFiles();
        if (files != null) for (File f : files) total += f.length();
        return total;
    }

    @Override public void release() {
        synchronized (lockedFolders) { lockedFolders.remove(cacheDir.getAbsolutePath()); }
    }
}

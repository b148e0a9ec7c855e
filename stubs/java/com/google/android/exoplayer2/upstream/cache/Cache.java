// Stand-in for ExoPlayer 2 (media player).
package com.google.android.exoplayer2.upstream.cache;

import java.util.Set;

public interface Cache {
    Set<String> getKeys();
    long getCacheSpace();
    void release();
}

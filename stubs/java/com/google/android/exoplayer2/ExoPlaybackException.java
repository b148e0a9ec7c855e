// Stand-in for ExoPlayer 2 (media player): the error type of the older listener signature; it is a PlaybackException, so both listener forms get the same error.
package com.google.android.exoplayer2;

import java.io.IOException;

public class ExoPlaybackException extends PlaybackException {
    public static final int TYPE_SOURCE = 0;

    public final int type;

    private ExoPlaybackException(int type, String message, Throwable cause) {
        super(message, cause, ERROR_CODE_IO_UNSPECIFIED);
        this.type = type;
    }

    public static ExoPlaybackException createForSource(IOException cause) {
        return new ExoPlaybackException(TYPE_SOURCE, cause.getMessage(), cause);
    }

    public IOException getSourceException() { return (IOException) getCause(); }
}

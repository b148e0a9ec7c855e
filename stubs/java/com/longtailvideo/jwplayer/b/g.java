// Stand-in for the JW Player Android SDK (not served by any registry): posts core callbacks on the main thread.
package com.longtailvideo.jwplayer.b;

import android.os.Handler;

public class g {
    final Handler a;

    public g(Handler handler) {
        a = handler;
    }
}

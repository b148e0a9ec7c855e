// Stand-in for the JW Player Android SDK (not served by any registry): makes the player core for a view.
package com.longtailvideo.jwplayer.core;

import android.content.Context;
import android.webkit.WebView;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.b.c;
import com.longtailvideo.jwplayer.configuration.PlayerConfig;

public class g {
    public static h a(Context context, PlayerConfig config, JWPlayerView view, WebView webView, c callbacks) {
        h core = new h(context, webView);
        core.a(config);
        return core;
    }
}

// Stand-in for the JW Player Android SDK (not served by any registry): runs a script on the player page.
package com.longtailvideo.jwplayer.e;

import android.webkit.WebView;

public class p {
    public static void a(WebView webView, String script) {
        if (webView != null) {
            webView.evaluateJavascript(script, null);
        }
    }
}

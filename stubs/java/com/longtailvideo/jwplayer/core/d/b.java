// Stand-in for the JW Player Android SDK (not served by any registry): the WebView that hosts the player page; the stand-in page is empty.
package com.longtailvideo.jwplayer.core.d;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.webkit.WebView;

public class b extends WebView {
    @SuppressLint("SetJavaScriptEnabled")
    public b(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        setBackgroundColor(Color.BLACK);
    }
}

// Stand-in for the Nimbus ad SDK (com.valtator, not served by any registry): the WebView that shows ad markup.
package com.valtator.render.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class NimbusWebView extends WebView {
    public NimbusWebView(Context context) {
        super(context);
    }

    public NimbusWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

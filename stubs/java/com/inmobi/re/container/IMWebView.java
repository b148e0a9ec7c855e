// Stand-in for the InMobi SDK internals (not served by any registry): the ad WebView; IMRAID events go to the page script.
package com.inmobi.re.container;

import android.content.Context;
import android.webkit.WebView;
import java.util.Map;
import org.json.JSONObject;

public class IMWebView extends WebView {
    public IMWebViewListener mListener;
    private IMWebViewPlayableListener playableListener;

    public IMWebView(Context context) {
        super(context);
    }

    public void setPlayableListener(IMWebViewPlayableListener listener) {
        playableListener = listener;
    }

    /** The page sent the playable settings. */
    public void onPlayableSettings(Map<String, Object> settings) {
        if (playableListener != null) {
            playableListener.onPlayableSettingsReceived(settings);
        }
    }

    public void broadcastEventIMraid(String event, Object value) {
        String argument = value == null ? "null" : value instanceof String ? JSONObject.quote((String) value) : value.toString();
        evaluateJavascript("window.imraidview && window.imraidview.broadcastEvent(" + JSONObject.quote(event) + ", "
                + argument + ");", null);
    }

    public interface IMWebViewListener {
        void onDisplayFailed();
    }

    public interface IMWebViewPlayableListener {
        void onPlayableSettingsReceived(Map<String, Object> settings);
    }
}

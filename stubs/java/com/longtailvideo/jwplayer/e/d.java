// Stand-in for the JW Player Android SDK (not served by any registry): loads a skin stylesheet from a URL with HttpURLConnection and applies it to the page.
package com.longtailvideo.jwplayer.e;

import android.content.Context;
import android.os.AsyncTask;
import com.longtailvideo.jwplayer.core.h;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import org.json.JSONObject;

public class d extends AsyncTask<String, Void, String> {
    private final h core;

    public d(Context context, h core) {
        this.core = core;
    }

    @Override
    protected String doInBackground(String... urls) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String css) {
        if (css != null) {
            core.a("var s = document.createElement(\"style\"); s.textContent = " + JSONObject.quote(css)
                    + "; document.head.appendChild(s);");
        }
        core.b(true);
        if (core.m != null) {
            core.m.countDown();
        }
    }
}

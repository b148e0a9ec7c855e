// Stand-in for the MWX ad SDK (com.cyreno.mwx2, not served by any registry): asks the ad server (the URL the builder makes) for an ad over HTTP; a 200 with markup is a response, anything else an error. Results come on the main thread.
package com.cyreno.mwx2.internal;

import android.os.AsyncTask;
import com.cyreno.mwx2.internal.util.HttpUtil;
import com.cyreno.mwx2.internal.util.MWXContextualParamsUtil;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class DefaultRequestHandler extends AsyncTask<RequestData, Void, DefaultAdResponse> {
    private final AdRequestUrlBuilder urlBuilder;
    private final AdResponseHandler handler;
    private final MWXContextualParamsUtil.AdType adType;
    private boolean failed;

    public DefaultRequestHandler(AdRequestUrlBuilder urlBuilder, AdResponseHandler handler,
                                 MWXContextualParamsUtil.AdType adType) {
        this.urlBuilder = urlBuilder;
        this.handler = handler;
        this.adType = adType;
    }

    @Override
    protected DefaultAdResponse doInBackground(RequestData... requestData) {
        DefaultAdResponse adResponse = new DefaultAdResponse();
        failed = true;
        try {
            String url = urlBuilder.getAdRequestUrl();
            adResponse.setUrl(url);
            HttpURLConnection connection = HttpUtil.getHttpUrlConnection(url, requestData[0].getUserAgent());
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return adResponse;
                }
                String body = read(connection.getInputStream());
                fill(adResponse, connection);
                adResponse.setResponse(body);
                failed = body.trim().isEmpty();
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            failed = true;
        }
        return adResponse;
    }

    @Override
    protected void onPostExecute(DefaultAdResponse adResponse) {
        if (failed) {
            handler.processError(adResponse);
        } else {
            handler.processResponse(adResponse);
        }
    }

    private static void fill(DefaultAdResponse r, HttpURLConnection c) {
        r.setClickTrackingUrl(header(c, "X-Clickthrough"));
        r.setImpressionTrackingUrl(header(c, "X-Imptracker"));
        r.setMWX2TrackerUrl(header(c, "X-MWX-Tracker"));
        r.setMWX2FailUrl(header(c, "X-Failurl"));
        r.setMWX2AdTimeout(header(c, "X-AdTimeout"));
        r.setAdType(header(c, "X-Adtype"));
        r.setPrecacheRequired(header(c, "X-Precacherequired").equals("1"));
        r.setVASTVideoPlayer(header(c, "X-Vastvideoplayer").equals("1"));
        r.setMWXNativeBrowserClick(header(c, "MWX-Native-Browser-Click"));
        String customEvent = header(c, "X-Custom-Event-Class-Name");
        r.setFANAd(customEvent.equals("com.cyreno.mwx.FacebookInterstitial")
                || customEvent.equals("com.mopub.mobileads.FacebookInterstitial"));
        r.setCustomData(header(c, "X-Custom-Event-Class-Data"));
        r.setCreativeId(header(c, "X-CreativeId"));
        r.setRewardedCurrencyData(header(c, "x-rewarded-currencies"));
        r.setOMEnabled(header(c, "X-MWX-Enable-Om-Viewability").equals("1"));
        r.setOMVendorValues(header(c, "X-MWX-Om-Vendor-Values"));
    }

    private static String header(HttpURLConnection connection, String name) {
        String value = connection.getHeaderField(name);
        return value == null ? "" : value;
    }

    static String read(InputStream in) throws java.io.IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}

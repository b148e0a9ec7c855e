/*
 * Rewrites each outgoing OkHttp request before it reaches the network. intercept adds the session
 * token when the URL has no auth_token. It also adds a no-cache header, an encrypted device ID
 * header, and client and device query parameters, then may swap the host for a configured
 * fallback. Requests that carry a callid header are tracked in the shared calls map, so a repeat
 * of the same ID is sent with a numbered suffix; the entry is dropped once a response succeeds.
 * The private helpers skip any null name or value, so missing data never reaches the builders.
 */
package com.melbevo.garrolin.core.core.api.interceptors;

import android.text.TextUtils;

import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.melbevo.garrolin.core.core.api.GarrolinBaseAPI;
import com.melbevo.garrolin.core.core.utils.DeviceUtils;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;
import com.melbevo.garrolin.core.utils.PropertyUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// Adds common parameters and headers, and tags repeated calls with a retry counter
public class GarrolinBaseInterceptor implements Interceptor {

    /**
     * Maps each callid header value to how many times it has been re-sent; it is shared by all
     * requests through this interceptor instance, so every access happens inside
     * synchronized(calls).
     */
    private Map<String, Integer> calls = new HashMap<>();

    @Override public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder requestBuilder = originalRequest.newBuilder();
        HttpUrl.Builder urlBuilder = originalRequest.url().newBuilder();

        // The session token is added only when the caller did not already put a non-empty
        // auth_token in the URL, so an explicit token is never overridden or duplicated.
        if (TextUtils.isEmpty(originalRequest.url().queryParameter("auth_token"))) {
            String sessionToken = GarrolinBaseAPI.getSessionToken();
            if (!TextUtils.isEmpty(sessionToken))
                addQueryParameterIfNotNull(urlBuilder, "auth_token", sessionToken);
        }

        addHeaderIfNotNull(requestBuilder, "Cache-Control", "no-cache");
        // When no encrypted device ID is available the value is null and the helper skips the
        // header instead of failing.
        addHeaderIfNotNull(requestBuilder, "DeviceID", GarrolinBaseAPI.getEncryptedDeviceID());
        addQueryParameterIfNotNull(urlBuilder, "access", GarrolinBaseAPI.getAccessID());
        // The server code is an int, so this parameter is always present once converted to text.
        addQueryParameterIfNotNull(urlBuilder, "av", Integer.toString(GarrolinCore.getInstance().getServerCode()));
        addQueryParameterIfNotNull(urlBuilder, "ua", GarrolinBaseAPI.getUserAgent());
        addQueryParameterIfNotNull(urlBuilder, "platform", DeviceUtils.getOsName());
        addQueryParameterIfNotNull(urlBuilder, "os_version", DeviceUtils.getOsVersion());
        // Each device-info entry becomes a query parameter named by its key; entries whose value
        // is null or whose text is empty are skipped.
        Map<String, ?> deviceInformation = DeviceUtils.getDeviceInfoForRequest();
        for (String key : deviceInformation.keySet()){
            if (deviceInformation.get(key) != null && !TextUtils.isEmpty(deviceInformation.get(key).toString()))
                addQueryParameterIfNotNull(urlBuilder, key, deviceInformation.get(key).toString());
        }

        String uniqueCallID = originalRequest.header("callid");
        // The first pass stores the ID with count 0 and leaves the header alone; for example, a
        // second pass with callid abc stores 1 and sends abc_1, and a third sends abc_2.
        if(!TextUtils.isEmpty(uniqueCallID)){
            synchronized (calls) {
                if(calls.containsKey(uniqueCallID)){
                    //we've tried again
                    int retryCount = calls.get(uniqueCallID);
                    calls.put(uniqueCallID,++retryCount);
                    // header() replaces the existing callid value rather than adding a second one.
                    requestBuilder.header("callid", uniqueCallID + "_" + retryCount);
                } else {
                    //haven't tried again yet.
                    calls.put(uniqueCallID,0);
                }
            }
        }


        // The URL is built only after every parameter has been added, so the sent request carries
        // all of them.
        requestBuilder.url(urlBuilder.build());
        Request request = requestBuilder.build();

        //FE_IP_FALLBACK is defined via Leanplum
        if (!TextUtils.isEmpty(LeanplumVariables.FE_IP_FALLBACK.value()) && ServiceUtils.isIPEnabled()) {
            //Route the request to the fallback IP address (setting ip_fallback_host of
            //assets/garrolin.properties), keeping the original scheme
            HttpUrl fallBackHttpUrl = request.url().newBuilder().host(PropertyUtils.getProperty("ip_fallback_host", "203.0.113.10")).build();
            // Only the host changes; scheme, path and the query built above are kept, and this
            // happens only when the fallback variable is non-empty and IP routing is enabled.
            request = request.newBuilder().url(fallBackHttpUrl).build();
        }

        Response response = chain.proceed(request);

        // Failed responses keep their entry, so a later send with the same callid counts as a
        // retry; with no callid header, removing null is a no-op because a null key is never
        // stored.
        if(response.isSuccessful()){
            //call went through so no need to track for retries
            synchronized (calls) {
                calls.remove(uniqueCallID);
            }
        }

        return response;
    }

    /*
    Helper methods for Interceptors to check pre-existence of a query parameter before attempting to add them
     */

    private void addQueryParameterIfDoesNotExist(HttpUrl.Builder interceptorBuilder, Request originalRequest, String name, String value) {
        // Checks the original request's URL, not the builder, so a parameter added earlier in this
        // same pass is not seen; any null argument makes the call a no-op.
        if (interceptorBuilder == null)
            return;
        if (originalRequest == null)
            return;
        if (name == null)
            return;
        if (value == null)
            return;
        if (originalRequest.url().queryParameter(name) == null)
            interceptorBuilder.addQueryParameter(name, value);
    }

    /**
     * addQueryParameter appends, so if the name already exists the URL carries the key more than
     * once.
     */
    private void addQueryParameterIfNotNull(HttpUrl.Builder interceptorBuilder, String name, String value) {
        if (name == null)
            return;
        if (value == null)
            return;
        interceptorBuilder.addQueryParameter(name, value);
    }

    /*
    Helper methods for Interceptors to check pre-existence of a encoded query parameter before attempting to add them
    */

    private void addEncodedQueryParameterIfDoesNotExist(HttpUrl.Builder interceptorBuilder, Request originalRequest, String encodedName, String encodedValue) {
        // Same checks as the method above, but name and value are passed on as already
        // percent-encoded, so they are not escaped again.
        if (interceptorBuilder == null)
            return;
        if (originalRequest == null)
            return;
        if (encodedName == null)
            return;
        if (encodedValue == null)
            return;
        if (originalRequest.url().queryParameter(encodedName) == null)
            interceptorBuilder.addEncodedQueryParameter(encodedName, encodedValue);
    }

    /**
     * Appends an already-encoded pair without checking for an existing key; a null name or value
     * skips it.
     */
    private void addEncodedQueryParameterIfNotNull(HttpUrl.Builder interceptorBuilder, String encodedName, String encodedValue) {
        if (encodedName == null)
            return;
        if (encodedValue == null)
            return;
        interceptorBuilder.addEncodedQueryParameter(encodedName, encodedValue);
    }

    /*
    Helper method for Interceptors to add a header only when its name and value are not null
    */

    private void addHeaderIfNotNull(Request.Builder interceptorBuilder, String name, String value) {
        // addHeader appends rather than replaces, so an existing header of the same name stays
        // alongside the new one.
        if (name == null)
            return;
        if (value == null)
            return;
        interceptorBuilder.addHeader(name, value);
    }
}

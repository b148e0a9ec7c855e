// Stand-in for the Voxel app-streaming ad SDK (com.belriza, not served by any registry): the client of the Voxel API; Apache HttpClient (httpclient 4.5) sends each call as JSON to the API base URL, which the JVM property voxel.api_url sets (this machine by default).
package com.belriza.api;

import com.belriza.api.model.CampaignInfo;
import com.belriza.api.model.DeviceInfo;
import com.belriza.api.model.InitResponse;
import com.belriza.api.model.ServerResponse;
import com.belriza.util.JSONWrapper;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {
    private final String baseUrl = System.getProperty("voxel.api_url", "http://127.0.0.1/voxel/api/");
    private final HttpClient httpClient = HttpClients.createDefault();
    private String token;
    private String secretKey;
    private DeviceInfo deviceInfo;
    private String bundleId;
    private String connectivity;

    public void setToken(String token) {
        this.token = token;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public void setConnectivity(String connectivity) {
        this.connectivity = connectivity;
    }

    public HttpClient getHttpClient() {
        return httpClient;
    }

    public InitResponse init(DeviceInfo device, String sdkVersion, DeviceInfo.Orientation orientation) throws IOException {
        JSONObject body = base();
        try {
            body.put("device", device(device)).put("sdk_version", sdkVersion).put("orientation", String.valueOf(orientation));
        } catch (JSONException e) {
            throw new IOException(e);
        }
        return new InitResponse(post("init", body));
    }

    /** The next campaign to show, or null when the server has none. */
    public CampaignInfo requestAd(Map<String, Object> params) throws IOException {
        ServerResponse response = post("ads", withAll(base(), params));
        if (!response.isSuccess() || response.getData() == null) {
            return null;
        }
        return new CampaignInfo(response.getData());
    }

    public void latencyComplete(boolean connectable, Map<String, Integer> results) throws IOException {
        JSONObject body = base();
        try {
            body.put("connectable", connectable).put("results", new JSONObject(results));
        } catch (JSONException e) {
            throw new IOException(e);
        }
        post("latency", body);
    }

    public void reportEvent(Map<String, Object> params) {
        try {
            post("events", withAll(base(), params));
        } catch (IOException e) {
            // events are best effort
        }
    }

    public void updateSessionMetrics(String sessionId, String sessionToken, boolean completed, Map<String, Object> stats)
            throws IOException {
        JSONObject body = base();
        try {
            body.put("session_id", sessionId).put("session_token", sessionToken).put("completed", completed)
                    .put("stats", new JSONObject(stats));
        } catch (JSONException e) {
            throw new IOException(e);
        }
        post("sessions/metrics", body);
    }

    private JSONObject base() {
        JSONObject body = new JSONObject();
        try {
            body.put("bundle_id", bundleId).put("connectivity", connectivity).put("device", device(deviceInfo));
        } catch (JSONException e) {
            // values are plain strings and objects
        }
        return body;
    }

    private static JSONObject withAll(JSONObject body, Map<String, Object> params) throws IOException {
        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                body.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        return body;
    }

    private static JSONObject device(DeviceInfo device) {
        JSONObject json = new JSONObject();
        if (device == null) {
            return json;
        }
        try {
            json.put("name", device.getName()).put("manufacturer", device.getManufacturer()).put("model", device.getModel())
                    .put("platform", device.getPlatform()).put("platform_version", device.getPlatformVersion())
                    .put("locale", device.getLocale()).put("device_id", device.getDeviceId())
                    .put("screen_width", device.getScreenWidth()).put("screen_height", device.getScreenHeight());
        } catch (JSONException e) {
            // values are plain
        }
        return json;
    }

    private ServerResponse post(String path, JSONObject body) throws IOException {
        HttpPost post = new HttpPost(baseUrl + path);
        post.setHeader("Authorization", "Bearer " + token);
        post.setEntity(new StringEntity(body.toString(), ContentType.APPLICATION_JSON));
        HttpResponse response = httpClient.execute(post);
        String text = response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
        JSONObject json;
        try {
            json = text.trim().isEmpty() ? new JSONObject() : new JSONObject(text);
        } catch (JSONException e) {
            throw new IOException("Bad response from " + path, e);
        }
        return new ServerResponse(response.getStatusLine().getStatusCode(), json);
    }
}

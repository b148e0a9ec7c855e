// Stand-in for the display.io SDK (ad network).
package com.brandio.ads;

import com.brandio.ads.exceptions.DioSdkException;

import java.util.LinkedHashMap;
import java.util.Map;

public class Placement {
    private final String id;
    private final Map<String, AdRequest> requests = new LinkedHashMap<>();
    private AdRequest lastAdRequest;

    protected Placement(String id) { this.id = id; }

    public String getId() { return id; }

    public AdRequest newAdRequest() {
        lastAdRequest = new AdRequest(id);
        requests.put(lastAdRequest.getId(), lastAdRequest);
        return lastAdRequest;
    }

    public AdRequest getLastAdRequest() { return lastAdRequest; }

    public AdRequest getAdRequestById(String requestId) throws DioSdkException {
        AdRequest request = requests.get(requestId);
        if (request == null) throw new DioSdkException("No ad request with id " + requestId);
        return request;
    }
}

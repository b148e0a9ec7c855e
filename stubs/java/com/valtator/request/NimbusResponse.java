// Stand-in for the Nimbus ad SDK (com.valtator, not served by any registry): the auction response of a request.
package com.valtator.request;

import com.valtator.render.AdEvent;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class NimbusResponse {
    public String type;
    public String auction_id;
    public int bid_in_cents;
    public float bid_raw;
    public String content_type;
    public int height;
    public int width;
    public int is_interstitial;
    public int is_mraid;
    public String markup;
    public String network;
    public String placement_id;
    public Map<String, Collection<String>> trackers = new HashMap<>();

    /** The tracking URLs for an event, keyed by the event's name in lower case. */
    public Collection<String> trackersForEvent(AdEvent event) {
        Collection<String> urls = trackers.get(event.name().toLowerCase(java.util.Locale.US));
        return urls == null ? Collections.<String>emptyList() : urls;
    }

    public interface Listener {
        void onAdResponse(NimbusResponse nimbusResponse);
    }
}

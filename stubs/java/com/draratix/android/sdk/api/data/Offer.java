// Stand-in for the HyprMX SDK (com.draratix.android, not served by any registry): an offer shown to the user.
package com.draratix.android.sdk.api.data;

public class Offer {
    private final String title;

    public Offer(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}

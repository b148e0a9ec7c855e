/*
 * Immutable holder for a countdown ad unit's image URL, type string, opportunity id and step
 * index, read only through getters.
 */
package com.melbevo.garrolin.core.core.adunits.countdown;

/**
 * Value object to hold configuration for a custom Countdown Ad Unit
 */
public class CountdownAdConfig {

    private final String imageUrl;
    /**
     * CountdownFragment.newInstance maps this value: "fspassive" selects the passive layout, and
     * any other value selects the default one.
     */
    private final String type;
    private final String oppId;
    private final int oppStep;

    public CountdownAdConfig(String imageUrl, String type, String oppId, int oppStep) {
        this.imageUrl = imageUrl;
        this.type = type;
        this.oppId = oppId;
        this.oppStep = oppStep;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getType() {
        return type;
    }

    public String getOppId() {
        return oppId;
    }

    public int getOppStep() {
        return oppStep;
    }
}

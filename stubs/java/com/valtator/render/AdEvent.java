// Stand-in for the Nimbus ad SDK (com.valtator, not served by any registry): the events of a rendered ad.
package com.valtator.render;

public enum AdEvent {
    LOADED, IMPRESSION, CLICKED, COMPLETED, SKIPPED, DESTROYED
}

// Stand-in for the MisaVo VPAID library (com.misavo.library, not served by any registry): the optional features an adapter may support.
package com.misavo.library.adapters;

public enum AdapterFeature {
    SKIP, PAUSE, VOLUME
}

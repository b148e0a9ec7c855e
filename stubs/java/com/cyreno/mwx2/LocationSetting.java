// Stand-in for the MWX ad SDK (com.cyreno.mwx2, not served by any registry): whether ad requests carry the location.
package com.cyreno.mwx2;

public enum LocationSetting {
    DISABLED, NORMAL
}

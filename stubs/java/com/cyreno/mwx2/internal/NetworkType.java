// Stand-in for the MWX ad SDK (com.cyreno.mwx2, not served by any registry): the kind of network the device is on.
package com.cyreno.mwx2.internal;

public enum NetworkType {
    WIFI, MOBILE, NONE
}

// Stand-in for the MWX ad SDK (com.cyreno.mwx2, not served by any registry): the ad kinds a request is for.
package com.cyreno.mwx2.internal.util;

public class MWXContextualParamsUtil {
    public enum AdType {
        MWX_INTERSTITIAL, MWX_REWARDED
    }
}

// Stand-in for Facebook Audience Network (ad network; both the 4.x and 5.x app-facing APIs): there is no bidder token.
package com.facebook.ads;

import android.content.Context;

public class BidderTokenProvider {
    public static String getBidderToken(Context context) { return ""; }
}

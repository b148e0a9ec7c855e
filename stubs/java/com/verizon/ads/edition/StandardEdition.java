// Stand-in for the Verizon Ads SDK (ad network, Millennial Media): initialization only records the site id.
package com.verizon.ads.edition;

import android.app.Application;

public class StandardEdition {
    private static String siteId;

    public static boolean initialize(Application application, String id) { siteId = id; return true; }
}

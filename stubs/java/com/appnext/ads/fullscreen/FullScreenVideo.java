// Stand-in for the Appnext SDK (ad network).
package com.appnext.ads.fullscreen;

import android.content.Context;

public class FullScreenVideo extends Video {
    public FullScreenVideo(Context context, String placementId) { super(context, placementId); }
}

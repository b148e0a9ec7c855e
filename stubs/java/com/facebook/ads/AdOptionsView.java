// Stand-in for Facebook Audience Network (ad network; both the 4.x and 5.x app-facing APIs): an empty ad-choices view.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) { super(context); }
}

// Stand-in for Google Mobile Ads (AdMob, ad network): the native ad view base that keeps its asset views by id.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class NativeAdView extends FrameLayout {
    private final Map<String, View> assetViews = new HashMap<>();

    public NativeAdView(Context context) { super(context); }
    public NativeAdView(Context context, AttributeSet attrs) { super(context, attrs); }
    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) { super(context, attrs, defStyleAttr, defStyleRes); }

    protected final void zza(String assetId, View view) { assetViews.put(assetId, view); }
    protected final View zzt(String assetId) { return assetViews.get(assetId); }

    public void destroy() { assetViews.clear(); }
}

// Stand-in for the display.io SDK (ad network): an infeed container binds an empty view, since no ad ever loads.
package com.brandio.ads;

import android.content.Context;
import android.view.ViewGroup;

import com.brandio.ads.exceptions.DioSdkException;

public class InfeedPlacement extends Placement {
    private boolean frameless, fullWidth;

    InfeedPlacement(String id) { super(id); }

    public void setFrameless(boolean frameless) { this.frameless = frameless; }
    public void setFullWidth(boolean fullWidth) { this.fullWidth = fullWidth; }

    public InfeedAdContainer getInfeedContainer(Context context, String requestId) throws DioSdkException {
        getAdRequestById(requestId);
        return new InfeedAdContainer();
    }

    public static class InfeedAdContainer {
        public void bindTo(ViewGroup container) { container.removeAllViews(); }
    }
}

// Stand-in for the Fyber Marketplace (Inneractive) SDK (ad network): a controller with no ad; show() reports an error state.
package com.fyber.inneractive.sdk.external;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InneractiveFullscreenUnitController implements InneractiveUnitController<InneractiveFullscreenAdEventsListener> {
    private InneractiveFullscreenAdEventsListener eventsListener;
    private InneractiveFullscreenVideoContentController contentController;

    @Override public void setEventsListener(InneractiveFullscreenAdEventsListener listener) { eventsListener = listener; }
    @Override public InneractiveFullscreenAdEventsListener getEventsListener() { return eventsListener; }

    public void addContentController(InneractiveFullscreenVideoContentController controller) { contentController = controller; }

    /**
     * Always reports an error state with a null ad spot, unlike the real SDK, which displays the
     * loaded ad.
     */
    public void show(Activity activity) {
        final InneractiveFullscreenAdEventsListener l = eventsListener;
        if (l != null) new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() { l.onAdEnteredErrorState(null, new AdDisplayError("No ad loaded")); }
        });
    }
}

// Stand-in for the AdColony SDK (Pub Services internals, not served by any registry): the base of the overlay screens; it runs the subclass hooks at each lifecycle step.
package com.adcolony.sdk;

import android.app.Activity;
import android.os.Bundle;

public abstract class OverlayActivityBase extends Activity {

    abstract String getServiceName();

    abstract void onSetup();

    abstract void onTeardown();

    abstract void onStateChanged(boolean isForeground, String message);

    abstract void onOverlayResumed();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onSetup();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onOverlayResumed();
        onStateChanged(true, getServiceName() + " overlay resumed");
    }

    @Override
    protected void onPause() {
        onStateChanged(false, getServiceName() + " overlay paused");
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        onTeardown();
        OverlayRegistry.getInstance().unregister(this);
        super.onDestroy();
    }
}

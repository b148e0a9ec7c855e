// Stand-in for the InMobi SDK internals (not served by any registry): told when an ad screen opens and closes.
package com.inmobi.monetization.internal;

public interface IMAdListener {
    void onShowAdScreen();

    void onDismissAdScreen();
}

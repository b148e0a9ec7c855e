// Stand-in for Facebook Audience Network (ad network; both the 4.x and 5.x app-facing APIs): initialization reports success at once (on the main looper); it serves no ads.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudienceNetworkAds {
    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        boolean isSuccess();
        String getMessage();
    }

    private static boolean initialized;

    public static boolean isInitialized(Context context) { return initialized; }
    public static InitSettingsBuilder buildInitSettings(Context context) { return new InitSettingsBuilder(); }

    public static class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener l) { listener = l; return this; }

        public void initialize() {
            final InitListener l = listener;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override public void run() {
                    initialized = true;
                    if (l != null) l.onInitialized(new InitResult() {
                        @Override public boolean isSuccess() { return true; }
                        @Override public String getMessage() { return "Initialized (stand-in)"; }
                    });
                }
            });
        }
    }
}

// Stand-in for the Pollfish SDK (survey ad network): no survey is ever available; init reports onPollfishSurveyNotAvailable.
package com.pollfish.main;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.pollfish.constants.Position;
import com.pollfish.interfaces.PollfishClosedListener;
import com.pollfish.interfaces.PollfishOpenedListener;
import com.pollfish.interfaces.PollfishSurveyCompletedListener;
import com.pollfish.interfaces.PollfishSurveyNotAvailableListener;
import com.pollfish.interfaces.PollfishSurveyReceivedListener;
import com.pollfish.interfaces.PollfishUserNotEligibleListener;

public class PollFish {
    private static boolean visible;

    /**
     * Only the builder's not-available listener is ever called; the activity, API key, position,
     * modes and the other listeners are ignored, unlike the SDK, which calls them as surveys
     * arrive, open, close or complete.
     */
    public static void initWith(Activity activity, ParamsBuilder params) { notAvailable(params.surveyNotAvailableListener); }

    // The older API finds the listeners on the activity itself.
    public static void customInit(Activity activity, String apiKey, Position position, int padding) {
        if (activity instanceof PollfishSurveyNotAvailableListener) notAvailable((PollfishSurveyNotAvailableListener) activity);
    }

    /**
     * Only flips a flag that nothing reads; no survey panel is shown or hidden, unlike the
     * Pollfish SDK.
     */
    public static void show() { visible = true; }
    public static void hide() { visible = false; }
    public static boolean isPollfishPresent() { return false; }

    private static void notAvailable(final PollfishSurveyNotAvailableListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() { listener.onPollfishSurveyNotAvailable(); }
        });
    }

    public static class ParamsBuilder {
        private final String apiKey;
        private Position indicatorPosition = Position.TOP_LEFT;
        private int indicatorPadding;
        private boolean releaseMode, customMode;
        PollfishSurveyReceivedListener surveyReceivedListener;
        PollfishSurveyNotAvailableListener surveyNotAvailableListener;
        PollfishSurveyCompletedListener surveyCompletedListener;
        PollfishUserNotEligibleListener userNotEligibleListener;
        PollfishOpenedListener openedListener;
        PollfishClosedListener closedListener;

        public ParamsBuilder(String apiKey) { this.apiKey = apiKey; }

        public ParamsBuilder indicatorPosition(Position v) { indicatorPosition = v; return this; }
        public ParamsBuilder indicatorPadding(int v) { indicatorPadding = v; return this; }
        public ParamsBuilder releaseMode(boolean v) { releaseMode = v; return this; }
        public ParamsBuilder customMode(boolean v) { customMode = v; return this; }
        public ParamsBuilder pollfishSurveyReceivedListener(PollfishSurveyReceivedListener l) { surveyReceivedListener = l; return this; }
        public ParamsBuilder pollfishSurveyNotAvailableListener(PollfishSurveyNotAvailableListener l) { surveyNotAvailableListener = l; return this; }
        public ParamsBuilder pollfishSurveyCompletedListener(PollfishSurveyCompletedListener l) { surveyCompletedListener = l; return this; }
        public ParamsBuilder pollfishUserNotEligibleListener(PollfishUserNotEligibleListener l) { userNotEligibleListener = l; return this; }
        public ParamsBuilder pollfishOpenedListener(PollfishOpenedListener l) { openedListener = l; return this; }
        public ParamsBuilder pollfishClosedListener(PollfishClosedListener l) { closedListener = l; return this; }
        public ParamsBuilder build() { return this; }
    }
}

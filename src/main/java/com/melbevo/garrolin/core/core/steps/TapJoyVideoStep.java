/*
 * Runs a Tapjoy rewarded full-screen ad through TapJoyAdUtil and completes the step when the ad
 * flow ends. show() requests the ad with three notifiers. A successful response displays the ad,
 * while a failed response or a video error completes the step at once. Opened views are counted,
 * and a close completes the step only when the count is already at zero. viewOpenCount is
 * parcelled after the base step state.
 */
package com.melbevo.garrolin.core.core.steps;

import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.core.utils.TapJoyAdUtil;
import com.tapjoy.TapjoyFullScreenAdNotifier;
import com.tapjoy.TapjoyVideoNotifier;
import com.tapjoy.TapjoyViewNotifier;

/**
 * A step to run a Tapjoy advertisement.
 */
public class TapJoyVideoStep<TContainer>
        extends OpStep<TContainer> {

    public static Creator<TapJoyVideoStep> CREATOR = new Creator<TapJoyVideoStep>() {
        @Override
        public TapJoyVideoStep createFromParcel(Parcel source) {
            return new TapJoyVideoStep(source);
        }

        @Override
        public TapJoyVideoStep[] newArray(int size) {
            return new TapJoyVideoStep[size];
        }
    };

    /**
     * Counts opened Tapjoy views still pending a close.
     */
    protected int viewOpenCount = 0;
    private TapjoyViewNotifier tapjoyViewNotifier = new TapjoyViewNotifier() {
        @Override
        public void viewWillOpen(int viewType) {}

        @Override
        public void viewDidOpen(int viewType) {
            viewOpenCount++;
        }

        @Override
        public void viewWillClose(int viewType) {}

        // Tracing one open: viewDidOpen raises the count to 1, and the first close only lowers it
        // to 0. A second close, seen at 0, fires completion.
        @Override
        public void viewDidClose(int viewType) {
            if (viewOpenCount <= 0)
                fireStepComplete();

            else viewOpenCount--;
        }
    };

    private TapjoyVideoNotifier tapjoyVideoNotifier = new TapjoyVideoNotifier() {
        @Override
        public void videoStart() {}

        // A video error still completes the step rather than reporting an error, so the route
        // moves on.
        @Override
        public void videoError(int statusCode) {
            fireStepComplete();
        }

        @Override
        public void videoComplete() {}
    };

    private TapjoyFullScreenAdNotifier tapjoyFullScreenAdNotifier = new TapjoyFullScreenAdNotifier() {

        // Failing to get an ad also completes the step, so the route is never left waiting.
        @Override
        public void getFullScreenAdResponseFailed(int error) {

            fireStepComplete();
        }

        @Override
        public void getFullScreenAdResponse() {

            // Only after the ad response arrives is the full-screen ad shown.
            tapjoy.getInstance().showFullScreenAd();
        }
    };

    protected String tapjoyPlacement = null;
    protected TapJoyAdUtil tapjoy = null;

    /**
     * Only the other constructor creates tapjoy; on this restore path show() creates it.
     */
    public TapJoyVideoStep(Parcel data) {
        // The count must be read right after the base state, matching the order in writeToParcel.
        super(data);

        this.viewOpenCount = data.readInt();
    }

    public TapJoyVideoStep(String opportunityId, boolean isDemo, OpStepLabel opStepLabel, OpportunityStep opportunityStep, TContainer container) {
        super(opportunityId, isDemo, opStepLabel, opportunityStep, container);

        // Needs a resolvable parent activity at construction time.
        tapjoy = new TapJoyAdUtil(getParentActivity());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeInt(this.viewOpenCount);
    }

    public void show() {
        super.show();
        // Creates the helper lazily on the restore path, once the parent container is available
        // again.
        if (tapjoy == null)
            tapjoy = new TapJoyAdUtil(getParentActivity());
        tapjoy.showTapJoyFullScreenRewarded(ClientContent.INSTANCE.getUserProfile().getUserID(), tapjoyViewNotifier, tapjoyVideoNotifier, tapjoyFullScreenAdNotifier);
    }

}

/*
 * Runs an opportunity one server step at a time. start() asks the opportunity loader to initiate
 * the flow, and each loaded OpportunityStep is turned into an OpStep by OpStepFactory and shown on
 * the UI thread. When that step completes, completeStep reports its step number to the loader, and
 * the loader's response becomes the next step. Step outcomes are mapped onto RouteListener
 * callbacks. The listener and parent container are not parcelled, so a restored Route needs
 * setRouteListener and setParentContainer before it can continue.
 */
package com.melbevo.garrolin.core.core.steps;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.core.network.OpportunityLoader;

/**
 * The main engine used to run the opportunity flow. Handles running each opportunity {@link OpStep} and firing any listeners
 * such as {@link RouteListener}.
 *
 */
public class Route<TContainer>
        implements Parcelable {

    /**
     * Implement interface to receive notifications when the main opportunity flow is complete.
     * In some cases the opportunity flow may need to show KIIP or registration. All errors will fire the routeError call.
     */
    public static interface RouteListener {

        /**
         * Fired when the opportunity flow is complete.
         *
         * @param route The associated Route object.
         */
        void routeComplete(Route route);

        /**
         * Fired when the opportunity flow is error and cannot continue any further.
         *
         * @param route        The associated Route object.
         * @param errorMessage The message detailing the error.
         */
        void routeError(Route route, String errorMessage);

        /**
         * Fired when the user cancels opportunity by exiting the current step.
         *
         * @param route The associated Route object.
         */
        void routeCancelled(Route route);

        /**
         * Event has been fired which tells the client to show KIIP.
         *
         * @param route The associated Route object.
         */
        void showKiip(Route route);

    /**
     * Event has been fired which tells the client to display the registration page.
     *
     * @param route The associated Route object.
     */
        void showRegistration(Route route);

    }

    /**
     * Rebuilds a Route through Route(Parcel), which reads the fields in the order writeToParcel
     * wrote them.
     */
    public static Creator<Route> CREATOR = new Creator<Route>() {
        @Override
        public Route createFromParcel(Parcel source) {
            return new Route(source);
        }

        @Override
        public Route[] newArray(int size) {
            return new Route[size];
        }
    };

    /**
     * Loader callbacks move onto an AsyncTask background thread. Success later posts show() back
     * to the UI thread, while failure calls routeError from the background thread itself.
     */
    private OpportunityLoader.OpportunitiesLoadListener opportunitiesLoadListener = new OpportunityLoader.OpportunitiesLoadListener() {
        @Override
        public void opportunitiesLoadSuccess(final OpportunityStep oppStep) {
            // Handle the loaded step on a background thread
            new AsyncTask<OpportunityStep, Void, Void>() {
                @Override
                protected Void doInBackground(OpportunityStep... params) {
                    handleOpportunityStep(params[0]);

                    return null;
                }
            }.execute(oppStep);
        }

        @Override
        public void opportunitiesLoadFailed(final NetworkError networkError) {
            // Report the error from a background thread
            new AsyncTask<NetworkError, Void, Void>() {
                @Override
                protected Void doInBackground(NetworkError... params) {
                    fireRouteError(params[0].errorMessage);

                    return null;
                }
            }.execute(networkError);
        }
    };

    /**
     * opStepComplete does not hide the step here because completeStep hides it. Cancel and error
     * hide the step first and then end the route.
     */
    private OpStep.OpStepListener opStepListener = new OpStep.OpStepListener() {
        @Override
        public void opStepComplete(OpStep opStep) {
            completeStep();
        }

        @Override
        public void opStepCancelled(OpStep opStep) {
            currentOpStep.hide();
            fireRouteCancelled();
        }

        @Override
        public void opStepError(OpStep opStep, String errorMessage) {
            currentOpStep.hide();
            fireRouteError(errorMessage);
        }

        // Reason 0 completes the route without hiding the current step, 1 hides it and asks for
        // Kiip, and 2 hides it and asks for registration. Any other value is ignored.
        @Override
        public void opStepReturn(int reason) {
            switch (reason) {
                case 0:
                    fireRouteComplete();
                    break;
                case 1:
                    currentOpStep.hide();
                    fireShowKiip();
                    break;
                case 2:
                    currentOpStep.hide();
                    fireShowRegistration();
                    break;
            }
        }
    };

    private boolean isDemo = false;
    private boolean reshowProgressDialog = false;
    private String opportunityId = null;
    /**
     * Handle returned by the loader for the pending request, and -1 until start() runs. Each
     * completed step replaces it, and it is the key used to attach and detach the load listener.
     */
    private int activeRequestId = -1;

    /**
     * Server step data for the step in progress, whose step number is sent to the loader on
     * completion.
     */
    private OpportunityStep currentOpportunityStep = null;
    private OpStep currentOpStep = null;
    /**
     * Either a Fragment or a FragmentActivity, as getParentActivity assumes.
     */
    private TContainer parentContainer = null;

    private RouteListener routeListener = null;

    /**
     * Reads fields in the same order writeToParcel writes them: id, demo flag, request id,
     * progress flag, opportunity step, then op step. The step listener is not parcelled, so it is
     * attached again here.
     */
    public Route(Parcel source) {
        opportunityId = (String) source.readValue(String.class.getClassLoader());
        isDemo = (Boolean) source.readValue(Boolean.class.getClassLoader());
        activeRequestId = (Integer) source.readValue(Integer.class.getClassLoader());
        reshowProgressDialog = (Boolean) source.readValue(Boolean.class.getClassLoader());
        currentOpportunityStep = (OpportunityStep) source.readValue(OpportunityStep.class.getClassLoader());
        currentOpStep = (OpStep) source.readValue(OpStep.class.getClassLoader());

        if (currentOpStep != null)
            currentOpStep.setOpStepListener(opStepListener);
    }

    public Route(String opportunityId, boolean isDemo, RouteListener routeListener, TContainer parentContainer) {
        this.opportunityId = opportunityId;
        this.isDemo = isDemo;
        this.routeListener = routeListener;
        this.parentContainer = parentContainer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the reads in Route(Parcel). Changing one side without the other
        // shifts every later field.
        dest.writeValue(this.opportunityId);
        dest.writeValue(this.isDemo);
        dest.writeValue(this.activeRequestId);
        dest.writeValue(this.reshowProgressDialog);
        dest.writeValue(this.currentOpportunityStep);
        dest.writeValue(this.currentOpStep);
    }

    /**
     * Starts the opportunity flow.
     */
    public void start() {
        // Each call starts a new request and overwrites activeRequestId. The listener must be
        // attached to that id, or the first step is never delivered.
        activeRequestId = GarrolinCore.getOpportunityLoader().initiateOpportunity(ClientContent.INSTANCE.getUserProfile().getUserID(), opportunityId);
        GarrolinCore.getOpportunityLoader().attachListener(activeRequestId, opportunitiesLoadListener);
    }

    /**
     * The container is also passed to the current step, so a step restored from a parcel can find
     * its activity again.
     */
    public void setParentContainer(TContainer parentContainer) {
        this.parentContainer = parentContainer;
        if (this.currentOpStep != null)
            this.currentOpStep.setParentContainer(parentContainer);
    }

    public void setRouteListener(RouteListener RouteListener) {
        this.routeListener = RouteListener;
    }

    public String getOpportunityId() {
        return opportunityId;
    }

    /**
     * The listener is reattached under the same request id that onPause detached.
     */
    public void onResume(TContainer parentContainer) {
        GarrolinCore.getOpportunityLoader().attachListener(activeRequestId, opportunitiesLoadListener);

        if (currentOpStep != null)
            currentOpStep.onResume(parentContainer);
    }

    /**
     * Detaching stops loader callbacks from reaching this route while its container is paused.
     */
    public void onPause(TContainer parentContainer) {
        GarrolinCore.getOpportunityLoader().detachListener(activeRequestId);

        if (currentOpStep != null)
            currentOpStep.onPause(parentContainer);
    }

    /**
     * Result delivery for steps that start activities, such as InmobiStep, depends on this
     * forwarding.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (currentOpStep != null)
            currentOpStep.onActivityResult(requestCode, resultCode, data);
    }

    public void onBackPressed(TContainer parentContainer) {

        if (currentOpStep != null)
            currentOpStep.onBackPressed(parentContainer);
    }

    public OpStep getCurrentOpStep() {
        return currentOpStep;
    }

    /**
     * Twitter callbacks reach the step only when the current step is a TwFollowStep. Otherwise
     * they are dropped.
     */
    public void onTwitterLoggedIn() {

        TwFollowStep twitterStep = getTwitterStep();
        if (twitterStep != null)
            twitterStep.loggedIn();
    }

    public void onTwitterLoginCancelled() {

        TwFollowStep twitterStep = getTwitterStep();
        if (twitterStep != null)
            twitterStep.loginCancelled();
    }

    public void onTwitterLoginError(Exception e) {

        TwFollowStep twitterStep = getTwitterStep();
        if (twitterStep != null)
            twitterStep.loginError(e);
    }

    public void onTwitterFollowError(Exception e) {

        TwFollowStep twitterStep = getTwitterStep();
        if (twitterStep != null)
            twitterStep.followError(e);
    }

    public void onTwitterFollowSuccessful() {

        TwFollowStep twitterStep = getTwitterStep();
        if (twitterStep != null)
            twitterStep.followSuccess();
    }

    private TwFollowStep getTwitterStep() {
        return currentOpStep instanceof TwFollowStep
                ? (TwFollowStep) currentOpStep : null;
    }

    /**
     * Facebook callbacks are forwarded only when the current step is an FbShareStep, and are
     * dropped otherwise.
     */
    public void onFBLoginCancelled() {

        if (this.getFBShareStep() != null) {
            FbShareStep fbShareStep = this.getFBShareStep();
            fbShareStep.fbLoginCancelled();
        }
    }

    public void onFBLoggedIn() {

        if (this.getFBShareStep() != null) {
            FbShareStep fbShareStep = this.getFBShareStep();
            fbShareStep.fbLoggedIn();
        }
    }

    public void onFBErrorGettingUID() {

        if (this.getFBShareStep() != null) {
            FbShareStep fbShareStep = this.getFBShareStep();
            fbShareStep.fbErrorGettingUid();
        }
    }

    public void onFBErrorGettingLikes() {

        if (this.getFBShareStep() != null) {
            FbShareStep fbShareStep = this.getFBShareStep();
            fbShareStep.fbErrorGettingLikes();
        }
    }

    public void onFBLiked() {

        if (this.getFBShareStep() != null) {
            FbShareStep fbShareStep = this.getFBShareStep();
            fbShareStep.fbLiked();
        }
    }

    public void onFBNotLiked() {

        if (this.getFBShareStep() != null) {
            FbShareStep fbShareStep = this.getFBShareStep();
            fbShareStep.fbNotLiked();
        }
    }

    public void onFBShareError() {

        if (this.getFBShareStep() != null) {
            FbShareStep fbShareStep = this.getFBShareStep();
            fbShareStep.fbShareError();
        }
    }

    public void onFBShared() {

        if (this.getFBShareStep() != null) {
            FbShareStep fbShareStep = this.getFBShareStep();
            fbShareStep.fbShared();
        }
    }

    public void onFBNotShared() {

        if (this.getFBShareStep() != null) {
            FbShareStep fbShareStep = this.getFBShareStep();
            fbShareStep.fbNotShared();
        }
    }

    private FbShareStep getFBShareStep() {
        return currentOpStep instanceof FbShareStep
                ? (FbShareStep) currentOpStep : null;
    }

    /**
     * Launches the next step of the opportunity. The completion of the current step is what
     * triggers loading the next step.
     *
     * @param opportunityStep The next step to be run.
     */
    private void handleOpportunityStep(OpportunityStep opportunityStep) {
        // Runs on the AsyncTask thread. currentOpportunityStep is set before the factory call, so
        // completeStep can report the step number even when no OpStep is built.
        currentOpportunityStep = opportunityStep;
        final OpStep nextOpStep = OpStepFactory.fromLabel(opportunityId, isDemo, opportunityStep, parentContainer);

        // If no step could be built, report this step as complete, otherwise show the next step
        if (nextOpStep != null) {
            currentOpStep = nextOpStep;
            nextOpStep.setOpStepListener(opStepListener);
            // show() touches UI, so it is posted to the main thread. This needs parentContainer to
            // have been set.
            getParentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    nextOpStep.show();
                }
            });
        }
        else
            completeStep();
    }

    /**
     * Hides the finished step and reports it; the loader's answer to that report is the next step
     * or the end of the flow. currentOpportunityStep must be non-null here.
     */
    private void completeStep() {
        if (currentOpStep != null) currentOpStep.hide();
        activeRequestId = GarrolinCore.getOpportunityLoader().stepComplete(ClientContent.INSTANCE.getUserProfile().getUserID(), GarrolinCore.getInstance().getAppId(), opportunityId, currentOpportunityStep.getStepNumber());
        GarrolinCore.getOpportunityLoader().attachListener(activeRequestId, opportunitiesLoadListener);
    }

    /**
     * A null listener drops the event. Locking on the listener keeps callbacks from the UI thread
     * and background threads from overlapping.
     */
    private void fireRouteComplete() {

        if (routeListener != null)
            synchronized (routeListener) {
                routeListener.routeComplete(this);
            }
    }

    private void fireRouteError(String errorMessage) {

        if (routeListener != null)
            synchronized (routeListener) {
                routeListener.routeError(this, errorMessage);
            }
    }

    private void fireRouteCancelled() {

        if (routeListener != null)
            synchronized (routeListener) {
                routeListener.routeCancelled(this);
            }
    }

    private void fireShowKiip() {

        if (routeListener != null)
            synchronized (routeListener) {
                routeListener.showKiip(this);
            }
    }

    private void fireShowRegistration() {

        if (routeListener != null)
            synchronized (routeListener) {
                routeListener.showRegistration(this);
            }
    }

    /**
     * A Fragment container yields its hosting activity; anything else is cast to FragmentActivity.
     */
    protected FragmentActivity getParentActivity() {
        return this.parentContainer instanceof Fragment
                ? ((Fragment) this.parentContainer).getActivity()
                : (FragmentActivity) this.parentContainer;
    }

}

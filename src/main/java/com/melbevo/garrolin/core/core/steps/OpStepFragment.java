package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Class to be extended by all fragments used as opportunity steps. Provides functions for firing step actions.
 */
public class OpStepFragment
        extends Fragment {

    /**
     * Interface for notifying this fragment of the parent control.
     */
    public interface OpStepRoutable {

        /**
         * Get the {@link com.melbevo.garrolin.core.core.steps.Route}.
         *
         * @return The parent {@link com.melbevo.garrolin.core.core.steps.Route} that owns this fragment.
         */
        public Route<?> getRoute();

    }

    /**
     * Stays null until onAttach finds a route. Each fire method checks it and does nothing while
     * it is null, rather than throwing.
     */
    private OpStep<?> parentOpStep = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The default content is an empty placeholder View, so this fragment draws nothing unless
        // a subclass overrides this method.
        return new View(getActivity());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // The host activity must implement OpStepRoutable. If it does not, the cast fails and
            // is rethrown with both class names in the message.
            OpStepRoutable opStepRoutable = (OpStepRoutable) activity;
            // The parent step is captured once, at attach time. If the route is null at that
            // moment, parentOpStep stays null and the fire methods below are silent.
            if (opStepRoutable.getRoute() != null)
                this.parentOpStep = opStepRoutable.getRoute().getCurrentOpStep();
        }
        catch (ClassCastException e) {
            throw new ClassCastException(String.format("%s fragment is attached to %s activity that needs to implement OpStepRoutable",
                    getClass().getSimpleName(),
                    activity.getClass().getSimpleName()));
        }
    }

    /**
     * Call the parent {@link OpStep} to fire the {@link com.melbevo.garrolin.core.core.steps.OpStep.OpStepListener#opStepComplete(OpStep)} method.
     * Use to notify the listener that the step has been completed.
     */
    protected synchronized void fireOpStepComplete() {

        if (this.parentOpStep != null)
            this.parentOpStep.fireStepComplete();
    }

    /**
     * Call the parent {@link OpStep} to fire the {@link com.melbevo.garrolin.core.core.steps.OpStep.OpStepListener#opStepCancelled(OpStep)} method.
     * Use to notify the listener that the step has been cancelled by the user.
     */
    protected synchronized void fireOpStepCancelled() {

        if (this.parentOpStep != null) {
            this.parentOpStep.fireStepCancelled();
        }
    }

    /**
     * Call the parent {@link OpStep} to fire the {@link com.melbevo.garrolin.core.core.steps.OpStep.OpStepListener#opStepError(OpStep, String)} method.
     * Use to notify the listener that an error has occurred while processing the step.
     */
    protected synchronized void fireOpStepError(String errorMessage) {

        if (parentOpStep != null)
            parentOpStep.fireStepError(errorMessage);
    }

}

package com.garrolin.scratch;

import statemap.FSMContext;

/**
 * State machine driving the dashboard activity. The states below handle
 * starting a campaign route and starting a route, and their transitions.
 */
public class DashboardActivityStateMachine
extends FSMContext
{
    /**
     * This is the common parent of the dashboard states. It adds no handlers of its own beyond
     * those of DashboardActivityState.
     */
    protected static class DashboardActivityMap_Default
    extends DashboardActivityState
    {
        /**
         * States are serializable along with the machine, and this field fixes their serial form.
         */
        private static final long serialVersionUID = 1L;

        // Constructor.
        protected DashboardActivityMap_Default(final String name, final int id)
        {
            // The name and id go to the parent state unchanged. The id is expected to be unique
            // within the map.
            super(name, id);
        }

    }

    /**
     * This state is active while a campaign route is being started. It leaves on a result, cancel,
     * completion, error or registration request.
     */
    private static final class DashboardActivityMap_StartingCampaignRoute
    extends DashboardActivityMap_Default
    {
        private static final long serialVersionUID = 1L;

        /**
         * This runs each time the state is entered, including re-entry after another state returns
         * here. Each entry starts the campaign route again.
         */
        protected void entry(DashboardActivityStateMachine context)
        {
            DashboardActivity ctxt = context.getOwner();
            ctxt.smStartCampaignRoute();

            return;
        }

        protected void Default(DashboardActivityStateMachine context)
        {
            final DashboardActivity ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                // identityHashCode of the owner tags each line, so traces from different activity
                // instances can be told apart.
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : DashboardActivityMap.StartingCampaignRoute");
            }

            // This is captured before clearState, because after that call getState no longer
            // returns the state to restore. No exit or entry runs on this path.
            DashboardActivityState endStateBackup = context.getState();

            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: DashboardActivityMap.StartingCampaignRoute.Default()");
            }

            // Report the unknown transition with no current state, then restore it.
            context.clearState();

            // smReportUnknownTransition runs while the machine has no current state, and the
            // finally block puts the saved state back even if it throws. An unhandled event
            // therefore never changes the state.
            try
            {
                ctxt.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : DashboardActivityMap.StartingCampaignRoute.Default()");
                }

                context.setState(endStateBackup);
            }

            return;
        }

        protected void ResultDefault(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : DashboardActivityMap.StartingCampaignRoute");
            }

            // This exits before popState changes the current state, so the exit action is the one
            // for StartingCampaignRoute.
            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: DashboardActivityMap.StartingCampaignRoute.ResultDefault()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : DashboardActivityMap.StartingCampaignRoute.ResultDefault()");
            }

            // Popping must come before Reload so that Reload is dispatched to the state popped
            // back to, not to StartingCampaignRoute. No new state is set here; the earlier pushed
            // state becomes current again.
            context.popState();

            // Reload is a new event sent to the restored state. What it does is decided by that
            // state's handler.
            context.Reload();

            return;
        }

        /**
         * A cancelled route is handled like ResultDefault. The state exits, the previous state is
         * popped back and then receives Reload.
         */
        protected void RouteCancelled(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : DashboardActivityMap.StartingCampaignRoute");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: DashboardActivityMap.StartingCampaignRoute.RouteCancelled()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : DashboardActivityMap.StartingCampaignRoute.RouteCancelled()");
            }

            context.popState();

            context.Reload();

            return;
        }

        /**
         * A completed route moves on to CompletingRoute instead of returning to the pushed state.
         * The pushed state stays on the stack.
         */
        protected void RouteComplete(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : DashboardActivityMap.StartingCampaignRoute");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: DashboardActivityMap.StartingCampaignRoute.RouteComplete()");
            }

            {
                if (context.getDebugFlag())
                {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : DashboardActivityMap.StartingCampaignRoute.RouteComplete()");
                }

                // Perform the transition.
                context.setState(DashboardActivityMap.CompletingRoute);
                // The entry call is on the new current state, CompletingRoute.
                // StartingCampaignRoute was already exited above, so smStartCampaignRoute is not
                // run again.
                context.getState().entry(context);

                return;
            }

        }

        /**
         * A route error leads to ShowingRouteError. The state is exited first, then the error
         * state's entry runs.
         */
        protected void RouteError(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : DashboardActivityMap.StartingCampaignRoute");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: DashboardActivityMap.StartingCampaignRoute.RouteError()");
            }

            {
                if (context.getDebugFlag())
                {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : DashboardActivityMap.StartingCampaignRoute.RouteError()");
                }

                // Perform the transition.
                context.setState(DashboardActivityMap.ShowingRouteError);
                context.getState().entry(context);

                return;
            }

        }

        /**
         * The state exits, and the registration/login state is entered through its entry action.
         */
        protected void ShowRegistration(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : DashboardActivityMap.StartingCampaignRoute");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: DashboardActivityMap.StartingCampaignRoute.ShowRegistration()");
            }

            {
                if (context.getDebugFlag())
                {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : DashboardActivityMap.StartingCampaignRoute.ShowRegistration()");
                }

                // Perform the transition.
                context.setState(DashboardActivityMap.ShowingRegisterLoginActivity);
                context.getState().entry(context);

                return;
            }

        }

        // Constructor.
        private DashboardActivityMap_StartingCampaignRoute(final String name, final int id)
        {
            super(name, id);
        }

    }

    /**
     * This state is active while a route is being started. It has the same exits as
     * StartingCampaignRoute, and it also absorbs OnPause and OnResume without leaving.
     */
    private static final class DashboardActivityMap_StartingRoute
    extends DashboardActivityMap_Default
    {
        private static final long serialVersionUID = 1L;

        /**
         * This runs on every entry into StartingRoute. Each entry calls smStartRoute again.
         */
        protected void entry(DashboardActivityStateMachine context)
        {
            DashboardActivity ctxt = context.getOwner();
            ctxt.smStartRoute();

            return;
        }

        /**
         * Handling of events this state does not define is the same as in StartingCampaignRoute.
         * The current state is cleared while the unknown transition is reported, then restored in
         * finally.
         */
        protected void Default(DashboardActivityStateMachine context)
        {
            final DashboardActivity ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : DashboardActivityMap.StartingRoute");
            }

            DashboardActivityState endStateBackup = context.getState();

            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: DashboardActivityMap.StartingRoute.Default()");
            }

            // Report the unknown transition with no current state, then restore it.
            context.clearState();

            try
            {
                ctxt.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : DashboardActivityMap.StartingRoute.Default()");
                }

                context.setState(endStateBackup);
            }

            return;
        }

        /**
         * This is an internal transition. There is no exit, no entry and no state change, so
         * pausing or resuming never restarts the route through smStartRoute. StartingCampaignRoute
         * does not override OnPause or OnResume.
         */
        protected void OnPause(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : DashboardActivityMap.StartingRoute");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: DashboardActivityMap.StartingRoute.OnPause()");
            }

            {
                if (context.getDebugFlag())
                {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : DashboardActivityMap.StartingRoute.OnPause()");
                }

                return;
            }

        }

        /**
         * This is an internal transition like OnPause, and the current state stays StartingRoute.
         */
        protected void OnResume(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : DashboardActivityMap.StartingRoute");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: DashboardActivityMap.StartingRoute.OnResume()");
            }

            {
                if (context.getDebugFlag())
                {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : DashboardActivityMap.StartingRoute.OnResume()");
                }

                return;
            }

        }

        /**
         * The state exits, and control returns to the pushed state, which then receives Reload.
         */
        protected void ResultDefault(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : DashboardActivityMap.StartingRoute");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: DashboardActivityMap.StartingRoute.ResultDefault()");
            }

            {
                if (context.getDebugFlag())
                {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : DashboardActivityMap.StartingRoute.ResultDefault()");
                }

                // Perform the transition.
                context.popState();
                // As in StartingCampaignRoute, Reload goes to the state restored by popState, so
                // the two calls must stay in this order.
                context.Reload();

                return;
            }

        }

        /**
         * Cancellation is handled the same way as ResultDefault.
         */
        protected void RouteCancelled(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : DashboardActivityMap.StartingRoute");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: DashboardActivityMap.StartingRoute.RouteCancelled()");
            }

            {
                if (context.getDebugFlag())
                {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : DashboardActivityMap.StartingRoute.RouteCancelled()");
                }

                // Perform the transition.
                context.popState();
                context.Reload();

                return;
            }

        }

        /**
         * The state exits, and CompletingRoute is entered without popping.
         */
        protected void RouteComplete(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : DashboardActivityMap.StartingRoute");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: DashboardActivityMap.StartingRoute.RouteComplete()");
            }

            {
                if (context.getDebugFlag())
                {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : DashboardActivityMap.StartingRoute.RouteComplete()");
                }

                // Perform the transition.
                context.setState(DashboardActivityMap.CompletingRoute);
                context.getState().entry(context);

                return;
            }

        }

        /**
         * The state exits, and ShowingRouteError is entered.
         */
        protected void RouteError(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : DashboardActivityMap.StartingRoute");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: DashboardActivityMap.StartingRoute.RouteError()");
            }

            {
                if (context.getDebugFlag())
                {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : DashboardActivityMap.StartingRoute.RouteError()");
                }

                // Perform the transition.
                context.setState(DashboardActivityMap.ShowingRouteError);
                context.getState().entry(context);

                return;
            }

        }

        /**
         * The state exits, and ShowingRegisterLoginActivity is entered.
         */
        protected void ShowRegistration(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : DashboardActivityMap.StartingRoute");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: DashboardActivityMap.StartingRoute.ShowRegistration()");
            }

            {
                if (context.getDebugFlag())
                {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : DashboardActivityMap.StartingRoute.ShowRegistration()");
                }

                // Perform the transition.
                context.setState(DashboardActivityMap.ShowingRegisterLoginActivity);
                context.getState().entry(context);

                return;
            }

        }

        // Constructor.
        private DashboardActivityMap_StartingRoute(final String name, final int id)
        {
            super(name, id);
        }

    }

    //---------------------------------------------------------------
    // Member data.
    //
    private transient DashboardActivity _owner;

}

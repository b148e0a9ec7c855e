package com.garrolin.scratch;

import statemap.FSMContext;

/**
 * This context ties the owner activity to its current state. Each event goes to the current state
 * object. That state leaves either by running exit on itself, installing the next state and
 * running that state's entry, or by pushing or popping the state stack used for the route flow.
 */
public class DashboardActivityStateMachine
        extends FSMContext
{

    /**
     * Transient, so it is not written when the context is serialized and must be set again before
     * any event fires afterwards. Entry actions and unknown-transition reports reach the owner
     * through getOwner. Debug lines print its identity hash code so lines from several machines in
     * one stream can be told apart.
     */
    private transient DashboardActivity _owner;

//---------------------------------------------------------------
// Inner classes.
//---------------------------------------------------------------

    //-----------------------------------------------------------
    // Default state.
    //-----------------------------------------------------------

    protected static class DashboardActivityMap_Default
            extends DashboardActivityState
    {
        /**
         * Base for every state below. Each state overrides only the events it accepts and leaves
         * the others to the inherited handlers. The fixed serialVersionUID keeps serialized states
         * readable as long as the class shape stays the same.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Only name and id are stored. No state holds per-context data, since everything mutable
         * is reached through the context argument, so one instance can serve any number of
         * contexts.
         */
        protected DashboardActivityMap_Default(String name, int id)
        {
            super(name, id);
        }
    }

    //-----------------------------------------------------------
    // MenuRouter state.
    //-----------------------------------------------------------

    private static final class DashboardActivityMap_MenuRouter
            extends DashboardActivityMap_Default
    {
        /**
         * MenuRouter is the hub state. Its entry asks the owner to route, and each event below
         * leads to the matching screen or loading state.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Private, so only the enclosing class can create this state.
         */
        private DashboardActivityMap_MenuRouter(String name, int id)
        {
            super(name, id);
        }

        @Override
        protected void entry(DashboardActivityStateMachine context)
        {
            // Entry only delegates to the owner. Leaving this state depends on an event raised
            // afterwards, from smRouteMenu or later.
            DashboardActivity ctxt = context.getOwner();

            ctxt.smRouteMenu();
        }

        /**
         * Reload has the same target as Dashboard. The states below fire this event right after
         * popState, so returning to MenuRouter from the route flow ends in
         * LoadingDashboardFragment.
         */
        @Override
        protected void Reload(DashboardActivityStateMachine context)
        {
            // Debug output only, written when the debug flag is set. It has no effect on which
            // state comes next.
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.MenuRouter");
            }

            // Exit must run while getState still returns this state. Moving it after setState
            // would run the next state's exit instead.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.MenuRouter.Reload()");
            }

            // Nothing runs between the ENTER and EXIT lines. The work of this transition happens
            // in the target state's entry.
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "EXIT TRANSITION : DashboardActivityMap.MenuRouter.Reload()");
            }

            // The new state is set before its entry runs, so any event fired from inside that
            // entry is handled by the new state and not by MenuRouter.
            context.setState(DashboardActivityMap.LoadingDashboardFragment);
            context.getState().entry(context);
            return;
        }

        @Override
        protected void Feedback(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.MenuRouter");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.MenuRouter.Feedback()");
            }

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "EXIT TRANSITION : DashboardActivityMap.MenuRouter.Feedback()");
            }

            context.setState(DashboardActivityMap.LoadingFeedback);
            context.getState().entry(context);
            return;
        }

        /**
         * Same destination as Reload.
         */
        @Override
        protected void Dashboard(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.MenuRouter");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.MenuRouter.Dashboard()");
            }

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "EXIT TRANSITION : DashboardActivityMap.MenuRouter.Dashboard()");
            }

            context.setState(DashboardActivityMap.LoadingDashboardFragment);
            context.getState().entry(context);
            return;
        }

        @Override
        protected void RedeemInstantRewards(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.MenuRouter");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.MenuRouter.RedeemInstantRewards()");
            }

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "EXIT TRANSITION : DashboardActivityMap.MenuRouter.RedeemInstantRewards()");
            }

            context.setState(DashboardActivityMap.ShowingRedeemInstantRewards);
            context.getState().entry(context);
            return;
        }

        @Override
        protected void RedeemCash(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.MenuRouter");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.MenuRouter.RedeemCash()");
            }

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "EXIT TRANSITION : DashboardActivityMap.MenuRouter.RedeemCash()");
            }

            context.setState(DashboardActivityMap.ShowingRedeemCash);
            context.getState().entry(context);
            return;
        }

        @Override
        protected void RedeemContests(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.MenuRouter");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.MenuRouter.RedeemContests()");
            }

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "EXIT TRANSITION : DashboardActivityMap.MenuRouter.RedeemContests()");
            }

            context.setState(DashboardActivityMap.ShowingRedeemContests);
            context.getState().entry(context);
            return;
        }

        @Override
        protected void ReferAFriend(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.MenuRouter");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.MenuRouter.ReferAFriend()");
            }

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "EXIT TRANSITION : DashboardActivityMap.MenuRouter.ReferAFriend()");
            }

            context.setState(DashboardActivityMap.LoadingReferAFriend);
            context.getState().entry(context);
            return;
        }

        @Override
        protected void Register(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.MenuRouter");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.MenuRouter.Register()");
            }

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "EXIT TRANSITION : DashboardActivityMap.MenuRouter.Register()");
            }

            context.setState(DashboardActivityMap.ShowingRegistrationActivity3);
            context.getState().entry(context);
            return;
        }

        @Override
        protected void RecentWinners(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.MenuRouter");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.MenuRouter.RecentWinners()");
            }

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "EXIT TRANSITION : DashboardActivityMap.MenuRouter.RecentWinners()");
            }

            context.setState(DashboardActivityMap.LoadingRecentWinners);
            context.getState().entry(context);
            return;
        }

        @Override
        protected void MyAccount(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.MenuRouter");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.MenuRouter.MyAccount()");
            }

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "EXIT TRANSITION : DashboardActivityMap.MenuRouter.MyAccount()");
            }

            context.setState(DashboardActivityMap.ShowingMyAccount);
            context.getState().entry(context);
            return;
        }

        @Override
        protected void Settings(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.MenuRouter");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.MenuRouter.Settings()");
            }

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "EXIT TRANSITION : DashboardActivityMap.MenuRouter.Settings()");
            }

            context.setState(DashboardActivityMap.LoadingSettings);
            context.getState().entry(context);
            return;
        }

        @Override
        protected void GetMoreTokens(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.MenuRouter");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.MenuRouter.GetMoreTokens()");
            }

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "EXIT TRANSITION : DashboardActivityMap.MenuRouter.GetMoreTokens()");
            }

            context.setState(DashboardActivityMap.ShowingGetMoreTokens);
            context.getState().entry(context);
            return;
        }

        /**
         * Unlike the other events, StartRoute never calls exit. MenuRouter is suspended on the
         * stack rather than left. The route states (CompletingRoute, ShowingRouteError) later pop
         * back to it and fire Reload. The LEAVING STATE line is still logged even though exit is
         * skipped.
         */
        @Override
        protected void StartRoute(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.MenuRouter");
            }

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.MenuRouter.StartRoute()");
            }

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "EXIT TRANSITION : DashboardActivityMap.MenuRouter.StartRoute()");
            }

            // Push so that the route states can pop back to this one.
            context.pushState(DashboardActivityMap.StartingRoute);
            // pushState has already made StartingRoute current, so this is StartingRoute's entry.
            context.getState().entry(context);
            return;
        }

        /**
         * Catch-all for events MenuRouter does not handle. The current state is saved, cleared
         * while the owner reports the unknown transition, and put back in finally. The machine
         * therefore stays in MenuRouter even if the report throws. Neither exit nor entry runs.
         */
        @Override
        protected void Default(DashboardActivityStateMachine context)
        {
            DashboardActivity ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.MenuRouter");
            }

            // Captured before clearState, because this is the state restored in finally.
            DashboardActivityState endState = context.getState();
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.MenuRouter.Default()");
            }

            // While smReportUnknownTransition runs, the context has no current state, so nothing
            // reached from the report sees MenuRouter as current.
            context.clearState();


            try
            {
                ctxt.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    context
                            .getDebugStream()
                            .println(
                                    "["
                                            + System.identityHashCode(context._owner)
                                            + "]"
                                            + "EXIT TRANSITION : DashboardActivityMap.MenuRouter.Default()");
                }

                // In finally so a throwing report cannot leave the context without a state. The
                // exception still propagates to the caller.
                context.setState(endState);
            }

            return;
        }
    }

    //-----------------------------------------------------------
    // ShowingRegisterLoginActivity state.
    //-----------------------------------------------------------

    private static final class DashboardActivityMap_ShowingRegisterLoginActivity
            extends DashboardActivityMap_Default
    {
        /**
         * Shows the register/login activity and reports completion to the owner in the same entry.
         * Done then returns to the state that was pushed earlier.
         */
        private static final long serialVersionUID = 1L;

        private DashboardActivityMap_ShowingRegisterLoginActivity(String name, int id)
        {
            super(name, id);
        }

        @Override
        protected void entry(DashboardActivityStateMachine context)
        {
            DashboardActivity ctxt = context.getOwner();

            // Both calls run inside entry, so they finish before this state handles any event.
            ctxt.smShowRegisterLoginActivity();
            ctxt.smTransitionDone();
        }

        @Override
        protected void Done(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.ShowingRegisterLoginActivity");
            }

            // Exit runs before popState, while this state is still current.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.ShowingRegisterLoginActivity.Done()");
            }

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "EXIT TRANSITION : DashboardActivityMap.ShowingRegisterLoginActivity.Done()");
            }

            // popState needs a state pushed earlier, such as MenuRouter from StartRoute. No entry
            // is called here for the restored state.
            context.popState();
            // Reload goes to whichever state was popped, not to this one. From MenuRouter it leads
            // on to LoadingDashboardFragment.
            context.Reload();
            return;
        }

        /**
         * Unknown event. The state is kept as it was and the owner reports it, as in
         * MenuRouter.Default.
         */
        @Override
        protected void Default(DashboardActivityStateMachine context)
        {
            DashboardActivity ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.ShowingRegisterLoginActivity");
            }

            DashboardActivityState endState = context.getState();
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.ShowingRegisterLoginActivity.Default()");
            }

            // The current state is unset only for the duration of the report and is restored in
            // finally.
            context.clearState();


            try
            {
                ctxt.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    context
                            .getDebugStream()
                            .println(
                                    "["
                                            + System.identityHashCode(context._owner)
                                            + "]"
                                            + "EXIT TRANSITION : DashboardActivityMap.ShowingRegisterLoginActivity.Default()");
                }

                context.setState(endState);
            }

            return;
        }
    }

    //-----------------------------------------------------------
    // CompletingRoute state.
    //-----------------------------------------------------------

    private static final class DashboardActivityMap_CompletingRoute
            extends DashboardActivityMap_Default
    {
        /**
         * CompletingRoute is the final step of a route. Entry completes the route and reports
         * completion to the owner. Done pops back to the state pushed at StartRoute.
         */
        private static final long serialVersionUID = 1L;

        private DashboardActivityMap_CompletingRoute(String name, int id)
        {
            super(name, id);
        }

        @Override
        protected void entry(DashboardActivityStateMachine context)
        {
            DashboardActivity ctxt = context.getOwner();

            ctxt.smCompleteRoute();
            // Runs after smCompleteRoute, so completion is reported only once the route work has
            // been called.
            ctxt.smTransitionDone();
        }

        @Override
        protected void Done(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.CompletingRoute");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.CompletingRoute.Done()");
            }

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "EXIT TRANSITION : DashboardActivityMap.CompletingRoute.Done()");
            }

            // This pop ends the route flow. A later pop with nothing pushed would have no state to
            // return to.
            context.popState();
            // Fired on the restored state. This is why the route ends on the dashboard when
            // MenuRouter was the pushed state.
            context.Reload();
            return;
        }

        /**
         * Unknown event. The state is saved, cleared, reported and restored in finally, so the
         * route stays in CompletingRoute.
         */
        @Override
        protected void Default(DashboardActivityStateMachine context)
        {
            DashboardActivity ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.CompletingRoute");
            }

            DashboardActivityState endState = context.getState();
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.CompletingRoute.Default()");
            }

            context.clearState();


            try
            {
                ctxt.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    context
                            .getDebugStream()
                            .println(
                                    "["
                                            + System.identityHashCode(context._owner)
                                            + "]"
                                            + "EXIT TRANSITION : DashboardActivityMap.CompletingRoute.Default()");
                }

                context.setState(endState);
            }

            return;
        }
    }

    //-----------------------------------------------------------
    // ShowingRouteError state.
    //-----------------------------------------------------------

    private static final class DashboardActivityMap_ShowingRouteError
            extends DashboardActivityMap_Default
    {
        /**
         * ShowingRouteError waits for the user. Entry only shows the error and, unlike the other
         * route states, reports no completion. The state stays until RetryRoute or Dismissed
         * arrives.
         */
        private static final long serialVersionUID = 1L;

        private DashboardActivityMap_ShowingRouteError(String name, int id)
        {
            super(name, id);
        }

        @Override
        protected void entry(DashboardActivityStateMachine context)
        {
            DashboardActivity ctxt = context.getOwner();

            // No smTransitionDone here, so Done is not expected while the error is on screen.
            ctxt.smShowRouteError();
        }

        /**
         * Retrying starts the route again without touching the stack.
         */
        @Override
        protected void RetryRoute(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.ShowingRouteError");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.ShowingRouteError.RetryRoute()");
            }

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "EXIT TRANSITION : DashboardActivityMap.ShowingRouteError.RetryRoute()");
            }

            // setState, not pushState. The stack still holds the state pushed at StartRoute, so a
            // later pop returns there rather than here. Retrying any number of times does not grow
            // the stack.
            context.setState(DashboardActivityMap.StartingRoute);
            context.getState().entry(context);
            return;
        }

        @Override
        protected void Dismissed(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.ShowingRouteError");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.ShowingRouteError.Dismissed()");
            }

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "EXIT TRANSITION : DashboardActivityMap.ShowingRouteError.Dismissed()");
            }

            // Dismissing abandons the route and returns the same way Done does in the other route
            // states: pop, then Reload on the restored state.
            context.popState();
            context.Reload();
            return;
        }

        /**
         * Unknown event while the error is shown. The error state is kept, so RetryRoute and
         * Dismissed remain available after the report.
         */
        @Override
        protected void Default(DashboardActivityStateMachine context)
        {
            DashboardActivity ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.ShowingRouteError");
            }

            DashboardActivityState endState = context.getState();
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.ShowingRouteError.Default()");
            }

            // Cleared only while the report runs, and restored in finally even if it throws.
            context.clearState();


            try
            {
                ctxt.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    context
                            .getDebugStream()
                            .println(
                                    "["
                                            + System.identityHashCode(context._owner)
                                            + "]"
                                            + "EXIT TRANSITION : DashboardActivityMap.ShowingRouteError.Default()");
                }

                context.setState(endState);
            }

            return;
        }
    }
}

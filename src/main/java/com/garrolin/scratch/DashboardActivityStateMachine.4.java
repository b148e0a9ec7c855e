package com.garrolin.scratch;

import statemap.FSMContext;

/**
 * Context binding DashboardActivity to the DashboardActivityMap states. Each transition handler
 * below either calls exit, then setState, then entry (the state is replaced), or calls pushState,
 * then entry (the current state is kept underneath), or changes nothing. Debug lines are tagged
 * with the owner's identity hash so output from several activity instances can be told apart.
 */
public class DashboardActivityStateMachine extends FSMContext
{
    //---------------------------------------------------------------
    // Member data.
    //

    private transient DashboardActivity _owner;

    //---------------------------------------------------------------
    // Inner classes.
    //

    // Base for the map's states; transitions not overridden fall back to Default.
    protected static class DashboardActivityMap_Default
        extends DashboardActivityState
    {
        /**
         * States are serialized along with the context, so keep this value fixed while the
         * serialized form stays compatible.
         */
        private static final long serialVersionUID = 1L;

        protected DashboardActivityMap_Default(String name, int id)
        {
            super(name, id);
        }
    }

    /**
     * Entered on every back press from ShowingGetMoreTokens. It leaves only by Navigate or
     * CloseApp, and any other event goes to Default and keeps this state.
     */
    private static final class DashboardActivityMap_ProcessingBackStack
        extends DashboardActivityMap_Default
    {
        private static final long serialVersionUID = 1L;

        //-----------------------------------------------------------
        // Member methods.
        //

        private DashboardActivityMap_ProcessingBackStack(String name, int id)
        {
            super(name, id);
        }

        /**
         * Runs after setState, so any event the owner raises from smProcessBackStack is handled by
         * this state's Navigate or CloseApp.
         */
        protected void entry(DashboardActivityStateMachine context)
        {
            DashboardActivity owner = context.getOwner();
            owner.smProcessBackStack();
        }

        protected void Navigate(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "LEAVING STATE   : DashboardActivityMap.ProcessingBackStack");
            }

            // Exit must run while getState() still returns the old state. Calling setState first
            // would run the exit actions of the target state instead.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "ENTER TRANSITION: DashboardActivityMap.ProcessingBackStack.Navigate()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "EXIT TRANSITION : DashboardActivityMap.ProcessingBackStack.Navigate()");
            }
            // Set the new state before calling entry, so events raised inside entry are dispatched
            // against the new state.
            context.setState(DashboardActivityMap.MenuRouter);
            context.getState().entry(context);

            return;
        }

        protected void CloseApp(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "LEAVING STATE   : DashboardActivityMap.ProcessingBackStack");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "ENTER TRANSITION: DashboardActivityMap.ProcessingBackStack.CloseApp()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "EXIT TRANSITION : DashboardActivityMap.ProcessingBackStack.CloseApp()");
            }
            context.setState(DashboardActivityMap.ClosingApp);
            context.getState().entry(context);

            return;
        }

        /**
         * Catches any event this state does not handle. The state is saved, cleared for the
         * duration of the report, and put back in finally, so the machine stays in the same state
         * even if smReportUnknownTransition throws. Neither exit nor entry runs.
         */
        protected void Default(DashboardActivityStateMachine context)
        {
            DashboardActivity owner = context.getOwner();

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "LEAVING STATE   : DashboardActivityMap.ProcessingBackStack");
            }

            // Saved before clearState, since nothing else holds the current state while it is
            // cleared.
            DashboardActivityState state = context.getState();
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "ENTER TRANSITION: DashboardActivityMap.ProcessingBackStack.Default()");
            }

            // While the report runs, there is no current state to dispatch to.
            context.clearState();
            try
            {
                owner.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                        "EXIT TRANSITION : DashboardActivityMap.ProcessingBackStack.Default()");
                }
                // Inside finally, so an exception from the report still leaves the machine in its
                // previous state rather than stateless.
                context.setState(state);
            }

            return;
        }
    }

    /**
     * Transient state: entry loads the screen and then signals completion at once, and Done moves
     * on to ShowingFragment.
     */
    private static final class DashboardActivityMap_LoadingReferAFriend
        extends DashboardActivityMap_Default
    {
        private static final long serialVersionUID = 1L;

        //-----------------------------------------------------------
        // Member methods.
        //

        private DashboardActivityMap_LoadingReferAFriend(String name, int id)
        {
            super(name, id);
        }

        protected void entry(DashboardActivityStateMachine context)
        {
            DashboardActivity owner = context.getOwner();
            owner.smLoadReferAFriend();
            // Called after the load, and from within entry. Any Done it triggers is therefore
            // handled while this state is current, and the switch to ShowingFragment happens
            // before entry returns. Swapping these two calls would leave the fragment shown before
            // its content is loaded.
            owner.smTransitionDone();
        }

        protected void Done(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "LEAVING STATE   : DashboardActivityMap.LoadingReferAFriend");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "ENTER TRANSITION: DashboardActivityMap.LoadingReferAFriend.Done()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "EXIT TRANSITION : DashboardActivityMap.LoadingReferAFriend.Done()");
            }
            // The target is the same for LoadingSettings and LoadingRecentWinners, so all three
            // loaders end in ShowingFragment.
            context.setState(DashboardActivityMap.ShowingFragment);
            context.getState().entry(context);

            return;
        }

        protected void Default(DashboardActivityStateMachine context)
        {
            DashboardActivity owner = context.getOwner();

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "LEAVING STATE   : DashboardActivityMap.LoadingReferAFriend");
            }

            DashboardActivityState state = context.getState();
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "ENTER TRANSITION: DashboardActivityMap.LoadingReferAFriend.Default()");
            }

            context.clearState();
            try
            {
                owner.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                        "EXIT TRANSITION : DashboardActivityMap.LoadingReferAFriend.Default()");
                }
                context.setState(state);
            }

            return;
        }
    }

    /**
     * Same shape as LoadingReferAFriend. Only the load call differs.
     */
    private static final class DashboardActivityMap_LoadingSettings
        extends DashboardActivityMap_Default
    {
        private static final long serialVersionUID = 1L;

        //-----------------------------------------------------------
        // Member methods.
        //

        private DashboardActivityMap_LoadingSettings(String name, int id)
        {
            super(name, id);
        }

        protected void entry(DashboardActivityStateMachine context)
        {
            DashboardActivity owner = context.getOwner();
            owner.smLoadSettings();
            // Must stay after smLoadSettings, for the same reason as in LoadingReferAFriend.
            owner.smTransitionDone();
        }

        protected void Done(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "LEAVING STATE   : DashboardActivityMap.LoadingSettings");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "ENTER TRANSITION: DashboardActivityMap.LoadingSettings.Done()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "EXIT TRANSITION : DashboardActivityMap.LoadingSettings.Done()");
            }
            context.setState(DashboardActivityMap.ShowingFragment);
            context.getState().entry(context);

            return;
        }

        protected void Default(DashboardActivityStateMachine context)
        {
            DashboardActivity owner = context.getOwner();

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "LEAVING STATE   : DashboardActivityMap.LoadingSettings");
            }

            DashboardActivityState state = context.getState();
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "ENTER TRANSITION: DashboardActivityMap.LoadingSettings.Default()");
            }

            context.clearState();
            try
            {
                owner.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                        "EXIT TRANSITION : DashboardActivityMap.LoadingSettings.Default()");
                }
                context.setState(state);
            }

            return;
        }
    }

    /**
     * Main hub state with most handlers. Transitions use three patterns. Navigate, Reload and
     * BackPressed replace the state. Logout, SignIn, ShowRegistration and StartRoute push a state
     * on top without exiting this one. MenuClosed, OnResume and OnPause do nothing.
     */
    private static final class DashboardActivityMap_ShowingGetMoreTokens
        extends DashboardActivityMap_Default
    {
        private static final long serialVersionUID = 1L;

        //-----------------------------------------------------------
        // Member methods.
        //

        private DashboardActivityMap_ShowingGetMoreTokens(String name, int id)
        {
            super(name, id);
        }

        /**
         * Reload re-enters this state, so this call runs again on every Reload, and not on
         * OnResume.
         */
        protected void entry(DashboardActivityStateMachine context)
        {
            DashboardActivity owner = context.getOwner();
            owner.smShowGetMoreTokens();
        }

        protected void Navigate(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "LEAVING STATE   : DashboardActivityMap.ShowingGetMoreTokens");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "ENTER TRANSITION: DashboardActivityMap.ShowingGetMoreTokens.Navigate()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "EXIT TRANSITION : DashboardActivityMap.ShowingGetMoreTokens.Navigate()");
            }
            context.setState(DashboardActivityMap.MenuRouter);
            context.getState().entry(context);

            return;
        }

        /**
         * No exit() here. ShowingGetMoreTokens stays underneath the pushed dialog state with its
         * exit actions not run.
         */
        protected void Logout(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "LEAVING STATE   : DashboardActivityMap.ShowingGetMoreTokens");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "ENTER TRANSITION: DashboardActivityMap.ShowingGetMoreTokens.Logout()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "EXIT TRANSITION : DashboardActivityMap.ShowingGetMoreTokens.Logout()");
            }
            // Only the pushed state's entry runs. This state's own entry is not repeated when the
            // dialog is pushed.
            context.pushState(DashboardActivityMap.ShowingLogoutDialog);
            context.getState().entry(context);

            return;
        }

        /**
         * Handled as a no-op so the event is not sent to Default and reported as unknown. The
         * state does not change and neither exit nor entry runs.
         */
        protected void MenuClosed(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "LEAVING STATE   : DashboardActivityMap.ShowingGetMoreTokens");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "ENTER TRANSITION: DashboardActivityMap.ShowingGetMoreTokens.MenuClosed()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "EXIT TRANSITION : DashboardActivityMap.ShowingGetMoreTokens.MenuClosed()");
            }

            return;
        }

        /**
         * External self-transition. Unlike OnResume, it calls exit and then entry on this same
         * state, so smShowGetMoreTokens is called again.
         */
        protected void Reload(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "LEAVING STATE   : DashboardActivityMap.ShowingGetMoreTokens");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "ENTER TRANSITION: DashboardActivityMap.ShowingGetMoreTokens.Reload()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "EXIT TRANSITION : DashboardActivityMap.ShowingGetMoreTokens.Reload()");
            }
            // setState rather than pushState, so Reload does not add a copy of this state to the
            // stack.
            context.setState(DashboardActivityMap.ShowingGetMoreTokens);
            context.getState().entry(context);

            return;
        }

        /**
         * Replaces this state instead of pushing. Whatever ProcessingBackStack does next, it does
         * not come back here through the stack.
         */
        protected void BackPressed(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "LEAVING STATE   : DashboardActivityMap.ShowingGetMoreTokens");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "ENTER TRANSITION: DashboardActivityMap.ShowingGetMoreTokens.BackPressed()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "EXIT TRANSITION : DashboardActivityMap.ShowingGetMoreTokens.BackPressed()");
            }
            context.setState(DashboardActivityMap.ProcessingBackStack);
            context.getState().entry(context);

            return;
        }

        /**
         * Pushed without exit, as with Logout.
         */
        protected void SignIn(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "LEAVING STATE   : DashboardActivityMap.ShowingGetMoreTokens");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "ENTER TRANSITION: DashboardActivityMap.ShowingGetMoreTokens.SignIn()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "EXIT TRANSITION : DashboardActivityMap.ShowingGetMoreTokens.SignIn()");
            }
            context.pushState(DashboardActivityMap.ShowingSignInDialog);
            context.getState().entry(context);

            return;
        }

        /**
         * Registration starts by checking login state. CheckingIfLoggedIn is pushed, so this state
         * stays underneath.
         */
        protected void ShowRegistration(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "LEAVING STATE   : DashboardActivityMap.ShowingGetMoreTokens");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "ENTER TRANSITION: DashboardActivityMap.ShowingGetMoreTokens.ShowRegistration()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "EXIT TRANSITION : DashboardActivityMap.ShowingGetMoreTokens.ShowRegistration()");
            }
            context.pushState(DashboardActivityMap.CheckingIfLoggedIn);
            context.getState().entry(context);

            return;
        }

        /**
         * No-op on purpose, like MenuClosed. Resuming the activity does not re-run
         * smShowGetMoreTokens. Use Reload for that.
         */
        protected void OnResume(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "LEAVING STATE   : DashboardActivityMap.ShowingGetMoreTokens");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "ENTER TRANSITION: DashboardActivityMap.ShowingGetMoreTokens.OnResume()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "EXIT TRANSITION : DashboardActivityMap.ShowingGetMoreTokens.OnResume()");
            }

            return;
        }

        /**
         * No-op. Pausing neither exits this state nor reaches Default.
         */
        protected void OnPause(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "LEAVING STATE   : DashboardActivityMap.ShowingGetMoreTokens");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "ENTER TRANSITION: DashboardActivityMap.ShowingGetMoreTokens.OnPause()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "EXIT TRANSITION : DashboardActivityMap.ShowingGetMoreTokens.OnPause()");
            }

            return;
        }

        /**
         * Pushed, as with the dialogs, so this state stays beneath StartingRoute.
         */
        protected void StartRoute(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "LEAVING STATE   : DashboardActivityMap.ShowingGetMoreTokens");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "ENTER TRANSITION: DashboardActivityMap.ShowingGetMoreTokens.StartRoute()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "EXIT TRANSITION : DashboardActivityMap.ShowingGetMoreTokens.StartRoute()");
            }
            context.pushState(DashboardActivityMap.StartingRoute);
            context.getState().entry(context);

            return;
        }

        /**
         * Same save, clear, report and restore sequence as in ProcessingBackStack. The handlers
         * above cover the expected events of this state, and anything else is reported here.
         */
        protected void Default(DashboardActivityStateMachine context)
        {
            DashboardActivity owner = context.getOwner();

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "LEAVING STATE   : DashboardActivityMap.ShowingGetMoreTokens");
            }

            DashboardActivityState state = context.getState();
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "ENTER TRANSITION: DashboardActivityMap.ShowingGetMoreTokens.Default()");
            }

            context.clearState();
            try
            {
                owner.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                        "EXIT TRANSITION : DashboardActivityMap.ShowingGetMoreTokens.Default()");
                }
                context.setState(state);
            }

            return;
        }
    }

    /**
     * Same shape as the other loaders: load, signal done, go to ShowingFragment.
     */
    private static final class DashboardActivityMap_LoadingRecentWinners
        extends DashboardActivityMap_Default
    {
        private static final long serialVersionUID = 1L;

        //-----------------------------------------------------------
        // Member methods.
        //

        private DashboardActivityMap_LoadingRecentWinners(String name, int id)
        {
            super(name, id);
        }

        protected void entry(DashboardActivityStateMachine context)
        {
            DashboardActivity owner = context.getOwner();
            owner.smLoadRecentWinners();
            // Must follow smLoadRecentWinners, and runs while this state is current, so a
            // resulting Done is handled below.
            owner.smTransitionDone();
        }

        /**
         * The only way out of this state other than Default. If smTransitionDone never leads to
         * Done, the machine stays in LoadingRecentWinners.
         */
        protected void Done(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "LEAVING STATE   : DashboardActivityMap.LoadingRecentWinners");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "ENTER TRANSITION: DashboardActivityMap.LoadingRecentWinners.Done()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "EXIT TRANSITION : DashboardActivityMap.LoadingRecentWinners.Done()");
            }
            context.setState(DashboardActivityMap.ShowingFragment);
            context.getState().entry(context);

            return;
        }

        protected void Default(DashboardActivityStateMachine context)
        {
            DashboardActivity owner = context.getOwner();

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "LEAVING STATE   : DashboardActivityMap.LoadingRecentWinners");
            }

            DashboardActivityState state = context.getState();
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "ENTER TRANSITION: DashboardActivityMap.LoadingRecentWinners.Default()");
            }

            context.clearState();
            try
            {
                owner.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                        "EXIT TRANSITION : DashboardActivityMap.LoadingRecentWinners.Default()");
                }
                context.setState(state);
            }

            return;
        }
    }
}

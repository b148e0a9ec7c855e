package com.garrolin.scratch;

import statemap.FSMContext;

/**
 * Holds the current dashboard state and forwards each event to it. State classes call back into
 * the owning DashboardActivity through getOwner(), so the owner must be set before any event or
 * entry action runs.
 */
public class DashboardActivityStateMachine extends FSMContext
{
    /**
     * Transient, so it is not written when the machine is serialized and comes back null after
     * deserialization until an owner is set again.
     */
    private transient DashboardActivity _owner;

    /**
     * Common base for the dashboard map's states. Each state passes its name and id up to
     * DashboardActivityState, and any event a state does not override falls to the behaviour
     * inherited from there.
     */
    protected static class DashboardActivityMap_Default
            extends DashboardActivityState
    {
        /**
         * Fixed so that state objects serialized by one build of this class can still be read by
         * another.
         */
        private static final long serialVersionUID = 1L;

        protected DashboardActivityMap_Default(String name, int id)
        {
            super (name, id);
        }
    }

    /**
     * Screen state for the redeem-contests view. BackPressed and Navigate replace this state and
     * run its exit action. Logout, ShowRegistration, SignIn and StartRoute push a new state on top
     * of it instead. MenuClosed, OnPause and OnResume only log.
     */
    private static final class DashboardActivityMap_ShowingRedeemContests
            extends DashboardActivityMap_Default
    {
        private static final long serialVersionUID = 1L;

        private DashboardActivityMap_ShowingRedeemContests(String name, int id)
        {
            super (name, id);
        }

        /**
         * Runs each time this state becomes current, including re-entry through Reload, so
         * smShowRedeemContests must tolerate being called again while the view is already shown.
         */
        @Override
        protected void entry(
                com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            context.getOwner().smShowRedeemContests();

            return;
        }

        @Override
        protected void BackPressed(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            DashboardActivityState state;

            if (context.getDebugFlag())
            {
                // The owner's identity hash tags every line, so output from several machines
                // sharing one debug stream can be told apart. Nothing is printed unless the debug
                // flag is set.
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingRedeemContests");
            }

            // The outgoing state is read before the change, so its own exit action is the one that
            // runs.
            state = context.getState();
            // Exit runs before setState, so the old state finishes while it is still current and
            // the next state's entry sees its effects.
            state.exit(context);

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingRedeemContests.BackPressed()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.ShowingRedeemContests.BackPressed()");
            }
            // setState replaces the current state rather than pushing, so the redeem-contests
            // state is not kept underneath ProcessingBackStack.
            context.setState(DashboardActivityMap.ProcessingBackStack);
            // The entry action runs only after the new state is current, so callbacks it makes see
            // ProcessingBackStack as the state.
            context.getState().entry(context);

            return;
        }

        // Reports the unhandled transition and stays in the current state.
        @Override
        protected void Default(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            DashboardActivity owner = context.getOwner();

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingRedeemContests");
            }

            // Saved before clearState so the exact same state can be put back once the report is
            // done.
            DashboardActivityState state = context.getState();
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingRedeemContests.Default()");
            }

            // No state is current while the owner reports the unknown event. The machine is
            // mid-transition at this point rather than sitting in a usable state.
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
                                    "EXIT TRANSITION : DashboardActivityMap.ShowingRedeemContests.Default()");
                }
                // Done in finally, so the saved state is restored even if
                // smReportUnknownTransition throws. The machine never stays stateless, and no exit
                // or entry action runs for an unhandled event.
                context.setState(state);
            }

            return;
        }

        @Override
        protected void Logout(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingRedeemContests");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingRedeemContests.Logout()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.ShowingRedeemContests.Logout()");
            }

            // pushState keeps this state beneath the logout dialog instead of replacing it. That
            // is why exit() is not called here, and why the redeem-contests view is not torn down.
            context.pushState(DashboardActivityMap.ShowingLogoutDialog);
            context.getState().entry(context);

            return;
        }

        /**
         * Overridden with only logging, so this event changes nothing here and does not fall
         * through to the inherited handler.
         */
        @Override
        protected void MenuClosed(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingRedeemContests");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingRedeemContests.MenuClosed()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.ShowingRedeemContests.MenuClosed()");
            }
        }

        /**
         * Leaves this screen for MenuRouter. The exit action runs first and the router's entry
         * runs last.
         */
        @Override
        protected void Navigate(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            DashboardActivityState state;

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingRedeemContests");
            }

            state = context.getState();
            state.exit(context);

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingRedeemContests.Navigate()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.ShowingRedeemContests.Navigate()");
            }
            context.setState(DashboardActivityMap.MenuRouter);
            context.getState().entry(context);

            return;
        }

        /**
         * Lifecycle pause is deliberately a no-op in this state: no action, no state change.
         */
        @Override
        protected void OnPause(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingRedeemContests");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingRedeemContests.OnPause()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.ShowingRedeemContests.OnPause()");
            }
        }

        /**
         * Resume is likewise a no-op, so returning to the activity does not re-run the entry
         * action. Use Reload for that.
         */
        @Override
        protected void OnResume(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingRedeemContests");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingRedeemContests.OnResume()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.ShowingRedeemContests.OnResume()");
            }
        }

        /**
         * A self-transition: exit runs, then the same state is set again and its entry re-runs
         * smShowRedeemContests.
         */
        @Override
        protected void Reload(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            DashboardActivityState state;

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingRedeemContests");
            }

            state = context.getState();
            state.exit(context);

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingRedeemContests.Reload()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.ShowingRedeemContests.Reload()");
            }
            // Targeting this same state is what makes Reload a refresh rather than a move.
            context.setState(DashboardActivityMap.ShowingRedeemContests);
            context.getState().entry(context);

            return;
        }

        @Override
        protected void ShowRegistration(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingRedeemContests");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingRedeemContests.ShowRegistration()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.ShowingRedeemContests.ShowRegistration()");
            }

            // Pushed, so CheckingIfLoggedIn sits above this state and this state's exit action is
            // skipped.
            context.pushState(DashboardActivityMap.CheckingIfLoggedIn);
            context.getState().entry(context);

            return;
        }

        @Override
        protected void SignIn(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingRedeemContests");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingRedeemContests.SignIn()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.ShowingRedeemContests.SignIn()");
            }

            // Pushed like the other dialog events. The sign-in dialog opens over this screen
            // without leaving it.
            context.pushState(DashboardActivityMap.ShowingSignInDialog);
            context.getState().entry(context);

            return;
        }

        @Override
        protected void StartRoute(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingRedeemContests");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingRedeemContests.StartRoute()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.ShowingRedeemContests.StartRoute()");
            }

            // StartingRoute is pushed on top, keeping this state on the stack beneath it.
            context.pushState(DashboardActivityMap.StartingRoute);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * Transient state that loads feedback and then moves on. Done is the only event it handles
     * itself; any other event reaches Default, which reports it and leaves the state unchanged.
     */
    private static final class DashboardActivityMap_LoadingFeedback
            extends DashboardActivityMap_Default
    {
        private static final long serialVersionUID = 1L;

        private DashboardActivityMap_LoadingFeedback(String name, int id)
        {
            super (name, id);
        }

        @Override
        protected void entry(
                com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            DashboardActivity ctxt;

            ctxt = context.getOwner();
            // The load is started before smTransitionDone, so whatever the owner does in
            // smTransitionDone runs after the load call has returned.
            ctxt.smLoadFeedback();
            ctxt.smTransitionDone();

            return;
        }

        // Reports the unhandled transition and stays in the current state.
        @Override
        protected void Default(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            DashboardActivity owner = context.getOwner();

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.LoadingFeedback");
            }

            DashboardActivityState state = context.getState();
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.LoadingFeedback.Default()");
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
                                    "EXIT TRANSITION : DashboardActivityMap.LoadingFeedback.Default()");
                }
                context.setState(state);
            }

            return;
        }

        /**
         * Leaves the loading state for ShowingFragment. This state's exit action runs before
         * ShowingFragment's entry.
         */
        @Override
        protected void Done(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            DashboardActivityState state;

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.LoadingFeedback");
            }

            state = context.getState();
            state.exit(context);

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.LoadingFeedback.Done()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.LoadingFeedback.Done()");
            }
            // Replaced rather than pushed, so LoadingFeedback is not kept on the stack once Done
            // arrives.
            context.setState(DashboardActivityMap.ShowingFragment);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * Screen state for the account view. It has the same transitions as ShowingRedeemContests;
     * only the entry action and the Reload target differ.
     */
    private static final class DashboardActivityMap_ShowingMyAccount
            extends DashboardActivityMap_Default
    {
        private static final long serialVersionUID = 1L;

        private DashboardActivityMap_ShowingMyAccount(String name, int id)
        {
            super (name, id);
        }

        @Override
        protected void entry(
                com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            // Re-runs on every entry, including Reload, so smShowMyAccount must handle the view
            // being shown again.
            context.getOwner().smShowMyAccount();

            return;
        }

        @Override
        protected void BackPressed(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            DashboardActivityState state;

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingMyAccount");
            }

            state = context.getState();
            state.exit(context);

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingMyAccount.BackPressed()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.ShowingMyAccount.BackPressed()");
            }
            // Back replaces this state with ProcessingBackStack after running this state's exit
            // action.
            context.setState(DashboardActivityMap.ProcessingBackStack);
            context.getState().entry(context);

            return;
        }

        // Reports the unhandled transition and stays in the current state.
        @Override
        protected void Default(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            DashboardActivity owner = context.getOwner();

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingMyAccount");
            }

            // Saved before clearState so the account state can be restored unchanged after the
            // report.
            DashboardActivityState state = context.getState();
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingMyAccount.Default()");
            }

            // The owner's report runs with no current state set.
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
                                    "EXIT TRANSITION : DashboardActivityMap.ShowingMyAccount.Default()");
                }
                // Restored in finally, so an exception from the report still leaves the machine in
                // ShowingMyAccount.
                context.setState(state);
            }

            return;
        }

        @Override
        protected void Logout(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingMyAccount");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingMyAccount.Logout()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.ShowingMyAccount.Logout()");
            }

            // Pushed, so the logout dialog sits over this screen and no exit action runs here.
            context.pushState(DashboardActivityMap.ShowingLogoutDialog);
            context.getState().entry(context);

            return;
        }

        /**
         * Logged only; the menu closing leaves this state and its view untouched.
         */
        @Override
        protected void MenuClosed(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingMyAccount");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingMyAccount.MenuClosed()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.ShowingMyAccount.MenuClosed()");
            }
        }

        @Override
        protected void Navigate(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            DashboardActivityState state;

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingMyAccount");
            }

            state = context.getState();
            state.exit(context);

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingMyAccount.Navigate()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.ShowingMyAccount.Navigate()");
            }
            context.setState(DashboardActivityMap.MenuRouter);
            context.getState().entry(context);

            return;
        }

        /**
         * No-op on pause: no action, no state change.
         */
        @Override
        protected void OnPause(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingMyAccount");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingMyAccount.OnPause()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.ShowingMyAccount.OnPause()");
            }
        }

        /**
         * No-op on resume: the entry action is not repeated.
         */
        @Override
        protected void OnResume(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingMyAccount");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingMyAccount.OnResume()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.ShowingMyAccount.OnResume()");
            }
        }

        @Override
        protected void Reload(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            DashboardActivityState state;

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingMyAccount");
            }

            state = context.getState();
            state.exit(context);

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingMyAccount.Reload()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.ShowingMyAccount.Reload()");
            }
            // Reload targets this same state, so exit runs and smShowMyAccount is called again on
            // entry.
            context.setState(DashboardActivityMap.ShowingMyAccount);
            context.getState().entry(context);

            return;
        }

        @Override
        protected void ShowRegistration(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingMyAccount");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingMyAccount.ShowRegistration()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.ShowingMyAccount.ShowRegistration()");
            }

            // Pushed, so this state stays beneath CheckingIfLoggedIn and its exit action is
            // skipped.
            context.pushState(DashboardActivityMap.CheckingIfLoggedIn);
            context.getState().entry(context);

            return;
        }

        @Override
        protected void SignIn(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingMyAccount");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingMyAccount.SignIn()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.ShowingMyAccount.SignIn()");
            }

            // The sign-in dialog is pushed above the account screen rather than replacing it.
            context.pushState(DashboardActivityMap.ShowingSignInDialog);
            context.getState().entry(context);

            return;
        }

        @Override
        protected void StartRoute(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingMyAccount");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingMyAccount.StartRoute()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.ShowingMyAccount.StartRoute()");
            }

            // StartingRoute is pushed, keeping the account state on the stack beneath it.
            context.pushState(DashboardActivityMap.StartingRoute);
            context.getState().entry(context);

            return;
        }
    }
}

package com.garrolin.scratch;

import statemap.FSMContext;

/**
 * Event-driven state machine for a DashboardActivity. Each state object handles events by logging,
 * optionally running exit, then switching or pushing the current state and running the new state's
 * entry. The owner field is transient, so a deserialized machine has no owner until one is
 * assigned again.
 */
public class  DashboardActivityStateMachine
  extends FSMContext
{
    //---------------------------------------------------------------
    // Member data.
    //

    private transient DashboardActivity _owner;

    //---------------------------------------------------------------
    // Inner classes.
    //

    protected static class DashboardActivityMap_Default
    extends DashboardActivityState
    {
        /**
         * Base for every dashboard state. The name and id go straight to DashboardActivityState,
         * and subclasses override only the events they handle.
         */
        protected DashboardActivityMap_Default(final String name, final int id)
        {
            super(name, id);
        }

        /**
         * A fixed serialVersionUID keeps serialized states readable across builds. Changing it
         * makes stored machines fail to deserialize.
         */
        private static final long serialVersionUID = 1L;
    }

    /**
     * State entered to show instant-reward redemption. Back, Navigate and Reload leave it by exit
     * plus replace. Logout, ShowRegistration, SignIn and StartRoute push a state on top, so this
     * one is resumed later. MenuClosed, OnPause and OnResume do nothing.
     */
    private static final class DashboardActivityMap_ShowingRedeemInstantRewards
    extends DashboardActivityMap_Default
    {

        //-----------------------------------------------------------
        // Member methods.
        //

        private DashboardActivityMap_ShowingRedeemInstantRewards(final String name, final int id)
        {
            super(name, id);
        }

        /**
         * Runs each time the machine enters this state, including re-entry through Reload. Any
         * work placed here repeats on every reload.
         */
        @Override
        protected void entry(final DashboardActivityStateMachine context) {
            final DashboardActivity fsm =
                context.getOwner();

            fsm.smShowRedeemInstantRewards();
        }

        /**
         * Replaces this state with ProcessingBackStack and does not push. This state is gone from
         * the stack afterwards.
         */
        @Override
        protected void BackPressed(final DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowingRedeemInstantRewards");
            }
            // Exit must run before setState while this state is still current. Moving it after
            // setState would call the target's exit instead.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.ShowingRedeemInstantRewards.BackPressed()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.ShowingRedeemInstantRewards.BackPressed()");
            }
            context.setState(DashboardActivityMap.ProcessingBackStack);
            // Entry is fetched from getState() after setState, so it runs on ProcessingBackStack
            // and not on this state.
            context.getState().entry(context);
            return;
        }

        /**
         * Fallback for any event this state does not handle. It reports the event and ends in the
         * same state, with no exit or entry run.
         */
        @Override
        protected void Default(final DashboardActivityStateMachine context)
        {
        final DashboardActivity owner =
                context.getOwner();

        if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowingRedeemInstantRewards");
            }
            // The current state is saved before clearState so the finally block can put it back.
            final DashboardActivityState state =
                context.getState();
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.ShowingRedeemInstantRewards.Default()");
            }
            // The machine has no current state while smReportUnknownTransition runs.
            context.clearState();

            // The finally block restores the saved state even if the report throws, so a failing
            // report cannot leave the machine stateless.
            try
            {
                owner.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    context.getDebugStream().println
                    ("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.ShowingRedeemInstantRewards.Default()");
                }
                context.setState(state);
            }

            return;
        }

        /**
         * A push, not a replace. No exit runs and this state stays beneath ShowingLogoutDialog, to
         * be resumed when that dialog pops.
         */
        @Override
        protected void Logout(final DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowingRedeemInstantRewards");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.ShowingRedeemInstantRewards.Logout()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.ShowingRedeemInstantRewards.Logout()");
            }
            context.pushState(DashboardActivityMap.ShowingLogoutDialog);
            context.getState().entry(context);
            return;
        }

        /**
         * Internal event that only logs when debugging. The state stays current and neither exit
         * nor entry runs, so the screen is not reshown.
         */
        @Override
        protected void MenuClosed(final DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowingRedeemInstantRewards");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.ShowingRedeemInstantRewards.MenuClosed()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.ShowingRedeemInstantRewards.MenuClosed()");
            }
            return;
        }

        /**
         * Hands routing to MenuRouter as a full replace, with exit first. This state is not kept
         * on the stack.
         */
        @Override
        protected void Navigate(final DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowingRedeemInstantRewards");
            }
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.ShowingRedeemInstantRewards.Navigate()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.ShowingRedeemInstantRewards.Navigate()");
            }
            context.setState(DashboardActivityMap.MenuRouter);
            context.getState().entry(context);
            return;
        }

        /**
         * Lifecycle events are accepted here without effect. Leaving them unhandled would instead
         * route them to Default and report them as unknown.
         */
        @Override
        protected void OnPause(final DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowingRedeemInstantRewards");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.ShowingRedeemInstantRewards.OnPause()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.ShowingRedeemInstantRewards.OnPause()");
            }
            return;
        }

        @Override
        protected void OnResume(final DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowingRedeemInstantRewards");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.ShowingRedeemInstantRewards.OnResume()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.ShowingRedeemInstantRewards.OnResume()");
            }
            return;
        }

        /**
         * Reload re-enters the same state. Exit runs, then entry calls smShowRedeemInstantRewards
         * again.
         */
        @Override
        protected void Reload(final DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowingRedeemInstantRewards");
            }
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.ShowingRedeemInstantRewards.Reload()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.ShowingRedeemInstantRewards.Reload()");
            }
            // The target is this state's own map entry, so the state object stays the same and
            // only exit and entry take effect.
            context.setState(DashboardActivityMap.ShowingRedeemInstantRewards);
            context.getState().entry(context);
            return;
        }

        /**
         * Pushes CheckingIfLoggedIn without exit, so this state is kept underneath.
         */
        @Override
        protected void ShowRegistration(final DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowingRedeemInstantRewards");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.ShowingRedeemInstantRewards.ShowRegistration()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.ShowingRedeemInstantRewards.ShowRegistration()");
            }
            context.pushState(DashboardActivityMap.CheckingIfLoggedIn);
            context.getState().entry(context);
            return;
        }

        /**
         * Same push pattern as Logout. The sign-in dialog sits on top and this state remains below
         * it.
         */
        @Override
        protected void SignIn(final DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowingRedeemInstantRewards");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.ShowingRedeemInstantRewards.SignIn()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.ShowingRedeemInstantRewards.SignIn()");
            }
            context.pushState(DashboardActivityMap.ShowingSignInDialog);
            context.getState().entry(context);
            return;
        }

        /**
         * StartRoute pushes StartingRoute and keeps this state on the stack. The debug "LEAVING
         * STATE" line prints even though no exit runs on a push.
         */
        @Override
        protected void StartRoute(final DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowingRedeemInstantRewards");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.ShowingRedeemInstantRewards.StartRoute()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.ShowingRedeemInstantRewards.StartRoute()");
            }
            context.pushState(DashboardActivityMap.StartingRoute);
            context.getState().entry(context);
            return;
        }
        //-----------------------------------------------------------
        // Member data.
        //

        private static final long serialVersionUID = 1L;
    }

    /**
     * State entered to show cash redemption. It has the same transition table as
     * ShowingRedeemInstantRewards. Only the entry action and the Reload target differ.
     */
    private static final class DashboardActivityMap_ShowingRedeemCash
    extends DashboardActivityMap_Default
    {

        //-----------------------------------------------------------
        // Member methods.
        //

        private DashboardActivityMap_ShowingRedeemCash(final String name, final int id)
        {
            super(name, id);
        }

        /**
         * Shows cash redemption on every entry, including re-entry through Reload.
         */
        @Override
        protected void entry(final DashboardActivityStateMachine context) {
            final DashboardActivity fsm =
                context.getOwner();

            fsm.smShowRedeemCash();
        }

        /**
         * Replace, not push: exit runs on this state, then ProcessingBackStack becomes current and
         * its entry runs.
         */
        @Override
        protected void BackPressed(final DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowingRedeemCash");
            }
            // Exit has to come before setState so it runs on ShowingRedeemCash and not on the
            // target.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.ShowingRedeemCash.BackPressed()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.ShowingRedeemCash.BackPressed()");
            }
            context.setState(DashboardActivityMap.ProcessingBackStack);
            context.getState().entry(context);
            return;
        }

        /**
         * Unknown-event fallback. It clears the state, reports the event, then restores the saved
         * state in finally, with no exit or entry run.
         */
        @Override
        protected void Default(final DashboardActivityStateMachine context)
        {
        final DashboardActivity owner =
                context.getOwner();

        if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowingRedeemCash");
            }
            final DashboardActivityState state =
                context.getState();
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.ShowingRedeemCash.Default()");
            }
            // No state is current while the owner reports the unknown transition.
            context.clearState();

            try
            {
                owner.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    context.getDebugStream().println
                    ("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.ShowingRedeemCash.Default()");
                }
                // Runs even when smReportUnknownTransition throws, so the machine always comes
                // back to ShowingRedeemCash.
                context.setState(state);
            }

            return;
        }

        /**
         * Pushes ShowingLogoutDialog and keeps this state below it for when the dialog pops.
         */
        @Override
        protected void Logout(final DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowingRedeemCash");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.ShowingRedeemCash.Logout()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.ShowingRedeemCash.Logout()");
            }
            context.pushState(DashboardActivityMap.ShowingLogoutDialog);
            context.getState().entry(context);
            return;
        }

        /**
         * Does nothing beyond debug logging. The state is unchanged.
         */
        @Override
        protected void MenuClosed(final DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowingRedeemCash");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.ShowingRedeemCash.MenuClosed()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.ShowingRedeemCash.MenuClosed()");
            }
            return;
        }

        /**
         * Leaves for MenuRouter with exit first. This state is dropped, not kept on the stack.
         */
        @Override
        protected void Navigate(final DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowingRedeemCash");
            }
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.ShowingRedeemCash.Navigate()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.ShowingRedeemCash.Navigate()");
            }
            context.setState(DashboardActivityMap.MenuRouter);
            context.getState().entry(context);
            return;
        }

        /**
         * OnPause and OnResume are accepted and ignored, so pausing the activity does not re-run
         * smShowRedeemCash.
         */
        @Override
        protected void OnPause(final DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowingRedeemCash");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.ShowingRedeemCash.OnPause()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.ShowingRedeemCash.OnPause()");
            }
            return;
        }

        @Override
        protected void OnResume(final DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowingRedeemCash");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.ShowingRedeemCash.OnResume()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.ShowingRedeemCash.OnResume()");
            }
            return;
        }

        /**
         * Re-enters this same state. Exit runs, then entry shows cash redemption again.
         */
        @Override
        protected void Reload(final DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowingRedeemCash");
            }
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.ShowingRedeemCash.Reload()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.ShowingRedeemCash.Reload()");
            }
            // Targets ShowingRedeemCash itself. Pointing this at another state would make Reload a
            // plain navigation.
            context.setState(DashboardActivityMap.ShowingRedeemCash);
            context.getState().entry(context);
            return;
        }

        /**
         * Pushes CheckingIfLoggedIn and keeps ShowingRedeemCash beneath it.
         */
        @Override
        protected void ShowRegistration(final DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowingRedeemCash");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.ShowingRedeemCash.ShowRegistration()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.ShowingRedeemCash.ShowRegistration()");
            }
            context.pushState(DashboardActivityMap.CheckingIfLoggedIn);
            context.getState().entry(context);
            return;
        }

        /**
         * Pushes ShowingSignInDialog without exit, so this state resumes after sign-in pops.
         */
        @Override
        protected void SignIn(final DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowingRedeemCash");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.ShowingRedeemCash.SignIn()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.ShowingRedeemCash.SignIn()");
            }
            context.pushState(DashboardActivityMap.ShowingSignInDialog);
            context.getState().entry(context);
            return;
        }

        /**
         * Pushes StartingRoute and leaves this state on the stack below it.
         */
        @Override
        protected void StartRoute(final DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowingRedeemCash");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.ShowingRedeemCash.StartRoute()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println
                ("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.ShowingRedeemCash.StartRoute()");
            }
            context.pushState(DashboardActivityMap.StartingRoute);
            context.getState().entry(context);
            return;
        }
        //-----------------------------------------------------------
        // Member data.
        //

        private static final long serialVersionUID = 1L;
    }
}

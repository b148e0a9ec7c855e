package com.garrolin.scratch;

import statemap.FSMContext;

/**
 * Context for the dashboard's state machine. It holds the current state and a stack of states
 * suspended by pushes. Each state below reacts to events by calling back into the owning
 * DashboardActivity through its sm* methods and moving between states. The owner field is
 * transient, so Java serialization skips it and it is null after the context is read back until it
 * is set again. When the debug flag is set, every handler writes LEAVING, ENTER and EXIT lines to
 * the debug stream. Each line is prefixed with the owner's identity hash, so lines from different
 * activity instances can be told apart.
 */
public class DashboardActivityStateMachine
    extends FSMContext
{
    //---------------------------------------------------------------
    // Member data.
    //

    transient private DashboardActivity _owner;

    //---------------------------------------------------------------
    // Inner classes.
    //

    //-------------------------------------------------------------------
    // CheckingIfLoggedIn
    //-------------------------------------------------------------------

    private static final class DashboardActivityMap_CheckingIfLoggedIn
            extends DashboardActivityMap_Default
    {

        //-----------------------------------------------------------
        // Member methods.
        //

        private DashboardActivityMap_CheckingIfLoggedIn(final String name, final int id)
        {
            super(name, id);
        }

        /**
         * Entering this state starts the owner's login check. The state is left on LoggedIn, which
         * pops, or on NotLoggedIn, which moves on to registration.
         */
        @Override
        protected void entry(final DashboardActivityStateMachine context)
        {
            context.getOwner().smCheckIfLoggedIn();
        }

        /**
         * Reports an unknown transition and leaves the state as it was.
         */
        @Override
        protected void Default(final DashboardActivityStateMachine context)
        {
            final DashboardActivity owner = context.getOwner();

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : " +
                                "DashboardActivityMap.CheckingIfLoggedIn");
            }

            // Captured before clearState so the finally block has a state to restore.
            final DashboardActivityState endState = context.getState();
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: " +
                                "DashboardActivityMap.CheckingIfLoggedIn.Default()");
            }

            // The current state is cleared while the unknown-transition report runs, so the owner
            // has no active state during the call. The finally block puts back the state captured
            // above even if the report throws, so this event never moves the machine. No exit or
            // entry action runs on this path.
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
                                    "EXIT TRANSITION : " +
                                    "DashboardActivityMap.CheckingIfLoggedIn.Default()");
                }

                context.setState(endState);
            }

            return;
        }

        @Override
        protected void LoggedIn(final DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : " +
                                "DashboardActivityMap.CheckingIfLoggedIn");
            }

            // Exit runs before any state change. If it throws, the machine is still in
            // CheckingIfLoggedIn.
            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: " +
                                "DashboardActivityMap.CheckingIfLoggedIn.LoggedIn()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : " +
                                "DashboardActivityMap.CheckingIfLoggedIn.LoggedIn()");
            }

            // Pops back to the state that pushed CheckingIfLoggedIn, which is ShowingFragment
            // through ShowRegistration. Only CheckingIfLoggedIn's exit runs, and this handler
            // calls no entry action on the resumed state, so that state is not set up again.
            context.popState();
            return;
        }

        @Override
        protected void NotLoggedIn(final DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : " +
                                "DashboardActivityMap.CheckingIfLoggedIn");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: " +
                                "DashboardActivityMap.CheckingIfLoggedIn.NotLoggedIn()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : " +
                                "DashboardActivityMap.CheckingIfLoggedIn.NotLoggedIn()");
            }

            // setState replaces only the top of the stack. The state that pushed
            // CheckingIfLoggedIn stays beneath it, and ShowingRegistrationActivity's entry action
            // runs on top.
            context.setState(DashboardActivityMap.ShowingRegistrationActivity);
            context.getState().entry(context);
            return;
        }

        //-----------------------------------------------------------
        // Statics.
        //

        private static final long serialVersionUID = 1L;
    }

    //-------------------------------------------------------------------
    // LoggingOut
    //-------------------------------------------------------------------

    private static final class DashboardActivityMap_LoggingOut
            extends DashboardActivityMap_Default
    {

        //-----------------------------------------------------------
        // Member methods.
        //

        private DashboardActivityMap_LoggingOut(final String name, final int id)
        {
            super(name, id);
        }

        /**
         * Entering starts the owner's logout. OnPause is absorbed here, so the logout is not
         * restarted.
         */
        @Override
        protected void entry(final DashboardActivityStateMachine context)
        {
            context.getOwner().smLogout();
        }

        /**
         * Same pattern as CheckingIfLoggedIn.Default: the state is cleared for the report,
         * restored in finally, and no exit or entry runs.
         */
        @Override
        protected void Default(final DashboardActivityStateMachine context)
        {
            final DashboardActivity owner = context.getOwner();

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : " +
                                "DashboardActivityMap.LoggingOut");
            }

            final DashboardActivityState endState = context.getState();
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: " +
                                "DashboardActivityMap.LoggingOut.Default()");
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
                                    "EXIT TRANSITION : " +
                                    "DashboardActivityMap.LoggingOut.Default()");
                }

                context.setState(endState);
            }

            return;
        }

        /**
         * Pausing while logging out is absorbed with no exit, entry or state change, so smLogout
         * is not started a second time.
         */
        @Override
        protected void OnPause(final DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : " +
                                "DashboardActivityMap.LoggingOut");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: " +
                                "DashboardActivityMap.LoggingOut.OnPause()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : " +
                                "DashboardActivityMap.LoggingOut.OnPause()");
            }

            return;
        }

        //-----------------------------------------------------------
        // Statics.
        //

        private static final long serialVersionUID = 1L;
    }

    //-------------------------------------------------------------------
    // ShowingLogoutDialog
    //-------------------------------------------------------------------

    private static final class DashboardActivityMap_ShowingLogoutDialog
            extends DashboardActivityMap_Default
    {

        //-----------------------------------------------------------
        // Member methods.
        //

        private DashboardActivityMap_ShowingLogoutDialog(final String name, final int id)
        {
            super(name, id);
        }

        /**
         * Entering shows the dialog. Confirmed moves on to LoggingOut, Dismissed pops back, and
         * MenuClosed and OnPause leave the dialog up.
         */
        @Override
        protected void entry(final DashboardActivityStateMachine context)
        {
            context.getOwner().smShowLogoutDialog();
        }

        @Override
        protected void Confirmed(final DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : " +
                                "DashboardActivityMap.ShowingLogoutDialog");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: " +
                                "DashboardActivityMap.ShowingLogoutDialog.Confirmed()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : " +
                                "DashboardActivityMap.ShowingLogoutDialog.Confirmed()");
            }

            // Replaces the dialog at the top of the stack with LoggingOut, whose entry action
            // calls smLogout. The dialog's exit has already run, and ShowingFragment stays pushed
            // beneath.
            context.setState(DashboardActivityMap.LoggingOut);
            context.getState().entry(context);
            return;
        }

        /**
         * Same pattern as CheckingIfLoggedIn.Default, with the state restored in finally.
         */
        @Override
        protected void Default(final DashboardActivityStateMachine context)
        {
            final DashboardActivity owner = context.getOwner();

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : " +
                                "DashboardActivityMap.ShowingLogoutDialog");
            }

            final DashboardActivityState endState = context.getState();
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: " +
                                "DashboardActivityMap.ShowingLogoutDialog.Default()");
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
                                    "EXIT TRANSITION : " +
                                    "DashboardActivityMap.ShowingLogoutDialog.Default()");
                }

                context.setState(endState);
            }

            return;
        }

        @Override
        protected void Dismissed(final DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : " +
                                "DashboardActivityMap.ShowingLogoutDialog");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: " +
                                "DashboardActivityMap.ShowingLogoutDialog.Dismissed()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : " +
                                "DashboardActivityMap.ShowingLogoutDialog.Dismissed()");
            }

            // Returns without logging out to the state that pushed the dialog, ShowingFragment on
            // the Logout path. This handler calls no entry action on it.
            context.popState();
            return;
        }

        /**
         * Absorbed with no exit, entry or state change, so the dialog state stays current.
         */
        @Override
        protected void MenuClosed(final DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : " +
                                "DashboardActivityMap.ShowingLogoutDialog");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: " +
                                "DashboardActivityMap.ShowingLogoutDialog.MenuClosed()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : " +
                                "DashboardActivityMap.ShowingLogoutDialog.MenuClosed()");
            }

            return;
        }

        /**
         * Pausing also leaves the dialog state and its actions untouched.
         */
        @Override
        protected void OnPause(final DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : " +
                                "DashboardActivityMap.ShowingLogoutDialog");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: " +
                                "DashboardActivityMap.ShowingLogoutDialog.OnPause()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : " +
                                "DashboardActivityMap.ShowingLogoutDialog.OnPause()");
            }

            return;
        }

        //-----------------------------------------------------------
        // Statics.
        //

        private static final long serialVersionUID = 1L;
    }

    //-------------------------------------------------------------------
    // ShowingFragment
    //-------------------------------------------------------------------

    private static final class DashboardActivityMap_ShowingFragment
            extends DashboardActivityMap_Default
    {

        //-----------------------------------------------------------
        // Member methods.
        //

        private DashboardActivityMap_ShowingFragment(final String name, final int id)
        {
            super(name, id);
        }

        /**
         * Leaves through ShowingFragment's exit and sets ProcessingBackStack in its place. Nothing
         * is pushed.
         */
        @Override
        protected void BackPressed(final DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : " +
                                "DashboardActivityMap.ShowingFragment");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: " +
                                "DashboardActivityMap.ShowingFragment.BackPressed()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : " +
                                "DashboardActivityMap.ShowingFragment.BackPressed()");
            }

            context.setState(DashboardActivityMap.ProcessingBackStack);
            context.getState().entry(context);
            return;
        }

        /**
         * Same pattern as CheckingIfLoggedIn.Default, with the state restored in finally.
         */
        @Override
        protected void Default(final DashboardActivityStateMachine context)
        {
            final DashboardActivity owner = context.getOwner();

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : " +
                                "DashboardActivityMap.ShowingFragment");
            }

            final DashboardActivityState endState = context.getState();
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: " +
                                "DashboardActivityMap.ShowingFragment.Default()");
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
                                    "EXIT TRANSITION : " +
                                    "DashboardActivityMap.ShowingFragment.Default()");
                }

                context.setState(endState);
            }

            return;
        }

        @Override
        protected void Logout(final DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : " +
                                "DashboardActivityMap.ShowingFragment");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: " +
                                "DashboardActivityMap.ShowingFragment.Logout()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : " +
                                "DashboardActivityMap.ShowingFragment.Logout()");
            }

            // A push rather than a set, so ShowingFragment's exit does not run and it stays on the
            // stack beneath the dialog. Dismissed can then pop straight back to it.
            context.pushState(DashboardActivityMap.ShowingLogoutDialog);

            context.getState().entry(context);
            return;
        }

        /**
         * Absorbed without exit, entry or state change.
         */
        @Override
        protected void MenuClosed(final DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : " +
                                "DashboardActivityMap.ShowingFragment");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: " +
                                "DashboardActivityMap.ShowingFragment.MenuClosed()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : " +
                                "DashboardActivityMap.ShowingFragment.MenuClosed()");
            }

            return;
        }

        /**
         * Leaves through ShowingFragment's exit and sets MenuRouter in its place. Because this is
         * a set rather than a push, ShowingFragment is not kept on the stack to pop back to.
         */
        @Override
        protected void Navigate(final DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : " +
                                "DashboardActivityMap.ShowingFragment");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: " +
                                "DashboardActivityMap.ShowingFragment.Navigate()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : " +
                                "DashboardActivityMap.ShowingFragment.Navigate()");
            }

            context.setState(DashboardActivityMap.MenuRouter);
            context.getState().entry(context);
            return;
        }

        /**
         * Absorbed without exit, entry or state change.
         */
        @Override
        protected void OnPause(final DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : " +
                                "DashboardActivityMap.ShowingFragment");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: " +
                                "DashboardActivityMap.ShowingFragment.OnPause()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : " +
                                "DashboardActivityMap.ShowingFragment.OnPause()");
            }

            return;
        }

        /**
         * Absorbed without exit, entry or state change, so ShowingFragment's entry is not rerun on
         * resume.
         */
        @Override
        protected void OnResume(final DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : " +
                                "DashboardActivityMap.ShowingFragment");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: " +
                                "DashboardActivityMap.ShowingFragment.OnResume()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : " +
                                "DashboardActivityMap.ShowingFragment.OnResume()");
            }

            return;
        }

        /**
         * An external self-transition. ShowingFragment's exit runs, the state is set to
         * ShowingFragment again and its entry runs, so both actions repeat. OnResume, by contrast,
         * changes nothing.
         */
        @Override
        protected void Reload(final DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : " +
                                "DashboardActivityMap.ShowingFragment");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: " +
                                "DashboardActivityMap.ShowingFragment.Reload()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : " +
                                "DashboardActivityMap.ShowingFragment.Reload()");
            }

            context.setState(DashboardActivityMap.ShowingFragment);
            context.getState().entry(context);
            return;
        }

        @Override
        protected void ShowRegistration(final DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : " +
                                "DashboardActivityMap.ShowingFragment");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: " +
                                "DashboardActivityMap.ShowingFragment.ShowRegistration()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : " +
                                "DashboardActivityMap.ShowingFragment.ShowRegistration()");
            }

            // Pushed, not set. ShowingFragment keeps its place beneath and skips its exit, so a
            // LoggedIn result pops straight back here.
            context.pushState(DashboardActivityMap.CheckingIfLoggedIn);
            context.getState().entry(context);
            return;
        }

        @Override
        protected void SignIn(final DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : " +
                                "DashboardActivityMap.ShowingFragment");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: " +
                                "DashboardActivityMap.ShowingFragment.SignIn()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : " +
                                "DashboardActivityMap.ShowingFragment.SignIn()");
            }

            // The same push pattern as Logout and ShowRegistration. ShowingFragment is not exited
            // and stays beneath the sign-in dialog.
            context.pushState(DashboardActivityMap.ShowingSignInDialog);

            context.getState().entry(context);
            return;
        }

        @Override
        protected void StartRoute(final DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : " +
                                "DashboardActivityMap.ShowingFragment");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: " +
                                "DashboardActivityMap.ShowingFragment.StartRoute()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : " +
                                "DashboardActivityMap.ShowingFragment.StartRoute()");
            }

            // Also pushed, so ShowingFragment stays on the stack under StartingRoute.
            context.pushState(DashboardActivityMap.StartingRoute);
            context.getState().entry(context);
            return;
        }

        //-----------------------------------------------------------
        // Statics.
        //

        private static final long serialVersionUID = 1L;
    }

    //-------------------------------------------------------------------
    // Default
    //-------------------------------------------------------------------

    protected static class DashboardActivityMap_Default
            extends DashboardActivityState
    {

        //-----------------------------------------------------------
        // Member methods.
        //

        protected DashboardActivityMap_Default(
                final String name,
                final int id)
        {
            // Common base for every state in this machine. An event a state does not override is
            // handled as inherited from DashboardActivityState.
            super(name, id);
        }

        //-----------------------------------------------------------
        // Statics.
        //

        private static final long serialVersionUID = 1L;
    }
}

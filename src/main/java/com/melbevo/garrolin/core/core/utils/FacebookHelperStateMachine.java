/*
 * Runs a FacebookHelper owner through its login, like, share and sweepstakes steps as a state
 * machine. Callers fire events through the public methods. Each one stores the event name and
 * hands the event to the current state object, which picks the next state, calls exit on the old
 * state and entry on the new one. Entry actions call the owner's sm methods. Login is a sub-flow:
 * several states push LoggingIn, and LoggingIn or LoginDialogClosing pops back and replays
 * FBOpened or FBClosedLoginFailed so the suspended state chooses what follows. The state objects
 * are static and shared by every machine, so all per-machine data lives in this context and in the
 * owner.
 */
package com.melbevo.garrolin.core.core.utils;

import java.io.PrintStream;

import statemap.FSMContext;
import statemap.State;
import statemap.StateUndefinedException;
import statemap.TransitionUndefinedException;

/**
 * Binds one FacebookHelper owner to a current state. FSMContext supplies the state field, the
 * transition name, the state stack and the debug flag and stream used by every handler below.
 * Every public event method does the same three steps: store the event name, dispatch to
 * getState(), then reset the name to an empty string. The reset runs only when the handler returns
 * normally, so after an exception getTransition still reports the event that raised it.
 */
public class FacebookHelperStateMachine
    extends FSMContext
{
    private static final long serialVersionUID = 1L;

    /**
     * Starts the machine in Ready and runs no entry action. Ready has no entry override, so a
     * following enterStartState call asks nothing of the owner for this start state. Referencing
     * FacebookHelperMap.Ready initializes all 26 state singletons the first time that class is
     * used.
     */
    public FacebookHelperStateMachine(final FacebookHelper owner)
    {
        this(owner,
             FacebookHelperMap.Ready);

        return;
    }

    /**
     * Lets a caller start at any state, and stores that state without running its entry action.
     * Entry is deferred to enterStartState, so a machine built with FacebookHelperMap.FBLogin does
     * not call smFBTransitionFBLogin until enterStartState is called.
     */
    public FacebookHelperStateMachine(final FacebookHelper owner,
                                      final FacebookHelperState initState)
    {
        super(initState);

        // The owner is not checked for null here, unlike in setOwner. A null owner shows up only
        // when a handler calls one of its sm methods, which then throws NullPointerException.
        _owner = owner;

        return;
    }

    /**
     * Runs the entry action of the current state with no exit call and no state change. Call it
     * once after construction when the start state's entry must run. Calling it again repeats that
     * action, for example a second smFBTransitionFBLogin call while in FBLogin. It throws
     * StateUndefinedException if no state is set.
     */
    public void enterStartState()
    {
        getState().entry(this);

        return;
    }

    /**
     * Prefixes every debug line with the owner's identity hash, so lines from machines with
     * different owners can be told apart. Two machines sharing one owner print the same id, and a
     * null owner gives 0 from System.identityHashCode.
     */
    public int getIdentityId()
    {
        return (System.identityHashCode(_owner));
    }

    /**
     * Done is accepted only by the states whose entry calls smFBTransitionDone:
     * PostingEnterSweepstakes and every Fire state except FireFBLoggedIn. In any other state it
     * goes to that state's Default and is reported to the owner, except in NilState, where it
     * throws. The stored name is what getTransition and the Default messages show while the event
     * is dispatched.
     */
    public void Done()
    {
        _transition = "Done";

        getState().Done(this);

        _transition = "";

        return;
    }

    /**
     * Only LoggingIn accepts this event, and it only logs it and keeps its state. It is separate
     * from FBClosedLoginFailed, which is the event that ends a failed login and moves the flow to
     * FireFBLoginCancelled.
     */
    public void FBCloseLoginFailed()
    {
        _transition = "FBCloseLoginFailed";

        getState().FBCloseLoginFailed(this);

        _transition = "";

        return;
    }

    /**
     * FireFBLoggedIn and LoggedIn move back to Ready on FBClosed, and LoggingIn ignores it. Any
     * other state sends it to Default.
     */
    public void FBClosed()
    {
        _transition = "FBClosed";

        getState().FBClosed(this);

        _transition = "";

        return;
    }

    /**
     * Each state that pushes LoggingIn moves to FireFBLoginCancelled on this event.
     * LoginDialogClosing pops back to the pushing state and fires it again so that state decides.
     * LoggingIn itself does not accept it, so it takes effect only after OnActivityResult has
     * moved LoggingIn to LoginDialogClosing, or while a pushing state is still current.
     */
    public void FBClosedLoginFailed()
    {
        _transition = "FBClosedLoginFailed";

        getState().FBClosedLoginFailed(this);

        _transition = "";

        return;
    }

    /**
     * Only Ready accepts FBCreated, as a logged no-op. Other states report it through Default, and
     * NilState throws TransitionUndefinedException.
     */
    public void FBCreated()
    {
        _transition = "FBCreated";

        getState().FBCreated(this);

        _transition = "";

        return;
    }

    /**
     * Only NilState accepts this event, and it only logs it. Every other state treats it as
     * unknown.
     */
    public void FBCreatedTokenLoaded()
    {
        _transition = "FBCreatedTokenLoaded";

        getState().FBCreatedTokenLoaded(this);

        _transition = "";

        return;
    }

    /**
     * Only ProcessingFBDialogResult accepts this event, moving to ProcessingShareDialogResult.
     * Both the plain and the win native share paths reach that state.
     */
    public void FBDialogComplete()
    {
        _transition = "FBDialogComplete";

        getState().FBDialogComplete(this);

        _transition = "";

        return;
    }

    /**
     * Only ProcessingFBDialogResult accepts this event. It goes to FireFBShareError, whose Done
     * then settles in LoggedIn.
     */
    public void FBDialogError()
    {
        _transition = "FBDialogError";

        getState().FBDialogError(this);

        _transition = "";

        return;
    }

    /**
     * Only FireFBLoggedIn and LoggedIn accept this event, and both go to PostingEnterSweepstakes.
     * In Ready and the other states it is reported as unknown.
     */
    public void FBEnterSweepstakes()
    {
        _transition = "FBEnterSweepstakes";

        getState().FBEnterSweepstakes(this);

        _transition = "";

        return;
    }

    /**
     * Only Ready accepts this event. It starts the like path through ShowingFBPageForLikeNoLogin,
     * which passes through no login state.
     */
    public void FBLikeNoLogin()
    {
        _transition = "FBLikeNoLogin";

        getState().FBLikeNoLogin(this);

        _transition = "";

        return;
    }

    /**
     * The effect depends on the state. Ready moves to the FBLogin state. FBLogin and the three
     * PreLogin states push LoggingIn. FireFBLoggedIn and LoggedIn both land in FireFBLoggedIn,
     * which runs smFireFBLoggedIn again.
     */
    public void FBLogin()
    {
        _transition = "FBLogin";

        getState().FBLogin(this);

        _transition = "";

        return;
    }

    /**
     * Ready and the FBLogin state go to FireFBLoggedIn, and each PreLogin state goes on to its own
     * next step. LoggingIn and LoginDialogClosing pop back and call this method again. So one
     * FBOpened from the owner can run this method twice, the second call nested inside the first.
     */
    public void FBOpened()
    {
        _transition = "FBOpened";

        getState().FBOpened(this);

        _transition = "";

        return;
    }

    /**
     * Only NilState accepts this event, as a logged no-op.
     */
    public void FBOpenedTokenUpdate()
    {
        _transition = "FBOpenedTokenUpdate";

        getState().FBOpenedTokenUpdate(this);

        _transition = "";

        return;
    }

    /**
     * Ready treats FBOpening like FBLogin and enters the FBLogin state. LoggingIn ignores it, and
     * any other state reports it.
     */
    public void FBOpening()
    {
        _transition = "FBOpening";

        getState().FBOpening(this);

        _transition = "";

        return;
    }

    /**
     * From Ready, FBShare first goes through FBSharePreLogin and the login sub-flow. From
     * FireFBLoggedIn or LoggedIn it goes straight to LaunchingShareDialog.
     */
    public void FBShare()
    {
        _transition = "FBShare";

        getState().FBShare(this);

        _transition = "";

        return;
    }

    /**
     * ProcessingShareDialogResult and ProcessingWebShareValues accept this event, and both move to
     * FireFBNotShared.
     */
    public void FBShareCancelled()
    {
        _transition = "FBShareCancelled";

        getState().FBShareCancelled(this);

        _transition = "";

        return;
    }

    /**
     * The same two result states accept this event as accept FBShareCancelled, but they move to
     * FireFBShared.
     */
    public void FBShareCompleted()
    {
        _transition = "FBShareCompleted";

        getState().FBShareCompleted(this);

        _transition = "";

        return;
    }

    /**
     * Only Ready accepts FBShareWin. No logged-in state accepts it, so a win share can only start
     * from Ready and always passes through FBShareWinPreLogin.
     */
    public void FBShareWin()
    {
        _transition = "FBShareWin";

        getState().FBShareWin(this);

        _transition = "";

        return;
    }

    /**
     * OnActivityResult ends the like page, moves an open native share dialog to
     * ProcessingFBDialogResult, and moves LoggingIn to LoginDialogClosing. Ready, FireFBLoggedIn
     * and LoggedIn ignore it. Other states report it.
     */
    public void OnActivityResult()
    {
        _transition = "OnActivityResult";

        getState().OnActivityResult(this);

        _transition = "";

        return;
    }

    /**
     * Only ShowingFBPageForLikeNoLogin accepts OnPause and OnResume, both as no-ops. In every
     * other state these lifecycle events reach Default.
     */
    public void OnPause()
    {
        _transition = "OnPause";

        getState().OnPause(this);

        _transition = "";

        return;
    }

    /**
     * This follows the same rule as OnPause: in any state other than ShowingFBPageForLikeNoLogin
     * it is an unknown transition.
     */
    public void OnResume()
    {
        _transition = "OnResume";

        getState().OnResume(this);

        _transition = "";

        return;
    }

    /**
     * Only the two Launching states accept this event. Each enters its own native sharing state.
     */
    public void UseNativeShareDialog()
    {
        _transition = "UseNativeShareDialog";

        getState().UseNativeShareDialog(this);

        _transition = "";

        return;
    }

    /**
     * Only the two Launching states accept this event. Their web sharing states then wait for
     * WebShareComplete.
     */
    public void UseWebShareDialog()
    {
        _transition = "UseWebShareDialog";

        getState().UseWebShareDialog(this);

        _transition = "";

        return;
    }

    /**
     * Only the two web sharing states accept this event. Both move to ProcessingWebShareValues, so
     * the win and plain web paths meet there.
     */
    public void WebShareComplete()
    {
        _transition = "WebShareComplete";

        getState().WebShareComplete(this);

        _transition = "";

        return;
    }

    /**
     * Casts FSMContext's state field to this map's state type. The field is null only between
     * clearState and setState inside a Default override. Any event fired on this machine from
     * smReportUnknownTransition therefore fails here with StateUndefinedException.
     */
    public FacebookHelperState getState()
        throws StateUndefinedException
    {
        if (_state == null)
        {
            throw
                (new StateUndefinedException());
        }

        return ((FacebookHelperState) _state);
    }

    /**
     * State handlers read the owner through this method at the start of each handler, so an owner
     * set with setOwner is used from the next event on.
     */
    protected FacebookHelper getOwner()
    {
        return (_owner);
    }

    /**
     * Replaces the owner and rejects null with a NullPointerException. The current state and the
     * state stack are left as they are.
     */
    public void setOwner(final FacebookHelper owner)
    {
        if (owner == null)
        {
            throw
                (new NullPointerException("null owner"));
        }

        _owner = owner;

        return;
    }

    /**
     * Transient, so serializing the machine keeps its state but drops the owner. setOwner must
     * restore it before any handler calls the owner, or that call throws NullPointerException.
     */
    private transient FacebookHelper _owner;

    // Singleton instances of every state in the FacebookHelper map.
    abstract static class FacebookHelperMap
    {
        /**
         * Ids run from 0 to 25 in declaration order. Every name carries the map prefix, and the
         * debug lines and TransitionUndefinedException messages show these names. No transition in
         * this class moves to NilState, so a machine is in it only when it is constructed with it.
         */
        public static final FacebookHelperMap_NilState NilState = new FacebookHelperMap_NilState("FacebookHelperMap.NilState", 0);
        /**
         * Ready is the default start state. FireFBLikedNoLogin and FireFBLoginCancelled return
         * here on Done, and FireFBLoggedIn and LoggedIn return here on FBClosed.
         */
        public static final FacebookHelperMap_Ready Ready = new FacebookHelperMap_Ready("FacebookHelperMap.Ready", 1);
        public static final FacebookHelperMap_FBEnterSweepstakesPreLogin FBEnterSweepstakesPreLogin = new FacebookHelperMap_FBEnterSweepstakesPreLogin("FacebookHelperMap.FBEnterSweepstakesPreLogin", 2);
        public static final FacebookHelperMap_PostingEnterSweepstakes PostingEnterSweepstakes = new FacebookHelperMap_PostingEnterSweepstakes("FacebookHelperMap.PostingEnterSweepstakes", 3);
        public static final FacebookHelperMap_ShowingFBPageForLikeNoLogin ShowingFBPageForLikeNoLogin = new FacebookHelperMap_ShowingFBPageForLikeNoLogin("FacebookHelperMap.ShowingFBPageForLikeNoLogin", 4);
        public static final FacebookHelperMap_FireFBLikedNoLogin FireFBLikedNoLogin = new FacebookHelperMap_FireFBLikedNoLogin("FacebookHelperMap.FireFBLikedNoLogin", 5);
        public static final FacebookHelperMap_FBShareWinPreLogin FBShareWinPreLogin = new FacebookHelperMap_FBShareWinPreLogin("FacebookHelperMap.FBShareWinPreLogin", 6);
        public static final FacebookHelperMap_LaunchingShareWinDialog LaunchingShareWinDialog = new FacebookHelperMap_LaunchingShareWinDialog("FacebookHelperMap.LaunchingShareWinDialog", 7);
        public static final FacebookHelperMap_SharingWinUsingNativeDialog SharingWinUsingNativeDialog = new FacebookHelperMap_SharingWinUsingNativeDialog("FacebookHelperMap.SharingWinUsingNativeDialog", 8);
        public static final FacebookHelperMap_SharingWinUsingWebDialog SharingWinUsingWebDialog = new FacebookHelperMap_SharingWinUsingWebDialog("FacebookHelperMap.SharingWinUsingWebDialog", 9);
        public static final FacebookHelperMap_FBSharePreLogin FBSharePreLogin = new FacebookHelperMap_FBSharePreLogin("FacebookHelperMap.FBSharePreLogin", 10);
        public static final FacebookHelperMap_FBLogin FBLogin = new FacebookHelperMap_FBLogin("FacebookHelperMap.FBLogin", 11);
        public static final FacebookHelperMap_LaunchingShareDialog LaunchingShareDialog = new FacebookHelperMap_LaunchingShareDialog("FacebookHelperMap.LaunchingShareDialog", 12);
        public static final FacebookHelperMap_SharingUsingNativeDialog SharingUsingNativeDialog = new FacebookHelperMap_SharingUsingNativeDialog("FacebookHelperMap.SharingUsingNativeDialog", 13);
        public static final FacebookHelperMap_ProcessingFBDialogResult ProcessingFBDialogResult = new FacebookHelperMap_ProcessingFBDialogResult("FacebookHelperMap.ProcessingFBDialogResult", 14);
        public static final FacebookHelperMap_ProcessingShareDialogResult ProcessingShareDialogResult = new FacebookHelperMap_ProcessingShareDialogResult("FacebookHelperMap.ProcessingShareDialogResult", 15);
        public static final FacebookHelperMap_FireFBShared FireFBShared = new FacebookHelperMap_FireFBShared("FacebookHelperMap.FireFBShared", 16);
        public static final FacebookHelperMap_FireFBNotShared FireFBNotShared = new FacebookHelperMap_FireFBNotShared("FacebookHelperMap.FireFBNotShared", 17);
        public static final FacebookHelperMap_FireFBShareError FireFBShareError = new FacebookHelperMap_FireFBShareError("FacebookHelperMap.FireFBShareError", 18);
        public static final FacebookHelperMap_SharingUsingWebDialog SharingUsingWebDialog = new FacebookHelperMap_SharingUsingWebDialog("FacebookHelperMap.SharingUsingWebDialog", 19);
        public static final FacebookHelperMap_ProcessingWebShareValues ProcessingWebShareValues = new FacebookHelperMap_ProcessingWebShareValues("FacebookHelperMap.ProcessingWebShareValues", 20);
        /**
         * LoggingIn is entered only through pushState in this class. That is what lets its
         * handlers and LoginDialogClosing pop back to the state that started the login.
         */
        public static final FacebookHelperMap_LoggingIn LoggingIn = new FacebookHelperMap_LoggingIn("FacebookHelperMap.LoggingIn", 21);
        public static final FacebookHelperMap_LoginDialogClosing LoginDialogClosing = new FacebookHelperMap_LoginDialogClosing("FacebookHelperMap.LoginDialogClosing", 22);
        public static final FacebookHelperMap_FireFBLoggedIn FireFBLoggedIn = new FacebookHelperMap_FireFBLoggedIn("FacebookHelperMap.FireFBLoggedIn", 23);
        /**
         * LoggedIn is reached on Done from PostingEnterSweepstakes, FireFBShared, FireFBNotShared
         * and FireFBShareError.
         */
        public static final FacebookHelperMap_LoggedIn LoggedIn = new FacebookHelperMap_LoggedIn("FacebookHelperMap.LoggedIn", 24);
        public static final FacebookHelperMap_FireFBLoginCancelled FireFBLoginCancelled = new FacebookHelperMap_FireFBLoginCancelled("FacebookHelperMap.FireFBLoginCancelled", 25);
    }

    // Every transition not handled by a state falls through to Default.
    public abstract static class FacebookHelperState
        extends State
    {
        /**
         * The name and id go to the statemap State base, and getName returns that name for debug
         * lines and error messages.
         */
        protected FacebookHelperState(final String name,
                                      final int id)
        {
            super(name,
                  id);

            return;
        }

        /**
         * By default entry does nothing, and many states override it to call the owner. No state
         * in this map overrides exit, so every exit call in a transition has no effect.
         */
        protected void entry(final FacebookHelperStateMachine context)
        {
            return;
        }

        protected void exit(final FacebookHelperStateMachine context)
        {
            return;
        }

        /**
         * Each event method here forwards to Default by dynamic dispatch. An event a subclass does
         * not accept is therefore decided by that subclass's Default override, if it has one, not
         * by the base version below.
         */
        protected void Done(final FacebookHelperStateMachine context)
        {
            Default(context);

            return;
        }

        protected void FBCloseLoginFailed(final FacebookHelperStateMachine context)
        {
            Default(context);

            return;
        }

        protected void FBClosed(final FacebookHelperStateMachine context)
        {
            Default(context);

            return;
        }

        protected void FBClosedLoginFailed(final FacebookHelperStateMachine context)
        {
            Default(context);

            return;
        }

        protected void FBCreated(final FacebookHelperStateMachine context)
        {
            Default(context);

            return;
        }

        protected void FBCreatedTokenLoaded(final FacebookHelperStateMachine context)
        {
            Default(context);

            return;
        }

        protected void FBDialogComplete(final FacebookHelperStateMachine context)
        {
            Default(context);

            return;
        }

        protected void FBDialogError(final FacebookHelperStateMachine context)
        {
            Default(context);

            return;
        }

        protected void FBEnterSweepstakes(final FacebookHelperStateMachine context)
        {
            Default(context);

            return;
        }

        protected void FBLikeNoLogin(final FacebookHelperStateMachine context)
        {
            Default(context);

            return;
        }

        protected void FBLogin(final FacebookHelperStateMachine context)
        {
            Default(context);

            return;
        }

        protected void FBOpened(final FacebookHelperStateMachine context)
        {
            Default(context);

            return;
        }

        protected void FBOpenedTokenUpdate(final FacebookHelperStateMachine context)
        {
            Default(context);

            return;
        }

        protected void FBOpening(final FacebookHelperStateMachine context)
        {
            Default(context);

            return;
        }

        protected void FBShare(final FacebookHelperStateMachine context)
        {
            Default(context);

            return;
        }

        protected void FBShareCancelled(final FacebookHelperStateMachine context)
        {
            Default(context);

            return;
        }

        protected void FBShareCompleted(final FacebookHelperStateMachine context)
        {
            Default(context);

            return;
        }

        protected void FBShareWin(final FacebookHelperStateMachine context)
        {
            Default(context);

            return;
        }

        protected void OnActivityResult(final FacebookHelperStateMachine context)
        {
            Default(context);

            return;
        }

        protected void OnPause(final FacebookHelperStateMachine context)
        {
            Default(context);

            return;
        }

        protected void OnResume(final FacebookHelperStateMachine context)
        {
            Default(context);

            return;
        }

        protected void UseNativeShareDialog(final FacebookHelperStateMachine context)
        {
            Default(context);

            return;
        }

        protected void UseWebShareDialog(final FacebookHelperStateMachine context)
        {
            Default(context);

            return;
        }

        protected void WebShareComplete(final FacebookHelperStateMachine context)
        {
            Default(context);

            return;
        }

        /**
         * This is the fallback for states with no Default override, and among the map's states
         * only NilState lacks one. It throws TransitionUndefinedException, so the state is left
         * unchanged and the event method exits without resetting the transition name. Example:
         * FBShare in NilState prints "[id]TRANSITION   : Default" when debugging and throws with
         * "State: FacebookHelperMap.NilState, Transition: FBShare".
         */
        protected void Default(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "TRANSITION   : Default");
            }

            // getState().getName() still works here because this version never clears the state
            // before building the message.
            throw
                (new TransitionUndefinedException("State: " +
                                                  context.getState().getName() +
                                                  ", Transition: " +
                                                  context.getTransition()));
        }
    }

    /**
     * Common parent of all 26 state classes, adding nothing to FacebookHelperState. Each state
     * class overrides only the events it accepts and, except NilState, its own Default.
     */
    protected static class FacebookHelperMap_Default
        extends FacebookHelperState
    {
        private static final long serialVersionUID = 1L;

        protected FacebookHelperMap_Default(final String name,
                                            final int id)
        {
            super(name,
                  id);

            return;
        }
    }

    /**
     * Accepts only FBCreatedTokenLoaded and FBOpenedTokenUpdate, both as logged no-ops. It has no
     * Default override, so any other event throws instead of being reported to the owner.
     */
    private static final class FacebookHelperMap_NilState
        extends FacebookHelperMap_Default
    {
        private static final long serialVersionUID = 1L;

        private FacebookHelperMap_NilState(final String name,
                                           final int id)
        {
            super(name,
                  id);

            return;
        }

        /**
         * There is no exit, setState or entry call here, so the machine stays in NilState and only
         * the three debug lines print when debugging is on.
         */
        protected void FBCreatedTokenLoaded(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.NilState.FBCreatedTokenLoaded()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.NilState." +
                            "FBCreatedTokenLoaded()");
            }

            return;
        }

        /**
         * The same logged no-op as FBCreatedTokenLoaded. A LEAVING STATE line is printed even
         * though the state does not change.
         */
        protected void FBOpenedTokenUpdate(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.NilState.FBOpenedTokenUpdate()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.NilState." +
                            "FBOpenedTokenUpdate()");
            }

            return;
        }
    }

    /**
     * Idle state with no entry action. FBLikeNoLogin, FBLogin, FBOpening, FBOpened, FBShare and
     * FBShareWin start a flow, FBCreated and OnActivityResult are ignored, and anything else is
     * reported through the Default below.
     */
    private static final class FacebookHelperMap_Ready
        extends FacebookHelperMap_Default
    {
        private static final long serialVersionUID = 1L;

        private FacebookHelperMap_Ready(final String name,
                                        final int id)
        {
            super(name,
                  id);

            return;
        }

        /**
         * Reports an event Ready does not accept and keeps Ready current. Every state with a
         * Default override uses the same steps: log, remember the current state, clear it, call
         * smReportUnknownTransition, then restore the remembered state in finally. No exit or
         * entry runs, so the restore asks nothing of the owner. Example: Done arriving in Ready
         * calls smReportUnknownTransition while getTransition() still returns "Done", and leaves
         * the machine in Ready.
         */
        protected void Default(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            // Captured before clearState, because getState() throws once the state is cleared.
            final FacebookHelperState endStateName = context.getState();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.Ready.Default()");
            }

            // While the owner is being told, the machine has no state. A transition fired from
            // inside smReportUnknownTransition therefore throws StateUndefinedException from
            // getState instead of running against Ready.
            context.clearState();

            try
            {
                ctxt.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    final PrintStream out = context.getDebugStream();

                    out.println("[" + context.getIdentityId() + "]" +
                                "EXIT TRANSITION : " +
                                "FacebookHelperMap.Ready.Default()");
                }

                // Restoring in finally keeps the machine in Ready even if the owner's report
                // throws. That exception still reaches the event method, after the EXIT TRANSITION
                // line has been printed.
                context.setState(endStateName);
            }

            return;
        }

        /**
         * Logged no-op with no exit, setState or entry. Ready stays current and nothing is asked
         * of the owner.
         */
        protected void FBCreated(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.Ready.FBCreated()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.Ready." +
                            "FBCreated()");
            }

            return;
        }

        /**
         * Starts the like path. Ready moves to ShowingFBPageForLikeNoLogin, whose entry calls
         * smShowFBPageForLike, and the path ends on Done from FireFBLikedNoLogin, back in Ready.
         */
        protected void FBLikeNoLogin(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            // exit runs on the old state before the transition is logged and before setState.
            // Ready has no exit override, but this order still holds if one is added.
            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.Ready.FBLikeNoLogin()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.Ready." +
                            "FBLikeNoLogin()");
            }

            // setState comes before entry. If the entry action fires another event synchronously,
            // that event is then dispatched from ShowingFBPageForLikeNoLogin rather than from
            // Ready.
            context.setState(FacebookHelperMap.ShowingFBPageForLikeNoLogin);
            context.getState().entry(context);

            return;
        }

        /**
         * Moves to the FBLogin state, whose entry calls smFBTransitionFBLogin. LoggingIn is pushed
         * only when a second FBLogin arrives in that state.
         */
        protected void FBLogin(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.Ready.FBLogin()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.Ready." +
                            "FBLogin()");
            }

            context.setState(FacebookHelperMap.FBLogin);
            context.getState().entry(context);

            return;
        }

        /**
         * FBOpened while in Ready skips the FBLogin state and LoggingIn and goes straight to
         * FireFBLoggedIn and its smFireFBLoggedIn entry.
         */
        protected void FBOpened(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.Ready.FBOpened()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.Ready." +
                            "FBOpened()");
            }

            context.setState(FacebookHelperMap.FireFBLoggedIn);
            context.getState().entry(context);

            return;
        }

        /**
         * FBOpening takes the same route as FBLogin into the FBLogin state, so
         * smFBTransitionFBLogin runs in either case.
         */
        protected void FBOpening(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.Ready.FBOpening()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.Ready." +
                            "FBOpening()");
            }

            context.setState(FacebookHelperMap.FBLogin);
            context.getState().entry(context);

            return;
        }

        /**
         * Plain share from Ready. FBSharePreLogin runs smFBTransitionFBLogin, then FBLogin pushes
         * LoggingIn, and FBOpened, whether direct or replayed after popState, leads to
         * LaunchingShareDialog. FBClosedLoginFailed instead leads to FireFBLoginCancelled and, on
         * Done, back to Ready.
         */
        protected void FBShare(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.Ready.FBShare()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.Ready." +
                            "FBShare()");
            }

            context.setState(FacebookHelperMap.FBSharePreLogin);
            context.getState().entry(context);

            return;
        }

        /**
         * Win share from Ready. It takes the same login steps through FBShareWinPreLogin, but
         * FBOpened leads to LaunchingShareWinDialog, whose dialog states call
         * smShareWinUsingNativeDialog or smShareWinUsingWebDialog.
         */
        protected void FBShareWin(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.Ready.FBShareWin()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.Ready." +
                            "FBShareWin()");
            }

            context.setState(FacebookHelperMap.FBShareWinPreLogin);
            context.getState().entry(context);

            return;
        }

        /**
         * Logged no-op, so an activity result arriving while idle neither changes state nor
         * reaches smReportUnknownTransition.
         */
        protected void OnActivityResult(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.Ready.OnActivityResult()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.Ready." +
                            "OnActivityResult()");
            }

            return;
        }
    }

    /**
     * Login step before PostingEnterSweepstakes. Its entry calls smFBLogin, while the other
     * PreLogin states call smFBTransitionFBLogin. FBLogin pushes LoggingIn, FBOpened goes to
     * PostingEnterSweepstakes, and FBClosedLoginFailed goes to FireFBLoginCancelled.
     */
    private static final class FacebookHelperMap_FBEnterSweepstakesPreLogin
        extends FacebookHelperMap_Default
    {
        private static final long serialVersionUID = 1L;

        private FacebookHelperMap_FBEnterSweepstakesPreLogin(final String name,
                                                             final int id)
        {
            super(name,
                  id);

            return;
        }

        protected void entry(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            ctxt.smFBLogin();

            return;
        }

        /**
         * Uses the same report-and-keep steps as Ready's Default. For example, an OnActivityResult
         * here is reported while the machine keeps waiting for FBLogin, FBOpened or
         * FBClosedLoginFailed.
         */
        protected void Default(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            final FacebookHelperState endStateName = context.getState();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.FBEnterSweepstakesPreLogin.Default()");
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
                    final PrintStream out = context.getDebugStream();

                    out.println("[" + context.getIdentityId() + "]" +
                                "EXIT TRANSITION : " +
                                "FacebookHelperMap.FBEnterSweepstakesPreLogin.Default()");
                }

                context.setState(endStateName);
            }

            return;
        }

        /**
         * The login failure arrives either directly, before LoggingIn was pushed, or replayed by
         * LoginDialogClosing after popState. Either way the flow ends in FireFBLoginCancelled,
         * whose Done returns to Ready.
         */
        protected void FBClosedLoginFailed(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.FBEnterSweepstakesPreLogin." +
                            "FBClosedLoginFailed()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.FBEnterSweepstakesPreLogin." +
                            "FBClosedLoginFailed()");
            }

            context.setState(FacebookHelperMap.FireFBLoginCancelled);
            context.getState().entry(context);

            return;
        }

        /**
         * Suspends this state instead of leaving it: there is no exit call, and pushState keeps
         * this state beneath LoggingIn so a later popState returns here. The debug lines print
         * before the push, so LEAVING STATE names this state, not LoggingIn.
         */
        protected void FBLogin(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.FBEnterSweepstakesPreLogin.FBLogin()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.FBEnterSweepstakesPreLogin." +
                            "FBLogin()");
            }

            // After the push, LoggingIn is current and its entry calls smFBLogin. For this state
            // that is the second smFBLogin call, after the one made by its own entry.
            context.pushState(FacebookHelperMap.LoggingIn);
            context.getState().entry(context);

            return;
        }

        /**
         * Goes to PostingEnterSweepstakes, which posts through smPostEnterSweepstakes, calls
         * smFBTransitionDone and moves to LoggedIn on Done. When this event is the replay from
         * LoggingIn, popState restored this state without running its entry again.
         */
        protected void FBOpened(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.FBEnterSweepstakesPreLogin.FBOpened()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.FBEnterSweepstakesPreLogin." +
                            "FBOpened()");
            }

            context.setState(FacebookHelperMap.PostingEnterSweepstakes);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * Reached from FBEnterSweepstakesPreLogin, FireFBLoggedIn or LoggedIn. Its only accepted event
     * is Done, which leads to LoggedIn.
     */
    private static final class FacebookHelperMap_PostingEnterSweepstakes
        extends FacebookHelperMap_Default
    {
        private static final long serialVersionUID = 1L;

        private FacebookHelperMap_PostingEnterSweepstakes(final String name,
                                                           final int id)
        {
            super(name,
                  id);

            return;
        }

        /**
         * setState has already made this state current, and the post call runs before
         * smFBTransitionDone. A Done fired synchronously from either call is handled here and
         * moves to LoggedIn.
         */
        protected void entry(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            ctxt.smPostEnterSweepstakes();
            ctxt.smFBTransitionDone();

            return;
        }

        protected void Default(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            final FacebookHelperState endStateName = context.getState();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.PostingEnterSweepstakes.Default()");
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
                    final PrintStream out = context.getDebugStream();

                    out.println("[" + context.getIdentityId() + "]" +
                                "EXIT TRANSITION : " +
                                "FacebookHelperMap.PostingEnterSweepstakes.Default()");
                }

                context.setState(endStateName);
            }

            return;
        }

        /**
         * Exits and enters LoggedIn, which has no entry action, so the owner is asked for nothing
         * further.
         */
        protected void Done(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.PostingEnterSweepstakes.Done()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.PostingEnterSweepstakes." +
                            "Done()");
            }

            context.setState(FacebookHelperMap.LoggedIn);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * The like page is shown. OnActivityResult ends it, OnPause and OnResume are ignored, and
     * everything else is reported through Default while the state stays current.
     */
    private static final class FacebookHelperMap_ShowingFBPageForLikeNoLogin
        extends FacebookHelperMap_Default
    {
        private static final long serialVersionUID = 1L;

        private FacebookHelperMap_ShowingFBPageForLikeNoLogin(final String name,
                                                              final int id)
        {
            super(name,
                  id);

            return;
        }

        /**
         * smShowFBPageForLike is called once, on entering. OnPause and OnResume below do not
         * re-enter, so a pause and resume does not request the page again.
         */
        protected void entry(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            ctxt.smShowFBPageForLike();

            return;
        }

        protected void Default(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            final FacebookHelperState endStateName = context.getState();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.ShowingFBPageForLikeNoLogin.Default()");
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
                    final PrintStream out = context.getDebugStream();

                    out.println("[" + context.getIdentityId() + "]" +
                                "EXIT TRANSITION : " +
                                "FacebookHelperMap.ShowingFBPageForLikeNoLogin.Default()");
                }

                context.setState(endStateName);
            }

            return;
        }

        /**
         * The returning activity result ends the like page. The machine moves to
         * FireFBLikedNoLogin, which calls smFireFBLiked and waits for Done.
         */
        protected void OnActivityResult(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.ShowingFBPageForLikeNoLogin." +
                            "OnActivityResult()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.ShowingFBPageForLikeNoLogin." +
                            "OnActivityResult()");
            }

            context.setState(FacebookHelperMap.FireFBLikedNoLogin);
            context.getState().entry(context);

            return;
        }

        /**
         * Lifecycle no-op: it is logged, the state is kept, and no exit or entry runs.
         */
        protected void OnPause(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.ShowingFBPageForLikeNoLogin.OnPause()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.ShowingFBPageForLikeNoLogin." +
                            "OnPause()");
            }

            return;
        }

        /**
         * Mirrors OnPause, so a pause and resume pair leaves this state and the shown page
         * untouched.
         */
        protected void OnResume(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.ShowingFBPageForLikeNoLogin.OnResume()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.ShowingFBPageForLikeNoLogin." +
                            "OnResume()");
            }

            return;
        }
    }

    /**
     * Last step of the like path. Its only accepted event is Done, which returns to Ready rather
     * than LoggedIn, because this path does not pass through the login states.
     */
    private static final class FacebookHelperMap_FireFBLikedNoLogin
        extends FacebookHelperMap_Default
    {
        private static final long serialVersionUID = 1L;

        private FacebookHelperMap_FireFBLikedNoLogin(final String name,
                                                     final int id)
        {
            super(name,
                  id);

            return;
        }

        /**
         * Both calls run with this state already current and in this order. The state is left only
         * on Done.
         */
        protected void entry(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            ctxt.smFireFBLiked();
            ctxt.smFBTransitionDone();

            return;
        }

        protected void Default(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            final FacebookHelperState endStateName = context.getState();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.FireFBLikedNoLogin.Default()");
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
                    final PrintStream out = context.getDebugStream();

                    out.println("[" + context.getIdentityId() + "]" +
                                "EXIT TRANSITION : " +
                                "FacebookHelperMap.FireFBLikedNoLogin.Default()");
                }

                context.setState(endStateName);
            }

            return;
        }

        /**
         * Back to Ready. Ready has no entry action, so this transition calls nothing on the owner.
         */
        protected void Done(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.FireFBLikedNoLogin.Done()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.FireFBLikedNoLogin." +
                            "Done()");
            }

            context.setState(FacebookHelperMap.Ready);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * Login step for the win share. It works like FBSharePreLogin, except that FBOpened leads to
     * LaunchingShareWinDialog.
     */
    private static final class FacebookHelperMap_FBShareWinPreLogin
        extends FacebookHelperMap_Default
    {
        private static final long serialVersionUID = 1L;

        private FacebookHelperMap_FBShareWinPreLogin(final String name,
                                                     final int id)
        {
            super(name,
                  id);

            return;
        }

        /**
         * Calls smFBTransitionFBLogin, the same entry as FBLogin and FBSharePreLogin. The state
         * then waits for FBLogin to push LoggingIn, or for FBOpened or FBClosedLoginFailed.
         */
        protected void entry(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            ctxt.smFBTransitionFBLogin();

            return;
        }

        protected void Default(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            final FacebookHelperState endStateName = context.getState();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.FBShareWinPreLogin.Default()");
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
                    final PrintStream out = context.getDebugStream();

                    out.println("[" + context.getIdentityId() + "]" +
                                "EXIT TRANSITION : " +
                                "FacebookHelperMap.FBShareWinPreLogin.Default()");
                }

                context.setState(endStateName);
            }

            return;
        }

        /**
         * A login failure ends the win share in FireFBLoginCancelled and, after Done, in Ready.
         */
        protected void FBClosedLoginFailed(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.FBShareWinPreLogin." +
                            "FBClosedLoginFailed()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.FBShareWinPreLogin." +
                            "FBClosedLoginFailed()");
            }

            context.setState(FacebookHelperMap.FireFBLoginCancelled);
            context.getState().entry(context);

            return;
        }

        /**
         * Pushes LoggingIn without calling exit. This state stays suspended beneath it and later
         * receives FBOpened or FBClosedLoginFailed replayed after popState.
         */
        protected void FBLogin(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.FBShareWinPreLogin.FBLogin()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.FBShareWinPreLogin." +
                            "FBLogin()");
            }

            context.pushState(FacebookHelperMap.LoggingIn);
            context.getState().entry(context);

            return;
        }

        /**
         * After login the win dialog is launched. This event arrives either directly or as the
         * replay after LoggingIn or LoginDialogClosing pops back here.
         */
        protected void FBOpened(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.FBShareWinPreLogin.FBOpened()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.FBShareWinPreLogin." +
                            "FBOpened()");
            }

            context.setState(FacebookHelperMap.LaunchingShareWinDialog);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * After smLaunchFBShareDialog, waits for the owner to choose the dialog kind.
     * UseNativeShareDialog and UseWebShareDialog lead to the win sharing states, and other events
     * are reported.
     */
    private static final class FacebookHelperMap_LaunchingShareWinDialog
        extends FacebookHelperMap_Default
    {
        private static final long serialVersionUID = 1L;

        private FacebookHelperMap_LaunchingShareWinDialog(final String name,
                                                          final int id)
        {
            super(name,
                  id);

            return;
        }

        /**
         * Makes the same owner call as LaunchingShareDialog's entry. The two launching states
         * differ only in which sharing states follow the choice event.
         */
        protected void entry(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            ctxt.smLaunchFBShareDialog();

            return;
        }

        protected void Default(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            final FacebookHelperState endStateName = context.getState();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.LaunchingShareWinDialog.Default()");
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
                    final PrintStream out = context.getDebugStream();

                    out.println("[" + context.getIdentityId() + "]" +
                                "EXIT TRANSITION : " +
                                "FacebookHelperMap.LaunchingShareWinDialog.Default()");
                }

                context.setState(endStateName);
            }

            return;
        }

        /**
         * The native choice enters SharingWinUsingNativeDialog, which calls
         * smShareWinUsingNativeDialog and then waits for OnActivityResult.
         */
        protected void UseNativeShareDialog(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.LaunchingShareWinDialog." +
                            "UseNativeShareDialog()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.LaunchingShareWinDialog." +
                            "UseNativeShareDialog()");
            }

            context.setState(FacebookHelperMap.SharingWinUsingNativeDialog);
            context.getState().entry(context);

            return;
        }

        /**
         * The web choice enters SharingWinUsingWebDialog, which calls smShareWinUsingWebDialog and
         * then waits for WebShareComplete.
         */
        protected void UseWebShareDialog(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.LaunchingShareWinDialog." +
                            "UseWebShareDialog()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.LaunchingShareWinDialog." +
                            "UseWebShareDialog()");
            }

            context.setState(FacebookHelperMap.SharingWinUsingWebDialog);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * The native win dialog is open, and only OnActivityResult moves on. It leads into the same
     * ProcessingFBDialogResult state that the plain native share uses.
     */
    private static final class FacebookHelperMap_SharingWinUsingNativeDialog
        extends FacebookHelperMap_Default
    {
        private static final long serialVersionUID = 1L;

        private FacebookHelperMap_SharingWinUsingNativeDialog(final String name,
                                                              final int id)
        {
            super(name,
                  id);

            return;
        }

        /**
         * Runs once on entering. A later unaccepted event is reported through Default and does not
         * run this again, because Default neither exits nor enters.
         */
        protected void entry(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            ctxt.smShareWinUsingNativeDialog();

            return;
        }

        protected void Default(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            final FacebookHelperState endStateName = context.getState();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.SharingWinUsingNativeDialog.Default()");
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
                    final PrintStream out = context.getDebugStream();

                    out.println("[" + context.getIdentityId() + "]" +
                                "EXIT TRANSITION : " +
                                "FacebookHelperMap.SharingWinUsingNativeDialog.Default()");
                }

                context.setState(endStateName);
            }

            return;
        }

        /**
         * From here the win and plain native paths are the same: ProcessingFBDialogResult, then
         * the share result states, then LoggedIn.
         */
        protected void OnActivityResult(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.SharingWinUsingNativeDialog." +
                            "OnActivityResult()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.SharingWinUsingNativeDialog." +
                            "OnActivityResult()");
            }

            context.setState(FacebookHelperMap.ProcessingFBDialogResult);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * The web win dialog is open. Only WebShareComplete moves on, and anything else is reported
     * without leaving.
     */
    private static final class FacebookHelperMap_SharingWinUsingWebDialog
        extends FacebookHelperMap_Default
    {
        private static final long serialVersionUID = 1L;

        private FacebookHelperMap_SharingWinUsingWebDialog(final String name,
                                                           final int id)
        {
            super(name,
                  id);

            return;
        }

        protected void entry(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            ctxt.smShareWinUsingWebDialog();

            return;
        }

        protected void Default(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            final FacebookHelperState endStateName = context.getState();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.SharingWinUsingWebDialog.Default()");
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
                    final PrintStream out = context.getDebugStream();

                    out.println("[" + context.getIdentityId() + "]" +
                                "EXIT TRANSITION : " +
                                "FacebookHelperMap.SharingWinUsingWebDialog.Default()");
                }

                context.setState(endStateName);
            }

            return;
        }

        /**
         * Joins the plain web path at ProcessingWebShareValues, so win and plain web shares report
         * their results through the same states.
         */
        protected void WebShareComplete(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.SharingWinUsingWebDialog." +
                            "WebShareComplete()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.SharingWinUsingWebDialog." +
                            "WebShareComplete()");
            }

            context.setState(FacebookHelperMap.ProcessingWebShareValues);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * Entered from Ready on FBLogin or FBOpening. A further FBLogin pushes LoggingIn, FBOpened
     * goes to FireFBLoggedIn, and FBClosedLoginFailed goes to FireFBLoginCancelled. This state
     * also handles the event replayed after LoggingIn or LoginDialogClosing pops back here.
     */
    private static final class FacebookHelperMap_FBLogin
        extends FacebookHelperMap_Default
    {
        private static final long serialVersionUID = 1L;

        private FacebookHelperMap_FBLogin(final String name,
                                          final int id)
        {
            super(name,
                  id);

            return;
        }

        /**
         * Calls smFBTransitionFBLogin when entered from Ready. It is not called again when
         * popState returns here.
         */
        protected void entry(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            ctxt.smFBTransitionFBLogin();

            return;
        }

        protected void Default(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            final FacebookHelperState endStateName = context.getState();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.FBLogin.Default()");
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
                    final PrintStream out = context.getDebugStream();

                    out.println("[" + context.getIdentityId() + "]" +
                                "EXIT TRANSITION : " +
                                "FacebookHelperMap.FBLogin.Default()");
                }

                context.setState(endStateName);
            }

            return;
        }

        /**
         * Ends the login attempt in FireFBLoginCancelled, whose Done returns to Ready.
         */
        protected void FBClosedLoginFailed(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.FBLogin." +
                            "FBClosedLoginFailed()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.FBLogin." +
                            "FBClosedLoginFailed()");
            }

            context.setState(FacebookHelperMap.FireFBLoginCancelled);
            context.getState().entry(context);

            return;
        }

        /**
         * Pushes LoggingIn so its handlers can return here. Trace: Ready, FBLogin, FBLogin state
         * (smFBTransitionFBLogin), FBLogin, LoggingIn over FBLogin (smFBLogin), FBOpened, pop to
         * FBLogin and replay, FireFBLoggedIn (smFireFBLoggedIn).
         */
        protected void FBLogin(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.FBLogin.FBLogin()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.FBLogin." +
                            "FBLogin()");
            }

            context.pushState(FacebookHelperMap.LoggingIn);
            context.getState().entry(context);

            return;
        }

        /**
         * Goes to FireFBLoggedIn, whose entry calls smFireFBLoggedIn. Unlike the other Fire
         * states, that entry does not call smFBTransitionDone, and FireFBLoggedIn has no Done
         * handler.
         */
        protected void FBOpened(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.FBLogin.FBOpened()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.FBLogin." +
                            "FBOpened()");
            }

            context.setState(FacebookHelperMap.FireFBLoggedIn);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * Launcher for the plain share. It is reached from FBSharePreLogin after login, or directly
     * from FireFBLoggedIn or LoggedIn on FBShare, and it waits for the owner's dialog choice.
     */
    private static final class FacebookHelperMap_LaunchingShareDialog
        extends FacebookHelperMap_Default
    {
        private static final long serialVersionUID = 1L;

        private FacebookHelperMap_LaunchingShareDialog(final String name,
                                                       final int id)
        {
            super(name,
                  id);

            return;
        }

        protected void entry(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            ctxt.smLaunchFBShareDialog();

            return;
        }

        protected void Default(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            final FacebookHelperState endStateName = context.getState();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.LaunchingShareDialog.Default()");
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
                    final PrintStream out = context.getDebugStream();

                    out.println("[" + context.getIdentityId() + "]" +
                                "EXIT TRANSITION : " +
                                "FacebookHelperMap.LaunchingShareDialog.Default()");
                }

                context.setState(endStateName);
            }

            return;
        }

        /**
         * The native choice leads to SharingUsingNativeDialog, whose entry calls
         * smShareUsingNativeDialog.
         */
        protected void UseNativeShareDialog(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.LaunchingShareDialog." +
                            "UseNativeShareDialog()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.LaunchingShareDialog." +
                            "UseNativeShareDialog()");
            }

            context.setState(FacebookHelperMap.SharingUsingNativeDialog);
            context.getState().entry(context);

            return;
        }

        /**
         * The web choice leads to SharingUsingWebDialog, whose entry calls smShareUsingWebDialog.
         */
        protected void UseWebShareDialog(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.LaunchingShareDialog." +
                            "UseWebShareDialog()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.LaunchingShareDialog." +
                            "UseWebShareDialog()");
            }

            context.setState(FacebookHelperMap.SharingUsingWebDialog);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * The native share dialog is open. OnActivityResult moves to ProcessingFBDialogResult, and any
     * other event is reported without leaving.
     */
    private static final class FacebookHelperMap_SharingUsingNativeDialog
        extends FacebookHelperMap_Default
    {
        private static final long serialVersionUID = 1L;

        private FacebookHelperMap_SharingUsingNativeDialog(final String name,
                                                           final int id)
        {
            super(name,
                  id);

            return;
        }

        protected void entry(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            ctxt.smShareUsingNativeDialog();

            return;
        }

        protected void Default(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            final FacebookHelperState endStateName = context.getState();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.SharingUsingNativeDialog.Default()");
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
                    final PrintStream out = context.getDebugStream();

                    out.println("[" + context.getIdentityId() + "]" +
                                "EXIT TRANSITION : " +
                                "FacebookHelperMap.SharingUsingNativeDialog.Default()");
                }

                context.setState(endStateName);
            }

            return;
        }

        /**
         * Same target as the native win path. ProcessingFBDialogResult then needs FBDialogComplete
         * or FBDialogError from the owner to move on.
         */
        protected void OnActivityResult(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.SharingUsingNativeDialog." +
                            "OnActivityResult()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.SharingUsingNativeDialog." +
                            "OnActivityResult()");
            }

            context.setState(FacebookHelperMap.ProcessingFBDialogResult);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * The web share dialog is open. WebShareComplete moves to ProcessingWebShareValues, and any
     * other event is reported.
     */
    private static final class FacebookHelperMap_SharingUsingWebDialog
        extends FacebookHelperMap_Default
    {
        private static final long serialVersionUID = 1L;

        private FacebookHelperMap_SharingUsingWebDialog(final String name,
                                                        final int id)
        {
            super(name,
                  id);

            return;
        }

        protected void entry(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            ctxt.smShareUsingWebDialog();

            return;
        }

        protected void Default(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            final FacebookHelperState endStateName = context.getState();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.SharingUsingWebDialog.Default()");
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
                    final PrintStream out = context.getDebugStream();

                    out.println("[" + context.getIdentityId() + "]" +
                                "EXIT TRANSITION : " +
                                "FacebookHelperMap.SharingUsingWebDialog.Default()");
                }

                context.setState(endStateName);
            }

            return;
        }

        /**
         * Web results skip ProcessingFBDialogResult. ProcessingWebShareValues itself takes
         * FBShareCompleted or FBShareCancelled.
         */
        protected void WebShareComplete(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.SharingUsingWebDialog." +
                            "WebShareComplete()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.SharingUsingWebDialog." +
                            "WebShareComplete()");
            }

            context.setState(FacebookHelperMap.ProcessingWebShareValues);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * Common result step for both native share paths. Entry calls smProcessFacebookDialogResult,
     * then FBDialogComplete goes to ProcessingShareDialogResult and FBDialogError goes to
     * FireFBShareError.
     */
    private static final class FacebookHelperMap_ProcessingFBDialogResult
        extends FacebookHelperMap_Default
    {
        private static final long serialVersionUID = 1L;

        private FacebookHelperMap_ProcessingFBDialogResult(final String name,
                                                           final int id)
        {
            super(name,
                  id);

            return;
        }

        /**
         * setState comes before this call. An FBDialogComplete or FBDialogError fired from inside
         * smProcessFacebookDialogResult is therefore handled by this state.
         */
        protected void entry(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            ctxt.smProcessFacebookDialogResult();

            return;
        }

        protected void Default(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            final FacebookHelperState endStateName = context.getState();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.ProcessingFBDialogResult.Default()");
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
                    final PrintStream out = context.getDebugStream();

                    out.println("[" + context.getIdentityId() + "]" +
                                "EXIT TRANSITION : " +
                                "FacebookHelperMap.ProcessingFBDialogResult.Default()");
                }

                context.setState(endStateName);
            }

            return;
        }

        /**
         * The dialog finished without error. A second step, ProcessingShareDialogResult, then
         * decides between completed and cancelled.
         */
        protected void FBDialogComplete(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.ProcessingFBDialogResult." +
                            "FBDialogComplete()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.ProcessingFBDialogResult." +
                            "FBDialogComplete()");
            }

            context.setState(FacebookHelperMap.ProcessingShareDialogResult);
            context.getState().entry(context);

            return;
        }

        /**
         * On a dialog error, FireFBShareError reports it, and on Done the machine settles in
         * LoggedIn.
         */
        protected void FBDialogError(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.ProcessingFBDialogResult.FBDialogError()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.ProcessingFBDialogResult." +
                            "FBDialogError()");
            }

            context.setState(FacebookHelperMap.FireFBShareError);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * Decides the outcome of a native dialog. Entry calls smProcessShareDialogResult, then
     * FBShareCompleted or FBShareCancelled picks the Fire state. No error event is accepted here.
     */
    private static final class FacebookHelperMap_ProcessingShareDialogResult
        extends FacebookHelperMap_Default
    {
        private static final long serialVersionUID = 1L;

        private FacebookHelperMap_ProcessingShareDialogResult(final String name,
                                                              final int id)
        {
            super(name,
                  id);

            return;
        }

        protected void entry(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            ctxt.smProcessShareDialogResult();

            return;
        }

        protected void Default(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            final FacebookHelperState endStateName = context.getState();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.ProcessingShareDialogResult.Default()");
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
                    final PrintStream out = context.getDebugStream();

                    out.println("[" + context.getIdentityId() + "]" +
                                "EXIT TRANSITION : " +
                                "FacebookHelperMap.ProcessingShareDialogResult.Default()");
                }

                context.setState(endStateName);
            }

            return;
        }

        /**
         * A cancelled share goes to FireFBNotShared, which, like the other share results, ends in
         * LoggedIn on Done.
         */
        protected void FBShareCancelled(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.ProcessingShareDialogResult." +
                            "FBShareCancelled()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.ProcessingShareDialogResult." +
                            "FBShareCancelled()");
            }

            context.setState(FacebookHelperMap.FireFBNotShared);
            context.getState().entry(context);

            return;
        }

        /**
         * A completed share goes to FireFBShared, and on Done to LoggedIn.
         */
        protected void FBShareCompleted(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.ProcessingShareDialogResult." +
                            "FBShareCompleted()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.ProcessingShareDialogResult." +
                            "FBShareCompleted()");
            }

            context.setState(FacebookHelperMap.FireFBShared);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * Reports a completed share from either the native or the web result state, then waits for
     * Done, which leads to LoggedIn.
     */
    private static final class FacebookHelperMap_FireFBShared
        extends FacebookHelperMap_Default
    {
        private static final long serialVersionUID = 1L;

        private FacebookHelperMap_FireFBShared(final String name,
                                               final int id)
        {
            super(name,
                  id);

            return;
        }

        /**
         * Both owner calls run with FireFBShared already current, smFireFBShared first.
         */
        protected void entry(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            ctxt.smFireFBShared();
            ctxt.smFBTransitionDone();

            return;
        }

        protected void Default(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            final FacebookHelperState endStateName = context.getState();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.FireFBShared.Default()");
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
                    final PrintStream out = context.getDebugStream();

                    out.println("[" + context.getIdentityId() + "]" +
                                "EXIT TRANSITION : " +
                                "FacebookHelperMap.FireFBShared.Default()");
                }

                context.setState(endStateName);
            }

            return;
        }

        /**
         * LoggedIn has no entry action, so this ends the share with no further owner call.
         */
        protected void Done(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.FireFBShared.Done()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.FireFBShared." +
                            "Done()");
            }

            context.setState(FacebookHelperMap.LoggedIn);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * Reports a cancelled share, reached from both the native and the web result states.
     */
    private static final class FacebookHelperMap_FireFBNotShared
        extends FacebookHelperMap_Default
    {
        private static final long serialVersionUID = 1L;

        private FacebookHelperMap_FireFBNotShared(final String name,
                                                  final int id)
        {
            super(name,
                  id);

            return;
        }

        protected void entry(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            ctxt.smFireFBNotShared();
            ctxt.smFBTransitionDone();

            return;
        }

        protected void Default(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            final FacebookHelperState endStateName = context.getState();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.FireFBNotShared.Default()");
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
                    final PrintStream out = context.getDebugStream();

                    out.println("[" + context.getIdentityId() + "]" +
                                "EXIT TRANSITION : " +
                                "FacebookHelperMap.FireFBNotShared.Default()");
                }

                context.setState(endStateName);
            }

            return;
        }

        /**
         * As in FireFBShared, Done leads to LoggedIn.
         */
        protected void Done(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.FireFBNotShared.Done()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.FireFBNotShared." +
                            "Done()");
            }

            context.setState(FacebookHelperMap.LoggedIn);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * Reports a dialog error. It is reached only from ProcessingFBDialogResult on FBDialogError.
     */
    private static final class FacebookHelperMap_FireFBShareError
        extends FacebookHelperMap_Default
    {
        private static final long serialVersionUID = 1L;

        private FacebookHelperMap_FireFBShareError(final String name,
                                                   final int id)
        {
            super(name,
                  id);

            return;
        }

        protected void entry(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            ctxt.smFireFBShareError();
            ctxt.smFBTransitionDone();

            return;
        }

        protected void Default(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            final FacebookHelperState endStateName = context.getState();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.FireFBShareError.Default()");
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
                    final PrintStream out = context.getDebugStream();

                    out.println("[" + context.getIdentityId() + "]" +
                                "EXIT TRANSITION : " +
                                "FacebookHelperMap.FireFBShareError.Default()");
                }

                context.setState(endStateName);
            }

            return;
        }

        /**
         * Even after an error the machine goes to LoggedIn on Done. A later FBShare then starts at
         * LaunchingShareDialog without another login.
         */
        protected void Done(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.FireFBShareError.Done()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.FireFBShareError." +
                            "Done()");
            }

            context.setState(FacebookHelperMap.LoggedIn);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * Result step for both web share paths. Entry calls smProcessWebShareValues, and the owner
     * answers with FBShareCompleted or FBShareCancelled.
     */
    private static final class FacebookHelperMap_ProcessingWebShareValues
        extends FacebookHelperMap_Default
    {
        private static final long serialVersionUID = 1L;

        private FacebookHelperMap_ProcessingWebShareValues(final String name,
                                                           final int id)
        {
            super(name,
                  id);

            return;
        }

        protected void entry(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            ctxt.smProcessWebShareValues();

            return;
        }

        protected void Default(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            final FacebookHelperState endStateName = context.getState();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.ProcessingWebShareValues.Default()");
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
                    final PrintStream out = context.getDebugStream();

                    out.println("[" + context.getIdentityId() + "]" +
                                "EXIT TRANSITION : " +
                                "FacebookHelperMap.ProcessingWebShareValues.Default()");
                }

                context.setState(endStateName);
            }

            return;
        }

        /**
         * A cancelled web share goes to the same target as a cancelled native share.
         */
        protected void FBShareCancelled(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.ProcessingWebShareValues." +
                            "FBShareCancelled()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.ProcessingWebShareValues." +
                            "FBShareCancelled()");
            }

            context.setState(FacebookHelperMap.FireFBNotShared);
            context.getState().entry(context);

            return;
        }

        /**
         * A completed web share goes to the same target as a completed native share.
         */
        protected void FBShareCompleted(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.ProcessingWebShareValues." +
                            "FBShareCompleted()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.ProcessingWebShareValues." +
                            "FBShareCompleted()");
            }

            context.setState(FacebookHelperMap.FireFBShared);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * Login in progress, always sitting on top of the state that pushed it. FBOpened pops back and
     * replays, and OnActivityResult moves to LoginDialogClosing. FBClosed, FBCloseLoginFailed and
     * FBOpening are ignored, and anything else is reported without leaving.
     */
    private static final class FacebookHelperMap_LoggingIn
        extends FacebookHelperMap_Default
    {
        private static final long serialVersionUID = 1L;

        private FacebookHelperMap_LoggingIn(final String name,
                                            final int id)
        {
            super(name,
                  id);

            return;
        }

        /**
         * Every push of this state calls smFBLogin. For FBEnterSweepstakesPreLogin that is a
         * second call, because its own entry already made one.
         */
        protected void entry(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            ctxt.smFBLogin();

            return;
        }

        protected void Default(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            final FacebookHelperState endStateName = context.getState();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.LoggingIn.Default()");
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
                    final PrintStream out = context.getDebugStream();

                    out.println("[" + context.getIdentityId() + "]" +
                                "EXIT TRANSITION : " +
                                "FacebookHelperMap.LoggingIn.Default()");
                }

                context.setState(endStateName);
            }

            return;
        }

        /**
         * Ignored here. The failure that ends a login is FBClosedLoginFailed, and LoggingIn
         * accepts that only after OnActivityResult has moved it to LoginDialogClosing.
         */
        protected void FBCloseLoginFailed(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.LoggingIn." +
                            "FBCloseLoginFailed()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.LoggingIn." +
                            "FBCloseLoginFailed()");
            }

            return;
        }

        /**
         * Ignored while logging in, so LoggingIn stays current and the pushed state stays on the
         * stack.
         */
        protected void FBClosed(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.LoggingIn.FBClosed()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.LoggingIn." +
                            "FBClosed()");
            }

            return;
        }

        /**
         * Login opened without an activity result. The machine exits LoggingIn, pops to the
         * pushing state and fires FBOpened there. Example: with FBSharePreLogin on the stack, the
         * replay takes it to LaunchingShareDialog.
         */
        protected void FBOpened(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.LoggingIn.FBOpened()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.LoggingIn." +
                            "FBOpened()");
            }

            // Return to the state that pushed LoggingIn and replay the event there.
            context.popState();
            // The replay goes through the public method, so it overwrites the transition name with
            // FBOpened and resets it to empty before this handler returns.
            context.FBOpened();

            return;
        }

        /**
         * Ignored here, unlike in Ready, where FBOpening starts the FBLogin state.
         */
        protected void FBOpening(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.LoggingIn.FBOpening()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.LoggingIn." +
                            "FBOpening()");
            }

            return;
        }

        /**
         * setState replaces LoggingIn on top of the stack with LoginDialogClosing, and the pushing
         * state stays beneath it. That is why LoginDialogClosing can still popState back to it.
         */
        protected void OnActivityResult(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.LoggingIn." +
                            "OnActivityResult()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.LoggingIn." +
                            "OnActivityResult()");
            }

            context.setState(FacebookHelperMap.LoginDialogClosing);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * Handles the login dialog's close. Entry calls smProcessActivityResult, then FBOpened or
     * FBClosedLoginFailed pops back to the pushing state and replays the event there. Other events
     * are reported without leaving.
     */
    private static final class FacebookHelperMap_LoginDialogClosing
        extends FacebookHelperMap_Default
    {
        private static final long serialVersionUID = 1L;

        private FacebookHelperMap_LoginDialogClosing(final String name,
                                                     final int id)
        {
            super(name,
                  id);

            return;
        }

        /**
         * setState has already made this state current. A result event fired from
         * smProcessActivityResult is therefore handled by the two pop handlers below.
         */
        protected void entry(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            ctxt.smProcessActivityResult();

            return;
        }

        protected void Default(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            final FacebookHelperState endStateName = context.getState();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.LoginDialogClosing.Default()");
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
                    final PrintStream out = context.getDebugStream();

                    out.println("[" + context.getIdentityId() + "]" +
                                "EXIT TRANSITION : " +
                                "FacebookHelperMap.LoginDialogClosing.Default()");
                }

                context.setState(endStateName);
            }

            return;
        }

        /**
         * Failure path of the dialog: exit, pop, then replay FBClosedLoginFailed. Every state that
         * pushes LoggingIn accepts that event and goes to FireFBLoginCancelled.
         */
        protected void FBClosedLoginFailed(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.LoginDialogClosing." +
                            "FBClosedLoginFailed()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.LoginDialogClosing." +
                            "FBClosedLoginFailed()");
            }

            // popState restores the pushing state without calling its entry. So
            // smFBTransitionFBLogin, or smFBLogin for FBEnterSweepstakesPreLogin, is not called
            // again.
            context.popState();
            context.FBClosedLoginFailed();

            return;
        }

        /**
         * Success path of the dialog, with the same pop and replay as LoggingIn's FBOpened
         * handler.
         */
        protected void FBOpened(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.LoginDialogClosing.FBOpened()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.LoginDialogClosing." +
                            "FBOpened()");
            }

            // Every pushing state accepts FBOpened, so the replay always finds a handler. FBLogin
            // goes to FireFBLoggedIn, FBSharePreLogin to LaunchingShareDialog, FBShareWinPreLogin
            // to LaunchingShareWinDialog, and FBEnterSweepstakesPreLogin to
            // PostingEnterSweepstakes.
            context.popState();
            context.FBOpened();

            return;
        }
    }

    /**
     * Announces the login, then stays put and takes the same events LoggedIn does. FBClosed
     * returns to Ready, FBEnterSweepstakes posts, FBShare launches the share dialog, FBLogin
     * re-enters this state, and OnActivityResult is ignored. Unlike the other Fire states it has
     * no Done handler.
     */
    private static final class FacebookHelperMap_FireFBLoggedIn
        extends FacebookHelperMap_Default
    {
        private static final long serialVersionUID = 1L;

        private FacebookHelperMap_FireFBLoggedIn(final String name,
                                                 final int id)
        {
            super(name,
                  id);

            return;
        }

        /**
         * Only smFireFBLoggedIn is called. With no smFBTransitionDone here, the machine stays in
         * this state until another accepted event arrives.
         */
        protected void entry(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            ctxt.smFireFBLoggedIn();

            return;
        }

        /**
         * A Done arriving here is reported to the owner through this override and does not move
         * the machine to LoggedIn.
         */
        protected void Default(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            final FacebookHelperState endStateName = context.getState();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.FireFBLoggedIn.Default()");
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
                    final PrintStream out = context.getDebugStream();

                    out.println("[" + context.getIdentityId() + "]" +
                                "EXIT TRANSITION : " +
                                "FacebookHelperMap.FireFBLoggedIn.Default()");
                }

                context.setState(endStateName);
            }

            return;
        }

        /**
         * FBClosed returns to Ready. A later FBShare from there goes through FBSharePreLogin and
         * login again.
         */
        protected void FBClosed(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.FireFBLoggedIn.FBClosed()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.FireFBLoggedIn." +
                            "FBClosed()");
            }

            context.setState(FacebookHelperMap.Ready);
            context.getState().entry(context);

            return;
        }

        /**
         * Posts the sweepstakes entry directly. Done in PostingEnterSweepstakes then moves to
         * LoggedIn, not back here.
         */
        protected void FBEnterSweepstakes(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.FireFBLoggedIn.FBEnterSweepstakes()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.FireFBLoggedIn." +
                            "FBEnterSweepstakes()");
            }

            context.setState(FacebookHelperMap.PostingEnterSweepstakes);
            context.getState().entry(context);

            return;
        }

        /**
         * A self-transition that calls exit and entry, unlike the logged no-ops elsewhere.
         * Re-entering runs smFireFBLoggedIn again.
         */
        protected void FBLogin(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.FireFBLoggedIn.FBLogin()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.FireFBLoggedIn." +
                            "FBLogin()");
            }

            context.setState(FacebookHelperMap.FireFBLoggedIn);
            context.getState().entry(context);

            return;
        }

        /**
         * The machine has passed login, so FBShare skips FBSharePreLogin and launches the dialog
         * at once.
         */
        protected void FBShare(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.FireFBLoggedIn.FBShare()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.FireFBLoggedIn." +
                            "FBShare()");
            }

            context.setState(FacebookHelperMap.LaunchingShareDialog);
            context.getState().entry(context);

            return;
        }

        /**
         * Logged no-op: an activity result here neither changes state nor is reported.
         */
        protected void OnActivityResult(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.FireFBLoggedIn." +
                            "OnActivityResult()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.FireFBLoggedIn." +
                            "OnActivityResult()");
            }

            return;
        }
    }

    /**
     * Login step for a plain share started from Ready. Entry calls smFBTransitionFBLogin, FBLogin
     * pushes LoggingIn, FBOpened leads to LaunchingShareDialog, and FBClosedLoginFailed leads to
     * FireFBLoginCancelled.
     */
    private static final class FacebookHelperMap_FBSharePreLogin
        extends FacebookHelperMap_Default
    {
        private static final long serialVersionUID = 1L;

        private FacebookHelperMap_FBSharePreLogin(final String name,
                                                  final int id)
        {
            super(name,
                  id);

            return;
        }

        protected void entry(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            ctxt.smFBTransitionFBLogin();

            return;
        }

        protected void Default(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            final FacebookHelperState endStateName = context.getState();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.FBSharePreLogin.Default()");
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
                    final PrintStream out = context.getDebugStream();

                    out.println("[" + context.getIdentityId() + "]" +
                                "EXIT TRANSITION : " +
                                "FacebookHelperMap.FBSharePreLogin.Default()");
                }

                context.setState(endStateName);
            }

            return;
        }

        /**
         * The failure, whether direct or replayed from LoginDialogClosing, ends the share attempt
         * in FireFBLoginCancelled.
         */
        protected void FBClosedLoginFailed(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.FBSharePreLogin." +
                            "FBClosedLoginFailed()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.FBSharePreLogin." +
                            "FBClosedLoginFailed()");
            }

            context.setState(FacebookHelperMap.FireFBLoginCancelled);
            context.getState().entry(context);

            return;
        }

        /**
         * Calls no exit before pushState. This state is suspended rather than left, and it
         * receives the replayed login result after popState.
         */
        protected void FBLogin(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.FBSharePreLogin.FBLogin()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.FBSharePreLogin." +
                            "FBLogin()");
            }

            context.pushState(FacebookHelperMap.LoggingIn);
            context.getState().entry(context);

            return;
        }

        /**
         * After login the plain share dialog is launched through LaunchingShareDialog's
         * smLaunchFBShareDialog entry.
         */
        protected void FBOpened(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.FBSharePreLogin.FBOpened()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.FBSharePreLogin." +
                            "FBOpened()");
            }

            context.setState(FacebookHelperMap.LaunchingShareDialog);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * Reports a failed login for every path that pushes LoggingIn, then waits for Done, which
     * returns to Ready rather than LoggedIn.
     */
    private static final class FacebookHelperMap_FireFBLoginCancelled
        extends FacebookHelperMap_Default
    {
        private static final long serialVersionUID = 1L;

        private FacebookHelperMap_FireFBLoginCancelled(final String name,
                                                       final int id)
        {
            super(name,
                  id);

            return;
        }

        /**
         * smFireFBLoginCancelled runs before smFBTransitionDone, with this state already current.
         */
        protected void entry(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            ctxt.smFireFBLoginCancelled();
            ctxt.smFBTransitionDone();

            return;
        }

        protected void Default(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            final FacebookHelperState endStateName = context.getState();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.FireFBLoginCancelled.Default()");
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
                    final PrintStream out = context.getDebugStream();

                    out.println("[" + context.getIdentityId() + "]" +
                                "EXIT TRANSITION : " +
                                "FacebookHelperMap.FireFBLoginCancelled.Default()");
                }

                context.setState(endStateName);
            }

            return;
        }

        /**
         * Returning to Ready means the next share, win share or login starts again from the
         * beginning.
         */
        protected void Done(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.FireFBLoginCancelled.Done()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.FireFBLoginCancelled." +
                            "Done()");
            }

            context.setState(FacebookHelperMap.Ready);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * Resting state after a share result or a sweepstakes post, with no entry action. It accepts
     * the same events as FireFBLoggedIn, and its FBLogin moves to FireFBLoggedIn.
     */
    private static final class FacebookHelperMap_LoggedIn
        extends FacebookHelperMap_Default
    {
        private static final long serialVersionUID = 1L;

        private FacebookHelperMap_LoggedIn(final String name,
                                           final int id)
        {
            super(name,
                  id);

            return;
        }

        /**
         * Unaccepted events, such as a second Done, are reported and the machine stays in
         * LoggedIn.
         */
        protected void Default(final FacebookHelperStateMachine context)
        {
            final FacebookHelper ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            final FacebookHelperState endStateName = context.getState();

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.LoggedIn.Default()");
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
                    final PrintStream out = context.getDebugStream();

                    out.println("[" + context.getIdentityId() + "]" +
                                "EXIT TRANSITION : " +
                                "FacebookHelperMap.LoggedIn.Default()");
                }

                context.setState(endStateName);
            }

            return;
        }

        /**
         * FBClosed returns to Ready, just as it does from FireFBLoggedIn.
         */
        protected void FBClosed(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.LoggedIn.FBClosed()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.LoggedIn." +
                            "FBClosed()");
            }

            context.setState(FacebookHelperMap.Ready);
            context.getState().entry(context);

            return;
        }

        /**
         * Posts another sweepstakes entry, and Done there comes back to LoggedIn.
         */
        protected void FBEnterSweepstakes(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.LoggedIn.FBEnterSweepstakes()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.LoggedIn." +
                            "FBEnterSweepstakes()");
            }

            context.setState(FacebookHelperMap.PostingEnterSweepstakes);
            context.getState().entry(context);

            return;
        }

        /**
         * FBLogin while in LoggedIn goes to FireFBLoggedIn, so smFireFBLoggedIn runs again without
         * the login states.
         */
        protected void FBLogin(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.LoggedIn.FBLogin()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.LoggedIn." +
                            "FBLogin()");
            }

            context.setState(FacebookHelperMap.FireFBLoggedIn);
            context.getState().entry(context);

            return;
        }

        /**
         * Launches the share directly with no login step, the same as from FireFBLoggedIn.
         */
        protected void FBShare(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.LoggedIn.FBShare()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.LoggedIn." +
                            "FBShare()");
            }

            context.setState(FacebookHelperMap.LaunchingShareDialog);
            context.getState().entry(context);

            return;
        }

        /**
         * Logged no-op that keeps LoggedIn current and asks nothing of the owner.
         */
        protected void OnActivityResult(final FacebookHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "LEAVING STATE   : " +
                            context.getState().getName());
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "ENTER TRANSITION: " +
                            "FacebookHelperMap.LoggedIn.OnActivityResult()");
            }

            if (context.getDebugFlag())
            {
                final PrintStream out = context.getDebugStream();

                out.println("[" + context.getIdentityId() + "]" +
                            "EXIT TRANSITION : " +
                            "FacebookHelperMap.LoggedIn." +
                            "OnActivityResult()");
            }

            return;
        }
    }
}

/*
 * Drives an InstagramHelper owner through a login-then-follow flow, built as a table of state
 * objects on the statemap FSMContext. Callers send an event by calling the public method of the
 * same name. That method records the event name and hands the event to the current state object.
 * The state either moves on (exit the old state, set the new one, run its entry action) or passes
 * the event to its Default handler. Entry actions call the owner's sm* methods to do the work, and
 * the events that choose the next state come from outside these classes. The state objects are
 * static singletons with no fields, so everything specific to one run lives in the context and its
 * owner.
 */
package com.melbevo.garrolin.core.core.utils;

import java.io.PrintStream;

import statemap.FSMContext;
import statemap.State;
import statemap.StateUndefinedException;
import statemap.TransitionUndefinedException;

/**
 * Context for one run. It holds the current state and the push-down stack (both kept by
 * FSMContext), the name of the event being handled, and the owner whose actions the states call.
 * Events are handled synchronously: a call such as Follow() returns only after every exit, entry
 * and re-sent event it triggers has run.
 */
public class InstagramHelperStateMachine
    extends FSMContext
{
//---------------------------------------------------------------
// Member methods.
//

    public InstagramHelperStateMachine(InstagramHelper owner)
    {
        // Starts in Ready. Ready defines no entry action, so calling enterStartState after this
        // constructor runs nothing, but calling it does no harm.
        this(owner, InstagramHelperMap.Ready);
    }

    public InstagramHelperStateMachine(InstagramHelper owner, InstagramHelperState initState)
    {
        // FSMContext only stores initState as the current state; its entry action is not run here.
        // A caller that passes a state with an entry action, such as FollowPreLogin, must call
        // enterStartState to start that action.
        super(initState);

        // This constructor stores the owner without a null check, unlike setOwner. With a null
        // owner, construction succeeds and the first state action that calls the owner throws
        // NullPointerException.
        _owner = owner;
    }

    public void enterStartState()
    {
        // Runs the current state's entry action, which may call into the owner. Call it once after
        // construction and before sending events. Calling it again repeats the action.
        getState().entry(this);

        return;
    }

    public int getIdentityId()
    {
        // Hashes the owner, not this context, so two contexts sharing one owner print the same tag
        // in debug lines. System.identityHashCode returns 0 for a null owner.
        return System.identityHashCode(_owner);
    }

    public void Done()
    {
        // Each event method follows the same three steps. It records the event name so that
        // getTransition(), and through it TransitionUndefinedException messages, can name it. It
        // dispatches to the current state. It then clears the name. There is no try/finally, so if
        // the state handler throws, the name stays set until the next event.
        _transition = "Done";
        // getState() throws StateUndefinedException when no state is set. That is the case while a
        // Default handler is reporting an unknown event, so an event sent from inside that report
        // fails here.
        getState().Done(this);
        _transition = "";

        return;
    }

    public void ErrorOccurred()
    {
        // LoggingIn and ProcessingLoginResultCode call this again after popping back to
        // FollowPreLogin, so this method can run nested inside another ErrorOccurred call. The
        // inner call resets _transition to an empty string before the outer call finishes, and the
        // outer reset then repeats it.
        _transition = "ErrorOccurred";
        getState().ErrorOccurred(this);
        _transition = "";

        return;
    }

    public void Follow()
    {
        // Ready is the only state that handles Follow. In every other state Follow reaches that
        // state's Default, which reports it to the owner and leaves the state as it was. A Follow
        // sent in the middle of a flow therefore never starts a second one.
        _transition = "Follow";
        getState().Follow(this);
        _transition = "";

        return;
    }

    public void Followed()
    {
        // Handled by PreFollowCheck and by CheckingFollowStatus, and both go to ReturningFollowed.
        // In PreFollowCheck this skips PerformingFollow entirely.
        _transition = "Followed";
        getState().Followed(this);
        _transition = "";

        return;
    }

    public void Login()
    {
        // Handled only by FollowPreLogin, which pushes LoggingIn on top of itself instead of
        // replacing itself. That push is what makes the later popState calls in the login states
        // valid.
        _transition = "Login";
        getState().Login(this);
        _transition = "";

        return;
    }

    public void LoginCancelled()
    {
        // Handled by FollowPreLogin, which goes to ClearSession. ProcessingLoginResultCode also
        // handles it: it pops back to FollowPreLogin and sends LoginCancelled again. LoggingIn
        // does not handle it, so a cancel arriving before OnActivityResult is only reported.
        _transition = "LoginCancelled";
        getState().LoginCancelled(this);
        _transition = "";

        return;
    }

    public void LoginSuccessful()
    {
        // Handled by FollowPreLogin, which goes to PreFollowCheck. LoggingIn and
        // ProcessingLoginResultCode handle it by popping back to FollowPreLogin and sending it
        // again, so every successful login ends up at the same PreFollowCheck entry.
        _transition = "LoginSuccessful";
        getState().LoginSuccessful(this);
        _transition = "";

        return;
    }

    public void Logout()
    {
        // Ready is the only state that handles Logout, and it goes to LoggingOut. A logout
        // requested during a follow flow is reported by Default and does nothing.
        _transition = "Logout";
        getState().Logout(this);
        _transition = "";

        return;
    }

    public void NotFollowed()
    {
        // PreFollowCheck sends NotFollowed on to PerformingFollow. CheckingFollowStatus sends it
        // to ReturningNotFollowed. The second check therefore never leads back to
        // PerformingFollow, and a follow is attempted at most once between leaving Ready and
        // returning to it.
        _transition = "NotFollowed";
        getState().NotFollowed(this);
        _transition = "";

        return;
    }

    public void OnActivityResult()
    {
        // Handled by LoggingIn, which goes to ProcessingLoginResultCode, and by PerformingFollow,
        // which goes to CheckingFollowStatus. In any other state it is reported by Default.
        _transition = "OnActivityResult";
        getState().OnActivityResult(this);
        _transition = "";

        return;
    }

    public void OnPause()
    {
        // Only LoggingIn handles OnPause and OnResume. There they are internal transitions: no
        // exit, no state change and no entry action, so smLoggingIn is not called again. In every
        // other state these events go to Default and are reported.
        _transition = "OnPause";
        getState().OnPause(this);
        _transition = "";

        return;
    }

    public void OnResume()
    {
        _transition = "OnResume";
        getState().OnResume(this);
        _transition = "";

        return;
    }

    public void TokenExpired()
    {
        // Only PreFollowCheck handles TokenExpired. It goes to PreLoginSessionClear, which clears
        // the session and re-enters FollowPreLogin to log in again. Nothing in these states counts
        // how many times that loop runs.
        _transition = "TokenExpired";
        getState().TokenExpired(this);
        _transition = "";

        return;
    }

    public InstagramHelperState getState()
        throws StateUndefinedException
    {
        // _state is null between clearState and setState inside the Default handlers. This check
        // makes that gap throw StateUndefinedException instead of returning null.
        if (_state == null)
        {
            throw(
                new StateUndefinedException());
        }

    // Every state that this class sets or pushes is an InstagramHelperState subclass, so the cast
    // holds for them.
    return((InstagramHelperState) _state);
    }

    protected InstagramHelper getOwner()
    {
        // Used by entry actions and Default handlers to reach the owner's sm* methods. It returns
        // null after deserialization until setOwner is called, because _owner is transient.
        return (_owner);
    }

    public void setOwner(InstagramHelper owner)
    {
        // Rejects null, so the state actions never call through a missing owner after this setter.
        // Use it to attach an owner again after deserialization.
        if (owner == null)
        {
            throw(
                new NullPointerException("null owner"));
        }
        else
        {
            _owner = owner;
        }

        return;
    }

//---------------------------------------------------------------
// Member data.
//

    private static final long serialVersionUID = 1L;

    /**
     * Transient, so it is left out of serialization. A deserialized context has a null owner and
     * cannot run any state action until setOwner is called. The current state and the stack are
     * fields of FSMContext, not of this class.
     */
    transient private InstagramHelper _owner;

//---------------------------------------------------------------
// Inner classes.
//

    abstract static class InstagramHelperMap
    {
        //-------------------------------------------------------
        // Instances.
        //

        public static final InstagramHelperMap_Ready Ready = new InstagramHelperMap_Ready("InstagramHelperMap.Ready", 0);
        /**
         * Each state is one shared instance. It carries a name, used in debug lines and in
         * TransitionUndefinedException text, and a distinct id from 0 to 15 in declaration order.
         * The instances keep no per-run data, so one instance serves every context at once.
         */
        public static final InstagramHelperMap_FollowPreLogin FollowPreLogin = new InstagramHelperMap_FollowPreLogin("InstagramHelperMap.FollowPreLogin", 1);
        public static final InstagramHelperMap_PreFollowCheck PreFollowCheck = new InstagramHelperMap_PreFollowCheck("InstagramHelperMap.PreFollowCheck", 2);
        /**
         * Entered only from PreFollowCheck on TokenExpired. It clears the session and then goes
         * back to FollowPreLogin.
         */
        public static final InstagramHelperMap_PreLoginSessionClear PreLoginSessionClear = new InstagramHelperMap_PreLoginSessionClear("InstagramHelperMap.PreLoginSessionClear", 3);
        public static final InstagramHelperMap_ReturningFollowError ReturningFollowError = new InstagramHelperMap_ReturningFollowError("InstagramHelperMap.ReturningFollowError", 4);
        public static final InstagramHelperMap_LoggingIn LoggingIn = new InstagramHelperMap_LoggingIn("InstagramHelperMap.LoggingIn", 5);
        public static final InstagramHelperMap_LoggingOut LoggingOut = new InstagramHelperMap_LoggingOut("InstagramHelperMap.LoggingOut", 6);
        /**
         * Replaces LoggingIn on the stack after OnActivityResult. FollowPreLogin stays below it so
         * that the pops in its handlers land back there.
         */
        public static final InstagramHelperMap_ProcessingLoginResultCode ProcessingLoginResultCode = new InstagramHelperMap_ProcessingLoginResultCode("InstagramHelperMap.ProcessingLoginResultCode", 7);
        public static final InstagramHelperMap_PerformingFollow PerformingFollow = new InstagramHelperMap_PerformingFollow("InstagramHelperMap.PerformingFollow", 8);
        public static final InstagramHelperMap_CheckingFollowStatus CheckingFollowStatus = new InstagramHelperMap_CheckingFollowStatus("InstagramHelperMap.CheckingFollowStatus", 9);
        public static final InstagramHelperMap_ReturningFollowed ReturningFollowed = new InstagramHelperMap_ReturningFollowed("InstagramHelperMap.ReturningFollowed", 10);
        public static final InstagramHelperMap_ReturningNotFollowed ReturningNotFollowed = new InstagramHelperMap_ReturningNotFollowed("InstagramHelperMap.ReturningNotFollowed", 11);
        public static final InstagramHelperMap_ClearSession ClearSession = new InstagramHelperMap_ClearSession("InstagramHelperMap.ClearSession", 12);
        public static final InstagramHelperMap_ReturningLoginCancelled ReturningLoginCancelled = new InstagramHelperMap_ReturningLoginCancelled("InstagramHelperMap.ReturningLoginCancelled", 13);
        public static final InstagramHelperMap_ReturningLoginError ReturningLoginError = new InstagramHelperMap_ReturningLoginError("InstagramHelperMap.ReturningLoginError", 14);
        /**
         * End of every follow outcome (error, followed, not followed). Its Done handler returns
         * the context to Ready.
         */
        public static final InstagramHelperMap_RemovingStateMachine RemovingStateMachine = new InstagramHelperMap_RemovingStateMachine("InstagramHelperMap.RemovingStateMachine", 15);
    }

    /**
     * Base of all states. Every event has a hook here that passes the event to Default, so a
     * concrete state overrides only the events it accepts. The entry and exit hooks are empty
     * unless a state overrides them.
     */
    public abstract static class InstagramHelperState
        extends State
    {
    //-----------------------------------------------------------
    // Member methods.
    //

        //-------------------------------------------------------
        // Constructors.
        //

        protected InstagramHelperState(String name, int id)
        {
            // Passes the name and id to the statemap State. getName() returns this name, and it
            // appears in Default's exception message.
            super(name, id);

            return;
        }

        //-------------------------------------------------------
        // Default Transitions.
        //

        protected void entry(InstagramHelperStateMachine context) {}
        /**
         * No state in this class overrides exit, so the exit calls made before each transition run
         * this empty method. They keep the exit-then-enter order for any state that adds an exit
         * action.
         */
        protected void exit(InstagramHelperStateMachine context) {}

        protected void Done(InstagramHelperStateMachine context)
        {
            // Each event hook below does nothing but pass the event to Default, so Default alone
            // decides what an unhandled event does.
            Default(context);

            return;
        }

        protected void ErrorOccurred(InstagramHelperStateMachine context)
        {
            Default(context);

            return;
        }

        protected void Follow(InstagramHelperStateMachine context)
        {
            Default(context);

            return;
        }

        protected void Followed(InstagramHelperStateMachine context)
        {
            Default(context);

            return;
        }

        protected void Login(InstagramHelperStateMachine context)
        {
            Default(context);

            return;
        }

        protected void LoginCancelled(InstagramHelperStateMachine context)
        {
            Default(context);

            return;
        }

        protected void LoginSuccessful(InstagramHelperStateMachine context)
        {
            Default(context);

            return;
        }

        protected void Logout(InstagramHelperStateMachine context)
        {
            Default(context);

            return;
        }

        protected void NotFollowed(InstagramHelperStateMachine context)
        {
            Default(context);

            return;
        }

        protected void OnActivityResult(InstagramHelperStateMachine context)
        {
            Default(context);

            return;
        }

        protected void OnPause(InstagramHelperStateMachine context)
        {
            Default(context);

            return;
        }

        protected void OnResume(InstagramHelperStateMachine context)
        {
            Default(context);

            return;
        }

        protected void TokenExpired(InstagramHelperStateMachine context)
        {
            Default(context);

            return;
        }

        protected void Default(InstagramHelperStateMachine context)
        {
            // Logs a Default transition when debugging is on. It then throws
            // TransitionUndefinedException with a message of the form "State: <state name>,
            // Transition: <event name>", using the name that the event method recorded. All
            // sixteen concrete states override Default, and they take the report-and-stay path
            // instead of this one.
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + context.getIdentityId() + "]" + "TRANSITION   : Default");
            }

            // The context's state is not changed before this throw. The event method that called
            // it still has its _transition set, because it has no finally.
            throw (
                new TransitionUndefinedException(
                    "State: " +
                    context.getState().getName() +
                    ", Transition: " +
                    context.getTransition()));
        }
    }

    /**
     * Shared parent of every concrete state. It adds only a constructor to InstagramHelperState,
     * so any handler placed here would apply to all sixteen states at once.
     */
    protected static class InstagramHelperMap_Default
        extends InstagramHelperState
    {

    //-----------------------------------------------------------
    // Member methods.
    //

        //-------------------------------------------------------
        // Constructors.
        //

        protected InstagramHelperMap_Default(String name, int id)
        {
            super(name, id);

            return;
        }

        private static final long serialVersionUID = 1L;
    }

    /**
     * Idle state. A context starts here, and every flow returns here. Only Follow and Logout are
     * accepted; everything else is reported to the owner.
     */
    private static final class InstagramHelperMap_Ready
        extends InstagramHelperMap_Default
    {

    //-----------------------------------------------------------
    // Member methods.
    //

        //-------------------------------------------------------
        // Constructors.
        //

        private InstagramHelperMap_Ready(String name, int id)
        {
            super(name, id);

            return;
        }

        //-------------------------------------------------------
        // State Transitions.
        //

        protected void Default(InstagramHelperStateMachine context)
        {
            // Unknown events are reported to the owner and otherwise ignored. The handler saves
            // the current state, clears it, calls smReportUnknownTransition, and puts the saved
            // state back in finally. The context is therefore still in Ready afterwards, even if
            // the report throws. No exit or entry action runs.
            InstagramHelper ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.Ready");
            }

            InstagramHelperState endState = context.getState();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.Ready.Default()");
            }

            // While the report runs no state is set. Any event sent from inside
            // smReportUnknownTransition fails in getState with StateUndefinedException instead of
            // starting a transition.
            context.clearState();

            try
            {
                ctxt.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    PrintStream str = context.getDebugStream();

                    str.println(
                        "[" + context.getIdentityId() + "]" +
                        "EXIT TRANSITION : InstagramHelperMap.Ready.Default()");
                }

                // This restore is in finally, so an exception from the owner's report still leaves
                // the original state in place before it propagates.
                context.setState(endState);
            }

            return;
        }

        protected void Follow(InstagramHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.Ready");
            }

            // Standard external transition order: exit the old state, set the new one, then enter
            // it. The debug lines in between only log.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.Ready.Follow()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "EXIT TRANSITION : InstagramHelperMap.Ready.Follow()");
            }

            // Example of a full successful follow: Follow sets FollowPreLogin, then Login pushes
            // LoggingIn. OnActivityResult swaps in ProcessingLoginResultCode, and LoginSuccessful
            // pops back and reaches PreFollowCheck. NotFollowed leads to PerformingFollow,
            // OnActivityResult leads to CheckingFollowStatus, and Followed leads to
            // ReturningFollowed. After that, Done leads to RemovingStateMachine and a further Done
            // returns to Ready.
            context.setState(InstagramHelperMap.FollowPreLogin);
            // Entering FollowPreLogin calls the owner's smTransitionLogin before this Follow call
            // returns.
            context.getState().entry(context);

            return;
        }

        protected void Logout(InstagramHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.Ready");
            }

            // LoggingOut's entry action clears the session and calls smTransitionDone. Its Done
            // handler then goes straight back to Ready, so a logout is a two-state round trip.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.Ready.Logout()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "EXIT TRANSITION : InstagramHelperMap.Ready.Logout()");
            }

            context.setState(InstagramHelperMap.LoggingOut);
            context.getState().entry(context);

            return;
        }

        private static final long serialVersionUID = 1L;
    }

    /**
     * Hub of the login phase. On entry it asks the owner to start login. It then waits either for
     * Login, which pushes LoggingIn, or for the outcome events that LoggingIn and
     * ProcessingLoginResultCode send again after popping back here.
     */
    private static final class InstagramHelperMap_FollowPreLogin
        extends InstagramHelperMap_Default
    {

    //-----------------------------------------------------------
    // Member methods.
    //

        //-------------------------------------------------------
        // Constructors.
        //

        private InstagramHelperMap_FollowPreLogin(String name, int id)
        {
            super(name, id);

            return;
        }

        protected void entry(InstagramHelperStateMachine context)
        {
            InstagramHelper ctxt = context.getOwner();

        // This runs when FollowPreLogin is entered through setState, from Ready or from
        // PreLoginSessionClear. It does not run when the login states pop back here, because no
        // entry call follows their popState, so login is not restarted on the way out.
        ctxt.smTransitionLogin();

            return;
        }

        //-------------------------------------------------------
        // State Transitions.
        //

        protected void Default(InstagramHelperStateMachine context)
        {
            // Same report-and-stay handling as Ready. A Follow, Followed or OnActivityResult sent
            // while login has not yet begun ends up here and changes nothing.
            InstagramHelper ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.FollowPreLogin");
            }

            InstagramHelperState endState = context.getState();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.FollowPreLogin.Default()");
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
                    PrintStream str = context.getDebugStream();

                    str.println(
                        "[" + context.getIdentityId() + "]" +
                        "EXIT TRANSITION : InstagramHelperMap.FollowPreLogin.Default()");
                }

                context.setState(endState);
            }

            return;
        }

        protected void ErrorOccurred(InstagramHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.FollowPreLogin");
            }

            // An error before or during login goes to ReturningLoginError. That state reports the
            // error to the owner and then returns to Ready, not to RemovingStateMachine.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.FollowPreLogin.ErrorOccurred()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "EXIT TRANSITION : InstagramHelperMap.FollowPreLogin.ErrorOccurred()");
            }

            context.setState(InstagramHelperMap.ReturningLoginError);
            context.getState().entry(context);

            return;
        }

        protected void Login(InstagramHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.FollowPreLogin");
            }


            // Push transition. FollowPreLogin is not exited; it stays below LoggingIn on the
            // stack. For example, after Follow and then Login, the stack holds FollowPreLogin and
            // the current state is LoggingIn.
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.FollowPreLogin.Login()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "EXIT TRANSITION : InstagramHelperMap.FollowPreLogin.Login()");
            }

            // Must be pushState, not setState. ErrorOccurred and LoginSuccessful in LoggingIn, and
            // the outcome handlers in ProcessingLoginResultCode, all call popState and expect
            // FollowPreLogin to be underneath.
            context.pushState(InstagramHelperMap.LoggingIn);
            // LoggingIn's entry action calls the owner's smLoggingIn, still inside this Login
            // call.
            context.getState().entry(context);

            return;
        }

        protected void LoginCancelled(InstagramHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.FollowPreLogin");
            }

            // A cancelled login goes through ClearSession and then ReturningLoginCancelled before
            // Ready, so the session is cleared before the cancel is reported.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.FollowPreLogin.LoginCancelled()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "EXIT TRANSITION : InstagramHelperMap.FollowPreLogin.LoginCancelled()");
            }

            context.setState(InstagramHelperMap.ClearSession);
            context.getState().entry(context);

            return;
        }

        protected void LoginSuccessful(InstagramHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.FollowPreLogin");
            }

            // After a login, the follow phase starts with PreFollowCheck, whose entry action asks
            // the owner for the current follow status.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.FollowPreLogin.LoginSuccessful()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "EXIT TRANSITION : InstagramHelperMap.FollowPreLogin.LoginSuccessful()");
            }

            context.setState(InstagramHelperMap.PreFollowCheck);
            context.getState().entry(context);

            return;
        }

        private static final long serialVersionUID = 1L;
    }

    /**
     * First follow-status check after a successful login. Its outcome decides whether a follow is
     * needed, whether the flow ends, or whether login must be repeated because the token expired.
     */
    private static final class InstagramHelperMap_PreFollowCheck
        extends InstagramHelperMap_Default
    {

    //-----------------------------------------------------------
    // Member methods.
    //

        //-------------------------------------------------------
        // Constructors.
        //

        private InstagramHelperMap_PreFollowCheck(String name, int id)
        {
            super(name, id);

            return;
        }

        protected void entry(InstagramHelperStateMachine context)
        {
            InstagramHelper ctxt = context.getOwner();

        // Same owner action as CheckingFollowStatus. The two states differ only in how they route
        // the result.
        ctxt.smCheckFollowStatus();

            return;
        }

        //-------------------------------------------------------
        // State Transitions.
        //

        protected void Default(InstagramHelperStateMachine context)
        {
            // Reports and ignores any event other than ErrorOccurred, Followed, NotFollowed and
            // TokenExpired, so the context stays in PreFollowCheck.
            InstagramHelper ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.PreFollowCheck");
            }

            InstagramHelperState endState = context.getState();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.PreFollowCheck.Default()");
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
                    PrintStream str = context.getDebugStream();

                    str.println(
                        "[" + context.getIdentityId() + "]" +
                        "EXIT TRANSITION : InstagramHelperMap.PreFollowCheck.Default()");
                }

                context.setState(endState);
            }

            return;
        }

        protected void ErrorOccurred(InstagramHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.PreFollowCheck");
            }

            // Login has already succeeded at this point, so an error here takes the follow-error
            // path. That path ends in RemovingStateMachine, not the login-error path that ends in
            // Ready.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.PreFollowCheck.ErrorOccurred()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "EXIT TRANSITION : InstagramHelperMap.PreFollowCheck.ErrorOccurred()");
            }

            context.setState(InstagramHelperMap.ReturningFollowError);
            context.getState().entry(context);

            return;
        }

        protected void Followed(InstagramHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.PreFollowCheck");
            }

            // Already followed: the flow goes straight to ReturningFollowed and never enters
            // PerformingFollow.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.PreFollowCheck.Followed()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "EXIT TRANSITION : InstagramHelperMap.PreFollowCheck.Followed()");
            }

            context.setState(InstagramHelperMap.ReturningFollowed);
            context.getState().entry(context);

            return;
        }

        protected void NotFollowed(InstagramHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.PreFollowCheck");
            }

            // Not yet followed: PerformingFollow's entry action asks the owner to follow.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.PreFollowCheck.NotFollowed()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "EXIT TRANSITION : InstagramHelperMap.PreFollowCheck.NotFollowed()");
            }

            context.setState(InstagramHelperMap.PerformingFollow);
            context.getState().entry(context);

            return;
        }

        protected void TokenExpired(InstagramHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.PreFollowCheck");
            }

            // An expired token sends the flow back through a session clear and a fresh login.
            // After that login succeeds, PreFollowCheck runs again.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.PreFollowCheck.TokenExpired()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "EXIT TRANSITION : InstagramHelperMap.PreFollowCheck.TokenExpired()");
            }

            context.setState(InstagramHelperMap.PreLoginSessionClear);
            context.getState().entry(context);

            return;
        }

        private static final long serialVersionUID = 1L;
    }

    /**
     * Recovery step for an expired token. Only Done is accepted; any other event is reported.
     */
    private static final class InstagramHelperMap_PreLoginSessionClear
        extends InstagramHelperMap_Default
    {

    //-----------------------------------------------------------
    // Member methods.
    //

        //-------------------------------------------------------
        // Constructors.
        //

        private InstagramHelperMap_PreLoginSessionClear(String name, int id)
        {
            super(name, id);

            return;
        }

        protected void entry(InstagramHelperStateMachine context)
        {
            InstagramHelper ctxt = context.getOwner();

        // The session is cleared first and smTransitionDone is called second. Because only Done
        // moves this state on, the flow stays here until Done arrives.
        ctxt.smClearSession();
        ctxt.smTransitionDone();

            return;
        }

        //-------------------------------------------------------
        // State Transitions.
        //

        protected void Default(InstagramHelperStateMachine context)
        {
            // Reports and ignores any event but Done, leaving the context in PreLoginSessionClear.
            InstagramHelper ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.PreLoginSessionClear");
            }

            InstagramHelperState endState = context.getState();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.PreLoginSessionClear.Default()");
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
                    PrintStream str = context.getDebugStream();

                    str.println(
                        "[" + context.getIdentityId() + "]" +
                        "EXIT TRANSITION : InstagramHelperMap.PreLoginSessionClear.Default()");
                }

                context.setState(endState);
            }

            return;
        }

        protected void Done(InstagramHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.PreLoginSessionClear");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.PreLoginSessionClear.Done()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "EXIT TRANSITION : InstagramHelperMap.PreLoginSessionClear.Done()");
            }

            // Re-enters FollowPreLogin through setState, so its entry action runs and the owner's
            // smTransitionLogin is called again. Trace: PreFollowCheck receives TokenExpired and
            // goes to PreLoginSessionClear, then Done returns it to FollowPreLogin, and Login
            // pushes LoggingIn as in the first attempt.
            context.setState(InstagramHelperMap.FollowPreLogin);
            context.getState().entry(context);

            return;
        }

        private static final long serialVersionUID = 1L;
    }

    /**
     * Reached from PreFollowCheck or CheckingFollowStatus on ErrorOccurred. It reports the failure
     * and waits for Done.
     */
    private static final class InstagramHelperMap_ReturningFollowError
        extends InstagramHelperMap_Default
    {

    //-----------------------------------------------------------
    // Member methods.
    //

        //-------------------------------------------------------
        // Constructors.
        //

        private InstagramHelperMap_ReturningFollowError(String name, int id)
        {
            super(name, id);

            return;
        }

        protected void entry(InstagramHelperStateMachine context)
        {
            InstagramHelper ctxt = context.getOwner();

        // The error is reported to the owner before smTransitionDone, so the report happens while
        // this state is current.
        ctxt.smReturnFollowError();
        ctxt.smTransitionDone();

            return;
        }

        //-------------------------------------------------------
        // State Transitions.
        //

        protected void Default(InstagramHelperStateMachine context)
        {
            // Reports and ignores any event other than Done.
            InstagramHelper ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.ReturningFollowError");
            }

            InstagramHelperState endState = context.getState();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.ReturningFollowError.Default()");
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
                    PrintStream str = context.getDebugStream();

                    str.println(
                        "[" + context.getIdentityId() + "]" +
                        "EXIT TRANSITION : InstagramHelperMap.ReturningFollowError.Default()");
                }

                context.setState(endState);
            }

            return;
        }

        protected void Done(InstagramHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.ReturningFollowError");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.ReturningFollowError.Done()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "EXIT TRANSITION : InstagramHelperMap.ReturningFollowError.Done()");
            }

            // Follow errors end through RemovingStateMachine, the same way as a completed follow.
            context.setState(InstagramHelperMap.RemovingStateMachine);
            context.getState().entry(context);

            return;
        }

        private static final long serialVersionUID = 1L;
    }

    /**
     * Top of the stack during login, with FollowPreLogin underneath. It handles the login outcome
     * itself or hands it back down, and it ignores OnPause and OnResume without leaving the state.
     */
    private static final class InstagramHelperMap_LoggingIn
        extends InstagramHelperMap_Default
    {

    //-----------------------------------------------------------
    // Member methods.
    //

        //-------------------------------------------------------
        // Constructors.
        //

        private InstagramHelperMap_LoggingIn(String name, int id)
        {
            super(name, id);

            return;
        }

        protected void entry(InstagramHelperStateMachine context)
        {
            InstagramHelper ctxt = context.getOwner();

        // Runs once, when Login pushes this state. The OnPause and OnResume handlers below do not
        // re-enter the state, so this action is not repeated by them.
        ctxt.smLoggingIn();

            return;
        }

        //-------------------------------------------------------
        // State Transitions.
        //

        protected void Default(InstagramHelperStateMachine context)
        {
            // Reports and ignores events such as LoginCancelled, Followed or Done while logging
            // in. The stack is untouched, so FollowPreLogin is still below.
            InstagramHelper ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.LoggingIn");
            }

            InstagramHelperState endState = context.getState();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.LoggingIn.Default()");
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
                    PrintStream str = context.getDebugStream();

                    str.println(
                        "[" + context.getIdentityId() + "]" +
                        "EXIT TRANSITION : InstagramHelperMap.LoggingIn.Default()");
                }

                context.setState(endState);
            }

            return;
        }

        protected void ErrorOccurred(InstagramHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.LoggingIn");
            }

            // The exit runs first. popState then removes LoggingIn and makes FollowPreLogin
            // current again, without running FollowPreLogin's entry.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.LoggingIn.ErrorOccurred()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "EXIT TRANSITION : InstagramHelperMap.LoggingIn.ErrorOccurred()");
            }

            context.popState();
            // Sends the same event again so that FollowPreLogin routes it, here to
            // ReturningLoginError. This runs nested inside the outer ErrorOccurred call.
            context.ErrorOccurred();

            return;
        }

        protected void LoginSuccessful(InstagramHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.LoggingIn");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.LoggingIn.LoginSuccessful()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "EXIT TRANSITION : InstagramHelperMap.LoggingIn.LoginSuccessful()");
            }

            // Pops back to FollowPreLogin and sends LoginSuccessful again there, which moves on to
            // PreFollowCheck. The stack is empty again afterwards.
            context.popState();
            context.LoginSuccessful();

            return;
        }

        protected void OnActivityResult(InstagramHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.LoggingIn");
            }

            // setState replaces LoggingIn at the top of the stack with ProcessingLoginResultCode.
            // FollowPreLogin stays underneath for that state's popState calls.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.LoggingIn.OnActivityResult()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "EXIT TRANSITION : InstagramHelperMap.LoggingIn.OnActivityResult()");
            }

            // ProcessingLoginResultCode's entry action runs immediately and asks the owner to
            // interpret the result.
            context.setState(InstagramHelperMap.ProcessingLoginResultCode);
            context.getState().entry(context);

            return;
        }

        protected void OnPause(InstagramHelperStateMachine context)
        {
            // Internal transition: no exit, no setState and no entry. The context stays in
            // LoggingIn with the stack unchanged, and only debug lines are written.
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.LoggingIn");
            }


            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.LoggingIn.OnPause()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "EXIT TRANSITION : InstagramHelperMap.LoggingIn.OnPause()");
            }


            return;
        }

        protected void OnResume(InstagramHelperStateMachine context)
        {
            // Handled the same way as OnPause: logged, with no state change and no call into the
            // owner.
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.LoggingIn");
            }


            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.LoggingIn.OnResume()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "EXIT TRANSITION : InstagramHelperMap.LoggingIn.OnResume()");
            }


            return;
        }

        private static final long serialVersionUID = 1L;
    }

    /**
     * Entered only from Ready on Logout. It clears the session and then waits for Done.
     */
    private static final class InstagramHelperMap_LoggingOut
        extends InstagramHelperMap_Default
    {

    //-----------------------------------------------------------
    // Member methods.
    //

        //-------------------------------------------------------
        // Constructors.
        //

        private InstagramHelperMap_LoggingOut(String name, int id)
        {
            super(name, id);

            return;
        }

        protected void entry(InstagramHelperStateMachine context)
        {
            InstagramHelper ctxt = context.getOwner();

        // Same entry actions as PreLoginSessionClear and ClearSession: clear the session, then
        // call smTransitionDone. Only where Done leads differs.
        ctxt.smClearSession();
        ctxt.smTransitionDone();

            return;
        }

        //-------------------------------------------------------
        // State Transitions.
        //

        protected void Default(InstagramHelperStateMachine context)
        {
            // Reports and ignores any event but Done, so a second Logout while logging out is not
            // acted on.
            InstagramHelper ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.LoggingOut");
            }

            InstagramHelperState endState = context.getState();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.LoggingOut.Default()");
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
                    PrintStream str = context.getDebugStream();

                    str.println(
                        "[" + context.getIdentityId() + "]" +
                        "EXIT TRANSITION : InstagramHelperMap.LoggingOut.Default()");
                }

                context.setState(endState);
            }

            return;
        }

        protected void Done(InstagramHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.LoggingOut");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.LoggingOut.Done()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "EXIT TRANSITION : InstagramHelperMap.LoggingOut.Done()");
            }

            // Ready has no entry action, so nothing runs after this setState.
            context.setState(InstagramHelperMap.Ready);
            context.getState().entry(context);

            return;
        }

        private static final long serialVersionUID = 1L;
    }

    /**
     * Takes LoggingIn's place above FollowPreLogin after OnActivityResult. It asks the owner to
     * read the login result and expects exactly one of ErrorOccurred, LoginCancelled or
     * LoginSuccessful.
     */
    private static final class InstagramHelperMap_ProcessingLoginResultCode
        extends InstagramHelperMap_Default
    {

    //-----------------------------------------------------------
    // Member methods.
    //

        //-------------------------------------------------------
        // Constructors.
        //

        private InstagramHelperMap_ProcessingLoginResultCode(String name, int id)
        {
            super(name, id);

            return;
        }

        protected void entry(InstagramHelperStateMachine context)
        {
            InstagramHelper ctxt = context.getOwner();

        // The owner's result handling runs inside the OnActivityResult call that led here. Any
        // outcome event it sends at once is handled as a nested call.
        ctxt.smProcessingLoginResultCode();

            return;
        }

        //-------------------------------------------------------
        // State Transitions.
        //

        protected void Default(InstagramHelperStateMachine context)
        {
            // Reports and ignores any other event. The stack, with FollowPreLogin below this
            // state, is left as it is.
            InstagramHelper ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.ProcessingLoginResultCode");
            }

            InstagramHelperState endState = context.getState();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.ProcessingLoginResultCode.Default()");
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
                    PrintStream str = context.getDebugStream();

                    str.println(
                        "[" + context.getIdentityId() + "]" +
                        "EXIT TRANSITION : InstagramHelperMap.ProcessingLoginResultCode.Default()");
                }

                context.setState(endState);
            }

            return;
        }

        protected void ErrorOccurred(InstagramHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.ProcessingLoginResultCode");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.ProcessingLoginResultCode.ErrorOccurred()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "EXIT TRANSITION : InstagramHelperMap.ProcessingLoginResultCode.ErrorOccurred()");
            }

            // Pops to FollowPreLogin and sends the error again, so it ends in ReturningLoginError
            // just as an error from LoggingIn does.
            context.popState();
            context.ErrorOccurred();

            return;
        }

        protected void LoginCancelled(InstagramHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.ProcessingLoginResultCode");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.ProcessingLoginResultCode.LoginCancelled()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "EXIT TRANSITION : InstagramHelperMap.ProcessingLoginResultCode.LoginCancelled()");
            }

            // Pops to FollowPreLogin, which sends LoginCancelled on to ClearSession. This is the
            // only route by which a cancel reported after OnActivityResult is acted on.
            context.popState();
            context.LoginCancelled();

            return;
        }

        protected void LoginSuccessful(InstagramHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.ProcessingLoginResultCode");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.ProcessingLoginResultCode.LoginSuccessful()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "EXIT TRANSITION : InstagramHelperMap.ProcessingLoginResultCode.LoginSuccessful()");
            }

            // Pops to FollowPreLogin, which sends LoginSuccessful on to PreFollowCheck. That is
            // the same path as a success reported directly to LoggingIn.
            context.popState();
            context.LoginSuccessful();

            return;
        }

        private static final long serialVersionUID = 1L;
    }

    /**
     * Entered only from PreFollowCheck on NotFollowed. It waits for OnActivityResult; any other
     * event, ErrorOccurred included, is only reported.
     */
    private static final class InstagramHelperMap_PerformingFollow
        extends InstagramHelperMap_Default
    {

    //-----------------------------------------------------------
    // Member methods.
    //

        //-------------------------------------------------------
        // Constructors.
        //

        private InstagramHelperMap_PerformingFollow(String name, int id)
        {
            super(name, id);

            return;
        }

        protected void entry(InstagramHelperStateMachine context)
        {
            InstagramHelper ctxt = context.getOwner();

        // Asks the owner to follow. The result arrives as OnActivityResult, after which the status
        // is checked again, not taken for granted.
        ctxt.smPerformFollow();

            return;
        }

        //-------------------------------------------------------
        // State Transitions.
        //

        protected void Default(InstagramHelperStateMachine context)
        {
            // Reports and ignores everything except OnActivityResult, leaving the context in
            // PerformingFollow.
            InstagramHelper ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.PerformingFollow");
            }

            InstagramHelperState endState = context.getState();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.PerformingFollow.Default()");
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
                    PrintStream str = context.getDebugStream();

                    str.println(
                        "[" + context.getIdentityId() + "]" +
                        "EXIT TRANSITION : InstagramHelperMap.PerformingFollow.Default()");
                }

                context.setState(endState);
            }

            return;
        }

        protected void OnActivityResult(InstagramHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.PerformingFollow");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.PerformingFollow.OnActivityResult()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "EXIT TRANSITION : InstagramHelperMap.PerformingFollow.OnActivityResult()");
            }

            // Moves to a second status check, whose entry action calls smCheckFollowStatus again.
            context.setState(InstagramHelperMap.CheckingFollowStatus);
            context.getState().entry(context);

            return;
        }

        private static final long serialVersionUID = 1L;
    }

    /**
     * Second status check, made after the follow attempt. It uses the same owner action as
     * PreFollowCheck, but every outcome here ends the flow. TokenExpired is not handled here and
     * goes to Default.
     */
    private static final class InstagramHelperMap_CheckingFollowStatus
        extends InstagramHelperMap_Default
    {

    //-----------------------------------------------------------
    // Member methods.
    //

        //-------------------------------------------------------
        // Constructors.
        //

        private InstagramHelperMap_CheckingFollowStatus(String name, int id)
        {
            super(name, id);

            return;
        }

        protected void entry(InstagramHelperStateMachine context)
        {
            InstagramHelper ctxt = context.getOwner();

        // Same call as PreFollowCheck's entry action. The handlers below turn its result into one
        // of three Returning states.
        ctxt.smCheckFollowStatus();

            return;
        }

        //-------------------------------------------------------
        // State Transitions.
        //

        protected void Default(InstagramHelperStateMachine context)
        {
            // Reports and ignores events other than ErrorOccurred, Followed and NotFollowed,
            // including TokenExpired.
            InstagramHelper ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.CheckingFollowStatus");
            }

            InstagramHelperState endState = context.getState();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.CheckingFollowStatus.Default()");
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
                    PrintStream str = context.getDebugStream();

                    str.println(
                        "[" + context.getIdentityId() + "]" +
                        "EXIT TRANSITION : InstagramHelperMap.CheckingFollowStatus.Default()");
                }

                context.setState(endState);
            }

            return;
        }

        protected void ErrorOccurred(InstagramHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.CheckingFollowStatus");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.CheckingFollowStatus.ErrorOccurred()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "EXIT TRANSITION : InstagramHelperMap.CheckingFollowStatus.ErrorOccurred()");
            }

            // An error on the second check takes the same follow-error path as an error on the
            // first.
            context.setState(InstagramHelperMap.ReturningFollowError);
            context.getState().entry(context);

            return;
        }

        protected void Followed(InstagramHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.CheckingFollowStatus");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.CheckingFollowStatus.Followed()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "EXIT TRANSITION : InstagramHelperMap.CheckingFollowStatus.Followed()");
            }

            // The follow took effect; this is the same result state that PreFollowCheck uses when
            // the account was already followed.
            context.setState(InstagramHelperMap.ReturningFollowed);
            context.getState().entry(context);

            return;
        }

        protected void NotFollowed(InstagramHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.CheckingFollowStatus");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.CheckingFollowStatus.NotFollowed()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "EXIT TRANSITION : InstagramHelperMap.CheckingFollowStatus.NotFollowed()");
            }

            // Still not followed after the attempt. This ends the flow instead of retrying.
            context.setState(InstagramHelperMap.ReturningNotFollowed);
            context.getState().entry(context);

            return;
        }

        private static final long serialVersionUID = 1L;
    }

    /**
     * Shared result state for both "already followed" and "followed after the attempt". It reports
     * the result and then waits for Done.
     */
    private static final class InstagramHelperMap_ReturningFollowed
        extends InstagramHelperMap_Default
    {

    //-----------------------------------------------------------
    // Member methods.
    //

        //-------------------------------------------------------
        // Constructors.
        //

        private InstagramHelperMap_ReturningFollowed(String name, int id)
        {
            super(name, id);

            return;
        }

        protected void entry(InstagramHelperStateMachine context)
        {
            InstagramHelper ctxt = context.getOwner();

        // The result is reported to the owner before smTransitionDone is called.
        ctxt.smReturnFollowed();
        ctxt.smTransitionDone();

            return;
        }

        //-------------------------------------------------------
        // State Transitions.
        //

        protected void Default(InstagramHelperStateMachine context)
        {
            // Reports and ignores any event other than Done.
            InstagramHelper ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.ReturningFollowed");
            }

            InstagramHelperState endState = context.getState();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.ReturningFollowed.Default()");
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
                    PrintStream str = context.getDebugStream();

                    str.println(
                        "[" + context.getIdentityId() + "]" +
                        "EXIT TRANSITION : InstagramHelperMap.ReturningFollowed.Default()");
                }

                context.setState(endState);
            }

            return;
        }

        protected void Done(InstagramHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.ReturningFollowed");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.ReturningFollowed.Done()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "EXIT TRANSITION : InstagramHelperMap.ReturningFollowed.Done()");
            }

            // All three follow outcomes pass through RemovingStateMachine on their way back to
            // Ready.
            context.setState(InstagramHelperMap.RemovingStateMachine);
            context.getState().entry(context);

            return;
        }

        private static final long serialVersionUID = 1L;
    }

    /**
     * Reached only from CheckingFollowStatus, after a follow attempt that did not take effect.
     */
    private static final class InstagramHelperMap_ReturningNotFollowed
        extends InstagramHelperMap_Default
    {

    //-----------------------------------------------------------
    // Member methods.
    //

        //-------------------------------------------------------
        // Constructors.
        //

        private InstagramHelperMap_ReturningNotFollowed(String name, int id)
        {
            super(name, id);

            return;
        }

        protected void entry(InstagramHelperStateMachine context)
        {
            InstagramHelper ctxt = context.getOwner();

        // The result is reported to the owner before smTransitionDone is called.
        ctxt.smReturnNotFollowed();
        ctxt.smTransitionDone();

            return;
        }

        //-------------------------------------------------------
        // State Transitions.
        //

        protected void Default(InstagramHelperStateMachine context)
        {
            // Reports and ignores any event other than Done.
            InstagramHelper ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.ReturningNotFollowed");
            }

            InstagramHelperState endState = context.getState();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.ReturningNotFollowed.Default()");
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
                    PrintStream str = context.getDebugStream();

                    str.println(
                        "[" + context.getIdentityId() + "]" +
                        "EXIT TRANSITION : InstagramHelperMap.ReturningNotFollowed.Default()");
                }

                context.setState(endState);
            }

            return;
        }

        protected void Done(InstagramHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.ReturningNotFollowed");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.ReturningNotFollowed.Done()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "EXIT TRANSITION : InstagramHelperMap.ReturningNotFollowed.Done()");
            }

            // Ends the same way as ReturningFollowed: through RemovingStateMachine, then Ready.
            context.setState(InstagramHelperMap.RemovingStateMachine);
            context.getState().entry(context);

            return;
        }

        private static final long serialVersionUID = 1L;
    }

    /**
     * Cleanup after a cancelled login. It has the same entry actions as PreLoginSessionClear and
     * LoggingOut, but its Done leads to ReturningLoginCancelled.
     */
    private static final class InstagramHelperMap_ClearSession
        extends InstagramHelperMap_Default
    {

    //-----------------------------------------------------------
    // Member methods.
    //

        //-------------------------------------------------------
        // Constructors.
        //

        private InstagramHelperMap_ClearSession(String name, int id)
        {
            super(name, id);

            return;
        }

        protected void entry(InstagramHelperStateMachine context)
        {
            InstagramHelper ctxt = context.getOwner();

        // The session is cleared before the cancel is reported, because the report happens only in
        // the next state.
        ctxt.smClearSession();
        ctxt.smTransitionDone();

            return;
        }

        //-------------------------------------------------------
        // State Transitions.
        //

        protected void Default(InstagramHelperStateMachine context)
        {
            // Reports and ignores any event other than Done.
            InstagramHelper ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.ClearSession");
            }

            InstagramHelperState endState = context.getState();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.ClearSession.Default()");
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
                    PrintStream str = context.getDebugStream();

                    str.println(
                        "[" + context.getIdentityId() + "]" +
                        "EXIT TRANSITION : InstagramHelperMap.ClearSession.Default()");
                }

                context.setState(endState);
            }

            return;
        }

        protected void Done(InstagramHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.ClearSession");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.ClearSession.Done()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "EXIT TRANSITION : InstagramHelperMap.ClearSession.Done()");
            }

            // Cancel path so far: ProcessingLoginResultCode pops to FollowPreLogin, LoginCancelled
            // moves to ClearSession, and Done moves here.
            context.setState(InstagramHelperMap.ReturningLoginCancelled);
            context.getState().entry(context);

            return;
        }

        private static final long serialVersionUID = 1L;
    }

    /**
     * Reports a cancelled login to the owner and waits for Done.
     */
    private static final class InstagramHelperMap_ReturningLoginCancelled
        extends InstagramHelperMap_Default
    {

    //-----------------------------------------------------------
    // Member methods.
    //

        //-------------------------------------------------------
        // Constructors.
        //

        private InstagramHelperMap_ReturningLoginCancelled(String name, int id)
        {
            super(name, id);

            return;
        }

        protected void entry(InstagramHelperStateMachine context)
        {
            InstagramHelper ctxt = context.getOwner();

        // The cancel is reported before smTransitionDone is called, while this state is current.
        ctxt.smReturnLoginCancelled();
        ctxt.smTransitionDone();

            return;
        }

        //-------------------------------------------------------
        // State Transitions.
        //

        protected void Default(InstagramHelperStateMachine context)
        {
            // Reports and ignores any event other than Done.
            InstagramHelper ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.ReturningLoginCancelled");
            }

            InstagramHelperState endState = context.getState();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.ReturningLoginCancelled.Default()");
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
                    PrintStream str = context.getDebugStream();

                    str.println(
                        "[" + context.getIdentityId() + "]" +
                        "EXIT TRANSITION : InstagramHelperMap.ReturningLoginCancelled.Default()");
                }

                context.setState(endState);
            }

            return;
        }

        protected void Done(InstagramHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.ReturningLoginCancelled");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.ReturningLoginCancelled.Done()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "EXIT TRANSITION : InstagramHelperMap.ReturningLoginCancelled.Done()");
            }

            // Login failures (cancel or error) return straight to Ready without passing through
            // RemovingStateMachine. Only the follow outcomes go through RemovingStateMachine.
            context.setState(InstagramHelperMap.Ready);
            context.getState().entry(context);

            return;
        }

        private static final long serialVersionUID = 1L;
    }

    /**
     * Reached only from FollowPreLogin on ErrorOccurred, either directly or after a login state
     * pops and sends the error again.
     */
    private static final class InstagramHelperMap_ReturningLoginError
        extends InstagramHelperMap_Default
    {

    //-----------------------------------------------------------
    // Member methods.
    //

        //-------------------------------------------------------
        // Constructors.
        //

        private InstagramHelperMap_ReturningLoginError(String name, int id)
        {
            super(name, id);

            return;
        }

        protected void entry(InstagramHelperStateMachine context)
        {
            InstagramHelper ctxt = context.getOwner();

        // The error is reported to the owner before smTransitionDone is called.
        ctxt.smReturnLoginError();
        ctxt.smTransitionDone();

            return;
        }

        //-------------------------------------------------------
        // State Transitions.
        //

        protected void Default(InstagramHelperStateMachine context)
        {
            // Reports and ignores any event other than Done.
            InstagramHelper ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.ReturningLoginError");
            }

            InstagramHelperState endState = context.getState();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.ReturningLoginError.Default()");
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
                    PrintStream str = context.getDebugStream();

                    str.println(
                        "[" + context.getIdentityId() + "]" +
                        "EXIT TRANSITION : InstagramHelperMap.ReturningLoginError.Default()");
                }

                context.setState(endState);
            }

            return;
        }

        protected void Done(InstagramHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.ReturningLoginError");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.ReturningLoginError.Done()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "EXIT TRANSITION : InstagramHelperMap.ReturningLoginError.Done()");
            }

            // Like a cancel, a login error ends in Ready and skips RemovingStateMachine.
            context.setState(InstagramHelperMap.Ready);
            context.getState().entry(context);

            return;
        }

        private static final long serialVersionUID = 1L;
    }

    /**
     * Last step of every follow flow. It calls the owner's smRemoveStateMachine, then waits for
     * Done.
     */
    private static final class InstagramHelperMap_RemovingStateMachine
        extends InstagramHelperMap_Default
    {

    //-----------------------------------------------------------
    // Member methods.
    //

        //-------------------------------------------------------
        // Constructors.
        //

        private InstagramHelperMap_RemovingStateMachine(String name, int id)
        {
            super(name, id);

            return;
        }

        protected void entry(InstagramHelperStateMachine context)
        {
            InstagramHelper ctxt = context.getOwner();

        // smRemoveStateMachine runs before smTransitionDone. Whatever the owner does in it, the
        // Done handler below still resets this context to Ready, so it can take a new Follow.
        ctxt.smRemoveStateMachine();
        ctxt.smTransitionDone();

            return;
        }

        //-------------------------------------------------------
        // State Transitions.
        //

        protected void Default(InstagramHelperStateMachine context)
        {
            // Reports and ignores any event other than Done.
            InstagramHelper ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.RemovingStateMachine");
            }

            InstagramHelperState endState = context.getState();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.RemovingStateMachine.Default()");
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
                    PrintStream str = context.getDebugStream();

                    str.println(
                        "[" + context.getIdentityId() + "]" +
                        "EXIT TRANSITION : InstagramHelperMap.RemovingStateMachine.Default()");
                }

                context.setState(endState);
            }

            return;
        }

        protected void Done(InstagramHelperStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "LEAVING STATE   : InstagramHelperMap.RemovingStateMachine");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "ENTER TRANSITION: InstagramHelperMap.RemovingStateMachine.Done()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println(
                    "[" + context.getIdentityId() + "]" +
                    "EXIT TRANSITION : InstagramHelperMap.RemovingStateMachine.Done()");
            }

            // Back in Ready with an empty stack. Ready has no entry action, so the flow ends here.
            context.setState(InstagramHelperMap.Ready);
            context.getState().entry(context);

            return;
        }

        private static final long serialVersionUID = 1L;
    }
}

/*
 * Runs the splash screen's startup flow as an event-driven state machine. The owning activity
 * calls a public event method, which hands the event to the current state object. That state then
 * moves to another state, ignores the event, or sends it to its Default handler. A move runs the
 * old state's exit hook, installs the new state with setState, then runs the new state's entry
 * hook, which calls back into the owner through an sm-prefixed action such as
 * smAttachAppStatusListener. The 23 state objects are static singletons in SplashActivityMap
 * shared by every machine, so per-machine data reaches them only through the context argument. The
 * usual path runs from Ready through loading the app status and the user profile to
 * ShowingDashboard and back to Ready.
 */
package com.garrolin.scratch;

import java.io.PrintStream;

import statemap.FSMContext;
import statemap.State;
import statemap.StateUndefinedException;
import statemap.TransitionUndefinedException;

/**
 * The Class SplashActivityStateMachine.
 */
public class SplashActivityStateMachine
       extends FSMContext
{
    /**
     * Instantiates a new splash activity state machine.
     *
     * @param owner the owner
     */
    public SplashActivityStateMachine(SplashActivity owner)
    {
        // Starts in Ready. Reading SplashActivityMap.Ready here is what first initialises
        // SplashActivityMap, which creates all 23 shared state objects together, so every state
        // any transition can name already exists before the first event.
        this (owner, SplashActivityMap.Ready);
    }

    /**
     * Instantiates a new splash activity state machine.
     *
     * @param owner the owner
     * @param initState the init state
     */
    public SplashActivityStateMachine(SplashActivity owner, SplashActivityState initState)
    {
        // FSMContext takes initState as the current state without running its entry hook; only
        // enterStartState runs that hook, so a machine that needs its first owner action must have
        // enterStartState called after construction.
        super (initState);

        // Unlike setOwner, this path stores the owner without a null check. A null owner shows up
        // only later, as a NullPointerException when an entry hook or a Default handler calls a
        // method on getOwner().
        _owner = owner;
    }

    /* (non-Javadoc)
     * @see statemap.FSMContext#enterStartState()
     */
    @Override
    public void enterStartState()
    {
        // Runs the current state's entry hook once. With the default start state Ready this calls
        // nothing on the owner, because Ready keeps the empty inherited entry. A machine built
        // with InitializeLoadView as initState would call smInitializeLoadView here instead.
        // Throws StateUndefinedException when no state is set, since getState checks for that.
        getState ().entry (this);

        return;
    }

    /* (non-Javadoc)
     * @see statemap.FSMContext#getIdentityId()
     */
    @Override
    public int getIdentityId()
    {
        // Uses the owner's identity hash. Every debug line begins with the same number in
        // brackets, as in [12345]LEAVING STATE, so log lines and ids from machines with different
        // owners can be told apart even when they sit in the same state.
        return (System.identityHashCode(_owner));
    }

    /**
     * App status load failed.
     */
    public void AppStatusLoadFailed()
    {
        // Every public event method has this three-step shape: record the event name, hand the
        // event to the current state's method of the same name, then clear the name. The name is
        // read back through getTransition in the base Default, which builds messages such as
        // State: SplashActivityMap.ProcessingAppStatus, Transition: AppStatusLoadFailed.
        _transition = "AppStatusLoadFailed";
        // Only WaitingForAppStatus defines AppStatusLoadFailed, and it moves to
        // ShowingAppStatusLoadFailed. In every other state the inherited handler forwards to that
        // state's Default, which reports the event to the owner or, in ProcessingAppStatus,
        // throws.
        getState ().AppStatusLoadFailed (this);
        // The name is cleared only after dispatch. During the whole transition, including the new
        // state's entry hook and any owner action that hook calls, getTransition still reports
        // AppStatusLoadFailed.
        _transition = "";

        return;
    }

    /**
     * App status load success.
     */
    public void AppStatusLoadSuccess()
    {
        _transition = "AppStatusLoadSuccess";
        // Only WaitingForAppStatus handles this, moving to ProcessingAppStatus. That state's entry
        // calls smProcessAppStatus before this method returns, so the owner's processing of the
        // status runs inside this call.
        getState ().AppStatusLoadSuccess (this);
        _transition = "";

        return;
    }

    /**
     * Back pressed.
     */
    public void BackPressed()
    {
        // BackPressed has three outcomes. ShowingAppStatusLoadFailed, ShowingForcedUpdate,
        // ShowingMaintenanceMessage, ShowingOutToLunchMessage and ShowingUserProfileLoadFailure
        // move to ClosingApp. InitiatingAppStatusLoad, WaitingForAppStatus, WaitingForUserProfile
        // and ShowingUpdateAvailable swallow it with no state change. The remaining 14 states send
        // it to Default.
        _transition = "BackPressed";
        getState ().BackPressed (this);
        _transition = "";

        return;
    }

    /**
     * Confirmed.
     */
    public void Confirmed()
    {
        // Only ShowingUpdateAvailable defines Confirmed. It pushes LaunchingAppStore onto the
        // FSMContext state stack instead of replacing the current state, so a later OnResume in
        // LaunchingAppStore can pop straight back.
        _transition = "Confirmed";
        getState ().Confirmed (this);
        _transition = "";

        return;
    }

    /**
     * Done.
     */
    public void Done()
    {
        // Done is the follow-up event for the seven states whose entry hook ends with
        // smTransitionDone: InitiatingAppStatusLoad, InitiatingUserProfileLoad,
        // ProcessingUserProfile, ShowingDashboard, ClosingApp, LaunchingAppStoreForced and
        // ShowingVerifyZipCodeScreen. Those seven are also exactly the states that define Done; in
        // any other state it reaches Default.
        _transition = "Done";
        getState ().Done (this);
        _transition = "";

        return;
    }

    /**
     * Launch app.
     */
    public void LaunchApp()
    {
        // Only ProcessingAppStatus defines LaunchApp, moving to LaunchingApp, whose entry calls
        // smLaunchApp. RemindMeLater in ShowingUpdateAvailable reaches the same LaunchingApp
        // state, so both paths then wait for UserFound or UserNotFound.
        _transition = "LaunchApp";
        getState ().LaunchApp (this);
        _transition = "";

        return;
    }

    /**
     * Load app status.
     */
    public void LoadAppStatus()
    {
        // InitializeLoadView answers LoadAppStatus by moving to InitiatingAppStatusLoad. AppPaused
        // accepts it and stays put, so a load asked for while paused is dropped rather than
        // queued; the load starts only when OnResume moves AppPaused to InitiatingAppStatusLoad.
        _transition = "LoadAppStatus";
        getState ().LoadAppStatus (this);
        _transition = "";

        return;
    }

    /**
     * On pause.
     */
    public void OnPause()
    {
        // Ready ignores OnPause and InitializeLoadView moves to AppPaused. WaitingForAppStatus and
        // WaitingForUserProfile move to their Detaching states, whose entry hooks release the
        // listener attached when the Waiting state was entered. The other 19 states send OnPause
        // to Default.
        _transition = "OnPause";
        getState ().OnPause (this);
        _transition = "";

        return;
    }

    /**
     * On resume.
     */
    public void OnResume()
    {
        // Resume mirrors pause. Ready moves to InitializeLoadView and AppPaused to
        // InitiatingAppStatusLoad. Each Detaching state returns to its Waiting state, whose entry
        // reattaches the listener, and LaunchingAppStore pops back to the state that pushed it.
        // The other 18 states send OnResume to Default.
        _transition = "OnResume";
        getState ().OnResume (this);
        _transition = "";

        return;
    }

    /**
     * Remind me later.
     */
    public void RemindMeLater()
    {
        // Only ShowingUpdateAvailable defines RemindMeLater. It leaves that state with a normal
        // exit and setState and continues to LaunchingApp, the same state ProcessingAppStatus
        // reaches through LaunchApp.
        _transition = "RemindMeLater";
        getState ().RemindMeLater (this);
        _transition = "";

        return;
    }

    /**
     * Show forced update.
     */
    public void ShowForcedUpdate()
    {
        // The four Show events and LaunchApp are accepted only in ProcessingAppStatus. The only
        // setState into ProcessingAppStatus is in WaitingForAppStatus on AppStatusLoadSuccess.
        // Fired in any other state these events go to Default. This one leads to
        // ShowingForcedUpdate.
        _transition = "ShowForcedUpdate";
        getState ().ShowForcedUpdate (this);
        _transition = "";

        return;
    }

    /**
     * Show maintenance message.
     */
    public void ShowMaintenanceMessage()
    {
        // In ProcessingAppStatus this leads to ShowingMaintenanceMessage, which calls
        // smShowMaintenanceMessage on entry and then accepts only BackPressed, to ClosingApp.
        _transition = "ShowMaintenanceMessage";
        getState ().ShowMaintenanceMessage (this);
        _transition = "";

        return;
    }

    /**
     * Show out to lunch message.
     */
    public void ShowOutToLunchMessage()
    {
        // Leads from ProcessingAppStatus to ShowingOutToLunchMessage. Like the maintenance state,
        // it leaves only on BackPressed, to ClosingApp.
        _transition = "ShowOutToLunchMessage";
        getState ().ShowOutToLunchMessage (this);
        _transition = "";

        return;
    }

    /**
     * Show update available.
     */
    public void ShowUpdateAvailable()
    {
        // Leads from ProcessingAppStatus to ShowingUpdateAvailable. Of the states these five
        // events reach, it is the only one besides LaunchingApp from which the flow can still go
        // on to load the user, through RemindMeLater.
        _transition = "ShowUpdateAvailable";
        getState ().ShowUpdateAvailable (this);
        _transition = "";

        return;
    }

    /**
     * Update now.
     */
    public void UpdateNow()
    {
        // Only ShowingForcedUpdate handles UpdateNow, going to LaunchingAppStoreForced. Unlike the
        // optional path through Confirmed, this replaces the current state instead of pushing it,
        // and the forced state's Done leads to ClosingApp rather than back to a screen.
        _transition = "UpdateNow";
        getState ().UpdateNow (this);
        _transition = "";

        return;
    }

    /**
     * User found.
     */
    public void UserFound()
    {
        // Only LaunchingApp handles UserFound, moving to InitiatingUserProfileLoad, which starts
        // the profile load and then, on Done, waits in WaitingForUserProfile.
        _transition = "UserFound";
        getState ().UserFound (this);
        _transition = "";

        return;
    }

    /**
     * User not found.
     */
    public void UserNotFound()
    {
        // Only LaunchingApp handles UserNotFound, moving to ShowingVerifyZipCodeScreen. That state
        // calls smTransitionDone on entry, and its Done returns to Ready.
        _transition = "UserNotFound";
        getState ().UserNotFound (this);
        _transition = "";

        return;
    }

    /**
     * User profile load failure.
     */
    public void UserProfileLoadFailure()
    {
        // Only WaitingForUserProfile handles this, moving to ShowingUserProfileLoadFailure, which
        // waits for BackPressed and then closes through ClosingApp.
        _transition = "UserProfileLoadFailure";
        getState ().UserProfileLoadFailure (this);
        _transition = "";

        return;
    }

    /**
     * User profile load success.
     */
    public void UserProfileLoadSuccess()
    {
        // Only WaitingForUserProfile handles this, moving to ProcessingUserProfile. That state's
        // entry calls smProcessUserProfile and smTransitionDone, and its Done leads to
        // ShowingDashboard.
        _transition = "UserProfileLoadSuccess";
        getState ().UserProfileLoadSuccess (this);
        _transition = "";

        return;
    }

    /**
     * Gets the state.
     *
     * @return the state
     */
    public SplashActivityState getState()
            throws StateUndefinedException
    {
        // _state is null before any state is given. It is also null inside every state-specific
        // Default, where clearState empties it around smReportUnknownTransition. Checking here
        // turns an event fired in that window into StateUndefinedException rather than a
        // NullPointerException from the dispatch call.
        if (_state == null)
        {
            throw
                (new StateUndefinedException());
        }

        // The cast holds for the states installed by the transitions in this class, since each of
        // them derives from SplashActivityState; FSMContext itself stores the wider State type.
        return ((SplashActivityState) _state);
    }

    /**
     * Gets the owner.
     *
     * @return the owner
     */
    protected SplashActivity getOwner()
    {
        // State classes reach the owner's sm actions only through this accessor. It returns what
        // the constructor or setOwner stored, which is null after deserialization because _owner
        // is transient.
        return (_owner);
    }

    /**
     * Sets the owner.
     *
     * @param owner the new owner
     */
    public void setOwner(SplashActivity owner)
    {
        // Rejects null with a NullPointerException whose message is null owner, so the owner field
        // cannot be cleared through this method.
        if (owner == null)
        {
            throw
                (new NullPointerException(
                    "null owner"));
        }
        else
        {
            // Replacing the owner changes who receives every later sm action and Default report,
            // and also the number printed in debug lines and returned by getIdentityId.
            _owner = owner;
        }

        return;
    }

    /** The _owner. */
    private transient SplashActivity _owner;

    /** The Constant serialVersionUID. */
    private static final long serialVersionUID = 1L;

    /**
     * The Class SplashActivityMap_ProcessingAppStatus.
     */
    private static final class SplashActivityMap_ProcessingAppStatus
            extends SplashActivityMap_Default
    {
        /** The Constant serialVersionUID. */
        private static final long serialVersionUID = 1L;

        /**
         * Instantiates a new splash activity map_ processing app status.
         *
         * @param name the name
         * @param id the id
         */
        private SplashActivityMap_ProcessingAppStatus(String name, int id)
        {
            // Name and id go straight to State. The only instance is created in SplashActivityMap
            // with id 22, and the private constructor means only code inside this top-level class
            // can create one.
            super (name, id);
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#entry(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void entry(SplashActivityStateMachine context)
        {
            // Hands control to smProcessAppStatus without calling smTransitionDone, so the machine
            // stays here until LaunchApp or one of the four Show events arrives. This class does
            // not override Default, unlike all 22 other states, so any other event here, including
            // OnPause and BackPressed, reaches the base Default and throws
            // TransitionUndefinedException.
            SplashActivity ctxt =
                context.getOwner();

            ctxt.smProcessAppStatus();

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#LaunchApp(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void LaunchApp(SplashActivityStateMachine context)
        {
            // The target is fixed in a local first, so the exit, log and entry steps below all
            // refer to one state. LaunchingApp's entry calls smLaunchApp.
            SplashActivityState nextState =
                SplashActivityMap.LaunchingApp;

            // Each of the three debug blocks checks getDebugFlag and fetches the stream on its
            // own. With debugging on, the first prints a line such as [12345]LEAVING STATE   :
            // SplashActivityMap.ProcessingAppStatus, where 12345 is the owner's identity hash.
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.ProcessingAppStatus");
            }
            // No state in this machine overrides exit, so this runs the empty base hook. It is
            // called while the old state is still current, so an exit action would run against the
            // state it belongs to.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.ProcessingAppStatus.LaunchApp()");
            }
            // Nothing runs between the ENTER TRANSITION and EXIT TRANSITION lines because this
            // transition has no actions of its own. The only owner call happens afterwards, in the
            // new state's entry hook.
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "EXIT TRANSITION : SplashActivityMap.ProcessingAppStatus.LaunchApp()");
            }
            // setState comes before entry. Inside smLaunchApp, getState therefore returns
            // LaunchingApp, and any event the owner fires from there dispatches to LaunchingApp's
            // handlers, not to ProcessingAppStatus.
            context.setState(nextState);
            // Entry runs last, so smLaunchApp executes while this LaunchApp handler and the public
            // LaunchApp method are still on the stack, with the transition name still set to
            // LaunchApp.
            context.getState().entry(context);

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#ShowForcedUpdate(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void ShowForcedUpdate(SplashActivityStateMachine context)
        {
            // Moves to ShowingForcedUpdate, whose entry calls smShowForcedUpdate. From there only
            // BackPressed, to ClosingApp, and UpdateNow, to LaunchingAppStoreForced, leave that
            // state.
            SplashActivityState nextState =
                SplashActivityMap.ShowingForcedUpdate;

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.ProcessingAppStatus");
            }
            // Runs the empty exit hook of ProcessingAppStatus while it is still the current state.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.ProcessingAppStatus.ShowForcedUpdate()");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "EXIT TRANSITION : SplashActivityMap.ProcessingAppStatus.ShowForcedUpdate()");
            }
            // ShowingForcedUpdate becomes current before its entry hook calls smShowForcedUpdate,
            // so events fired from that action go to the new state.
            context.setState(nextState);
            context.getState().entry(context);

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#ShowMaintenanceMessage(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void ShowMaintenanceMessage(SplashActivityStateMachine context)
        {
            // Moves to ShowingMaintenanceMessage. Its entry calls smShowMaintenanceMessage without
            // smTransitionDone, so the machine then waits there for BackPressed.
            SplashActivityState nextState =
                SplashActivityMap.ShowingMaintenanceMessage;

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.ProcessingAppStatus");
            }
            // Exit of ProcessingAppStatus runs before the switch, keeping the same exit, setState,
            // entry order as every other replacing transition in this file.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.ProcessingAppStatus.ShowMaintenanceMessage()");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "EXIT TRANSITION : SplashActivityMap.ProcessingAppStatus.ShowMaintenanceMessage()");
            }
            // After setState, getState returns ShowingMaintenanceMessage, and the following entry
            // call dispatches on that object.
            context.setState(nextState);
            context.getState().entry(context);

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#ShowOutToLunchMessage(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void ShowOutToLunchMessage(SplashActivityStateMachine context)
        {
            // Moves to ShowingOutToLunchMessage, whose entry calls smShowOutToLunchMessage. As
            // with the maintenance state, only BackPressed leaves it, to ClosingApp.
            SplashActivityState nextState =
                SplashActivityMap.ShowingOutToLunchMessage;

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.ProcessingAppStatus");
            }
            // Empty exit of ProcessingAppStatus, run while it is still current.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.ProcessingAppStatus.ShowOutToLunchMessage()");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "EXIT TRANSITION : SplashActivityMap.ProcessingAppStatus.ShowOutToLunchMessage()");
            }
            // ShowingOutToLunchMessage becomes current, then its entry hook calls the owner.
            context.setState(nextState);
            context.getState().entry(context);

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#ShowUpdateAvailable(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void ShowUpdateAvailable(SplashActivityStateMachine context)
        {
            // Moves to ShowingUpdateAvailable. This is the one outcome of ProcessingAppStatus that
            // still offers both a way on, RemindMeLater to LaunchingApp, and a detour, Confirmed
            // pushing LaunchingAppStore.
            SplashActivityState nextState =
                SplashActivityMap.ShowingUpdateAvailable;

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.ProcessingAppStatus");
            }
            // Empty exit hook, run while ProcessingAppStatus is still current.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.ProcessingAppStatus.ShowUpdateAvailable()");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "EXIT TRANSITION : SplashActivityMap.ProcessingAppStatus.ShowUpdateAvailable()");
            }
            // setState replaces rather than pushes here, so nothing is placed on the state stack;
            // the later push happens only on Confirmed inside ShowingUpdateAvailable.
            context.setState(nextState);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * The Class SplashActivityMap_ShowingUserProfileLoadFailure.
     */
    private static final class SplashActivityMap_ShowingUserProfileLoadFailure
            extends SplashActivityMap_Default
    {
        /** The Constant serialVersionUID. */
        private static final long serialVersionUID = 1L;

        /**
         * Instantiates a new splash activity map_ showing user profile load failure.
         *
         * @param name the name
         * @param id the id
         */
        private SplashActivityMap_ShowingUserProfileLoadFailure(String name, int id)
        {
            // The single instance is created in SplashActivityMap with id 21.
            super (name, id);
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#entry(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void entry(SplashActivityStateMachine context)
        {
            // Calls smShowUserProfileLoadFailure and then waits, since no smTransitionDone
            // follows. BackPressed is the only event this state handles, and it leads to
            // ClosingApp.
            SplashActivity ctxt =
                context.getOwner();

            ctxt.smShowUserProfileLoadFailure();

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#BackPressed(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void BackPressed(SplashActivityStateMachine context)
        {
            // ClosingApp's entry runs smCloseApp then smTransitionDone, and its Done returns the
            // machine to Ready. Leaving this failure state by back therefore passes through two
            // states.
            SplashActivityState nextState =
                SplashActivityMap.ClosingApp;

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.ShowingUserProfileLoadFailure");
            }
            // Empty exit of ShowingUserProfileLoadFailure, called while it is still current.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.ShowingUserProfileLoadFailure.BackPressed()");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "EXIT TRANSITION : SplashActivityMap.ShowingUserProfileLoadFailure.BackPressed()");
            }
            // ClosingApp becomes current before its entry calls smCloseApp and smTransitionDone,
            // so a Done fired from either call is handled by ClosingApp.
            context.setState(nextState);
            context.getState().entry(context);

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#Default(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void Default(SplashActivityStateMachine context)
        {
            // Handles every event this state does not define, which is all but BackPressed. The
            // owner can be fetched at any point because getOwner reads _owner, not the state, but
            // the current state must be saved before clearState empties it.
            SplashActivity ctxt =
                context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.ShowingUserProfileLoadFailure");
            }
            // endState is this state itself. Saving it lets the finally block put the machine back
            // exactly where it was, and no exit or entry hook runs on either side, so an unknown
            // event changes no state.
            SplashActivityState endState =
                context.getState();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.ShowingUserProfileLoadFailure.Default()");
            }
            // With no current state during the report, getState throws StateUndefinedException. An
            // event fired from inside smReportUnknownTransition therefore fails instead of
            // re-entering this state's handlers.
            context.clearState();
            try
            {
                // The transition name is still set while this runs, because the public event
                // method clears it only after this Default returns.
                ctxt.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    PrintStream out = context.getDebugStream();
                    out.println("[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : SplashActivityMap.ShowingUserProfileLoadFailure.Default()");
                }
                // The finally restores endState even if the owner's report throws, so such an
                // exception leaves the event method with the machine still in
                // ShowingUserProfileLoadFailure, not with an empty state.
                context.setState(endState);
            }

            return;
        }
    }

    /**
     * The Class SplashActivityMap_ShowingVerifyZipCodeScreen.
     */
    private static final class SplashActivityMap_ShowingVerifyZipCodeScreen
            extends SplashActivityMap_Default
    {
        /** The Constant serialVersionUID. */
        private static final long serialVersionUID = 1L;

        /**
         * Instantiates a new splash activity map_ showing verify zip code screen.
         *
         * @param name the name
         * @param id the id
         */
        private SplashActivityMap_ShowingVerifyZipCodeScreen(String name, int id)
        {
            // The single instance is created in SplashActivityMap with id 20.
            super (name, id);
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#entry(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void entry(SplashActivityStateMachine context)
        {
            // Calls smShowVerifyZipCodeScreen and then smTransitionDone. The matching Done sends
            // the machine straight back to Ready, so unlike the failure screens this state does
            // not wait for BackPressed; BackPressed here goes to Default.
            SplashActivity ctxt =
                context.getOwner();

            ctxt.smShowVerifyZipCodeScreen();
            // Comes after the screen action, so smShowVerifyZipCodeScreen has returned before the
            // owner is told the transition is done.
            ctxt.smTransitionDone();

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#Default(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void Default(SplashActivityStateMachine context)
        {
            // Same save, clear, report, restore shape as every state-specific Default in this
            // file; only the log text differs. An unknown event here goes to
            // smReportUnknownTransition instead of throwing.
            SplashActivity ctxt =
                context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.ShowingVerifyZipCodeScreen");
            }
            // Captured before clearState, which is the step that empties the current-state slot.
            SplashActivityState endState =
                context.getState();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.ShowingVerifyZipCodeScreen.Default()");
            }
            // From here until the finally block, getState throws StateUndefinedException.
            context.clearState();
            try
            {
                ctxt.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    PrintStream out = context.getDebugStream();
                    out.println("[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : SplashActivityMap.ShowingVerifyZipCodeScreen.Default()");
                }
                // Restores ShowingVerifyZipCodeScreen whether or not the report throws, without
                // running its entry hook again, so the screen action is not repeated.
                context.setState(endState);
            }

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#Done(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void Done(SplashActivityStateMachine context)
        {
            // Returns to Ready, which has no entry hook, so this transition ends with no owner
            // call. The next OnResume then starts the flow again from InitializeLoadView.
            SplashActivityState nextState =
                SplashActivityMap.Ready;

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.ShowingVerifyZipCodeScreen");
            }
            // Empty exit hook of ShowingVerifyZipCodeScreen.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.ShowingVerifyZipCodeScreen.Done()");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "EXIT TRANSITION : SplashActivityMap.ShowingVerifyZipCodeScreen.Done()");
            }
            // Ready becomes current; the following entry call runs Ready's inherited empty hook.
            context.setState(nextState);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * The Class SplashActivityMap_LaunchingAppStore.
     */
    private static final class SplashActivityMap_LaunchingAppStore
            extends SplashActivityMap_Default
    {
        /** The Constant serialVersionUID. */
        private static final long serialVersionUID = 1L;

        /**
         * Instantiates a new splash activity map_ launching app store.
         *
         * @param name the name
         * @param id the id
         */
        private SplashActivityMap_LaunchingAppStore(String name, int id)
        {
            // The single instance is created in SplashActivityMap with id 19.
            super (name, id);
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#entry(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void entry(SplashActivityStateMachine context)
        {
            // Calls smLaunchAppStore but, unlike LaunchingAppStoreForced, not smTransitionDone.
            // This state is left only by OnResume, which pops back. The only pushState in this
            // machine pushes LaunchingAppStore from ShowingUpdateAvailable.
            SplashActivity ctxt =
                context.getOwner();

            ctxt.smLaunchAppStore();

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#Default(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void Default(SplashActivityStateMachine context)
        {
            // Unknown events here, including OnPause, BackPressed and Done, are reported to the
            // owner. The machine stays on the pushed LaunchingAppStore with the stack below it
            // untouched.
            SplashActivity ctxt =
                context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.LaunchingAppStore");
            }
            // Saved before clearState so the pushed state, not the one under it on the stack, is
            // restored afterwards.
            SplashActivityState endState =
                context.getState();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.LaunchingAppStore.Default()");
            }
            // From here until the finally block, getState throws StateUndefinedException.
            context.clearState();
            try
            {
                ctxt.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    PrintStream out = context.getDebugStream();
                    out.println("[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : SplashActivityMap.LaunchingAppStore.Default()");
                }
                // Restores LaunchingAppStore, leaving the saved ShowingUpdateAvailable still on
                // the stack for the later OnResume.
                context.setState(endState);
            }

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#OnResume(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void OnResume(SplashActivityStateMachine context)
        {
            // No target state is named here; the destination is whatever pushState saved. With
            // Confirmed as the only push, that is ShowingUpdateAvailable.
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.LaunchingAppStore");
            }
            // Exit runs before the pop, while LaunchingAppStore is still current.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.LaunchingAppStore.OnResume()");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "EXIT TRANSITION : SplashActivityMap.LaunchingAppStore.OnResume()");
            }
            // Return to the state that pushed this one, without re-entering it.
            context.popState();

            return;
        }
    }

    /**
     * The Class SplashActivityMap_ShowingUpdateAvailable.
     */
    private static final class SplashActivityMap_ShowingUpdateAvailable
            extends SplashActivityMap_Default
    {
        /** The Constant serialVersionUID. */
        private static final long serialVersionUID = 1L;

        /**
         * Instantiates a new splash activity map_ showing update available.
         *
         * @param name the name
         * @param id the id
         */
        private SplashActivityMap_ShowingUpdateAvailable(String name, int id)
        {
            super (name, id);
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#entry(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void entry(SplashActivityStateMachine context)
        {
            // Calls smShowUpdateAvailable and then waits for Confirmed or RemindMeLater, while
            // swallowing BackPressed. Because Confirmed pushes rather than replaces, this hook
            // runs once per arrival from ProcessingAppStatus, not again after returning from the
            // app store.
            SplashActivity ctxt =
                context.getOwner();

            ctxt.smShowUpdateAvailable();

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#BackPressed(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void BackPressed(SplashActivityStateMachine context)
        {
            // BackPressed is consumed with no exit, setState or entry call; only the three debug
            // lines are written. The LEAVING STATE line is printed even though the state is not
            // left. Unlike an unhandled event, nothing reaches smReportUnknownTransition.
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.ShowingUpdateAvailable");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.ShowingUpdateAvailable.BackPressed()");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "EXIT TRANSITION : SplashActivityMap.ShowingUpdateAvailable.BackPressed()");
            }

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#Confirmed(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void Confirmed(SplashActivityStateMachine context)
        {
            // LaunchingAppStore is pushed rather than installed with setState, keeping this state
            // underneath it.
            SplashActivityState nextState =
                SplashActivityMap.LaunchingAppStore;

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.ShowingUpdateAvailable");
            }
            // This state is not exited; the app store state pops back to it on resume.
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.ShowingUpdateAvailable.Confirmed()");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "EXIT TRANSITION : SplashActivityMap.ShowingUpdateAvailable.Confirmed()");
            }
            // pushState saves ShowingUpdateAvailable on FSMContext's state stack and makes
            // LaunchingAppStore current; LaunchingAppStore's OnResume pops it. For example,
            // Confirmed, OnResume, Confirmed leaves a stack depth of one, since each OnResume pops
            // what the previous Confirmed pushed.
            context.pushState(nextState);
            // Runs the pushed state's entry, which calls smLaunchAppStore while
            // ShowingUpdateAvailable waits on the stack.
            context.getState().entry(context);

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#Default(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void Default(SplashActivityStateMachine context)
        {
            // Events other than BackPressed, Confirmed and RemindMeLater end up here. They are
            // reported to the owner, and the machine stays in ShowingUpdateAvailable.
            SplashActivity ctxt =
                context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.ShowingUpdateAvailable");
            }
            // Saved so the finally block can reinstate this state after clearState.
            SplashActivityState endState =
                context.getState();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.ShowingUpdateAvailable.Default()");
            }
            // Empties the current state until the finally block, so events fired from inside the
            // report fail with StateUndefinedException.
            context.clearState();
            try
            {
                ctxt.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    PrintStream out = context.getDebugStream();
                    out.println("[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : SplashActivityMap.ShowingUpdateAvailable.Default()");
                }
                // Restores ShowingUpdateAvailable even if smReportUnknownTransition throws.
                context.setState(endState);
            }

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#RemindMeLater(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void RemindMeLater(SplashActivityStateMachine context)
        {
            // Ends in LaunchingApp, the same state ProcessingAppStatus reaches through LaunchApp,
            // so both paths then branch on UserFound or UserNotFound.
            SplashActivityState nextState =
                SplashActivityMap.LaunchingApp;

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.ShowingUpdateAvailable");
            }
            // Unlike Confirmed, this leaves the state with a real exit, which is the empty base
            // hook.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.ShowingUpdateAvailable.RemindMeLater()");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "EXIT TRANSITION : SplashActivityMap.ShowingUpdateAvailable.RemindMeLater()");
            }
            // setState replaces the current state; nothing is pushed, so no later pop returns
            // here.
            context.setState(nextState);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * The Class SplashActivityMap_ShowingOutToLunchMessage.
     */
    private static final class SplashActivityMap_ShowingOutToLunchMessage
            extends SplashActivityMap_Default
    {
        /** The Constant serialVersionUID. */
        private static final long serialVersionUID = 1L;

        /**
         * Instantiates a new splash activity map_ showing out to lunch message.
         *
         * @param name the name
         * @param id the id
         */
        private SplashActivityMap_ShowingOutToLunchMessage(String name, int id)
        {
            // The single instance is created in SplashActivityMap with id 17.
            super (name, id);
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#entry(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void entry(SplashActivityStateMachine context)
        {
            // Calls smShowOutToLunchMessage with no smTransitionDone, so the machine waits here.
            // BackPressed, to ClosingApp, is its only handled event.
            SplashActivity ctxt =
                context.getOwner();

            ctxt.smShowOutToLunchMessage();

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#BackPressed(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void BackPressed(SplashActivityStateMachine context)
        {
            // Same destination as the other message and failure states; ClosingApp's Done then
            // returns the machine to Ready.
            SplashActivityState nextState =
                SplashActivityMap.ClosingApp;

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.ShowingOutToLunchMessage");
            }
            // Empty exit hook of ShowingOutToLunchMessage, run while it is still current.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.ShowingOutToLunchMessage.BackPressed()");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "EXIT TRANSITION : SplashActivityMap.ShowingOutToLunchMessage.BackPressed()");
            }
            // ClosingApp is installed before its entry calls smCloseApp and smTransitionDone.
            context.setState(nextState);
            context.getState().entry(context);

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#Default(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void Default(SplashActivityStateMachine context)
        {
            // Reports every event other than BackPressed, keeping the machine in
            // ShowingOutToLunchMessage.
            SplashActivity ctxt =
                context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.ShowingOutToLunchMessage");
            }
            // endState keeps this state across the clearState below.
            SplashActivityState endState =
                context.getState();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.ShowingOutToLunchMessage.Default()");
            }
            // No current state exists until the finally block restores endState.
            context.clearState();
            try
            {
                ctxt.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    PrintStream out = context.getDebugStream();
                    out.println("[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : SplashActivityMap.ShowingOutToLunchMessage.Default()");
                }
                // Reinstates ShowingOutToLunchMessage whether or not the report throws, without
                // re-running smShowOutToLunchMessage.
                context.setState(endState);
            }

            return;
        }
    }

    /**
     * The Class SplashActivityMap_ShowingMaintenanceMessage.
     */
    private static final class SplashActivityMap_ShowingMaintenanceMessage
            extends SplashActivityMap_Default
    {
        /** The Constant serialVersionUID. */
        private static final long serialVersionUID = 1L;

        /**
         * Instantiates a new splash activity map_ showing maintenance message.
         *
         * @param name the name
         * @param id the id
         */
        private SplashActivityMap_ShowingMaintenanceMessage(String name, int id)
        {
            // The single instance is created in SplashActivityMap with id 16.
            super (name, id);
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#entry(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void entry(SplashActivityStateMachine context)
        {
            // Calls smShowMaintenanceMessage and waits. Only BackPressed moves on, to ClosingApp;
            // every other event is reported through Default.
            SplashActivity ctxt =
                context.getOwner();

            ctxt.smShowMaintenanceMessage();

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#BackPressed(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void BackPressed(SplashActivityStateMachine context)
        {
            // Leads to ClosingApp, whose entry closes the app and then signals Done, ending in
            // Ready.
            SplashActivityState nextState =
                SplashActivityMap.ClosingApp;

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.ShowingMaintenanceMessage");
            }
            // Empty exit hook, called while ShowingMaintenanceMessage is current.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.ShowingMaintenanceMessage.BackPressed()");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "EXIT TRANSITION : SplashActivityMap.ShowingMaintenanceMessage.BackPressed()");
            }
            // ClosingApp is installed first so that a Done fired from its entry actions is handled
            // by ClosingApp.
            context.setState(nextState);
            context.getState().entry(context);

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#Default(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void Default(SplashActivityStateMachine context)
        {
            // Reports every event except BackPressed and leaves the machine in
            // ShowingMaintenanceMessage.
            SplashActivity ctxt =
                context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.ShowingMaintenanceMessage");
            }
            // Saved before clearState so the same state can be restored in the finally block.
            SplashActivityState endState =
                context.getState();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.ShowingMaintenanceMessage.Default()");
            }
            // Until the finally block, getState throws StateUndefinedException.
            context.clearState();
            try
            {
                ctxt.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    PrintStream out = context.getDebugStream();
                    out.println("[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : SplashActivityMap.ShowingMaintenanceMessage.Default()");
                }
                // Restores ShowingMaintenanceMessage even when the report throws.
                context.setState(endState);
            }

            return;
        }
    }

    /**
     * The Class SplashActivityMap_LaunchingAppStoreForced.
     */
    private static final class SplashActivityMap_LaunchingAppStoreForced
            extends SplashActivityMap_Default
    {
        /** The Constant serialVersionUID. */
        private static final long serialVersionUID = 1L;

        /**
         * Instantiates a new splash activity map_ launching app store forced.
         *
         * @param name the name
         * @param id the id
         */
        private SplashActivityMap_LaunchingAppStoreForced(String name, int id)
        {
            // The single instance is created in SplashActivityMap with id 15.
            super (name, id);
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#entry(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void entry(SplashActivityStateMachine context)
        {
            // Calls the same smLaunchAppStore as LaunchingAppStore, then smTransitionDone. Done
            // here leads to ClosingApp, so the forced path closes instead of waiting for OnResume
            // to return to a prompt. Trace: UpdateNow, then here, then Done to ClosingApp, then
            // Done to Ready.
            SplashActivity ctxt =
                context.getOwner();

            ctxt.smLaunchAppStore();
            ctxt.smTransitionDone();

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#Default(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void Default(SplashActivityStateMachine context)
        {
            // Any event other than Done, including OnResume, is reported here, because this state
            // does not take part in the push and pop pair used by LaunchingAppStore.
            SplashActivity ctxt =
                context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.LaunchingAppStoreForced");
            }
            // Saved before clearState so it can be reinstated afterwards.
            SplashActivityState endState =
                context.getState();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.LaunchingAppStoreForced.Default()");
            }
            // The state stays empty while the owner is told about the unknown event.
            context.clearState();
            try
            {
                ctxt.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    PrintStream out = context.getDebugStream();
                    out.println("[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : SplashActivityMap.LaunchingAppStoreForced.Default()");
                }
                // Restores LaunchingAppStoreForced in all cases, including when the report throws.
                context.setState(endState);
            }

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#Done(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void Done(SplashActivityStateMachine context)
        {
            // Goes on to ClosingApp, which calls smCloseApp and smTransitionDone on entry, and
            // whose own Done returns to Ready.
            SplashActivityState nextState =
                SplashActivityMap.ClosingApp;

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.LaunchingAppStoreForced");
            }
            // Empty exit of LaunchingAppStoreForced, run before the switch.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.LaunchingAppStoreForced.Done()");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "EXIT TRANSITION : SplashActivityMap.LaunchingAppStoreForced.Done()");
            }
            // ClosingApp becomes current before its entry actions run.
            context.setState(nextState);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * The Class SplashActivityMap_ShowingForcedUpdate.
     */
    private static final class SplashActivityMap_ShowingForcedUpdate
            extends SplashActivityMap_Default
    {
        /** The Constant serialVersionUID. */
        private static final long serialVersionUID = 1L;

        /**
         * Instantiates a new splash activity map_ showing forced update.
         *
         * @param name the name
         * @param id the id
         */
        private SplashActivityMap_ShowingForcedUpdate(String name, int id)
        {
            // The single instance is created in SplashActivityMap with id 14.
            super (name, id);
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#entry(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void entry(SplashActivityStateMachine context)
        {
            // Calls smShowForcedUpdate and waits for BackPressed or UpdateNow; all other events go
            // to Default.
            SplashActivity ctxt =
                context.getOwner();

            ctxt.smShowForcedUpdate();

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#BackPressed(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void BackPressed(SplashActivityStateMachine context)
        {
            // Back from the forced-update state closes through ClosingApp rather than continuing
            // to LaunchingApp. Unlike ShowingUpdateAvailable, there is no RemindMeLater here.
            SplashActivityState nextState =
                SplashActivityMap.ClosingApp;

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.ShowingForcedUpdate");
            }
            // Empty exit hook, called while ShowingForcedUpdate is current.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.ShowingForcedUpdate.BackPressed()");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "EXIT TRANSITION : SplashActivityMap.ShowingForcedUpdate.BackPressed()");
            }
            // ClosingApp is installed, then its entry closes the app and signals Done.
            context.setState(nextState);
            context.getState().entry(context);

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#Default(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void Default(SplashActivityStateMachine context)
        {
            // Reports every event other than BackPressed and UpdateNow, keeping
            // ShowingForcedUpdate current.
            SplashActivity ctxt =
                context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.ShowingForcedUpdate");
            }
            // Saved so the finally block can restore it after clearState.
            SplashActivityState endState =
                context.getState();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.ShowingForcedUpdate.Default()");
            }
            // No current state until the finally block.
            context.clearState();
            try
            {
                ctxt.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    PrintStream out = context.getDebugStream();
                    out.println("[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : SplashActivityMap.ShowingForcedUpdate.Default()");
                }
                // Restores ShowingForcedUpdate whether or not the report throws.
                context.setState(endState);
            }

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#UpdateNow(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void UpdateNow(SplashActivityStateMachine context)
        {
            // Replaces the state with LaunchingAppStoreForced instead of pushing it. No later pop
            // returns to this screen, and that state's Done ends in ClosingApp.
            SplashActivityState nextState =
                SplashActivityMap.LaunchingAppStoreForced;

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.ShowingForcedUpdate");
            }
            // Empty exit of ShowingForcedUpdate, run before the switch.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.ShowingForcedUpdate.UpdateNow()");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "EXIT TRANSITION : SplashActivityMap.ShowingForcedUpdate.UpdateNow()");
            }
            // LaunchingAppStoreForced becomes current; its entry then calls smLaunchAppStore and
            // smTransitionDone.
            context.setState(nextState);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * The Class SplashActivityMap_ShowingAppStatusLoadFailed.
     */
    private static final class SplashActivityMap_ShowingAppStatusLoadFailed
            extends SplashActivityMap_Default
    {
        /** The Constant serialVersionUID. */
        private static final long serialVersionUID = 1L;

        /**
         * Instantiates a new splash activity map_ showing app status load failed.
         *
         * @param name the name
         * @param id the id
         */
        private SplashActivityMap_ShowingAppStatusLoadFailed(String name, int id)
        {
            // The single instance is created in SplashActivityMap with id 13.
            super (name, id);
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#entry(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void entry(SplashActivityStateMachine context)
        {
            // Calls smShowAppStatusLoadFailed and waits. BackPressed, to ClosingApp, is the only
            // event handled here; no retry event exists in this state.
            SplashActivity ctxt =
                context.getOwner();

            ctxt.smShowAppStatusLoadFailed();

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#BackPressed(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void BackPressed(SplashActivityStateMachine context)
        {
            // Leads to ClosingApp, so after an app-status failure the flow ends in Ready by way of
            // ClosingApp's Done.
            SplashActivityState nextState =
                SplashActivityMap.ClosingApp;

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.ShowingAppStatusLoadFailed");
            }
            // Empty exit hook, called while ShowingAppStatusLoadFailed is current.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.ShowingAppStatusLoadFailed.BackPressed()");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "EXIT TRANSITION : SplashActivityMap.ShowingAppStatusLoadFailed.BackPressed()");
            }
            // ClosingApp is installed before its entry actions run.
            context.setState(nextState);
            context.getState().entry(context);

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#Default(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void Default(SplashActivityStateMachine context)
        {
            // Reports every event except BackPressed and keeps ShowingAppStatusLoadFailed current.
            SplashActivity ctxt =
                context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.ShowingAppStatusLoadFailed");
            }
            // endState holds this state across the clearState.
            SplashActivityState endState =
                context.getState();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.ShowingAppStatusLoadFailed.Default()");
            }
            // From here until the finally block, getState throws StateUndefinedException.
            context.clearState();
            try
            {
                ctxt.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    PrintStream out = context.getDebugStream();
                    out.println("[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : SplashActivityMap.ShowingAppStatusLoadFailed.Default()");
                }
                // Restores ShowingAppStatusLoadFailed even if the owner's report throws.
                context.setState(endState);
            }

            return;
        }
    }

    /**
     * The Class SplashActivityMap_ClosingApp.
     */
    private static final class SplashActivityMap_ClosingApp
            extends SplashActivityMap_Default
    {
        /** The Constant serialVersionUID. */
        private static final long serialVersionUID = 1L;

        /**
         * Instantiates a new splash activity map_ closing app.
         *
         * @param name the name
         * @param id the id
         */
        private SplashActivityMap_ClosingApp(String name, int id)
        {
            // The single instance is created in SplashActivityMap with id 12.
            super (name, id);
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#entry(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void entry(SplashActivityStateMachine context)
        {
            // Calls smCloseApp and then smTransitionDone, and Done leads to Ready. Six transitions
            // lead here: BackPressed from five message and failure states, and Done from
            // LaunchingAppStoreForced.
            SplashActivity ctxt =
                context.getOwner();

            ctxt.smCloseApp();
            // Follows smCloseApp, so the close action has returned before the owner is told the
            // transition is done.
            ctxt.smTransitionDone();

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#Default(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void Default(SplashActivityStateMachine context)
        {
            // Any event other than Done is reported, and the machine stays in ClosingApp.
            SplashActivity ctxt =
                context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.ClosingApp");
            }
            // Saved before clearState so ClosingApp can be reinstated.
            SplashActivityState endState =
                context.getState();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.ClosingApp.Default()");
            }
            // The state is empty while smReportUnknownTransition runs.
            context.clearState();
            try
            {
                ctxt.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    PrintStream out = context.getDebugStream();
                    out.println("[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : SplashActivityMap.ClosingApp.Default()");
                }
                // Restores ClosingApp whether or not the report throws.
                context.setState(endState);
            }

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#Done(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void Done(SplashActivityStateMachine context)
        {
            // Ready is also where the one-argument constructor starts, so a closed flow ends where
            // a fresh machine begins, and Ready's OnResume can start it again.
            SplashActivityState nextState =
                SplashActivityMap.Ready;

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.ClosingApp");
            }
            // Empty exit of ClosingApp, run before the switch.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.ClosingApp.Done()");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "EXIT TRANSITION : SplashActivityMap.ClosingApp.Done()");
            }
            // Ready becomes current; its inherited entry does nothing.
            context.setState(nextState);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * The Class SplashActivityMap_ShowingDashboard.
     */
    private static final class SplashActivityMap_ShowingDashboard
            extends SplashActivityMap_Default
    {
        /** The Constant serialVersionUID. */
        private static final long serialVersionUID = 1L;

        /**
         * Instantiates a new splash activity map_ showing dashboard.
         *
         * @param name the name
         * @param id the id
         */
        private SplashActivityMap_ShowingDashboard(String name, int id)
        {
            // The single instance is created in SplashActivityMap with id 11.
            super (name, id);
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#entry(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void entry(SplashActivityStateMachine context)
        {
            // Calls smShowDashboard and then smTransitionDone. Done returns to Ready, so the
            // dashboard state is passed through rather than held.
            SplashActivity ctxt =
                context.getOwner();

            ctxt.smShowDashboard();
            ctxt.smTransitionDone();

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#Default(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void Default(SplashActivityStateMachine context)
        {
            // Events other than Done are reported, and the machine stays in ShowingDashboard.
            SplashActivity ctxt =
                context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.ShowingDashboard");
            }
            // Saved so the finally block can restore it after clearState.
            SplashActivityState endState =
                context.getState();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.ShowingDashboard.Default()");
            }
            // No current state until the finally block.
            context.clearState();
            try
            {
                ctxt.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    PrintStream out = context.getDebugStream();
                    out.println("[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : SplashActivityMap.ShowingDashboard.Default()");
                }
                // Restores ShowingDashboard even when the report throws.
                context.setState(endState);
            }

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#Done(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void Done(SplashActivityStateMachine context)
        {
            // Last step of the normal path: after the dashboard is shown, the machine returns to
            // Ready.
            SplashActivityState nextState =
                SplashActivityMap.Ready;

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.ShowingDashboard");
            }
            // Empty exit of ShowingDashboard.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.ShowingDashboard.Done()");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "EXIT TRANSITION : SplashActivityMap.ShowingDashboard.Done()");
            }
            // Ready becomes current and its empty entry follows.
            context.setState(nextState);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * The Class SplashActivityMap_ProcessingUserProfile.
     */
    private static final class SplashActivityMap_ProcessingUserProfile
            extends SplashActivityMap_Default
    {
        /** The Constant serialVersionUID. */
        private static final long serialVersionUID = 1L;

        /**
         * Instantiates a new splash activity map_ processing user profile.
         *
         * @param name the name
         * @param id the id
         */
        private SplashActivityMap_ProcessingUserProfile(String name, int id)
        {
            // The single instance is created in SplashActivityMap with id 10.
            super (name, id);
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#entry(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void entry(SplashActivityStateMachine context)
        {
            // Calls smProcessUserProfile and then smTransitionDone. Unlike ProcessingAppStatus,
            // the outcome is fixed: Done always leads to ShowingDashboard, and no other event is
            // accepted.
            SplashActivity ctxt =
                context.getOwner();

            ctxt.smProcessUserProfile();
            ctxt.smTransitionDone();

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#Default(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void Default(SplashActivityStateMachine context)
        {
            // Reports every event except Done and stays in ProcessingUserProfile.
            SplashActivity ctxt =
                context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.ProcessingUserProfile");
            }
            // Saved so ProcessingUserProfile can be restored after the report.
            SplashActivityState endState =
                context.getState();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.ProcessingUserProfile.Default()");
            }
            // From here until the finally block, getState throws StateUndefinedException.
            context.clearState();
            try
            {
                ctxt.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    PrintStream out = context.getDebugStream();
                    out.println("[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : SplashActivityMap.ProcessingUserProfile.Default()");
                }
                // Restores ProcessingUserProfile whether or not the report throws.
                context.setState(endState);
            }

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#Done(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void Done(SplashActivityStateMachine context)
        {
            // Continues to ShowingDashboard, whose entry calls smShowDashboard and
            // smTransitionDone, and whose Done ends in Ready.
            SplashActivityState nextState =
                SplashActivityMap.ShowingDashboard;

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.ProcessingUserProfile");
            }
            // Empty exit hook, called while ProcessingUserProfile is current.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.ProcessingUserProfile.Done()");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "EXIT TRANSITION : SplashActivityMap.ProcessingUserProfile.Done()");
            }
            // ShowingDashboard becomes current before its entry actions run.
            context.setState(nextState);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * The Class SplashActivityMap_DetachingUserProfileListener.
     */
    private static final class SplashActivityMap_DetachingUserProfileListener
            extends SplashActivityMap_Default
    {
        /** The Constant serialVersionUID. */
        private static final long serialVersionUID = 1L;

        /**
         * Instantiates a new splash activity map_ detaching user profile listener.
         *
         * @param name the name
         * @param id the id
         */
        private SplashActivityMap_DetachingUserProfileListener(String name, int id)
        {
            // The single instance is created in SplashActivityMap with id 9.
            super (name, id);
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#entry(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void entry(SplashActivityStateMachine context)
        {
            // Calls smDetachUserProfileListener and waits for OnResume. A second OnPause here is
            // not handled and goes to Default.
            SplashActivity ctxt =
                context.getOwner();

            ctxt.smDetachUserProfileListener();

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#Default(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void Default(SplashActivityStateMachine context)
        {
            // Any event other than OnResume, including a profile result arriving while paused, is
            // reported, and the machine stays here.
            SplashActivity ctxt =
                context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.DetachingUserProfileListener");
            }
            // Saved before clearState so this state can be restored.
            SplashActivityState endState =
                context.getState();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.DetachingUserProfileListener.Default()");
            }
            // The state is empty while the owner handles the report.
            context.clearState();
            try
            {
                ctxt.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    PrintStream out = context.getDebugStream();
                    out.println("[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : SplashActivityMap.DetachingUserProfileListener.Default()");
                }
                // Restores DetachingUserProfileListener whether or not the report throws.
                context.setState(endState);
            }

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#OnResume(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void OnResume(SplashActivityStateMachine context)
        {
            // Returns to WaitingForUserProfile, whose entry calls smAttachUserProfileListener
            // again. Trace: WaitingForUserProfile, OnPause detaches, OnResume reattaches, and the
            // machine waits for the profile result once more.
            SplashActivityState nextState =
                SplashActivityMap.WaitingForUserProfile;

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.DetachingUserProfileListener");
            }
            // Empty exit of DetachingUserProfileListener.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.DetachingUserProfileListener.OnResume()");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "EXIT TRANSITION : SplashActivityMap.DetachingUserProfileListener.OnResume()");
            }
            // WaitingForUserProfile becomes current; its entry then reattaches the listener.
            context.setState(nextState);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * The Class SplashActivityMap_WaitingForUserProfile.
     */
    private static final class SplashActivityMap_WaitingForUserProfile
            extends SplashActivityMap_Default
    {
        /** The Constant serialVersionUID. */
        private static final long serialVersionUID = 1L;

        /**
         * Instantiates a new splash activity map_ waiting for user profile.
         *
         * @param name the name
         * @param id the id
         */
        private SplashActivityMap_WaitingForUserProfile(String name, int id)
        {
            // The single instance is created in SplashActivityMap with id 8.
            super (name, id);
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#entry(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void entry(SplashActivityStateMachine context)
        {
            // Calls smAttachUserProfileListener and waits for UserProfileLoadSuccess,
            // UserProfileLoadFailure or OnPause; BackPressed is swallowed.
            SplashActivity ctxt =
                context.getOwner();

            ctxt.smAttachUserProfileListener();

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#BackPressed(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void BackPressed(SplashActivityStateMachine context)
        {
            // BackPressed is consumed with only the three debug lines: no exit, no setState, no
            // entry and no report to the owner.
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.WaitingForUserProfile");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.WaitingForUserProfile.BackPressed()");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "EXIT TRANSITION : SplashActivityMap.WaitingForUserProfile.BackPressed()");
            }

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#Default(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void Default(SplashActivityStateMachine context)
        {
            // Events other than the four handled ones are reported, and the machine stays in
            // WaitingForUserProfile.
            SplashActivity ctxt =
                context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.WaitingForUserProfile");
            }
            // Saved before clearState for the restore in the finally block.
            SplashActivityState endState =
                context.getState();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.WaitingForUserProfile.Default()");
            }
            // From here until the finally block, getState throws StateUndefinedException.
            context.clearState();
            try
            {
                ctxt.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    PrintStream out = context.getDebugStream();
                    out.println("[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : SplashActivityMap.WaitingForUserProfile.Default()");
                }
                // Restores WaitingForUserProfile even if the report throws; the listener attached
                // on entry is not attached a second time.
                context.setState(endState);
            }

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#OnPause(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void OnPause(SplashActivityStateMachine context)
        {
            // Pausing while waiting moves to DetachingUserProfileListener, whose entry releases
            // the listener this state attached.
            SplashActivityState nextState =
                SplashActivityMap.DetachingUserProfileListener;

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.WaitingForUserProfile");
            }
            // Empty exit hook of WaitingForUserProfile.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.WaitingForUserProfile.OnPause()");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "EXIT TRANSITION : SplashActivityMap.WaitingForUserProfile.OnPause()");
            }
            // DetachingUserProfileListener becomes current before smDetachUserProfileListener
            // runs.
            context.setState(nextState);
            context.getState().entry(context);

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#UserProfileLoadFailure(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void UserProfileLoadFailure(SplashActivityStateMachine context)
        {
            // A failed profile load leads to ShowingUserProfileLoadFailure, which waits for
            // BackPressed and then closes.
            SplashActivityState nextState =
                SplashActivityMap.ShowingUserProfileLoadFailure;

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.WaitingForUserProfile");
            }
            // Empty exit, run while WaitingForUserProfile is current.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.WaitingForUserProfile.UserProfileLoadFailure()");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "EXIT TRANSITION : SplashActivityMap.WaitingForUserProfile.UserProfileLoadFailure()");
            }
            // ShowingUserProfileLoadFailure is installed, then its entry shows the failure.
            context.setState(nextState);
            context.getState().entry(context);

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#UserProfileLoadSuccess(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void UserProfileLoadSuccess(SplashActivityStateMachine context)
        {
            // A successful load leads to ProcessingUserProfile, which processes it and signals
            // Done on its way to the dashboard.
            SplashActivityState nextState =
                SplashActivityMap.ProcessingUserProfile;

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.WaitingForUserProfile");
            }
            // Empty exit of WaitingForUserProfile, run before the switch.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.WaitingForUserProfile.UserProfileLoadSuccess()");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "EXIT TRANSITION : SplashActivityMap.WaitingForUserProfile.UserProfileLoadSuccess()");
            }
            // ProcessingUserProfile becomes current; its entry calls smProcessUserProfile and
            // smTransitionDone.
            context.setState(nextState);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * The Class SplashActivityMap_InitiatingUserProfileLoad.
     */
    private static final class SplashActivityMap_InitiatingUserProfileLoad
            extends SplashActivityMap_Default
    {
        /** The Constant serialVersionUID. */
        private static final long serialVersionUID = 1L;

        /**
         * Instantiates a new splash activity map_ initiating user profile load.
         *
         * @param name the name
         * @param id the id
         */
        private SplashActivityMap_InitiatingUserProfileLoad(String name, int id)
        {
            // The single instance is created in SplashActivityMap with id 7.
            super (name, id);
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#entry(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void entry(SplashActivityStateMachine context)
        {
            // Starts the profile load with smInitiateUserProfileLoad, then calls smTransitionDone.
            // Done moves to WaitingForUserProfile, where the listener is attached, so starting the
            // load and listening for it are separate states.
            SplashActivity ctxt =
                context.getOwner();

            ctxt.smInitiateUserProfileLoad();
            ctxt.smTransitionDone();

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#Default(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void Default(SplashActivityStateMachine context)
        {
            // Events other than Done, including BackPressed and OnPause, are reported here; unlike
            // InitiatingAppStatusLoad, this state does not swallow BackPressed.
            SplashActivity ctxt =
                context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.InitiatingUserProfileLoad");
            }
            // Saved so the finally block can restore InitiatingUserProfileLoad.
            SplashActivityState endState =
                context.getState();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.InitiatingUserProfileLoad.Default()");
            }
            // No current state until the finally block.
            context.clearState();
            try
            {
                ctxt.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    PrintStream out = context.getDebugStream();
                    out.println("[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : SplashActivityMap.InitiatingUserProfileLoad.Default()");
                }
                // Restores InitiatingUserProfileLoad whether or not the report throws.
                context.setState(endState);
            }

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#Done(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void Done(SplashActivityStateMachine context)
        {
            // Moves on to WaitingForUserProfile, whose entry attaches the profile listener.
            SplashActivityState nextState =
                SplashActivityMap.WaitingForUserProfile;

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.InitiatingUserProfileLoad");
            }
            // Empty exit of InitiatingUserProfileLoad.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.InitiatingUserProfileLoad.Done()");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "EXIT TRANSITION : SplashActivityMap.InitiatingUserProfileLoad.Done()");
            }
            // WaitingForUserProfile becomes current before smAttachUserProfileListener runs.
            context.setState(nextState);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * The Class SplashActivityMap_LaunchingApp.
     */
    private static final class SplashActivityMap_LaunchingApp
            extends SplashActivityMap_Default
    {
        /** The Constant serialVersionUID. */
        private static final long serialVersionUID = 1L;

        /**
         * Instantiates a new splash activity map_ launching app.
         *
         * @param name the name
         * @param id the id
         */
        private SplashActivityMap_LaunchingApp(String name, int id)
        {
            // The single instance is created in SplashActivityMap with id 6.
            super (name, id);
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#entry(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void entry(SplashActivityStateMachine context)
        {
            // Calls smLaunchApp without smTransitionDone, so the machine waits here for UserFound
            // or UserNotFound.
            SplashActivity ctxt =
                context.getOwner();

            ctxt.smLaunchApp();

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#Default(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void Default(SplashActivityStateMachine context)
        {
            // Any event other than UserFound or UserNotFound is reported, and the machine stays in
            // LaunchingApp.
            SplashActivity ctxt =
                context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.LaunchingApp");
            }
            // Saved before clearState for the restore below.
            SplashActivityState endState =
                context.getState();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.LaunchingApp.Default()");
            }
            // From here until the finally block, getState throws StateUndefinedException.
            context.clearState();
            try
            {
                ctxt.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    PrintStream out = context.getDebugStream();
                    out.println("[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : SplashActivityMap.LaunchingApp.Default()");
                }
                // Restores LaunchingApp even when the report throws.
                context.setState(endState);
            }

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#UserFound(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void UserFound(SplashActivityStateMachine context)
        {
            // A found user leads into the profile chain: InitiatingUserProfileLoad, then
            // WaitingForUserProfile, then ProcessingUserProfile, then ShowingDashboard, then
            // Ready.
            SplashActivityState nextState =
                SplashActivityMap.InitiatingUserProfileLoad;

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.LaunchingApp");
            }
            // Empty exit hook of LaunchingApp.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.LaunchingApp.UserFound()");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "EXIT TRANSITION : SplashActivityMap.LaunchingApp.UserFound()");
            }
            // InitiatingUserProfileLoad becomes current before its entry starts the load.
            context.setState(nextState);
            context.getState().entry(context);

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#UserNotFound(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void UserNotFound(SplashActivityStateMachine context)
        {
            // With no user, the machine shows ShowingVerifyZipCodeScreen, which signals Done on
            // entry and then returns to Ready.
            SplashActivityState nextState =
                SplashActivityMap.ShowingVerifyZipCodeScreen;

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.LaunchingApp");
            }
            // Empty exit of LaunchingApp, run before the switch.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.LaunchingApp.UserNotFound()");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "EXIT TRANSITION : SplashActivityMap.LaunchingApp.UserNotFound()");
            }
            // ShowingVerifyZipCodeScreen becomes current; its entry shows the screen and signals
            // Done.
            context.setState(nextState);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * The Class SplashActivityMap_DetachingAppStatusListener.
     */
    private static final class SplashActivityMap_DetachingAppStatusListener
            extends SplashActivityMap_Default
    {
        /** The Constant serialVersionUID. */
        private static final long serialVersionUID = 1L;

        /**
         * Instantiates a new splash activity map_ detaching app status listener.
         *
         * @param name the name
         * @param id the id
         */
        private SplashActivityMap_DetachingAppStatusListener(String name, int id)
        {
            // The single instance is created in SplashActivityMap with id 5.
            super (name, id);
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#entry(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void entry(SplashActivityStateMachine context)
        {
            // Calls smDetachAppStatusListener and waits for OnResume; every other event goes to
            // Default.
            SplashActivity ctxt =
                context.getOwner();

            ctxt.smDetachAppStatusListener();

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#Default(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void Default(SplashActivityStateMachine context)
        {
            // Reports any event but OnResume, including an app-status result arriving while
            // paused, and stays in DetachingAppStatusListener.
            SplashActivity ctxt =
                context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.DetachingAppStatusListener");
            }
            // Saved so the finally block can reinstate this state.
            SplashActivityState endState =
                context.getState();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.DetachingAppStatusListener.Default()");
            }
            // The state is empty while the report runs.
            context.clearState();
            try
            {
                ctxt.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    PrintStream out = context.getDebugStream();
                    out.println("[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : SplashActivityMap.DetachingAppStatusListener.Default()");
                }
                // Restores DetachingAppStatusListener whether or not the report throws.
                context.setState(endState);
            }

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#OnResume(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void OnResume(SplashActivityStateMachine context)
        {
            // Returns to WaitingForAppStatus, whose entry calls smAttachAppStatusListener again,
            // mirroring the user-profile pair of Waiting and Detaching states.
            SplashActivityState nextState =
                SplashActivityMap.WaitingForAppStatus;

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.DetachingAppStatusListener");
            }
            // Empty exit of DetachingAppStatusListener.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.DetachingAppStatusListener.OnResume()");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "EXIT TRANSITION : SplashActivityMap.DetachingAppStatusListener.OnResume()");
            }
            // WaitingForAppStatus becomes current; its entry then reattaches the listener.
            context.setState(nextState);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * The Class SplashActivityMap_WaitingForAppStatus.
     */
    private static final class SplashActivityMap_WaitingForAppStatus
            extends SplashActivityMap_Default
    {
        /** The Constant serialVersionUID. */
        private static final long serialVersionUID = 1L;

        /**
         * Instantiates a new splash activity map_ waiting for app status.
         *
         * @param name the name
         * @param id the id
         */
        private SplashActivityMap_WaitingForAppStatus(String name, int id)
        {
            // The single instance is created in SplashActivityMap with id 4.
            super (name, id);
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#entry(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void entry(SplashActivityStateMachine context)
        {
            // Calls smAttachAppStatusListener and waits for AppStatusLoadSuccess,
            // AppStatusLoadFailed or OnPause; BackPressed is swallowed.
            SplashActivity ctxt =
                context.getOwner();

            ctxt.smAttachAppStatusListener();

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#AppStatusLoadFailed(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void AppStatusLoadFailed(SplashActivityStateMachine context)
        {
            // A failed status load leads to ShowingAppStatusLoadFailed, from which only
            // BackPressed leaves, to ClosingApp.
            SplashActivityState nextState =
                SplashActivityMap.ShowingAppStatusLoadFailed;

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.WaitingForAppStatus");
            }
            // Empty exit hook of WaitingForAppStatus.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.WaitingForAppStatus.AppStatusLoadFailed()");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "EXIT TRANSITION : SplashActivityMap.WaitingForAppStatus.AppStatusLoadFailed()");
            }
            // ShowingAppStatusLoadFailed is installed before its entry shows the failure.
            context.setState(nextState);
            context.getState().entry(context);

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#AppStatusLoadSuccess(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void AppStatusLoadSuccess(SplashActivityStateMachine context)
        {
            // A loaded status leads to ProcessingAppStatus, whose entry calls smProcessAppStatus;
            // that is the branching point for LaunchApp and the four Show events.
            SplashActivityState nextState =
                SplashActivityMap.ProcessingAppStatus;

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.WaitingForAppStatus");
            }
            // Empty exit, run while WaitingForAppStatus is current.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.WaitingForAppStatus.AppStatusLoadSuccess()");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "EXIT TRANSITION : SplashActivityMap.WaitingForAppStatus.AppStatusLoadSuccess()");
            }
            // ProcessingAppStatus becomes current before smProcessAppStatus runs, so an event the
            // owner fires from that action is handled by ProcessingAppStatus.
            context.setState(nextState);
            context.getState().entry(context);

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#BackPressed(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void BackPressed(SplashActivityStateMachine context)
        {
            // BackPressed is consumed with only the three debug lines. The state, the attached
            // listener and the owner are all left untouched.
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.WaitingForAppStatus");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.WaitingForAppStatus.BackPressed()");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "EXIT TRANSITION : SplashActivityMap.WaitingForAppStatus.BackPressed()");
            }

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#Default(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void Default(SplashActivityStateMachine context)
        {
            // Events outside the four handled ones are reported, keeping WaitingForAppStatus
            // current.
            SplashActivity ctxt =
                context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.WaitingForAppStatus");
            }
            // Saved before clearState for the restore in the finally block.
            SplashActivityState endState =
                context.getState();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.WaitingForAppStatus.Default()");
            }
            // From here until the finally block, getState throws StateUndefinedException.
            context.clearState();
            try
            {
                ctxt.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    PrintStream out = context.getDebugStream();
                    out.println("[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : SplashActivityMap.WaitingForAppStatus.Default()");
                }
                // Restores WaitingForAppStatus without re-running its entry, so the listener is
                // not attached a second time.
                context.setState(endState);
            }

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#OnPause(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void OnPause(SplashActivityStateMachine context)
        {
            // Pausing while waiting moves to DetachingAppStatusListener, whose entry releases the
            // listener this state attached.
            SplashActivityState nextState =
                SplashActivityMap.DetachingAppStatusListener;

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.WaitingForAppStatus");
            }
            // Empty exit hook of WaitingForAppStatus.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.WaitingForAppStatus.OnPause()");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "EXIT TRANSITION : SplashActivityMap.WaitingForAppStatus.OnPause()");
            }
            // DetachingAppStatusListener becomes current before smDetachAppStatusListener runs.
            context.setState(nextState);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * The Class SplashActivityMap_InitiatingAppStatusLoad.
     */
    private static final class SplashActivityMap_InitiatingAppStatusLoad
            extends SplashActivityMap_Default
    {
        /** The Constant serialVersionUID. */
        private static final long serialVersionUID = 1L;

        /**
         * Instantiates a new splash activity map_ initiating app status load.
         *
         * @param name the name
         * @param id the id
         */
        private SplashActivityMap_InitiatingAppStatusLoad(String name, int id)
        {
            // The single instance is created in SplashActivityMap with id 3.
            super (name, id);
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#entry(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void entry(SplashActivityStateMachine context)
        {
            // Starts the status load with smInitiateAppStatusLoad, then calls smTransitionDone.
            // Done moves to WaitingForAppStatus, where the listener is attached. Two transitions
            // lead here: LoadAppStatus from InitializeLoadView and OnResume from AppPaused.
            SplashActivity ctxt =
                context.getOwner();

            ctxt.smInitiateAppStatusLoad();
            ctxt.smTransitionDone();

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#BackPressed(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void BackPressed(SplashActivityStateMachine context)
        {
            // BackPressed is swallowed here with only debug output, so back cannot interrupt the
            // start of the status load.
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.InitiatingAppStatusLoad");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.InitiatingAppStatusLoad.BackPressed()");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "EXIT TRANSITION : SplashActivityMap.InitiatingAppStatusLoad.BackPressed()");
            }

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#Default(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void Default(SplashActivityStateMachine context)
        {
            // Events other than BackPressed and Done, OnPause among them, are reported and leave
            // the machine in InitiatingAppStatusLoad.
            SplashActivity ctxt =
                context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.InitiatingAppStatusLoad");
            }
            // Saved so the finally block can restore InitiatingAppStatusLoad.
            SplashActivityState endState =
                context.getState();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.InitiatingAppStatusLoad.Default()");
            }
            // No current state until the finally block.
            context.clearState();
            try
            {
                ctxt.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    PrintStream out = context.getDebugStream();
                    out.println("[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : SplashActivityMap.InitiatingAppStatusLoad.Default()");
                }
                // Restores InitiatingAppStatusLoad whether or not the report throws.
                context.setState(endState);
            }

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#Done(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void Done(SplashActivityStateMachine context)
        {
            // Moves on to WaitingForAppStatus, whose entry attaches the status listener.
            SplashActivityState nextState =
                SplashActivityMap.WaitingForAppStatus;

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.InitiatingAppStatusLoad");
            }
            // Empty exit of InitiatingAppStatusLoad.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.InitiatingAppStatusLoad.Done()");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "EXIT TRANSITION : SplashActivityMap.InitiatingAppStatusLoad.Done()");
            }
            // WaitingForAppStatus becomes current before smAttachAppStatusListener runs.
            context.setState(nextState);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * The Class SplashActivityMap_AppPaused.
     */
    private static final class SplashActivityMap_AppPaused
            extends SplashActivityMap_Default
    {
        /** The Constant serialVersionUID. */
        private static final long serialVersionUID = 1L;

        /**
         * Instantiates a new splash activity map_ app paused.
         *
         * @param name the name
         * @param id the id
         */
        private SplashActivityMap_AppPaused(String name, int id)
        {
            // The single instance is created in SplashActivityMap with id 2. This class has no
            // entry override, so arriving here from InitializeLoadView's OnPause calls nothing on
            // the owner.
            super (name, id);
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#Default(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void Default(SplashActivityStateMachine context)
        {
            // Events other than LoadAppStatus and OnResume are reported; a second OnPause lands
            // here.
            SplashActivity ctxt =
                context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.AppPaused");
            }
            // Saved before clearState for the restore below.
            SplashActivityState endState =
                context.getState();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.AppPaused.Default()");
            }
            // From here until the finally block, getState throws StateUndefinedException.
            context.clearState();
            try
            {
                ctxt.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    PrintStream out = context.getDebugStream();
                    out.println("[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : SplashActivityMap.AppPaused.Default()");
                }
                // Restores AppPaused whether or not the report throws.
                context.setState(endState);
            }

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#LoadAppStatus(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void LoadAppStatus(SplashActivityStateMachine context)
        {
            // LoadAppStatus is accepted and dropped while paused: no state change, no owner call
            // and no report. The load is not remembered; OnResume starts it regardless.
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.AppPaused");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.AppPaused.LoadAppStatus()");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "EXIT TRANSITION : SplashActivityMap.AppPaused.LoadAppStatus()");
            }

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#OnResume(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void OnResume(SplashActivityStateMachine context)
        {
            // Resuming goes straight to InitiatingAppStatusLoad and skips InitializeLoadView, so
            // smInitializeLoadView is not called a second time. Trace: Ready, OnResume to
            // InitializeLoadView, OnPause to AppPaused, OnResume to InitiatingAppStatusLoad.
            SplashActivityState nextState =
                SplashActivityMap.InitiatingAppStatusLoad;

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.AppPaused");
            }
            // Empty exit hook of AppPaused.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.AppPaused.OnResume()");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "EXIT TRANSITION : SplashActivityMap.AppPaused.OnResume()");
            }
            // InitiatingAppStatusLoad becomes current before its entry starts the load and signals
            // Done.
            context.setState(nextState);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * The Class SplashActivityMap_InitializeLoadView.
     */
    private static final class SplashActivityMap_InitializeLoadView
            extends SplashActivityMap_Default
    {
        /** The Constant serialVersionUID. */
        private static final long serialVersionUID = 1L;

        /**
         * Instantiates a new splash activity map_ initialize load view.
         *
         * @param name the name
         * @param id the id
         */
        private SplashActivityMap_InitializeLoadView(String name, int id)
        {
            // The single instance is created in SplashActivityMap with id 1.
            super (name, id);
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#entry(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void entry(SplashActivityStateMachine context)
        {
            // Calls smInitializeLoadView without smTransitionDone, so the machine waits here until
            // LoadAppStatus or OnPause arrives.
            SplashActivity ctxt =
                context.getOwner();

            ctxt.smInitializeLoadView();

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#Default(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void Default(SplashActivityStateMachine context)
        {
            // Events other than LoadAppStatus and OnPause are reported, and the machine stays in
            // InitializeLoadView.
            SplashActivity ctxt =
                context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.InitializeLoadView");
            }
            // Saved so the finally block can reinstate this state.
            SplashActivityState endState =
                context.getState();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.InitializeLoadView.Default()");
            }
            // The state is empty while the owner handles the report.
            context.clearState();
            try
            {
                ctxt.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    PrintStream out = context.getDebugStream();
                    out.println("[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : SplashActivityMap.InitializeLoadView.Default()");
                }
                // Restores InitializeLoadView even if the report throws.
                context.setState(endState);
            }

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#LoadAppStatus(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void LoadAppStatus(SplashActivityStateMachine context)
        {
            // LoadAppStatus starts the status phase by moving to InitiatingAppStatusLoad.
            SplashActivityState nextState =
                SplashActivityMap.InitiatingAppStatusLoad;

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.InitializeLoadView");
            }
            // Empty exit of InitializeLoadView.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.InitializeLoadView.LoadAppStatus()");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "EXIT TRANSITION : SplashActivityMap.InitializeLoadView.LoadAppStatus()");
            }
            // InitiatingAppStatusLoad becomes current; its entry calls smInitiateAppStatusLoad and
            // smTransitionDone.
            context.setState(nextState);
            context.getState().entry(context);

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#OnPause(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void OnPause(SplashActivityStateMachine context)
        {
            // Pausing before the load starts moves to AppPaused, which has no entry action and
            // resumes straight into the load.
            SplashActivityState nextState =
                SplashActivityMap.AppPaused;

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.InitializeLoadView");
            }
            // Empty exit hook, run while InitializeLoadView is current.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.InitializeLoadView.OnPause()");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "EXIT TRANSITION : SplashActivityMap.InitializeLoadView.OnPause()");
            }
            // AppPaused becomes current, and its inherited empty entry follows.
            context.setState(nextState);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * The Class SplashActivityMap_Ready.
     */
    private static final class SplashActivityMap_Ready
            extends SplashActivityMap_Default
    {
        /** The Constant serialVersionUID. */
        private static final long serialVersionUID = 1L;

        /**
         * Instantiates a new splash activity map_ ready.
         *
         * @param name the name
         * @param id the id
         */
        private SplashActivityMap_Ready(String name, int id)
        {
            // The single instance is created in SplashActivityMap with id 0; the one-argument
            // constructor starts here and ClosingApp, ShowingDashboard and
            // ShowingVerifyZipCodeScreen return here on Done.
            super (name, id);
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#Default(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void Default(SplashActivityStateMachine context)
        {
            // Events other than OnPause and OnResume are reported, and the machine stays in Ready.
            SplashActivity ctxt =
                context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.Ready");
            }
            // Saved before clearState for the restore in the finally block.
            SplashActivityState endState =
                context.getState();

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.Ready.Default()");
            }
            // From here until the finally block, getState throws StateUndefinedException.
            context.clearState();
            try
            {
                ctxt.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    PrintStream out = context.getDebugStream();
                    out.println("[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : SplashActivityMap.Ready.Default()");
                }
                // Restores Ready whether or not the report throws.
                context.setState(endState);
            }

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#OnPause(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void OnPause(SplashActivityStateMachine context)
        {
            // OnPause in Ready is swallowed with only debug output, since nothing has been started
            // or attached yet.
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.Ready");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.Ready.OnPause()");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "EXIT TRANSITION : SplashActivityMap.Ready.OnPause()");
            }

            return;
        }

        /* (non-Javadoc)
         * @see com.garrolin.scratch.SplashActivityStateMachine.SplashActivityMap_Default#OnResume(com.garrolin.scratch.SplashActivityStateMachine)
         */
        @Override
        protected void OnResume(SplashActivityStateMachine context)
        {
            // OnResume starts the flow by moving to InitializeLoadView, whose entry calls
            // smInitializeLoadView.
            SplashActivityState nextState =
                SplashActivityMap.InitializeLoadView;

            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "LEAVING STATE   : SplashActivityMap.Ready");
            }
            // Ready's exit is the empty base hook.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "ENTER TRANSITION: SplashActivityMap.Ready.OnResume()");
            }
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "EXIT TRANSITION : SplashActivityMap.Ready.OnResume()");
            }
            // InitializeLoadView becomes current before its entry runs.
            context.setState(nextState);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * The Class SplashActivityMap_Default.
     */
    protected static class SplashActivityMap_Default
            extends SplashActivityState
    {
        /** The Constant serialVersionUID. */
        private static final long serialVersionUID = 1L;

        /**
         * Instantiates a new splash activity map_ default.
         *
         * @param name the name
         * @param id the id
         */
        protected SplashActivityMap_Default(String name, int id)
        {
            // Adds nothing to SplashActivityState. Every concrete state extends it, so it is the
            // one shared supertype between the base event handlers and the 23 states.
            super (name, id);
        }
    }

    /**
     * The Class SplashActivityMap.
     */
    abstract static class SplashActivityMap
    {

      // Static constants.

        /** The Constant Ready. */
        public static final SplashActivityMap_Ready Ready =
            new SplashActivityMap_Ready("SplashActivityMap.Ready", 0);
        
        /** The Constant InitializeLoadView. */
        public static final SplashActivityMap_InitializeLoadView InitializeLoadView =
            new SplashActivityMap_InitializeLoadView("SplashActivityMap.InitializeLoadView", 1);
        
        /** The Constant AppPaused. */
        public static final SplashActivityMap_AppPaused AppPaused =
            new SplashActivityMap_AppPaused("SplashActivityMap.AppPaused", 2);
        
        /** The Constant InitiatingAppStatusLoad. */
        public static final SplashActivityMap_InitiatingAppStatusLoad InitiatingAppStatusLoad =
            new SplashActivityMap_InitiatingAppStatusLoad("SplashActivityMap.InitiatingAppStatusLoad", 3);
        
        /** The Constant WaitingForAppStatus. */
        public static final SplashActivityMap_WaitingForAppStatus WaitingForAppStatus =
            new SplashActivityMap_WaitingForAppStatus("SplashActivityMap.WaitingForAppStatus", 4);
        
        /** The Constant DetachingAppStatusListener. */
        public static final SplashActivityMap_DetachingAppStatusListener DetachingAppStatusListener =
            new SplashActivityMap_DetachingAppStatusListener("SplashActivityMap.DetachingAppStatusListener", 5);
        
        /** The Constant LaunchingApp. */
        public static final SplashActivityMap_LaunchingApp LaunchingApp =
            new SplashActivityMap_LaunchingApp("SplashActivityMap.LaunchingApp", 6);
        
        /** The Constant InitiatingUserProfileLoad. */
        public static final SplashActivityMap_InitiatingUserProfileLoad InitiatingUserProfileLoad =
            new SplashActivityMap_InitiatingUserProfileLoad("SplashActivityMap.InitiatingUserProfileLoad", 7);
        
        /** The Constant WaitingForUserProfile. */
        public static final SplashActivityMap_WaitingForUserProfile WaitingForUserProfile =
            new SplashActivityMap_WaitingForUserProfile("SplashActivityMap.WaitingForUserProfile", 8);
        
        /** The Constant DetachingUserProfileListener. */
        public static final SplashActivityMap_DetachingUserProfileListener DetachingUserProfileListener =
            new SplashActivityMap_DetachingUserProfileListener("SplashActivityMap.DetachingUserProfileListener", 9);
        
        /** The Constant ProcessingUserProfile. */
        public static final SplashActivityMap_ProcessingUserProfile ProcessingUserProfile =
            new SplashActivityMap_ProcessingUserProfile("SplashActivityMap.ProcessingUserProfile", 10);
        
        /** The Constant ShowingDashboard. */
        public static final SplashActivityMap_ShowingDashboard ShowingDashboard =
            new SplashActivityMap_ShowingDashboard("SplashActivityMap.ShowingDashboard", 11);
        
        /** The Constant ClosingApp. */
        public static final SplashActivityMap_ClosingApp ClosingApp =
            new SplashActivityMap_ClosingApp("SplashActivityMap.ClosingApp", 12);
        
        /** The Constant ShowingAppStatusLoadFailed. */
        public static final SplashActivityMap_ShowingAppStatusLoadFailed ShowingAppStatusLoadFailed =
            new SplashActivityMap_ShowingAppStatusLoadFailed("SplashActivityMap.ShowingAppStatusLoadFailed", 13);
        
        /** The Constant ShowingForcedUpdate. */
        public static final SplashActivityMap_ShowingForcedUpdate ShowingForcedUpdate =
            new SplashActivityMap_ShowingForcedUpdate("SplashActivityMap.ShowingForcedUpdate", 14);
        
        /** The Constant LaunchingAppStoreForced. */
        public static final SplashActivityMap_LaunchingAppStoreForced LaunchingAppStoreForced =
            new SplashActivityMap_LaunchingAppStoreForced("SplashActivityMap.LaunchingAppStoreForced", 15);
        
        /** The Constant ShowingMaintenanceMessage. */
        public static final SplashActivityMap_ShowingMaintenanceMessage ShowingMaintenanceMessage =
            new SplashActivityMap_ShowingMaintenanceMessage("SplashActivityMap.ShowingMaintenanceMessage", 16);
        
        /** The Constant ShowingOutToLunchMessage. */
        public static final SplashActivityMap_ShowingOutToLunchMessage ShowingOutToLunchMessage =
            new SplashActivityMap_ShowingOutToLunchMessage("SplashActivityMap.ShowingOutToLunchMessage", 17);
        
        /** The Constant ShowingUpdateAvailable. */
        public static final SplashActivityMap_ShowingUpdateAvailable ShowingUpdateAvailable =
            new SplashActivityMap_ShowingUpdateAvailable("SplashActivityMap.ShowingUpdateAvailable", 18);
        
        /** The Constant LaunchingAppStore. */
        public static final SplashActivityMap_LaunchingAppStore LaunchingAppStore =
            new SplashActivityMap_LaunchingAppStore("SplashActivityMap.LaunchingAppStore", 19);
        
        /** The Constant ShowingVerifyZipCodeScreen. */
        public static final SplashActivityMap_ShowingVerifyZipCodeScreen ShowingVerifyZipCodeScreen =
            new SplashActivityMap_ShowingVerifyZipCodeScreen("SplashActivityMap.ShowingVerifyZipCodeScreen", 20);
        
        /** The Constant ShowingUserProfileLoadFailure. */
        public static final SplashActivityMap_ShowingUserProfileLoadFailure ShowingUserProfileLoadFailure =
            new SplashActivityMap_ShowingUserProfileLoadFailure("SplashActivityMap.ShowingUserProfileLoadFailure", 21);
        
        /** The Constant ProcessingAppStatus. */
        public static final SplashActivityMap_ProcessingAppStatus ProcessingAppStatus =
            new SplashActivityMap_ProcessingAppStatus("SplashActivityMap.ProcessingAppStatus", 22);
    }

    /**
     * The Class SplashActivityState.
     */
    public static abstract class SplashActivityState
            extends State
    {
        
        /**
         * Instantiates a new splash activity state.
         *
         * @param name the name
         * @param id the id
         */
        protected SplashActivityState(String name, int id)
        {
            // Passes name and id to State; getName returns the name that Default's exception
            // message uses, and the ids in SplashActivityMap run from 0 to 22, one per state.
            super (name, id);
        }

        /**
         * Entry.
         *
         * @param context the context
         */
        protected void entry(SplashActivityStateMachine context) {}
        
        /**
         * Exit.
         *
         * @param context the context
         */
        protected void exit(SplashActivityStateMachine context) {}

        /**
         * App status load failed.
         *
         * @param context the context
         */
        protected void AppStatusLoadFailed(SplashActivityStateMachine context)
        {
            // Every event handler in this base class forwards to Default, so a state overrides
            // only the events it accepts. Default is overridden in 22 of the 23 states, and the
            // override decides the outcome; AppStatusLoadFailed comes here in the 22 states other
            // than WaitingForAppStatus.
            Default(context);
        }

        /**
         * App status load success.
         *
         * @param context the context
         */
        protected void AppStatusLoadSuccess(SplashActivityStateMachine context)
        {
            // Reaches Default in every state except WaitingForAppStatus; in ProcessingAppStatus
            // that means a TransitionUndefinedException.
            Default(context);
        }

        /**
         * Back pressed.
         *
         * @param context the context
         */
        protected void BackPressed(SplashActivityStateMachine context)
        {
            // Used by the 14 states that do not override BackPressed; 13 of them report it to the
            // owner, and ProcessingAppStatus throws.
            Default(context);
        }

        /**
         * Confirmed.
         *
         * @param context the context
         */
        protected void Confirmed(SplashActivityStateMachine context)
        {
            // Every state except ShowingUpdateAvailable comes here for Confirmed.
            Default(context);
        }

        /**
         * Done.
         *
         * @param context the context
         */
        protected void Done(SplashActivityStateMachine context)
        {
            // Used by the 16 states that do not define Done, which are those whose entry does not
            // call smTransitionDone.
            Default(context);
        }

        /**
         * Launch app.
         *
         * @param context the context
         */
        protected void LaunchApp(SplashActivityStateMachine context)
        {
            // LaunchApp comes here in every state except ProcessingAppStatus, so in practice it
            // always ends in a state-specific Default and a report to the owner.
            Default(context);
        }

        /**
         * Load app status.
         *
         * @param context the context
         */
        protected void LoadAppStatus(SplashActivityStateMachine context)
        {
            // Used by all states except InitializeLoadView and AppPaused.
            Default(context);
        }

        /**
         * On pause.
         *
         * @param context the context
         */
        protected void OnPause(SplashActivityStateMachine context)
        {
            // Used by the 19 states that do not define OnPause. In ProcessingAppStatus this ends
            // in TransitionUndefinedException thrown out of the public OnPause method.
            Default(context);
        }

        /**
         * On resume.
         *
         * @param context the context
         */
        protected void OnResume(SplashActivityStateMachine context)
        {
            // Used by the 18 states that do not define OnResume.
            Default(context);
        }

        /**
         * Remind me later.
         *
         * @param context the context
         */
        protected void RemindMeLater(SplashActivityStateMachine context)
        {
            // Every state except ShowingUpdateAvailable comes here for RemindMeLater.
            Default(context);
        }

        /**
         * Show forced update.
         *
         * @param context the context
         */
        protected void ShowForcedUpdate(SplashActivityStateMachine context)
        {
            // Like the other three Show events, handled only by ProcessingAppStatus, so every
            // other state comes here.
            Default(context);
        }

        /**
         * Show maintenance message.
         *
         * @param context the context
         */
        protected void ShowMaintenanceMessage(SplashActivityStateMachine context)
        {
            Default(context);
        }

        /**
         * Show out to lunch message.
         *
         * @param context the context
         */
        protected void ShowOutToLunchMessage(SplashActivityStateMachine context)
        {
            Default(context);
        }

        /**
         * Show update available.
         *
         * @param context the context
         */
        protected void ShowUpdateAvailable(SplashActivityStateMachine context)
        {
            Default(context);
        }

        /**
         * Update now.
         *
         * @param context the context
         */
        protected void UpdateNow(SplashActivityStateMachine context)
        {
            // Every state except ShowingForcedUpdate comes here for UpdateNow.
            Default(context);
        }

        /**
         * User found.
         *
         * @param context the context
         */
        protected void UserFound(SplashActivityStateMachine context)
        {
            // Every state except LaunchingApp comes here for UserFound.
            Default(context);
        }

        /**
         * User not found.
         *
         * @param context the context
         */
        protected void UserNotFound(SplashActivityStateMachine context)
        {
            Default(context);
        }

        /**
         * User profile load failure.
         *
         * @param context the context
         */
        protected void UserProfileLoadFailure(SplashActivityStateMachine context)
        {
            // Every state except WaitingForUserProfile comes here for UserProfileLoadFailure.
            Default(context);
        }

        /**
         * User profile load success.
         *
         * @param context the context
         */
        protected void UserProfileLoadSuccess(SplashActivityStateMachine context)
        {
            Default(context);
        }

        /**
         * Default.
         *
         * @param context the context
         */
        protected void Default(SplashActivityStateMachine context)
        {
            // Reached only from states without their own Default, which among the 23 here is
            // ProcessingAppStatus alone. No exit, entry or state change happens; the debug line
            // reads TRANSITION   : Default.
            if (context.getDebugFlag())
            {
                PrintStream out = context.getDebugStream();
                out.println("[" + System.identityHashCode(context._owner) + "]" +
                            "TRANSITION   : Default");
            }
            // Throws with the current state's name and the recorded event, for example State:
            // SplashActivityMap.ProcessingAppStatus, Transition: BackPressed. The exception leaves
            // the public event method with the state unchanged.
            throw
                (new TransitionUndefinedException(
                    "State: " +
                    context.getState().getName() +
                    ", Transition: " +
                    context.getTransition()));
        }
    }
}

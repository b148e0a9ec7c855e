/*
 * Runs a dashboard screen as a state machine. Each public event method records its own name, then
 * asks the current state object to handle the event. That state does one of four things: it runs
 * an exit, setState, entry sequence; it pushes or pops a nested state; it stays where it is; or it
 * reports the event to the owning DashboardFragment as unknown. The twenty state objects are
 * static singletons kept in DashboardFragmentMap and shared by every machine, so the current
 * state, the state stack, the transition name, the debug settings and the owner all live in this
 * context. Entry actions call the owner's sm* methods, and the events that follow choose the next
 * state. A machine built with the one-argument constructor starts in Ready, and only OnResume
 * moves it out of there.
 */
package com.garrolin.scratch;

import java.io.PrintStream;

import statemap.FSMContext;
import statemap.State;
import statemap.StateUndefinedException;
import statemap.TransitionUndefinedException;

/**
 * Context object the states work against. FSMContext supplies the current state, the push and pop
 * stack, the stored transition name, and the debug flag and stream that every handler checks
 * before printing a trace line.
 */
public class DashboardFragmentStateMachine 	extends FSMContext
{
    private static final long serialVersionUID = 1L;

    //-----------------------------------------------------------
	// Constructors.
	//

    public DashboardFragmentStateMachine(DashboardFragment owner)
    {
        // Starts in Ready without running any entry action. Ready overrides no entry, so calling
        // enterStartState after this constructor does nothing visible.
        super(DashboardFragmentMap.Ready);

        // Every entry action and every Default override reaches the owner through getOwner. No
        // null check is made here, unlike setOwner, so a null owner only fails on the first state
        // action that calls it.
        _owner = owner;
    }

    /**
     * Second constructor, for starting in a chosen state instead of Ready.
     */
    public DashboardFragmentStateMachine(DashboardFragment owner, DashboardFragmentState state)
    {
        // Any DashboardFragmentState may be the start. Starting in ShowingWallet, for example,
        // leaves smShowWallet uncalled until enterStartState runs, because constructors never run
        // entry actions.
        super(state);

        _owner = owner;
    }

    /**
     * Runs the entry action of whatever state is current. Call it once after construction when the
     * start state has an entry action.
     */
    @Override
	public void enterStartState()
	{
        // Calling this twice runs the entry action twice; for a start state of FireTabOpened that
        // means two calls each to smFireTabOpened and smTransitionDone.
        getState().entry(this);

        return;
    }

    /**
     * Machine identity is borrowed from the owner.
     */
    @Override
    public int getIdentityId()
    {
        // The identity is the owner's identity hash, not this machine's. Every debug line is
        // prefixed with the same number, so two machines sharing one owner print indistinguishable
        // traces.
        return (System.identityHashCode(_owner));
    }

    /**
     * Public entry point for the Alerts event. Every event method below follows the same store,
     * dispatch, clear shape.
     */
    public void Alerts()
    {
        // The name stays stored for the whole dispatch. DashboardFragmentState.Default reads it
        // back through getTransition when it builds its exception message.
        _transition = "Alerts";
        // Only TabRouterOpener (to ShowingAlerts) and TabRouterCloser (to ClosingAlerts) handle
        // Alerts. In every other state the event falls to that state's Default, which reports it
        // to the owner and keeps the state.
        getState().Alerts(this);
        // Reset happens only on normal return. If the handler throws, the name stays stored until
        // the next event method overwrites it.
        _transition = "";

        return;
    }

    /**
     * Public entry point for CloseTab. The states also call it internally, from
     * DismissingDailyReward.Done and DismissingFeedback.Done.
     */
    public void CloseTab()
    {
        // When the call comes from inside Done, this overwrites the stored name Done with
        // CloseTab. The line after dispatch then clears it before the outer Done method clears it
        // again.
        _transition = "CloseTab";
        // Handled only by ShowingDailyReward and ShowingFeedback, both of which go to
        // FireTabClosed. Everywhere else the event is reported as unknown.
        getState().CloseTab(this);
        _transition = "";

        return;
    }

    public void DailyReward()
    {
        _transition = "DailyReward";
        // TabRouterOpener sends this to ShowingDailyReward and TabRouterCloser sends it to
        // ClosingDailyReward. No other state accepts it.
        getState().DailyReward(this);
        _transition = "";

        return;
    }

    /**
     * Public entry point for Dismissed.
     */
    public void Dismissed()
    {
        _transition = "Dismissed";
        // Four states accept Dismissed. ShowingDailyReward and ShowingFeedback push a Dismissing
        // state on top of themselves. ClosingDailyReward and ClosingFeedback switch to
        // FireTabClosed.
        getState().Dismissed(this);
        _transition = "";

        return;
    }

    /**
     * Public entry point for Done, the event most entry actions lead into.
     */
    public void Done()
    {
        _transition = "Done";
        // Nine states move on Done: RestartingApp, ShowingGames, ClosingOpenTabs, FireTabOpened,
        // FireTabClosed, ClosingAlerts, ClosingWallet, DismissingDailyReward and
        // DismissingFeedback. The other eleven report it as unknown.
        getState().Done(this);
        _transition = "";

        return;
    }

    /**
     * Public entry point for Feedback, the router choice for the feedback tab.
     */
    public void Feedback()
    {
        _transition = "Feedback";
        // Only the two routers accept Feedback: TabRouterOpener goes to ShowingFeedback and
        // TabRouterCloser goes to ClosingFeedback.
        getState().Feedback(this);
        _transition = "";

        return;
    }

    /**
     * Public entry point for None, the router choice meaning no tab.
     */
    public void None()
    {
        _transition = "None";
        // TabRouterOpener and FireTabClosed send None to GamesReady, while TabRouterCloser sends
        // it to FireTabClosed. A None from TabRouterCloser followed by a second None from
        // FireTabClosed therefore also ends in GamesReady.
        getState().None(this);
        _transition = "";

        return;
    }

    /**
     * Public entry point for OnActivityResult.
     */
    public void OnActivityResult()
    {
        _transition = "OnActivityResult";
        // Ready is the only state that accepts this, and it stays in Ready. Every other state
        // reports the event as unknown, including GamesReady and the Showing states.
        getState().OnActivityResult(this);
        _transition = "";

        return;
    }

    /**
     * Public entry point for OnDestroy.
     */
    public void OnDestroy()
    {
        _transition = "OnDestroy";
        // Ready and GamesReady accept OnDestroy without changing state. In any other state, for
        // example ShowingWallet, it goes through Default and is reported.
        getState().OnDestroy(this);
        _transition = "";

        return;
    }

    /**
     * Public entry point for OnPause.
     */
    public void OnPause()
    {
        _transition = "OnPause";
        // Six states accept OnPause and stay put: Ready, GamesReady, ShowingAlerts, ShowingWallet,
        // ShowingDailyReward and ShowingFeedback. Pausing during a transitional state such as
        // FireTabOpened is reported as unknown.
        getState().OnPause(this);
        _transition = "";

        return;
    }

    /**
     * Public entry point for OnResume.
     */
    public void OnResume()
    {
        _transition = "OnResume";
        // Ready and GamesReady leave for CheckingTimerExpiration on this event. The four Showing
        // states accept it and stay. The rest report it.
        getState().OnResume(this);
        _transition = "";

        return;
    }

    /**
     * Public entry point for TimerExpired.
     */
    public void TimerExpired()
    {
        _transition = "TimerExpired";
        // Only CheckingTimerExpiration handles this, moving to RestartingApp.
        getState().TimerExpired(this);
        _transition = "";

        return;
    }

    /**
     * Public entry point for TimerValid.
     */
    public void TimerValid()
    {
        _transition = "TimerValid";
        // Only CheckingTimerExpiration handles this, moving to ShowingGames.
        getState().TimerValid(this);
        _transition = "";

        return;
    }

    /**
     * Public entry point for ToggleTab.
     */
    public void ToggleTab()
    {
        _transition = "ToggleTab";
        // From GamesReady this opens a tab through FireTabOpened. From ShowingAlerts,
        // ShowingWallet, ShowingDailyReward or ShowingFeedback it goes to TabRouterCloser.
        getState().ToggleTab(this);
        _transition = "";

        return;
    }

    /**
     * Public entry point for Wallet, the router choice for the wallet tab.
     */
    public void Wallet()
    {
        _transition = "Wallet";
        // TabRouterOpener sends Wallet to ShowingWallet and TabRouterCloser sends it to
        // ClosingWallet. No other state accepts it.
        getState().Wallet(this);
        _transition = "";

        return;
    }

    /**
     * Typed access to the current state; every dispatch above goes through it.
     */
    public DashboardFragmentState getState()
		throws StateUndefinedException
    {
        // The state is null while a Default override has cleared it to report an unknown event. An
        // event fired from inside smReportUnknownTransition therefore throws here instead of
        // reaching any state.
        if (_state == null)
        {
            throw(
                new StateUndefinedException());
        }

        // The cast holds because both constructors and every setState and pushState call in this
        // file pass a DashboardFragmentState.
        return ((DashboardFragmentState) _state);
    }

    /**
     * Used by entry actions and Default overrides to reach the owner's sm* methods.
     */
    protected DashboardFragment getOwner()
    {
        // The field is transient, so after deserialization this returns null until setOwner is
        // called. The first state action that touches the owner then fails with a
        // NullPointerException.
        return (_owner);
    }

    /**
     * Re-attaches an owner, for example after deserialization.
     */
    public void setOwner(DashboardFragment owner)
    {
        // Rejects null here, although the constructors accept it unchecked.
        if (owner == null)
        {
            throw (
                new NullPointerException("null owner"));
        }

        _owner = owner;

        return;
    }

//---------------------------------------------------------------
// Member data.
//

    transient private DashboardFragment _owner;

//---------------------------------------------------------------
// Inner classes.
//

    //-----------------------------------------------------------
    // Static members.
    //

    protected static class DashboardFragmentMap_Default
        extends DashboardFragmentState
    {
        /**
         * Shared parent of all twenty concrete states. It adds nothing to DashboardFragmentState,
         * so any event a state leaves unhandled goes through the base method to that state's own
         * Default override.
         */
        private static final long serialVersionUID = 1L;

        //-------------------------------------------------------
		// Member methods.
		//

        protected DashboardFragmentMap_Default(String name, int id)
        {
            // Names and ids come from DashboardFragmentMap, which passes strings such as
            // DashboardFragmentMap.Ready and ids 0 to 19.
            super(name, id);
        }

    }

    /**
     * Closes the daily reward tab after TabRouterCloser receives DailyReward. Unlike ClosingAlerts
     * and ClosingWallet, its entry never calls smTransitionDone. Dismissed is the only event it
     * moves on.
     */
    private static final class DashboardFragmentMap_ClosingDailyReward
        extends DashboardFragmentMap_Default
    {
        private static final long serialVersionUID = 1L;

        //-------------------------------------------------------
		// Constructors.
		//

        private DashboardFragmentMap_ClosingDailyReward(String name, int id)
        {
            super(name, id);
        }

        /**
         * Single owner call with no smTransitionDone after it, so Done arriving in this state is
         * reported, not acted on.
         */
        @Override
		protected void entry(DashboardFragmentStateMachine context)
        {
            DashboardFragment ctxt = context.getOwner();

            ctxt.smCloseDailyReward();

            return;
        }

        /**
         * Every event other than Dismissed ends here, through the base event methods. Rather than
         * throwing, it tells the owner through smReportUnknownTransition and then puts
         * ClosingDailyReward back, so the machine keeps running.
         */
        protected void Default(DashboardFragmentStateMachine context)
        {
            DashboardFragment ctxt = context.getOwner();

            // Printed even though the state is only cleared for the report and then restored.
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.ClosingDailyReward");
            }

            {
                // Snapshot kept so the finally block can restore exactly this state after the
                // report.
                DashboardFragmentState	endState = context.getState();

                if (context.getDebugFlag())
                {
                    PrintStream str = context.getDebugStream();

                    str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.ClosingDailyReward.Default()");
                }

                // While the state is cleared, any event the owner fires during
                // smReportUnknownTransition makes getState throw StateUndefinedException; the
                // report cannot trigger a transition.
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

                        str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.ClosingDailyReward.Default()");
                    }
                    // Runs even when the report throws, so the state is restored before the
                    // exception reaches the caller of the event method.
                    context.setState(endState);
                }
            }

            return;
        }

        /**
         * Standard transition shape used throughout the file: exit the old state, then setState,
         * then enter the new one.
         */
        protected void Dismissed(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.ClosingDailyReward");
            }

            // No state in this file overrides exit, so this call runs the empty base hook. It
            // keeps the sequence uniform for any exit that might be added.
            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.ClosingDailyReward.Dismissed()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.ClosingDailyReward.Dismissed()");
            }

            // The new state is set before entry runs. If smFireTabClosed fires an event
            // synchronously, it is then dispatched to FireTabClosed, not to this state.
            context.setState(DashboardFragmentMap.FireTabClosed);
            // getState now returns FireTabClosed, so this runs smFireTabClosed.
            context.getState().entry(context);

            return;
        }

    }

    /**
     * Closes the alerts tab after TabRouterCloser receives Alerts. Entry closes the view and then
     * calls smTransitionDone. Done is the only event it moves on, always to FireTabClosed.
     */
    private static final class DashboardFragmentMap_ClosingAlerts
        extends DashboardFragmentMap_Default
    {
        private static final long serialVersionUID = 1L;

        //-------------------------------------------------------
		// Constructors.
		//

        private DashboardFragmentMap_ClosingAlerts(String name, int id)
        {
            super(name, id);
        }

        @Override
		protected void entry(DashboardFragmentStateMachine context)
        {
            DashboardFragment ctxt = context.getOwner();

            // smCloseAlerts finishes before smTransitionDone is called. If the latter fires Done
            // synchronously, the machine leaves this state while still inside this entry call.
            ctxt.smCloseAlerts();
            ctxt.smTransitionDone();

            return;
        }

        /**
         * Any event but Done, such as ToggleTab or OnPause, is reported here and the machine stays
         * in ClosingAlerts.
         */
        protected void Default(DashboardFragmentStateMachine context)
        {
            DashboardFragment ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.ClosingAlerts");
            }

            {
                // ClosingAlerts is saved before clearing so it can be put back.
                DashboardFragmentState	endState = context.getState();

                if (context.getDebugFlag())
                {
                    PrintStream str = context.getDebugStream();

                    str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.ClosingAlerts.Default()");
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

                        str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.ClosingAlerts.Default()");
                    }
                    // Restores ClosingAlerts whether or not the report threw.
                    context.setState(endState);
                }
            }

            return;
        }

        /**
         * Done leaves for FireTabClosed, the junction every closing path shares.
         */
        protected void Done(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.ClosingAlerts");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.ClosingAlerts.Done()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.ClosingAlerts.Done()");
            }

            // FireTabClosed is the common target after alerts, wallet, daily reward or feedback
            // has closed.
            context.setState(DashboardFragmentMap.FireTabClosed);
            context.getState().entry(context);

            return;
        }

    }

    /**
     * Closes the feedback tab after TabRouterCloser receives Feedback. It has the same shape as
     * ClosingDailyReward: entry only calls smCloseFeedback, and Dismissed is the only event it
     * moves on.
     */
    private static final class DashboardFragmentMap_ClosingFeedback
        extends DashboardFragmentMap_Default
    {
        private static final long serialVersionUID = 1L;

        //-------------------------------------------------------
		// Constructors.
		//

        private DashboardFragmentMap_ClosingFeedback(String name, int id)
        {
            super(name, id);
        }

        @Override
		protected void entry(DashboardFragmentStateMachine context)
        {
            DashboardFragment ctxt = context.getOwner();

            // No smTransitionDone follows, so this state waits for Dismissed.
            ctxt.smCloseFeedback();

            return;
        }

        /**
         * Anything except Dismissed is reported and the state kept. Done in particular is reported
         * here, whereas ClosingAlerts acts on it.
         */
        protected void Default(DashboardFragmentStateMachine context)
        {
            DashboardFragment ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.ClosingFeedback");
            }

            {
                // ClosingFeedback is saved before clearing.
                DashboardFragmentState	endState = context.getState();

                if (context.getDebugFlag())
                {
                    PrintStream str = context.getDebugStream();

                    str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.ClosingFeedback.Default()");
                }

                context.clearState();
                try
                {
                    // The report runs with no current state set.
                    ctxt.smReportUnknownTransition();
                }
                finally
                {
                    if (context.getDebugFlag())
                    {
                        PrintStream str = context.getDebugStream();

                        str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.ClosingFeedback.Default()");
                    }
                    // Restores ClosingFeedback after the report.
                    context.setState(endState);
                }
            }

            return;
        }

        /**
         * Dismissed ends the feedback close and heads for FireTabClosed.
         */
        protected void Dismissed(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.ClosingFeedback");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.ClosingFeedback.Dismissed()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.ClosingFeedback.Dismissed()");
            }

            // Same target as the other three closing states.
            context.setState(DashboardFragmentMap.FireTabClosed);
            context.getState().entry(context);

            return;
        }

    }

    /**
     * Timer check reached from Ready or GamesReady on OnResume. Entry asks the owner to check the
     * timer, and the state then waits for TimerExpired or TimerValid to choose between restarting
     * and showing games.
     */
    private static final class DashboardFragmentMap_CheckingTimerExpiration
        extends DashboardFragmentMap_Default
    {
        private static final long serialVersionUID = 1L;

        //-------------------------------------------------------
		// Constructors.
		//

        private DashboardFragmentMap_CheckingTimerExpiration(String name, int id)
        {
            super(name, id);
        }

        @Override
		protected void entry(DashboardFragmentStateMachine context)
        {
            DashboardFragment ctxt = context.getOwner();

            // If the owner answers synchronously, TimerExpired or TimerValid runs nested inside
            // the OnResume call that entered this state, after setState has already made this
            // state current.
            ctxt.smCheckTimerExpiration();

            return;
        }

        /**
         * A second OnResume, or any event other than the two timer events, is reported and ignored
         * while the check is pending.
         */
        protected void Default(DashboardFragmentStateMachine context)
        {
            DashboardFragment ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.CheckingTimerExpiration");
            }

            {
                // CheckingTimerExpiration is saved so the pending check is not lost by the report.
                DashboardFragmentState	endState = context.getState();

                if (context.getDebugFlag())
                {
                    PrintStream str = context.getDebugStream();

                    str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.CheckingTimerExpiration.Default()");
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

                        str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.CheckingTimerExpiration.Default()");
                    }
                    // Puts CheckingTimerExpiration back, so a later TimerExpired or TimerValid is
                    // still accepted.
                    context.setState(endState);
                }
            }

            return;
        }

        /**
         * Expired path: RestartingApp restarts the app and, on Done, returns the machine to Ready.
         */
        protected void TimerExpired(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.CheckingTimerExpiration");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.CheckingTimerExpiration.TimerExpired()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.CheckingTimerExpiration.TimerExpired()");
            }

            // Entering RestartingApp calls smRestartApp, then smTransitionDone.
            context.setState(DashboardFragmentMap.RestartingApp);
            context.getState().entry(context);

            return;
        }

        /**
         * Valid path: ShowingGames starts the games flow.
         */
        protected void TimerValid(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.CheckingTimerExpiration");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.CheckingTimerExpiration.TimerValid()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.CheckingTimerExpiration.TimerValid()");
            }

            // Example run: Ready, then OnResume to CheckingTimerExpiration, then TimerValid to
            // ShowingGames, then Done to ClosingOpenTabs, then Done to GamesReady.
            context.setState(DashboardFragmentMap.ShowingGames);
            context.getState().entry(context);

            return;
        }

    }

    /**
     * Nested state, pushed on top of ShowingDailyReward by Dismissed, so the stack still holds
     * ShowingDailyReward beneath it. Entry dismisses the reward and calls smTransitionDone, and
     * Done unwinds the push.
     */
    private static final class DashboardFragmentMap_DismissingDailyReward
        extends DashboardFragmentMap_Default
    {
        private static final long serialVersionUID = 1L;

        //-------------------------------------------------------
		// Constructors.
		//

        private DashboardFragmentMap_DismissingDailyReward(String name, int id)
        {
            super(name, id);
        }

        @Override
		protected void entry(DashboardFragmentStateMachine context)
        {
            DashboardFragment ctxt = context.getOwner();

            // Dismissal runs before smTransitionDone, so the reward view is already dismissed when
            // Done can arrive.
            ctxt.smDismissDailyReward();
            ctxt.smTransitionDone();

            return;
        }

        /**
         * Anything but Done is reported while the dismissal is in progress. The pushed
         * ShowingDailyReward stays on the stack untouched.
         */
        protected void Default(DashboardFragmentStateMachine context)
        {
            DashboardFragment ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.DismissingDailyReward");
            }

            {
                // The current state saved here is DismissingDailyReward itself, not the pushed
                // ShowingDailyReward beneath it.
                DashboardFragmentState	endState = context.getState();

                if (context.getDebugFlag())
                {
                    PrintStream str = context.getDebugStream();

                    str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.DismissingDailyReward.Default()");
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

                        str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.DismissingDailyReward.Default()");
                    }
                    // Restores DismissingDailyReward; the stack beneath it is not changed by the
                    // report.
                    context.setState(endState);
                }
            }

            return;
        }

        /**
         * Example: ShowingDailyReward receives Dismissed and pushes DismissingDailyReward. Done
         * here pops back to ShowingDailyReward and fires CloseTab, which exits ShowingDailyReward
         * and enters FireTabClosed.
         */
        protected void Done(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.DismissingDailyReward");
            }

            // This exit belongs to DismissingDailyReward. ShowingDailyReward's exit runs later,
            // inside the CloseTab call.
            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.DismissingDailyReward.Done()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.DismissingDailyReward.Done()");
            }

            // Brings ShowingDailyReward back as the current state. No entry call follows the pop
            // here, so smShowDailyReward is not run again.
            context.popState();
            // The pop must come first. Otherwise CloseTab would reach DismissingDailyReward, which
            // does not handle it and would only report it. The call goes through the public
            // method, so the stored transition name changes too.
            context.CloseTab();

            return;
        }

    }

    /**
     * Nested state for feedback, pushed above ShowingFeedback by Dismissed. Entry dismisses
     * feedback and calls smTransitionDone, and Done pops back and closes the tab.
     */
    private static final class DashboardFragmentMap_DismissingFeedback
        extends DashboardFragmentMap_Default
    {
        private static final long serialVersionUID = 1L;

        //-------------------------------------------------------
		// Constructors.
		//

        private DashboardFragmentMap_DismissingFeedback(String name, int id)
        {
            super(name, id);
        }

        @Override
		protected void entry(DashboardFragmentStateMachine context)
        {
            DashboardFragment ctxt = context.getOwner();

            // smDismissFeedback completes before smTransitionDone is called.
            ctxt.smDismissFeedback();
            ctxt.smTransitionDone();

            return;
        }

        /**
         * Anything other than Done is reported while ShowingFeedback waits on the stack.
         */
        protected void Default(DashboardFragmentStateMachine context)
        {
            DashboardFragment ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.DismissingFeedback");
            }

            {
                // The saved state is DismissingFeedback, the top of the push.
                DashboardFragmentState	endState = context.getState();

                if (context.getDebugFlag())
                {
                    PrintStream str = context.getDebugStream();

                    str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.DismissingFeedback.Default()");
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

                        str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.DismissingFeedback.Default()");
                    }
                    // Restores DismissingFeedback with the stack unchanged.
                    context.setState(endState);
                }
            }

            return;
        }

        /**
         * Example: ShowingFeedback receives Dismissed and pushes this state. Done pops to
         * ShowingFeedback, whose CloseTab exits it and enters FireTabClosed.
         */
        protected void Done(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.DismissingFeedback");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.DismissingFeedback.Done()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.DismissingFeedback.Done()");
            }

            // Restores ShowingFeedback without re-running smShowFeedback, because nothing here
            // calls entry after the pop.
            context.popState();
            // Must follow the pop, because DismissingFeedback itself would only report CloseTab.
            context.CloseTab();

            return;
        }

    }

    /**
     * Reached from ShowingGames on Done. Entry closes any open tabs and calls smTransitionDone,
     * and Done then settles the machine in GamesReady.
     */
    private static final class DashboardFragmentMap_ClosingOpenTabs
        extends DashboardFragmentMap_Default
    {
        private static final long serialVersionUID = 1L;

        //-------------------------------------------------------
		// Constructors.
		//

        private DashboardFragmentMap_ClosingOpenTabs(String name, int id)
        {
            super(name, id);
        }

        @Override
		protected void entry(DashboardFragmentStateMachine context)
        {
            DashboardFragment ctxt = context.getOwner();

            // Tabs are closed before smTransitionDone, so GamesReady is entered only after this
            // cleanup has run.
            ctxt.smCloseOpenTabs();
            ctxt.smTransitionDone();

            return;
        }

        /**
         * Anything but Done, including ToggleTab, is reported while tabs are being closed.
         */
        protected void Default(DashboardFragmentStateMachine context)
        {
            DashboardFragment ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.ClosingOpenTabs");
            }

            {
                // ClosingOpenTabs is saved before the report.
                DashboardFragmentState	endState = context.getState();

                if (context.getDebugFlag())
                {
                    PrintStream str = context.getDebugStream();

                    str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.ClosingOpenTabs.Default()");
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

                        str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.ClosingOpenTabs.Default()");
                    }
                    // Restores ClosingOpenTabs after the report.
                    context.setState(endState);
                }
            }

            return;
        }

        /**
         * Done finishes the cleanup and moves on to GamesReady.
         */
        protected void Done(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.ClosingOpenTabs");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.ClosingOpenTabs.Done()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.ClosingOpenTabs.Done()");
            }

            // GamesReady has no entry action, so the entry call below does nothing and the machine
            // waits for the next event.
            context.setState(DashboardFragmentMap.GamesReady);
            context.getState().entry(context);

            return;
        }

    }

    /**
     * Closes the wallet tab after TabRouterCloser receives Wallet. It has the same shape as
     * ClosingAlerts: close the view, call smTransitionDone, then Done leads to FireTabClosed.
     */
    private static final class DashboardFragmentMap_ClosingWallet
        extends DashboardFragmentMap_Default
    {
        private static final long serialVersionUID = 1L;

        //-------------------------------------------------------
		// Constructors.
		//

        private DashboardFragmentMap_ClosingWallet(String name, int id)
        {
            super(name, id);
        }

        @Override
		protected void entry(DashboardFragmentStateMachine context)
        {
            DashboardFragment ctxt = context.getOwner();

            // smCloseWallet runs first, then smTransitionDone.
            ctxt.smCloseWallet();
            ctxt.smTransitionDone();

            return;
        }

        /**
         * Every event but Done is reported here while the wallet closes.
         */
        protected void Default(DashboardFragmentStateMachine context)
        {
            DashboardFragment ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.ClosingWallet");
            }

            {
                // ClosingWallet is saved before clearing.
                DashboardFragmentState	endState = context.getState();

                if (context.getDebugFlag())
                {
                    PrintStream str = context.getDebugStream();

                    str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.ClosingWallet.Default()");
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

                        str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.ClosingWallet.Default()");
                    }
                    // Restores ClosingWallet after the report.
                    context.setState(endState);
                }
            }

            return;
        }

        /**
         * Done hands over to FireTabClosed.
         */
        protected void Done(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.ClosingWallet");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.ClosingWallet.Done()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.ClosingWallet.Done()");
            }

            // Entering FireTabClosed calls smFireTabClosed.
            context.setState(DashboardFragmentMap.FireTabClosed);
            context.getState().entry(context);

            return;
        }

    }

    /**
     * Junction after any tab closes. Entry calls smFireTabClosed. Done then leads on through
     * FireTabOpened to TabRouterOpener, while None returns to GamesReady.
     */
    private static final class DashboardFragmentMap_FireTabClosed
        extends DashboardFragmentMap_Default
    {
        private static final long serialVersionUID = 1L;

        //-------------------------------------------------------
		// Constructors.
		//

        private DashboardFragmentMap_FireTabClosed(String name, int id)
        {
            super(name, id);
        }

        @Override
		protected void entry(DashboardFragmentStateMachine context)
        {
            DashboardFragment ctxt = context.getOwner();

            // Unlike FireTabOpened there is no smTransitionDone here. The next move depends on
            // whether Done or None is fired.
            ctxt.smFireTabClosed();

            return;
        }

        /**
         * Anything other than Done or None is reported and FireTabClosed is kept.
         */
        protected void Default(DashboardFragmentStateMachine context)
        {
            DashboardFragment ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.FireTabClosed");
            }

            {
                // FireTabClosed is saved before clearing.
                DashboardFragmentState	endState = context.getState();

                if (context.getDebugFlag())
                {
                    PrintStream str = context.getDebugStream();

                    str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.FireTabClosed.Default()");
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

                        str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.FireTabClosed.Default()");
                    }
                    // Restores FireTabClosed so Done or None can still decide the next step.
                    context.setState(endState);
                }
            }

            return;
        }

        /**
         * Example: ShowingWallet gets ToggleTab and goes to TabRouterCloser. Wallet leads to
         * ClosingWallet, whose Done leads here. Done here goes to FireTabOpened, and its Done goes
         * to TabRouterOpener.
         */
        protected void Done(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.FireTabClosed");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.FireTabClosed.Done()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.FireTabClosed.Done()");
            }

            // Entering FireTabOpened calls smFireTabOpened and smTransitionDone.
            context.setState(DashboardFragmentMap.FireTabOpened);
            context.getState().entry(context);

            return;
        }

        /**
         * None ends tab handling and returns to the idle games state.
         */
        protected void None(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.FireTabClosed");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.FireTabClosed.None()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.FireTabClosed.None()");
            }

            // GamesReady has no entry action, so nothing runs on arrival.
            context.setState(DashboardFragmentMap.GamesReady);
            context.getState().entry(context);

            return;
        }

    }

    /**
     * Entered from GamesReady on ToggleTab or from FireTabClosed on Done. Entry calls
     * smFireTabOpened and then smTransitionDone, and Done moves on to TabRouterOpener.
     */
    private static final class DashboardFragmentMap_FireTabOpened
        extends DashboardFragmentMap_Default
    {
        private static final long serialVersionUID = 1L;

        //-------------------------------------------------------
		// Constructors.
		//

        private DashboardFragmentMap_FireTabOpened(String name, int id)
        {
            super(name, id);
        }

        @Override
		protected void entry(DashboardFragmentStateMachine context)
        {
            DashboardFragment ctxt = context.getOwner();

            // smFireTabOpened runs before smTransitionDone.
            ctxt.smFireTabOpened();
            ctxt.smTransitionDone();

            return;
        }

        /**
         * Anything but Done is reported while the tab opening is announced.
         */
        protected void Default(DashboardFragmentStateMachine context)
        {
            DashboardFragment ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.FireTabOpened");
            }

            {
                // FireTabOpened is saved before clearing.
                DashboardFragmentState	endState = context.getState();

                if (context.getDebugFlag())
                {
                    PrintStream str = context.getDebugStream();

                    str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.FireTabOpened.Default()");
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

                        str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.FireTabOpened.Default()");
                    }
                    // Restores FireTabOpened after the report.
                    context.setState(endState);
                }
            }

            return;
        }

        /**
         * Done hands the choice of tab to TabRouterOpener.
         */
        protected void Done(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.FireTabOpened");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.FireTabOpened.Done()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.FireTabOpened.Done()");
            }

            // Entering TabRouterOpener calls smRouteTabOpener. The event that follows picks the
            // tab.
            context.setState(DashboardFragmentMap.TabRouterOpener);
            context.getState().entry(context);

            return;
        }

    }

    /**
     * Idle state of the games screen, with no entry action. OnPause and OnDestroy are accepted
     * without leaving, OnResume re-checks the timer, and ToggleTab starts opening a tab.
     */
    private static final class DashboardFragmentMap_GamesReady
        extends DashboardFragmentMap_Default
    {
        private static final long serialVersionUID = 1L;

        //-------------------------------------------------------
		// Constructors.
		//

        private DashboardFragmentMap_GamesReady(String name, int id)
        {
            super(name, id);
        }

        /**
         * Events other than OnDestroy, OnPause, OnResume and ToggleTab, such as Done or Wallet,
         * are reported here.
         */
        protected void Default(DashboardFragmentStateMachine context)
        {
            DashboardFragment ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.GamesReady");
            }

            {
                // GamesReady is saved before clearing.
                DashboardFragmentState	endState = context.getState();

                if (context.getDebugFlag())
                {
                    PrintStream str = context.getDebugStream();

                    str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.GamesReady.Default()");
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

                        str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.GamesReady.Default()");
                    }
                    // Restores GamesReady after the report.
                    context.setState(endState);
                }
            }

            return;
        }

        /**
         * Internal transition: no exit, no setState and no entry, so only the debug lines show the
         * event was seen. The LEAVING line is printed although the state is kept.
         */
        protected void OnDestroy(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.GamesReady");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.GamesReady.OnDestroy()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.GamesReady.OnDestroy()");
            }

            return;
        }

        /**
         * Accepted the same way, so pausing leaves GamesReady in place with no owner call.
         */
        protected void OnPause(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.GamesReady");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.GamesReady.OnPause()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.GamesReady.OnPause()");
            }

            return;
        }

        /**
         * Resuming from here runs the timer check again, so an expired timer can still lead to
         * RestartingApp after games were shown.
         */
        protected void OnResume(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.GamesReady");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.GamesReady.OnResume()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.GamesReady.OnResume()");
            }

            // Entering CheckingTimerExpiration calls smCheckTimerExpiration.
            context.setState(DashboardFragmentMap.CheckingTimerExpiration);
            context.getState().entry(context);

            return;
        }

        /**
         * ToggleTab opens a tab through FireTabOpened and then TabRouterOpener.
         */
        protected void ToggleTab(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.GamesReady");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.GamesReady.ToggleTab()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.GamesReady.ToggleTab()");
            }

            // Entering FireTabOpened runs smFireTabOpened and then smTransitionDone.
            context.setState(DashboardFragmentMap.FireTabOpened);
            context.getState().entry(context);

            return;
        }

    }

    /**
     * Start state for the one-argument constructor, and the target of RestartingApp's Done. It has
     * no entry action, and only OnResume leaves it.
     */
    private static final class DashboardFragmentMap_Ready
        extends DashboardFragmentMap_Default
    {
        private static final long serialVersionUID = 1L;

        //-------------------------------------------------------
		// Constructors.
		//

        private DashboardFragmentMap_Ready(String name, int id)
        {
            super(name, id);
        }

        /**
         * Everything other than OnActivityResult, OnDestroy, OnPause and OnResume is reported
         * here; for example, ToggleTab before the first OnResume.
         */
        protected void Default(DashboardFragmentStateMachine context)
        {
            DashboardFragment ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.Ready");
            }

            {
                // Ready is saved before clearing.
                DashboardFragmentState	endState = context.getState();

                if (context.getDebugFlag())
                {
                    PrintStream str = context.getDebugStream();

                    str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.Ready.Default()");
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

                        str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.Ready.Default()");
                    }
                    // Restores Ready after the report.
                    context.setState(endState);
                }
            }

            return;
        }

        /**
         * Accepted and ignored; Ready is the only state that handles OnActivityResult. The debug
         * lines are the only visible effect.
         */
        protected void OnActivityResult(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.Ready");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.Ready.OnActivityResult()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.Ready.OnActivityResult()");
            }

            return;
        }

        /**
         * OnDestroy in Ready keeps the state with no owner call.
         */
        protected void OnDestroy(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.Ready");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.Ready.OnDestroy()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.Ready.OnDestroy()");
            }

            return;
        }

        /**
         * OnPause in Ready keeps the state with no owner call.
         */
        protected void OnPause(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.Ready");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.Ready.OnPause()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.Ready.OnPause()");
            }

            return;
        }

        /**
         * The only way out of Ready. It starts the timer check, and from there the flow goes
         * either to RestartingApp or to ShowingGames.
         */
        protected void OnResume(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.Ready");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.Ready.OnResume()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.Ready.OnResume()");
            }

            // Entering CheckingTimerExpiration calls smCheckTimerExpiration.
            context.setState(DashboardFragmentMap.CheckingTimerExpiration);
            context.getState().entry(context);

            return;
        }

    }

    /**
     * Restart step reached when the timer has expired. Entry calls smRestartApp and then
     * smTransitionDone, and Done returns to Ready.
     */
    private static final class DashboardFragmentMap_RestartingApp
        extends DashboardFragmentMap_Default
    {
        private static final long serialVersionUID = 1L;

        //-------------------------------------------------------
		// Constructors.
		//

        private DashboardFragmentMap_RestartingApp(String name, int id)
        {
            super(name, id);
        }

        @Override
		protected void entry(DashboardFragmentStateMachine context)
        {
            DashboardFragment ctxt = context.getOwner();

            // smRestartApp runs before smTransitionDone.
            ctxt.smRestartApp();
            ctxt.smTransitionDone();

            return;
        }

        /**
         * Any event but Done, OnResume included, is reported during the restart.
         */
        protected void Default(DashboardFragmentStateMachine context)
        {
            DashboardFragment ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.RestartingApp");
            }

            {
                // RestartingApp is saved before clearing.
                DashboardFragmentState	endState = context.getState();

                if (context.getDebugFlag())
                {
                    PrintStream str = context.getDebugStream();

                    str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.RestartingApp.Default()");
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

                        str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.RestartingApp.Default()");
                    }
                    // Restores RestartingApp after the report.
                    context.setState(endState);
                }
            }

            return;
        }

        /**
         * Done completes the restart.
         */
        protected void Done(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.RestartingApp");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.RestartingApp.Done()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.RestartingApp.Done()");
            }

            // Back to the start state. The next OnResume runs the timer check again.
            context.setState(DashboardFragmentMap.Ready);
            context.getState().entry(context);

            return;
        }

    }

    /**
     * Alerts tab open. Entry shows alerts, OnPause and OnResume are accepted in place, and
     * ToggleTab moves to TabRouterCloser. Unlike daily reward and feedback, this state handles
     * neither Dismissed nor CloseTab.
     */
    private static final class DashboardFragmentMap_ShowingAlerts
        extends DashboardFragmentMap_Default
    {
        private static final long serialVersionUID = 1L;

        //-------------------------------------------------------
		// Constructors.
		//

        private DashboardFragmentMap_ShowingAlerts(String name, int id)
        {
            super(name, id);
        }

        @Override
		protected void entry(DashboardFragmentStateMachine context)
        {
            DashboardFragment ctxt = context.getOwner();

            // Shows the alerts; no smTransitionDone follows, so the state waits for user-driven
            // events.
            ctxt.smShowAlerts();

            return;
        }

        /**
         * Done, Dismissed, CloseTab and the router events are all reported here.
         */
        protected void Default(DashboardFragmentStateMachine context)
        {
            DashboardFragment ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.ShowingAlerts");
            }

            {
                // ShowingAlerts is saved before clearing.
                DashboardFragmentState	endState = context.getState();

                if (context.getDebugFlag())
                {
                    PrintStream str = context.getDebugStream();

                    str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.ShowingAlerts.Default()");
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

                        str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.ShowingAlerts.Default()");
                    }
                    // Restores ShowingAlerts after the report.
                    context.setState(endState);
                }
            }

            return;
        }

        /**
         * Pausing keeps the alerts tab state with no owner call.
         */
        protected void OnPause(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.ShowingAlerts");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.ShowingAlerts.OnPause()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.ShowingAlerts.OnPause()");
            }

            return;
        }

        /**
         * Resuming keeps the alerts tab and does not re-run smShowAlerts, because no entry runs on
         * an internal transition.
         */
        protected void OnResume(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.ShowingAlerts");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.ShowingAlerts.OnResume()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.ShowingAlerts.OnResume()");
            }

            return;
        }

        /**
         * Closing goes through TabRouterCloser, whose handled events, Alerts here, pick which
         * Closing state follows.
         */
        protected void ToggleTab(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.ShowingAlerts");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.ShowingAlerts.ToggleTab()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.ShowingAlerts.ToggleTab()");
            }

            // Entering TabRouterCloser calls smRouteTabCloser.
            context.setState(DashboardFragmentMap.TabRouterCloser);
            context.getState().entry(context);

            return;
        }

    }

    /**
     * Daily reward tab open, with three ways out. ToggleTab goes through TabRouterCloser and
     * ClosingDailyReward. CloseTab goes straight to FireTabClosed. Dismissed goes through a pushed
     * DismissingDailyReward that ends in CloseTab.
     */
    private static final class DashboardFragmentMap_ShowingDailyReward
        extends DashboardFragmentMap_Default
    {
        private static final long serialVersionUID = 1L;

        //-------------------------------------------------------
		// Constructors.
		//

        private DashboardFragmentMap_ShowingDailyReward(String name, int id)
        {
            super(name, id);
        }

        @Override
		protected void entry(DashboardFragmentStateMachine context)
        {
            DashboardFragment ctxt = context.getOwner();

            // Shows the reward, with no smTransitionDone after it.
            ctxt.smShowDailyReward();

            return;
        }

        /**
         * Events outside CloseTab, Dismissed, OnPause, OnResume and ToggleTab are reported here.
         */
        protected void Default(DashboardFragmentStateMachine context)
        {
            DashboardFragment ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.ShowingDailyReward");
            }

            {
                // ShowingDailyReward is saved before clearing.
                DashboardFragmentState	endState = context.getState();

                if (context.getDebugFlag())
                {
                    PrintStream str = context.getDebugStream();

                    str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.ShowingDailyReward.Default()");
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

                        str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.ShowingDailyReward.Default()");
                    }
                    // Restores ShowingDailyReward after the report.
                    context.setState(endState);
                }
            }

            return;
        }

        /**
         * Direct close skips TabRouterCloser and ClosingDailyReward, so smCloseDailyReward is not
         * called on this path.
         */
        protected void CloseTab(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.ShowingDailyReward");
            }

            // This exit also runs when CloseTab arrives from DismissingDailyReward.Done after the
            // pop.
            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.ShowingDailyReward.CloseTab()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.ShowingDailyReward.CloseTab()");
            }

            // FireTabClosed then waits for Done or None.
            context.setState(DashboardFragmentMap.FireTabClosed);
            context.getState().entry(context);

            return;
        }

        /**
         * Push transition: no exit is run on ShowingDailyReward, which stays on the stack beneath
         * DismissingDailyReward.
         */
        protected void Dismissed(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.ShowingDailyReward");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.ShowingDailyReward.Dismissed()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.ShowingDailyReward.Dismissed()");
            }

            // pushState saves the current state so that DismissingDailyReward.Done can pop back to
            // it.
            context.pushState(DashboardFragmentMap.DismissingDailyReward);
            // getState now returns DismissingDailyReward, so its entry dismisses the reward and
            // calls smTransitionDone.
            context.getState().entry(context);

            return;
        }

        /**
         * Pausing keeps the reward tab with no owner call.
         */
        protected void OnPause(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.ShowingDailyReward");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.ShowingDailyReward.OnPause()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.ShowingDailyReward.OnPause()");
            }

            return;
        }

        /**
         * Resuming keeps the reward tab without re-running smShowDailyReward.
         */
        protected void OnResume(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.ShowingDailyReward");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.ShowingDailyReward.OnResume()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.ShowingDailyReward.OnResume()");
            }

            return;
        }

        /**
         * Toggling closes through the router path, which ends in ClosingDailyReward and waits
         * there for Dismissed.
         */
        protected void ToggleTab(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.ShowingDailyReward");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.ShowingDailyReward.ToggleTab()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.ShowingDailyReward.ToggleTab()");
            }

            // Entering TabRouterCloser calls smRouteTabCloser.
            context.setState(DashboardFragmentMap.TabRouterCloser);
            context.getState().entry(context);

            return;
        }

    }

    /**
     * Feedback tab open. It mirrors ShowingDailyReward: CloseTab goes straight to FireTabClosed,
     * Dismissed pushes DismissingFeedback, and ToggleTab goes through TabRouterCloser.
     */
    private static final class DashboardFragmentMap_ShowingFeedback
        extends DashboardFragmentMap_Default
    {
        private static final long serialVersionUID = 1L;

        //-------------------------------------------------------
		// Constructors.
		//

        private DashboardFragmentMap_ShowingFeedback(String name, int id)
        {
            super(name, id);
        }

        @Override
		protected void entry(DashboardFragmentStateMachine context)
        {
            DashboardFragment ctxt = context.getOwner();

            // Shows feedback, with no smTransitionDone after it.
            ctxt.smShowFeedback();

            return;
        }

        /**
         * Direct close skips ClosingFeedback, so smCloseFeedback is not called on this path.
         */
        protected void CloseTab(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.ShowingFeedback");
            }

            // Also runs when CloseTab comes from DismissingFeedback.Done after the pop.
            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.ShowingFeedback.CloseTab()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.ShowingFeedback.CloseTab()");
            }

            // FireTabClosed waits for Done or None next.
            context.setState(DashboardFragmentMap.FireTabClosed);
            context.getState().entry(context);

            return;
        }

        /**
         * Events outside CloseTab, Dismissed, OnPause, OnResume and ToggleTab are reported here.
         */
        protected void Default(DashboardFragmentStateMachine context)
        {
            DashboardFragment ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.ShowingFeedback");
            }

            {
                // ShowingFeedback is saved before clearing.
                DashboardFragmentState	endState = context.getState();

                if (context.getDebugFlag())
                {
                    PrintStream str = context.getDebugStream();

                    str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.ShowingFeedback.Default()");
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

                        str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.ShowingFeedback.Default()");
                    }
                    // Restores ShowingFeedback after the report.
                    context.setState(endState);
                }
            }

            return;
        }

        /**
         * Push transition: ShowingFeedback is not exited and stays on the stack beneath
         * DismissingFeedback.
         */
        protected void Dismissed(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.ShowingFeedback");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.ShowingFeedback.Dismissed()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.ShowingFeedback.Dismissed()");
            }

            // Saves ShowingFeedback for the pop in DismissingFeedback.Done.
            context.pushState(DashboardFragmentMap.DismissingFeedback);
            context.getState().entry(context);

            return;
        }

        /**
         * Pausing keeps the feedback tab with no owner call.
         */
        protected void OnPause(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.ShowingFeedback");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.ShowingFeedback.OnPause()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.ShowingFeedback.OnPause()");
            }

            return;
        }

        /**
         * Resuming keeps the feedback tab without re-running smShowFeedback.
         */
        protected void OnResume(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.ShowingFeedback");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.ShowingFeedback.OnResume()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.ShowingFeedback.OnResume()");
            }

            return;
        }

        /**
         * Toggling closes through the router, which leads on to ClosingFeedback.
         */
        protected void ToggleTab(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.ShowingFeedback");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.ShowingFeedback.ToggleTab()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.ShowingFeedback.ToggleTab()");
            }

            // Entering TabRouterCloser calls smRouteTabCloser.
            context.setState(DashboardFragmentMap.TabRouterCloser);
            context.getState().entry(context);

            return;
        }

    }

    /**
     * Entered when the timer is valid. Entry shows games and calls smTransitionDone, and Done
     * passes through ClosingOpenTabs before GamesReady.
     */
    private static final class DashboardFragmentMap_ShowingGames
        extends DashboardFragmentMap_Default
    {
        private static final long serialVersionUID = 1L;

        //-------------------------------------------------------
		// Constructors.
		//

        private DashboardFragmentMap_ShowingGames(String name, int id)
        {
            super(name, id);
        }

        @Override
		protected void entry(DashboardFragmentStateMachine context)
        {
            DashboardFragment ctxt = context.getOwner();

            // Games are shown before smTransitionDone is called.
            ctxt.smShowGames();
            ctxt.smTransitionDone();

            return;
        }

        /**
         * Anything other than Done, for example ToggleTab before the games are ready, is reported.
         */
        protected void Default(DashboardFragmentStateMachine context)
        {
            DashboardFragment ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.ShowingGames");
            }

            {
                // ShowingGames is saved before clearing.
                DashboardFragmentState	endState = context.getState();

                if (context.getDebugFlag())
                {
                    PrintStream str = context.getDebugStream();

                    str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.ShowingGames.Default()");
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

                        str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.ShowingGames.Default()");
                    }
                    // Restores ShowingGames after the report.
                    context.setState(endState);
                }
            }

            return;
        }

        /**
         * Done continues the start-up flow by closing any open tabs.
         */
        protected void Done(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.ShowingGames");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.ShowingGames.Done()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.ShowingGames.Done()");
            }

            // Entering ClosingOpenTabs calls smCloseOpenTabs and then smTransitionDone.
            context.setState(DashboardFragmentMap.ClosingOpenTabs);
            context.getState().entry(context);

            return;
        }

    }

    /**
     * Wallet tab open. It has the same shape as ShowingAlerts: OnPause and OnResume are accepted
     * in place, ToggleTab goes to TabRouterCloser, and it has no Dismissed or CloseTab handling.
     */
    private static final class DashboardFragmentMap_ShowingWallet
        extends DashboardFragmentMap_Default
    {
        private static final long serialVersionUID = 1L;

        //-------------------------------------------------------
		// Constructors.
		//

        private DashboardFragmentMap_ShowingWallet(String name, int id)
        {
            super(name, id);
        }

        @Override
		protected void entry(DashboardFragmentStateMachine context)
        {
            DashboardFragment ctxt = context.getOwner();

            // Shows the wallet, with no smTransitionDone after it.
            ctxt.smShowWallet();

            return;
        }

        /**
         * Done, Dismissed, CloseTab and the router events are reported here.
         */
        protected void Default(DashboardFragmentStateMachine context)
        {
            DashboardFragment ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.ShowingWallet");
            }

            {
                // ShowingWallet is saved before clearing.
                DashboardFragmentState	endState = context.getState();

                if (context.getDebugFlag())
                {
                    PrintStream str = context.getDebugStream();

                    str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.ShowingWallet.Default()");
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

                        str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.ShowingWallet.Default()");
                    }
                    // Restores ShowingWallet after the report.
                    context.setState(endState);
                }
            }

            return;
        }

        /**
         * Pausing keeps the wallet tab with no owner call.
         */
        protected void OnPause(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.ShowingWallet");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.ShowingWallet.OnPause()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.ShowingWallet.OnPause()");
            }

            return;
        }

        /**
         * Resuming keeps the wallet tab without calling smShowWallet again.
         */
        protected void OnResume(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.ShowingWallet");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.ShowingWallet.OnResume()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.ShowingWallet.OnResume()");
            }

            return;
        }

        /**
         * Toggling closes through the router; Wallet from there leads to ClosingWallet.
         */
        protected void ToggleTab(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.ShowingWallet");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.ShowingWallet.ToggleTab()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.ShowingWallet.ToggleTab()");
            }

            // Entering TabRouterCloser calls smRouteTabCloser.
            context.setState(DashboardFragmentMap.TabRouterCloser);
            context.getState().entry(context);

            return;
        }

    }

    /**
     * Decision state for closing. Entry calls smRouteTabCloser, and the next event names the tab
     * to close: Alerts, DailyReward, Feedback or Wallet each go to the matching Closing state,
     * while None goes straight to FireTabClosed.
     */
    private static final class DashboardFragmentMap_TabRouterCloser
        extends DashboardFragmentMap_Default
    {
        private static final long serialVersionUID = 1L;

        //-------------------------------------------------------
		// Constructors.
		//

        private DashboardFragmentMap_TabRouterCloser(String name, int id)
        {
            super(name, id);
        }

        @Override
		protected void entry(DashboardFragmentStateMachine context)
        {
            DashboardFragment ctxt = context.getOwner();

            // Only the routing call runs here; the choice arrives as a separate event.
            ctxt.smRouteTabCloser();

            return;
        }

        /**
         * Alerts leads to ClosingAlerts, which closes the view and calls smTransitionDone.
         */
        protected void Alerts(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.TabRouterCloser");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.TabRouterCloser.Alerts()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.TabRouterCloser.Alerts()");
            }

            context.setState(DashboardFragmentMap.ClosingAlerts);
            context.getState().entry(context);

            return;
        }

        /**
         * DailyReward leads to ClosingDailyReward, which then waits for Dismissed.
         */
        protected void DailyReward(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.TabRouterCloser");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.TabRouterCloser.DailyReward()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.TabRouterCloser.DailyReward()");
            }

            context.setState(DashboardFragmentMap.ClosingDailyReward);
            context.getState().entry(context);

            return;
        }

        /**
         * Any other event, including a second ToggleTab or OnPause, is reported and the router
         * stays put.
         */
        protected void Default(DashboardFragmentStateMachine context)
        {
            DashboardFragment ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.TabRouterCloser");
            }

            {
                // TabRouterCloser is saved so a later router event is still accepted.
                DashboardFragmentState	endState = context.getState();

                if (context.getDebugFlag())
                {
                    PrintStream str = context.getDebugStream();

                    str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.TabRouterCloser.Default()");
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

                        str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.TabRouterCloser.Default()");
                    }
                    // Restores TabRouterCloser after the report.
                    context.setState(endState);
                }
            }

            return;
        }

        /**
         * Feedback leads to ClosingFeedback, which then waits for Dismissed.
         */
        protected void Feedback(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.TabRouterCloser");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.TabRouterCloser.Feedback()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.TabRouterCloser.Feedback()");
            }

            context.setState(DashboardFragmentMap.ClosingFeedback);
            context.getState().entry(context);

            return;
        }

        /**
         * None skips every Closing state and goes straight to FireTabClosed.
         */
        protected void None(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.TabRouterCloser");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.TabRouterCloser.None()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.TabRouterCloser.None()");
            }

            context.setState(DashboardFragmentMap.FireTabClosed);
            context.getState().entry(context);

            return;
        }

        /**
         * Wallet leads to ClosingWallet, which closes the view and calls smTransitionDone.
         */
        protected void Wallet(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.TabRouterCloser");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.TabRouterCloser.Wallet()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.TabRouterCloser.Wallet()");
            }

            context.setState(DashboardFragmentMap.ClosingWallet);
            context.getState().entry(context);

            return;
        }

    }

    /**
     * Decision state for opening. Entry calls smRouteTabOpener, and the next event picks
     * ShowingAlerts, ShowingDailyReward, ShowingFeedback or ShowingWallet, while None returns to
     * GamesReady.
     */
    private static final class DashboardFragmentMap_TabRouterOpener
        extends DashboardFragmentMap_Default
    {
        private static final long serialVersionUID = 1L;

        //-------------------------------------------------------
		// Constructors.
		//

        private DashboardFragmentMap_TabRouterOpener(String name, int id)
        {
            super(name, id);
        }

        @Override
		protected void entry(DashboardFragmentStateMachine context)
        {
            DashboardFragment ctxt = context.getOwner();

            // Only the routing call runs here; the chosen tab arrives as a separate event.
            ctxt.smRouteTabOpener();

            return;
        }

        /**
         * Alerts opens the alerts tab.
         */
        protected void Alerts(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.TabRouterOpener");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.TabRouterOpener.Alerts()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.TabRouterOpener.Alerts()");
            }

            context.setState(DashboardFragmentMap.ShowingAlerts);
            context.getState().entry(context);

            return;
        }

        /**
         * DailyReward opens the daily reward tab.
         */
        protected void DailyReward(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.TabRouterOpener");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.TabRouterOpener.DailyReward()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.TabRouterOpener.DailyReward()");
            }

            context.setState(DashboardFragmentMap.ShowingDailyReward);
            context.getState().entry(context);

            return;
        }

        /**
         * Anything other than the five router events, such as ToggleTab or OnPause, is reported
         * while the choice is pending.
         */
        protected void Default(DashboardFragmentStateMachine context)
        {
            DashboardFragment ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.TabRouterOpener");
            }

            {
                // TabRouterOpener is saved so the pending choice survives the report.
                DashboardFragmentState	endState = context.getState();

                if (context.getDebugFlag())
                {
                    PrintStream str = context.getDebugStream();

                    str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.TabRouterOpener.Default()");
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

                        str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.TabRouterOpener.Default()");
                    }
                    // Restores TabRouterOpener after the report.
                    context.setState(endState);
                }
            }

            return;
        }

        /**
         * Feedback opens the feedback tab.
         */
        protected void Feedback(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.TabRouterOpener");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.TabRouterOpener.Feedback()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.TabRouterOpener.Feedback()");
            }

            context.setState(DashboardFragmentMap.ShowingFeedback);
            context.getState().entry(context);

            return;
        }

        /**
         * None opens nothing and returns to the idle games state.
         */
        protected void None(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.TabRouterOpener");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.TabRouterOpener.None()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.TabRouterOpener.None()");
            }

            context.setState(DashboardFragmentMap.GamesReady);
            context.getState().entry(context);

            return;
        }

        /**
         * Wallet opens the wallet tab.
         */
        protected void Wallet(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardFragmentMap.TabRouterOpener");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardFragmentMap.TabRouterOpener.Wallet()");
            }

            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                str.println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardFragmentMap.TabRouterOpener.Wallet()");
            }

            context.setState(DashboardFragmentMap.ShowingWallet);
            context.getState().entry(context);

            return;
        }

    }

    /**
     * Holds one instance of each state. The instances are static and keep no per-machine fields,
     * so all machines share them and each call receives its own context. Ids run 0 to 19 in
     * declaration order, and the name strings are what getName puts into
     * TransitionUndefinedException messages.
     */
    abstract static class DashboardFragmentMap
	{
	    //-----------------------------------------------------------
	    // Static members.
	    //

        public static final DashboardFragmentMap_Ready Ready =
            new DashboardFragmentMap_Ready("DashboardFragmentMap.Ready", 0);

        public static final DashboardFragmentMap_CheckingTimerExpiration CheckingTimerExpiration =
            new DashboardFragmentMap_CheckingTimerExpiration("DashboardFragmentMap.CheckingTimerExpiration", 1);

        public static final DashboardFragmentMap_RestartingApp RestartingApp =
            new DashboardFragmentMap_RestartingApp("DashboardFragmentMap.RestartingApp", 2);

        public static final DashboardFragmentMap_ShowingGames ShowingGames =
            new DashboardFragmentMap_ShowingGames("DashboardFragmentMap.ShowingGames", 3);

        public static final DashboardFragmentMap_ClosingOpenTabs ClosingOpenTabs =
            new DashboardFragmentMap_ClosingOpenTabs("DashboardFragmentMap.ClosingOpenTabs", 4);

        /**
         * Reached from three places: ClosingOpenTabs on Done, FireTabClosed on None, and
         * TabRouterOpener on None.
         */
        public static final DashboardFragmentMap_GamesReady GamesReady =
            new DashboardFragmentMap_GamesReady("DashboardFragmentMap.GamesReady", 5);

        public static final DashboardFragmentMap_TabRouterOpener TabRouterOpener =
            new DashboardFragmentMap_TabRouterOpener("DashboardFragmentMap.TabRouterOpener", 6);

        /**
         * Reached only on ToggleTab from ShowingAlerts, ShowingWallet, ShowingDailyReward or
         * ShowingFeedback.
         */
        public static final DashboardFragmentMap_TabRouterCloser TabRouterCloser =
            new DashboardFragmentMap_TabRouterCloser("DashboardFragmentMap.TabRouterCloser", 7);

        /**
         * Reached from GamesReady on ToggleTab and from FireTabClosed on Done.
         */
        public static final DashboardFragmentMap_FireTabOpened FireTabOpened =
            new DashboardFragmentMap_FireTabOpened("DashboardFragmentMap.FireTabOpened", 8);

        /**
         * Target of seven transitions: Dismissed or Done from each of the four Closing states,
         * CloseTab from ShowingDailyReward and ShowingFeedback, and None from TabRouterCloser.
         */
        public static final DashboardFragmentMap_FireTabClosed FireTabClosed =
            new DashboardFragmentMap_FireTabClosed("DashboardFragmentMap.FireTabClosed", 9);

        public static final DashboardFragmentMap_ShowingAlerts ShowingAlerts =
            new DashboardFragmentMap_ShowingAlerts("DashboardFragmentMap.ShowingAlerts", 10);

        public static final DashboardFragmentMap_ClosingAlerts ClosingAlerts =
            new DashboardFragmentMap_ClosingAlerts("DashboardFragmentMap.ClosingAlerts", 11);

        public static final DashboardFragmentMap_ShowingWallet ShowingWallet =
            new DashboardFragmentMap_ShowingWallet("DashboardFragmentMap.ShowingWallet", 12);

        public static final DashboardFragmentMap_ClosingWallet ClosingWallet =
            new DashboardFragmentMap_ClosingWallet("DashboardFragmentMap.ClosingWallet", 13);

        public static final DashboardFragmentMap_ShowingDailyReward ShowingDailyReward =
            new DashboardFragmentMap_ShowingDailyReward("DashboardFragmentMap.ShowingDailyReward", 14);

        /**
         * Only ever entered through pushState, never setState, so a ShowingDailyReward always sits
         * beneath it on the stack when it is reached that way.
         */
        public static final DashboardFragmentMap_DismissingDailyReward DismissingDailyReward =
            new DashboardFragmentMap_DismissingDailyReward("DashboardFragmentMap.DismissingDailyReward", 15);

        public static final DashboardFragmentMap_ClosingDailyReward ClosingDailyReward =
            new DashboardFragmentMap_ClosingDailyReward("DashboardFragmentMap.ClosingDailyReward", 16);

        public static final DashboardFragmentMap_ShowingFeedback ShowingFeedback =
            new DashboardFragmentMap_ShowingFeedback("DashboardFragmentMap.ShowingFeedback", 17);

        /**
         * Likewise only pushed, from ShowingFeedback on Dismissed.
         */
        public static final DashboardFragmentMap_DismissingFeedback DismissingFeedback =
            new DashboardFragmentMap_DismissingFeedback("DashboardFragmentMap.DismissingFeedback", 18);

        public static final DashboardFragmentMap_ClosingFeedback ClosingFeedback =
            new DashboardFragmentMap_ClosingFeedback("DashboardFragmentMap.ClosingFeedback", 19);
	}

    /**
     * Base of every state. entry and exit are empty hooks, and each of the fifteen event methods
     * just calls Default, so a state overrides only the events it handles.
     */
    public abstract static class DashboardFragmentState
        extends State
    {
    //---------------------------------------------------------------
	// Member methods.
	//

        protected DashboardFragmentState(String name, int id)
        {
            // Name and id go to State, which supplies getName for the exception message below.
            super(name, id);
        }

	    /**
	     * States that show or act on something override entry; Ready, GamesReady and the base keep
	     * this empty body.
	     */
	    protected void entry(DashboardFragmentStateMachine context) {}
	    /**
	     * No state in this file overrides exit, so every exit call in the transitions runs this
	     * empty body.
	     */
	    protected void exit(DashboardFragmentStateMachine context) {}

        /**
         * Default is virtual, so this reaches the subclass override, which for each of the twenty
         * states reports to the owner instead of throwing. The same holds for the fourteen event
         * methods below.
         */
        protected void Alerts(DashboardFragmentStateMachine context)
        {
            Default(context);
        }

        protected void CloseTab(DashboardFragmentStateMachine context)
        {
            Default(context);
        }

        protected void DailyReward(DashboardFragmentStateMachine context)
        {
            Default(context);
        }

        protected void Dismissed(DashboardFragmentStateMachine context)
        {
            Default(context);
        }

        protected void Done(DashboardFragmentStateMachine context)
        {
            Default(context);
        }

        protected void Feedback(DashboardFragmentStateMachine context)
        {
            Default(context);
        }

        protected void None(DashboardFragmentStateMachine context)
        {
            Default(context);
        }

        protected void OnActivityResult(DashboardFragmentStateMachine context)
        {
            Default(context);
        }

        protected void OnDestroy(DashboardFragmentStateMachine context)
        {
            Default(context);
        }

        protected void OnPause(DashboardFragmentStateMachine context)
        {
            Default(context);
        }

        protected void OnResume(DashboardFragmentStateMachine context)
        {
            Default(context);
        }

        protected void TimerExpired(DashboardFragmentStateMachine context)
        {
            Default(context);
        }

        protected void TimerValid(DashboardFragmentStateMachine context)
        {
            Default(context);
        }

        protected void ToggleTab(DashboardFragmentStateMachine context)
        {
            Default(context);
        }

        protected void Wallet(DashboardFragmentStateMachine context)
        {
            Default(context);
        }

        /**
         * Fallback for any state that does not override Default: unlike the overrides, it throws
         * and leaves the state in place.
         */
        protected void Default(DashboardFragmentStateMachine context)
        {
            if (context.getDebugFlag())
            {
                PrintStream str = context.getDebugStream();

                // The trace line carries no state name; only the exception message names the
                // state.
                str.println("[" + System.identityHashCode(context._owner) + "]TRANSITION   : Default");
            }

            // The message joins getName with the name stored by the event method, in the form
            // State: name, Transition: event. If the event did not come through an event method,
            // the transition part is whatever was last stored, possibly empty.
            throw (
                new TransitionUndefinedException(
                    "State: " +
                    context.getState().getName() +
                    ", Transition: " +
                    context.getTransition()));
        }

	}
}

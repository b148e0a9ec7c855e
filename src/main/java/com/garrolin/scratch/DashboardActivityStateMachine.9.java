package com.garrolin.scratch;

import statemap.FSMContext;

/**
 * Binds a DashboardActivity to its states. Each event handler logs, then runs exit, sets or pushes
 * the next state, and runs that state's entry, in that order. A handler that skips exit, or pushes
 * instead of sets, changes which owner callbacks fire.
 */
public class DashboardActivityStateMachine
    extends FSMContext
{

/**
 * Transient, so serializing the machine leaves the activity out. After deserialization the owner
 * must be set again before any entry action or Default handler runs, because those call methods on
 * it. The debug lines read this field directly and print its identity hash, so log lines from
 * different activity instances can be told apart.
 */
private transient DashboardActivity _owner;

//---------------------------------------------------------------------------
// DashboardActivityMap_Default
protected static class DashboardActivityMap_Default
    extends DashboardActivityState
{
    /**
     * Shared base for the states below. It overrides nothing, so any event a state does not handle
     * goes to DashboardActivityState. The state objects are serializable, and changing this value
     * makes states serialized earlier unreadable.
     */
    private static final long serialVersionUID = 1L;

    // Constructor
    protected DashboardActivityMap_Default(
        final String name,
        final int id)
    {
        super(name, id);
    }
}

/**
 * Settled dashboard state. BackPressed, Navigate and Reload leave it with exit and entry. Logout,
 * SignIn, ShowRegistration, StartCampaignRoute and StartRoute push a state on top of it without
 * exiting. OnPause, OnResume and MenuClosed are absorbed.
 */
private static final class DashboardActivityMap_ShowingDashboardFragment
    extends DashboardActivityMap_Default
{
    private static final long serialVersionUID = 1L;

    // Constructor
    private DashboardActivityMap_ShowingDashboardFragment(
        final String name,
        final int id)
    {
        super(name, id);
    }

    // Entry action
    @Override
    protected void entry(DashboardActivityStateMachine context)
    {
        // Runs on every entry, including the self-transition made by Reload, so
        // smShowDashboardFragment can be called more than once on the same activity.
        DashboardActivity owner = context.getOwner();

        owner.smShowDashboardFragment();
    }

    // Transitions
    @Override
    protected void BackPressed(DashboardActivityStateMachine context)
    {
        // Every log line sits behind the flag, so the string concatenation costs nothing when
        // debugging is off.
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]LEAVING STATE   : DashboardActivityMap.ShowingDashboardFragment");
        }

        // Exit runs while this is still the current state, so the exit action belongs to the state
        // being left. Entry then runs on ProcessingBackStack once it is set.
        context.getState().exit(context);
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]ENTER TRANSITION: DashboardActivityMap.ShowingDashboardFragment.BackPressed()");
        }
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]EXIT TRANSITION : DashboardActivityMap.ShowingDashboardFragment.BackPressed()");
        }

        context.setState(DashboardActivityMap.ProcessingBackStack);
        context.getState().entry(context);

        return;
    }

    @Override
    protected void Default(DashboardActivityStateMachine context)
    {
        // Fetched before clearState, because the report call below needs the owner while the
        // context has no current state.
        DashboardActivity owner = context.getOwner();

        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]LEAVING STATE   : DashboardActivityMap.ShowingDashboardFragment");
        }

        // No exit or entry runs for an unknown event. The state is saved, cleared and put back, so
        // the machine ends where it started.
        DashboardActivityState preservedState;
        preservedState = context.getState();
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]ENTER TRANSITION: DashboardActivityMap.ShowingDashboardFragment.Default()");
        }
        // While smReportUnknownTransition runs, the context holds no current state, so code that
        // reads the state during that call finds none.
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
                    "[" +
                    System.identityHashCode(context._owner) +
                    "]EXIT TRANSITION : DashboardActivityMap.ShowingDashboardFragment.Default()");
            }
            // Restored in finally, so an exception thrown by the report still leaves the machine
            // in the preserved state rather than stateless.
            context.setState(preservedState);
        }

        return;
    }

    @Override
    protected void Logout(DashboardActivityStateMachine context)
    {
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]LEAVING STATE   : DashboardActivityMap.ShowingDashboardFragment");
        }
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]ENTER TRANSITION: DashboardActivityMap.ShowingDashboardFragment.Logout()");
        }
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]EXIT TRANSITION : DashboardActivityMap.ShowingDashboardFragment.Logout()");
        }

        // Unlike BackPressed, no exit runs here. pushState keeps ShowingDashboardFragment beneath
        // the dialog state, and a later pop returns to it.
        context.pushState(DashboardActivityMap.ShowingLogoutDialog);
        context.getState().entry(context);

        return;
    }

    @Override
    protected void MenuClosed(DashboardActivityStateMachine context)
    {
        // MenuClosed is absorbed: no exit, no entry, and the state is unchanged.
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]LEAVING STATE   : DashboardActivityMap.ShowingDashboardFragment");
        }
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]ENTER TRANSITION: DashboardActivityMap.ShowingDashboardFragment.MenuClosed()");
        }
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]EXIT TRANSITION : DashboardActivityMap.ShowingDashboardFragment.MenuClosed()");
        }

        return;
    }

    @Override
    protected void Navigate(DashboardActivityStateMachine context)
    {
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]LEAVING STATE   : DashboardActivityMap.ShowingDashboardFragment");
        }

        context.getState().exit(context);
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]ENTER TRANSITION: DashboardActivityMap.ShowingDashboardFragment.Navigate()");
        }
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]EXIT TRANSITION : DashboardActivityMap.ShowingDashboardFragment.Navigate()");
        }

        context.setState(DashboardActivityMap.MenuRouter);
        context.getState().entry(context);

        return;
    }

    @Override
    protected void OnPause(DashboardActivityStateMachine context)
    {
        // Pausing does not leave this state, and no callback runs on the owner.
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]LEAVING STATE   : DashboardActivityMap.ShowingDashboardFragment");
        }
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]ENTER TRANSITION: DashboardActivityMap.ShowingDashboardFragment.OnPause()");
        }
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]EXIT TRANSITION : DashboardActivityMap.ShowingDashboardFragment.OnPause()");
        }

        return;
    }

    @Override
    protected void OnResume(DashboardActivityStateMachine context)
    {
        // Resuming does not re-run entry, so the fragment is not shown again on resume. Reload
        // does that.
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]LEAVING STATE   : DashboardActivityMap.ShowingDashboardFragment");
        }
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]ENTER TRANSITION: DashboardActivityMap.ShowingDashboardFragment.OnResume()");
        }
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]EXIT TRANSITION : DashboardActivityMap.ShowingDashboardFragment.OnResume()");
        }

        return;
    }

    @Override
    protected void Reload(DashboardActivityStateMachine context)
    {
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]LEAVING STATE   : DashboardActivityMap.ShowingDashboardFragment");
        }

        context.getState().exit(context);
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]ENTER TRANSITION: DashboardActivityMap.ShowingDashboardFragment.Reload()");
        }
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]EXIT TRANSITION : DashboardActivityMap.ShowingDashboardFragment.Reload()");
        }

        // Self-transition: exit and then entry both run on this same state, which shows the
        // dashboard fragment again.
        context.setState(DashboardActivityMap.ShowingDashboardFragment);
        context.getState().entry(context);

        return;
    }

    @Override
    protected void ShowRegistration(DashboardActivityStateMachine context)
    {
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]LEAVING STATE   : DashboardActivityMap.ShowingDashboardFragment");
        }
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]ENTER TRANSITION: DashboardActivityMap.ShowingDashboardFragment.ShowRegistration()");
        }
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]EXIT TRANSITION : DashboardActivityMap.ShowingDashboardFragment.ShowRegistration()");
        }

        // Pushed, not set. The login check runs on top of the dashboard state, which stays on the
        // stack without its exit action running.
        context.pushState(DashboardActivityMap.CheckingIfLoggedIn);
        context.getState().entry(context);

        return;
    }

    @Override
    protected void SignIn(DashboardActivityStateMachine context)
    {
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]LEAVING STATE   : DashboardActivityMap.ShowingDashboardFragment");
        }
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]ENTER TRANSITION: DashboardActivityMap.ShowingDashboardFragment.SignIn()");
        }
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]EXIT TRANSITION : DashboardActivityMap.ShowingDashboardFragment.SignIn()");
        }

        // Same push pattern as Logout: the sign-in dialog state sits above this one.
        context.pushState(DashboardActivityMap.ShowingSignInDialog);
        context.getState().entry(context);

        return;
    }

    @Override
    protected void StartCampaignRoute(DashboardActivityStateMachine context)
    {
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]LEAVING STATE   : DashboardActivityMap.ShowingDashboardFragment");
        }
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]ENTER TRANSITION: DashboardActivityMap.ShowingDashboardFragment.StartCampaignRoute()");
        }
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]EXIT TRANSITION : DashboardActivityMap.ShowingDashboardFragment.StartCampaignRoute()");
        }

        // Campaign routes and plain routes push different states, but both keep this state beneath
        // them.
        context.pushState(DashboardActivityMap.StartingCampaignRoute);
        context.getState().entry(context);

        return;
    }

    @Override
    protected void StartRoute(DashboardActivityStateMachine context)
    {
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]LEAVING STATE   : DashboardActivityMap.ShowingDashboardFragment");
        }
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]ENTER TRANSITION: DashboardActivityMap.ShowingDashboardFragment.StartRoute()");
        }
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]EXIT TRANSITION : DashboardActivityMap.ShowingDashboardFragment.StartRoute()");
        }

        context.pushState(DashboardActivityMap.StartingRoute);
        context.getState().entry(context);

        return;
    }
}

/**
 * Waits for the owner's intro game ID check. Exactly one of IntroGameIDFound or
 * IntroGameIDNotFound moves it on. OnPause, OnResume and other events are not overridden here and
 * go to the inherited handling.
 */
private static final class DashboardActivityMap_CheckingForIntroGameID
    extends DashboardActivityMap_Default
{
    private static final long serialVersionUID = 1L;

    // Constructor
    private DashboardActivityMap_CheckingForIntroGameID(
        final String name,
        final int id)
    {
        super(name, id);
    }

    // Entry action
    @Override
    protected void entry(DashboardActivityStateMachine context)
    {
        DashboardActivity owner = context.getOwner();

        // The check starts on entry, so the answer event may arrive only after this state is
        // current.
        owner.smCheckForIntroGameID();
    }

    // Transitions
    @Override
    protected void Default(DashboardActivityStateMachine context)
    {
        DashboardActivity owner = context.getOwner();

        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]LEAVING STATE   : DashboardActivityMap.CheckingForIntroGameID");
        }

        DashboardActivityState preservedState;
        preservedState = context.getState();
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]ENTER TRANSITION: DashboardActivityMap.CheckingForIntroGameID.Default()");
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
                    "[" +
                    System.identityHashCode(context._owner) +
                    "]EXIT TRANSITION : DashboardActivityMap.CheckingForIntroGameID.Default()");
            }
            context.setState(preservedState);
        }

        return;
    }

    @Override
    protected void IntroGameIDFound(DashboardActivityStateMachine context)
    {
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]LEAVING STATE   : DashboardActivityMap.CheckingForIntroGameID");
        }

        context.getState().exit(context);
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]ENTER TRANSITION: DashboardActivityMap.CheckingForIntroGameID.IntroGameIDFound()");
        }
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]EXIT TRANSITION : DashboardActivityMap.CheckingForIntroGameID.IntroGameIDFound()");
        }

        // With an intro game ID, the flow goes straight to loading the dashboard fragment.
        context.setState(DashboardActivityMap.LoadingDashboardFragment);
        context.getState().entry(context);

        return;
    }

    @Override
    protected void IntroGameIDNotFound(DashboardActivityStateMachine context)
    {
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]LEAVING STATE   : DashboardActivityMap.CheckingForIntroGameID");
        }

        context.getState().exit(context);
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]ENTER TRANSITION: DashboardActivityMap.CheckingForIntroGameID.IntroGameIDNotFound()");
        }
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]EXIT TRANSITION : DashboardActivityMap.CheckingForIntroGameID.IntroGameIDNotFound()");
        }

        // Without an intro game ID, the flow continues to the navigation deep-link check instead
        // of loading the dashboard.
        context.setState(DashboardActivityMap.CheckNavDeepLink);
        context.getState().entry(context);

        return;
    }
}

/**
 * Waits for the owner's deep-link check. HasNoDeepLink, NavDeepLink and Reload all end in
 * CheckProfileFlags. Only OppDeepLink branches, by pushing StartingRoute. OnPause and OnResume are
 * absorbed.
 */
private static final class DashboardActivityMap_CheckOppDeepLink
    extends DashboardActivityMap_Default
{
    private static final long serialVersionUID = 1L;

    // Constructor
    private DashboardActivityMap_CheckOppDeepLink(
        final String name,
        final int id)
    {
        super(name, id);
    }

    // Entry action
    @Override
    protected void entry(DashboardActivityStateMachine context)
    {
        DashboardActivity owner = context.getOwner();

        // The result must come back as one of the deep-link events. Any other event reaches
        // Default, which reports it and leaves the state unchanged.
        owner.smCheckOppDeepLink();
    }

    // Transitions
    @Override
    protected void Default(DashboardActivityStateMachine context)
    {
        DashboardActivity owner = context.getOwner();

        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]LEAVING STATE   : DashboardActivityMap.CheckOppDeepLink");
        }

        DashboardActivityState preservedState;
        // Same save, clear and restore as the dashboard state's Default: no exit or entry runs for
        // an unknown event.
        preservedState = context.getState();
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]ENTER TRANSITION: DashboardActivityMap.CheckOppDeepLink.Default()");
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
                    "[" +
                    System.identityHashCode(context._owner) +
                    "]EXIT TRANSITION : DashboardActivityMap.CheckOppDeepLink.Default()");
            }
            context.setState(preservedState);
        }

        return;
    }

    @Override
    protected void HasNoDeepLink(DashboardActivityStateMachine context)
    {
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]LEAVING STATE   : DashboardActivityMap.CheckOppDeepLink");
        }

        context.getState().exit(context);
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]ENTER TRANSITION: DashboardActivityMap.CheckOppDeepLink.HasNoDeepLink()");
        }
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]EXIT TRANSITION : DashboardActivityMap.CheckOppDeepLink.HasNoDeepLink()");
        }

        // A missing deep link and a navigation deep link lead to the same next state. Any
        // difference between them is left to the owner.
        context.setState(DashboardActivityMap.CheckProfileFlags);
        context.getState().entry(context);

        return;
    }

    @Override
    protected void NavDeepLink(DashboardActivityStateMachine context)
    {
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]LEAVING STATE   : DashboardActivityMap.CheckOppDeepLink");
        }

        context.getState().exit(context);
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]ENTER TRANSITION: DashboardActivityMap.CheckOppDeepLink.NavDeepLink()");
        }
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]EXIT TRANSITION : DashboardActivityMap.CheckOppDeepLink.NavDeepLink()");
        }

        context.setState(DashboardActivityMap.CheckProfileFlags);
        context.getState().entry(context);

        return;
    }

    @Override
    protected void OnPause(DashboardActivityStateMachine context)
    {
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]LEAVING STATE   : DashboardActivityMap.CheckOppDeepLink");
        }
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]ENTER TRANSITION: DashboardActivityMap.CheckOppDeepLink.OnPause()");
        }
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]EXIT TRANSITION : DashboardActivityMap.CheckOppDeepLink.OnPause()");
        }

        return;
    }

    @Override
    protected void OnResume(DashboardActivityStateMachine context)
    {
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]LEAVING STATE   : DashboardActivityMap.CheckOppDeepLink");
        }
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]ENTER TRANSITION: DashboardActivityMap.CheckOppDeepLink.OnResume()");
        }
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]EXIT TRANSITION : DashboardActivityMap.CheckOppDeepLink.OnResume()");
        }

        return;
    }

    @Override
    protected void OppDeepLink(DashboardActivityStateMachine context)
    {
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]LEAVING STATE   : DashboardActivityMap.CheckOppDeepLink");
        }
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]ENTER TRANSITION: DashboardActivityMap.CheckOppDeepLink.OppDeepLink()");
        }
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]EXIT TRANSITION : DashboardActivityMap.CheckOppDeepLink.OppDeepLink()");
        }

        // Pushed without exit, so CheckOppDeepLink stays under StartingRoute, and a later pop
        // returns here rather than to CheckProfileFlags.
        context.pushState(DashboardActivityMap.StartingRoute);
        context.getState().entry(context);

        return;
    }

    @Override
    protected void Reload(DashboardActivityStateMachine context)
    {
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]LEAVING STATE   : DashboardActivityMap.CheckOppDeepLink");
        }

        context.getState().exit(context);
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]ENTER TRANSITION: DashboardActivityMap.CheckOppDeepLink.Reload()");
        }
        if (context.getDebugFlag())
        {
            context.getDebugStream().println(
                "[" +
                System.identityHashCode(context._owner) +
                "]EXIT TRANSITION : DashboardActivityMap.CheckOppDeepLink.Reload()");
        }

        // Reload does not repeat the deep-link check. Like the non-opp outcomes, it exits and
        // moves on to CheckProfileFlags.
        context.setState(DashboardActivityMap.CheckProfileFlags);
        context.getState().entry(context);

        return;
    }
}
}

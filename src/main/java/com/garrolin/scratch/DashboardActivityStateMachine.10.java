package com.garrolin.scratch;

import statemap.FSMContext;

/**
 * Holds the current state of the dashboard flow for one DashboardActivity. Each nested class is
 * one state; an event handler it overrides decides the next state, and the state's entry action
 * calls back into the owner.
 */
public class DashboardActivityStateMachine extends FSMContext {

  /**
   * The owner is transient, so a deserialized context has a null owner until one is assigned
   * again. getOwner() callbacks and the debug prefix both read it.
   */
  private transient DashboardActivity _owner;

  /**
   * First routing check after login. NavDeepLink goes to MenuRouter. HasNoDeepLink, OppDeepLink
   * and Reload all go to PreloadingDashboardFragment. OnPause and OnResume leave the state
   * unchanged.
   */
  private static final class DashboardActivityMap_CheckNavDeepLink extends DashboardActivityMap_Default {

    private static final long serialVersionUID = 1L;

    private DashboardActivityMap_CheckNavDeepLink(String name, int id) {
      super(name, id);
    }

    @Override
    protected void entry(DashboardActivityStateMachine context) {
      DashboardActivity ctxt = context.getOwner();

      // The owner is expected to answer this check by raising one of the events this state
      // handles. Any other event falls through to Default.
      ctxt.smCheckNavDeepLink();

      return;
    }

    // Reports the unhandled transition and stays in the current state.
    @Override
    protected void Default(DashboardActivityStateMachine context) {
      DashboardActivity ctxt = context.getOwner();

      if (context.getDebugFlag()) {
        // Debug lines are prefixed with the owner's identity hash, so output from two activity
        // instances sharing one stream can be told apart.
        context.getDebugStream().println(
            "[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : DashboardActivityMap.CheckNavDeepLink");
      }
      DashboardActivityState endStateMachineTransitionVar = context.getState();

      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "ENTER TRANSITION: DashboardActivityMap.CheckNavDeepLink.Default()");
      }
      // The state is cleared for the length of the report call, so the machine has no current
      // state while the owner handles the unknown event.
      context.clearState();
      try {
        ctxt.smReportUnknownTransition();
      } finally {
        if (context.getDebugFlag()) {
          context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
              + "EXIT TRANSITION : DashboardActivityMap.CheckNavDeepLink.Default()");
        }
        // Restored in finally so that an exception from the report still leaves the machine in the
        // state it was in before the event.
        context.setState(endStateMachineTransitionVar);
      }

      return;
    }

    @Override
    protected void HasNoDeepLink(DashboardActivityStateMachine context) {
      if (context.getDebugFlag()) {
        context.getDebugStream().println(
            "[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : DashboardActivityMap.CheckNavDeepLink");
      }
      // exit runs while this state is still current, before the new state is set.
      context.getState().exit(context);

      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "ENTER TRANSITION: DashboardActivityMap.CheckNavDeepLink.HasNoDeepLink()");
      }

      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "EXIT TRANSITION : DashboardActivityMap.CheckNavDeepLink.HasNoDeepLink()");
      }
      // The new state is set before its entry action runs. Any event the owner raises from inside
      // that entry action is therefore dispatched by the new state, not by this one.
      context.setState(DashboardActivityMap.PreloadingDashboardFragment);
      context.getState().entry(context);

      return;
    }

    @Override
    protected void NavDeepLink(DashboardActivityStateMachine context) {
      if (context.getDebugFlag()) {
        context.getDebugStream().println(
            "[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : DashboardActivityMap.CheckNavDeepLink");
      }
      context.getState().exit(context);

      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "ENTER TRANSITION: DashboardActivityMap.CheckNavDeepLink.NavDeepLink()");
      }

      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "EXIT TRANSITION : DashboardActivityMap.CheckNavDeepLink.NavDeepLink()");
      }
      context.setState(DashboardActivityMap.MenuRouter);
      context.getState().entry(context);

      return;
    }

    /**
     * Internal transition with no exit, no entry and no state change. Pausing while the deep-link
     * check is pending does not restart the check. The event is also kept away from Default, so it
     * is not reported as unknown.
     */
    @Override
    protected void OnPause(DashboardActivityStateMachine context) {
      if (context.getDebugFlag()) {
        context.getDebugStream().println(
            "[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : DashboardActivityMap.CheckNavDeepLink");
      }

      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "ENTER TRANSITION: DashboardActivityMap.CheckNavDeepLink.OnPause()");
      }

      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "EXIT TRANSITION : DashboardActivityMap.CheckNavDeepLink.OnPause()");
      }

      return;
    }

    /**
     * Same as OnPause: the event is absorbed here without re-running smCheckNavDeepLink.
     */
    @Override
    protected void OnResume(DashboardActivityStateMachine context) {
      if (context.getDebugFlag()) {
        context.getDebugStream().println(
            "[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : DashboardActivityMap.CheckNavDeepLink");
      }

      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "ENTER TRANSITION: DashboardActivityMap.CheckNavDeepLink.OnResume()");
      }

      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "EXIT TRANSITION : DashboardActivityMap.CheckNavDeepLink.OnResume()");
      }

      return;
    }

    @Override
    protected void OppDeepLink(DashboardActivityStateMachine context) {
      if (context.getDebugFlag()) {
        context.getDebugStream().println(
            "[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : DashboardActivityMap.CheckNavDeepLink");
      }
      context.getState().exit(context);

      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "ENTER TRANSITION: DashboardActivityMap.CheckNavDeepLink.OppDeepLink()");
      }

      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "EXIT TRANSITION : DashboardActivityMap.CheckNavDeepLink.OppDeepLink()");
      }
      context.setState(DashboardActivityMap.PreloadingDashboardFragment);
      context.getState().entry(context);

      return;
    }

    @Override
    protected void Reload(DashboardActivityStateMachine context) {
      if (context.getDebugFlag()) {
        context.getDebugStream().println(
            "[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : DashboardActivityMap.CheckNavDeepLink");
      }
      context.getState().exit(context);

      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "ENTER TRANSITION: DashboardActivityMap.CheckNavDeepLink.Reload()");
      }

      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "EXIT TRANSITION : DashboardActivityMap.CheckNavDeepLink.Reload()");
      }
      context.setState(DashboardActivityMap.PreloadingDashboardFragment);
      context.getState().entry(context);

      return;
    }
  }

  /**
   * Campaign deep-link check. HasNoDeepLink, NavDeepLink and Reload all continue to
   * CheckOppDeepLink. OppDeepLink pushes StartingCampaignRoute on top of this state instead of
   * replacing it.
   */
  private static final class DashboardActivityMap_CheckCampaignDeepLink extends DashboardActivityMap_Default {

    private static final long serialVersionUID = 1L;

    private DashboardActivityMap_CheckCampaignDeepLink(String name, int id) {
      super(name, id);
    }

    @Override
    protected void entry(DashboardActivityStateMachine context) {
      DashboardActivity ctxt = context.getOwner();

      ctxt.smCheckCampaignDeepLink();

      return;
    }

    // Reports the unhandled transition and stays in the current state.
    @Override
    protected void Default(DashboardActivityStateMachine context) {
      DashboardActivity ctxt = context.getOwner();

      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "LEAVING STATE   : DashboardActivityMap.CheckCampaignDeepLink");
      }
      DashboardActivityState endStateMachineTransitionVar = context.getState();

      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "ENTER TRANSITION: DashboardActivityMap.CheckCampaignDeepLink.Default()");
      }
      context.clearState();
      try {
        ctxt.smReportUnknownTransition();
      } finally {
        if (context.getDebugFlag()) {
          context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
              + "EXIT TRANSITION : DashboardActivityMap.CheckCampaignDeepLink.Default()");
        }
        context.setState(endStateMachineTransitionVar);
      }

      return;
    }

    @Override
    protected void HasNoDeepLink(DashboardActivityStateMachine context) {
      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "LEAVING STATE   : DashboardActivityMap.CheckCampaignDeepLink");
      }
      context.getState().exit(context);

      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "ENTER TRANSITION: DashboardActivityMap.CheckCampaignDeepLink.HasNoDeepLink()");
      }

      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "EXIT TRANSITION : DashboardActivityMap.CheckCampaignDeepLink.HasNoDeepLink()");
      }
      // NavDeepLink is not acted on here. It goes to the same next state as HasNoDeepLink.
      context.setState(DashboardActivityMap.CheckOppDeepLink);
      context.getState().entry(context);

      return;
    }

    @Override
    protected void NavDeepLink(DashboardActivityStateMachine context) {
      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "LEAVING STATE   : DashboardActivityMap.CheckCampaignDeepLink");
      }
      context.getState().exit(context);

      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "ENTER TRANSITION: DashboardActivityMap.CheckCampaignDeepLink.NavDeepLink()");
      }

      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "EXIT TRANSITION : DashboardActivityMap.CheckCampaignDeepLink.NavDeepLink()");
      }
      context.setState(DashboardActivityMap.CheckOppDeepLink);
      context.getState().entry(context);

      return;
    }

    /**
     * Internal transition: the state is unchanged and smCheckCampaignDeepLink is not called again.
     */
    @Override
    protected void OnPause(DashboardActivityStateMachine context) {
      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "LEAVING STATE   : DashboardActivityMap.CheckCampaignDeepLink");
      }

      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "ENTER TRANSITION: DashboardActivityMap.CheckCampaignDeepLink.OnPause()");
      }

      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "EXIT TRANSITION : DashboardActivityMap.CheckCampaignDeepLink.OnPause()");
      }

      return;
    }

    @Override
    protected void OnResume(DashboardActivityStateMachine context) {
      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "LEAVING STATE   : DashboardActivityMap.CheckCampaignDeepLink");
      }

      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "ENTER TRANSITION: DashboardActivityMap.CheckCampaignDeepLink.OnResume()");
      }

      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "EXIT TRANSITION : DashboardActivityMap.CheckCampaignDeepLink.OnResume()");
      }

      return;
    }

    /**
     * This state's exit is deliberately not called. The state stays on the stack beneath the
     * pushed one and is still active in that sense.
     */
    @Override
    protected void OppDeepLink(DashboardActivityStateMachine context) {
      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "LEAVING STATE   : DashboardActivityMap.CheckCampaignDeepLink");
      }

      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "ENTER TRANSITION: DashboardActivityMap.CheckCampaignDeepLink.OppDeepLink()");
      }

      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "EXIT TRANSITION : DashboardActivityMap.CheckCampaignDeepLink.OppDeepLink()");
      }
      // pushState keeps CheckCampaignDeepLink underneath StartingCampaignRoute. Turning this into
      // setState would drop the state that a later pop returns to.
      context.pushState(DashboardActivityMap.StartingCampaignRoute);
      // Only the pushed state's entry runs. When the stack is popped back, this state's entry is
      // not re-run by this transition.
      context.getState().entry(context);

      return;
    }

    @Override
    protected void Reload(DashboardActivityStateMachine context) {
      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "LEAVING STATE   : DashboardActivityMap.CheckCampaignDeepLink");
      }
      context.getState().exit(context);

      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "ENTER TRANSITION: DashboardActivityMap.CheckCampaignDeepLink.Reload()");
      }

      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "EXIT TRANSITION : DashboardActivityMap.CheckCampaignDeepLink.Reload()");
      }
      context.setState(DashboardActivityMap.CheckOppDeepLink);
      context.getState().entry(context);

      return;
    }
  }

  /**
   * Entry point of the flow: smInitializeDashboard is expected to raise exactly one of
   * UserLoggedIn or UserNotLoggedIn.
   */
  private static final class DashboardActivityMap_InitializingDashboard extends DashboardActivityMap_Default {

    private static final long serialVersionUID = 1L;

    private DashboardActivityMap_InitializingDashboard(String name, int id) {
      super(name, id);
    }

    @Override
    protected void entry(DashboardActivityStateMachine context) {
      DashboardActivity ctxt = context.getOwner();

      ctxt.smInitializeDashboard();

      return;
    }

    // Reports the unhandled transition and stays in the current state.
    @Override
    protected void Default(DashboardActivityStateMachine context) {
      DashboardActivity ctxt = context.getOwner();

      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "LEAVING STATE   : DashboardActivityMap.InitializingDashboard");
      }
      DashboardActivityState endStateMachineTransitionVar = context.getState();

      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "ENTER TRANSITION: DashboardActivityMap.InitializingDashboard.Default()");
      }
      context.clearState();
      try {
        ctxt.smReportUnknownTransition();
      } finally {
        if (context.getDebugFlag()) {
          context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
              + "EXIT TRANSITION : DashboardActivityMap.InitializingDashboard.Default()");
        }
        context.setState(endStateMachineTransitionVar);
      }

      return;
    }

    /**
     * A logged-in user proceeds to the navigation deep-link check.
     */
    @Override
    protected void UserLoggedIn(DashboardActivityStateMachine context) {
      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "LEAVING STATE   : DashboardActivityMap.InitializingDashboard");
      }
      context.getState().exit(context);

      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "ENTER TRANSITION: DashboardActivityMap.InitializingDashboard.UserLoggedIn()");
      }

      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "EXIT TRANSITION : DashboardActivityMap.InitializingDashboard.UserLoggedIn()");
      }
      context.setState(DashboardActivityMap.CheckNavDeepLink);
      context.getState().entry(context);

      return;
    }

    /**
     * A user who is not logged in never reaches the deep-link checks and goes to
     * CheckingForIntroGameID instead.
     */
    @Override
    protected void UserNotLoggedIn(DashboardActivityStateMachine context) {
      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "LEAVING STATE   : DashboardActivityMap.InitializingDashboard");
      }
      context.getState().exit(context);

      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "ENTER TRANSITION: DashboardActivityMap.InitializingDashboard.UserNotLoggedIn()");
      }

      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "EXIT TRANSITION : DashboardActivityMap.InitializingDashboard.UserNotLoggedIn()");
      }
      context.setState(DashboardActivityMap.CheckingForIntroGameID);
      context.getState().entry(context);

      return;
    }
  }

  /**
   * Loads the fragment and then, still inside entry, signals completion. Done is the only event
   * this state handles other than Default.
   */
  private static final class DashboardActivityMap_LoadingDashboardFragment extends DashboardActivityMap_Default {

    private static final long serialVersionUID = 1L;

    private DashboardActivityMap_LoadingDashboardFragment(String name, int id) {
      super(name, id);
    }

    @Override
    protected void entry(DashboardActivityStateMachine context) {
      DashboardActivity ctxt = context.getOwner();

      ctxt.smLoadDashboardFragment();
      // This must come after smLoadDashboardFragment. Because the state is already
      // LoadingDashboardFragment at this point, a Done raised from this call moves straight on to
      // ShowingDashboardFragment.
      ctxt.smTransitionDone();

      return;
    }

    // Reports the unhandled transition and stays in the current state.
    @Override
    protected void Default(DashboardActivityStateMachine context) {
      DashboardActivity ctxt = context.getOwner();

      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "LEAVING STATE   : DashboardActivityMap.LoadingDashboardFragment");
      }
      DashboardActivityState endStateMachineTransitionVar = context.getState();

      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "ENTER TRANSITION: DashboardActivityMap.LoadingDashboardFragment.Default()");
      }
      context.clearState();
      try {
        ctxt.smReportUnknownTransition();
      } finally {
        if (context.getDebugFlag()) {
          context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
              + "EXIT TRANSITION : DashboardActivityMap.LoadingDashboardFragment.Default()");
        }
        context.setState(endStateMachineTransitionVar);
      }

      return;
    }

    /**
     * Leaving here runs LoadingDashboardFragment's exit before ShowingDashboardFragment's entry. A
     * Done raised from within entry therefore nests the next entry inside this one.
     */
    @Override
    protected void Done(DashboardActivityStateMachine context) {
      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "LEAVING STATE   : DashboardActivityMap.LoadingDashboardFragment");
      }
      context.getState().exit(context);

      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "ENTER TRANSITION: DashboardActivityMap.LoadingDashboardFragment.Done()");
      }

      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "EXIT TRANSITION : DashboardActivityMap.LoadingDashboardFragment.Done()");
      }
      context.setState(DashboardActivityMap.ShowingDashboardFragment);
      context.getState().entry(context);

      return;
    }
  }

  /**
   * Waits for TutorialComplete while the tutorial runs. Every other event is reported through
   * Default and leaves the state as it is.
   */
  private static final class DashboardActivityMap_StartingNavigationTutorial extends DashboardActivityMap_Default {

    private static final long serialVersionUID = 1L;

    private DashboardActivityMap_StartingNavigationTutorial(String name, int id) {
      super(name, id);
    }

    @Override
    protected void entry(DashboardActivityStateMachine context) {
      DashboardActivity ctxt = context.getOwner();

      ctxt.smStartNavigationTutorial();

      return;
    }

    // Reports the unhandled transition and stays in the current state.
    @Override
    protected void Default(DashboardActivityStateMachine context) {
      DashboardActivity ctxt = context.getOwner();

      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "LEAVING STATE   : DashboardActivityMap.StartingNavigationTutorial");
      }
      DashboardActivityState endStateMachineTransitionVar = context.getState();

      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "ENTER TRANSITION: DashboardActivityMap.StartingNavigationTutorial.Default()");
      }
      context.clearState();
      try {
        ctxt.smReportUnknownTransition();
      } finally {
        if (context.getDebugFlag()) {
          context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
              + "EXIT TRANSITION : DashboardActivityMap.StartingNavigationTutorial.Default()");
        }
        context.setState(endStateMachineTransitionVar);
      }

      return;
    }

    /**
     * After the tutorial the flow resumes at CheckProfileFlags, not at any of the deep-link
     * checks.
     */
    @Override
    protected void TutorialComplete(DashboardActivityStateMachine context) {
      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "LEAVING STATE   : DashboardActivityMap.StartingNavigationTutorial");
      }
      context.getState().exit(context);

      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "ENTER TRANSITION: DashboardActivityMap.StartingNavigationTutorial.TutorialComplete()");
      }

      if (context.getDebugFlag()) {
        context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]"
            + "EXIT TRANSITION : DashboardActivityMap.StartingNavigationTutorial.TutorialComplete()");
      }
      context.setState(DashboardActivityMap.CheckProfileFlags);
      context.getState().entry(context);

      return;
    }
  }

  /**
   * Common base of every state in this map. As shown it adds only the constructor, so per-event
   * behaviour comes from DashboardActivityState or from each state's own overrides.
   */
  protected static class DashboardActivityMap_Default extends DashboardActivityState {

    private static final long serialVersionUID = 1L;

    protected DashboardActivityMap_Default(String name, int id) {
      super(name, id);
    }
  }
}

package com.garrolin.scratch;

import statemap.FSMContext;
import statemap.State;
import statemap.TransitionUndefinedException;

/**
 * Drives the dashboard activity through named states. Each event method is forwarded to the
 * current state object, which runs that state's transition or falls back to Default. The state
 * objects are static singletons shared by every machine, so any per-machine data must live on the
 * context or its owner, never in a state.
 */
public class DashboardActivityStateMachine extends FSMContext {
    /**
     * Transient, so this field is not written when the context is serialized and is null after it
     * is read back. The debug lines print System.identityHashCode of it, which gives 0 while it is
     * null.
     */
    private transient DashboardActivity _owner;

    /**
     * The Ready state. It overrides OnPause, OnResume and Default; every other event uses the
     * inherited Default below.
     */
    private final static class DashboardActivityMap_Ready extends DashboardActivityMap_Default {

        /**
         * A fixed version id keeps the serialized form of this state readable as long as its
         * fields stay the same.
         */
        private static final long serialVersionUID = 1L;

        private DashboardActivityMap_Ready(String name, int id) {
            super(name, id);
        }

        /**
         * Handles any event that Ready does not define. It reports the event to the owner and
         * leaves the machine in Ready, so no exception is thrown for undefined events in this
         * state.
         */
        @Override
        protected void Default(DashboardActivityStateMachine context) {
            // An undefined transition is invoked.
            // Execute the default transition.
            DashboardActivity owner = context.getOwner();
            if (context.getDebugFlag()) {
                context.getDebugStream()
                        .println("[" + System.identityHashCode(context._owner)
                                + "]LEAVING STATE   : DashboardActivityMap.Ready");
            }
            // Save the current state before clearing it. It is needed to restore Ready once the
            // report has run.
            DashboardActivityState state = context.getState();
            if (context.getDebugFlag()) {
                context.getDebugStream()
                        .println("[" + System.identityHashCode(context._owner)
                                + "]ENTER TRANSITION: DashboardActivityMap.Ready.Default()");
            }
            // Clear the state so the owner action runs with no current state, as in any other
            // transition. This means an event fired from inside smReportUnknownTransition is not
            // dispatched to Ready.
            context.clearState();
            // The finally block restores the saved state even if the owner action throws. Without
            // it, the machine would be left with no state and every later event would fail.
            try {
                owner.smReportUnknownTransition();
            } finally {
            if (context.getDebugFlag()) {
                context.getDebugStream()
                        .println("[" + System.identityHashCode(context._owner)
                                + "]EXIT TRANSITION : DashboardActivityMap.Ready.Default()");
            }

            // The state is set back without calling exit or entry. The unknown event is therefore
            // a loopback that never re-runs Ready's entry actions.
            context.setState(state);
            }

            return;
        }

        /**
         * A pause while already Ready is accepted and does nothing. It has no action, no exit or
         * entry, and no state change. Removing this override would make OnPause fall to the base
         * method and reach Default.
         */
        @Override
        protected void OnPause(DashboardActivityStateMachine context) {
            // The LEAVING STATE line is printed even though the state does not change here.
            if (context.getDebugFlag()) {
                context.getDebugStream()
                        .println("[" + System.identityHashCode(context._owner)
                                + "]LEAVING STATE   : DashboardActivityMap.Ready");
            }
            if (context.getDebugFlag()) {
                context.getDebugStream()
                        .println("[" + System.identityHashCode(context._owner)
                                + "]ENTER TRANSITION: DashboardActivityMap.Ready.OnPause()");
            }
            if (context.getDebugFlag()) {
                context.getDebugStream()
                        .println("[" + System.identityHashCode(context._owner)
                                + "]EXIT TRANSITION : DashboardActivityMap.Ready.OnPause()");
            }

            return;
        }

        /**
         * A resume from Ready restarts the flow at CheckingAppVersion.
         */
        @Override
        protected void OnResume(DashboardActivityStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream()
                        .println("[" + System.identityHashCode(context._owner)
                                + "]LEAVING STATE   : DashboardActivityMap.Ready");
            }

            // Exit must run while Ready is still the current state. Ready's exit is the inherited
            // empty one, but this call keeps any exit actions added later running before the
            // switch.
            context.getState().exit(context);
            if (context.getDebugFlag()) {
                context.getDebugStream()
                        .println("[" + System.identityHashCode(context._owner)
                                + "]ENTER TRANSITION: DashboardActivityMap.Ready.OnResume()");
            }
            if (context.getDebugFlag()) {
                context.getDebugStream()
                        .println("[" + System.identityHashCode(context._owner)
                                + "]EXIT TRANSITION : DashboardActivityMap.Ready.OnResume()");
            }

            // The state is switched only after exit has run. The EXIT TRANSITION debug line is
            // printed before the switch.
            context.setState(DashboardActivityMap.CheckingAppVersion);
            // Entry is called on the new state after setState, so getState() already returns
            // CheckingAppVersion. Swapping these two lines would run Ready's entry instead.
            context.getState().entry(context);
            return;
        }

    }
    //---------------------------------------------------------------
    // States
    //

    abstract static class DashboardActivityMap {
        /**
         * Each state is a single shared instance. Its name appears in debug output and in the
         * undefined-transition message. Its id runs 0 to 44 in declaration order and must stay
         * unique across the map.
         */
        public final static DashboardActivityMap_Ready Ready = new DashboardActivityMap_Ready("DashboardActivityMap.Ready", 0);
        public final static DashboardActivityMap_ClosingApp ClosingApp = new DashboardActivityMap_ClosingApp("DashboardActivityMap.ClosingApp", 1);
        public final static DashboardActivityMap_CheckingAppVersion CheckingAppVersion = new DashboardActivityMap_CheckingAppVersion("DashboardActivityMap.CheckingAppVersion", 2);
        public final static DashboardActivityMap_UpdatingAppVersion UpdatingAppVersion = new DashboardActivityMap_UpdatingAppVersion("DashboardActivityMap.UpdatingAppVersion", 3);
        public final static DashboardActivityMap_LoadingOpportunities LoadingOpportunities = new DashboardActivityMap_LoadingOpportunities("DashboardActivityMap.LoadingOpportunities", 4);
        public final static DashboardActivityMap_LoadingOpportunitiesPaused LoadingOpportunitiesPaused = new DashboardActivityMap_LoadingOpportunitiesPaused("DashboardActivityMap.LoadingOpportunitiesPaused", 5);
        public final static DashboardActivityMap_HoldingLoadOpportunitiesSuccess HoldingLoadOpportunitiesSuccess = new DashboardActivityMap_HoldingLoadOpportunitiesSuccess("DashboardActivityMap.HoldingLoadOpportunitiesSuccess", 6);
        public final static DashboardActivityMap_HoldingLoadOpportunitiesFailed HoldingLoadOpportunitiesFailed = new DashboardActivityMap_HoldingLoadOpportunitiesFailed("DashboardActivityMap.HoldingLoadOpportunitiesFailed", 7);
        public final static DashboardActivityMap_StartingNavigationTutorial StartingNavigationTutorial = new DashboardActivityMap_StartingNavigationTutorial("DashboardActivityMap.StartingNavigationTutorial", 8);
        public final static DashboardActivityMap_LoadingDashboardFragment LoadingDashboardFragment = new DashboardActivityMap_LoadingDashboardFragment("DashboardActivityMap.LoadingDashboardFragment", 9);
        public final static DashboardActivityMap_InitializingDashboard InitializingDashboard = new DashboardActivityMap_InitializingDashboard("DashboardActivityMap.InitializingDashboard", 10);
        public final static DashboardActivityMap_CheckCampaignDeepLink CheckCampaignDeepLink = new DashboardActivityMap_CheckCampaignDeepLink("DashboardActivityMap.CheckCampaignDeepLink", 11);
        public final static DashboardActivityMap_CheckNavDeepLink CheckNavDeepLink = new DashboardActivityMap_CheckNavDeepLink("DashboardActivityMap.CheckNavDeepLink", 12);
        public final static DashboardActivityMap_CheckOppDeepLink CheckOppDeepLink = new DashboardActivityMap_CheckOppDeepLink("DashboardActivityMap.CheckOppDeepLink", 13);
        public final static DashboardActivityMap_CheckingForIntroGameID CheckingForIntroGameID = new DashboardActivityMap_CheckingForIntroGameID("DashboardActivityMap.CheckingForIntroGameID", 14);
        public final static DashboardActivityMap_ShowingDashboardFragment ShowingDashboardFragment = new DashboardActivityMap_ShowingDashboardFragment("DashboardActivityMap.ShowingDashboardFragment", 15);
        public final static DashboardActivityMap_StartingRoute StartingRoute = new DashboardActivityMap_StartingRoute("DashboardActivityMap.StartingRoute", 16);
        public final static DashboardActivityMap_StartingCampaignRoute StartingCampaignRoute = new DashboardActivityMap_StartingCampaignRoute("DashboardActivityMap.StartingCampaignRoute", 17);
        public final static DashboardActivityMap_ShowingRouteError ShowingRouteError = new DashboardActivityMap_ShowingRouteError("DashboardActivityMap.ShowingRouteError", 18);
        public final static DashboardActivityMap_CompletingRoute CompletingRoute = new DashboardActivityMap_CompletingRoute("DashboardActivityMap.CompletingRoute", 19);
        public final static DashboardActivityMap_ShowingRegisterLoginActivity ShowingRegisterLoginActivity = new DashboardActivityMap_ShowingRegisterLoginActivity("DashboardActivityMap.ShowingRegisterLoginActivity", 20);
        public final static DashboardActivityMap_MenuRouter MenuRouter = new DashboardActivityMap_MenuRouter("DashboardActivityMap.MenuRouter", 21);
        public final static DashboardActivityMap_ShowingMyAccount ShowingMyAccount = new DashboardActivityMap_ShowingMyAccount("DashboardActivityMap.ShowingMyAccount", 22);
        public final static DashboardActivityMap_LoadingFeedback LoadingFeedback = new DashboardActivityMap_LoadingFeedback("DashboardActivityMap.LoadingFeedback", 23);
        public final static DashboardActivityMap_ShowingRedeemContests ShowingRedeemContests = new DashboardActivityMap_ShowingRedeemContests("DashboardActivityMap.ShowingRedeemContests", 24);
        public final static DashboardActivityMap_ShowingRedeemInstantRewards ShowingRedeemInstantRewards = new DashboardActivityMap_ShowingRedeemInstantRewards("DashboardActivityMap.ShowingRedeemInstantRewards", 25);
        public final static DashboardActivityMap_ShowingRedeemCash ShowingRedeemCash = new DashboardActivityMap_ShowingRedeemCash("DashboardActivityMap.ShowingRedeemCash", 26);
        public final static DashboardActivityMap_LoadingRecentWinners LoadingRecentWinners = new DashboardActivityMap_LoadingRecentWinners("DashboardActivityMap.LoadingRecentWinners", 27);
        public final static DashboardActivityMap_ShowingGetMoreTokens ShowingGetMoreTokens = new DashboardActivityMap_ShowingGetMoreTokens("DashboardActivityMap.ShowingGetMoreTokens", 28);
        public final static DashboardActivityMap_LoadingSettings LoadingSettings = new DashboardActivityMap_LoadingSettings("DashboardActivityMap.LoadingSettings", 29);
        public final static DashboardActivityMap_LoadingReferAFriend LoadingReferAFriend = new DashboardActivityMap_LoadingReferAFriend("DashboardActivityMap.LoadingReferAFriend", 30);
        public final static DashboardActivityMap_ProcessingBackStack ProcessingBackStack = new DashboardActivityMap_ProcessingBackStack("DashboardActivityMap.ProcessingBackStack", 31);
        public final static DashboardActivityMap_ShowingFragment ShowingFragment = new DashboardActivityMap_ShowingFragment("DashboardActivityMap.ShowingFragment", 32);
        public final static DashboardActivityMap_ShowingLogoutDialog ShowingLogoutDialog = new DashboardActivityMap_ShowingLogoutDialog("DashboardActivityMap.ShowingLogoutDialog", 33);
        public final static DashboardActivityMap_LoggingOut LoggingOut = new DashboardActivityMap_LoggingOut("DashboardActivityMap.LoggingOut", 34);
        public final static DashboardActivityMap_CheckingIfLoggedIn CheckingIfLoggedIn = new DashboardActivityMap_CheckingIfLoggedIn("DashboardActivityMap.CheckingIfLoggedIn", 35);
        public final static DashboardActivityMap_ShowingRegistrationActivity ShowingRegistrationActivity = new DashboardActivityMap_ShowingRegistrationActivity("DashboardActivityMap.ShowingRegistrationActivity", 36);
        public final static DashboardActivityMap_ShowingRegistrationActivity2 ShowingRegistrationActivity2 = new DashboardActivityMap_ShowingRegistrationActivity2("DashboardActivityMap.ShowingRegistrationActivity2", 37);
        public final static DashboardActivityMap_ShowingRegistrationActivity3 ShowingRegistrationActivity3 = new DashboardActivityMap_ShowingRegistrationActivity3("DashboardActivityMap.ShowingRegistrationActivity3", 38);
        public final static DashboardActivityMap_ShowingSignInDialog ShowingSignInDialog = new DashboardActivityMap_ShowingSignInDialog("DashboardActivityMap.ShowingSignInDialog", 39);
        public final static DashboardActivityMap_PreloadingDashboardFragment PreloadingDashboardFragment = new DashboardActivityMap_PreloadingDashboardFragment("DashboardActivityMap.PreloadingDashboardFragment", 40);
        public final static DashboardActivityMap_ShowingFailLeprechaun ShowingFailLeprechaun = new DashboardActivityMap_ShowingFailLeprechaun("DashboardActivityMap.ShowingFailLeprechaun", 41);
        public final static DashboardActivityMap_CheckProfileFlags CheckProfileFlags = new DashboardActivityMap_CheckProfileFlags("DashboardActivityMap.CheckProfileFlags", 42);
        public final static DashboardActivityMap_ShowUpdatePasswordDialog ShowUpdatePasswordDialog = new DashboardActivityMap_ShowUpdatePasswordDialog("DashboardActivityMap.ShowUpdatePasswordDialog", 43);
        public final static DashboardActivityMap_LaunchSettingsChangePasswordActivity LaunchSettingsChangePasswordActivity = new DashboardActivityMap_LaunchSettingsChangePasswordActivity("DashboardActivityMap.LaunchSettingsChangePasswordActivity", 44);
    }

    /**
     *
     * This is the base State of all states.
     *
     */
    public abstract static class DashboardActivityState extends State {
        protected DashboardActivityState(String name, int id) {
            super(name, id);
        }

        /**
         * Entry and exit actions are empty unless a state overrides them. They are called only by
         * transitions that change state, never by loopbacks such as Ready's OnPause.
         */
        protected void entry(DashboardActivityStateMachine context) {
        }

        protected void exit(DashboardActivityStateMachine context) {
        }

        /**
         * This pattern holds for every event below: an event a state does not override ends in
         * that state's Default. That may be an override, as in Ready, or the throwing version at
         * the end of this class.
         */
        protected void AppUpdateFailed(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void AppUpdateSuccess(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void AppVersionCurrent(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void BackPressed(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void Cancelled(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void CloseApp(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void Confirmed(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void Dashboard(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void Dismissed(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void Done(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void Feedback(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void GetMoreTokens(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void HasNoDeepLink(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void IntroGameIDFound(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void IntroGameIDNotFound(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void LoggedIn(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void Logout(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void MenuClosed(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void MyAccount(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void NavDeepLink(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void Navigate(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void NoUpdate(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void NotLoggedIn(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void OnPause(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void OnResume(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void OppDeepLink(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void OpportunitiesLoadFailed(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void OpportunitiesLoadSuccess(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void RecentWinners(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void RedeemCash(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void RedeemContests(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void RedeemInstantRewards(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void ReferAFriend(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void Register(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void Reload(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void ResultDefault(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void Retry(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void RetryRoute(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void RouteCancelled(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void RouteComplete(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void RouteError(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void Settings(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void ShowRegistration(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void SignIn(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void StartCampaignRoute(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void StartRoute(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void TutorialComplete(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void UpdateAppVersion(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void UpdateNow(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void UpdatePassword(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void UserLoggedIn(DashboardActivityStateMachine context) {
            Default(context);
        }

        protected void UserNotLoggedIn(DashboardActivityStateMachine context) {
            Default(context);
        }

        /**
         * Last fallback for an event the current state does not handle. It throws instead of
         * ignoring the event.
         */
        protected void Default(DashboardActivityStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream()
                        .println("[" + System.identityHashCode(context._owner)
                                + "]TRANSITION   : Default");
            }

            // The message names the current state and the transition. getState() must be non-null
            // here, so reaching this while the state is cleared fails before the exception is
            // built.
            throw (new TransitionUndefinedException("State: "
                    + context.getState().getName()
                    + ", Transition: "
                    + context.getTransition()));
        }

    }

    /**
     * Map-level default state that all states of this map extend. Overrides placed here would
     * apply to every state unless a state overrides them again. It adds none now, so unhandled
     * events fall through to DashboardActivityState.Default.
     */
    protected static class DashboardActivityMap_Default extends DashboardActivityState {

        /**
         * A fixed version id, kept for the same reason as in Ready.
         */
        private static final long serialVersionUID = 1L;

        protected DashboardActivityMap_Default(String name, int id) {
            super(name, id);
        }

    }

}

package com.garrolin.scratch;

import java.util.Objects;

import statemap.FSMContext;
import statemap.StateUndefinedException;

/**
 * State machine behind DashboardActivity. Each public event method hands the event to the current
 * state object, which runs the transition. Every transition here leaves the current state (exit),
 * sets the target state, then enters it (entry) in that order.
 */
public class DashboardActivityStateMachine extends FSMContext {
    /**
     * Common base for this map's states. It adds nothing of its own, so each concrete state
     * overrides only the events it handles plus Default.
     */
    protected static class DashboardActivityMap_Default extends DashboardActivityState {
        private static final long serialVersionUID = 1L;

        protected DashboardActivityMap_Default(String name, int id) {
            super(name, id);
        }

    }

    private static final long serialVersionUID = 1L;
    /**
     * Not serialized, so a deserialized machine has a null owner until setOwner is called. Entry
     * actions and Default use getOwner() and need a non-null owner.
     */
    private transient DashboardActivity _owner;

	//---------------------------------------------------------------
	// Member methods.
	//

    public DashboardActivityStateMachine(DashboardActivity owner) {
        // Starts in DashboardActivityMap.Ready. No entry action runs here; see enterStartState.
        this(owner, DashboardActivityMap.Ready);
    }

    public DashboardActivityStateMachine(DashboardActivity owner, DashboardActivityState initState) {
        super(initState);

        // The owner is stored as given, without a null check, unlike setOwner.
        _owner = owner;
    }

    @Override
    public void enterStartState() {
        getState().entry(this);
    }

    @Override
    public int getIdentityId() {
        // Keyed to the owner's identity, not to this machine. It matches the bracketed prefix on
        // every debug line, and is 0 while the owner is null.
        return System.identityHashCode(_owner);
    }

    /**
     * Each event method follows the same pattern. _transition holds the event name only while the
     * state handles it and is reset to empty afterwards. If a handler fires another event
     * synchronously, the inner call resets _transition to empty before the outer one returns. If
     * the handler throws, the reset is skipped.
     */
    public void AppUpdateFailed() {
        _transition = "AppUpdateFailed";
        getState().AppUpdateFailed(this);
        _transition = "";
        return;
    }

    public void AppUpdateSuccess() {
        _transition = "AppUpdateSuccess";
        getState().AppUpdateSuccess(this);
        _transition = "";
        return;
    }

    public void AppVersionCurrent() {
        _transition = "AppVersionCurrent";
        getState().AppVersionCurrent(this);
        _transition = "";
        return;
    }

    public void BackPressed() {
        _transition = "BackPressed";
        getState().BackPressed(this);
        _transition = "";
        return;
    }

    public void Cancelled() {
        _transition = "Cancelled";
        getState().Cancelled(this);
        _transition = "";
        return;
    }

    public void CloseApp() {
        _transition = "CloseApp";
        getState().CloseApp(this);
        _transition = "";
        return;
    }

    public void Confirmed() {
        _transition = "Confirmed";
        getState().Confirmed(this);
        _transition = "";
        return;
    }

    public void Dashboard() {
        _transition = "Dashboard";
        getState().Dashboard(this);
        _transition = "";
        return;
    }

    public void Dismissed() {
        _transition = "Dismissed";
        getState().Dismissed(this);
        _transition = "";
        return;
    }

    public void Done() {
        _transition = "Done";
        getState().Done(this);
        _transition = "";
        return;
    }

    public void Feedback() {
        _transition = "Feedback";
        getState().Feedback(this);
        _transition = "";
        return;
    }

    public void GetMoreTokens() {
        _transition = "GetMoreTokens";
        getState().GetMoreTokens(this);
        _transition = "";
        return;
    }

    public void HasNoDeepLink() {
        _transition = "HasNoDeepLink";
        getState().HasNoDeepLink(this);
        _transition = "";
        return;
    }

    public void IntroGameIDFound() {
        _transition = "IntroGameIDFound";
        getState().IntroGameIDFound(this);
        _transition = "";
        return;
    }

    public void IntroGameIDNotFound() {
        _transition = "IntroGameIDNotFound";
        getState().IntroGameIDNotFound(this);
        _transition = "";
        return;
    }

    public void LoggedIn() {
        _transition = "LoggedIn";
        getState().LoggedIn(this);
        _transition = "";
        return;
    }

    public void Logout() {
        _transition = "Logout";
        getState().Logout(this);
        _transition = "";
        return;
    }

    public void MenuClosed() {
        _transition = "MenuClosed";
        getState().MenuClosed(this);
        _transition = "";
        return;
    }

    public void MyAccount() {
        _transition = "MyAccount";
        getState().MyAccount(this);
        _transition = "";
        return;
    }

    public void NavDeepLink() {
        _transition = "NavDeepLink";
        getState().NavDeepLink(this);
        _transition = "";
        return;
    }

    public void Navigate() {
        _transition = "Navigate";
        getState().Navigate(this);
        _transition = "";
        return;
    }

    public void NoUpdate() {
        _transition = "NoUpdate";
        getState().NoUpdate(this);
        _transition = "";
        return;
    }

    public void NotLoggedIn() {
        _transition = "NotLoggedIn";
        getState().NotLoggedIn(this);
        _transition = "";
        return;
    }

    public void OnPause() {
        _transition = "OnPause";
        getState().OnPause(this);
        _transition = "";
        return;
    }

    public void OnResume() {
        _transition = "OnResume";
        getState().OnResume(this);
        _transition = "";
        return;
    }

    public void OppDeepLink() {
        _transition = "OppDeepLink";
        getState().OppDeepLink(this);
        _transition = "";
        return;
    }

    public void OpportunitiesLoadFailed() {
        _transition = "OpportunitiesLoadFailed";
        getState().OpportunitiesLoadFailed(this);
        _transition = "";
        return;
    }

    public void OpportunitiesLoadSuccess() {
        _transition = "OpportunitiesLoadSuccess";
        getState().OpportunitiesLoadSuccess(this);
        _transition = "";
        return;
    }

    public void RecentWinners() {
        _transition = "RecentWinners";
        getState().RecentWinners(this);
        _transition = "";
        return;
    }

    public void RedeemCash() {
        _transition = "RedeemCash";
        getState().RedeemCash(this);
        _transition = "";
        return;
    }

    public void RedeemContests() {
        _transition = "RedeemContests";
        getState().RedeemContests(this);
        _transition = "";
        return;
    }

    public void RedeemInstantRewards() {
        _transition = "RedeemInstantRewards";
        getState().RedeemInstantRewards(this);
        _transition = "";
        return;
    }

    public void ReferAFriend() {
        _transition = "ReferAFriend";
        getState().ReferAFriend(this);
        _transition = "";
        return;
    }

    public void Register() {
        _transition = "Register";
        getState().Register(this);
        _transition = "";
        return;
    }

    public void Reload() {
        _transition = "Reload";
        getState().Reload(this);
        _transition = "";
        return;
    }

    public void ResultDefault() {
        _transition = "ResultDefault";
        getState().ResultDefault(this);
        _transition = "";
        return;
    }

    public void Retry() {
        _transition = "Retry";
        getState().Retry(this);
        _transition = "";
        return;
    }

    public void RetryRoute() {
        _transition = "RetryRoute";
        getState().RetryRoute(this);
        _transition = "";
        return;
    }

    public void RouteCancelled() {
        _transition = "RouteCancelled";
        getState().RouteCancelled(this);
        _transition = "";
        return;
    }

    public void RouteComplete() {
        _transition = "RouteComplete";
        getState().RouteComplete(this);
        _transition = "";
        return;
    }

    public void RouteError() {
        _transition = "RouteError";
        getState().RouteError(this);
        _transition = "";
        return;
    }

    public void Settings() {
        _transition = "Settings";
        getState().Settings(this);
        _transition = "";
        return;
    }

    public void ShowRegistration() {
        _transition = "ShowRegistration";
        getState().ShowRegistration(this);
        _transition = "";
        return;
    }

    public void SignIn() {
        _transition = "SignIn";
        getState().SignIn(this);
        _transition = "";
        return;
    }

    public void StartCampaignRoute() {
        _transition = "StartCampaignRoute";
        getState().StartCampaignRoute(this);
        _transition = "";
        return;
    }

    public void StartRoute() {
        _transition = "StartRoute";
        getState().StartRoute(this);
        _transition = "";
        return;
    }

    public void TutorialComplete() {
        _transition = "TutorialComplete";
        getState().TutorialComplete(this);
        _transition = "";
        return;
    }

    public void UpdateAppVersion() {
        _transition = "UpdateAppVersion";
        getState().UpdateAppVersion(this);
        _transition = "";
        return;
    }

    public void UpdateNow() {
        _transition = "UpdateNow";
        getState().UpdateNow(this);
        _transition = "";
        return;
    }

    public void UpdatePassword() {
        _transition = "UpdatePassword";
        getState().UpdatePassword(this);
        _transition = "";
        return;
    }

    public void UserLoggedIn() {
        _transition = "UserLoggedIn";
        getState().UserLoggedIn(this);
        _transition = "";
        return;
    }

    public void UserNotLoggedIn() {
        _transition = "UserNotLoggedIn";
        getState().UserNotLoggedIn(this);
        _transition = "";
        return;
    }

    public DashboardActivityState getState() throws StateUndefinedException {
        // The state is null only while a Default handler has cleared it. Any event fired in that
        // window throws StateUndefinedException instead of acting on a half-finished transition.
        if (_state == null) {
            throw(new StateUndefinedException());
        }

        return ((DashboardActivityState) _state);
    }

    protected DashboardActivity getOwner() {
        return (_owner);
    }

    public void setOwner(DashboardActivity owner) {
        // A null owner is rejected with NullPointerException and the previous owner is kept.
        Objects.requireNonNull(owner, "null owner");

        _owner = owner;
    }

    private static final class DashboardActivityMap_LaunchSettingsChangePasswordActivity extends DashboardActivityMap_Default {
        private static final long serialVersionUID = 1L;

        private DashboardActivityMap_LaunchSettingsChangePasswordActivity(String name, int id) {
            super(name, id);
        }

        @Override
        protected void entry(DashboardActivityStateMachine context) {
            // Runs after setState, so any event the owner fires from inside this call is handled
            // by this state.
            context.getOwner().smLaunchSettingsChangePasswordActivity();
        }

        @Override
        protected void BackPressed(DashboardActivityStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.LaunchSettingsChangePasswordActivity");
            }

            // Exit runs while the old state is still current, so getState() still returns it here.
            context.getState().exit(context);

            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.LaunchSettingsChangePasswordActivity.BackPressed()");
            }

            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.LaunchSettingsChangePasswordActivity.BackPressed()");
            }

            // The target is set before entry runs, so getState() inside entry and any nested event
            // see ShowingDashboardFragment. Entering the dashboard again re-runs its entry action
            // every time this state is left.
            context.setState(DashboardActivityMap.ShowingDashboardFragment);
            context.getState().entry(context);
            return;
        }

        @Override
        protected void Default(DashboardActivityStateMachine context) {
            DashboardActivity owner = context.getOwner();

            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.LaunchSettingsChangePasswordActivity");
            }

            // Saved so the same state can be restored after the unknown-event report.
            DashboardActivityState state = context.getState();

            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.LaunchSettingsChangePasswordActivity.Default()");
            }

            // While cleared, an event fired from inside smReportUnknownTransition reaches
            // getState() and throws. This stops it from starting a transition from this state.
            context.clearState();

            try {
                owner.smReportUnknownTransition();
            } finally {
                if (context.getDebugFlag()) {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.LaunchSettingsChangePasswordActivity.Default()");
                }

                // Restored in finally, so the machine stays in this state even if the report
                // throws.
                context.setState(state);
            }

            return;
        }

        /**
         * Pausing leaves this state just as Back does. After a pause and resume, the machine is on
         * the dashboard, not here.
         */
        @Override
        protected void OnPause(DashboardActivityStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.LaunchSettingsChangePasswordActivity");
            }

            context.getState().exit(context);

            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.LaunchSettingsChangePasswordActivity.OnPause()");
            }

            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.LaunchSettingsChangePasswordActivity.OnPause()");
            }

            context.setState(DashboardActivityMap.ShowingDashboardFragment);
            context.getState().entry(context);
            return;
        }

        /**
         * A resume that arrives while still here also returns to the dashboard.
         */
        @Override
        protected void OnResume(DashboardActivityStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.LaunchSettingsChangePasswordActivity");
            }

            context.getState().exit(context);

            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.LaunchSettingsChangePasswordActivity.OnResume()");
            }

            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.LaunchSettingsChangePasswordActivity.OnResume()");
            }

            context.setState(DashboardActivityMap.ShowingDashboardFragment);
            context.getState().entry(context);
            return;
        }

    }

    private static final class DashboardActivityMap_ShowUpdatePasswordDialog extends DashboardActivityMap_Default {
        private static final long serialVersionUID = 1L;

        private DashboardActivityMap_ShowUpdatePasswordDialog(String name, int id) {
            super(name, id);
        }

        @Override
        protected void entry(DashboardActivityStateMachine context) {
            // While this dialog state is current, Back, Cancelled, OnPause and OnResume all return
            // to the dashboard. Only UpdateNow goes on to the change-password activity.
            context.getOwner().smShowUpdatePasswordDialog();
        }

        @Override
        protected void BackPressed(DashboardActivityStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowUpdatePasswordDialog");
            }

            context.getState().exit(context);

            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.ShowUpdatePasswordDialog.BackPressed()");
            }

            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.ShowUpdatePasswordDialog.BackPressed()");
            }

            context.setState(DashboardActivityMap.ShowingDashboardFragment);
            context.getState().entry(context);
            return;
        }

        @Override
        protected void Cancelled(DashboardActivityStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowUpdatePasswordDialog");
            }

            context.getState().exit(context);

            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.ShowUpdatePasswordDialog.Cancelled()");
            }

            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.ShowUpdatePasswordDialog.Cancelled()");
            }

            context.setState(DashboardActivityMap.ShowingDashboardFragment);
            context.getState().entry(context);
            return;
        }

        @Override
        protected void Default(DashboardActivityStateMachine context) {
            DashboardActivity owner = context.getOwner();

            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowUpdatePasswordDialog");
            }

            // Same save, clear, report and restore sequence as
            // LaunchSettingsChangePasswordActivity.Default, for the same reasons.
            DashboardActivityState state = context.getState();

            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.ShowUpdatePasswordDialog.Default()");
            }

            context.clearState();

            try {
                owner.smReportUnknownTransition();
            } finally {
                if (context.getDebugFlag()) {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.ShowUpdatePasswordDialog.Default()");
                }

                context.setState(state);
            }

            return;
        }

        /**
         * A pause dismisses the flow. Coming back resumes on the dashboard, not on this dialog.
         */
        @Override
        protected void OnPause(DashboardActivityStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowUpdatePasswordDialog");
            }

            context.getState().exit(context);

            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.ShowUpdatePasswordDialog.OnPause()");
            }

            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.ShowUpdatePasswordDialog.OnPause()");
            }

            context.setState(DashboardActivityMap.ShowingDashboardFragment);
            context.getState().entry(context);
            return;
        }

        @Override
        protected void OnResume(DashboardActivityStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowUpdatePasswordDialog");
            }

            context.getState().exit(context);

            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.ShowUpdatePasswordDialog.OnResume()");
            }

            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.ShowUpdatePasswordDialog.OnResume()");
            }

            context.setState(DashboardActivityMap.ShowingDashboardFragment);
            context.getState().entry(context);
            return;
        }

        @Override
        protected void UpdateNow(DashboardActivityStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowUpdatePasswordDialog");
            }

            context.getState().exit(context);

            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.ShowUpdatePasswordDialog.UpdateNow()");
            }

            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.ShowUpdatePasswordDialog.UpdateNow()");
            }

            // The only way into LaunchSettingsChangePasswordActivity shown here. The flow is
            // CheckProfileFlags, then UpdatePassword, then this dialog, then UpdateNow.
            context.setState(DashboardActivityMap.LaunchSettingsChangePasswordActivity);
            context.getState().entry(context);
            return;
        }

    }

    private static final class DashboardActivityMap_CheckProfileFlags extends DashboardActivityMap_Default {
        private static final long serialVersionUID = 1L;

        private DashboardActivityMap_CheckProfileFlags(String name, int id) {
            super(name, id);
        }

        @Override
        protected void entry(DashboardActivityStateMachine context) {
            // The owner is expected to answer with NoUpdate or UpdatePassword. If it fires one
            // from inside this call, the machine is already in CheckProfileFlags and the
            // transition runs nested within this entry action. Any other event goes to Default and
            // leaves the machine here.
            context.getOwner().smCheckProfileFlags();
        }

        @Override
        protected void Default(DashboardActivityStateMachine context) {
            DashboardActivity owner = context.getOwner();

            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.CheckProfileFlags");
            }

            // Same save, clear, report and restore sequence as the other Default handlers; the
            // machine keeps waiting in CheckProfileFlags.
            DashboardActivityState state = context.getState();

            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.CheckProfileFlags.Default()");
            }

            context.clearState();

            try {
                owner.smReportUnknownTransition();
            } finally {
                if (context.getDebugFlag()) {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.CheckProfileFlags.Default()");
                }

                context.setState(state);
            }

            return;
        }

        /**
         * No profile flag needs action, so the machine goes straight to the dashboard.
         */
        @Override
        protected void NoUpdate(DashboardActivityStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.CheckProfileFlags");
            }

            context.getState().exit(context);

            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.CheckProfileFlags.NoUpdate()");
            }

            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.CheckProfileFlags.NoUpdate()");
            }

            context.setState(DashboardActivityMap.ShowingDashboardFragment);
            context.getState().entry(context);
            return;
        }

        @Override
        protected void UpdatePassword(DashboardActivityStateMachine context) {
            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.CheckProfileFlags");
            }

            context.getState().exit(context);

            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.CheckProfileFlags.UpdatePassword()");
            }

            if (context.getDebugFlag()) {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.CheckProfileFlags.UpdatePassword()");
            }

            // Enters the dialog state, whose entry action shows the update-password dialog.
            context.setState(DashboardActivityMap.ShowUpdatePasswordDialog);
            context.getState().entry(context);
            return;
        }

    }
}

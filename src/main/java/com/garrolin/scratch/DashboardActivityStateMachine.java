package com.garrolin.scratch;

import java.util.Objects;

import statemap.FSMContext;
import statemap.StateUndefinedException;
import statemap.State;
import statemap.TransitionUndefinedException;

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

	/**
	 * Reached after a load fails. Back closes the app, Retry reloads opportunities, and
	 * pause/resume leave the state as it is.
	 */
	private static final class DashboardActivityMap_ShowingFailLeprechaun extends DashboardActivityMap_Default {
		private static final long serialVersionUID = 1L;

		private DashboardActivityMap_ShowingFailLeprechaun(String name, int id) {
			super(name, id);
		}

		/**
		 * Runs on each entry, so any transition back into this state shows the failure screen
		 * again.
		 */
		@Override
		protected void entry(DashboardActivityStateMachine context) {
			context.getOwner().smShowFailLeprechaun();
		}

		@Override
		protected void BackPressed(DashboardActivityStateMachine context) {
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowingFailLeprechaun");
			}
			// The old state's exit action must run before the state changes. Moving it after
			// setState would run the exit action of ClosingApp instead.
			context.getState().exit(context);
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner)
								+ "]ENTER TRANSITION: DashboardActivityMap.ShowingFailLeprechaun.BackPressed()");
			}
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner)
								+ "]EXIT TRANSITION : DashboardActivityMap.ShowingFailLeprechaun.BackPressed()");
			}
			context.setState(DashboardActivityMap.ClosingApp);
			// Entry runs only after setState, so the owner callback already sees ClosingApp as the
			// current state.
			context.getState().entry(context);
			return;
		}

		/**
		 * Handles any event with no explicit transition here. It reports the event and leaves the
		 * machine in this same state, without running exit or entry actions.
		 */
		@Override
		protected void Default(DashboardActivityStateMachine context) {
			DashboardActivity owner = context.getOwner();
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowingFailLeprechaun");
			}
			// Saved before clearState so the state can be restored afterwards.
			DashboardActivityState state = context.getState();
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.ShowingFailLeprechaun.Default()");
			}
			// The current state stays cleared while the owner's report runs. Code called from it
			// therefore sees no state and cannot fire a nested transition from this state.
			context.clearState();
			try {
				owner.smReportUnknownTransition();
			} finally {
				if (context.getDebugFlag()) {
					context.getDebugStream().println(
							"[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.ShowingFailLeprechaun.Default()");
				}
				// In finally, so the saved state comes back even if the report throws. Without
				// this the machine would be left with no state.
				context.setState(state);
			}
		}

		/**
		 * Internal transition: there is no exit, entry or state change, so pausing does not
		 * dismiss or re-show the failure screen.
		 */
		@Override
		protected void OnPause(DashboardActivityStateMachine context) {
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowingFailLeprechaun");
			}
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner)
								+ "]ENTER TRANSITION: DashboardActivityMap.ShowingFailLeprechaun.OnPause()");
			}
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner)
								+ "]EXIT TRANSITION : DashboardActivityMap.ShowingFailLeprechaun.OnPause()");
			}
		}

		/**
		 * Also internal, so resuming does not call smShowFailLeprechaun again.
		 */
		@Override
		protected void OnResume(DashboardActivityStateMachine context) {
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowingFailLeprechaun");
			}
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner)
								+ "]ENTER TRANSITION: DashboardActivityMap.ShowingFailLeprechaun.OnResume()");
			}
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner)
								+ "]EXIT TRANSITION : DashboardActivityMap.ShowingFailLeprechaun.OnResume()");
			}
		}

		@Override
		protected void Retry(DashboardActivityStateMachine context) {
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowingFailLeprechaun");
			}
			context.getState().exit(context);
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.ShowingFailLeprechaun.Retry()");
			}
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.ShowingFailLeprechaun.Retry()");
			}
			// Retry goes back to loading opportunities rather than straight to the dashboard.
			context.setState(DashboardActivityMap.LoadingOpportunities);
			context.getState().entry(context);
			return;
		}
	}

	/**
	 * A pass-through state. Its entry loads the fragment, then reports completion so Done moves on
	 * to CheckCampaignDeepLink.
	 */
	private static final class DashboardActivityMap_PreloadingDashboardFragment extends DashboardActivityMap_Default {
		private static final long serialVersionUID = 1L;

		private DashboardActivityMap_PreloadingDashboardFragment(String name, int id) {
			super(name, id);
		}

		@Override
		protected void entry(DashboardActivityStateMachine context) {
			DashboardActivity owner = context.getOwner();
			owner.smLoadDashboardFragment();
			// Must follow the load call. Which transition this leads to depends on the owner, but
			// the Done handler here only moves on to CheckCampaignDeepLink.
			owner.smTransitionDone();
		}

		/**
		 * Unhandled events are reported and the state is kept, using the same clear-and-restore
		 * pattern as the other states.
		 */
		@Override
		protected void Default(DashboardActivityStateMachine context) {
			DashboardActivity owner = context.getOwner();
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner)
								+ "]LEAVING STATE   : DashboardActivityMap.PreloadingDashboardFragment");
			}
			DashboardActivityState state = context.getState();
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner)
								+ "]ENTER TRANSITION: DashboardActivityMap.PreloadingDashboardFragment.Default()");
			}
			context.clearState();
			try {
				owner.smReportUnknownTransition();
			} finally {
				if (context.getDebugFlag()) {
					context.getDebugStream().println(
							"[" + System.identityHashCode(context._owner)
									+ "]EXIT TRANSITION : DashboardActivityMap.PreloadingDashboardFragment.Default()");
				}
				context.setState(state);
			}
		}

		@Override
		protected void Done(DashboardActivityStateMachine context) {
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner)
								+ "]LEAVING STATE   : DashboardActivityMap.PreloadingDashboardFragment");
			}
			context.getState().exit(context);
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner)
								+ "]ENTER TRANSITION: DashboardActivityMap.PreloadingDashboardFragment.Done()");
			}
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner)
								+ "]EXIT TRANSITION : DashboardActivityMap.PreloadingDashboardFragment.Done()");
			}
			// After preloading, the next step is always the campaign deep-link check.
			context.setState(DashboardActivityMap.CheckCampaignDeepLink);
			context.getState().entry(context);
			return;
		}
	}

	/**
	 * Shows the sign-in dialog on entry and leaves it through popState, returning to whichever
	 * state was pushed before this one.
	 */
	private static final class DashboardActivityMap_ShowingSignInDialog extends DashboardActivityMap_Default {
		private static final long serialVersionUID = 1L;

		private DashboardActivityMap_ShowingSignInDialog(String name, int id) {
			super(name, id);
		}

		@Override
		protected void entry(DashboardActivityStateMachine context) {
			context.getOwner().smShowSignInDialog();
		}

		@Override
		protected void Default(DashboardActivityStateMachine context) {
			DashboardActivity owner = context.getOwner();
			if (context.getDebugFlag()) {
				context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowingSignInDialog");
			}
			DashboardActivityState state = context.getState();
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.ShowingSignInDialog.Default()");
			}
			context.clearState();
			try {
				owner.smReportUnknownTransition();
			} finally {
				if (context.getDebugFlag()) {
					context.getDebugStream().println(
							"[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.ShowingSignInDialog.Default()");
				}
				context.setState(state);
			}
		}

		/**
		 * Internal transition: a closed menu does not leave the state or re-show the dialog.
		 */
		@Override
		protected void MenuClosed(DashboardActivityStateMachine context) {
			if (context.getDebugFlag()) {
				context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowingSignInDialog");
			}
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner)
								+ "]ENTER TRANSITION: DashboardActivityMap.ShowingSignInDialog.MenuClosed()");
			}
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner)
								+ "]EXIT TRANSITION : DashboardActivityMap.ShowingSignInDialog.MenuClosed()");
			}
		}

		/**
		 * Pausing keeps the state, so the OnResume that follows is still handled here.
		 */
		@Override
		protected void OnPause(DashboardActivityStateMachine context) {
			if (context.getDebugFlag()) {
				context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowingSignInDialog");
			}
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner)
								+ "]ENTER TRANSITION: DashboardActivityMap.ShowingSignInDialog.OnPause()");
			}
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner)
								+ "]EXIT TRANSITION : DashboardActivityMap.ShowingSignInDialog.OnPause()");
			}
		}

		@Override
		protected void OnResume(DashboardActivityStateMachine context) {
			if (context.getDebugFlag()) {
				context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowingSignInDialog");
			}
			// Exit runs before the pop. The restored state does not get its entry action run here.
			context.getState().exit(context);
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner)
								+ "]ENTER TRANSITION: DashboardActivityMap.ShowingSignInDialog.OnResume()");
			}
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner)
								+ "]EXIT TRANSITION : DashboardActivityMap.ShowingSignInDialog.OnResume()");
			}
			// Returns to the state saved on the context's stack. This relies on an earlier push
			// having happened, or there is nothing to return to.
			context.popState();
			return;
		}
	}

	/**
	 * The first of three registration states. All three have the same entry action but leave
	 * differently on resume: this one pops back to the pushed state.
	 */
	private static final class DashboardActivityMap_ShowingRegistrationActivity extends DashboardActivityMap_Default {
		private static final long serialVersionUID = 1L;

		private DashboardActivityMap_ShowingRegistrationActivity(String name, int id) {
			super(name, id);
		}

		@Override
		protected void entry(DashboardActivityStateMachine context) {
			context.getOwner().smShowRegistrationActivity();
		}

		@Override
		protected void Default(DashboardActivityStateMachine context) {
			DashboardActivity owner = context.getOwner();
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowingRegistrationActivity");
			}
			DashboardActivityState state = context.getState();
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner)
								+ "]ENTER TRANSITION: DashboardActivityMap.ShowingRegistrationActivity.Default()");
			}
			context.clearState();
			try {
				owner.smReportUnknownTransition();
			} finally {
				if (context.getDebugFlag()) {
					context.getDebugStream().println(
							"[" + System.identityHashCode(context._owner)
									+ "]EXIT TRANSITION : DashboardActivityMap.ShowingRegistrationActivity.Default()");
				}
				context.setState(state);
			}
		}

		/**
		 * Internal transition, so closing the menu does not start the registration activity a
		 * second time.
		 */
		@Override
		protected void MenuClosed(DashboardActivityStateMachine context) {
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowingRegistrationActivity");
			}
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner)
								+ "]ENTER TRANSITION: DashboardActivityMap.ShowingRegistrationActivity.MenuClosed()");
			}
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner)
								+ "]EXIT TRANSITION : DashboardActivityMap.ShowingRegistrationActivity.MenuClosed()");
			}
		}

		@Override
		protected void OnPause(DashboardActivityStateMachine context) {
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowingRegistrationActivity");
			}
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner)
								+ "]ENTER TRANSITION: DashboardActivityMap.ShowingRegistrationActivity.OnPause()");
			}
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner)
								+ "]EXIT TRANSITION : DashboardActivityMap.ShowingRegistrationActivity.OnPause()");
			}
		}

		/**
		 * Coming back from the registration activity is what ends this state. OnPause alone
		 * changes nothing.
		 */
		@Override
		protected void OnResume(DashboardActivityStateMachine context) {
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowingRegistrationActivity");
			}
			context.getState().exit(context);
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner)
								+ "]ENTER TRANSITION: DashboardActivityMap.ShowingRegistrationActivity.OnResume()");
			}
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner)
								+ "]EXIT TRANSITION : DashboardActivityMap.ShowingRegistrationActivity.OnResume()");
			}
			// Like the sign-in dialog, this returns to the pushed state instead of naming a fixed
			// target.
			context.popState();
			return;
		}
	}

	/**
	 * The second registration variant. On resume it moves to LoadingDashboardFragment, so the
	 * dashboard fragment is loaded after registration.
	 */
	private static final class DashboardActivityMap_ShowingRegistrationActivity2 extends DashboardActivityMap_Default {
		private static final long serialVersionUID = 1L;

		private DashboardActivityMap_ShowingRegistrationActivity2(String name, int id) {
			super(name, id);
		}

		@Override
		protected void entry(DashboardActivityStateMachine context) {
			context.getOwner().smShowRegistrationActivity();
		}

		@Override
		protected void Default(DashboardActivityStateMachine context) {
			DashboardActivity owner = context.getOwner();
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowingRegistrationActivity2");
			}
			DashboardActivityState state = context.getState();
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner)
								+ "]ENTER TRANSITION: DashboardActivityMap.ShowingRegistrationActivity2.Default()");
			}
			context.clearState();
			try {
				owner.smReportUnknownTransition();
			} finally {
				if (context.getDebugFlag()) {
					context.getDebugStream().println(
							"[" + System.identityHashCode(context._owner)
									+ "]EXIT TRANSITION : DashboardActivityMap.ShowingRegistrationActivity2.Default()");
				}
				context.setState(state);
			}
		}

		/**
		 * Pausing keeps the state, so the OnResume that follows is still handled here.
		 */
		@Override
		protected void OnPause(DashboardActivityStateMachine context) {
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowingRegistrationActivity2");
			}
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner)
								+ "]ENTER TRANSITION: DashboardActivityMap.ShowingRegistrationActivity2.OnPause()");
			}
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner)
								+ "]EXIT TRANSITION : DashboardActivityMap.ShowingRegistrationActivity2.OnPause()");
			}
		}

		@Override
		protected void OnResume(DashboardActivityStateMachine context) {
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowingRegistrationActivity2");
			}
			context.getState().exit(context);
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner)
								+ "]ENTER TRANSITION: DashboardActivityMap.ShowingRegistrationActivity2.OnResume()");
			}
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner)
								+ "]EXIT TRANSITION : DashboardActivityMap.ShowingRegistrationActivity2.OnResume()");
			}
			// A fixed target, not a pop. Nothing needs to have been pushed before entering this
			// variant.
			context.setState(DashboardActivityMap.LoadingDashboardFragment);
			context.getState().entry(context);
			return;
		}
	}

	/**
	 * The third registration variant. On resume it goes straight to ShowingDashboardFragment.
	 */
	private static final class DashboardActivityMap_ShowingRegistrationActivity3 extends DashboardActivityMap_Default {
		private static final long serialVersionUID = 1L;

		private DashboardActivityMap_ShowingRegistrationActivity3(String name, int id) {
			super(name, id);
		}

		@Override
		protected void entry(DashboardActivityStateMachine context) {
			context.getOwner().smShowRegistrationActivity();
		}

		@Override
		protected void Default(DashboardActivityStateMachine context) {
			DashboardActivity owner = context.getOwner();
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowingRegistrationActivity3");
			}
			DashboardActivityState state = context.getState();
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner)
								+ "]ENTER TRANSITION: DashboardActivityMap.ShowingRegistrationActivity3.Default()");
			}
			context.clearState();
			try {
				owner.smReportUnknownTransition();
			} finally {
				if (context.getDebugFlag()) {
					context.getDebugStream().println(
							"[" + System.identityHashCode(context._owner)
									+ "]EXIT TRANSITION : DashboardActivityMap.ShowingRegistrationActivity3.Default()");
				}
				context.setState(state);
			}
		}

		/**
		 * Pausing keeps the state, so the OnResume that follows is still handled here.
		 */
		@Override
		protected void OnPause(DashboardActivityStateMachine context) {
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowingRegistrationActivity3");
			}
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner)
								+ "]ENTER TRANSITION: DashboardActivityMap.ShowingRegistrationActivity3.OnPause()");
			}
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner)
								+ "]EXIT TRANSITION : DashboardActivityMap.ShowingRegistrationActivity3.OnPause()");
			}
		}

		@Override
		protected void OnResume(DashboardActivityStateMachine context) {
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ShowingRegistrationActivity3");
			}
			context.getState().exit(context);
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner)
								+ "]ENTER TRANSITION: DashboardActivityMap.ShowingRegistrationActivity3.OnResume()");
			}
			if (context.getDebugFlag()) {
				context.getDebugStream().println(
						"[" + System.identityHashCode(context._owner)
								+ "]EXIT TRANSITION : DashboardActivityMap.ShowingRegistrationActivity3.OnResume()");
			}
			// Moves straight to showing the dashboard fragment; unlike variant 2, it does not pass
			// through LoadingDashboardFragment.
			context.setState(DashboardActivityMap.ShowingDashboardFragment);
			context.getState().entry(context);
			return;
		}
	}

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

    /**
     * Entered on every back press from ShowingGetMoreTokens. It leaves only by Navigate or
     * CloseApp, and any other event goes to Default and keeps this state.
     */
    private static final class DashboardActivityMap_ProcessingBackStack
        extends DashboardActivityMap_Default
    {
        private static final long serialVersionUID = 1L;

        //-----------------------------------------------------------
        // Member methods.
        //

        private DashboardActivityMap_ProcessingBackStack(String name, int id)
        {
            super(name, id);
        }

        /**
         * Runs after setState, so any event the owner raises from smProcessBackStack is handled by
         * this state's Navigate or CloseApp.
         */
        protected void entry(DashboardActivityStateMachine context)
        {
            DashboardActivity owner = context.getOwner();
            owner.smProcessBackStack();
        }

        protected void Navigate(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "LEAVING STATE   : DashboardActivityMap.ProcessingBackStack");
            }

            // Exit must run while getState() still returns the old state. Calling setState first
            // would run the exit actions of the target state instead.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "ENTER TRANSITION: DashboardActivityMap.ProcessingBackStack.Navigate()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "EXIT TRANSITION : DashboardActivityMap.ProcessingBackStack.Navigate()");
            }
            // Set the new state before calling entry, so events raised inside entry are dispatched
            // against the new state.
            context.setState(DashboardActivityMap.MenuRouter);
            context.getState().entry(context);

            return;
        }

        protected void CloseApp(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "LEAVING STATE   : DashboardActivityMap.ProcessingBackStack");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "ENTER TRANSITION: DashboardActivityMap.ProcessingBackStack.CloseApp()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "EXIT TRANSITION : DashboardActivityMap.ProcessingBackStack.CloseApp()");
            }
            context.setState(DashboardActivityMap.ClosingApp);
            context.getState().entry(context);

            return;
        }

        /**
         * Catches any event this state does not handle. The state is saved, cleared for the
         * duration of the report, and put back in finally, so the machine stays in the same state
         * even if smReportUnknownTransition throws. Neither exit nor entry runs.
         */
        protected void Default(DashboardActivityStateMachine context)
        {
            DashboardActivity owner = context.getOwner();

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "LEAVING STATE   : DashboardActivityMap.ProcessingBackStack");
            }

            // Saved before clearState, since nothing else holds the current state while it is
            // cleared.
            DashboardActivityState state = context.getState();
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "ENTER TRANSITION: DashboardActivityMap.ProcessingBackStack.Default()");
            }

            // While the report runs, there is no current state to dispatch to.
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
                        "EXIT TRANSITION : DashboardActivityMap.ProcessingBackStack.Default()");
                }
                // Inside finally, so an exception from the report still leaves the machine in its
                // previous state rather than stateless.
                context.setState(state);
            }

            return;
        }
    }

    /**
     * Transient state: entry loads the screen and then signals completion at once, and Done moves
     * on to ShowingFragment.
     */
    private static final class DashboardActivityMap_LoadingReferAFriend
        extends DashboardActivityMap_Default
    {
        private static final long serialVersionUID = 1L;

        //-----------------------------------------------------------
        // Member methods.
        //

        private DashboardActivityMap_LoadingReferAFriend(String name, int id)
        {
            super(name, id);
        }

        protected void entry(DashboardActivityStateMachine context)
        {
            DashboardActivity owner = context.getOwner();
            owner.smLoadReferAFriend();
            // Called after the load, and from within entry. Any Done it triggers is therefore
            // handled while this state is current, and the switch to ShowingFragment happens
            // before entry returns. Swapping these two calls would leave the fragment shown before
            // its content is loaded.
            owner.smTransitionDone();
        }

        protected void Done(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "LEAVING STATE   : DashboardActivityMap.LoadingReferAFriend");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "ENTER TRANSITION: DashboardActivityMap.LoadingReferAFriend.Done()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "EXIT TRANSITION : DashboardActivityMap.LoadingReferAFriend.Done()");
            }
            // The target is the same for LoadingSettings and LoadingRecentWinners, so all three
            // loaders end in ShowingFragment.
            context.setState(DashboardActivityMap.ShowingFragment);
            context.getState().entry(context);

            return;
        }

        protected void Default(DashboardActivityStateMachine context)
        {
            DashboardActivity owner = context.getOwner();

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "LEAVING STATE   : DashboardActivityMap.LoadingReferAFriend");
            }

            DashboardActivityState state = context.getState();
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "ENTER TRANSITION: DashboardActivityMap.LoadingReferAFriend.Default()");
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
                        "EXIT TRANSITION : DashboardActivityMap.LoadingReferAFriend.Default()");
                }
                context.setState(state);
            }

            return;
        }
    }

    /**
     * Same shape as LoadingReferAFriend. Only the load call differs.
     */
    private static final class DashboardActivityMap_LoadingSettings
        extends DashboardActivityMap_Default
    {
        private static final long serialVersionUID = 1L;

        //-----------------------------------------------------------
        // Member methods.
        //

        private DashboardActivityMap_LoadingSettings(String name, int id)
        {
            super(name, id);
        }

        protected void entry(DashboardActivityStateMachine context)
        {
            DashboardActivity owner = context.getOwner();
            owner.smLoadSettings();
            // Must stay after smLoadSettings, for the same reason as in LoadingReferAFriend.
            owner.smTransitionDone();
        }

        protected void Done(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "LEAVING STATE   : DashboardActivityMap.LoadingSettings");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "ENTER TRANSITION: DashboardActivityMap.LoadingSettings.Done()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "EXIT TRANSITION : DashboardActivityMap.LoadingSettings.Done()");
            }
            context.setState(DashboardActivityMap.ShowingFragment);
            context.getState().entry(context);

            return;
        }

        protected void Default(DashboardActivityStateMachine context)
        {
            DashboardActivity owner = context.getOwner();

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "LEAVING STATE   : DashboardActivityMap.LoadingSettings");
            }

            DashboardActivityState state = context.getState();
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "ENTER TRANSITION: DashboardActivityMap.LoadingSettings.Default()");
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
                        "EXIT TRANSITION : DashboardActivityMap.LoadingSettings.Default()");
                }
                context.setState(state);
            }

            return;
        }
    }

    /**
     * Main hub state with most handlers. Transitions use three patterns. Navigate, Reload and
     * BackPressed replace the state. Logout, SignIn, ShowRegistration and StartRoute push a state
     * on top without exiting this one. MenuClosed, OnResume and OnPause do nothing.
     */
    private static final class DashboardActivityMap_ShowingGetMoreTokens
        extends DashboardActivityMap_Default
    {
        private static final long serialVersionUID = 1L;

        //-----------------------------------------------------------
        // Member methods.
        //

        private DashboardActivityMap_ShowingGetMoreTokens(String name, int id)
        {
            super(name, id);
        }

        /**
         * Reload re-enters this state, so this call runs again on every Reload, and not on
         * OnResume.
         */
        protected void entry(DashboardActivityStateMachine context)
        {
            DashboardActivity owner = context.getOwner();
            owner.smShowGetMoreTokens();
        }

        protected void Navigate(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "LEAVING STATE   : DashboardActivityMap.ShowingGetMoreTokens");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "ENTER TRANSITION: DashboardActivityMap.ShowingGetMoreTokens.Navigate()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "EXIT TRANSITION : DashboardActivityMap.ShowingGetMoreTokens.Navigate()");
            }
            context.setState(DashboardActivityMap.MenuRouter);
            context.getState().entry(context);

            return;
        }

        /**
         * No exit() here. ShowingGetMoreTokens stays underneath the pushed dialog state with its
         * exit actions not run.
         */
        protected void Logout(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "LEAVING STATE   : DashboardActivityMap.ShowingGetMoreTokens");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "ENTER TRANSITION: DashboardActivityMap.ShowingGetMoreTokens.Logout()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "EXIT TRANSITION : DashboardActivityMap.ShowingGetMoreTokens.Logout()");
            }
            // Only the pushed state's entry runs. This state's own entry is not repeated when the
            // dialog is pushed.
            context.pushState(DashboardActivityMap.ShowingLogoutDialog);
            context.getState().entry(context);

            return;
        }

        /**
         * Handled as a no-op so the event is not sent to Default and reported as unknown. The
         * state does not change and neither exit nor entry runs.
         */
        protected void MenuClosed(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "LEAVING STATE   : DashboardActivityMap.ShowingGetMoreTokens");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "ENTER TRANSITION: DashboardActivityMap.ShowingGetMoreTokens.MenuClosed()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "EXIT TRANSITION : DashboardActivityMap.ShowingGetMoreTokens.MenuClosed()");
            }

            return;
        }

        /**
         * External self-transition. Unlike OnResume, it calls exit and then entry on this same
         * state, so smShowGetMoreTokens is called again.
         */
        protected void Reload(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "LEAVING STATE   : DashboardActivityMap.ShowingGetMoreTokens");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "ENTER TRANSITION: DashboardActivityMap.ShowingGetMoreTokens.Reload()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "EXIT TRANSITION : DashboardActivityMap.ShowingGetMoreTokens.Reload()");
            }
            // setState rather than pushState, so Reload does not add a copy of this state to the
            // stack.
            context.setState(DashboardActivityMap.ShowingGetMoreTokens);
            context.getState().entry(context);

            return;
        }

        /**
         * Replaces this state instead of pushing. Whatever ProcessingBackStack does next, it does
         * not come back here through the stack.
         */
        protected void BackPressed(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "LEAVING STATE   : DashboardActivityMap.ShowingGetMoreTokens");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "ENTER TRANSITION: DashboardActivityMap.ShowingGetMoreTokens.BackPressed()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "EXIT TRANSITION : DashboardActivityMap.ShowingGetMoreTokens.BackPressed()");
            }
            context.setState(DashboardActivityMap.ProcessingBackStack);
            context.getState().entry(context);

            return;
        }

        /**
         * Pushed without exit, as with Logout.
         */
        protected void SignIn(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "LEAVING STATE   : DashboardActivityMap.ShowingGetMoreTokens");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "ENTER TRANSITION: DashboardActivityMap.ShowingGetMoreTokens.SignIn()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "EXIT TRANSITION : DashboardActivityMap.ShowingGetMoreTokens.SignIn()");
            }
            context.pushState(DashboardActivityMap.ShowingSignInDialog);
            context.getState().entry(context);

            return;
        }

        /**
         * Registration starts by checking login state. CheckingIfLoggedIn is pushed, so this state
         * stays underneath.
         */
        protected void ShowRegistration(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "LEAVING STATE   : DashboardActivityMap.ShowingGetMoreTokens");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "ENTER TRANSITION: DashboardActivityMap.ShowingGetMoreTokens.ShowRegistration()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "EXIT TRANSITION : DashboardActivityMap.ShowingGetMoreTokens.ShowRegistration()");
            }
            context.pushState(DashboardActivityMap.CheckingIfLoggedIn);
            context.getState().entry(context);

            return;
        }

        /**
         * No-op on purpose, like MenuClosed. Resuming the activity does not re-run
         * smShowGetMoreTokens. Use Reload for that.
         */
        protected void OnResume(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "LEAVING STATE   : DashboardActivityMap.ShowingGetMoreTokens");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "ENTER TRANSITION: DashboardActivityMap.ShowingGetMoreTokens.OnResume()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "EXIT TRANSITION : DashboardActivityMap.ShowingGetMoreTokens.OnResume()");
            }

            return;
        }

        /**
         * No-op. Pausing neither exits this state nor reaches Default.
         */
        protected void OnPause(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "LEAVING STATE   : DashboardActivityMap.ShowingGetMoreTokens");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "ENTER TRANSITION: DashboardActivityMap.ShowingGetMoreTokens.OnPause()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "EXIT TRANSITION : DashboardActivityMap.ShowingGetMoreTokens.OnPause()");
            }

            return;
        }

        /**
         * Pushed, as with the dialogs, so this state stays beneath StartingRoute.
         */
        protected void StartRoute(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "LEAVING STATE   : DashboardActivityMap.ShowingGetMoreTokens");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "ENTER TRANSITION: DashboardActivityMap.ShowingGetMoreTokens.StartRoute()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "EXIT TRANSITION : DashboardActivityMap.ShowingGetMoreTokens.StartRoute()");
            }
            context.pushState(DashboardActivityMap.StartingRoute);
            context.getState().entry(context);

            return;
        }

        /**
         * Same save, clear, report and restore sequence as in ProcessingBackStack. The handlers
         * above cover the expected events of this state, and anything else is reported here.
         */
        protected void Default(DashboardActivityStateMachine context)
        {
            DashboardActivity owner = context.getOwner();

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "LEAVING STATE   : DashboardActivityMap.ShowingGetMoreTokens");
            }

            DashboardActivityState state = context.getState();
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "ENTER TRANSITION: DashboardActivityMap.ShowingGetMoreTokens.Default()");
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
                        "EXIT TRANSITION : DashboardActivityMap.ShowingGetMoreTokens.Default()");
                }
                context.setState(state);
            }

            return;
        }
    }

    /**
     * Same shape as the other loaders: load, signal done, go to ShowingFragment.
     */
    private static final class DashboardActivityMap_LoadingRecentWinners
        extends DashboardActivityMap_Default
    {
        private static final long serialVersionUID = 1L;

        //-----------------------------------------------------------
        // Member methods.
        //

        private DashboardActivityMap_LoadingRecentWinners(String name, int id)
        {
            super(name, id);
        }

        protected void entry(DashboardActivityStateMachine context)
        {
            DashboardActivity owner = context.getOwner();
            owner.smLoadRecentWinners();
            // Must follow smLoadRecentWinners, and runs while this state is current, so a
            // resulting Done is handled below.
            owner.smTransitionDone();
        }

        /**
         * The only way out of this state other than Default. If smTransitionDone never leads to
         * Done, the machine stays in LoadingRecentWinners.
         */
        protected void Done(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "LEAVING STATE   : DashboardActivityMap.LoadingRecentWinners");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "ENTER TRANSITION: DashboardActivityMap.LoadingRecentWinners.Done()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "EXIT TRANSITION : DashboardActivityMap.LoadingRecentWinners.Done()");
            }
            context.setState(DashboardActivityMap.ShowingFragment);
            context.getState().entry(context);

            return;
        }

        protected void Default(DashboardActivityStateMachine context)
        {
            DashboardActivity owner = context.getOwner();

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "LEAVING STATE   : DashboardActivityMap.LoadingRecentWinners");
            }

            DashboardActivityState state = context.getState();
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                    "[" + System.identityHashCode(context._owner) + "]" +
                    "ENTER TRANSITION: DashboardActivityMap.LoadingRecentWinners.Default()");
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
                        "EXIT TRANSITION : DashboardActivityMap.LoadingRecentWinners.Default()");
                }
                context.setState(state);
            }

            return;
        }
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

    /**
     * Screen state for the redeem-contests view. BackPressed and Navigate replace this state and
     * run its exit action. Logout, ShowRegistration, SignIn and StartRoute push a new state on top
     * of it instead. MenuClosed, OnPause and OnResume only log.
     */
    private static final class DashboardActivityMap_ShowingRedeemContests
            extends DashboardActivityMap_Default
    {
        private static final long serialVersionUID = 1L;

        private DashboardActivityMap_ShowingRedeemContests(String name, int id)
        {
            super (name, id);
        }

        /**
         * Runs each time this state becomes current, including re-entry through Reload, so
         * smShowRedeemContests must tolerate being called again while the view is already shown.
         */
        @Override
        protected void entry(
                com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            context.getOwner().smShowRedeemContests();

            return;
        }

        @Override
        protected void BackPressed(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            DashboardActivityState state;

            if (context.getDebugFlag())
            {
                // The owner's identity hash tags every line, so output from several machines
                // sharing one debug stream can be told apart. Nothing is printed unless the debug
                // flag is set.
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingRedeemContests");
            }

            // The outgoing state is read before the change, so its own exit action is the one that
            // runs.
            state = context.getState();
            // Exit runs before setState, so the old state finishes while it is still current and
            // the next state's entry sees its effects.
            state.exit(context);

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingRedeemContests.BackPressed()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.ShowingRedeemContests.BackPressed()");
            }
            // setState replaces the current state rather than pushing, so the redeem-contests
            // state is not kept underneath ProcessingBackStack.
            context.setState(DashboardActivityMap.ProcessingBackStack);
            // The entry action runs only after the new state is current, so callbacks it makes see
            // ProcessingBackStack as the state.
            context.getState().entry(context);

            return;
        }

        // Reports the unhandled transition and stays in the current state.
        @Override
        protected void Default(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            DashboardActivity owner = context.getOwner();

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingRedeemContests");
            }

            // Saved before clearState so the exact same state can be put back once the report is
            // done.
            DashboardActivityState state = context.getState();
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingRedeemContests.Default()");
            }

            // No state is current while the owner reports the unknown event. The machine is
            // mid-transition at this point rather than sitting in a usable state.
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
                                    "EXIT TRANSITION : DashboardActivityMap.ShowingRedeemContests.Default()");
                }
                // Done in finally, so the saved state is restored even if
                // smReportUnknownTransition throws. The machine never stays stateless, and no exit
                // or entry action runs for an unhandled event.
                context.setState(state);
            }

            return;
        }

        @Override
        protected void Logout(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingRedeemContests");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingRedeemContests.Logout()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.ShowingRedeemContests.Logout()");
            }

            // pushState keeps this state beneath the logout dialog instead of replacing it. That
            // is why exit() is not called here, and why the redeem-contests view is not torn down.
            context.pushState(DashboardActivityMap.ShowingLogoutDialog);
            context.getState().entry(context);

            return;
        }

        /**
         * Overridden with only logging, so this event changes nothing here and does not fall
         * through to the inherited handler.
         */
        @Override
        protected void MenuClosed(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingRedeemContests");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingRedeemContests.MenuClosed()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.ShowingRedeemContests.MenuClosed()");
            }
        }

        /**
         * Leaves this screen for MenuRouter. The exit action runs first and the router's entry
         * runs last.
         */
        @Override
        protected void Navigate(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            DashboardActivityState state;

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingRedeemContests");
            }

            state = context.getState();
            state.exit(context);

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingRedeemContests.Navigate()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.ShowingRedeemContests.Navigate()");
            }
            context.setState(DashboardActivityMap.MenuRouter);
            context.getState().entry(context);

            return;
        }

        /**
         * Lifecycle pause is deliberately a no-op in this state: no action, no state change.
         */
        @Override
        protected void OnPause(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingRedeemContests");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingRedeemContests.OnPause()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.ShowingRedeemContests.OnPause()");
            }
        }

        /**
         * Resume is likewise a no-op, so returning to the activity does not re-run the entry
         * action. Use Reload for that.
         */
        @Override
        protected void OnResume(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingRedeemContests");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingRedeemContests.OnResume()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.ShowingRedeemContests.OnResume()");
            }
        }

        /**
         * A self-transition: exit runs, then the same state is set again and its entry re-runs
         * smShowRedeemContests.
         */
        @Override
        protected void Reload(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            DashboardActivityState state;

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingRedeemContests");
            }

            state = context.getState();
            state.exit(context);

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingRedeemContests.Reload()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.ShowingRedeemContests.Reload()");
            }
            // Targeting this same state is what makes Reload a refresh rather than a move.
            context.setState(DashboardActivityMap.ShowingRedeemContests);
            context.getState().entry(context);

            return;
        }

        @Override
        protected void ShowRegistration(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingRedeemContests");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingRedeemContests.ShowRegistration()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.ShowingRedeemContests.ShowRegistration()");
            }

            // Pushed, so CheckingIfLoggedIn sits above this state and this state's exit action is
            // skipped.
            context.pushState(DashboardActivityMap.CheckingIfLoggedIn);
            context.getState().entry(context);

            return;
        }

        @Override
        protected void SignIn(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingRedeemContests");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingRedeemContests.SignIn()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.ShowingRedeemContests.SignIn()");
            }

            // Pushed like the other dialog events. The sign-in dialog opens over this screen
            // without leaving it.
            context.pushState(DashboardActivityMap.ShowingSignInDialog);
            context.getState().entry(context);

            return;
        }

        @Override
        protected void StartRoute(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingRedeemContests");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingRedeemContests.StartRoute()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.ShowingRedeemContests.StartRoute()");
            }

            // StartingRoute is pushed on top, keeping this state on the stack beneath it.
            context.pushState(DashboardActivityMap.StartingRoute);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * Transient state that loads feedback and then moves on. Done is the only event it handles
     * itself; any other event reaches Default, which reports it and leaves the state unchanged.
     */
    private static final class DashboardActivityMap_LoadingFeedback
            extends DashboardActivityMap_Default
    {
        private static final long serialVersionUID = 1L;

        private DashboardActivityMap_LoadingFeedback(String name, int id)
        {
            super (name, id);
        }

        @Override
        protected void entry(
                com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            DashboardActivity ctxt;

            ctxt = context.getOwner();
            // The load is started before smTransitionDone, so whatever the owner does in
            // smTransitionDone runs after the load call has returned.
            ctxt.smLoadFeedback();
            ctxt.smTransitionDone();

            return;
        }

        // Reports the unhandled transition and stays in the current state.
        @Override
        protected void Default(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            DashboardActivity owner = context.getOwner();

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.LoadingFeedback");
            }

            DashboardActivityState state = context.getState();
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.LoadingFeedback.Default()");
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
                                    "EXIT TRANSITION : DashboardActivityMap.LoadingFeedback.Default()");
                }
                context.setState(state);
            }

            return;
        }

        /**
         * Leaves the loading state for ShowingFragment. This state's exit action runs before
         * ShowingFragment's entry.
         */
        @Override
        protected void Done(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            DashboardActivityState state;

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.LoadingFeedback");
            }

            state = context.getState();
            state.exit(context);

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.LoadingFeedback.Done()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.LoadingFeedback.Done()");
            }
            // Replaced rather than pushed, so LoadingFeedback is not kept on the stack once Done
            // arrives.
            context.setState(DashboardActivityMap.ShowingFragment);
            context.getState().entry(context);

            return;
        }
    }

    /**
     * Screen state for the account view. It has the same transitions as ShowingRedeemContests;
     * only the entry action and the Reload target differ.
     */
    private static final class DashboardActivityMap_ShowingMyAccount
            extends DashboardActivityMap_Default
    {
        private static final long serialVersionUID = 1L;

        private DashboardActivityMap_ShowingMyAccount(String name, int id)
        {
            super (name, id);
        }

        @Override
        protected void entry(
                com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            // Re-runs on every entry, including Reload, so smShowMyAccount must handle the view
            // being shown again.
            context.getOwner().smShowMyAccount();

            return;
        }

        @Override
        protected void BackPressed(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            DashboardActivityState state;

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingMyAccount");
            }

            state = context.getState();
            state.exit(context);

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingMyAccount.BackPressed()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.ShowingMyAccount.BackPressed()");
            }
            // Back replaces this state with ProcessingBackStack after running this state's exit
            // action.
            context.setState(DashboardActivityMap.ProcessingBackStack);
            context.getState().entry(context);

            return;
        }

        // Reports the unhandled transition and stays in the current state.
        @Override
        protected void Default(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            DashboardActivity owner = context.getOwner();

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingMyAccount");
            }

            // Saved before clearState so the account state can be restored unchanged after the
            // report.
            DashboardActivityState state = context.getState();
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingMyAccount.Default()");
            }

            // The owner's report runs with no current state set.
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
                                    "EXIT TRANSITION : DashboardActivityMap.ShowingMyAccount.Default()");
                }
                // Restored in finally, so an exception from the report still leaves the machine in
                // ShowingMyAccount.
                context.setState(state);
            }

            return;
        }

        @Override
        protected void Logout(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingMyAccount");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingMyAccount.Logout()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.ShowingMyAccount.Logout()");
            }

            // Pushed, so the logout dialog sits over this screen and no exit action runs here.
            context.pushState(DashboardActivityMap.ShowingLogoutDialog);
            context.getState().entry(context);

            return;
        }

        /**
         * Logged only; the menu closing leaves this state and its view untouched.
         */
        @Override
        protected void MenuClosed(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingMyAccount");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingMyAccount.MenuClosed()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.ShowingMyAccount.MenuClosed()");
            }
        }

        @Override
        protected void Navigate(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            DashboardActivityState state;

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingMyAccount");
            }

            state = context.getState();
            state.exit(context);

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingMyAccount.Navigate()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.ShowingMyAccount.Navigate()");
            }
            context.setState(DashboardActivityMap.MenuRouter);
            context.getState().entry(context);

            return;
        }

        /**
         * No-op on pause: no action, no state change.
         */
        @Override
        protected void OnPause(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingMyAccount");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingMyAccount.OnPause()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.ShowingMyAccount.OnPause()");
            }
        }

        /**
         * No-op on resume: the entry action is not repeated.
         */
        @Override
        protected void OnResume(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingMyAccount");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingMyAccount.OnResume()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.ShowingMyAccount.OnResume()");
            }
        }

        @Override
        protected void Reload(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            DashboardActivityState state;

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingMyAccount");
            }

            state = context.getState();
            state.exit(context);

            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingMyAccount.Reload()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.ShowingMyAccount.Reload()");
            }
            // Reload targets this same state, so exit runs and smShowMyAccount is called again on
            // entry.
            context.setState(DashboardActivityMap.ShowingMyAccount);
            context.getState().entry(context);

            return;
        }

        @Override
        protected void ShowRegistration(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingMyAccount");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingMyAccount.ShowRegistration()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.ShowingMyAccount.ShowRegistration()");
            }

            // Pushed, so this state stays beneath CheckingIfLoggedIn and its exit action is
            // skipped.
            context.pushState(DashboardActivityMap.CheckingIfLoggedIn);
            context.getState().entry(context);

            return;
        }

        @Override
        protected void SignIn(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingMyAccount");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingMyAccount.SignIn()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.ShowingMyAccount.SignIn()");
            }

            // The sign-in dialog is pushed above the account screen rather than replacing it.
            context.pushState(DashboardActivityMap.ShowingSignInDialog);
            context.getState().entry(context);

            return;
        }

        @Override
        protected void StartRoute(com.garrolin.scratch.DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "LEAVING STATE   : DashboardActivityMap.ShowingMyAccount");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "ENTER TRANSITION: DashboardActivityMap.ShowingMyAccount.StartRoute()");
            }
            if (context.getDebugFlag())
            {
                context.getDebugStream().println(
                        "[" + System.identityHashCode(context._owner) + "]" +
                                "EXIT TRANSITION : DashboardActivityMap.ShowingMyAccount.StartRoute()");
            }

            // StartingRoute is pushed, keeping the account state on the stack beneath it.
            context.pushState(DashboardActivityMap.StartingRoute);
            context.getState().entry(context);

            return;
        }
    }

    //-----------------------------------------------------------
    // MenuRouter state.
    //-----------------------------------------------------------

    private static final class DashboardActivityMap_MenuRouter
            extends DashboardActivityMap_Default
    {
        /**
         * MenuRouter is the hub state. Its entry asks the owner to route, and each event below
         * leads to the matching screen or loading state.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Private, so only the enclosing class can create this state.
         */
        private DashboardActivityMap_MenuRouter(String name, int id)
        {
            super(name, id);
        }

        @Override
        protected void entry(DashboardActivityStateMachine context)
        {
            // Entry only delegates to the owner. Leaving this state depends on an event raised
            // afterwards, from smRouteMenu or later.
            DashboardActivity ctxt = context.getOwner();

            ctxt.smRouteMenu();
        }

        /**
         * Reload has the same target as Dashboard. The states below fire this event right after
         * popState, so returning to MenuRouter from the route flow ends in
         * LoadingDashboardFragment.
         */
        @Override
        protected void Reload(DashboardActivityStateMachine context)
        {
            // Debug output only, written when the debug flag is set. It has no effect on which
            // state comes next.
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.MenuRouter");
            }

            // Exit must run while getState still returns this state. Moving it after setState
            // would run the next state's exit instead.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.MenuRouter.Reload()");
            }

            // Nothing runs between the ENTER and EXIT lines. The work of this transition happens
            // in the target state's entry.
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "EXIT TRANSITION : DashboardActivityMap.MenuRouter.Reload()");
            }

            // The new state is set before its entry runs, so any event fired from inside that
            // entry is handled by the new state and not by MenuRouter.
            context.setState(DashboardActivityMap.LoadingDashboardFragment);
            context.getState().entry(context);
            return;
        }

        @Override
        protected void Feedback(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.MenuRouter");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.MenuRouter.Feedback()");
            }

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "EXIT TRANSITION : DashboardActivityMap.MenuRouter.Feedback()");
            }

            context.setState(DashboardActivityMap.LoadingFeedback);
            context.getState().entry(context);
            return;
        }

        /**
         * Same destination as Reload.
         */
        @Override
        protected void Dashboard(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.MenuRouter");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.MenuRouter.Dashboard()");
            }

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "EXIT TRANSITION : DashboardActivityMap.MenuRouter.Dashboard()");
            }

            context.setState(DashboardActivityMap.LoadingDashboardFragment);
            context.getState().entry(context);
            return;
        }

        @Override
        protected void RedeemInstantRewards(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.MenuRouter");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.MenuRouter.RedeemInstantRewards()");
            }

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "EXIT TRANSITION : DashboardActivityMap.MenuRouter.RedeemInstantRewards()");
            }

            context.setState(DashboardActivityMap.ShowingRedeemInstantRewards);
            context.getState().entry(context);
            return;
        }

        @Override
        protected void RedeemCash(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.MenuRouter");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.MenuRouter.RedeemCash()");
            }

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "EXIT TRANSITION : DashboardActivityMap.MenuRouter.RedeemCash()");
            }

            context.setState(DashboardActivityMap.ShowingRedeemCash);
            context.getState().entry(context);
            return;
        }

        @Override
        protected void RedeemContests(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.MenuRouter");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.MenuRouter.RedeemContests()");
            }

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "EXIT TRANSITION : DashboardActivityMap.MenuRouter.RedeemContests()");
            }

            context.setState(DashboardActivityMap.ShowingRedeemContests);
            context.getState().entry(context);
            return;
        }

        @Override
        protected void ReferAFriend(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.MenuRouter");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.MenuRouter.ReferAFriend()");
            }

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "EXIT TRANSITION : DashboardActivityMap.MenuRouter.ReferAFriend()");
            }

            context.setState(DashboardActivityMap.LoadingReferAFriend);
            context.getState().entry(context);
            return;
        }

        @Override
        protected void Register(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.MenuRouter");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.MenuRouter.Register()");
            }

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "EXIT TRANSITION : DashboardActivityMap.MenuRouter.Register()");
            }

            context.setState(DashboardActivityMap.ShowingRegistrationActivity3);
            context.getState().entry(context);
            return;
        }

        @Override
        protected void RecentWinners(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.MenuRouter");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.MenuRouter.RecentWinners()");
            }

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "EXIT TRANSITION : DashboardActivityMap.MenuRouter.RecentWinners()");
            }

            context.setState(DashboardActivityMap.LoadingRecentWinners);
            context.getState().entry(context);
            return;
        }

        @Override
        protected void MyAccount(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.MenuRouter");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.MenuRouter.MyAccount()");
            }

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "EXIT TRANSITION : DashboardActivityMap.MenuRouter.MyAccount()");
            }

            context.setState(DashboardActivityMap.ShowingMyAccount);
            context.getState().entry(context);
            return;
        }

        @Override
        protected void Settings(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.MenuRouter");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.MenuRouter.Settings()");
            }

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "EXIT TRANSITION : DashboardActivityMap.MenuRouter.Settings()");
            }

            context.setState(DashboardActivityMap.LoadingSettings);
            context.getState().entry(context);
            return;
        }

        @Override
        protected void GetMoreTokens(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.MenuRouter");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.MenuRouter.GetMoreTokens()");
            }

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "EXIT TRANSITION : DashboardActivityMap.MenuRouter.GetMoreTokens()");
            }

            context.setState(DashboardActivityMap.ShowingGetMoreTokens);
            context.getState().entry(context);
            return;
        }

        /**
         * Unlike the other events, StartRoute never calls exit. MenuRouter is suspended on the
         * stack rather than left. The route states (CompletingRoute, ShowingRouteError) later pop
         * back to it and fire Reload. The LEAVING STATE line is still logged even though exit is
         * skipped.
         */
        @Override
        protected void StartRoute(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.MenuRouter");
            }

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.MenuRouter.StartRoute()");
            }

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "EXIT TRANSITION : DashboardActivityMap.MenuRouter.StartRoute()");
            }

            // Push so that the route states can pop back to this one.
            context.pushState(DashboardActivityMap.StartingRoute);
            // pushState has already made StartingRoute current, so this is StartingRoute's entry.
            context.getState().entry(context);
            return;
        }

        /**
         * Catch-all for events MenuRouter does not handle. The current state is saved, cleared
         * while the owner reports the unknown transition, and put back in finally. The machine
         * therefore stays in MenuRouter even if the report throws. Neither exit nor entry runs.
         */
        @Override
        protected void Default(DashboardActivityStateMachine context)
        {
            DashboardActivity ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.MenuRouter");
            }

            // Captured before clearState, because this is the state restored in finally.
            DashboardActivityState endState = context.getState();
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.MenuRouter.Default()");
            }

            // While smReportUnknownTransition runs, the context has no current state, so nothing
            // reached from the report sees MenuRouter as current.
            context.clearState();


            try
            {
                ctxt.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    context
                            .getDebugStream()
                            .println(
                                    "["
                                            + System.identityHashCode(context._owner)
                                            + "]"
                                            + "EXIT TRANSITION : DashboardActivityMap.MenuRouter.Default()");
                }

                // In finally so a throwing report cannot leave the context without a state. The
                // exception still propagates to the caller.
                context.setState(endState);
            }

            return;
        }
    }

    //-----------------------------------------------------------
    // ShowingRegisterLoginActivity state.
    //-----------------------------------------------------------

    private static final class DashboardActivityMap_ShowingRegisterLoginActivity
            extends DashboardActivityMap_Default
    {
        /**
         * Shows the register/login activity and reports completion to the owner in the same entry.
         * Done then returns to the state that was pushed earlier.
         */
        private static final long serialVersionUID = 1L;

        private DashboardActivityMap_ShowingRegisterLoginActivity(String name, int id)
        {
            super(name, id);
        }

        @Override
        protected void entry(DashboardActivityStateMachine context)
        {
            DashboardActivity ctxt = context.getOwner();

            // Both calls run inside entry, so they finish before this state handles any event.
            ctxt.smShowRegisterLoginActivity();
            ctxt.smTransitionDone();
        }

        @Override
        protected void Done(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.ShowingRegisterLoginActivity");
            }

            // Exit runs before popState, while this state is still current.
            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.ShowingRegisterLoginActivity.Done()");
            }

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "EXIT TRANSITION : DashboardActivityMap.ShowingRegisterLoginActivity.Done()");
            }

            // popState needs a state pushed earlier, such as MenuRouter from StartRoute. No entry
            // is called here for the restored state.
            context.popState();
            // Reload goes to whichever state was popped, not to this one. From MenuRouter it leads
            // on to LoadingDashboardFragment.
            context.Reload();
            return;
        }

        /**
         * Unknown event. The state is kept as it was and the owner reports it, as in
         * MenuRouter.Default.
         */
        @Override
        protected void Default(DashboardActivityStateMachine context)
        {
            DashboardActivity ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.ShowingRegisterLoginActivity");
            }

            DashboardActivityState endState = context.getState();
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.ShowingRegisterLoginActivity.Default()");
            }

            // The current state is unset only for the duration of the report and is restored in
            // finally.
            context.clearState();


            try
            {
                ctxt.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    context
                            .getDebugStream()
                            .println(
                                    "["
                                            + System.identityHashCode(context._owner)
                                            + "]"
                                            + "EXIT TRANSITION : DashboardActivityMap.ShowingRegisterLoginActivity.Default()");
                }

                context.setState(endState);
            }

            return;
        }
    }

    //-----------------------------------------------------------
    // CompletingRoute state.
    //-----------------------------------------------------------

    private static final class DashboardActivityMap_CompletingRoute
            extends DashboardActivityMap_Default
    {
        /**
         * CompletingRoute is the final step of a route. Entry completes the route and reports
         * completion to the owner. Done pops back to the state pushed at StartRoute.
         */
        private static final long serialVersionUID = 1L;

        private DashboardActivityMap_CompletingRoute(String name, int id)
        {
            super(name, id);
        }

        @Override
        protected void entry(DashboardActivityStateMachine context)
        {
            DashboardActivity ctxt = context.getOwner();

            ctxt.smCompleteRoute();
            // Runs after smCompleteRoute, so completion is reported only once the route work has
            // been called.
            ctxt.smTransitionDone();
        }

        @Override
        protected void Done(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.CompletingRoute");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.CompletingRoute.Done()");
            }

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "EXIT TRANSITION : DashboardActivityMap.CompletingRoute.Done()");
            }

            // This pop ends the route flow. A later pop with nothing pushed would have no state to
            // return to.
            context.popState();
            // Fired on the restored state. This is why the route ends on the dashboard when
            // MenuRouter was the pushed state.
            context.Reload();
            return;
        }

        /**
         * Unknown event. The state is saved, cleared, reported and restored in finally, so the
         * route stays in CompletingRoute.
         */
        @Override
        protected void Default(DashboardActivityStateMachine context)
        {
            DashboardActivity ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.CompletingRoute");
            }

            DashboardActivityState endState = context.getState();
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.CompletingRoute.Default()");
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
                    context
                            .getDebugStream()
                            .println(
                                    "["
                                            + System.identityHashCode(context._owner)
                                            + "]"
                                            + "EXIT TRANSITION : DashboardActivityMap.CompletingRoute.Default()");
                }

                context.setState(endState);
            }

            return;
        }
    }

    //-----------------------------------------------------------
    // ShowingRouteError state.
    //-----------------------------------------------------------

    private static final class DashboardActivityMap_ShowingRouteError
            extends DashboardActivityMap_Default
    {
        /**
         * ShowingRouteError waits for the user. Entry only shows the error and, unlike the other
         * route states, reports no completion. The state stays until RetryRoute or Dismissed
         * arrives.
         */
        private static final long serialVersionUID = 1L;

        private DashboardActivityMap_ShowingRouteError(String name, int id)
        {
            super(name, id);
        }

        @Override
        protected void entry(DashboardActivityStateMachine context)
        {
            DashboardActivity ctxt = context.getOwner();

            // No smTransitionDone here, so Done is not expected while the error is on screen.
            ctxt.smShowRouteError();
        }

        /**
         * Retrying starts the route again without touching the stack.
         */
        @Override
        protected void RetryRoute(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.ShowingRouteError");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.ShowingRouteError.RetryRoute()");
            }

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "EXIT TRANSITION : DashboardActivityMap.ShowingRouteError.RetryRoute()");
            }

            // setState, not pushState. The stack still holds the state pushed at StartRoute, so a
            // later pop returns there rather than here. Retrying any number of times does not grow
            // the stack.
            context.setState(DashboardActivityMap.StartingRoute);
            context.getState().entry(context);
            return;
        }

        @Override
        protected void Dismissed(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.ShowingRouteError");
            }

            context.getState().exit(context);
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.ShowingRouteError.Dismissed()");
            }

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "EXIT TRANSITION : DashboardActivityMap.ShowingRouteError.Dismissed()");
            }

            // Dismissing abandons the route and returns the same way Done does in the other route
            // states: pop, then Reload on the restored state.
            context.popState();
            context.Reload();
            return;
        }

        /**
         * Unknown event while the error is shown. The error state is kept, so RetryRoute and
         * Dismissed remain available after the report.
         */
        @Override
        protected void Default(DashboardActivityStateMachine context)
        {
            DashboardActivity ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "LEAVING STATE   : DashboardActivityMap.ShowingRouteError");
            }

            DashboardActivityState endState = context.getState();
            if (context.getDebugFlag())
            {
                context
                        .getDebugStream()
                        .println(
                                "["
                                        + System.identityHashCode(context._owner)
                                        + "]"
                                        + "ENTER TRANSITION: DashboardActivityMap.ShowingRouteError.Default()");
            }

            // Cleared only while the report runs, and restored in finally even if it throws.
            context.clearState();


            try
            {
                ctxt.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    context
                            .getDebugStream()
                            .println(
                                    "["
                                            + System.identityHashCode(context._owner)
                                            + "]"
                                            + "EXIT TRANSITION : DashboardActivityMap.ShowingRouteError.Default()");
                }

                context.setState(endState);
            }

            return;
        }
    }

    /**
     * This state is active while a campaign route is being started. It leaves on a result, cancel,
     * completion, error or registration request.
     */
    private static final class DashboardActivityMap_StartingCampaignRoute
    extends DashboardActivityMap_Default
    {
        private static final long serialVersionUID = 1L;

        /**
         * This runs each time the state is entered, including re-entry after another state returns
         * here. Each entry starts the campaign route again.
         */
        protected void entry(DashboardActivityStateMachine context)
        {
            DashboardActivity ctxt = context.getOwner();
            ctxt.smStartCampaignRoute();

            return;
        }

        protected void Default(DashboardActivityStateMachine context)
        {
            final DashboardActivity ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                // identityHashCode of the owner tags each line, so traces from different activity
                // instances can be told apart.
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : DashboardActivityMap.StartingCampaignRoute");
            }

            // This is captured before clearState, because after that call getState no longer
            // returns the state to restore. No exit or entry runs on this path.
            DashboardActivityState endStateBackup = context.getState();

            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: DashboardActivityMap.StartingCampaignRoute.Default()");
            }

            // Report the unknown transition with no current state, then restore it.
            context.clearState();

            // smReportUnknownTransition runs while the machine has no current state, and the
            // finally block puts the saved state back even if it throws. An unhandled event
            // therefore never changes the state.
            try
            {
                ctxt.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : DashboardActivityMap.StartingCampaignRoute.Default()");
                }

                context.setState(endStateBackup);
            }

            return;
        }

        protected void ResultDefault(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : DashboardActivityMap.StartingCampaignRoute");
            }

            // This exits before popState changes the current state, so the exit action is the one
            // for StartingCampaignRoute.
            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: DashboardActivityMap.StartingCampaignRoute.ResultDefault()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : DashboardActivityMap.StartingCampaignRoute.ResultDefault()");
            }

            // Popping must come before Reload so that Reload is dispatched to the state popped
            // back to, not to StartingCampaignRoute. No new state is set here; the earlier pushed
            // state becomes current again.
            context.popState();

            // Reload is a new event sent to the restored state. What it does is decided by that
            // state's handler.
            context.Reload();

            return;
        }

        /**
         * A cancelled route is handled like ResultDefault. The state exits, the previous state is
         * popped back and then receives Reload.
         */
        protected void RouteCancelled(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : DashboardActivityMap.StartingCampaignRoute");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: DashboardActivityMap.StartingCampaignRoute.RouteCancelled()");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : DashboardActivityMap.StartingCampaignRoute.RouteCancelled()");
            }

            context.popState();

            context.Reload();

            return;
        }

        /**
         * A completed route moves on to CompletingRoute instead of returning to the pushed state.
         * The pushed state stays on the stack.
         */
        protected void RouteComplete(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : DashboardActivityMap.StartingCampaignRoute");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: DashboardActivityMap.StartingCampaignRoute.RouteComplete()");
            }

            {
                if (context.getDebugFlag())
                {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : DashboardActivityMap.StartingCampaignRoute.RouteComplete()");
                }

                // Perform the transition.
                context.setState(DashboardActivityMap.CompletingRoute);
                // The entry call is on the new current state, CompletingRoute.
                // StartingCampaignRoute was already exited above, so smStartCampaignRoute is not
                // run again.
                context.getState().entry(context);

                return;
            }

        }

        /**
         * A route error leads to ShowingRouteError. The state is exited first, then the error
         * state's entry runs.
         */
        protected void RouteError(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : DashboardActivityMap.StartingCampaignRoute");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: DashboardActivityMap.StartingCampaignRoute.RouteError()");
            }

            {
                if (context.getDebugFlag())
                {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : DashboardActivityMap.StartingCampaignRoute.RouteError()");
                }

                // Perform the transition.
                context.setState(DashboardActivityMap.ShowingRouteError);
                context.getState().entry(context);

                return;
            }

        }

        /**
         * The state exits, and the registration/login state is entered through its entry action.
         */
        protected void ShowRegistration(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : DashboardActivityMap.StartingCampaignRoute");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: DashboardActivityMap.StartingCampaignRoute.ShowRegistration()");
            }

            {
                if (context.getDebugFlag())
                {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : DashboardActivityMap.StartingCampaignRoute.ShowRegistration()");
                }

                // Perform the transition.
                context.setState(DashboardActivityMap.ShowingRegisterLoginActivity);
                context.getState().entry(context);

                return;
            }

        }

        // Constructor.
        private DashboardActivityMap_StartingCampaignRoute(final String name, final int id)
        {
            super(name, id);
        }

    }

    /**
     * This state is active while a route is being started. It has the same exits as
     * StartingCampaignRoute, and it also absorbs OnPause and OnResume without leaving.
     */
    private static final class DashboardActivityMap_StartingRoute
    extends DashboardActivityMap_Default
    {
        private static final long serialVersionUID = 1L;

        /**
         * This runs on every entry into StartingRoute. Each entry calls smStartRoute again.
         */
        protected void entry(DashboardActivityStateMachine context)
        {
            DashboardActivity ctxt = context.getOwner();
            ctxt.smStartRoute();

            return;
        }

        /**
         * Handling of events this state does not define is the same as in StartingCampaignRoute.
         * The current state is cleared while the unknown transition is reported, then restored in
         * finally.
         */
        protected void Default(DashboardActivityStateMachine context)
        {
            final DashboardActivity ctxt = context.getOwner();

            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : DashboardActivityMap.StartingRoute");
            }

            DashboardActivityState endStateBackup = context.getState();

            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: DashboardActivityMap.StartingRoute.Default()");
            }

            // Report the unknown transition with no current state, then restore it.
            context.clearState();

            try
            {
                ctxt.smReportUnknownTransition();
            }
            finally
            {
                if (context.getDebugFlag())
                {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : DashboardActivityMap.StartingRoute.Default()");
                }

                context.setState(endStateBackup);
            }

            return;
        }

        /**
         * This is an internal transition. There is no exit, no entry and no state change, so
         * pausing or resuming never restarts the route through smStartRoute. StartingCampaignRoute
         * does not override OnPause or OnResume.
         */
        protected void OnPause(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : DashboardActivityMap.StartingRoute");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: DashboardActivityMap.StartingRoute.OnPause()");
            }

            {
                if (context.getDebugFlag())
                {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : DashboardActivityMap.StartingRoute.OnPause()");
                }

                return;
            }

        }

        /**
         * This is an internal transition like OnPause, and the current state stays StartingRoute.
         */
        protected void OnResume(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : DashboardActivityMap.StartingRoute");
            }

            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: DashboardActivityMap.StartingRoute.OnResume()");
            }

            {
                if (context.getDebugFlag())
                {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : DashboardActivityMap.StartingRoute.OnResume()");
                }

                return;
            }

        }

        /**
         * The state exits, and control returns to the pushed state, which then receives Reload.
         */
        protected void ResultDefault(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : DashboardActivityMap.StartingRoute");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: DashboardActivityMap.StartingRoute.ResultDefault()");
            }

            {
                if (context.getDebugFlag())
                {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : DashboardActivityMap.StartingRoute.ResultDefault()");
                }

                // Perform the transition.
                context.popState();
                // As in StartingCampaignRoute, Reload goes to the state restored by popState, so
                // the two calls must stay in this order.
                context.Reload();

                return;
            }

        }

        /**
         * Cancellation is handled the same way as ResultDefault.
         */
        protected void RouteCancelled(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : DashboardActivityMap.StartingRoute");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: DashboardActivityMap.StartingRoute.RouteCancelled()");
            }

            {
                if (context.getDebugFlag())
                {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : DashboardActivityMap.StartingRoute.RouteCancelled()");
                }

                // Perform the transition.
                context.popState();
                context.Reload();

                return;
            }

        }

        /**
         * The state exits, and CompletingRoute is entered without popping.
         */
        protected void RouteComplete(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : DashboardActivityMap.StartingRoute");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: DashboardActivityMap.StartingRoute.RouteComplete()");
            }

            {
                if (context.getDebugFlag())
                {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : DashboardActivityMap.StartingRoute.RouteComplete()");
                }

                // Perform the transition.
                context.setState(DashboardActivityMap.CompletingRoute);
                context.getState().entry(context);

                return;
            }

        }

        /**
         * The state exits, and ShowingRouteError is entered.
         */
        protected void RouteError(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : DashboardActivityMap.StartingRoute");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: DashboardActivityMap.StartingRoute.RouteError()");
            }

            {
                if (context.getDebugFlag())
                {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : DashboardActivityMap.StartingRoute.RouteError()");
                }

                // Perform the transition.
                context.setState(DashboardActivityMap.ShowingRouteError);
                context.getState().entry(context);

                return;
            }

        }

        /**
         * The state exits, and ShowingRegisterLoginActivity is entered.
         */
        protected void ShowRegistration(DashboardActivityStateMachine context)
        {
            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "LEAVING STATE   : DashboardActivityMap.StartingRoute");
            }

            context.getState().exit(context);

            if (context.getDebugFlag())
            {
                context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "ENTER TRANSITION: DashboardActivityMap.StartingRoute.ShowRegistration()");
            }

            {
                if (context.getDebugFlag())
                {
                    context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]" + "EXIT TRANSITION : DashboardActivityMap.StartingRoute.ShowRegistration()");
                }

                // Perform the transition.
                context.setState(DashboardActivityMap.ShowingRegisterLoginActivity);
                context.getState().entry(context);

                return;
            }

        }

        // Constructor.
        private DashboardActivityMap_StartingRoute(final String name, final int id)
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
 * Reached when a load failure arrives while the screen is paused. The result is held until
 * OnResume can replay it.
 */
private static final class DashboardActivityMap_HoldingLoadOpportunitiesFailed
extends DashboardActivityMap_Default {
private static final long serialVersionUID = 1L;

private DashboardActivityMap_HoldingLoadOpportunitiesFailed(String name, int id)
{
	super(name, id);
}

/**
 * Handles any event this state has no transition for. The state is saved, cleared while
 * smReportUnknownTransition runs, and restored in finally. An unknown event therefore never
 * changes the state, even if the report throws.
 */
protected void Default(DashboardActivityStateMachine context)
{
	DashboardActivity owner = context.getOwner();

	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.HoldingLoadOpportunitiesFailed");
	}
	// Captured before clearState, because after it getState() no longer yields the state to
	// restore.
	DashboardActivityState endState = context.getState();
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.HoldingLoadOpportunitiesFailed.Default()");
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
			context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.HoldingLoadOpportunitiesFailed.Default()");
		}
		// Runs even when the report throws, so the context is never left without a state.
		context.setState(endState);
	}

	return;
}

/**
 * Resuming replays the held failure against the state beneath on the stack, which is
 * LoadingOpportunities.
 */
protected void OnResume(DashboardActivityStateMachine context)
{
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.HoldingLoadOpportunitiesFailed");
	}
	// This state's exit runs before popState discards it.
	context.getState().exit(context);
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.HoldingLoadOpportunitiesFailed.OnResume()");
	}
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.HoldingLoadOpportunitiesFailed.OnResume()");
	}
	// The pop must come first. Otherwise the replayed event would be dispatched to this holding
	// state instead of LoadingOpportunities. popState does not call entry, so smLoadOpportunities
	// is not started again.
	context.popState();
	// Dispatched to LoadingOpportunities, whose handler moves to ShowingFailLeprechaun.
	context.OpportunitiesLoadFailed();

	return;
}
}
/**
 * Success counterpart of the failed holding state. On resume, the replayed
 * OpportunitiesLoadSuccess takes LoadingOpportunities to InitializingDashboard.
 */
private static final class DashboardActivityMap_HoldingLoadOpportunitiesSuccess
extends DashboardActivityMap_Default {
private static final long serialVersionUID = 1L;

private DashboardActivityMap_HoldingLoadOpportunitiesSuccess(String name, int id)
{
	super(name, id);
}

protected void Default(DashboardActivityStateMachine context)
{
	DashboardActivity owner = context.getOwner();

	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.HoldingLoadOpportunitiesSuccess");
	}
	DashboardActivityState endState = context.getState();
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.HoldingLoadOpportunitiesSuccess.Default()");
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
			context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.HoldingLoadOpportunitiesSuccess.Default()");
		}
		context.setState(endState);
	}

	return;
}

protected void OnResume(DashboardActivityStateMachine context)
{
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.HoldingLoadOpportunitiesSuccess");
	}
	context.getState().exit(context);
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.HoldingLoadOpportunitiesSuccess.OnResume()");
	}
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.HoldingLoadOpportunitiesSuccess.OnResume()");
	}
	context.popState();
	context.OpportunitiesLoadSuccess();

	return;
}
}
/**
 * Pushed over LoadingOpportunities on pause, so the load keeps its place on the stack. A result
 * that arrives now is parked in a holding state rather than acted on.
 */
private static final class DashboardActivityMap_LoadingOpportunitiesPaused
extends DashboardActivityMap_Default {
private static final long serialVersionUID = 1L;

private DashboardActivityMap_LoadingOpportunitiesPaused(String name, int id)
{
	super(name, id);
}

protected void Default(DashboardActivityStateMachine context)
{
	DashboardActivity owner = context.getOwner();

	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.LoadingOpportunitiesPaused");
	}
	DashboardActivityState endState = context.getState();
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.LoadingOpportunitiesPaused.Default()");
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
			context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.LoadingOpportunitiesPaused.Default()");
		}
		context.setState(endState);
	}

	return;
}

protected void OnResume(DashboardActivityStateMachine context)
{
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.LoadingOpportunitiesPaused");
	}
	context.getState().exit(context);
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.LoadingOpportunitiesPaused.OnResume()");
	}
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.LoadingOpportunitiesPaused.OnResume()");
	}
	// A resume with no result yet just uncovers LoadingOpportunities. Its entry is not rerun, so
	// the load in progress is not restarted.
	context.popState();

	return;
}

/**
 * setState replaces only the top of the stack, so LoadingOpportunities stays beneath the holding
 * state for the later popState.
 */
protected void OpportunitiesLoadFailed(DashboardActivityStateMachine context)
{
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.LoadingOpportunitiesPaused");
	}
	context.getState().exit(context);
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.LoadingOpportunitiesPaused.OpportunitiesLoadFailed()");
	}
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.LoadingOpportunitiesPaused.OpportunitiesLoadFailed()");
	}
	// Only entry runs here. The failure's handling waits for OnResume.
	context.setState(DashboardActivityMap.HoldingLoadOpportunitiesFailed);
	context.getState().entry(context);

	return;
}

protected void OpportunitiesLoadSuccess(DashboardActivityStateMachine context)
{
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.LoadingOpportunitiesPaused");
	}
	context.getState().exit(context);
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.LoadingOpportunitiesPaused.OpportunitiesLoadSuccess()");
	}
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.LoadingOpportunitiesPaused.OpportunitiesLoadSuccess()");
	}
	context.setState(DashboardActivityMap.HoldingLoadOpportunitiesSuccess);
	context.getState().entry(context);

	return;
}
}
/**
 * Entering this state starts the load. Its result arrives as OpportunitiesLoadSuccess or
 * OpportunitiesLoadFailed, or is parked if a pause intervenes.
 */
private static final class DashboardActivityMap_LoadingOpportunities
extends DashboardActivityMap_Default {
private static final long serialVersionUID = 1L;

private DashboardActivityMap_LoadingOpportunities(String name, int id)
{
	super(name, id);
}

protected void entry(DashboardActivityStateMachine context)
{
	DashboardActivity owner = context.getOwner();

owner.smLoadOpportunities();
	return;
}

protected void Default(DashboardActivityStateMachine context)
{
	DashboardActivity owner = context.getOwner();

	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.LoadingOpportunities");
	}
	DashboardActivityState endState = context.getState();
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.LoadingOpportunities.Default()");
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
			context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.LoadingOpportunities.Default()");
		}
		context.setState(endState);
	}

	return;
}

/**
 * No exit is called. This is a push, not a transition out, so LoadingOpportunities is suspended
 * and not left.
 */
protected void OnPause(DashboardActivityStateMachine context)
{
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.LoadingOpportunities");
	}
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.LoadingOpportunities.OnPause()");
	}
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.LoadingOpportunities.OnPause()");
	}
	// pushState keeps LoadingOpportunities under the paused state. Both the popState in OnResume
	// and the holding states rely on that.
	context.pushState(DashboardActivityMap.LoadingOpportunitiesPaused);
	context.getState().entry(context);

	return;
}

protected void OpportunitiesLoadFailed(DashboardActivityStateMachine context)
{
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.LoadingOpportunities");
	}
	context.getState().exit(context);
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.LoadingOpportunities.OpportunitiesLoadFailed()");
	}
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.LoadingOpportunities.OpportunitiesLoadFailed()");
	}
	// setState runs before entry, so getState() inside the entry action already returns the new
	// state.
	context.setState(DashboardActivityMap.ShowingFailLeprechaun);
	context.getState().entry(context);

	return;
}

protected void OpportunitiesLoadSuccess(DashboardActivityStateMachine context)
{
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.LoadingOpportunities");
	}
	context.getState().exit(context);
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.LoadingOpportunities.OpportunitiesLoadSuccess()");
	}
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.LoadingOpportunities.OpportunitiesLoadSuccess()");
	}
	// A successful load leads on to dashboard initialization. No other path into that state
	// appears here.
	context.setState(DashboardActivityMap.InitializingDashboard);
	context.getState().entry(context);

	return;
}
}
/**
 * Entering starts the update. Either outcome continues to loading opportunities.
 */
private static final class DashboardActivityMap_UpdatingAppVersion
extends DashboardActivityMap_Default {
private static final long serialVersionUID = 1L;

private DashboardActivityMap_UpdatingAppVersion(String name, int id)
{
	super(name, id);
}

protected void entry(DashboardActivityStateMachine context)
{
	DashboardActivity owner = context.getOwner();

owner.smUpdateAppVersion();
	return;
}

/**
 * A failed update still proceeds to LoadingOpportunities, so the dashboard is not blocked by it.
 */
protected void AppUpdateFailed(DashboardActivityStateMachine context)
{
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.UpdatingAppVersion");
	}
	context.getState().exit(context);
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.UpdatingAppVersion.AppUpdateFailed()");
	}
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.UpdatingAppVersion.AppUpdateFailed()");
	}
	context.setState(DashboardActivityMap.LoadingOpportunities);
	context.getState().entry(context);

	return;
}

protected void AppUpdateSuccess(DashboardActivityStateMachine context)
{
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.UpdatingAppVersion");
	}
	context.getState().exit(context);
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.UpdatingAppVersion.AppUpdateSuccess()");
	}
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.UpdatingAppVersion.AppUpdateSuccess()");
	}
	context.setState(DashboardActivityMap.LoadingOpportunities);
	context.getState().entry(context);

	return;
}

protected void Default(DashboardActivityStateMachine context)
{
	DashboardActivity owner = context.getOwner();

	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.UpdatingAppVersion");
	}
	DashboardActivityState endState = context.getState();
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.UpdatingAppVersion.Default()");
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
			context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.UpdatingAppVersion.Default()");
		}
		context.setState(endState);
	}

	return;
}
}
/**
 * First check on entry. AppVersionCurrent goes straight to loading; UpdateAppVersion detours
 * through UpdatingAppVersion first.
 */
private static final class DashboardActivityMap_CheckingAppVersion
extends DashboardActivityMap_Default {
private static final long serialVersionUID = 1L;

private DashboardActivityMap_CheckingAppVersion(String name, int id)
{
	super(name, id);
}

protected void entry(DashboardActivityStateMachine context)
{
	DashboardActivity owner = context.getOwner();

owner.smCheckAppVersion();
	return;
}

protected void AppVersionCurrent(DashboardActivityStateMachine context)
{
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.CheckingAppVersion");
	}
	context.getState().exit(context);
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.CheckingAppVersion.AppVersionCurrent()");
	}
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.CheckingAppVersion.AppVersionCurrent()");
	}
	context.setState(DashboardActivityMap.LoadingOpportunities);
	context.getState().entry(context);

	return;
}

protected void Default(DashboardActivityStateMachine context)
{
	DashboardActivity owner = context.getOwner();

	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.CheckingAppVersion");
	}
	DashboardActivityState endState = context.getState();
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.CheckingAppVersion.Default()");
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
			context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.CheckingAppVersion.Default()");
		}
		context.setState(endState);
	}

	return;
}

/**
 * Exit of the checking state runs before entry of UpdatingAppVersion, which starts
 * smUpdateAppVersion.
 */
protected void UpdateAppVersion(DashboardActivityStateMachine context)
{
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.CheckingAppVersion");
	}
	context.getState().exit(context);
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.CheckingAppVersion.UpdateAppVersion()");
	}
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.CheckingAppVersion.UpdateAppVersion()");
	}
	context.setState(DashboardActivityMap.UpdatingAppVersion);
	context.getState().entry(context);

	return;
}
}
/**
 * Entry closes the app, then reports the transition done. Done is the only handled event, and it
 * leads to Ready.
 */
private static final class DashboardActivityMap_ClosingApp
extends DashboardActivityMap_Default {
private static final long serialVersionUID = 1L;

private DashboardActivityMap_ClosingApp(String name, int id)
{
	super(name, id);
}

protected void entry(DashboardActivityStateMachine context)
{
	DashboardActivity owner = context.getOwner();

// smCloseApp is called before smTransitionDone, in that order.
owner.smCloseApp();
owner.smTransitionDone();
	return;
}

protected void Default(DashboardActivityStateMachine context)
{
	DashboardActivity owner = context.getOwner();

	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ClosingApp");
	}
	DashboardActivityState endState = context.getState();
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.ClosingApp.Default()");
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
			context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.ClosingApp.Default()");
		}
		context.setState(endState);
	}

	return;
}

/**
 * Leaves ClosingApp for Ready. Ready's entry runs after setState.
 */
protected void Done(DashboardActivityStateMachine context)
{
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]LEAVING STATE   : DashboardActivityMap.ClosingApp");
	}
	context.getState().exit(context);
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]ENTER TRANSITION: DashboardActivityMap.ClosingApp.Done()");
	}
	if (context.getDebugFlag())
	{
		context.getDebugStream().println("[" + System.identityHashCode(context._owner) + "]EXIT TRANSITION : DashboardActivityMap.ClosingApp.Done()");
	}
	context.setState(DashboardActivityMap.Ready);
	context.getState().entry(context);

	return;
}
}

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
}

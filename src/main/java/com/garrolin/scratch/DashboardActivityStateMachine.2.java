package com.garrolin.scratch;

import statemap.FSMContext;

/**
 * Drives the dashboard screen through its states. Each nested state class handles the events it
 * cares about and calls back into the owning DashboardActivity.
 */
public class DashboardActivityStateMachine extends FSMContext {
	/**
	 * Transient, so serializing the machine leaves the owner out. It has to be attached again
	 * before any transition or entry action runs.
	 */
	private transient DashboardActivity _owner;

	/**
	 * Base for every dashboard state. Events a subclass does not override fall through to the
	 * inherited handlers.
	 */
	protected static class DashboardActivityMap_Default extends DashboardActivityState {
		private static final long serialVersionUID = 1L;

		protected DashboardActivityMap_Default(String name, int id) {
			super(name, id);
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
}

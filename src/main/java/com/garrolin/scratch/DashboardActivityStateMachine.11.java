package com.garrolin.scratch;

import statemap.FSMContext;

/**
 * Context for the dashboard screen's states. Events move it through: checking the app version,
 * optionally updating it, loading opportunities, then further states. The push/pop stack lets a
 * pause suspend the loading state without leaving it.
 */
public class DashboardActivityStateMachine extends FSMContext {
/**
 * Transient, so the owning activity is not written out when the context is serialized. Every state
 * method reaches the activity through this field.
 */
private transient DashboardActivity _owner;

/**
 * Common base for every dashboard state. The per-state subclasses below override only the events
 * that state handles.
 */
protected static class DashboardActivityMap_Default
extends DashboardActivityState {
private static final long serialVersionUID = 1L;

protected DashboardActivityMap_Default(String name, int id)
{
	super(name, id);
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
}

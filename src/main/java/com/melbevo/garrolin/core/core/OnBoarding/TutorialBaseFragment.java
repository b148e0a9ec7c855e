package com.melbevo.garrolin.core.core.OnBoarding;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.analytics.JrgTrackerHelper;
import com.melbevo.garrolin.core.core.utils.GarrolinBaseDialogFragment;
import com.melbevo.garrolin.core.core.utils.ModularTutorialListener;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.actions.Tutorial;
import com.garrolin.scratch.lib.R;

import java.util.List;

/**
 * Base starting point for tutorial fragments.  Fragments will be hosted by a parent activity and
 * their views should be accessed from there.
 */
public class TutorialBaseFragment extends GarrolinBaseDialogFragment {

	public static final String VIEWNAME = "view";
	public static final String ENDURL = "url";
	public static final String ORDER = "order";
	public static final String MESSAGE = "message";
	public static final String LAYOUT_ID = "layout";
	public static final String FACE = "face";
	public static final String BUBBLE = "bubble";

	//name of the view the tutorial is for
	public String viewName;
	//Action to take when user is complete, default is nothing
	public Runnable OnCompleteHandler;
	//additional listeners notified of tutorial start and step events
	private List<ModularTutorialListener> listeners;

	private Tutorial.TutorialEventOrder order;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setStyle(STYLE_NO_FRAME, R.style.Theme_TutorialMessageTheme);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return super.onCreateDialog(savedInstanceState);
	}

	/**
	 * Returns no view. Subclasses supply their own content.
	 */
	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// viewName may already have been set directly. The arguments are only a fallback and must
		// be non-null when it is unset.
		if (viewName == null)
			viewName = getArguments().getString(VIEWNAME);
		EventHandler.getInstance().tagTutorialViewedEvent(viewName);
	}

	/**
	 * Called when view is started, on start is actually called when view is displayed
	 */
	@Override public void onStart() {
		super.onStart();
		// Re-read on every start. The argument must hold a TutorialEventOrder. A missing value or
		// any value other than START is handled as a step.
		order = (Tutorial.TutorialEventOrder) getArguments().get(ORDER);
		if (viewName == null)
			viewName = getArguments().getString(VIEWNAME);

		ModularTutorialListener mtl = getParentActivity();
		// The extra listeners are notified only when the host activity implements
		// ModularTutorialListener. Otherwise nobody is told.
		if (mtl != null) {
			if (order == Tutorial.TutorialEventOrder.START) {
				mtl.onTutorialStart(viewName, this);
				if (listeners != null) {
					for (ModularTutorialListener listener : listeners) {
						listener.onTutorialStart(viewName, this);
					}
				}

			} else {
				mtl.onTutorialStep(viewName, this);
				if (listeners != null) {
					for (ModularTutorialListener listener : listeners) {
						listener.onTutorialStep(viewName, this);
					}
				}
			}
		}
	}


	@Override public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// Tagged on every dismiss, errorDismiss included. The completion handler runs after the
		// close event.
		EventHandler.getInstance().tagTutorialClosedEvent(viewName);
		if (OnCompleteHandler != null)
			OnCompleteHandler.run();
	}

	public ModularTutorialListener getParentActivity() {
		//make sure we implements the ModularTutorialListener
		if (getLifecycleActivity() instanceof ModularTutorialListener)
			return (ModularTutorialListener) getLifecycleActivity();
		return null;
	}

	//error handling

	public void errorDismiss(String errorString) {
		// The failure is tracked first, so it is recorded before the close event tagged in
		// onDismiss.
		onError(errorString);
		dismiss();
	}

	public void onError(String errorString) {
		JrgTrackerHelper.getInstance().tagLeanplumTutorialFailureEvent(viewName, "", errorString);
	}

	public void SetFragmentListeners(List<ModularTutorialListener> mods) {
		// Keeps the caller's list itself, so changes to it are seen at the next onStart. Null
		// means no extra listeners.
		listeners = mods;
	}
}

/*
 * A dialog fragment showing a close control and three feedback options, reporting each tap to
 * listeners the owner supplies. newInstance or the setters store the listeners on the instance,
 * and onCreateDialog inflates dialog_feedback and hooks up the four views. Close goes to
 * OnDismissListener, and each option goes to OnFeedbackOptionClickedListener with its
 * FeedbackFragment.FeedbackOption value. The fragment itself does not dismiss on any of these
 * taps, so the listener receives the fragment and decides what to do.
 */
package com.garrolin.scratch;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;

import com.melbevo.garrolin.core.R;

public class FeedbackDialogFragment extends DialogFragment
{
	/**
	 * These belong to each instance. Because they are not in the arguments, they are lost when the
	 * fragment is recreated.
	 */
	private OnDismissListener onDismissListener;
	private OnFeedbackOptionClickedListener onFeedbackOptionClickedListener;

	/**
	 * Registers both listeners. A click whose listener is null is ignored.
	 */
	public static FeedbackDialogFragment newInstance(OnDismissListener onDismissFeedbackFragment, OnFeedbackOptionClickedListener onFeedbackOptionClicked)
	{
		// The result is a fresh instance carrying both given listeners.
		FeedbackDialogFragment feedbackDialogFragment = new FeedbackDialogFragment();
		if (feedbackDialogFragment != null)
		{
			feedbackDialogFragment.setOnDismissListener(onDismissFeedbackFragment);
			if (feedbackDialogFragment != null)
			{
				feedbackDialogFragment.setOnFeedbackOptionClickedListener(onFeedbackOptionClicked);
			}
		}
		return feedbackDialogFragment;
	}

	public void setOnDismissListener(OnDismissListener listener)
	{
		// Click handlers read the field at tap time, so setting it after the dialog is shown still
		// takes effect.
		onDismissListener = listener;
	}

	public void setOnFeedbackOptionClickedListener(OnFeedbackOptionClickedListener listener)
	{
		onFeedbackOptionClickedListener = listener;
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		// Needs an attached activity, since both the builder and the inflater come from
		// getActivity().
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		LayoutInflater inflater = getActivity().getLayoutInflater();

		// Inflated with a null root because the AlertDialog hosts the view.
		View view = inflater.inflate(R.layout.dialog_feedback, null);
		builder.setView(view);

		// The layout must contain all four ids; a missing one makes the following
		// setOnClickListener call throw.
		View close = view.findViewById(R.id.close_btn);
		close.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (onDismissListener != null)
				{
					onDismissListener.onDismiss(FeedbackDialogFragment.this);
				}
			}
		});

		View feedbackILoveThisApp = view.findViewById(R.id.feedback_i_love_this_app);
		feedbackILoveThisApp.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (onFeedbackOptionClickedListener != null)
				{
					onFeedbackOptionClickedListener.onFeedbackOptionClicked(FeedbackDialogFragment.this, FeedbackFragment.FeedbackOption.I_LOVE_THIS_APP);
				}
			}
		});

		View feedbackFrequentlyAskedQuestions = view.findViewById(R.id.feedback_frequently_asked_questions);
		feedbackFrequentlyAskedQuestions.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (onFeedbackOptionClickedListener != null)
				{
					onFeedbackOptionClickedListener.onFeedbackOptionClicked(FeedbackDialogFragment.this, FeedbackFragment.FeedbackOption.FREQUENTLY_ASKED_QUESTIONS);
				}
			}
		});

		View feedbackContactSupport = view.findViewById(R.id.feedback_contact_support);
		feedbackContactSupport.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (onFeedbackOptionClickedListener != null)
				{
					onFeedbackOptionClickedListener.onFeedbackOptionClicked(FeedbackDialogFragment.this, FeedbackFragment.FeedbackOption.CONTACT_SUPPORT);
				}
			}
		});

		// The builder has no buttons of its own, so the four wired views are the only controls.
		return builder.create();
	}

	public interface OnDismissListener
	{
		/**
		 * Gets the fragment so the receiver can dismiss it.
		 */
		void onDismiss(FeedbackDialogFragment dialogFragment);
	}

	public interface OnFeedbackOptionClickedListener
	{
		/**
		 * Gets the fragment together with the chosen option, so one listener can handle every
		 * choice and close the dialog.
		 */
		void onFeedbackOptionClicked(FeedbackDialogFragment dialogFragment, FeedbackFragment.FeedbackOption feedbackOption);
	}
}

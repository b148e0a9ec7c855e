/*
 * Shows a forfeiture prompt with a message and "No"/"Yes" image buttons, and forwards button
 * clicks to a listener supplied by the caller. newInstance stores the message, button texts and
 * listener in plain fields through the setters, so they must be set before onCreateView reads the
 * message. onClick tells the buttons apart by view id, and a null listener turns each click into a
 * no-op.
 */
package com.garrolin.scratch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragment;

public class ShareFunnelForfeitureFragment extends GarrolinBaseFragment implements View.OnClickListener
{
	private String mForfeitureMessage;
	private String mForfeitureButtonNoMessage;
	private String mForfeitureButtonYesMessage;

	/**
	 * Callback for the two buttons; inside this class the bare name OnClickListener means this
	 * interface, while the class itself implements View.OnClickListener.
	 */
	public interface OnClickListener
	{
		public void onForfeitureButtonNoClick();
		public void onForfeitureButtonYesClick();
	}

	/**
	 * May be null; onClick checks it before every call.
	 */
	private OnClickListener mOnClickListener;

	/**
	 * @param forfeitureMessage The message to display to the user.
	 * @param forfeitureButtonNoMessage The message for the "No" button.
	 * @param forfeitureButtonYesMessage The message for the "Yes" button.
	 * @param onClickListener The click listener used to pick up button clicks.
	 * @return Returns a newly minted ShareFunnelForfeitureFragment instance.
	 */
	public static ShareFunnelForfeitureFragment newInstance(String forfeitureMessage, String forfeitureButtonNoMessage, String forfeitureButtonYesMessage, OnClickListener onClickListener)
	{
		ShareFunnelForfeitureFragment shareFunnelForfeitureFragment = new ShareFunnelForfeitureFragment();
		shareFunnelForfeitureFragment.setForfeitureMessage(forfeitureMessage);
		shareFunnelForfeitureFragment.setForfeitureButtonNoMessage(forfeitureButtonNoMessage);
		shareFunnelForfeitureFragment.setForfeitureButtonYesMessage(forfeitureButtonYesMessage);
		shareFunnelForfeitureFragment.setOnClickListener(onClickListener);
		return shareFunnelForfeitureFragment;
	}

	public void setForfeitureMessage(String forfeitureMessage)
	{
		mForfeitureMessage = forfeitureMessage;
	}

	public void setForfeitureButtonNoMessage(String forfeitureButtonNoMessage)
	{
		mForfeitureButtonNoMessage = forfeitureButtonNoMessage;
	}

	public void setForfeitureButtonYesMessage(String forfeitureButtonYesMessage)
	{
		mForfeitureButtonYesMessage = forfeitureButtonYesMessage;
	}

	public void setOnClickListener(OnClickListener clickListener)
	{
		mOnClickListener = clickListener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.dialog_share_funnel_forfeiture, container, false);

		TextView forfeitureMessage = (TextView)view.findViewById(R.id.forfeiture_message);
		ImageButton forfeitureButtonNo = (ImageButton)view.findViewById(R.id.forfeiture_button_no);
		ImageButton forfeitureButtonYes = (ImageButton)view.findViewById(R.id.forfeiture_button_yes);

		forfeitureMessage.setText(mForfeitureMessage);
		forfeitureButtonNo.setOnClickListener(this);
		forfeitureButtonYes.setOnClickListener(this);
		// The background also routes clicks here, but its id matches neither button, so a click on
		// it triggers no callback.
		view.findViewById(R.id.share_forfeiture_background).setOnClickListener(this);

		return view;
	}

	@Override
	public void onClick(View v)
	{
		// Two independent checks; a view has one id, so at most one callback fires per click.
		if(v.getId() == R.id.forfeiture_button_no)
		{
			if(mOnClickListener != null)
			{
				mOnClickListener.onForfeitureButtonNoClick();
			}
		}

		if(v.getId() == R.id.forfeiture_button_yes)
		{
			if(mOnClickListener != null)
			{
				mOnClickListener.onForfeitureButtonYesClick();
			}
		}
	}
}

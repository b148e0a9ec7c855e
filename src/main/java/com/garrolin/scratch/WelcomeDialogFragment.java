/*
 * Shows a welcome dialog whose content depends on whether the user is registered, filling in
 * counts of scratch games, marketplace contests and tokens read from the core database.
 * newInstance stores the listener and arguments, onAttach falls back to the host activity as the
 * listener, and onCreateDialog inflates the layout and hands it to setupViews, which sets text,
 * visibility and button handlers. onStart sizes the window from the physical diagonal that
 * getScreenSize computes and routes cancellation to the listener. Every button, back-key and
 * cancel handler calls mListener, so a listener must be set through newInstance or
 * setOnClickListener, or the host activity must implement the interface.
 */
package com.garrolin.scratch;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase;
import com.melbevo.garrolin.core.core.data.room.entities.UserBankEntity;
import com.melbevo.garrolin.core.core.models.Opportunity;
import com.melbevo.garrolin.game.ScratchGame;
import com.garrolin.scratch.lib.R;

import java.util.List;
import java.util.Locale;

public class WelcomeDialogFragment extends DialogFragment
{
	/**
	 * Belongs to this instance. One the framework recreates without going through newInstance
	 * takes its host activity when that activity implements OnButtonClickListener.
	 */
	private OnButtonClickListener mListener;

	/**
	 * The listener goes into this instance's field, and the arguments go into the fragment's Bundle.
	 */
	public static WelcomeDialogFragment newInstance(Bundle args, OnButtonClickListener listener) {
		WelcomeDialogFragment fragment = new WelcomeDialogFragment();
		fragment.setOnClickListener(listener);
		fragment.setArguments(args);
		return fragment;
	}
	/**
	 * Because onAttach only assigns when the field is still null, a listener set here takes
	 * precedence over a host activity that also implements the interface.
	 */
	public void setOnClickListener(OnButtonClickListener listener) {
		mListener = listener;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The null check keeps an explicitly supplied listener; only an instance with none, such
		// as one the framework recreated, adopts the context.
		if (mListener == null && context instanceof OnButtonClickListener) {
			mListener = (OnButtonClickListener) context;
		}
	}

	/**
	 * Register comes from the unregistered Register button, okay from both the registered OK
	 * button and the unregistered No Thanks button, and cancel from releasing the back key or
	 * cancelling the dialog.
	 */
	public interface OnButtonClickListener {
		public void onRegisterClick(WelcomeDialogFragment dialog);
		public void onOkayClick(WelcomeDialogFragment dialog);
		public void onCancelClick(WelcomeDialogFragment dialog);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Build the dialog and set up the button click handlers
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		LayoutInflater inflater = getActivity().getLayoutInflater();
		// setupViews runs before create(), so the text and handlers are already on the view the
		// dialog displays.
		View myView = inflater.inflate(R.layout.welcome_dialog, null);
		builder.setView(myView);
		setupViews(myView);
		return builder.create();
	}

	public void setupViews(View v) {
		LinearLayout header = (LinearLayout) v.findViewById(R.id.header_container);
		LinearLayout body_container = (LinearLayout) v.findViewById(R.id.body_container);
		LinearLayout unregisteredButtons = (LinearLayout) v.findViewById(R.id.unregisteredUserButtons);
		LinearLayout registeredButton = (LinearLayout) v.findViewById(R.id.registeredUserButton);

		TextView headerTokenValue = (TextView) v.findViewById(R.id.header_token_value);
		TextView welcomeMessage = (TextView) v.findViewById(R.id.welcome_message);
		TextView cardMessage = (TextView) v.findViewById(R.id.card_message);
		TextView tokenMessage = (TextView) v.findViewById(R.id.token_message);
		TextView contestMessage = (TextView) v.findViewById(R.id.contest_message);
		ImageView contestIconView = (ImageView) v.findViewById(R.id.contest_icon_view);

		TextView registerButton = (TextView) v.findViewById(R.id.button_register);
		TextView okButton = (TextView) v.findViewById(R.id.button_ok);
		TextView noThanksButton = (TextView) v.findViewById(R.id.button_no_thanks);

		List<ScratchGame> scratchGames = GarrolinCore.getGarrolinDBInstance().getScratchGames();
		List<Opportunity> marketplaceContests = GarrolinCore.getGarrolinDBInstance().getOpportunitiesByView(ClientContent.OpportunityView.MARKETPLACE_CONTESTS.toString());
		UserBankEntity userBank = GarrolinDatabase.getInstance(GarrolinCore.getInstance()).userBankDao().queryUserBanks();

		// The three lookups may return null; each count defaults to 0 so the messages show 0
		// rather than throwing.
		Integer numOfGames = 0;
		if (scratchGames != null) {
			numOfGames = scratchGames.size();
		}

		Integer numOfContests = 0;
		if (marketplaceContests != null) {
			numOfContests = marketplaceContests.size();
		}

		Integer numOfTokens = 0;
		if (userBank != null) {
			numOfTokens = userBank.getTokens();
		}

		if (GarrolinCore.getInstance().isUserRegistered()) {

			//Hide header for registered users
			header.setVisibility(View.GONE);

			// These padding values are raw pixels, not dp, so the visible gap changes with screen
			// density.
			body_container.setPadding(0, 25, 0, 25);

			unregisteredButtons.setVisibility(View.GONE);
			registeredButton.setVisibility(View.VISIBLE);

			//Ok Button for registered users
			okButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					mListener.onOkayClick(WelcomeDialogFragment.this);
				}
			});

			welcomeMessage.setText(String.format(Locale.US, "Welcome back, %s!", GarrolinDatabase.getInstance(GarrolinCore.getInstance()).userProfileDao().queryUserProfiles().getFirstName()));
			cardMessage.setText(String.format(Locale.US, "%s new games to play", numOfGames));
			contestMessage.setText(String.format(Locale.US, "%s contests to enter", numOfContests));

			//Singular label for exactly one token
			if (numOfTokens == 1 ) {
				tokenMessage.setText(String.format(Locale.US, "%s token", numOfTokens));
			} else {
				tokenMessage.setText(String.format(Locale.US, "%s tokens", numOfTokens));
			}

			contestIconView.setBackgroundResource(R.drawable.welcome_dialog_contest_icon_registered);

		} else {

			//Show header for unregistered users
			header.setVisibility(View.VISIBLE);

			unregisteredButtons.setVisibility(View.VISIBLE);
			registeredButton.setVisibility(View.GONE);

			//Register Button for unregistered users
			registerButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					mListener.onRegisterClick(WelcomeDialogFragment.this);
				}
			});
			//No Thanks Button for unregistered users
			noThanksButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					mListener.onOkayClick(WelcomeDialogFragment.this);
				}
			});

			// The header text ends with a space, e.g. 1 gives "1 token " and 3 gives "3 tokens ".
			headerTokenValue.setText(numOfTokens == 1 ? String.format(Locale.US, "%s token ", numOfTokens) : String.format(Locale.US, "%s tokens ", numOfTokens));
			welcomeMessage.setText("Welcome!");

			cardMessage.setText(String.format(Locale.US, "%s new games to play", numOfGames));
			tokenMessage.setText(numOfTokens == 1 ? String.format(Locale.US, "%s token", numOfTokens) : String.format(Locale.US, "%s tokens", numOfTokens));

			// Unregistered users see the contest count as something to unlock, shown in the
			// approved orange with the unregistered icon.
			contestMessage.setText(String.format(Locale.US, "Register to unlock %s contests", numOfContests));
			contestMessage.setTextColor(getResources().getColor(R.color.orange_approved));
			contestIconView.setBackgroundResource(R.drawable.welcome_dialog_contest_icon_unregistered);
		}

		// The root view must be focusable in touch mode and hold focus, or the key listener below
		// never receives the back key.
		v.setFocusableInTouchMode(true);
		v.requestFocus();
		v.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Back is consumed on both down and up so the dialog's own back handling does not
				// also run; the listener is called once, on ACTION_UP. Other keys return false and
				// pass through.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					if (event.getAction() == KeyEvent.ACTION_UP) {
						mListener.onCancelClick(WelcomeDialogFragment.this);
					}
					return true;
				} else {
					return false;
				}
			}
		});

		// The analytics event fires on every setupViews call, which is each time the dialog is
		// created.
		EventHandler.getInstance().tagModalWelcomeViewEvent();
	}


	@Override
	public void onStart() {
		super.onStart();
		// getDialog() is null when the fragment is not shown as a dialog, and the window calls
		// below would then fail.
		if (getDialog() == null) {
			return;
		}
		//WIDTH and HEIGHT calculating is based on the size of the device.
		DisplayMetrics metrics = new DisplayMetrics();
		double screenSize = getScreenSize(metrics);
		// Diagonals of 9 inches or more count as tablets, 6.5 up to 9 as large phones, and
		// anything smaller as a normal device.
		if (screenSize >= 9) {
			//Tablets. 55% of width and 45% of height
			getDialog().getWindow().setLayout((int) (0.55 * metrics.widthPixels),
					(int) (0.45 * metrics.heightPixels));
		} else if (screenSize >= 6.5) {
			//Huge screen phones. 65% of width and 65% of height
			getDialog().getWindow().setLayout((int) (0.65 * metrics.widthPixels),
					(int) (0.65 * metrics.heightPixels));
		} else {
			//Normal screen devices. 80% of width and 85% of height
			getDialog().getWindow().setLayout((int) (0.80 * metrics.widthPixels),
					(int) (0.85 * metrics.heightPixels));
		}
		// Registered in onStart, so it is set again on each start; a cancelled dialog then reports
		// to onCancelClick just like the back key.
		getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				mListener.onCancelClick(WelcomeDialogFragment.this);
			}
		});
	}

	/**
	 * Fills metrics as a side effect, and onStart then reads widthPixels and heightPixels from
	 * that same object to size the window.
	 */
	private double getScreenSize(DisplayMetrics metrics) {
		getActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The diagonal in inches uses each axis's own physical dpi. For example, 1080x1920 at 420
		// dpi gives about 2.57 and 4.57 inches, a diagonal near 5.24, so the normal branch sets an
		// 864x1632 window.
		return Math.sqrt(Math.pow(metrics.widthPixels / metrics.xdpi, 2) + Math.pow(metrics.heightPixels / metrics.ydpi, 2));
	}
}

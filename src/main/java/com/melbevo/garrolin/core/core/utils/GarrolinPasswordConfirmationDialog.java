/*
 * Asks the user to confirm their identity with an email and password, or with Facebook or Google
 * buttons, in a dialog that cannot be cancelled or dismissed by touching outside it. The static
 * showDialog methods pack the title, message, button labels and two hide flags into a Bundle,
 * build a CustomDialog with a listener, and show it through the activity's fragment manager.
 * CustomDialog reads the flags in onCreateView to pick the title text, hide provider buttons and
 * rewire constraints. It then routes the buttons, the back key and the password field's editor
 * action to a GarrolinDialogOnClickListener. The listener lives only in the instance, so a dialog
 * must get one through newInstance or setOnClickListener before it starts.
 */
package com.melbevo.garrolin.core.core.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.melbevo.garrolin.core.core.ui.CustomEditText;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.garrolin.scratch.lib.R;
import com.garrolin.scratch.utils.WindowUtils;

public class GarrolinPasswordConfirmationDialog extends DialogFragment
{
	private static final String TAG = GarrolinPasswordConfirmationDialog.class.getSimpleName();
	/**
	 * Passed unchanged to the listener callbacks so the host can tell which sign-in route the user
	 * took.
	 */
	public static final String ACCESS_TYPE_FACEBOOK = "fb";
	public static final String ACCESS_TYPE_GOOGLE = "gp";
	public static final String ACCESS_TYPE_JRG = "jrg";

	/**
	 * Bundle keys shared by both showDialog overloads and by CustomDialog when it reads its
	 * arguments.
	 */
	private static final String ARG_TITLE = "title";
	private static final String ARG_MESSAGE = "message";
	private static final String ARG_POSITIVE = "positive";
	private static final String ARG_NEGATIVE = "negative";
	private static final String ARG_HIDE_FB = "hide_fb";
	private static final String ARG_HIDE_GP = "hide_gp";

	/**
	 * The caller chooses the flags directly. showFacebook is stored under the Facebook hide key
	 * and showGoogle under the Google hide key, so true hides that button. Both are unboxed by
	 * putBoolean, so neither may be null.
	 */
	public static CustomDialog showDialog(final FragmentActivity activity, final String title, final String message, final Boolean showFacebook, final Boolean showGoogle, final String negativeString, final String positiveString, final GarrolinDialogOnClickListener listener)
	{
		final Bundle bundle = new Bundle();
		bundle.putString(ARG_TITLE, title);
		bundle.putString(ARG_MESSAGE, message);
		bundle.putString(ARG_NEGATIVE, negativeString);
		bundle.putString(ARG_POSITIVE, positiveString);
		bundle.putBoolean(ARG_HIDE_FB, showFacebook);
		bundle.putBoolean(ARG_HIDE_GP, showGoogle);
		final CustomDialog fragment = CustomDialog.newInstance(bundle,listener);
		fragment.show(activity.getSupportFragmentManager(), "showDialog");
		return fragment;
	}

	public static CustomDialog showDialog(final FragmentActivity activity, final String title, final String message, final String negativeString, final String positiveString, final GarrolinDialogOnClickListener listener)
	{
		// A provider is hidden when the current profile has no ID for it; TextUtils.isEmpty counts
		// null as empty, so a missing ID also hides the button.
		boolean hideFacebook = TextUtils.isEmpty(ClientContent.INSTANCE.getUserProfile().getFacebookID());
		boolean hideGoogle = TextUtils.isEmpty(ClientContent.INSTANCE.getUserProfile().getGoogleID());
		final Bundle bundle = new Bundle();
		bundle.putString(ARG_TITLE, title);
		bundle.putString(ARG_MESSAGE, message);
		bundle.putString(ARG_NEGATIVE, negativeString);
		bundle.putString(ARG_POSITIVE, positiveString);

		bundle.putBoolean(ARG_HIDE_FB, hideFacebook);
		bundle.putBoolean(ARG_HIDE_GP, hideGoogle);

		final CustomDialog fragment = CustomDialog.newInstance(bundle,listener);
		fragment.show(activity.getSupportFragmentManager(), "showDialog");
		return fragment;
	}

	public static class CustomDialog extends GarrolinDialogFragment
	{
		/**
		 * Set per instance, so each open CustomDialog reports to its own listener. A dialog the
		 * system restores has none, and closes itself when it starts.
		 */
		private GarrolinDialogOnClickListener mListener;
		private boolean hideGoogle;
		private boolean hideFacebook;

		/**
		 * Fragments are rebuilt through this no-argument constructor; onCreateView reads the flags
		 * from the arguments again before any layout uses them.
		 */
		public CustomDialog()
		{
			hideGoogle = BundleUtils.getBoolean(getArguments(), ARG_HIDE_GP);
			hideFacebook = BundleUtils.getBoolean(getArguments(), ARG_HIDE_FB);
		}

		/**
		 * Sets the listener on the fresh instance, then attaches the arguments; the returned
		 * fragment is not yet shown.
		 */
		public static CustomDialog newInstance(final Bundle arguments, final GarrolinDialogOnClickListener listener)
		{
			final CustomDialog fragment = new CustomDialog();
			fragment.setOnClickListener(listener);
			fragment.setArguments(arguments);

			return fragment;
		}

		public void setOnClickListener(final GarrolinDialogOnClickListener listener)
		{
			mListener = listener;
		}

		@Override
		public Dialog onCreateDialog(final Bundle savedInstanceState)
		{
			final Dialog dialog = super.onCreateDialog(savedInstanceState);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			// Pressing back is turned into a negative click when a listener exists.
			dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if ((keyCode ==  KeyEvent.KEYCODE_BACK)) {
						if (mListener != null) {
							// Both the DOWN and UP events are consumed, but only UP calls the
							// listener, so one press gives exactly one onNegativeClick.
							if (event.getAction() == KeyEvent.ACTION_UP)
								mListener.onNegativeClick(CustomDialog.this);
							return true;
						}
						// Without a listener the event is not consumed and default key handling
						// runs.
						return false;
					} else {
						return false; // pass on to be processed as normal
					}
				}
			});
			return dialog;
		}

		@Override
		public int getTheme()
		{
			return R.style.CustomAlertDialog;
		}

		@Override
		public void onStart()
		{
			super.onStart();

			if (mListener == null) {
				dismiss();
				return;
			}
			// With no dialog there is no window to hide system UI on or to size.
			if (getDialog() == null)
				return;

			WindowUtils.hideSystemUI(getDialog());

			final DisplayMetrics metrics = new DisplayMetrics();
			getDialog().getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);

			// The window is two thirds of the screen plus a fixed margin; on a 1080x1920 display
			// that is 1080*2/3+120 = 840 wide and 1920*2/3+60 = 1340 high.
			int mWidth = metrics.widthPixels * 2 / 3 + 120;
			int mHeight = metrics.heightPixels * 2 / 3 + 60;
			getDialog().getWindow().setLayout(mWidth, mHeight);
		}

		/**
		 * Starts from a copy of the current constraints and rewires views for the visible-provider
		 * case. With both flags false, the copy is reapplied unchanged.
		 */
		private void setNewConstraint(ConstraintLayout constraintLayout){
			ConstraintSet set = new ConstraintSet();
			set.clone(constraintLayout);

			if(hideFacebook && hideGoogle){
				// none - email and password inputs are spread out differently
				set.connect(R.id.email_confirmation, ConstraintSet.TOP, R.id.horizontalGuideline27, ConstraintSet.BOTTOM);
				set.connect(R.id.email_confirmation, ConstraintSet.BOTTOM, R.id.horizontalGuideline6, ConstraintSet.TOP);
				set.connect(R.id.password_confirmation, ConstraintSet.TOP, R.id.horizontalGuideline7, ConstraintSet.BOTTOM);
				set.connect(R.id.password_confirmation, ConstraintSet.BOTTOM, R.id.horizontalGuideline8, ConstraintSet.TOP);

			} else if(hideFacebook){
				// gp is visible - gp button is constrained differently to center it
				set.connect(R.id.google_authorize_button, ConstraintSet.START, R.id.verticalGuideline30, ConstraintSet.END);
				set.connect(R.id.google_authorize_button, ConstraintSet.END, R.id.verticalGuideline70, ConstraintSet.START);
			} else if(hideGoogle){
				// fb is visible - fb button is constrained differently to center it
				set.connect(R.id.facebook_authorize_button, ConstraintSet.START, R.id.verticalGuideline30, ConstraintSet.END);
				set.connect(R.id.facebook_authorize_button, ConstraintSet.END, R.id.verticalGuideline70, ConstraintSet.START);
			}

			// Changes made to the ConstraintSet have no effect until they are applied back to the
			// layout.
			set.applyTo(constraintLayout);
		}

		@Override
		public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
		{
			final View view = inflater.inflate(R.layout.dialog_password_confirmation_new,container, false);
			// The flags are read here because the title, visibility and constraint choices below
			// all depend on them.
			hideGoogle = BundleUtils.getBoolean(getArguments(), ARG_HIDE_GP);
			hideFacebook = BundleUtils.getBoolean(getArguments(), ARG_HIDE_FB);

			final CustomAppCompatTextView titleView = (CustomAppCompatTextView) view.findViewById(R.id.dialog_title);
			final CustomAppCompatTextView messageView = (CustomAppCompatTextView) view.findViewById(R.id.dialog_message);

			final CustomEditText mEmail = (CustomEditText) view.findViewById(R.id.email_confirmation);
			final CustomEditText mPassword = (CustomEditText) view.findViewById(R.id.password_confirmation);

			final ConstraintLayout facebookButton = (ConstraintLayout) view.findViewById(R.id.facebook_authorize_button);
			final ConstraintLayout googleButton = (ConstraintLayout) view.findViewById(R.id.google_authorize_button);
			final ConstraintLayout dialogContainer = (ConstraintLayout) view.findViewById(R.id.dialog_container);

			// Exactly one branch runs when either flag is set. With both false, the title keeps
			// its layout text and both provider buttons stay visible.
			if(hideFacebook&&hideGoogle){
				titleView.setText("Please enter your password to continue.");
				setNewConstraint(dialogContainer);
				messageView.setVisibility(View.GONE);
				facebookButton.setVisibility(View.GONE);
				googleButton.setVisibility(View.GONE);
			} else if (hideFacebook){
				titleView.setText("Please use Google login to continue.");
				setNewConstraint(dialogContainer);
				facebookButton.setVisibility(View.GONE);
			} else if(hideGoogle){
				titleView.setText("Please use Facebook login to continue.");
				setNewConstraint(dialogContainer);
				googleButton.setVisibility(View.GONE);
			}
			// Both provider click listeners are attached even when their button is hidden (GONE).
			facebookButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The null check lets a listener-less instance ignore taps before onStart
					// dismisses it.
					if (mListener != null)
						mListener.onFacebookClick(CustomDialog.this, ACCESS_TYPE_FACEBOOK);
				}
			});

			googleButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mListener != null)
						mListener.onGoogleClick(CustomDialog.this, ACCESS_TYPE_GOOGLE);
				}
			});

			
			mEmail.setMovementMethod(ScrollingMovementMethod.getInstance());
			// The password field's Done, Next or unspecified editor actions run validation without
			// reporting to the listener.
			mPassword.setOnEditorActionListener((v, actionId, event) -> {
				JRGLog.d(TAG, String.format("mPassword.onEditorAction(%s, %s, %s)", v, actionId, event));
				if((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_NEXT) || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED)){
					validateEmailAndPassword(mEmail, mPassword, false);
				}
				// Returning false leaves the IME free to perform its own default handling of the
				// action.
				return false;
			});

			((FrameLayout)view.findViewById(R.id.submit_button)).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					// Only the submit button passes onClick as true, so it is the only path that
					// delivers the credentials to the listener.
					validateEmailAndPassword(mEmail, mPassword, true);
				}
			});

			((FrameLayout)view.findViewById(R.id.back_button)).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					if (mListener != null)
						mListener.onNegativeClick(CustomDialog.this);
				}
			});

			// The email field is prefilled with the message argument, parsed as HTML.
			mEmail.setText(Html.fromHtml(BundleUtils.getString(getArguments(), ARG_MESSAGE)));

			return view;
		}

		/**
		 * Validates the email first; the password validator runs only if the email passes, because
		 * of the short-circuit &&. On success the listener is called only when onClick is true.
		 */
		private void validateEmailAndPassword(TextView mEmail, TextView mPassword, boolean onClick){
			if(ValidatorUtils.validateEmail(mEmail)  && ValidatorUtils.validatePasswordNonComplex(mPassword)){
				if(onClick && mListener != null)
					mListener.onPasswordClick(CustomDialog.this, mEmail.getText().toString(), mPassword.getText().toString(), ACCESS_TYPE_JRG);
			}
		}
	}

	/*
	 * Notifies the host of the dialog's button clicks.
	 */
	public interface GarrolinDialogOnClickListener
	{
		public void onPositiveClick(final CustomDialog dialog);
		/**
		 * The accessType arguments always carry the matching ACCESS_TYPE constant from this class.
		 */
		public void onFacebookClick(final CustomDialog dialog, final String accessType);
		public void onGoogleClick(final CustomDialog dialog, final String accessType);
		public void onPasswordClick(final CustomDialog dialog, final String email, final String password, final String accessType);
		public void onNegativeClick(final CustomDialog dialog);
	}
}

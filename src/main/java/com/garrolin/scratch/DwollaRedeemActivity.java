/*
 * Shows one of two redeem screens, chosen by the TARGET_FRAGMENT extra: a detail screen offering
 * registration or continuing with an existing account, and a checkout screen that sends the redeem
 * request. onCreate fills the action bar money labels, selects a layout, and then looks up and
 * wires only the views of that layout. Checkout builds its labels from SharedPreferencesHelper and
 * the user profile, keeps the opp id and step in static fields, and enables its button only while
 * the disclaimer box is ticked. The redeem call's success dialog completes the step from either
 * button, and a failure shows the error message. Back, up and activity results end the step
 * through onStepComplete or onStepCanceled.
 */
package com.garrolin.scratch;

import android.app.ActionBar;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.adunits.GarrolinAdActivity;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.api.responses.DwollaRedeemResponse;
import com.melbevo.garrolin.core.core.models.UserProfile;
import com.melbevo.garrolin.core.core.utils.DwollaUtils;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.core.utils.Utils;

import java.util.Locale;

public class DwollaRedeemActivity extends GarrolinAdActivity
{
	public static final String TAG = DwollaRedeemActivity.class.getSimpleName();
	/**
	 * Its value must equal FRAGMENT_DETAIL or FRAGMENT_CHECKOUT; any other value sets no content
	 * view and wires no views.
	 */
	public static final String TARGET_FRAGMENT = "target_fragment";
	public static final String FRAGMENT_DETAIL = "fragment_detail";
	public static final String FRAGMENT_CHECKOUT = "fragment_checkout";
	public static final String OPP_ID = "opp_id";
	/**
	 * Read only on the checkout screen, where a step of 0 counts as absent.
	 */
	public static final String STEP_NUMBER = "step_number";
	public static final int REQUEST_CODE = 3972;

	/**
	 * Static, so it outlives this activity. It is cleared on each create and set only when
	 * TARGET_FRAGMENT matches one of the two names; otherwise no views are looked up below.
	 */
	public static DwollaFragment targetFragment;
	/**
	 * Static and set from the extras when they carry both a non-empty opp id and a non-zero
	 * step. Otherwise both are cleared before the redeem call.
	 */
	private static String oppID;
	private static int stepNum;

	public enum DwollaFragment
	{
		DWOLLA_DETAIL("detail"),
		DWOLLA_CHECKOUT("checkout");
		String dwollaFragment = null;
		DwollaFragment(String dwollaFragment)
		{
			this.dwollaFragment = dwollaFragment;
		}
	}

	private final int ACTIONBAR = R.layout.action_bar_dwolla_redeem;
	/**
	 * Reused buffer that getScreenSize fills from the default display.
	 */
	private DisplayMetrics displayMetrics = new DisplayMetrics();
	private TextView detailBody;
	private TextView detailHeader;
	private TextView dwollaSignupButton;
	private TextView dwollaAlreadyHaveButton;

	private TextView dwollaCheckoutButton;
	private CheckBox dwollaDisclaimerCheckbox;
	private TextView redeemAmount;
	private TextView dwollaName;
	private TextView dwollaAccountId;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		ActionBar actionBar = getActionBar();
		ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT,Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		actionBar.setCustomView(LayoutInflater.from(this).inflate(ACTIONBAR, null), lp);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		updateUserBank(actionBar.getCustomView());
		// Reset first because the field is static; a value left by an earlier instance would
		// otherwise pick the views below.
		targetFragment = null;

		// A null or empty bundle, or an empty TARGET_FRAGMENT, leaves targetFragment null.
		if (!EmptyUtils.isBundleEmpty(getIntent().getExtras())
				&& !TextUtils.isEmpty(getIntent().getExtras().getString(TARGET_FRAGMENT)))
		{
			if (getIntent().getExtras().getString(TARGET_FRAGMENT, "").equals(FRAGMENT_DETAIL))
			{
				setContentView(R.layout.fragment_dwolla_detail);
				targetFragment = DwollaFragment.DWOLLA_DETAIL;
			}
			else if (getIntent().getExtras().getString(TARGET_FRAGMENT, "").equals(FRAGMENT_CHECKOUT))
			{
				setContentView(R.layout.fragment_dwolla_checkout);
				targetFragment = DwollaFragment.DWOLLA_CHECKOUT;
			}
		}

		if(targetFragment == DwollaFragment.DWOLLA_DETAIL)
		{
			detailBody = (TextView) findViewById(R.id.dwolla_body);
			detailHeader = (TextView) findViewById(R.id.dwolla_header);
			dwollaSignupButton = (TextView) findViewById(R.id.dwolla_signup_button);
			dwollaAlreadyHaveButton = (TextView) findViewById(R.id.dwolla_already_have_button);

			// Example: 720x1280 pixels at 320 dpi gives 2.25 by 4 inches, a diagonal of about
			// 4.59, so the body drops to 15sp.
			if (getScreenSize(displayMetrics) < 4.7)
			{
				detailBody.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
			}

			dwollaSignupButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					try
					{
						// Opens the registration address in whatever app handles it, in a new
						// task; if none exists the failure is logged and nothing else happens.
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(DwollaUtils.getRegisterUrl())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
					}
					catch (ActivityNotFoundException e)
					{
						JRGLog.d(TAG, "Could not reach Dwolla registration url");
					}
				}
			});
			dwollaAlreadyHaveButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					// Users with an existing account complete the step without registering.
					onStepComplete();
				}
			});
		}
		else if(targetFragment == DwollaFragment.DWOLLA_CHECKOUT)
		{
			dwollaCheckoutButton = (TextView) findViewById(R.id.dwolla_checkout_button);
			dwollaDisclaimerCheckbox = (CheckBox) findViewById(R.id.dwolla_disclaimer_checkbox);
			redeemAmount = (TextView) findViewById(R.id.dwolla_redeem_amount);
			dwollaName = (TextView) findViewById(R.id.dwolla_name);
			dwollaAccountId = (TextView) findViewById(R.id.dwolla_account_id);

			String mDwollaName = SharedPreferencesHelper.getDwollaName();
			String mDwollaAccountId = SharedPreferencesHelper.getDwollaAccountId();

			// Name fallback: the stored name, else first and last name from the profile when both
			// are non-empty, else empty.
			if(TextUtils.isEmpty(mDwollaName))
			{
				UserProfile userProfile = GarrolinCore.getGarrolinDBInstance().getUserProfile();
				if(userProfile != null && !TextUtils.isEmpty(userProfile.getFirstName()) && !TextUtils.isEmpty(userProfile.getLastName()))
				{
					mDwollaName = userProfile.getFirstName() + " " + userProfile.getLastName();
				}
				else
				{
					mDwollaName = "";
				}
			}

			// Both name and account id must be non-empty for either label to be set; otherwise the
			// layout's own text stays.
			if(!TextUtils.isEmpty(mDwollaName) && !TextUtils.isEmpty(mDwollaAccountId))
			{
				dwollaName.setText(mDwollaName);
				dwollaAccountId.setText(String.format("Account ID: %s", mDwollaAccountId));
			}

			// Locale.US fixes the decimal point and two places are shown, so a balance of 12.5
			// displays as 12.50.
			redeemAmount.setText(String.format(Locale.US, "Redeem $%.2f using Dwolla?", GarrolinCore.getGarrolinDBInstance().getUserBank().getMoney()));

			// Extras are non-null here because the TARGET_FRAGMENT check passed. Both values are
			// needed: an opp id with step 0 clears both statics.
			if (!TextUtils.isEmpty(getIntent().getExtras().getString(OPP_ID)) && getIntent().getExtras().getInt(STEP_NUMBER) != 0)
			{
				oppID = getIntent().getExtras().getString(OPP_ID);
				stepNum = getIntent().getExtras().getInt(STEP_NUMBER);
			}
			else
			{
				oppID = null;
				stepNum = 0;
			}

			dwollaDisclaimerCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
			{
				@Override
				public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
				{
					// Enabled state and background track the checkbox; until its first change the
					// button keeps the state from the layout.
					dwollaCheckoutButton.setEnabled(isChecked);

					if (!isChecked)
					{
						dwollaCheckoutButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_dwolla_submit_disabled));
					}
					else
					{
						dwollaCheckoutButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_dwolla_submit));
					}
				}
			});

			dwollaCheckoutButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					// Sends the static oppID and stepNum, which may be null and 0, with the code
					// and token read from preferences at click time.
					ClientContent.INSTANCE.redeemDwolla(oppID, stepNum, SharedPreferencesHelper.getDwollaCode(), SharedPreferencesHelper.getDwollaToken(), new NetworkCallback<DwollaRedeemResponse>()
					{
						@Override
						public void onSuccess(DwollaRedeemResponse dwollaRedeemResponse)
						{
							GarrolinDialog.showBasicOneButtonDialog(DwollaRedeemActivity.this, dwollaRedeemResponse.getMessage(), new GarrolinDialog.GarrolinDialogOnClickListener()
							{
								@Override
								public void onPositiveClick(GarrolinDialog.CustomDialog fragment)
								{
									// Both dialog buttons do the same work: tag the cash-out
									// event, dismiss the dialog if present, and complete the step.
									EventHandler.getInstance().tagRedeemCashSuccessfulCashOutEvent(EventHandler.CashOption.DWOLLA);
									if (fragment != null)
									{
										fragment.dismiss();
									}
									onStepComplete();
								}

								@Override
								public void onNegativeClick(GarrolinDialog.CustomDialog fragment)
								{
									EventHandler.getInstance().tagRedeemCashSuccessfulCashOutEvent(EventHandler.CashOption.DWOLLA);
									if (fragment != null)
									{
										fragment.dismiss();
									}
									onStepComplete();
								}
							});
						}

						@Override
						public void onFailure(NetworkError networkError)
						{
							// The error dialog closes on press and the activity stays open, so the
							// user can tap checkout again.
							GarrolinDialog.showBasicOneButtonDialog(DwollaRedeemActivity.this, networkError.errorMessage, GarrolinDialog.DISMISS_ON_PRESS);
						}
					});
				}
			});
		}
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only the request code is compared: a result for REQUEST_CODE completes the step and any
		// other request code cancels it.
		if (requestCode == REQUEST_CODE)
		{
			// Success
			onStepComplete();

		}
		else
		{
			// Failure
			onStepCanceled();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == android.R.id.home)
		{
			onStepCanceled();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public void onBackPressed()
	{
		// Back cancels the step without calling super.
		onStepCanceled();
	}

	private double getScreenSize(DisplayMetrics displayMetrics)
	{
		// Fills the shared metrics, then returns the diagonal in inches from the width and height
		// each divided by their axis dpi.
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		return Math.sqrt(Math.pow(displayMetrics.widthPixels / displayMetrics.xdpi, 2)
				+ Math.pow(displayMetrics.heightPixels / displayMetrics.ydpi, 2));
	}

	protected void updateUserBank(final View mActionBar)
	{
		updateActionBarWithUserBank(mActionBar);
		Utils.updateUserBank(this, new NetworkCallback<Void>() {
			@Override
			public void onSuccess(Void t) {
				if (!NetworkCallback.isCanceled(DwollaRedeemActivity.this)) {
					updateActionBarWithUserBank(mActionBar);
				}
			}

			@Override
			public void onFailure(NetworkError error) {
			}
		});
	}

	protected void updateActionBarWithUserBank(final View mActionBar)
	{
		if(mActionBar != null) {
			Utils.updateUserMoneyInTextViews(Utils.getDollarViewsFromView(mActionBar));
		}
	}
}

/*
 * Shows the redemption screen under a custom action bar set to display the user's cash balance,
 * and passes results from activities started with MelbeVoActivity's request codes back to its own
 * caller. onActivityResult forwards every result to FacebookUtils, then reads four error extras
 * from the returned intent. For either MelbeVoActivity request code it finishes at once with
 * RESULT_OK, or, when a canceled or errored result carries an error message, shows a dialog whose
 * Return button finishes with RESULT_OK. Every path that finishes reports RESULT_OK, including
 * cancellations and errors.
 */
package com.garrolin.scratch;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.melbevo.garrolin.core.core.MelbeVoActivity;
import com.melbevo.garrolin.core.core.base.InformDialog;
import com.melbevo.garrolin.core.core.utils.FacebookUtils;
import com.melbevo.garrolin.core.core.utils.IntentUtils;
import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragmentActivity;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.garrolin.scratch.lib.R;

public class RedemptionSelect extends GarrolinBaseFragmentActivity {
    private final FragmentsEnum mLoadedFragment = FragmentsEnum.REDEEM_CASH;
    /**
     * Set by loadActionBar to the inflated bar view.
     */
    public View mCustomActionBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redemption_select);
        loadActionBar(FragmentsEnum.REDEEM_CASH);
    }
    protected View loadActionBar(final FragmentsEnum fragmentEnum){
        final ActionBar actionBar = getActionBar();
        // The view is inflated without a parent, so its layout params are supplied explicitly
        // below: the bar's width, in place of the app's default title, and vertically centred.
        mCustomActionBarView = LayoutInflater.from(this).inflate(fragmentEnum.getActionbarLayout(), null);
        actionBar.setDisplayShowTitleEnabled(false);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,ActionBar.LayoutParams.WRAP_CONTENT,Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        actionBar.setCustomView(mCustomActionBarView,layoutParams);
        actionBar.setDisplayShowCustomEnabled(true);
        // Fills the balance views inside the bar, then swaps the bar's icon to the cash drawable.
        Utils.updateUserMoneyInView(mCustomActionBarView);
        ImageView icon = mCustomActionBarView.findViewById(R.id.icon_token_new);
        icon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_cash));

        return mCustomActionBarView;

    }


    public interface OnFragmentInteractionListener {
    }
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result, before and regardless of the request code checks below.
        FacebookUtils.getInstance().onActivityResult(requestCode, resultCode, data);

        // Missing extras, or a null intent, are read with an empty default, so the isEmpty checks
        // below treat them as having no error message.
        String neNetworkErrorType = IntentUtils.getString(data, "neNetworkErrorType", "");
        String neNetworkErrorMessage = IntentUtils.getString(data, "neNetworkErrorMessage", "");
        String neType = IntentUtils.getString(data, "neType", "");
        String neDetails = IntentUtils.getString(data, "neDetails", "");

        switch (requestCode) {
            case MelbeVoActivity.REQUEST_CODE_DEMO:
            case MelbeVoActivity.REQUEST_CODE:
                // Result codes other than these three, and other request codes, do nothing and
                // leave the activity open.
                switch (resultCode){
                    case Activity.RESULT_OK:
                        setResult(Activity.RESULT_OK);
                        finish();
                        break;

                    case Activity.RESULT_CANCELED:
                        // A cancel carrying an error message shows it in a dialog; a cancel
                        // without one finishes with RESULT_OK.
                        if (!TextUtils.isEmpty(neNetworkErrorMessage)) {
                            SpannableString spanStr = new SpannableString(neNetworkErrorMessage);
                            showInformDialog(spanStr, neNetworkErrorType, neNetworkErrorMessage);

                        } else {
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                        break;

                    // An error result is handled the same way as a cancel.
                    case MelbeVoActivity.RESULT_ERROR:
                        if (!TextUtils.isEmpty(neNetworkErrorMessage)) {
                            SpannableString spanStr = new SpannableString(neNetworkErrorMessage);
                            showInformDialog(spanStr, neNetworkErrorType, neNetworkErrorMessage);

                        } else {
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                        break;
                }
        }

    }

    /**
     * Builds an InformDialog with the message as its body and link-clickable text; its positive
     * Return button sets RESULT_OK and finishes, so the caller sees success even after an error.
     */
    private void showInformDialog(SpannableString message, String neNetworkErrorType, String
            neNetworkErrorMessage) {
        InformDialog.newInstance(false,
                new InformDialog.HeaderConfig(R.layout.base_dialog_header, false, false, new
                        SpannableString(""), null),
                new InformDialog.BodyConfig(R.layout.base_dialog_body_match, false,
                        message, null),
                new InformDialog.FooterConfig(R.layout.base_dialog_footer, new InformDialog
                        .ButtonConfig("Return", true, true),
                        new InformDialog.ButtonConfig("", false, true)),
                new InformDialog.BaseDialogClickListener() {
                    @Override
                    public void onPositiveClick(String notes) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }, LinkMovementMethod.getInstance()).show(getSupportFragmentManager(),
                InformDialog.class.getSimpleName());
    }
}

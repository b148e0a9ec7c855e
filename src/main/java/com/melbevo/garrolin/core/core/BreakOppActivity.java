/*
 * Shows one message for a step and then ends the screen, and every finishWithResultCode call here
 * passes RESULT_CANCELED. onCreate reads Message and Template from the intent. A Takeover template
 * rewrites step_content with the message as its header and shows a fancy two-line overlay
 * fragment, while any other template shows a plain InformDialog. Every button tap records an
 * ad-inventory event through EventHandler with the tapped label, the fixed source hamsterwheel and
 * the step fields held by the base activity. Pausing or backing out also reports the cancelled
 * result.
 */
package com.melbevo.garrolin.core.core;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melbevo.garrolin.core.core.adunits.HamsterWheelActivity;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.base.InformDialog;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.IntentUtils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.garrolin.scratch.FancyDialogFragment;
import com.garrolin.scratch.lib.R;

public class BreakOppActivity extends HamsterWheelActivity {

    private final String TAG = EngageConfirmationActivity.class.getSimpleName();
    public static final int REQUEST_CODE = 27672;

    private String message;
    private String template;

    private static final String TEMPLATE_TAKEOVER = "Takeover";
    private static final String TEMPLATE_NORMAL = "Normal";


    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_engage_confirmation);
        JRGLog.d(TAG, "onCreate()");
        // Without extras or a non-empty step_content the step is treated as canceled. Message then
        // stays null, so the empty-message check below also reports RESULT_CANCELED.
        if (EmptyUtils.isBundleEmpty(getIntent().getExtras())
                || TextUtils.isEmpty(IntentUtils.getString(getIntent(), "step_content"))) {
            //step canceled
            onStepCanceled();
        } else {
            message = IntentUtils.getString(getIntent(), "Message");
            template = IntentUtils.getString(getIntent(), "Template");
        }

        // An empty or missing Message, for example an intent with step_content but no Message key,
        // ends the screen before any dialog is built.
        if (TextUtils.isEmpty(message)) {
            finishWithResultCode(RESULT_CANCELED);
        } else {

            // The isEmpty test keeps a null template from reaching equals. Any value other than
            // Takeover, including null or Normal, takes the inform dialog branch.
            if (!TextUtils.isEmpty(template) && template.equals(TEMPLATE_TAKEOVER)) {

                // This must come before getExtras() is read, so the step_content handed to the
                // dialog carries the message as its FancyHeaderMessage.
                JsonObject content = new JsonParser().parse(mContent).getAsJsonObject();
                content.addProperty("FancyHeaderMessage", message); // Set the Header text
                // The header-bearing JSON replaces step_content in the intent, and the dialog
                // below is built from those same extras.
                getIntent().putExtra("step_content", content.toString());
                // If EmptyUtils still sees no extras, the screen cancels rather than showing the
                // overlay.
                if (!EmptyUtils.isBundleEmpty(getIntent().getExtras())) {
                    showOverlayFragment(FancyDialogFragment.getTwoLineOneButtonDialog(getIntent().getExtras(), new FancyDialogFragment.OnClickListener() {
                        @Override
                        public void onOkayClick(View v, ImageView iv, TextView tv) {
                            // Both buttons behave the same way: report the cancelled result, pop
                            // the overlay off the back stack, then log the event.
                            BreakOppActivity.this.finishWithResultCode(RESULT_CANCELED);
                            BreakOppActivity.this.hideOverlayFragment();

                            // The tapped button's own text, read from tv, becomes the action
                            // label, which is the only thing telling the two buttons apart in
                            // analytics.
                            EventHandler.getInstance().tagAdInventoryEvent(
                                    MelbeVoActivity.getLastAdRequested(),
                                    MelbeVoActivity.getLastAdViewed(),
                                    MelbeVoActivity.getLastAdViewedStepId(),
                                    tv.getText().toString(),
                                    "hamsterwheel",
                                    mSystemOppID,
                                    getOppDescription(),
                                    mContent,
                                    mStepId,
                                    mLabel,
                                    getStepNumber(),
                                    mRecap,
                                    null);
                        }

                        @Override
                        public void onNoThanksClick(View v, ImageView iv, TextView tv) {
                            BreakOppActivity.this.finishWithResultCode(RESULT_CANCELED);
                            BreakOppActivity.this.hideOverlayFragment();

                            EventHandler.getInstance().tagAdInventoryEvent(
                                    MelbeVoActivity.getLastAdRequested(),
                                    MelbeVoActivity.getLastAdViewed(),
                                    MelbeVoActivity.getLastAdViewedStepId(),
                                    tv.getText().toString(),
                                    "hamsterwheel",
                                    mSystemOppID,
                                    getOppDescription(),
                                    mContent,
                                    mStepId,
                                    mLabel,
                                    getStepNumber(),
                                    mRecap,
                                    null);
                        }
                    }));
                } else {
                    finishWithResultCode(RESULT_CANCELED);
                }
            } else {
                showInformDialog(new SpannableString(message));

            }

        }
    }

    private void showInformDialog(SpannableString content) {


        // The header has empty text, the body shows the message, and the second footer button gets
        // empty text beside the OK button. LinkMovementMethod lets links in the message body
        // respond to taps.
        InformDialog dialog = InformDialog.newInstance(
                false,
                new InformDialog.HeaderConfig(
                        R.layout.base_dialog_header,
                        false,
                        false,
                        new SpannableString(""),
                        null),
                new InformDialog.BodyConfig(
                        R.layout.base_dialog_body_match,
                        false,
                        content,
                        null),
                new InformDialog.FooterConfig(
                        R.layout.base_dialog_footer,
                        new InformDialog.ButtonConfig(
                                getString(android.R.string.ok),
                                true,
                                true),
                        new InformDialog.ButtonConfig(
                                "", // swap if you need a second button
                                false,
                                true)),
                new InformDialog.BaseDialogClickListener() {
                    // The event label here is the localized OK string, matching the text of the
                    // dialog's OK button.
                    @Override
                    public void onPositiveClick(String skuName) {
                        JRGLog.d(TAG, "onPositiveClick");
                        finishWithResultCode(RESULT_CANCELED);

                        EventHandler.getInstance().tagAdInventoryEvent(
                                MelbeVoActivity.getLastAdRequested(),
                                MelbeVoActivity.getLastAdViewed(),
                                MelbeVoActivity.getLastAdViewedStepId(),
                                getString(android.R.string.ok),
                                "hamsterwheel",
                                mSystemOppID,
                                getOppDescription(),
                                mContent,
                                mStepId,
                                mLabel,
                                getStepNumber(),
                                mRecap,
                                null);

                    }
                },
                LinkMovementMethod.getInstance());

        dialog.show(getSupportFragmentManager(), InformDialog.class.getSimpleName());
    }

    /**
     * Any pause, such as the app going to the background, reports RESULT_CANCELED, so the screen
     * never waits for a tap after the user leaves. This call runs before the base onPause.
     */
    @Override
    protected void onPause() {
        finishWithResultCode(RESULT_CANCELED);
        super.onPause();
    }

    /**
     * While the takeover overlay is on the back stack, the base handler pops it rather than
     * finishing. finishWithResultCode then runs either way.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishWithResultCode(RESULT_CANCELED);
    }

    /**
     * Replaces whatever is in overlayContainer and adds the change to the back stack under the
     * fragment's simple class name, which is what hideOverlayFragment and Back pop.
     * commitAllowingStateLoss lets the commit go through even after the activity state was saved.
     */
    private void showOverlayFragment(final Fragment fragment) {
        try {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.overlayContainer, fragment, fragment.getClass().getSimpleName())
                    .addToBackStack(fragment.getClass().getSimpleName())
                    .commitAllowingStateLoss();
        } catch (Exception | OutOfMemoryError e) {
            // Both failures, an Exception or an OutOfMemoryError, end here. The code logs,
            // requests a garbage collection and cancels the screen.
            JRGLog.d(TAG, "Failed to Inflate the FancyFrame Layout");
            System.gc();// force a gc
            finishWithResultCode(RESULT_CANCELED);
        }
    }

    /**
     * Pops the top back-stack entry, which is the overlay when shown, and reports whether there
     * was one to pop. popBackStack is asynchronous, so the fragment is removed after this returns.
     */
    private boolean hideOverlayFragment() {
        if (getSupportFragmentManager() != null &&
                getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return true;
        } else {
            return false;
        }
    }

}

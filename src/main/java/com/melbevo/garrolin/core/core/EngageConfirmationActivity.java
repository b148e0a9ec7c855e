/*
 * Runs a hamster-wheel confirmation step: onCreate checks the intent, decodes the step content and
 * opens one dialog. The dialog is a FancyDialogFragment overlay when the template is "Takeover"
 * and an InformDialog otherwise. Button presses come back through the InformDialog listeners or
 * through onOkayClick and onNoThanksClick, and each one ends the step as canceled, complete or
 * re-engaged; continue presses while enabled, and the cancel handlers, also tag an analytics
 * event. The onStep* overrides write the static MelbeVoActivity.engageConfirmationEnum before
 * delegating to the base class. That field therefore picks the text set while the dialog is built
 * and records the outcome afterward.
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

import com.google.gson.Gson;
import com.melbevo.garrolin.core.core.adunits.HamsterWheelActivity;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.base.InformDialog;
import com.melbevo.garrolin.core.core.steps.EngageConfirmationStep;
import com.melbevo.garrolin.core.core.steps.contents.EngageConfirmationContent;
import com.melbevo.garrolin.core.core.steps.contents.FancyDialogContent;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.IntentUtils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.garrolin.scratch.FancyDialogFragment;
import com.garrolin.scratch.lib.R;

/**
 * Confirmation screen shown before the hamster wheel step. The intent's "IsContinuing" extra picks
 * first-time or re-engage wording, and "isEnabled" picks the two-button or one-button form. The
 * outcome is stored in the static MelbeVoActivity.engageConfirmationEnum, which outlives this
 * activity.
 */
public class EngageConfirmationActivity extends HamsterWheelActivity implements FancyDialogFragment.OnClickListener {

    private final String TAG = EngageConfirmationActivity.class.getSimpleName();

    public static final String EXTRA_PRESENTATION_VIEW = "PresentationView";
    public static final int REQUEST_CODE = 3272;

    /**
     * Defaults match the fallbacks passed to IntentUtils in onCreate, so a missing extra gives the
     * first-time, two-button form.
     */
    private boolean isContinuing = false;
    private boolean isEnabled = true;

    private static final String TEMPLATE_NORMAL = "Normal";
    private static final String TEMPLATE_TAKEOVER = "Takeover";


    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
        // Dictate the layout that this activity will use
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_engage_confirmation);
        JRGLog.d(TAG, "onCreate()");

        // An intent with no extras, or an empty "step_content" string, ends the step as canceled
        // before any content is decoded; the layout has already been set at this point.
        if (EmptyUtils.isBundleEmpty(getIntent().getExtras()) == true ||
                (TextUtils.isEmpty(IntentUtils.getString(getIntent(), "step_content")) == true)) {
            onStepCanceled();
            return;
        }

        isContinuing = IntentUtils.getBoolean(getIntent(), "IsContinuing", false);
        isEnabled = IntentUtils.getBoolean(getIntent(), "isEnabled", true);
        // When no outcome has been recorded yet, the step is reported complete, which sets the
        // shared value to CONTINUE_HAMSTERS; the assignment just below then overwrites it from
        // IsContinuing in either case.
        if (MelbeVoActivity.engageConfirmationEnum == null) {
            onStepComplete();
        }
        if (isContinuing) {
            MelbeVoActivity.engageConfirmationEnum  = EngageConfirmationStep.EngageConfirmationEnum.CONTINUE_HAMSTERS;
        } else {
            MelbeVoActivity.engageConfirmationEnum  = EngageConfirmationStep.EngageConfirmationEnum.START_HAMSTERS;
        }

        // Digest the step Content
        EngageConfirmationContent content = getContent(EngageConfirmationContent.class);
        // getContent yields null when the step content cannot be turned into
        // EngageConfirmationContent, and that is reported as no fill rather than as a cancel.
        if (content == null) {
            onStepNoFill();
            return;
        }

            final Gson gson = new Gson();
            String template = content.getTemplate();

            // Only an exact, case-sensitive "Takeover" takes the overlay path; "Normal", null,
            // empty or any other template falls to the InformDialog branch.
            if (TextUtils.isEmpty(template) == false && template.equals(TEMPLATE_TAKEOVER)) {
                if (!isEnabled) {
                    // The same step content is read again as FancyDialogContent, its header, body
                    // and button texts are replaced with the finish fields, and it is
                    // re-serialized with Gson under "step_content" in a new bundle for the
                    // fragment.
                    final FancyDialogContent fancyContent = getContent(FancyDialogContent.class);
                    if (fancyContent == null) {
                        onStepNoFill();
                        return;
                    }
                    fancyContent.setHeaderMessage(content.getFinishTitle());
                    fancyContent.setBodyMessage(content.getFinishMessage());
                    fancyContent.setPositiveMessage(content.getFinishContinueText());
                    fancyContent.setNegativeMessage(content.getFinishCancelText());

                    final Bundle extras = new Bundle();
                    extras.putString("step_content", gson.toJson(fancyContent));

                    if (EmptyUtils.isBundleEmpty(extras) == false) {
                        // The disabled form uses the one-button dialog, so only onOkayClick can
                        // come back, and it cancels the step because isEnabled is false.
                        final FancyDialogFragment confirmationFragment = FancyDialogFragment.getTwoLineOneButtonDialog(extras, this);
                        showOverlayFragment(confirmationFragment);
                    } else {
                        onStepCanceled();
                    }
                } else {
                    // The shared value was set just above to one of the two enum values, so
                    // exactly one of this block and the CONTINUE_HAMSTERS block runs: first-time
                    // texts here, reengage texts there.
                    if (MelbeVoActivity.engageConfirmationEnum == EngageConfirmationStep.EngageConfirmationEnum.START_HAMSTERS) {
                        final FancyDialogContent fancyContent = getContent(FancyDialogContent.class);
                        if (fancyContent == null) {
                            onStepNoFill();
                            return;
                        }

                        fancyContent.setHeaderMessage(content.getTitle());
                        fancyContent.setBodyMessage(content.getMessage());
                        fancyContent.setPositiveMessage(content.getContinueText());
                        fancyContent.setNegativeMessage(content.getCancelText());

                        final Bundle extras = new Bundle();
                        extras.putString("step_content", gson.toJson(fancyContent));

                        if (EmptyUtils.isBundleEmpty(extras) == false) {
                            // The two-button overlay reports its choice through onOkayClick and
                            // onNoThanksClick.
                            final FancyDialogFragment confirmationFragment = FancyDialogFragment.getTwoLineTwoButtonDialog(extras, this);
                            showOverlayFragment(confirmationFragment);
                        } else {
                            onStepCanceled();
                        }

                    }
                    if (MelbeVoActivity.engageConfirmationEnum == EngageConfirmationStep.EngageConfirmationEnum.CONTINUE_HAMSTERS) {
                        final FancyDialogContent fancyContent = getContent(FancyDialogContent.class);
                        if (fancyContent == null) {
                            onStepNoFill();
                            return;
                        }

                        fancyContent.setHeaderMessage(content.getReengageTitle());
                        fancyContent.setBodyMessage(content.getReengageMessage());
                        fancyContent.setPositiveMessage(content.getReengageContinueText());
                        fancyContent.setNegativeMessage(content.getReengageCancelText());

                        final Bundle extras = new Bundle();
                        extras.putString("step_content", gson.toJson(fancyContent));

                        if (EmptyUtils.isBundleEmpty(extras) == false) {
                            final FancyDialogFragment confirmationFragment = FancyDialogFragment.getTwoLineTwoButtonDialog(extras, this);
                            showOverlayFragment(confirmationFragment);
                        } else {
                            onStepCanceled();
                        }

                    }
                }
            } else { //if NORMAL or fallthrough
                if (!isEnabled) {
                    // The disabled normal form shows the first-time message, title and continue
                    // text, not the finish texts that the takeover form uses.
                    takeoverInformDialog(new SpannableString(content.getMessage()), new SpannableString(content.getTitle()), content.getContinueText());
                } else {
                    if (MelbeVoActivity.engageConfirmationEnum == EngageConfirmationStep.EngageConfirmationEnum.START_HAMSTERS) {
                        surveyInformDialog(new SpannableString(content.getMessage()), new SpannableString(content.getTitle()),
                                content.getContinueText(), content.getCancelText());
                    }
                    if (MelbeVoActivity.engageConfirmationEnum == EngageConfirmationStep.EngageConfirmationEnum.CONTINUE_HAMSTERS) {
                        surveyInformDialog(new SpannableString(content.getReengageMessage()), new SpannableString(content.getReengageTitle()),
                                content.getReengageContinueText(), content.getReengageCancelText());
                    }
                }
            }
    }

    /**
     * Builds a one-button InformDialog whose second button has empty text; only a positive click
     * is handled.
     */
    private void takeoverInformDialog (SpannableString message, SpannableString title, final String btnContinue) {

        InformDialog.newInstance(
                false,
                new InformDialog.HeaderConfig(R.layout.base_dialog_header, true, false, title, null),
                new InformDialog.BodyConfig(R.layout.base_dialog_body_match, false, message, null),
                new InformDialog.FooterConfig(
                        R.layout.base_dialog_footer,
                        new InformDialog.ButtonConfig(btnContinue, true, true),
                        new InformDialog.ButtonConfig("", false, true)
                ),
                new InformDialog.BaseDialogClickListener() {
                    @Override
                    public void onPositiveClick(String title) {
                        JRGLog.d(TAG, "onPositiveClick");
                        // This dialog is opened only from the disabled path in onCreate, so
                        // isEnabled is false here and pressing continue ends the step as canceled.
                        if (!isEnabled) {
                            onStepCanceled();
                        } else {
                            if (MelbeVoActivity.engageConfirmationEnum == EngageConfirmationStep.EngageConfirmationEnum.START_HAMSTERS) {
                                onStepComplete();
                            }
                            if (MelbeVoActivity.engageConfirmationEnum == EngageConfirmationStep.EngageConfirmationEnum.CONTINUE_HAMSTERS) {
                                onStepReEngage();
                            }
                            // Tags the press with the continue button's text, the "hamsterwheel"
                            // source, the last ad requested and viewed, and the step fields of
                            // this activity.
                            EventHandler.getInstance().tagAdInventoryEvent(
                                    MelbeVoActivity.getLastAdRequested(),
                                    MelbeVoActivity.getLastAdViewed(),
                                    MelbeVoActivity.getLastAdViewedStepId(),
                                    btnContinue,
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
                    }
                },
                LinkMovementMethod.getInstance()).show(getSupportFragmentManager(), InformDialog.class.getSimpleName());


    }

    /**
     * Builds a two-button InformDialog with the given texts; negative always cancels, and positive
     * completes or re-engages according to the shared outcome.
     */
    private void surveyInformDialog(SpannableString message, SpannableString title, final String btnContinue,
                                    final String btnCancel){
        InformDialog.newInstance(
                false,
                new InformDialog.HeaderConfig(R.layout.base_dialog_header, true, false, title, null),
                new InformDialog.BodyConfig(R.layout.base_dialog_body_match, false, message, null),
                new InformDialog.FooterConfig(
                        R.layout.base_dialog_footer,
                        new InformDialog.ButtonConfig(btnContinue, true, true),
                        new InformDialog.ButtonConfig(btnCancel, true, true)
                ),
                new InformDialog.TwoButtonDialogClickListener() {
                    @Override
                    public void onNegativeClick() {
                        JRGLog.d(TAG, "onNegativeClick");
                        // The cancel is recorded before the event is tagged, so the shared value
                        // is already START_HAMSTERS when the analytics call runs.
                        onStepCanceled();
                        EventHandler.getInstance().tagAdInventoryEvent(
                                MelbeVoActivity.getLastAdRequested(),
                                MelbeVoActivity.getLastAdViewed(),
                                MelbeVoActivity.getLastAdViewedStepId(),
                                btnCancel,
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
                    public void onPositiveClick(String title) {
                        JRGLog.d(TAG, "onPositiveClick");
                        if (!isEnabled) {
                            onStepCanceled();
                        } else {
                            if (MelbeVoActivity.engageConfirmationEnum == EngageConfirmationStep.EngageConfirmationEnum.START_HAMSTERS) {
                                onStepComplete();
                            } else if (MelbeVoActivity.engageConfirmationEnum == EngageConfirmationStep.EngageConfirmationEnum.CONTINUE_HAMSTERS) {
                                onStepReEngage();
                            }
                            EventHandler.getInstance().tagAdInventoryEvent(
                                    MelbeVoActivity.getLastAdRequested(),
                                    MelbeVoActivity.getLastAdViewed(),
                                    MelbeVoActivity.getLastAdViewedStepId(),
                                    btnContinue,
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
                    }
                },
                LinkMovementMethod.getInstance()).show(getSupportFragmentManager(), InformDialog.class.getSimpleName());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onPause() {
        // Every pause reports the step complete, which also sets the shared outcome to
        // CONTINUE_HAMSTERS before the base pause runs.
        onStepComplete();
        super.onPause();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The base back handling runs first, which may pop an overlay off the back stack, and the
        // step is still canceled afterward, resetting the outcome to START_HAMSTERS.
        onStepCanceled();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onOkayClick(final View v, final ImageView iv, final TextView tv) {
        JRGLog.d(TAG, "onPositiveClick");
        // The overlay is popped before the outcome is reported, so the fragment is gone whatever
        // the base step handling does next.
        hideOverlayFragment();

        if (!isEnabled) {
            onStepCanceled();
        } else {
            if (MelbeVoActivity.engageConfirmationEnum == EngageConfirmationStep.EngageConfirmationEnum.START_HAMSTERS) {
                onStepComplete();
            } else if (MelbeVoActivity.engageConfirmationEnum == EngageConfirmationStep.EngageConfirmationEnum.CONTINUE_HAMSTERS) {
                onStepReEngage();
            }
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
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onNoThanksClick(final View v, final ImageView iv, final TextView tv) {
        JRGLog.d(TAG, "onNegativeClick");
        hideOverlayFragment();
        // The no-thanks choice always cancels, whether or not the step is enabled.
        onStepCanceled();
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
    protected void onStepCanceled() {
        // A cancel resets the shared outcome to START_HAMSTERS, while the complete, re-complete
        // and re-engage overrides below set CONTINUE_HAMSTERS; each writes the value before
        // calling the base class, so code that runs from the base handler already sees it.
        MelbeVoActivity.engageConfirmationEnum = EngageConfirmationStep.EngageConfirmationEnum.START_HAMSTERS;
        super.onStepCanceled();
    }

    @Override
    protected void onStepComplete() {
        MelbeVoActivity.engageConfirmationEnum = EngageConfirmationStep.EngageConfirmationEnum.CONTINUE_HAMSTERS;
        super.onStepComplete();
    }

    @Override
    protected void onStepReComplete() {
        MelbeVoActivity.engageConfirmationEnum = EngageConfirmationStep.EngageConfirmationEnum.CONTINUE_HAMSTERS;
        super.onStepReComplete();
    }

    @Override
    protected void onStepReEngage() {
        MelbeVoActivity.engageConfirmationEnum = EngageConfirmationStep.EngageConfirmationEnum.CONTINUE_HAMSTERS;
        super.onStepReEngage();
    }
    /**
     * Attach the defined {@link Fragment} to the layout; on failure the step is canceled
     */
    private void showOverlayFragment(final Fragment fragment) {
        try {
            // The fragment replaces anything in overlayContainer and is pushed on the back stack
            // under its class name, which lets hideOverlayFragment and the back button remove it;
            // commitAllowingStateLoss lets the commit go through even after the activity state has
            // been saved.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.overlayContainer, fragment, fragment.getClass().getSimpleName())
                    .addToBackStack(fragment.getClass().getSimpleName())
                    .commitAllowingStateLoss();
        }
        catch (final Exception | OutOfMemoryError e) {
            JRGLog.d(TAG, "Failed to Inflate the FancyFrame Layout");
            System.gc();
            onStepCanceled();
        }
    }

    private boolean hideOverlayFragment() {
        // The pop happens only when the back stack has at least one entry, and the return value
        // tells whether one was popped.
        if (getSupportFragmentManager() != null && getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return true;
        }
        return false;
    }
}

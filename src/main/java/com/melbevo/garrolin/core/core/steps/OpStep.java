/*
 * Base class for one step of an opportunity hosted by a Fragment or FragmentActivity. It reads the
 * step's label params and launch extras, runs a local step timer, tags ad analytics events, and
 * reports one outcome to an OpStepListener. Each guarded outcome method runs only while the
 * fireStepAction flag is false. It then sets the flag, tells the local StepHandler the step is
 * complete and calls the listener, so only the first outcome reaches the listener. The StepHandler
 * is built on the UI thread by initStepHandler, fed request, response, pause and resume signals,
 * and its timeout returns through onStepHandlerTimeout as a no-fill. Parcelling keeps ids, step
 * data and flags, but not the container, listener, timer or dialog.
 */
package com.melbevo.garrolin.core.core.steps;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.analytics.JrgTrackerHelper;
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.melbevo.garrolin.core.core.handlers.StepHandler;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.core.utils.ActivityAvailableUtils;
import com.melbevo.garrolin.core.core.utils.BundleUtils;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.HashMapUtils;
import com.melbevo.garrolin.core.core.utils.SpinningCloverAlertDialog;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.core.utils.gson.GsonUtils;
import com.melbevo.garrolin.core.utils.JRGLog;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpStep<TContainer>
        implements Parcelable, StepHandler.StepHandlerListener {
    /**
     * Codes passed to OpStepListener.opStepReturn: fireReturnToDashOk and the three older
     * dashboard returns send 0, and fireReturnToDashRegister sends 7.
     */
    public static final int RETURN_CODE_OK = 0;
    public static final int RETURN_CODE_REGISTER = 7;
    /**
     * Intent extra keys, most of which createIntent writes; CURRENT_STEP_LABEL_POSITION and
     * OPP_ENGAGEMENT_ID are also read from stepParams by the main constructor.
     */
    public final static String SYSTEM_OPP_ID = "systemOppID";
    public static final String OPP_ID = "opp_id";
    public static final String OPP_SUB_TYPE = "OppSubType";
    public static final String OPP_TYPE = "OppType";
    public static final String UNIQUE_OPP_ID = "uniqueOppID";
    public static final String STEP_ID = "step_id";
    public static final String STEP_CONTENT = "step_content";
    public static final String STEP_LABEL = "step_label";
    public static final String STEP_RECAP = "step_recap";
    public static final String STEP_NUMBER = "step_number";
    public static final String OPPORTUNITY_STEP = "opportunity_step";
    public static final String CURRENT_STEP_LABEL_POSITION = "currentStepLabelPosition";
    public static final String OPP_ENGAGEMENT_ID = "oppEngagementId";
    public static final String OPP_DTO = "oppDTO";
    public static final String OPP_DESCRIPTION = "opp_description";
    public static final String OPP_PERCENT_SCROLLED = "oppPercentScrolled";

    /**
     * These two keys are also looked up in stepParams by getOppReferrer and getOppAction before
     * being copied into the launch intent.
     */
    public static final String OPP_REFERRER = "referrer";
    public static final String OPP_ACTION = "oppAction";

    public static final String INSTANT_REWARD_NAME = "instantRewardName";
    public static final String INVENTORY_AUDIENCE_SOURCE = "inventoryAudienceSource";
    public static final String INVENTORY_AUDIENCE_LABEL = "inventoryAudienceLabel";

    private static final String TAG = "OpStep";

    /**
     * Must be a Fragment or a FragmentActivity, but only the main constructor checks this. It is
     * null after unparcelling until setParentContainer is called, and every UI helper below goes
     * through it.
     */
    private TContainer parentContainer = null;
    /**
     * Receives the single outcome and the global timer requests. While it is null, the fire
     * methods still set the flag and signal the local timer, but they tell no one.
     */
    private OpStepListener opStepListener = null;
    /**
     * Created on the UI thread inside initStepHandler, so it stays null until that work runs;
     * every handler call checks it for null first.
     */
    private StepHandler mLocalStepTimer;

    /**
     * Non-null while a dialog is tracked; showSpinningCloverDialog creates at most one and
     * dismissSpinningCloverDialog clears it.
     */
    private SpinningCloverAlertDialog progressDialog;

    protected String uniqueOppID = null;
    protected String systemOppID = null;
    protected OpportunityStep opportunityStep = null;
    // the older names of uniqueOppID and opportunityStep, still read by the steps written against them
    protected String opportunityId = null;
    protected OpportunityStep opStep = null;
    /**
     * Source of the label, content, recap and step id, and of the string params read by getParam
     * and its typed variants.
     */
    protected OpStepLabel opStepLabel = null;
    protected Bundle stepParams = null;
    protected boolean isDemo = false;
    /**
     * Starts as UNKNOWN and cannot change once set to JRG_CACHE or SDK_CACHE. It is not parcelled,
     * so an unparcelled step starts at UNKNOWN again.
     */
    protected JrgTrackerHelper.Origin adOrigin = JrgTrackerHelper.Origin.UNKNOWN;
    protected int currentStepLabelPosition;
    protected String oppEngagementId;
    protected boolean isPlaylistStep = false;
    protected boolean isCompleteStep = false;
    /**
     * One-shot guard: once true, every guarded fire method returns at once. It is parcelled, so a
     * restored step keeps it.
     */
    protected boolean fireStepAction = false;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. The older pair,
     * opportunityId and opStep, is rebuilt from the read values rather than stored. The
     * parentContainer and opStepListener fields stay null.
     */
    public OpStep(Parcel in) {
        uniqueOppID = (String) in.readValue(String.class.getClassLoader());
        systemOppID = (String) in.readValue(String.class.getClassLoader());
        opportunityStep = (OpportunityStep) in.readValue(OpportunityStep.class.getClassLoader());
        opportunityId = uniqueOppID;
        opStep = opportunityStep;
        opStepLabel = (OpStepLabel) in.readValue(OpStepLabel.class.getClassLoader());
        stepParams = in.readBundle(Bundle.class.getClassLoader());
        // Written with writeValue from a primitive boolean, so the boxed value read back is never
        // null.
        isDemo = (Boolean) in.readValue(Boolean.class.getClassLoader());
        currentStepLabelPosition = in.readInt();
        oppEngagementId = in.readString();
        isPlaylistStep = in.readByte() != 0;
        isCompleteStep = in.readByte() != 0;
        fireStepAction = in.readByte() != 0;
    }

    public OpStep(String uniqueOppID,
                  String systemOppID,
                  OpportunityStep opportunityStep,
                  OpStepLabel opStepLabel,
                  TContainer parentContainer,
                  Bundle stepParams) {
        // the parentContainer object can either be a Fragment or a FragmentActivity
        // if it isn't any of those then we don't know how to handle it
        if (!(
                parentContainer instanceof Fragment ||
                        parentContainer instanceof FragmentActivity)) {
            // A null container fails both instanceof tests too and ends up here.
            throw new InvalidParameterException("parentContainer must be an instance of Fragment or FragmentActivity");
        }

        this.parentContainer = parentContainer;
        this.uniqueOppID = uniqueOppID;
        this.systemOppID = systemOppID;
        this.opportunityStep = opportunityStep;
        this.opportunityId = uniqueOppID;
        this.opStep = opportunityStep;
        this.opStepLabel = opStepLabel;
        this.stepParams = stepParams;
        // stepParams must not be null; missing keys read as false, 0 and null.
        this.isDemo = stepParams.getBoolean("op_step_params_is_demo");
        this.currentStepLabelPosition = stepParams.getInt(CURRENT_STEP_LABEL_POSITION);
        this.oppEngagementId = stepParams.getString(OPP_ENGAGEMENT_ID);
        this.isPlaylistStep = false;
        this.isCompleteStep = false;
        this.fireStepAction = false;
    }

    // The older forms, with one opportunity id (the unique one) and no system id
    public OpStep(String opportunityId, OpportunityStep opStep, OpStepLabel opStepLabel,
                  TContainer parentContainer, Bundle stepParams) {
        this(opportunityId, null, opStep, opStepLabel, parentContainer, stepParams);
    }

    public OpStep(String opportunityId, boolean isDemo, OpStepLabel opStepLabel,
                  OpportunityStep opStep, TContainer parentContainer) {
        // The empty Bundle gives position 0 and a null engagement id, and it leaves isDemo false
        // until the assignment below replaces it.
        this(opportunityId, opStep, opStepLabel, parentContainer, new Bundle());
        this.isDemo = isDemo;
    }

    protected int getTimeout() {
        // The fallback comes from the FE_LOCAL_STEP_TIMER_TIMEOUT variable, turned into a string
        // so it can go through getParam as a default.
        return getTimeout(String.valueOf(LeanplumVariables.FE_LOCAL_STEP_TIMER_TIMEOUT.value()));
    }

    protected int getTimeout(String defaultValue) {
        // An explicit "Timeout" param beats "timeout", which beats the default; for example,
        // params holding only timeout "30" give 30. A non-integer value makes parseInt throw
        // NumberFormatException, and only initStepHandler catches it.
        return Integer.parseInt(getParam("Timeout", getParam("timeout", defaultValue)));
    }

    protected boolean getIsCatchall() {
        // Only a value equal to "true", ignoring case, gives true; a missing param gives false.
        return Boolean.parseBoolean(getParam("IsCatchall", Boolean.FALSE.toString()));
    }

    public String getUniqueOppID() {
        return uniqueOppID;
    }

    public String getSystemOppID() {
        return systemOppID;
    }

    public OpportunityStep getOpportunityStep() {
        return opportunityStep;
    }

    public String getContent() {
        // These four getters delegate to opStepLabel, so they need it non-null.
        return opStepLabel.getContent();
    }

    public String getRecap() {
        return opStepLabel.getRecap();
    }

    public String getLabel() {
        return opStepLabel.getLabel();
    }

    public int getStepId() {
        return opStepLabel.getStepId();
    }

    public Bundle getStepParams() {
        return stepParams;
    }

    public int getCurrentStepLabelPosition() {
        return currentStepLabelPosition;
    }

    public String getOppEngagementId() {
        return oppEngagementId;
    }

    /**
     * Ad Cadence Suppressed
     */
    public Boolean getAdCadenceSuppressed() {
        // These getters pass the OpportunityStep fields through unchanged. The two Boolean results
        // are boxed and are not defaulted here.
        return opportunityStep.adCadenceSuppressed;
    }

    /**
     * Ads Suppressed
     */
    public Boolean getAdsSuppressed() {
        return opportunityStep.adsSuppressed;
    }

    public String getCadenceType() {
        return opportunityStep.cadenceType;
    }

    public List<Integer> getCapSuppressionList() {
        return opportunityStep.capSuppressionList;
    }

    public String getMonetizationType() {
        return opportunityStep.monetizationType;
    }

    public List<Integer> getPacingSuppressionList() {
        return opportunityStep.pacingSuppressionList;
    }

    public List<Integer> getUserCapSuppressionList() {
        return opportunityStep.userCapSuppressionList;
    }

    public String getStepParam(String keyValue, String defaultValue) {
        // Looks the key up in stepParams, the launch bundle, not in the label params that getParam
        // uses.
        return BundleUtils.getString(stepParams, keyValue, defaultValue);
    }

    public String getOppAction() {
        return getStepParam(OPP_ACTION, null);
    }

    public String getOppReferrer() {
        return getStepParam(OPP_REFERRER, null);
    }

    public String getParam(String keyValue, String defaultValue) {
        // A key that is present returns its value even when that value is null. The value is cast
        // to String, so a non-string value throws ClassCastException.
        return (opStepLabel.getParams().containsKey(keyValue)) ?
                (String) opStepLabel.getParams().get(keyValue) :
                defaultValue;
    }

    public boolean getBooleanParam(String keyValue, boolean defaultValue) {
        boolean returnValue = defaultValue;
        try {
            if (opStepLabel.getParams().containsKey(keyValue)) {
                // A present value that is not "true" (ignoring case), such as "yes", gives false
                // rather than the default. Only a thrown exception, such as one from a non-string
                // value, keeps the default.
                returnValue = Boolean.parseBoolean((String) opStepLabel.getParams().get(keyValue));
            }
        } catch (Exception e) {
            // fall back to the default value
        }
        return returnValue;
    }

    public int getIntParam(String keyValue, int defaultValue) {
        int returnValue = defaultValue;
        try {
            if (opStepLabel.getParams().containsKey(keyValue)) {
                // For example, "12" gives 12, while "12.5", "abc" or a null value make parseInt
                // throw, so the default is kept.
                returnValue = Integer.parseInt((String) opStepLabel.getParams().get(keyValue));
            }
        } catch (Exception e) {
            // fall back to the default value
        }
        return returnValue;
    }

    public <T> T getContent(Class<T> returnClass) {
        if (returnClass == null) {
            JRGLog.e(TAG, "getContent(null)");
            return null;
        }
        try {
            // Parses the label content as JSON into the requested type. Any parse failure is
            // logged and turns into null, so callers must check the result.
            return GsonUtils.getInstance().getGsonFromJson(opStepLabel.getContent(), returnClass);
        } catch (Exception e) {
            JRGLog.e(TAG, String.format("getContent(%s)", returnClass.getSimpleName()), e);
            return null;
        }
    }

    public Map<String, Object> getAdditionalProperties() {
        // Builds a new HashMapUtils on each call, so each caller gets its own map.
        return new HashMapUtils();
    }

    public void setParentContainer(TContainer parentContainer) {
        // No type check is made here, yet the Fragment and FragmentActivity helpers cast this
        // value, so it must be one of those two types.
        this.parentContainer = parentContainer;
    }

    public void setOpStepListener(OpStepListener opStepListener) {
        // Replaces any earlier listener; only one is kept.
        this.opStepListener = opStepListener;
    }

    public void removeOpStepListener() {
        // Later outcomes still set the one-shot flag but reach no listener.
        this.opStepListener = null;
    }

    // marks the step as having fired its action and notifies the local step timer
    // that the step is complete
    public synchronized void fireStepAction() {
        JRGLog.d(getClass().getSimpleName(), "fireStepAction = " + fireStepAction);
        // The flag is set before the timer is signalled, so a timeout that arrives meanwhile finds
        // the step already handled. Calling this method directly, instead of through a guarded
        // fire method, silences every later outcome toward the listener.
        fireStepAction = true;
        onStepHandlerStepComplete();
        JRGLog.d(getClass().getSimpleName(), "fireStepAction = " + fireStepAction);
    }

    // fire the event to notify the listener that the user has completed the
    // opportunity to which this step belongs to
    protected synchronized void fireStepComplete(JsonObject completeStepContent) {
        // The check and the set happen inside one synchronized call on this step, so of two racing
        // outcomes only the first reaches the listener.
        if (fireStepAction) return;
        fireStepAction();
        if (opStepListener != null) {
            opStepListener.opStepComplete(this, completeStepContent);
        }
    }

    // the older forms, from before the listener took a payload
    protected void fireStepComplete() {
        // Sends opStepComplete a null payload.
        fireStepComplete((JsonObject) null);
    }

    protected void fireStepComplete(boolean flag) {
        // The flag argument is ignored; this behaves like the no-argument form.
        fireStepComplete((JsonObject) null);
    }

    // fire the event to notify the listener that the user has ReCompleted the
    // opportunity to which this step belongs to
    protected synchronized void fireStepReComplete(JsonObject reCompleteStepContent,
                                                   int reCompleteStepNumber) {

        if (fireStepAction) return;
        fireStepAction();
        if (opStepListener != null) {
            opStepListener.opStepReComplete(this, reCompleteStepContent, reCompleteStepNumber);
        }
    }

    // Fire the event to notify the listener that the user has ReEngaged the
    // opportunity to which this step belongs to
    protected synchronized void fireStepReEngage(JsonObject reEngageStepContent,
                                                 int reEngageStepNumber) {
        if (fireStepAction) return;
        fireStepAction();
        if (opStepListener != null) {
            opStepListener.opStepReEngage(this, reEngageStepContent, reEngageStepNumber);
        }
    }

    // fire the event to notify the listener that the step has been cancelled
    protected synchronized void fireStepCancelled() {
        if (fireStepAction) return;
        fireStepAction();
        if (opStepListener != null) {
            opStepListener.opStepCancelled(this);
        }
    }

    // fire the event to notify the listener that something has gone wrong,
    // passing along the error message
    protected synchronized void fireStepError(String errorMessage) {
        if (fireStepAction) return;
        fireStepAction();
        if (opStepListener != null) {
            opStepListener.opStepError(this, errorMessage);
        }
    }

    /**
     * Same one-shot pattern as fireStepError, reported through its own listener method.
     */
    protected synchronized void fireStepGameAssetsDidNotLoad(String errorMessage) {
        if (fireStepAction) return;
        fireStepAction();
        if (opStepListener != null) {
            opStepListener.opStepGameAssetsDidNotLoad(this, errorMessage);
        }
    }

    // fire the event to notify the listener that there was no fill; a playlist step
    // may be completed instead
    protected synchronized void fireStepNoFill() {
        if (fireStepAction) return;
        fireStepAction();
        if (opStepListener != null) {
            // For example, a playlist step whose shouldPlaylistComplete() is true reports the
            // no-fill as opStepComplete with a null payload; if either condition is false, the
            // listener gets opStepNoFill.
            if (isPlaylistStep && shouldPlaylistComplete()) {
                opStepListener.opStepComplete(this, null);
            } else {
                opStepListener.opStepNoFill(this);
            }
        }
    }

    // Fire the event to notify the listener that the user
    // should be returned to the Dashboard
    protected synchronized void fireReturnToDashOk() {
        if (fireStepAction) return;
        fireStepAction();
        if (opStepListener != null) {
            opStepListener.opStepReturn(RETURN_CODE_OK);
        }
    }

    // The older returns that also asked the dashboard to show tutorial tips, the daily reward or a
    // Kiip moment. The listener has no such outcomes, so each is a plain return to the dashboard.
    protected void fireReturnToDashShowTutorialTips() {
        fireReturnToDashOk();
    }

    protected void fireReturnDashShowDailyReward() {
        fireReturnToDashOk();
    }

    protected void fireReturnDashShowKiip(String momentId) {
        fireReturnToDashOk();
    }

    // Fire the event to notify the listener that the user
    // should be sent to registration
    protected synchronized void fireReturnToDashRegister() {
        if (fireStepAction) return;
        fireStepAction();
        if (opStepListener != null) {
            opStepListener.opStepReturn(RETURN_CODE_REGISTER);
        }
    }

    protected synchronized void fireInitTimer() {
        // Timer requests skip the one-shot flag, so they still reach the listener after an outcome
        // has fired.
        if (opStepListener != null) {
            opStepListener.opInitGlobalStepTimer(this);
        }
    }

    protected synchronized void fireStartTimer() {
        // Reached from onStepHandlerAdRequest, after the local timer has been told of the request.
        if (opStepListener != null) {
            opStepListener.opStartGlobalStepTimer(this);
        }
    }

    protected synchronized void fireStopTimer() {
        // Reached from onAdStepStart and onAdStepComplete.
        if (opStepListener != null) {
            opStepListener.opStopGlobalStepTimer(this);
        }
    }

    // Shows the step label as a toast, except in the scratch app
    public void show() {
        // getParentActivity must return a live activity, which serves as the toast's context.
        if (!GarrolinCore.getInstance().getPackageName().equals("com.garrolin.scratch")) {
            Toast.makeText(getParentActivity(), opStepLabel.getLabel(), Toast.LENGTH_SHORT).show();
        }
    }

    public void hide() {
    }

    public void onResume(TContainer lifecycleOwner) {
        // The lifecycleOwner argument is not used; pause and resume reach the local timer only
        // through the posted handler calls.
        onStepHandlerResume();
    }

    public void onPause(TContainer lifecycleOwner) {
        onStepHandlerPause();
    }

    public void onDestroy(TContainer lifecycleOwner) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        // The base versions of these callbacks only log their arguments.
        JRGLog.log(requestCode, resultCode, result == null ? "null" : result.toString());
    }

    public void onBackPressed(TContainer lifecycleOwner) {
        JRGLog.log(lifecycleOwner);
    }

    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        JRGLog.log(requestCode, permissions, grantResults);
    }

    // Helper method that returns true or false based on whether or not
    // the parentContainer is an instance of FragmentActivity
    private boolean parentContainerIsFragmentActivity() {
        return (parentContainer instanceof FragmentActivity);
    }

    // Helper method that returns the parentContainer
    // as a FragmentActivity, if and only if it is one
    private FragmentActivity getAsFragmentActivity() {
        if (parentContainerIsFragmentActivity()) {
            return (FragmentActivity) parentContainer;
        } else {
            return null;
        }
    }

    // Helper method that returns the parentContainer
    // as a Fragment, if and only if it is one
    private Fragment getAsFragment() {
        // Any container that is not a FragmentActivity is cast to Fragment; a null container comes
        // back as null.
        if (parentContainerIsFragmentActivity()) {
            return null;
        } else {
            return (Fragment) parentContainer;
        }
    }

    protected void startActivity(Intent intent) {
        // first check to see if the parentContainer is a FragmentActivity
        // if so, get the parentContainer as a FragmentActivity object, and start the
        // intent using its startActivity method; otherwise, get the parentContainer
        // as a Fragment object, and start the intent using its startActivity method
        if (parentContainerIsFragmentActivity()) {
            getAsFragmentActivity().startActivity(intent);
        } else {
            getAsFragment().startActivity(intent);
        }
    }

    protected void startActivityForResult(Intent intent, int requestCode) {
        // first check to see if the parentContainer is a FragmentActivity
        // if so, get the parentContainer as a FragmentActivity object, and start the
        // intent using its startActivityForResult method; otherwise, get the parentContainer
        // as a Fragment object, and start the intent using its startActivityForResult method
        if (parentContainerIsFragmentActivity()) {
            getAsFragmentActivity().startActivityForResult(intent, requestCode);
        } else {
            getAsFragment().startActivityForResult(intent, requestCode);
        }
    }

    protected Intent createIntent(Class intentClass) {
        // Packs the step, label fields, ids, opportunity details and typed params into extras for
        // the target activity. "Timeout" goes in as a string, while "IsCatchall" and
        // "IsPlaylistStep" go in as booleans. opportunityStep.getOpportunity() must be non-null,
        // and a non-integer Timeout param throws here.
        return new Intent(getParentActivity(), intentClass)
                .putExtra(OPPORTUNITY_STEP, opportunityStep)
                .putExtra(STEP_CONTENT, opStepLabel.getContent())
                .putExtra(STEP_ID, opStepLabel.getStepId())
                .putExtra(STEP_LABEL, opStepLabel.getLabel())
                .putExtra(STEP_NUMBER, opportunityStep.getStepNumber())
                .putExtra(STEP_RECAP, opStepLabel.getRecap())
                .putExtra(CURRENT_STEP_LABEL_POSITION, getCurrentStepLabelPosition())
                .putExtra(OPP_ENGAGEMENT_ID, getOppEngagementId())
                .putExtra(UNIQUE_OPP_ID, uniqueOppID)
                .putExtra(SYSTEM_OPP_ID, systemOppID)
                .putExtra(OPP_DTO, opportunityStep.getOpportunity())
                .putExtra(OPP_REFERRER, getOppReferrer())
                .putExtra(OPP_ACTION, getOppAction())
                .putExtra(OPP_TYPE, opportunityStep.getOpportunity().oppType)
                .putExtra(OPP_SUB_TYPE, opportunityStep.getOpportunity().oppSubType)
                .putExtra("Timeout", String.valueOf(getTimeout()))
                .putExtra("IsCatchall", getIsCatchall())
                .putExtra("IsPlaylistStep", isPlaylistStep());
    }

    protected View findViewById(int id) {
        // first check to see if the parentContainer is a FragmentActivity
        // if so, get the parentContainer as a FragmentActivity object, and find the view
        // using its findViewById method; otherwise, get the parentContainer
        // as a Fragment object, and find the view in its root view
        if (parentContainerIsFragmentActivity()) {
            return getAsFragmentActivity().findViewById(id);
        } else {
            // A Fragment's getView() is non-null only between the creation and destruction of its
            // view, so lookups must happen within that span.
            return getAsFragment().getView().findViewById(id);
        }
    }

    protected FragmentActivity getParentActivity() {
        // For a Fragment this is the host activity, which is null while the fragment is detached;
        // the dialog helpers check for that before use.
        return parentContainerIsFragmentActivity() ?
                getAsFragmentActivity() : getAsFragment().getActivity();
    }

    protected void showSpinningCloverDialog() {
        showSpinningCloverDialog("Loading...");
    }

    protected void showSpinningCloverDialog(String description) {
        FragmentActivity fragmentActivity = getParentActivity();
        // Does nothing when there is no activity or when ActivityAvailableUtils reports it
        // unavailable.
        if (fragmentActivity != null &&
                ActivityAvailableUtils.isFragmentActivityAvailable(fragmentActivity)) {

            // A tracked dialog blocks another. If show() threw, the reference is still kept, so
            // later calls do nothing until dismissSpinningCloverDialog runs.
            if (progressDialog != null) return;
            progressDialog = new SpinningCloverAlertDialog(fragmentActivity, description);
            try {
                progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void dismissSpinningCloverDialog() {
        FragmentActivity fragmentActivity = getParentActivity();
        if (fragmentActivity != null &&
                ActivityAvailableUtils.isFragmentActivityAvailable(fragmentActivity)) {

            // When the activity is unavailable, the check above skips all of this, so the
            // reference survives and a later show call is ignored.
            if (progressDialog == null) return;
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared even when dismiss() threw, so the next show call creates a new dialog.
            progressDialog = null;
        }
    }

    void initStepHandler(final OpStep opStep) {
        JRGLog.d(TAG, "initStepHandler(" + opStep + ")");
        // runOnUiThread runs the work at once when already on the UI thread and posts it
        // otherwise, so callers cannot rely on mLocalStepTimer existing when this method returns.
        getParentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLocalStepTimer = new StepHandler(opStep);
                String loggedTimeout;
                try {
                    // A bad Timeout param is caught here and replaced by the default, so the
                    // logged value always matches the one set; for example, Timeout "abc" gives
                    // the FE_LOCAL_STEP_TIMER_TIMEOUT value.
                    int timeout = getTimeout();
                    mLocalStepTimer.setTimeout(timeout);
                    loggedTimeout = String.valueOf(timeout);
                } catch (Exception ignored) {
                    mLocalStepTimer.setTimeout(LeanplumVariables.FE_LOCAL_STEP_TIMER_TIMEOUT.value());
                    loggedTimeout = String.valueOf(LeanplumVariables.FE_LOCAL_STEP_TIMER_TIMEOUT.value());
                }
                JRGLog.d(TAG, String.format("Local Step Timer: %s set to %s", getLabel(), loggedTimeout));
                // The listener is asked to init its global timer only after the local one exists.
                fireInitTimer();
            }
        });
    }

    void onStepHandlerAdRequest() {
        JRGLog.d(TAG, "onStepHandlerAdRequest() " +
                ((mLocalStepTimer == null) ? "" : mLocalStepTimer.toString()));
        // The local timer hears of the request first, and then the listener is asked to start its
        // global timer, all on the UI thread. The start request goes out even when the local timer
        // is still null.
        getParentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLocalStepTimer != null) {
                    mLocalStepTimer.onAdRequest(getParentActivity());
                }
                fireStartTimer();
            }
        });
    }

    private void onStepHandlerResume() {
        JRGLog.d(TAG, "onStepHandlerResume() " +
                ((mLocalStepTimer == null) ? "" : mLocalStepTimer.toString()));
        // Posted like the other handler signals, so the StepHandler is touched only on the UI
        // thread; each runnable reads mLocalStepTimer when it runs, not when it is posted.
        getParentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLocalStepTimer != null) {
                    mLocalStepTimer.onResume(getParentActivity());
                }
            }
        });
    }

    private void onStepHandlerPause() {
        JRGLog.d(TAG, "onStepHandlerPause() " +
                ((mLocalStepTimer == null) ? "" : mLocalStepTimer.toString()));
        getParentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLocalStepTimer != null) {
                    mLocalStepTimer.onPause(getParentActivity());
                }
            }
        });
    }

    /**
     * Shared by the response, start, complete and callback ad hooks.
     */
    void onStepHandlerAdResponse() {
        JRGLog.d(TAG, "onStepHandlerAdResponse() " +
                ((mLocalStepTimer == null) ? "" : mLocalStepTimer.toString()));
        getParentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLocalStepTimer != null) {
                    mLocalStepTimer.onAdResponse(getParentActivity());
                }
            }
        });
    }

    /**
     * Reached only from fireStepAction.
     */
    private void onStepHandlerStepComplete() {
        JRGLog.d(TAG, "onStepHandlerStepComplete() " +
                ((mLocalStepTimer == null) ? "" : mLocalStepTimer.toString()));
        getParentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLocalStepTimer != null) {
                    mLocalStepTimer.onStepComplete(getParentActivity());
                }
            }
        });
    }

    @Override
    public void onStepHandlerTimeout() {
        // Callback from StepHandler.StepHandlerListener. The timeout is tagged even after an
        // outcome has fired, but fireStepNoFill then reports nothing.
        tagAdTimeoutEvent();
        fireStepNoFill();
    }

    // Tags the ad request event
    protected void tagAdRequestEvent(Map<String, Object> additionalProperties) {
        // EmptyUtils.isMapEmpty decides when the map is replaced by a new HashMap. A non-empty
        // caller map is written into directly, and the monetization service variables overwrite
        // any of its keys with the same name.
        if (EmptyUtils.isMapEmpty(additionalProperties)) {
            additionalProperties = new HashMap<>();
        }
        additionalProperties.putAll(opportunityStep.getMonetizationServiceVariables());
        // The ad network is derived from the step label, and the step number goes into two
        // positions of the EventHandler call.
        EventHandler.getInstance().tagAdRequestEvent(EventHandler.AdNetwork.getAdNetworkFromLabel(getLabel()),
                getCurrentStepLabelPosition(), getOppEngagementId(), systemOppID,
                opportunityStep.getOpportunity().oppDescription,
                opportunityStep.getOpportunity().oppSubType, opportunityStep.getOpportunity().oppType,
                uniqueOppID, opportunityStep.getStepNumber(), opportunityStep.getPlacement(),
                isPlaylistStep(), getContent(), getStepId(), getLabel(), opportunityStep.getStepNumber(),
                getRecap(), additionalProperties);
    }

    // Tags whether the ad response is a success or failure
    protected void tagAdResponseEvent(boolean success, String reasonForFailure, String reasonDetail, int responseTime,
                                    String method_name, List<String> method_parameters,
                                    Map<String, Object> additionalProperties) {
        // Same merge as tagAdRequestEvent; the response time comes from onAdStepResponse.
        if (EmptyUtils.isMapEmpty(additionalProperties)) {
            additionalProperties = new HashMap<>();
        }
        additionalProperties.putAll(opportunityStep.getMonetizationServiceVariables());
        EventHandler.getInstance().tagAdResponseEvent(EventHandler.AdNetwork.getAdNetworkFromLabel(getLabel()),
                getCurrentStepLabelPosition(), method_name, method_parameters, getOppEngagementId(),
                systemOppID, opportunityStep.getOpportunity().oppDescription, opportunityStep.getOpportunity().oppSubType,
                opportunityStep.getOpportunity().oppType, uniqueOppID,
                getAdOrigin(), opportunityStep.getStepNumber(), opportunityStep.getPlacement(),
                isPlaylistStep(), reasonDetail, reasonForFailure, responseTime, getContent(), getStepId(), getLabel(),
                opportunityStep.getStepNumber(), getRecap(), success, additionalProperties);
    }

    // Tags the success or failure of the ad start
    protected void tagAdStartEvent(boolean success, String reasonForFailure, String reasonDetail,
                                 String method_name, List<String> method_parameters,
                                 Map<String, Object> additionalProperties) {
        if (EmptyUtils.isMapEmpty(additionalProperties)) {
            additionalProperties = new HashMap<>();
        }
        additionalProperties.putAll(opportunityStep.getMonetizationServiceVariables());
        EventHandler.getInstance().tagAdStartEvent(EventHandler.AdNetwork.getAdNetworkFromLabel(getLabel()),
                getCurrentStepLabelPosition(), method_name, method_parameters, getOppEngagementId(),
                systemOppID, opportunityStep.getOpportunity().oppDescription, opportunityStep.getOpportunity().oppSubType,
                opportunityStep.getOpportunity().oppType, uniqueOppID, getAdOrigin(), opportunityStep.getStepNumber(),
                opportunityStep.getPlacement(), isPlaylistStep(), reasonDetail, reasonForFailure, getContent(),
                getStepId(), getLabel(), opportunityStep.getStepNumber(), getRecap(), success, additionalProperties);
    }

    // Tags whether the ad was completed
    protected void tagAdCompleteEvent(boolean success, String reasonForFailure, String reasonDetail,
                                    String method_name, List<String> method_parameters,
                                    Map<String, Object> additionalProperties) {
        if (EmptyUtils.isMapEmpty(additionalProperties)) {
            additionalProperties = new HashMap<>();
        }
        additionalProperties.putAll(opportunityStep.getMonetizationServiceVariables());
        EventHandler.getInstance().tagAdCompleteEvent(EventHandler.AdNetwork.getAdNetworkFromLabel(getLabel()),
                getCurrentStepLabelPosition(), method_name, method_parameters, getOppEngagementId(),
                systemOppID, opportunityStep.getOpportunity().oppDescription, opportunityStep.getOpportunity().oppSubType,
                opportunityStep.getOpportunity().oppType, uniqueOppID, getAdOrigin(), opportunityStep.getStepNumber(),
                opportunityStep.getPlacement(), isPlaylistStep(), reasonDetail, reasonForFailure,
                getContent(), getStepId(), getLabel(), opportunityStep.getStepNumber(),
                getRecap(), success, additionalProperties);
    }

    // Tags any callback events with respect to the ad interaction
    private void tagAdCallbackEvent(String methodName, List<String> methodParameters,
                                    Map<String, Object> additionalProperties) {
        // Unlike the other tag methods, this one passes the caller's map through as given, without
        // the monetization service variables.
        EventHandler.getInstance().tagAdCallbackEvent(EventHandler.AdNetwork.getAdNetworkFromLabel(getLabel()),
                getCurrentStepLabelPosition(), getOppEngagementId(), uniqueOppID, systemOppID,
                opportunityStep.getOpportunity().oppDescription, opportunityStep.getOpportunity().oppSubType,
                opportunityStep.getOpportunity().oppType, methodName, methodParameters,
                opportunityStep.getPlacement(), getContent(), getStepId(), getLabel(),
                opportunityStep.getStepNumber(), getRecap(), additionalProperties);
    }

    // Tags the ad skip event
    protected void tagAdSkipEvent(String reason, Map<String, Object> additionalProperties) {
        if (EmptyUtils.isMapEmpty(additionalProperties)) {
            additionalProperties = new HashMap<>();
        }
        additionalProperties.putAll(opportunityStep.getMonetizationServiceVariables());
        // The skip event takes the raw label where the other events take an ad network derived
        // from it.
        EventHandler.getInstance().tagAdSkipEvent(getLabel(), getCurrentStepLabelPosition(), getOppEngagementId(),
                systemOppID, opportunityStep.getOpportunity().oppDescription, opportunityStep.getOpportunity().oppSubType,
                opportunityStep.getOpportunity().oppType, uniqueOppID, getAdOrigin(), opportunityStep.getStepNumber(),
                opportunityStep.getPlacement(), isPlaylistStep(), reason, getContent(), getStepId(), getLabel(),
                opportunityStep.getStepNumber(), getRecap(), additionalProperties);
    }

    // Tags the time out event of an ad
    private void tagAdTimeoutEvent() {
        // Reads the timeout again through getTimeout(), without the fallback that initStepHandler
        // applies, and sends a new empty map.
        EventHandler.getInstance().tagAdTimeoutEvent(getLabel(), uniqueOppID, systemOppID, getTimeout(),
                getCurrentStepLabelPosition(), opportunityStep.getPlacement(), getContent(),
                getOppEngagementId(), getStepId(), getLabel(), opportunityStep.getStepNumber(),
                getRecap(), new HashMap<>());
    }

    public void onAdStepRequest(Map<String, Object> additionalProperties) {
        // Order matters here. The local and global timers start first, then the request is tagged,
        // and only then does Utils.startTimer begin the interval that onAdStepResponse reads back
        // as the response time.
        onStepHandlerAdRequest();
        tagAdRequestEvent(additionalProperties);
        Utils.startTimer();
    }

    public void onAdStepResponse(boolean success, String reasonForFailure, String reasonDetail,
                                 String method_name, List<String> method_parameters,
                                 Map<String, Object> additionalProperties) {
        // Must follow onAdStepRequest, since the response time is whatever Utils.stopTimer returns
        // for the interval begun there.
        onStepHandlerAdResponse();
        tagAdResponseEvent(success, reasonForFailure, reasonDetail, Utils.stopTimer(),
                method_name, method_parameters, additionalProperties);
    }

    public void onAdStepStart(boolean success, String reasonForFailure, String reasonDetail,
                              String method_name, List<String> method_parameters,
                              Map<String, Object> additionalProperties) {
        onStepHandlerAdResponse();
        tagAdStartEvent(success, reasonForFailure, reasonDetail, method_name, method_parameters, additionalProperties);
        // Once the ad has started, the listener's global timer is asked to stop; onAdStepComplete
        // does the same.
        fireStopTimer();
    }

    public void onAdStepComplete(boolean success, String reasonForFailure, String reasonDetail,
                                 String method_name, List<String> method_parameters,
                                 Map<String, Object> additionalProperties) {
        onStepHandlerAdResponse();
        tagAdCompleteEvent(success, reasonForFailure, reasonDetail, method_name, method_parameters, additionalProperties);
        fireStopTimer();
    }

    public void onAdStepEvent(String methodName, List<String> methodParameters,
                              Map<String, Object> additionalProperties) {
        // A callback also counts as a response for the local timer, but it leaves the global timer
        // running.
        onStepHandlerAdResponse();
        tagAdCallbackEvent(methodName, methodParameters, additionalProperties);
    }

    public List<String> generateList(Object... objects) {
        List<String> list = new ArrayList<>();
        for (Object object : objects) {
            // Null entries stay null; for example, generateList(3, null, "x") gives ["3", null,
            // "x"].
            list.add((object == null) ? null : object.toString());
        }
        return list;
    }

    public String getAdOrigin() {
        // A null origin, which only setAdOrigin(null) can produce, falls back to
        // EmptyUtils.DEFAULT_STRING.
        return (adOrigin == null) ? EmptyUtils.DEFAULT_STRING : adOrigin.toString();
    }

    public void setAdOrigin(JrgTrackerHelper.Origin origin) {
        // If the ad was loaded from either of the cache origins then we can not update
        if (! ((adOrigin == JrgTrackerHelper.Origin.JRG_CACHE) || ((adOrigin == JrgTrackerHelper.Origin.SDK_CACHE)))) {
            // For example, AD_REQUEST, then JRG_CACHE, then AD_REQUEST leaves JRG_CACHE in place.
            adOrigin = origin;
        }
    }

    public void setAdOrigin(String origin) {
        // Matches the exact toString of each Origin. An empty, null or unrecognised string becomes
        // UNKNOWN, which is itself ignored once a cache origin is set.
        if (TextUtils.isEmpty(origin)) {
            setAdOrigin(JrgTrackerHelper.Origin.UNKNOWN);
        } else if (origin.equals(JrgTrackerHelper.Origin.AD_REQUEST.toString())) {
            setAdOrigin(JrgTrackerHelper.Origin.AD_REQUEST);
        } else if (origin.equals(JrgTrackerHelper.Origin.JRG_CACHE.toString())) {
            setAdOrigin(JrgTrackerHelper.Origin.JRG_CACHE);
        } else if (origin.equals(JrgTrackerHelper.Origin.SDK_CACHE.toString())) {
            setAdOrigin(JrgTrackerHelper.Origin.SDK_CACHE);
        } else if (origin.equals(JrgTrackerHelper.Origin.UNKNOWN.toString())) {
            setAdOrigin(JrgTrackerHelper.Origin.UNKNOWN);
        } else {
            setAdOrigin(JrgTrackerHelper.Origin.UNKNOWN);
        }
    }

    public boolean isPlaylistStep() {
        // Logs on every read, including the reads made while building intents and tagging events.
        JRGLog.d(getClass().getSimpleName(), "isPlaylistStep() : " + isPlaylistStep);
        return isPlaylistStep;
    }

    public void setPlaylistStep(boolean playlistStep) {
        JRGLog.d(getClass().getSimpleName(), String.format("setPlaylistStep() : Set value from %s to %s", this.isPlaylistStep, playlistStep));
        isPlaylistStep = playlistStep;
    }

    public boolean isCompleteStep() {
        JRGLog.d(getClass().getSimpleName(), "isCompleteStep() : " + isCompleteStep);
        return isCompleteStep;
    }

    public void setCompleteStep(boolean completeStep) {
        JRGLog.d(getClass().getSimpleName(), String.format("setCompleteStep() : Set value from %s to %s", this.isCompleteStep, completeStep));
        isCompleteStep = completeStep;
    }

    protected Boolean getDefaultPlaylistComplete() {
        // Null defers to the FE_PLAYLIST_STEP_NO_CACHE variable in shouldPlaylistComplete; a
        // non-null value overrides it.
        return null;
    }

    public boolean shouldPlaylistComplete() {
        try {
            boolean playlistComplete;
            // getDefaultPlaylistComplete() is called twice, once to test for null and once to
            // unbox. Any exception falls back to the variable check.
            if (getDefaultPlaylistComplete() == null) {
                playlistComplete = LeanplumVariables.isA(LeanplumVariables.FE_PLAYLIST_STEP_NO_CACHE);
            } else {
                playlistComplete = getDefaultPlaylistComplete();
            }
            JRGLog.d(getClass().getSimpleName(), "shouldPlaylistComplete() : " + playlistComplete);
            return playlistComplete;
        } catch (Exception e) {
            boolean playlistComplete = LeanplumVariables.isA(LeanplumVariables.FE_PLAYLIST_STEP_NO_CACHE);
            JRGLog.d(getClass().getSimpleName(), "shouldPlaylistComplete() : " + playlistComplete);
            return playlistComplete;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order field by field. The
        // container, listener, local timer, dialog and adOrigin are not written.
        dest.writeValue(uniqueOppID);
        dest.writeValue(systemOppID);
        dest.writeValue(opportunityStep);
        dest.writeValue(opStepLabel);
        dest.writeBundle(stepParams);
        dest.writeValue(isDemo);
        dest.writeInt(currentStepLabelPosition);
        dest.writeString(oppEngagementId);
        dest.writeByte((byte) (isPlaylistStep ? 1 : 0));
        dest.writeByte((byte) (isCompleteStep ? 1 : 0));
        dest.writeByte((byte) (fireStepAction ? 1 : 0));
    }

    public static Parcelable.Creator<OpStep> CREATOR = new Parcelable.Creator<OpStep>() {
        @Override
        public OpStep createFromParcel(Parcel in) {
            // Always builds a plain OpStep, never a subclass, with no container until
            // setParentContainer is called.
            return new OpStep(in);
        }

        @Override
        public OpStep[] newArray(int size) {
            return new OpStep[size];
        }


    };

    // Interface for all Opp Step interactions with the owner of the step
    public interface OpStepListener {
        // signals when the opportunity step has been completed
        void opStepComplete(OpStep opportunityStep, JsonObject jsonObject);

        // signals when the opportunity step has been re-completed
        void opStepReComplete(OpStep opportunityStep, JsonObject jsonObject, int stepNumber);

        // signals when the opportunity step has been re-engaged
        void opStepReEngage(OpStep opportunityStep, JsonObject jsonObject, int stepNumber);

        // signals when the opportunity step has been cancelled.
        void opStepCancelled(OpStep opportunityStep);

        // signals when the opportunity step has been errored.
        void opStepError(OpStep opportunityStep, String message);

        // signals when the opportunity game step encounters an error loading its assets
        void opStepGameAssetsDidNotLoad(OpStep opportunityStep, String message);

        // signals when the opportunity step had no fill
        void opStepNoFill(OpStep opportunityStep);

        // signals that the user should be returned, with the given return code
        void opStepReturn(int returnCode);

        // signals that the opportunity step requires the local step timer to init
        void opInitGlobalStepTimer(OpStep opportunityStep);

        // signals that the opportunity step requires the local step timer to start
        void opStartGlobalStepTimer(OpStep opportunityStep);

        // signals that the opportunity step requires the local step timer to stop
        void opStopGlobalStepTimer(OpStep opportunityStep);
    }
}

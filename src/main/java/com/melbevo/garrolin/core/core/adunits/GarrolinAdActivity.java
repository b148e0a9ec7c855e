/*
 * Base activity for one ad step. onCreate copies the step's identifiers, label, JSON content and
 * timeout from the launching intent into fields, or finishes at once with RESULT_OK when there are
 * no extras. Subclasses report the outcome through the onStep* methods, each of which sets a
 * result code and finishes. An optional StepHandler, created by initStepHandler, is driven from
 * the lifecycle callbacks and from onStepHandlerAdRequest and onStepHandlerAdResponse; its timeout
 * callback tags a timeout event and finishes as no-fill. The tag*Event methods send these fields,
 * plus values from the parcelled OpportunityStep, to the EventHandler singleton.
 */
package com.melbevo.garrolin.core.core.adunits;

import android.os.Bundle;

import com.google.gson.Gson;
import com.melbevo.garrolin.core.core.MelbeVoActivity;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.analytics.JrgTrackerHelper;
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.melbevo.garrolin.core.core.handlers.StepHandler;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.IntentUtils;
import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragmentActivity;
import com.melbevo.garrolin.core.utils.JRGLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GarrolinAdActivity extends GarrolinBaseFragmentActivity implements StepHandler.StepHandlerListener {

    public static final String TIMEOUT = "Timeout";
    public static final String PASCAL_TIMEOUT = "Timeout";
    public static final String CAMEL_TIMEOUT = "timeout";
    public static final String IS_CATCHALL = "IsCatchall";
    public static final String IS_PLAYLIST_STEP = "IsPlaylistStep";


    /**
     * Result code set by onStepNoFill, kept apart from RESULT_OK and RESULT_CANCELED so the
     * launching activity can tell a missing ad from a completed or cancelled step.
     */
    public static final int RESULT_NO_FILL = 7263;

    /**
     * Held per instance, so each activity keeps the values from its own launching intent.
     */
    protected String mTimeout;
    protected boolean mIsCatchall, mIsPlaylistStep;

    protected int mCurrentStepLabelPosition, mStepId;
    /**
     * Read from the "step_number" extra, but the tracking calls use getStepNumber() from
     * mOpportunityStep instead.
     */
    protected Integer mStepNumber;

    protected String mContent, mLabel, mOppSubType, mOppType, mOppEngagementId, mUniqueOppID, mSystemOppID;

    /**
     * Parcelled step model. When it is absent, getPlacement, getStepNumber, getOppDescription and
     * getMonetizationServiceVariables fall back to EmptyUtils defaults or an empty map.
     */
    protected OpportunityStep mOpportunityStep;

    /**
     * Null until initStepHandler's runnable runs. Each onStepHandler* wrapper checks for null, so
     * those calls do nothing before then.
     */
    private StepHandler mStepHandler;

    private final String TAG = GarrolinAdActivity.class.getSimpleName();

    /**
     * Starts as UNKNOWN; setAdOrigin stops replacing it once it becomes a cache origin.
     */
    protected JrgTrackerHelper.Origin mAdOrigin = JrgTrackerHelper.Origin.UNKNOWN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without any extras there is no step data to work with, so the step is completed right away.
        if (EmptyUtils.isBundleEmpty(getIntent().getExtras())) {
            onStepComplete();
            return;
        }

        mOpportunityStep = getIntent().getParcelableExtra("opportunity_step");
        mLabel = IntentUtils.getString(getIntent(), "step_label");
        mContent = IntentUtils.getString(getIntent(), "step_content");
        mStepId = IntentUtils.getInt(getIntent(), "step_id");
        mStepNumber = (Integer) getIntent().getSerializableExtra("step_number");
        mCurrentStepLabelPosition = IntentUtils.getInt(getIntent(), "currentStepLabelPosition");
        mOppEngagementId = IntentUtils.getString(getIntent(), "oppEngagementId");
        mUniqueOppID = IntentUtils.getString(getIntent(), "uniqueOppID");
        mSystemOppID = IntentUtils.getString(getIntent(), "systemOppID");
        mOppType = IntentUtils.getString(getIntent(), "OppType");
        mOppSubType = IntentUtils.getString(getIntent(), "OppSubType");
        // Kept as a string. When the extra is absent, the default is the remote timer value turned
        // into text, which initStepHandler and tagAdTimeoutEvent parse back to an int.
        mTimeout = IntentUtils.getString(getIntent(), TIMEOUT, String.valueOf(LeanplumVariables.FE_LOCAL_STEP_TIMER_TIMEOUT.value()));
        mIsCatchall = IntentUtils.getBoolean(getIntent(), IS_CATCHALL, false);
        mIsPlaylistStep = IntentUtils.getBoolean(getIntent(), IS_PLAYLIST_STEP, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onStepHandlerResume();
    }

    @Override
    protected void onPause() {
        // The handler is paused before the superclass pause. Lifecycle callbacks run on the UI
        // thread, where runOnUiThread runs the runnable at once instead of queueing it.
        onStepHandlerPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Tells the handler the step is complete before the activity is torn down. This is a no-op
        // if initStepHandler was never called.
        onStepHandlerStepComplete();
        super.onDestroy();
    }

    protected String getLabel() {
        return mLabel;
    }

    protected String getContent() {
        return mContent;
    }

    /**
     * Parses mContent as JSON into the given type with Gson. If parsing throws, the stack trace is
     * printed and null is returned, so callers must null-check the result.
     */
    protected <T> T getContent(Class<T> classType) {

        Gson gson = new Gson();
        try {
            return gson.fromJson(mContent, classType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Finishes the activity.
     *
     * @param resultCode the result code to be returned.
     */
    protected void finishWithResultCode(int resultCode) {
        // The result must be set before finish() for the launching activity to receive it.
        setResult(resultCode);
        finish();
    }

    /**
     * Call this to indicate user completed all the requirements for this step. Calling this doesn't give out rewards.
     */
    protected void onStepComplete() {
        JRGLog.d(TAG, "onStepComplete()");
        finishWithResultCode(RESULT_OK);
    }

    /**
     * Call this when user's stepping out of the activity and is not entitled to any reward.
     */
    protected void onStepCanceled() {
        JRGLog.d(TAG, "onStepCanceled()");
        finishWithResultCode(RESULT_CANCELED);
    }

    /**
     * Call this when user's stepping out of the activity. This is an extension to onStepCanceled(), and should
     * be treated as such.
     *
     * @param isCanceled pass true to finish with RESULT_CANCELED, false to finish with RESULT_OK.
     */
    protected void onStepCanceled(boolean isCanceled) {
        JRGLog.d(TAG, String.format(Locale.US, "onStepCanceled(%b)", isCanceled));
        finishWithResultCode(!isCanceled ? RESULT_OK : RESULT_CANCELED);
    }

    /**
     * Tell the system there's no ad to show for this step.
     */
    public void onStepNoFill() {
        JRGLog.d(TAG, "onStepNoFill()");
        finishWithResultCode(RESULT_NO_FILL);
    }

    /**
     * Tell the system step is completed again.
     */
    protected void onStepReComplete() {
        JRGLog.d(TAG, "onStepReComplete()");
        finishWithResultCode(MelbeVoActivity.RESULT_RE_COMPLETE);
    }

    /**
     * Initializes the StepHandler for use
     */
    void initStepHandler(StepHandler.StepHandlerListener listener) {
        // Creation is posted to the UI thread. When this is called from another thread, the
        // handler exists only after this runnable runs, and wrapper calls posted afterwards are
        // queued behind it.
        runOnUiThread(() -> {
            mStepHandler = new StepHandler(listener);
            try {
                // Example: if the default timeout prints as "30.0", or mTimeout is null, parseInt
                // throws and the catch sets the remote value's intValue() instead. The log below
                // prints the raw mTimeout string, not the value that was set.
                mStepHandler.setTimeout(Integer.parseInt(mTimeout));
            } catch (Exception e) {
                mStepHandler.setTimeout(LeanplumVariables.FE_LOCAL_STEP_TIMER_TIMEOUT.value().intValue());
            }
            JRGLog.d(TAG, String.format("Local Step Timer: %s set to %s", mLabel, mTimeout));
        });
    }

    /**
     * StepHandler's onAdRequest method
     */
    void onStepHandlerAdRequest() {
        runOnUiThread(() -> {
            if (mStepHandler != null) {
                mStepHandler.onAdRequest(GarrolinAdActivity.this);
            }
        });
    }

    /**
     * StepHandler's onResume method
     */
    private void onStepHandlerResume() {
        runOnUiThread(() -> {
            if (mStepHandler != null) {
                mStepHandler.onResume(GarrolinAdActivity.this);
            }
        });
    }

    /**
     * StepHandler's onPause method.
     */
    private void onStepHandlerPause() {
        runOnUiThread(() -> {
            if (mStepHandler != null) {
                mStepHandler.onPause(GarrolinAdActivity.this);
            }
        });
    }

    /**
     * StepHandler's onAdResponse method
     */
    void onStepHandlerAdResponse() {
        runOnUiThread(() -> {
            if (mStepHandler != null) {
                mStepHandler.onAdResponse(GarrolinAdActivity.this);
            }
        });
    }

    /**
     * StepHandler's onStepComplete method
     */
    private void onStepHandlerStepComplete() {
        runOnUiThread(() -> {
            if (mStepHandler != null) {
                mStepHandler.onStepComplete(GarrolinAdActivity.this);
            }
        });
    }

    /**
     * Called back by the StepHandler when its timer expires. The timeout is tracked first, then
     * the activity finishes with RESULT_NO_FILL.
     */
    @Override
    public void onStepHandlerTimeout() {
        tagAdTimeoutEvent();
        onStepNoFill();
    }

    public void tagAdRequestEvent(Map<String, Object> additionalParams) {
        // A null or empty map is replaced by a new HashMap. Otherwise the caller's map is modified
        // in place, and monetization variables overwrite any keys it shares with them.
        additionalParams = EmptyUtils.isMapEmpty(additionalParams) ? new HashMap<String, Object>() : additionalParams;
        additionalParams.putAll(getMonetizationServiceVariables());
        EventHandler.getInstance().tagAdRequestEvent(EventHandler.AdNetwork.getAdNetworkFromLabel(mLabel), mCurrentStepLabelPosition, mOppEngagementId,
                mSystemOppID, getOppDescription(), mOppSubType, mOppType, mUniqueOppID, getStepNumber(), getPlacement(), mIsPlaylistStep, mContent, mStepId,
                mLabel, getStepNumber(), null, additionalParams);
    }

    public void tagAdResponseEvent(boolean empty, String stepLabel, String errorMessage, int errorCode, String adType, List<String> sdkVersionInfo,
            Map<String, Object> additionalParams) {
        additionalParams = EmptyUtils.isMapEmpty(additionalParams) ? new HashMap<String, Object>() : additionalParams;
        additionalParams.putAll(getMonetizationServiceVariables());
        EventHandler.getInstance().tagAdResponseEvent(EventHandler.AdNetwork.getAdNetworkFromLabel(mLabel), mCurrentStepLabelPosition, adType, sdkVersionInfo,
                mOppEngagementId, mSystemOppID, getOppDescription(), mOppSubType, mOppType, mUniqueOppID, getAdOrigin(), getStepNumber(), getPlacement(),
                mIsPlaylistStep, errorMessage, stepLabel, errorCode, mContent, mStepId, mLabel, getStepNumber(), null, empty, additionalParams);
    }

    public void tagAdStartEvent(boolean isCached, String adFormat, String origin, String responseId, List<String> sdkVersionInfo,
            Map<String, Object> additionalParams) {
        additionalParams = EmptyUtils.isMapEmpty(additionalParams) ? new HashMap<String, Object>() : additionalParams;
        additionalParams.putAll(getMonetizationServiceVariables());
        EventHandler.getInstance().tagAdStartEvent(EventHandler.AdNetwork.getAdNetworkFromLabel(mLabel), mCurrentStepLabelPosition, responseId, sdkVersionInfo,
                mOppEngagementId, mSystemOppID, getOppDescription(), mOppSubType, mOppType, mUniqueOppID, getAdOrigin(), getStepNumber(), getPlacement(),
                mIsPlaylistStep, origin, adFormat, mContent, mStepId, mLabel, getStepNumber(), null, isCached, additionalParams);
    }

    public void tagAdCompleteEvent(boolean isCached, String adFormat, String origin, String responseId, List<String> sdkVersionInfo,
            Map<String, Object> additionalParams) {
        additionalParams = EmptyUtils.isMapEmpty(additionalParams) ? new HashMap<String, Object>() : additionalParams;
        additionalParams.putAll(getMonetizationServiceVariables());
        EventHandler.getInstance().tagAdCompleteEvent(EventHandler.AdNetwork.getAdNetworkFromLabel(mLabel), mCurrentStepLabelPosition, responseId, sdkVersionInfo,
                mOppEngagementId, mSystemOppID, getOppDescription(), mOppSubType, mOppType, mUniqueOppID, getAdOrigin(), getStepNumber(), getPlacement(),
                mIsPlaylistStep, origin, adFormat, mContent, mStepId, mLabel, getStepNumber(), null, isCached, additionalParams);
    }

    public void tagAdCallbackEvent(String callbackEventName, List<String> sdkVersionInfo, Map<String, Object> additionalParams) {
        // Unlike the other tag methods, the callback event passes additionalParams unchanged,
        // without adding monetization variables.
        EventHandler.getInstance().tagAdCallbackEvent(EventHandler.AdNetwork.getAdNetworkFromLabel(mLabel), mCurrentStepLabelPosition, mOppEngagementId,
                mUniqueOppID, mSystemOppID, getOppDescription(), mOppSubType, mOppType, callbackEventName, sdkVersionInfo, getPlacement(), mContent, mStepId,
                mLabel, getStepNumber(), null, additionalParams);
    }

    public void tagAdTimeoutEvent() {
        // A non-numeric mTimeout falls back to the remote default, as in initStepHandler.
        int timeout;
        try {
            timeout = Integer.parseInt(mTimeout);
        } catch (NumberFormatException e) {
            timeout = LeanplumVariables.FE_LOCAL_STEP_TIMER_TIMEOUT.value().intValue();
        }
        // The label is passed both as the first argument and in the step-label position, and a
        // fresh empty map is sent as the extra parameters.
        EventHandler.getInstance().tagAdTimeoutEvent(mLabel, mUniqueOppID, mSystemOppID, timeout, mCurrentStepLabelPosition, getPlacement(),
                mContent, mOppEngagementId, mStepId, mLabel, getStepNumber(), null, new HashMap<String, Object>());
    }

    public String getAdOrigin() {
        // A null origin, which setAdOrigin(null) can store, is reported as
        // EmptyUtils.DEFAULT_STRING.
        return (mAdOrigin == null) ? EmptyUtils.DEFAULT_STRING : mAdOrigin.toString();
    }

    public void setAdOrigin(JrgTrackerHelper.Origin adOrigin) {
        // Once the origin is JRG_CACHE or SDK_CACHE it sticks. For example, setAdOrigin(SDK_CACHE)
        // followed by setAdOrigin(UNKNOWN) leaves SDK_CACHE.
        if (mAdOrigin != JrgTrackerHelper.Origin.JRG_CACHE && mAdOrigin != JrgTrackerHelper.Origin.SDK_CACHE) {
            mAdOrigin = adOrigin;
        }
    }

    /**
     * Turns each argument into its toString() form, in order, and keeps nulls as null entries. For
     * example, generateList("a", 3, null) gives ["a", "3", null], and no arguments give an empty
     * list.
     */
    public List<String> generateList(Object... objects) {
        List<String> listToReturn = new ArrayList<>();

        for (Object o : objects) {
            String value = (o == null) ? null : o.toString();
            listToReturn.add(value);
        }

        return listToReturn;
    }

    protected HashMap<String, Object> getMonetizationServiceVariables() {
        return (mOpportunityStep != null) ? mOpportunityStep.getMonetizationServiceVariables() : new HashMap<String, Object>();
    }

    protected String getPlacement() {
        return (mOpportunityStep != null) ? mOpportunityStep.getPlacement() : EmptyUtils.DEFAULT_STRING;
    }

    protected Integer getStepNumber() {
        return (mOpportunityStep != null) ? mOpportunityStep.getStepNumber() : EmptyUtils.DEFAULT_INTEGER;
    }

    protected String getOppDescription() {
        // Every link in the chain is checked, so a missing step, opportunity or description each
        // yields EmptyUtils.DEFAULT_STRING.
        return (mOpportunityStep != null && mOpportunityStep.getOpportunity() != null && mOpportunityStep.getOpportunity().oppDescription != null)
                ? mOpportunityStep.getOpportunity().oppDescription : EmptyUtils.DEFAULT_STRING;
    }
}

/*
 * Base activity for one step of an opportunity. onCreate copies the step's fields out of the
 * launching intent, and each onStep method finishes the activity with a result code that the
 * launching screen reads. Subclasses call initStepHandler to create a StepHandler with this step's
 * timeout, then report the ad request and response to it. Resume, pause and destroy are forwarded
 * to the handler automatically, and every forward is skipped while the handler is still null. When
 * the handler reports a timeout, a timeout event is tagged and the step ends as no fill. Most tag
 * methods merge the step's monetization variables into the caller's parameters and send them, with
 * the step's identifiers, to the EventHandler singleton.
 */
package com.melbevo.garrolin.core.core.adunits;

import android.os.Bundle;

import com.google.gson.Gson;
import com.melbevo.garrolin.core.core.MelbeVoActivity;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.analytics.JrgTrackerHelper;
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.melbevo.garrolin.core.core.api.dto.OppDTO;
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

/**
 * Base activity that hosts an 'opportunity' step.
 * <p>
 * Provides common methods for onResume, onPause, onComplete, and exit action.
 */
public class GarrolinOpStepActivity extends GarrolinBaseFragmentActivity implements StepHandler.StepHandlerListener {

    /**
     * Result code for a step that could not be filled, kept apart from RESULT_OK and
     * RESULT_CANCELED so the caller can tell the three outcomes apart.
     */
    public static final int RESULT_NO_FILL = 7263;

    private final String TAG = GarrolinOpStepActivity.class.getSimpleName();

    /**
     * Intent extra key for the step timeout, which onCreate reads as a string rather than an int.
     */
    public static final String TIMEOUT = "Timeout";
    public static final String PASCAL_TIMEOUT = "Timeout";
    public static final String CAMEL_TIMEOUT = "timeout";
    /**
     * Boolean intent extra keys; onCreate treats an absent value as false.
     */
    public static final String IS_CATCHALL = "IsCatchall";
    public static final String IS_PLAYLIST_STEP = "IsPlaylistStep";

    /**
     * Created only by initStepHandler on the UI thread and null until then, so every forwarding
     * method below checks it first.
     */
    private StepHandler mStepHandler;

    /**
     * Parcelable step from the intent. When it is missing, the getters at the end return
     * EmptyUtils defaults and an empty monetization map.
     */
    protected OpportunityStep mOpportunityStep;
    /**
     * The ad network sent with events is derived from this label, and the timer log names the step
     * by it.
     */
    protected String mLabel;
    protected String mContent;
    protected int mStepId;
    protected Integer mStepNumber;
    protected String mRecap;
    protected int mCurrentStepLabelPosition;
    protected String mOppEngagementId;
    protected String mUniqueOppID;
    protected String mSystemOppID;
    protected OppDTO mOppDTO;
    protected String mOppReferrer;
    protected String mOppAction;
    protected String mOppType;
    protected String mOppSubType;
    /**
     * Held per instance, so each step keeps the values from its own launching intent.
     */
    protected String mTimeout;
    protected boolean mIsCatchall;
    protected boolean mIsPlaylistStep;

    /**
     * Starts as UNKNOWN. setAdOrigin will not replace it once it holds one of the two cache
     * origins.
     */
    protected JrgTrackerHelper.Origin mAdOrigin = JrgTrackerHelper.Origin.UNKNOWN;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An intent without extras has no step to show, so the step finishes at once with
        // RESULT_OK and every field keeps its default (null, 0 or false). A subclass's onCreate
        // still continues after this call returns.
        if (EmptyUtils.isBundleEmpty(getIntent().getExtras())) {
            onStepComplete();
        } else {
            mOpportunityStep = (OpportunityStep) getIntent().getParcelableExtra("opportunity_step");
            mLabel = IntentUtils.getString(getIntent(), "step_label");
            mContent = IntentUtils.getString(getIntent(), "step_content");
            mStepId = IntentUtils.getInt(getIntent(), "step_id");
            // Read as a Serializable and cast, so this may be null. Tagging takes its step number
            // from mOpportunityStep through getStepNumber, not from this field.
            mStepNumber = (Integer) getIntent().getSerializableExtra("step_number");
            mRecap = IntentUtils.getString(getIntent(), "step_recap");

            mCurrentStepLabelPosition = IntentUtils.getInt(getIntent(), "currentStepLabelPosition");
            mOppEngagementId = IntentUtils.getString(getIntent(), "oppEngagementId");
            mUniqueOppID = IntentUtils.getString(getIntent(), "uniqueOppID");
            mSystemOppID = IntentUtils.getString(getIntent(), "systemOppID");
            mOppDTO = (OppDTO) getIntent().getSerializableExtra("oppDTO");
            mOppReferrer = IntentUtils.getString(getIntent(), "referrer");
            mOppAction = IntentUtils.getString(getIntent(), "oppAction");
            mOppType = IntentUtils.getString(getIntent(), "OppType");
            mOppSubType = IntentUtils.getString(getIntent(), "OppSubType");
            // The third argument is the fallback: the current LeanplumVariables step timer value
            // turned into a string. A value that is present but not numeric is kept as it is and
            // only replaced when it is parsed later.
            mTimeout = IntentUtils.getString(getIntent(), TIMEOUT, String.valueOf(LeanplumVariables.FE_LOCAL_STEP_TIMER_TIMEOUT.value()));
            mIsCatchall = IntentUtils.getBoolean(getIntent(), IS_CATCHALL, false);
            mIsPlaylistStep = IntentUtils.getBoolean(getIntent(), IS_PLAYLIST_STEP, false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lifecycle callbacks already run on the UI thread, so runOnUiThread runs this forward
        // immediately, after the superclass resume.
        onStepHandlerResume();
    }

    @Override
    protected void onPause() {
        // The handler is paused before the superclass pause runs.
        onStepHandlerPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The handler is told the step is over on every destroy, whatever result code the activity
        // finished with.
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
     * Parses mContent as JSON into clazz. Any parse failure is printed and gives null, and a null
     * mContent also gives null from Gson, so callers must check the result.
     */
    protected <T> T getContent(Class<T> clazz) {
        try {
            return new Gson().fromJson(mContent, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    protected String getRecap() {
        return mRecap;
    }

    /**
     * The result is set before finish so that the launching activity receives it in
     * onActivityResult.
     */
    protected void finishWithResultCode(final int resultCode) {
        setResult(resultCode);
        finish();
    }

    protected void onStepComplete() {
        JRGLog.d(TAG, "onStepComplete()");
        finishWithResultCode(RESULT_OK);
    }

    protected void onStepCanceled() {
        JRGLog.d(TAG, "onStepCanceled()");
        finishWithResultCode(RESULT_CANCELED);
    }

    /**
     * A gated cancel finishes as RESULT_CANCELED, while an ungated one counts as done:
     * onStepCanceled(false) returns RESULT_OK.
     */
    protected void onStepCanceled(boolean isGated) {
        JRGLog.d(TAG, String.format(Locale.US,"onStepCanceled(%b)", isGated));
        finishWithResultCode(isGated ? RESULT_CANCELED : RESULT_OK);
    }

    /**
     * Public so that code outside the activity can end the step as unfilled. The handler's timeout
     * path also ends here.
     */
    public void onStepNoFill() {
        JRGLog.d(TAG, "onStepNoFill()");
        finishWithResultCode(RESULT_NO_FILL);
    }

    protected void onStepReComplete() {
        JRGLog.d(TAG, "onStepReComplete()");
        // The caller must match these result codes.
        finishWithResultCode(MelbeVoActivity.RESULT_RE_COMPLETE);
    }

    protected void onStepReEngage() {
        JRGLog.d(TAG, "onStepReEngage()");
        finishWithResultCode(MelbeVoActivity.RESULT_RE_ENGAGE);
    }

    /*----------------------------------------------------------------------------------------
     * StepHandler
     * ----------------------------------------------------------------------------------------*/

    void initStepHandler(final StepHandler.StepHandlerListener stepHandlerListener) {
        // The handler is built inside a UI-thread runnable. When this is called from another
        // thread, mStepHandler can still be null right after it returns, and the forwarding
        // methods skip it until the runnable has run.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mStepHandler = new StepHandler(stepHandlerListener);
                try {
                    // For example, mTimeout "30" sets 30, while null or "abc" throws and the
                    // current LeanplumVariables value is used instead. The log below still prints
                    // the raw mTimeout string.
                    mStepHandler.setTimeout(Integer.parseInt(mTimeout));
                } catch (Exception e) {
                    mStepHandler.setTimeout(LeanplumVariables.FE_LOCAL_STEP_TIMER_TIMEOUT.value().intValue());
                }
                JRGLog.d(TAG, String.format("Local Step Timer: %s set to %s", mLabel, mTimeout));
            }
        });
    }

    /**
     * Package-private hook for subclasses to mark when the ad was requested;
     * onStepHandlerAdResponse does the same for the response. Both do nothing until
     * initStepHandler's runnable has created the handler.
     */
    void onStepHandlerAdRequest() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mStepHandler != null) {
                    mStepHandler.onAdRequest(GarrolinOpStepActivity.this);
                }
            }
        });
    }

    private void onStepHandlerResume() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mStepHandler != null) {
                    mStepHandler.onResume(GarrolinOpStepActivity.this);
                }
            }
        });
    }

    private void onStepHandlerPause() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mStepHandler != null) {
                    mStepHandler.onPause(GarrolinOpStepActivity.this);
                }

            }
        });
    }

    void onStepHandlerAdResponse() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mStepHandler != null) {
                    mStepHandler.onAdResponse(GarrolinOpStepActivity.this);
                }
            }
        });
    }

    private void onStepHandlerStepComplete() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mStepHandler != null) {
                    mStepHandler.onStepComplete(GarrolinOpStepActivity.this);
                }

            }
        });
    }

    /**
     * Handler callback. The timeout event is recorded first, then the step finishes with
     * RESULT_NO_FILL.
     */
    @Override
    public void onStepHandlerTimeout() {
        tagAdTimeoutEvent();
        onStepNoFill();
    }



    /*----------------------------------------------------------------------------------------
     * Analytics
     * ----------------------------------------------------------------------------------------*/

    public void tagAdRequestEvent(Map<String, Object> additionalParameters) {
        // A null or empty map is replaced by a new HashMap so the monetization variables can be
        // added. A non-empty caller map is filled in place, and where keys are equal the step's
        // variables overwrite the caller's values.
        if (EmptyUtils.isMapEmpty(additionalParameters)) {
            additionalParameters = new HashMap<>();
        }
        additionalParameters.putAll(getMonetizationServiceVariables());

        // The ad network is looked up from the step label, and the step number comes from
        // mOpportunityStep, falling back to the default when no step is present.
        EventHandler.getInstance().tagAdRequestEvent(
                EventHandler.AdNetwork.getAdNetworkFromLabel(mLabel),
                mCurrentStepLabelPosition,
                mOppEngagementId,
                mSystemOppID,
                getOppDescription(),
                mOppSubType,
                mOppType,
                mUniqueOppID,
                getStepNumber(),
                getPlacement(),
                mIsPlaylistStep,
                mContent,
                mStepId,
                mLabel,
                getStepNumber(),
                mRecap,
                additionalParameters);
    }

    /**
     * Merges parameters the same way as tagAdRequestEvent. response_length and the reason and
     * message are passed through untouched, and the ad origin string is added.
     */
    public void tagAdResponseEvent(boolean success, String reason_code, String message, int response_length, String method_name, List<String> method_params, Map<String, Object> additionalParameters) {
        if (EmptyUtils.isMapEmpty(additionalParameters)) {
            additionalParameters = new HashMap<>();
        }
        additionalParameters.putAll(getMonetizationServiceVariables());

        EventHandler.getInstance().tagAdResponseEvent(
                EventHandler.AdNetwork.getAdNetworkFromLabel(mLabel),
                mCurrentStepLabelPosition,
                method_name,
                method_params,
                mOppEngagementId,
                mSystemOppID,
                getOppDescription(),
                mOppSubType,
                mOppType,
                mUniqueOppID,
                getAdOrigin(),
                getStepNumber(),
                getPlacement(),
                mIsPlaylistStep,
                message,
                reason_code,
                response_length,
                mContent,
                mStepId,
                mLabel,
                getStepNumber(),
                mRecap,
                success,
                additionalParameters);
    }

    public void tagAdStartEvent(boolean success, String reason_code, String message, String method_name, List<String> method_params, Map<String, Object> additionalParameters) {
        if (EmptyUtils.isMapEmpty(additionalParameters)) {
            additionalParameters = new HashMap<>();
        }
        additionalParameters.putAll(getMonetizationServiceVariables());

        // Unlike the request event, start, response, complete and skip events all carry the ad
        // origin from getAdOrigin.
        EventHandler.getInstance().tagAdStartEvent(
                EventHandler.AdNetwork.getAdNetworkFromLabel(mLabel),
                mCurrentStepLabelPosition, method_name, method_params,
                mOppEngagementId,
                mSystemOppID,
                getOppDescription(),
                mOppSubType,
                mOppType,
                mUniqueOppID,
                getAdOrigin(),
                getStepNumber(),
                getPlacement(),
                mIsPlaylistStep, // is playlist step
                message,
                reason_code,
                mContent,
                mStepId,
                mLabel,
                getStepNumber(), // stepNumber
                mRecap,
                success,
                additionalParameters);
    }

    public void tagAdCompleteEvent(boolean success, String reason_code, String message, String method_name, List<String> method_params, Map<String, Object> additionalParameters) {
        if (EmptyUtils.isMapEmpty(additionalParameters)) {
            additionalParameters = new HashMap<>();
        }
        additionalParameters.putAll(getMonetizationServiceVariables());

        EventHandler.getInstance().tagAdCompleteEvent(
                EventHandler.AdNetwork.getAdNetworkFromLabel(mLabel),
                mCurrentStepLabelPosition,
                method_name,
                method_params,
                mOppEngagementId,
                mSystemOppID,
                getOppDescription(),
                mOppSubType,
                mOppType,
                mUniqueOppID,
                getAdOrigin(),
                getStepNumber(),
                getPlacement(),
                mIsPlaylistStep,
                message,
                reason_code,
                mContent,
                mStepId,
                mLabel,
                getStepNumber(),
                mRecap,
                success,
                additionalParameters);
    }

    /**
     * Unlike the other tag methods, these parameters go out without the monetization variables and
     * may be null as given.
     */
    public void tagAdCallbackEvent(String s, List<String> params, Map<String, Object> additionalParameters) {
        EventHandler.getInstance().tagAdCallbackEvent(
                EventHandler.AdNetwork.getAdNetworkFromLabel(mLabel),
                mCurrentStepLabelPosition,
                mOppEngagementId,
                mUniqueOppID,
                mSystemOppID,
                getOppDescription(),
                mOppSubType,
                mOppType,
                s,
                params,
                getPlacement(),
                mContent, mStepId,
                mLabel,
                getStepNumber(),
                mRecap,
                additionalParameters);
    }

    public void tagAdSkipEvent(String message, Map<String, Object> additionalParameters) {
        if (EmptyUtils.isMapEmpty(additionalParameters)) {
            additionalParameters = new HashMap<>();
        }
        additionalParameters.putAll(getMonetizationServiceVariables());

        // The first argument is the raw step label, not an ad network looked up from it.
        EventHandler.getInstance().tagAdSkipEvent(
                mLabel,
                mCurrentStepLabelPosition,
                mOppEngagementId,
                mSystemOppID,
                getOppDescription(),
                mOppSubType,
                mOppType,
                mUniqueOppID,
                getAdOrigin(),
                getStepNumber(),
                getPlacement(),
                mIsPlaylistStep,
                message,
                mContent,
                mStepId,
                mLabel,
                getStepNumber(),
                mRecap,
                additionalParameters);
    }

    /**
     * Like initStepHandler, a null or non-numeric mTimeout falls back to the Leanplum value.
     */
    public void tagAdTimeoutEvent() {
        // A new empty map is sent, so no monetization variables or caller parameters go with the
        // timeout event.
        EventHandler.getInstance().tagAdTimeoutEvent(
                mLabel,
                mUniqueOppID,
                mSystemOppID,
                getTimeoutValue(),
                mCurrentStepLabelPosition,
                getPlacement(),
                mContent,
                mOppEngagementId,
                mStepId,
                mLabel,
                getStepNumber(),
                mRecap,
                new HashMap<String, Object>());
    }

    /**
     * Parses mTimeout the same way initStepHandler does, so the reported value matches the timer
     * the handler was given.
     */
    private int getTimeoutValue() {
        try {
            return Integer.parseInt(mTimeout);
        } catch (NumberFormatException e) {
            return LeanplumVariables.FE_LOCAL_STEP_TIMER_TIMEOUT.value().intValue();
        }
    }

    public String getAdOrigin() {
        // Returns EmptyUtils.DEFAULT_STRING when the origin was set to null.
        return mAdOrigin == null ? EmptyUtils.DEFAULT_STRING : mAdOrigin.toString();
    }

    public void setAdOrigin(JrgTrackerHelper.Origin origin) {
        // Once a cache origin is recorded it stays. For example, after setAdOrigin(JRG_CACHE), a
        // later setAdOrigin(UNKNOWN) leaves JRG_CACHE. A null origin is accepted while no cache
        // origin is set.
        if (mAdOrigin != JrgTrackerHelper.Origin.JRG_CACHE && mAdOrigin != JrgTrackerHelper.Origin.SDK_CACHE) {
            mAdOrigin = origin;
        }
    }

    /**
     * Turns callback arguments into strings for event parameters, and null entries stay null
     * rather than becoming "null". For example, generateList(player, 3, 0) gives
     * [player.toString(), "3", "0"].
     */
    public List<String> generateList(Object... array) {
        List<String> out = new ArrayList<>();
        for (Object object : array) {
            out.add(object == null ? null : object.toString());
        }
        return out;
    }

    /*----------------------------------------------------------------------------------------
     * Getters
     * ----------------------------------------------------------------------------------------*/

    protected HashMap<String, Object> getMonetizationServiceVariables() {
        // With no step, a new empty map is returned. With a step, the step's own map is returned,
        // and callers copy from it with putAll rather than keeping it.
        if (mOpportunityStep != null) {
            return mOpportunityStep.getMonetizationServiceVariables();
        } else {
            return new HashMap<>();
        }
    }

    protected String getPlacement() {
        return mOpportunityStep != null ? mOpportunityStep.getPlacement() : EmptyUtils.DEFAULT_STRING;
    }

    protected Integer getStepNumber() {
        return mOpportunityStep != null ? mOpportunityStep.getStepNumber() : EmptyUtils.DEFAULT_INTEGER;
    }

    protected String getOppDescription() {
        // Each link in the chain is null-checked, so a missing step, opportunity or description
        // all give the default string; getPresentationView works the same way.
        return mOpportunityStep != null && mOpportunityStep.getOpportunity() != null
                && mOpportunityStep.getOpportunity().oppDescription != null
                ? mOpportunityStep.getOpportunity().oppDescription : EmptyUtils.DEFAULT_STRING;
    }

    protected String getPresentationView() {
        return mOpportunityStep != null && mOpportunityStep.getOpportunity() != null
                && mOpportunityStep.getOpportunity().presentationView != null
                ? mOpportunityStep.getOpportunity().presentationView : EmptyUtils.DEFAULT_STRING;
    }
}

/*
 * Runs one engagement with an opportunity or campaign as a series of server-supplied steps,
 * building each step's next label into an OpStep and showing it. Lifecycle callbacks, loader
 * callbacks, dialog clicks and OpStep listener callbacks become events on the
 * MelbeVoActivityStateMachine in jrasm. The machine calls back into the sm* methods to read launch
 * extras, start a loader request, attach or detach its listener, show or complete a step, and
 * finish with a result code. The choice between the experience, opportunity and campaign loaders
 * follows GenerateExperience and campaignID the same way at every point. A StepHandler timer
 * counts while a step runs and can force a timeout. Static fields carry the last step's content,
 * label and monetization values into later payloads and analytics events, and most of their
 * getters clear the value as they return it.
 */
package com.melbevo.garrolin.core.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.melbevo.garrolin.ads.PlacementStepIdsMap;
import com.melbevo.garrolin.ads.PlaylistCache;
import com.melbevo.garrolin.ads.PlaylistManager;
import com.melbevo.garrolin.analytics.EventConstants;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.melbevo.garrolin.core.core.api.loader.CampaignLoader;
import com.melbevo.garrolin.core.core.api.loader.OppExperienceLoader;
import com.melbevo.garrolin.core.core.api.loader.OpportunityLoader;
import com.melbevo.garrolin.core.core.api.responses.GetPlaylistResponse;
import com.melbevo.garrolin.core.core.base.InformDialog;
import com.melbevo.garrolin.core.core.handlers.StepHandler;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.core.models.OpportunityThumbnail;
import com.melbevo.garrolin.core.core.steps.CardsStep;
import com.melbevo.garrolin.core.core.steps.EngageConfirmationStep;
import com.melbevo.garrolin.core.core.steps.OpStep;
import com.melbevo.garrolin.core.core.steps.OpStepFactory;
import com.melbevo.garrolin.core.core.steps.OpStepLabel;
import com.melbevo.garrolin.core.core.steps.PlaylistStep;
import com.melbevo.garrolin.core.core.utils.BundleUtils;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.core.utils.IntentUtils;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.core.core.utils.PermissionUtils;
import com.melbevo.garrolin.core.core.utils.StateMachineUtil;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.core.utils.PropertyUtils;
import com.melbevo.garrolin.json.PlaylistItem;
import com.garrolin.scratch.lib.R;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Implements every loader, dialog, step and timer listener, so each outside event arrives here and
 * is turned into one call on jrasm. Apart from choosing which event to send, the transitions
 * themselves live in the state machine.
 */
public final class MelbeVoActivity extends SocialActivity implements CampaignLoader.CampaignsLoadListener, InformDialog.BaseDialogClickListener, GarrolinDialog.GarrolinDialogOnClickListener, OppExperienceLoader.OppExperienceLoadListener, OpportunityLoader.OpportunitiesLoadListener, OpStep.OpStepListener, StepHandler.StepHandlerListener {
    // region private static constant members
    private static final String TAG = MelbeVoActivity.class.getSimpleName();

    /**
     * Each saved-state key below carries the class simple name as a prefix. That keeps it apart
     * from the unprefixed keys written into the same Bundle, such as BUNDLE_ID and STEP_NUMBER.
     */
    private static final String REQUEST_ID_KEY = MelbeVoActivity.class.getSimpleName() + "_request_id";
    private static final String SYSTEM_OPP_ID_KEY = MelbeVoActivity.class.getSimpleName() + "_system_opp_id";
    private static final String UNIQUE_OPP_ID_KEY = MelbeVoActivity.class.getSimpleName() + "_unique_opp_id";
    private static final String CAMPAIGN_ID_KEY = MelbeVoActivity.class.getSimpleName() + "_campaign_id";
    private static final String REQUEST_CODE_KEY = MelbeVoActivity.class.getSimpleName() + "_request_code";
    private static final String RESULT_CODE_KEY = MelbeVoActivity.class.getSimpleName() + "_result_code";
    private static final String INTENT_DATA_KEY = MelbeVoActivity.class.getSimpleName() + "_intent_data";
    private static final String AD_VIEWED_KEY = MelbeVoActivity.class.getSimpleName() + "_ad_viewed";
    private static final String OPSTEP_KEY = MelbeVoActivity.class.getSimpleName() + "_opStep";
    private static final String GENERATE_EXPERIENCE_KEY = MelbeVoActivity.class.getSimpleName() + "_generate_experience";

    /**
     * Keys for the global step timer snapshot that onPause takes and onResume uses to move the
     * counter forward.
     */
    private static final String GLOBAL_STEP_TIMER_COUNTER_KEY = MelbeVoActivity.class.getSimpleName() + "_global_step_timer_counter";
    private static final String GLOBAL_STEP_TIMER_TIMEOUT_KEY = MelbeVoActivity.class.getSimpleName() + "_global_step_timer_timeout";

    /**
     * Key under which the whole state machine is written as a Serializable in onSaveInstanceState
     * and read back in onCreate.
     */
    private static final String JRA_STATEMACHINE_KEY = "jra_statemachine_key";

    /**
     * Both launch methods compare the caller's request code with REQUEST_CODE_DEMO to set the
     * "op_step_params_is_demo" flag in the step parameters.
     */
    public static final int REQUEST_CODE = 5772;
    public static final int REQUEST_CODE_DEMO = 3366;
    /**
     * RESULT_COMPLETE and RESULT_CANCELED have the same values as the platform's
     * Activity.RESULT_OK and Activity.RESULT_CANCELED, so a caller's onActivityResult can test
     * against either pair.
     */
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_CANCELED = 0;
    public static final int RESULT_SHOW_REGISTRATION = 734;
    public static final int RESULT_ERROR = 377;
    public static final int RESULT_RE_COMPLETE = 62;
    public static final int RESULT_RE_ENGAGE = 63;

    /**
     * Extra names that the launch methods write and smRetrieveOpportunityParams reads. The launch
     * methods also use the plain keys from IS_FEATURED_KEY onward, and onSaveInstanceState reuses
     * them as saved-state keys.
     */
    public static final String UNIQUE_OPP_ID = "UNIQUE_OPP_ID";
    public static final String SYSTEM_OPP_ID = "SYSTEM_OPP_ID";
    public static final String CAMPAIGN_ID = "CAMPAIGN_ID";
    public static final String STEP_PARAMS = "STEP_PARAMS";
    public static final String IS_FEATURED_KEY = "IS_FEATURED";
    public static final String OPP_BACKGROUND_URL_KEY = "OPP_BACKGROUND_URL";
    public static final String OPP_DESCRIPTION_KEY = "OPP_DESCRIPTION";
    public static final String OPP_SUB_TYPE_KEY = "OPP_SUB_TYPE";
    public static final String OPP_THUMBNAIL_URL_KEY = "OPP_THUMBNAIL_URL";
    public static final String OPP_TYPE_KEY = "OPP_TYPE";
    public static final String PRESENTATION_VIEW_KEY = "PRESENTATION_VIEW";
    public static final String SKIN_ID_KEY = "SKIN_ID";
    public static final String SKIN_NAME_KEY = "SKIN_NAME";
    public static final String BUNDLE_ID_KEY = "BUNDLE_ID";
    public static final String STEP_NUMBER_KEY = "STEP_NUMBER";

    public static final String OPP_ENGAGEMENT_ID_KEY = "OPP_ENGAGEMENT_ID";

    /**
     * The default offsets apply whenever a step completes without giving its own.
     * reCompleteStepNumber is subtracted from currentStepNumber, so with step 5 and the default 2,
     * step 3 is requested. reEngageStepNumber is used as an absolute step number, so by default
     * step 1 is requested.
     */
    public static final String KEY_RE_COMPLETE_STEP_NUMBER = "ReCompleteStepNumber";
    public static final int DEF_RE_COMPLETE_STEP_NUMBER = 2;
    private static final String RE_COMPLETE_STEP_NUMBER_KEY = "RE_COMPLETE_STEP_NUMBER";

    public static final String KEY_RE_ENGAGE_STEP_NUMBER = "ReEngageStepNumber";
    public static final int DEF_RE_ENGAGE_STEP_NUMBER = 1;
    private static final String RE_ENGAGE_STEP_NUMBER_KEY = "RE_ENGAGE_STEP_NUMBER";

    /**
     * Unprefixed keys for the step-progress fields saved in onSaveInstanceState.
     */
    private static final String CURRENT_STEP_KEY = "currentStep";
    private static final String CURRENT_STEP_LABEL_KEY = "currentStepLabel";
    private static final String CURRENT_STEP_LABEL_POSITION_KEY = "currentStepLabelPosition";
    private static final String CURRENT_STEP_NUMBER_KEY = "currentStepNumber";
    private static final String CURRENT_STEPS_KEY = "currentSteps";
    private static final String CURRENT_STEP_IDS_KEY = "currentStepIDs";
    private static final String CURRENT_AD_STEP_IDS_KEY = "currentAdStepIDs";

    /**
     * Tri-state flag. It is null until a step with a placement loads. It becomes true when that
     * step has any ad, app-install or "playlist" label, and false otherwise. getLastAdRequested
     * reads it once and clears it.
     */
    private static Boolean lastAdRequested = null;

    /**
     * Holds "none" until an ad or app-install step completes. Then it holds that step's label,
     * until getLastAdViewed hands it to the opp complete event and resets it.
     */
    private static String lastAdViewed = "none";

    private static String lastAdViewedStepId = null;

    /**
     * The content, recap, label and step-id statics use "na" as the empty marker. onOpStepComplete
     * writes them, and getPayload consumes them through reset-on-read getters. Because they are
     * static, they outlive this activity and are shared by every instance in the process.
     */
    private static String lastContent = "na";

    private static String lastRecap = "na";

    private static String lastLabel = "na";

    private static String lastStepID = "na";

    /**
     * Monetization values copied from the latest step. A null Boolean means no step reported a
     * value. The two Booleans are cleared only by resetMonetizationServiceVariables, while the
     * getters of the five values after them reset those values on every read.
     */
    private static Boolean adCadenceSuppressed = null;

    private static Boolean adsSuppressed = null;

    private static String cadenceType = "na";

    private static List<Integer> capSuppressionList = new ArrayList<>();

    private static String monetizationType = "na";

    private static List<Integer> pacingSuppressionList = new ArrayList<>();

    private static List<Integer> userCapSuppressionList = new ArrayList<>();

    /**
     * Static, so it is shared by every instance. smInitiateOpportunity resets it to
     * START_HAMSTERS, and it is also saved and restored with instance state.
     */
    public static EngageConfirmationStep.EngageConfirmationEnum engageConfirmationEnum = EngageConfirmationStep.EngageConfirmationEnum.START_HAMSTERS;
    // endregion private static constant members

    private enum StateTransition {
        COMPLETE,
        NO_FILL,
        TIMEOUT
    }

    // region private instance members
    private MelbeVoActivityStateMachine jrasm = null;

    /**
     * The step returned by the last load. smHandleOpportunityStep removes labels from the front of
     * its label list, so the list shrinks as the step's labels are shown.
     */
    private OpportunityStep currentStep = null;

    private OpStepLabel currentStepLabel = null;

    /**
     * One-based count of the labels taken from currentStep so far. It is set back to 0 on each
     * load and passed to each OpStep through updateStepParams. After the first label it is 1, and
     * after the second it is 2.
     */
    private int currentStepLabelPosition = 0;

    /**
     * Null when the server step has no step number. smCompleteStep and its variants treat null as
     * the end of the flow.
     */
    private Integer currentStepNumber = 0;

    /**
     * Filled by setCurrentStepIDs when a step loads, before any label is removed. It therefore
     * still lists every label's step id after the labels have been consumed. getPayload reports it
     * as "step_ids".
     */
    private ArrayList<Integer> currentStepIDs = new ArrayList<>();

    private ArrayList<Integer> currentAdStepIDs = new ArrayList<>();

    /**
     * The full step list from the experience loader. In GenerateExperience mode the next step is
     * looked up in it by index, without any further network request.
     */
    private ArrayList<OpportunityStep> currentSteps = null;

    /**
     * The payload from the last completed step. getPayload adds its properties to this same
     * object, and the result is the body of the next loader request.
     */
    private JsonObject jsonObject = null;

    /**
     * Reset to true on every step completion. It is set to false when a step is skipped because no
     * label is left, because the playlist gave no step in the no-cache variant, or because
     * building or showing the step threw.
     */
    private boolean adViewed = true;

    /**
     * Step number from the launch extras or from an activity result. A value above 0 makes
     * smInitiateOpportunity resume with oppStepComplete instead of starting with oppEngagement.
     */
    private Integer stepnum = 0;

    private Intent data;

    private String BundleID;

    private Boolean isEnabled, isFeatured, isFulfilled;
    private String
            oppBackgroundUrl,
            oppDescription,
            oppSubType,
            oppThumbnailUrl,
            oppType,
            presentationView,
            skinID,
            skinName;

    private String referrer, cashWon, tokensWon;

    private String uniqueOppID, systemOppID, campaignID;
    public String oppEngagementId;
    private boolean GenerateExperience;

    /**
     * Counter value and wall-clock time taken in onPause, or when a stopped timer is initialised.
     * onResume uses the pair to add the time spent away.
     */
    private int mGlobalStepTimerCounter = 0;
    private long mGlobalStepTimerTimeout = 0;

    /**
     * Id returned by the last loader request, or -1 before any request. attachListener and
     * detachListener need it to reach that request.
     */
    private int activeRequestID = -1;

    private int requestCode, resultCode;
    private NetworkError networkError = null;
    private String stepError = null;

    private StateTransition stateTransition = null;

    /**
     * Offsets last given by a step. Each completion callback sets one of them and resets the other
     * to its default.
     */
    private int reCompleteStepNumber = DEF_RE_COMPLETE_STEP_NUMBER;
    private int reEngageStepNumber = DEF_RE_ENGAGE_STEP_NUMBER;

    private OpStep opStep = null;

    private StepHandler mGlobalStepTimer;
    // endregion

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        // The state machine is saved together with the fields it acts on, so a re-created activity
        // resumes in the same state with the same step.
        bundle.putSerializable(JRA_STATEMACHINE_KEY, jrasm);

        bundle.putParcelable(CURRENT_STEP_KEY, currentStep);
        bundle.putIntegerArrayList(CURRENT_STEP_IDS_KEY, currentStepIDs);
        bundle.putIntegerArrayList(CURRENT_AD_STEP_IDS_KEY, currentAdStepIDs);
        bundle.putParcelable(CURRENT_STEP_LABEL_KEY, currentStepLabel);
        bundle.putInt(CURRENT_STEP_LABEL_POSITION_KEY, currentStepLabelPosition);
        bundle.putSerializable(CURRENT_STEP_NUMBER_KEY, currentStepNumber);
        bundle.putParcelableArrayList(CURRENT_STEPS_KEY, currentSteps);

        bundle.putInt(REQUEST_ID_KEY, activeRequestID);
        bundle.putString(UNIQUE_OPP_ID_KEY, uniqueOppID);
        bundle.putString(SYSTEM_OPP_ID_KEY, systemOppID);
        bundle.putString(CAMPAIGN_ID_KEY, campaignID);
        bundle.putInt(REQUEST_CODE_KEY, requestCode);
        bundle.putInt(RESULT_CODE_KEY, resultCode);
        bundle.putParcelable(INTENT_DATA_KEY, data);
        bundle.putBoolean(AD_VIEWED_KEY, adViewed);

        bundle.putBoolean(IS_FEATURED_KEY, isFeatured);
        bundle.putString(OPP_BACKGROUND_URL_KEY, oppBackgroundUrl);
        bundle.putString(OPP_DESCRIPTION_KEY, oppDescription);
        bundle.putString(OPP_SUB_TYPE_KEY, oppSubType);
        bundle.putString(OPP_THUMBNAIL_URL_KEY, oppThumbnailUrl);
        bundle.putString(OPP_TYPE_KEY, oppType);
        bundle.putString(PRESENTATION_VIEW_KEY, presentationView);
        bundle.putString(SKIN_ID_KEY, skinID);
        bundle.putString(SKIN_NAME_KEY, skinName);

        // The static enum is saved with the instance, so a process restart still restores the
        // confirmation stage.
        bundle.putSerializable("engageConfirmationEnum", engageConfirmationEnum);

        bundle.putString("BUNDLE_ID", BundleID);
        bundle.putSerializable("STEP_NUMBER", stepnum);

        bundle.putString(OPP_ENGAGEMENT_ID_KEY, oppEngagementId);
        bundle.putBoolean(GENERATE_EXPERIENCE_KEY, GenerateExperience);

        bundle.putInt(GLOBAL_STEP_TIMER_COUNTER_KEY, mGlobalStepTimerCounter);
        bundle.putLong(GLOBAL_STEP_TIMER_TIMEOUT_KEY, mGlobalStepTimerTimeout);

        bundle.putInt(RE_COMPLETE_STEP_NUMBER_KEY, reCompleteStepNumber);
        bundle.putInt(RE_ENGAGE_STEP_NUMBER_KEY, reEngageStepNumber);

        // Only a live step is stored. onCreate checks containsKey for OPSTEP_KEY to know whether
        // one exists.
        if (opStep != null) {
            bundle.putParcelable(OPSTEP_KEY, opStep);
        }

        super.onSaveInstanceState(bundle);
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The layout is set before restoring, because setBackgroundUrl looks up ivActivityOptions
        // in it.
        setContentView(R.layout.activity_melbevo);

        if (bundle != null) {
            jrasm = (MelbeVoActivityStateMachine) bundle.getSerializable(JRA_STATEMACHINE_KEY);
            // The deserialized machine is given this new instance as its owner before any event is
            // sent to it.
            jrasm.setOwner(this);

            currentStep = bundle.getParcelable(CURRENT_STEP_KEY);
            currentStepIDs = bundle.getIntegerArrayList(CURRENT_STEP_IDS_KEY);
            currentAdStepIDs = bundle.getIntegerArrayList(CURRENT_AD_STEP_IDS_KEY);
            currentStepLabel = bundle.getParcelable(CURRENT_STEP_LABEL_KEY);
            currentStepLabelPosition = bundle.getInt(CURRENT_STEP_LABEL_POSITION_KEY, 0);
            // The cast keeps a saved null, so the "no step number" meaning survives re-creation.
            currentStepNumber = (Integer) bundle.getSerializable(CURRENT_STEP_NUMBER_KEY);
            currentSteps = bundle.getParcelableArrayList(CURRENT_STEPS_KEY);

            activeRequestID = bundle.getInt(REQUEST_ID_KEY, -1);
            uniqueOppID = bundle.getString(UNIQUE_OPP_ID_KEY, null);
            systemOppID = bundle.getString(SYSTEM_OPP_ID_KEY, null);
            campaignID = bundle.getString(CAMPAIGN_ID_KEY, null);

            requestCode = bundle.getInt(REQUEST_CODE_KEY);
            resultCode = bundle.getInt(RESULT_CODE_KEY);
            data = bundle.getParcelable(INTENT_DATA_KEY);

            adViewed = bundle.getBoolean(AD_VIEWED_KEY, true);

            isFeatured = bundle.getBoolean(IS_FEATURED_KEY);
            oppBackgroundUrl = bundle.getString(OPP_BACKGROUND_URL_KEY);
            oppDescription = bundle.getString(OPP_DESCRIPTION_KEY);
            oppSubType = bundle.getString(OPP_SUB_TYPE_KEY);
            oppThumbnailUrl = bundle.getString(OPP_THUMBNAIL_URL_KEY);
            oppType = bundle.getString(OPP_TYPE_KEY);
            presentationView = bundle.getString(PRESENTATION_VIEW_KEY);
            skinID = bundle.getString(SKIN_ID_KEY);
            skinName = bundle.getString(SKIN_NAME_KEY);

            // The static enum is overwritten from the Bundle, which affects every instance in the
            // process.
            engageConfirmationEnum = (EngageConfirmationStep.EngageConfirmationEnum) bundle.getSerializable("engageConfirmationEnum");

            BundleID = bundle.getString("BUNDLE_ID");
            stepnum = (Integer) bundle.getSerializable("STEP_NUMBER");

            oppEngagementId = bundle.getString(OPP_ENGAGEMENT_ID_KEY);
            GenerateExperience = bundle.getBoolean(GENERATE_EXPERIENCE_KEY, false);

            // The current field values serve as the defaults, so a Bundle without timer keys
            // leaves 0 in both fields.
            mGlobalStepTimerCounter = bundle.getInt(GLOBAL_STEP_TIMER_COUNTER_KEY, mGlobalStepTimerCounter);
            mGlobalStepTimerTimeout = bundle.getLong(GLOBAL_STEP_TIMER_TIMEOUT_KEY, mGlobalStepTimerTimeout);

            reCompleteStepNumber = bundle.getInt(RE_COMPLETE_STEP_NUMBER_KEY, DEF_RE_COMPLETE_STEP_NUMBER);
            reEngageStepNumber = bundle.getInt(RE_ENGAGE_STEP_NUMBER_KEY, DEF_RE_ENGAGE_STEP_NUMBER);

            // A restored step has its parent container and listener pointed at this instance.
            if (bundle.containsKey(OPSTEP_KEY)) {
                opStep = bundle.getParcelable(OPSTEP_KEY);
                opStep.setParentContainer(this);
                opStep.setOpStepListener(this);
                // A step already marked complete, by smCompleteStep or by a timeout, has its
                // completion sent again. The method then returns early, which skips both
                // setBackgroundUrl and the setDebugFlag call below.
                if (opStep.isCompleteStep()){
                    stateTransition = StateTransition.COMPLETE;
                    jrasm.CompleteStep();
                    return;
                }
            }
            setBackgroundUrl();
        } else {
            // Fresh start. The launch extras are read later, when the machine calls
            // smRetrieveOpportunityParams.
            jrasm = new MelbeVoActivityStateMachine(this);
        }
        jrasm.setDebugFlag(PropertyUtils.INSTANCE.getDebugStateMachine());
    }

    @Override
    protected final void onResume() {
        super.onResume();
        // The network callback is registered only while the activity is in the foreground, and
        // onPause unregisters it.
        NetworkCallback.register(this);
        if (opStep != null) {
            opStep.onResume(this);
        }
        if (mGlobalStepTimer != null) {
            JRGLog.d("mGlobalStepTimer", "onResume");
            mGlobalStepTimer.onResume(this);
            // Moves the counter forward by the time spent paused, at one unit per 10 ms. The
            // division is done in integer arithmetic before Math.round. Example: counter 1500
            // saved at time 100000, resumed at 103005, gives 1500 + 3005 / 10 = 1800, which
            // getTimeoutCounterEventParameter reports as 18.
            if (mGlobalStepTimerCounter > 0 && mGlobalStepTimerTimeout > 0) {
                long now = System.currentTimeMillis();
                int counter = Math.round(mGlobalStepTimerCounter + (now - mGlobalStepTimerTimeout) / 10);
                JRGLog.d("mGlobalStepTimer", String.format(Locale.US, "Pause:\tmGlobalStepTimerCounter: %d; mGlobalStepTimerTimeout: %d", mGlobalStepTimerCounter, mGlobalStepTimerTimeout));
                JRGLog.d("mGlobalStepTimer", String.format(Locale.US, "Resume:\tmGlobalStepTimerCounter: %d; mGlobalStepTimerTimeout: %d", counter, now));
                mGlobalStepTimer.setCounter(counter);
                tagGlobalStepTimerEvent("onResume");
            } else {
                tagGlobalStepTimerEvent("onResume");
            }
        }
        // The machine hears OnResume only after the step and the timer have resumed.
        jrasm.OnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        NetworkCallback.unregister(this);

        if (opStep != null) {
            opStep.onPause(this);
        }
        if (mGlobalStepTimer != null) {
            JRGLog.d("mGlobalStepTimer", "onPause");
            mGlobalStepTimer.onPause(this);
            // Saves the counter and the pause time that onResume uses to add the elapsed time.
            mGlobalStepTimerCounter = mGlobalStepTimer.getCounter();
            mGlobalStepTimerTimeout = System.currentTimeMillis();
            tagGlobalStepTimerEvent("onPause");
        }
        jrasm.OnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (opStep != null) {
            opStep.onDestroy(this);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Kept so onSaveInstanceState can store the last result.
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;

        // nullable
        if (data != null && data.getExtras() != null && data.getExtras().containsKey("stepNumber")) {
            currentStepNumber = (Integer) data.getSerializableExtra("stepNumber");
            stepnum = (Integer) data.getSerializableExtra("stepNumber");
        }

        if (opStep != null) {
            opStep.onActivityResult(requestCode, resultCode, data);
            // For a CardsStep, both image URLs are cleared and the background view is hidden. Any
            // later setBackgroundUrl call then returns early on the empty URL.
            if (opStep instanceof CardsStep) {
                oppBackgroundUrl = null;
                oppThumbnailUrl = null;
                ImageView ivActivityOptions = (ImageView) findViewById(R.id.ivActivityOptions);
                if (ivActivityOptions != null) {
                    ivActivityOptions.setVisibility(View.GONE);
                }
            }
        }
        // The step handles the result before the machine is told.
        jrasm.OnActivityResult();
    }
    // region Overrides

    @Override
    public void onBackPressed() {
        // The step hears the back press first.
        if (opStep != null) {
            opStep.onBackPressed(this);
        }

        // Without a campaign, the machine decides what Back does. With a campaign, the activity
        // finishes at once with RESULT_CANCELED.
        if (TextUtils.isEmpty(campaignID)) {
            jrasm.BackPressed();
        } else {
            smReturnToDashCancelled();
        }
    }
    // endregion

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        JRGLog.log(requestCode, permissions, grantResults);
        // The grant results go to analytics through PermissionUtils, and then to the current step.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults, new PermissionUtils.OnUserPermissionCheckListener() {
            @Override
            public void onUserPermissionCheckComplete(Map<String, Boolean> permissionsAndGrantedBooleanValues) {
                EventHandler.getInstance().tagUserAndroidPermissionsEvent(permissionsAndGrantedBooleanValues);
            }
        });
        if (opStep != null) {
            opStep.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    // region private methods

    private Intent createReturnIntent() {
        Intent intent = new Intent();
        // The demo flag set by the launch methods is copied back under "EXTRA_ONBOARDING_KEY",
        // with false as the default. It is copied only when the launch Intent carries STEP_PARAMS.
        if (getIntent().hasExtra(STEP_PARAMS)) {
            intent.putExtra("EXTRA_ONBOARDING_KEY", getIntent().getBundleExtra(STEP_PARAMS).getBoolean("op_step_params_is_demo", false));
        }

        intent.putExtra("uniqueOppID", uniqueOppID);
        intent.putExtra("systemOppID", systemOppID);
        // An empty label is returned when no step exists.
        intent.putExtra("label", opStep != null ? opStep.getLabel() : "");

        // These flags come from currentStep, not from the isEnabled and isFulfilled fields. They
        // are false when no step has loaded.
        intent.putExtra("isEnabled", currentStep != null && currentStep.getIsEnabled());
        intent.putExtra("isFeatured", isFeatured);
        intent.putExtra("isFulfilled", currentStep != null && currentStep.getIsFulfilled());

        // Each of the four network-error extras is an empty string when there is no error or the
        // part is null, so the caller never gets null for them.
        intent.putExtra("neNetworkErrorType", networkError != null && networkError.mNetworkErrorType != null ? networkError.mNetworkErrorType.toString() : "");
        intent.putExtra("neNetworkErrorMessage", networkError != null && networkError.mNetworkErrorMessage != null ? networkError.mNetworkErrorMessage : "");
        intent.putExtra("neType", networkError != null && networkError.mType != null ? networkError.mType.toString() : "");
        intent.putExtra("neDetails", networkError != null && networkError.mDetails != null ? networkError.mDetails.toString() : "");

        intent.putExtra("oppDescription", oppDescription);
        intent.putExtra("oppSubType", oppSubType);
        intent.putExtra("oppType", oppType);
        intent.putExtra("presentationView", presentationView);
        intent.putExtra("skinID", skinID);
        intent.putExtra("skinName", skinName);

        intent.putExtra("oppEngagementId", oppEngagementId);
        // These are filled by onOpStepComplete from the step parameters. They stay null if no step
        // reported them.
        intent.putExtra(EventConstants.EventProperty.CASH_WON.toString(), cashWon);
        intent.putExtra(EventConstants.EventProperty.TOKENS_WON.toString(), tokensWon);

        return intent;
    }

    // endregion

    // region OpStep.OpStepListener
    @Override
    public void opStepComplete(OpStep opStep, JsonObject jsonObject) {
        // Order matters here. The payload is stored, the offsets are reset and the static stats
        // are updated on the calling thread. Only then is the transition posted. runOnUiThread
        // lets a step report from any thread while jrasm is driven on the main thread.
        JRGLog.d(TAG, String.format(Locale.US, "opStepComplete(%s)", opStep));
        this.jsonObject = jsonObject;
        adViewed = true;
        reCompleteStepNumber = DEF_RE_COMPLETE_STEP_NUMBER;
        reEngageStepNumber = DEF_RE_ENGAGE_STEP_NUMBER;
        onOpStepComplete();
        this.runOnUiThread(() -> {
            stateTransition = StateTransition.COMPLETE;
            jrasm.CompleteStep();
        });
    }

    /**
     * The step supplies how many steps back to go. smReCompleteStep later subtracts this value
     * from currentStepNumber.
     */
    @Override
    public void opStepReComplete(OpStep opStep, JsonObject jsonObject, final int reCompleteStepNumber) {
        JRGLog.d(TAG, String.format(Locale.US, "opStepReComplete(%s)", opStep));
        this.jsonObject = jsonObject;
        adViewed = true;
        this.reCompleteStepNumber = reCompleteStepNumber;
        this.reEngageStepNumber = DEF_RE_ENGAGE_STEP_NUMBER;
        onOpStepComplete();
        this.runOnUiThread(() -> {
            stateTransition = StateTransition.COMPLETE;
            jrasm.ReCompleteStep();
        });
    }

    /**
     * The step supplies an absolute step number for smReEngageStep to request. The re-complete
     * offset returns to its default.
     */
    @Override
    public void opStepReEngage(OpStep opStep, JsonObject jsonObject, final int reEngageStepNumber) {
        JRGLog.d(TAG, String.format(Locale.US, "opStepReEngage(%s)", opStep));
        this.jsonObject = jsonObject;
        adViewed = true;
        this.reCompleteStepNumber = DEF_RE_COMPLETE_STEP_NUMBER;
        this.reEngageStepNumber = reEngageStepNumber;
        onOpStepComplete();
        this.runOnUiThread(() -> {
            stateTransition = StateTransition.COMPLETE;
            jrasm.ReEngageStep();
        });
    }

    /**
     * Cancel and error leave the payload and the static stats unchanged. They only forward the
     * event.
     */
    @Override
    public void opStepCancelled(OpStep opStep) {
        JRGLog.d(TAG, String.format(Locale.US, "opStepCancelled(%s)", opStep));
        this.runOnUiThread(() -> jrasm.Cancelled());
    }

    @Override
    public void opStepError(OpStep opStep, String message) {
        JRGLog.d(TAG, String.format(Locale.US, "opStepError(%s)", opStep));
        this.runOnUiThread(() -> jrasm.Error());
    }

    /**
     * The message is kept in stepError, and smReturnToDashError adds it as the "StepError" extra.
     */
    @Override
    public void opStepGameAssetsDidNotLoad(OpStep opStep, String message) {
        JRGLog.d(TAG, String.format(Locale.US, "opStepGameAssetsDidNotLoad(%s)", opStep));
        stepError = message;
        this.runOnUiThread(() -> jrasm.Error());
    }

    @Override
    public void opStepNoFill(OpStep opStep) {
        JRGLog.d(TAG, String.format(Locale.US, "opStepNoFill(%s)", opStep));
        // Inside the lambda, opStep is the parameter and not the field. A playlist step that
        // should complete counts as completed. Any other no-fill is sent as NoFill.
        this.runOnUiThread(() -> {
            if (opStep != null && opStep.isPlaylistStep() && opStep.shouldPlaylistComplete()) {
                stateTransition = StateTransition.COMPLETE;
                jrasm.CompleteStep();
            } else {
                stateTransition = StateTransition.NO_FILL;
                jrasm.NoFill();
            }
        });

    }

    @Override
    public void opStepReturn(int returnCode) {
        // Only the return codes 0 and 7 map to events, DashOk and DashRegister. Every other code
        // is ignored.
        switch (returnCode) {
            case 0:
                this.runOnUiThread(() -> jrasm.DashOk());
                break;
            case 7:
                this.runOnUiThread(() -> jrasm.DashRegister());
                break;
            default:
                break;
        }
    }

    /**
     * Reads the opStep field, not the step passed to the listener callback. Cash and token values
     * are copied only when the step parameters contain those keys.
     */
    private void onOpStepComplete() {
        if (opStep != null && opStep.getStepParams() != null && opStep.getStepParams().containsKey(EventConstants.EventProperty.CASH_WON.toString())) {
            cashWon = opStep.getStepParams().getString(EventConstants.EventProperty.CASH_WON.toString());
        }

        if (opStep != null && opStep.getStepParams() != null && opStep.getStepParams().containsKey(EventConstants.EventProperty.TOKENS_WON.toString())) {
            this.tokensWon = opStep.getStepParams().getString(EventConstants.EventProperty.TOKENS_WON.toString());
        }

        // Content, label and recap are recorded only for labels the factory recognises. The step
        // id is recorded for every step.
        OpStepFactory.OpStepType opStepType = OpStepFactory.OpStepMap.getOpStepTypeFromOpStepLabel(opStep.getLabel());

        if (opStepType != null) {
            lastContent = opStep.getContent();
            lastLabel = opStep.getLabel();
            lastRecap = opStep.getRecap();
        }

        lastStepID = String.valueOf(opStep.getStepId());

        // An ad or app-install step also records its label and step id for the next opp complete
        // event.
        if (opStepType == OpStepFactory.OpStepType.AD || opStepType == OpStepFactory.OpStepType.APP_INSTALL)
        {
            lastAdViewed = opStep.getLabel();

            lastAdViewedStepId = String.valueOf(opStep.getStepId());
        }

        // Each monetization value is overwritten only when the step reports a non-null or
        // non-empty value. Otherwise the value from an earlier step stays in place.
        if (opStep.getAdCadenceSuppressed() != null)
        {

            adCadenceSuppressed = opStep.getAdCadenceSuppressed();

            JRGLog.d(TAG, "MelbeVoActivity.adCadenceSuppressed = " + adCadenceSuppressed);
        }

        if (opStep.getAdsSuppressed() != null)
        {

            adsSuppressed = opStep.getAdsSuppressed();

            JRGLog.d(TAG, "MelbeVoActivity.adsSuppressed = " + adsSuppressed);
        }

        if (!TextUtils.isEmpty(opStep.getCadenceType()))
        {

            cadenceType = opStep.getCadenceType();

            JRGLog.d(TAG, "MelbeVoActivity.cadenceType = " + cadenceType);
        }

        if (!EmptyUtils.isListEmpty(opStep.getCapSuppressionList()))
        {

            capSuppressionList = opStep.getCapSuppressionList();

            JRGLog.d(TAG, "MelbeVoActivity.capSuppressionList = " + capSuppressionList);
        }

        if (!TextUtils.isEmpty(opStep.getMonetizationType()))
        {

            monetizationType = opStep.getMonetizationType();

            JRGLog.d(TAG, "MelbeVoActivity.monetizationType = " + monetizationType);
        }

        if (!EmptyUtils.isListEmpty(opStep.getPacingSuppressionList()))
        {

            pacingSuppressionList = opStep.getPacingSuppressionList();

            JRGLog.d(TAG, "MelbeVoActivity.pacingSuppressionList = " + pacingSuppressionList);
        }

        if (!EmptyUtils.isListEmpty(opStep.getUserCapSuppressionList()))
        {

            userCapSuppressionList = opStep.getUserCapSuppressionList();

            JRGLog.d(TAG, "MelbeVoActivity.userCapSuppressionList = " + userCapSuppressionList);
        }
    }

    @Override
    public void opInitGlobalStepTimer(OpStep opStep) {
        JRGLog.log(opStep.getClass().getSimpleName());
        // A new timer, with counter 0 and the configured timeout, is created when there is none or
        // the current one is not ticking.
        if (this.mGlobalStepTimer == null || !this.mGlobalStepTimer.isTicking()) {
            JRGLog.d("mGlobalStepTimer", "initTimer");
            this.mGlobalStepTimer = new StepHandler(this);
            this.mGlobalStepTimer.setCounter(0);
            this.mGlobalStepTimer.setTimeout(LeanplumVariables.FE_GLOBAL_STEP_TIMER_TIMEOUT.value().intValue());
            tagGlobalStepTimerEvent("onInit:new");
        } else
            // Only reset if the step is not the current one.
            if (opStep.getOpportunityStep() != null && currentStepNumber != opStep.getOpportunityStep().getStepNumber()) {
                JRGLog.d("mGlobalStepTimer", "initTimer");
                this.mGlobalStepTimer.stopTimer();
                this.mGlobalStepTimer = new StepHandler(this);
                this.mGlobalStepTimer.setCounter(0);
                this.mGlobalStepTimer.setTimeout(LeanplumVariables.FE_GLOBAL_STEP_TIMER_TIMEOUT.value().intValue());
                tagGlobalStepTimerEvent("onInit:running");
            }
        // A timer that is not ticking has its counter and the current time stored, the same pair
        // onPause stores, so the resume arithmetic has a baseline.
        if (mGlobalStepTimer != null && !mGlobalStepTimer.isTicking()) {
            mGlobalStepTimerCounter = this.mGlobalStepTimer.getCounter();
            mGlobalStepTimerTimeout = System.currentTimeMillis();
        }
    }

    @Override
    public void opStartGlobalStepTimer(OpStep opStep) {
        JRGLog.log(opStep.getClass().getSimpleName());
        // Starting only a stopped timer means repeated calls from a step do not restart the count.
        if (mGlobalStepTimer != null && !mGlobalStepTimer.isTicking()) {
            JRGLog.d("mGlobalStepTimer", "startTimer");
            mGlobalStepTimer.startTimer();
            tagGlobalStepTimerEvent("onStart");
        }
    }

    @Override
    public void opStopGlobalStepTimer(OpStep opStep) {
        JRGLog.log(opStep.getClass().getSimpleName());
        // Stopping only a ticking timer avoids a second stop event.
        if (this.mGlobalStepTimer != null && this.mGlobalStepTimer.isTicking()) {
            JRGLog.d("mGlobalStepTimer", "stopTimer");
            this.mGlobalStepTimer.stopTimer();
            tagGlobalStepTimerEvent("onStop");
        }
    }

    // endregion

    @Override
    public void observeViewModel() {
        // Not Implemented.
    }

    // region CampaignsLoadListener
    @Override
    public void campaignsLoadSuccess(OpportunityStep opportunityStep) {
        // On load the step is stored, the playlist for its placement is requested, the step ids
        // are collected, the ad-steps event is tagged, and the label position and opStep are
        // reset. Only after that is the machine told of the success.
        isEnabled = opportunityStep.getIsEnabled();
        isFulfilled = opportunityStep.getIsFulfilled();

        currentStep = opportunityStep;

        // The request is asynchronous. Its result fills PlacementStepIdsMap, which getPayload
        // reads for playlist steps.
        getAdPlaylist();

        setCurrentStepIDs(opportunityStep);

        if (!TextUtils.isEmpty(currentStep.getPlacement())) {

            // setCurrentStepIDs must run first, because this flag and the ad-steps event read
            // currentAdStepIDs.
            lastAdRequested = !EmptyUtils.isListEmpty(currentAdStepIDs);

            EventHandler.getInstance().tagAdStepsEvent(getOppEngagementId(), systemOppID, uniqueOppID, currentStep.getPlacement(), currentAdStepIDs, opportunityStep.getMonetizationServiceVariables());
        }

        currentStepNumber = opportunityStep.getStepNumber();

        currentStepLabelPosition = 0;

        // Clearing opStep makes the next smHandleOpportunityStep build a new step from the first
        // label.
        opStep = null;

        jrasm.OpportunityLoadSuccess();
    }

    @Override
    public void campaignsLoadFailed(NetworkError networkError) {
        // The error is kept so createReturnIntent can report its type, message and details.
        this.networkError = networkError;

        jrasm.OpportunityLoadFailed();
    }
    // endregion

    // region BaseDialogClickListener

    @Override
    public void onPositiveClick(String dialogId) {
        // Dialog clicks are passed on only when the current step implements the matching listener,
        // and are dropped otherwise.
        if (opStep instanceof InformDialog.BaseDialogClickListener)
            ((InformDialog.BaseDialogClickListener) (opStep)).onPositiveClick(dialogId);
    }

    @Override
    public void onPositiveClick(GarrolinDialog.CustomDialog dialogId) {
        if (opStep instanceof GarrolinDialog.GarrolinDialogOnClickListener)
            ((GarrolinDialog.GarrolinDialogOnClickListener) (opStep)).onPositiveClick(dialogId);
    }

    @Override
    public void onNegativeClick(GarrolinDialog.CustomDialog dialogId) {
        if (opStep instanceof GarrolinDialog.GarrolinDialogOnClickListener)
            ((GarrolinDialog.GarrolinDialogOnClickListener) (opStep)).onNegativeClick(dialogId);
    }

    // endregion

    // region OppExperienceLoadListener
    @Override
    public void oppExperienceLoadSuccess(ArrayList<OpportunityStep> steps) {
        // The first step of the experience is used as currentStep. With an empty list the other
        // fields keep their values, and the machine still receives OpportunityLoadSuccess.
        currentSteps = steps;

        if (!EmptyUtils.isListEmpty(steps)) {
            OpportunityStep opportunityStep = steps.get(0);

            isEnabled = opportunityStep.getIsEnabled();
            isFulfilled = opportunityStep.getIsFulfilled();

            currentStep = opportunityStep;

            getAdPlaylist();

            setCurrentStepIDs(opportunityStep);

            if (!TextUtils.isEmpty(currentStep.getPlacement())) {

                lastAdRequested = !EmptyUtils.isListEmpty(currentAdStepIDs);

                EventHandler.getInstance().tagAdStepsEvent(getOppEngagementId(), systemOppID, uniqueOppID, currentStep.getPlacement(), currentAdStepIDs, opportunityStep.getMonetizationServiceVariables());
            }

            currentStepNumber = opportunityStep.getStepNumber();

            currentStepLabelPosition = 0;

            opStep = null;
        }

        jrasm.OpportunityLoadSuccess();
    }

    @Override
    public void oppExperienceLoadFailed(NetworkError networkError) {
        this.networkError = networkError;

        jrasm.OpportunityLoadFailed();
    }
    // endregion

    // region OpportunitiesLoadListener
    @Override
    public void opportunitiesLoadSuccess(OpportunityStep opportunityStep) {
        // Same sequence as campaignsLoadSuccess, for a step loaded through the opportunity loader.
        isEnabled = opportunityStep.getIsEnabled();
        isFulfilled = opportunityStep.getIsFulfilled();

        currentStep = opportunityStep;

        getAdPlaylist();

        setCurrentStepIDs(opportunityStep);

        if (!TextUtils.isEmpty(currentStep.getPlacement())) {

            lastAdRequested = !EmptyUtils.isListEmpty(currentAdStepIDs);

            EventHandler.getInstance().tagAdStepsEvent(getOppEngagementId(), systemOppID, uniqueOppID, currentStep.getPlacement(), currentAdStepIDs, opportunityStep.getMonetizationServiceVariables());
        }

        currentStepNumber = opportunityStep.getStepNumber();

        currentStepLabelPosition = 0;

        opStep = null;

        jrasm.OpportunityLoadSuccess();
    }

    @Override
    public void opportunitiesLoadFailed(NetworkError networkError) {
        this.networkError = networkError;

        jrasm.OpportunityLoadFailed();
    }
    // endregion

    // region state machine actions
    protected void smTransitionDone() {
        // Lets the machine's actions send Done without reaching jrasm themselves.
        jrasm.Done();
    }

    protected void smShowOpStep() {
        JRGLog.d(TAG, String.format(Locale.US, "Showing OpStep[%s]", opStep));

        // InvalidParameterException and NullPointerException are rethrown. Any other failure while
        // showing is logged, and the step counts as completed with adViewed false, so the flow
        // moves on.
        try {
            opStep.show();
        } catch (InvalidParameterException | NullPointerException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            adViewed = false;
            stateTransition = StateTransition.COMPLETE;
            jrasm.CompleteStep();
        }
    }

    protected void smHandleOpportunityStep() {
        // With no step loaded the engagement is cancelled.
        if (currentStep == null) {
            jrasm.Cancelled();

            return;
        }

        currentStepNumber = currentStep.getStepNumber();

        try {
            // The launch Intent must carry extras. A missing Bundle raises a NullPointerException,
            // which the catch below rethrows.
            Bundle stepParams = getIntent().getExtras().getBundle(STEP_PARAMS);

            if (!EmptyUtils.isListEmpty(currentStep.getLabels())) {
                // Takes one label from the front each call. With labels [a, b], the first call
                // builds a at position 1, the second builds b at position 2, and the third finds
                // the list empty and completes the step.
                currentStepLabel = currentStep.getLabels().remove(0);
                currentStepLabelPosition++;
                opStep = OpStepFactory.fromLabel(uniqueOppID, systemOppID, currentStep, currentStepLabel, this, updateStepParams(stepParams));
                // With the playlist flag on, a PlaylistStep is unwrapped to the step it picks. If
                // the result is still a PlaylistStep, this is a no-fill: it goes on to OpStep below,
                // and its show reports the no-fill from ShowingOpStep, which moves to the next label.
                // If it is null and the no-cache variant is active, the step completes with
                // adViewed false. If it is null otherwise, the code reaches the unknown-label path
                // further down, which sends no event for the "playlist" label.
                if (LeanplumVariables.FE_PLAYLIST_STEP.value().booleanValue()) {
                    if (opStep instanceof PlaylistStep) {
                        opStep = ((PlaylistStep)opStep).getOpStep();
                        if (opStep instanceof PlaylistStep){
                            stateTransition = StateTransition.NO_FILL;
                        } else if (opStep != null) {
                            opStep.setPlaylistStep(true);
                        } else if (LeanplumVariables.isA(LeanplumVariables.FE_PLAYLIST_STEP_NO_CACHE)) {
                            adViewed = false;
                            stateTransition = StateTransition.COMPLETE;
                            jrasm.CompleteStep();
                            return;
                        }
                    }
                }
            } else {
                // When no label is left the step is complete, and with no step shown adViewed is
                // false.
                adViewed = false;
                stateTransition = StateTransition.COMPLETE;
                jrasm.CompleteStep();
                return;
            }

            if (opStep != null)
            {

                // The new step's monetization values are copied into the statics before it is
                // shown, using the same rules as onOpStepComplete.
                if (opStep.getAdCadenceSuppressed() != null)
                {

                    adCadenceSuppressed = opStep.getAdCadenceSuppressed();

                    JRGLog.d(TAG, "MelbeVoActivity.adCadenceSuppressed = " + adCadenceSuppressed);
                }

                if (opStep.getAdsSuppressed() != null)
                {

                    adsSuppressed = opStep.getAdsSuppressed();

                    JRGLog.d(TAG, "MelbeVoActivity.adsSuppressed = " + adsSuppressed);
                }

                if (!TextUtils.isEmpty(opStep.getCadenceType()))
                {

                    cadenceType = opStep.getCadenceType();

                    JRGLog.d(TAG, "MelbeVoActivity.cadenceType = " + cadenceType);
                }

                if (!EmptyUtils.isListEmpty(opStep.getCapSuppressionList()))
                {

                    capSuppressionList = opStep.getCapSuppressionList();

                    JRGLog.d(TAG, "MelbeVoActivity.capSuppressionList = " + capSuppressionList);
                }

                if (!TextUtils.isEmpty(opStep.getMonetizationType()))
                {

                    monetizationType = opStep.getMonetizationType();

                    JRGLog.d(TAG, "MelbeVoActivity.monetizationType = " + monetizationType);
                }

                if (!EmptyUtils.isListEmpty(opStep.getPacingSuppressionList()))
                {

                    pacingSuppressionList = opStep.getPacingSuppressionList();

                    JRGLog.d(TAG, "MelbeVoActivity.pacingSuppressionList = " + pacingSuppressionList);
                }

                if (!EmptyUtils.isListEmpty(opStep.getUserCapSuppressionList()))
                {

                    userCapSuppressionList = opStep.getUserCapSuppressionList();

                    JRGLog.d(TAG, "MelbeVoActivity.userCapSuppressionList = " + userCapSuppressionList);
                }
            }

            // For the marketplace "get more tokens" view, an ad or app-install label also tags a
            // click event.
            if (IntentUtils.getString(getIntent(), PRESENTATION_VIEW_KEY).equals(ClientContent.OpportunityView.MARKETPLACE_GET_MORE_TOKENS.toString()))
            {

                tagAmplitudeGetMoreTokensClickEvent();
            }

            if (opStep != null) {
                // The listener is set before the OpStep event, so callbacks raised by show reach
                // this activity.
                opStep.setOpStepListener(this);

                jrasm.OpStep();
            } else {
                opStep = null;

                // An unknown label is reported with "null" in place of missing text. The
                // "playlist" label is left out of this report.
                if (currentStep != null && currentStep.getStepNumber() != null && currentStepLabel != null) {
                    String stepContent = currentStepLabel.getContent() == null ? "null" : currentStepLabel.getContent();
                    String stepLabel = currentStepLabel.getLabel() == null ? "null" : currentStepLabel.getLabel();
                    if( !stepLabel.equals("playlist")) {
                        EventHandler.getInstance().tagUnknownLabelEvent(systemOppID, stepContent, currentStepLabel.getStepId(), stepLabel, currentStep.getStepNumber(), null);
                    }
                }

                jrasm.UnknownLabel();
            }
        } catch (InvalidParameterException | NullPointerException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            adViewed = false;
            stateTransition = StateTransition.COMPLETE;
            jrasm.CompleteStep();
        }
    }

    protected void smRetrieveOpportunityParams() {
        Bundle bundle = getIntent().getExtras();

        // The presence of UNIQUE_OPP_ID decides between success and MissingOpportunityID. The
        // other extras are read without checks.
        if (bundle != null && bundle.containsKey(UNIQUE_OPP_ID)) {
            uniqueOppID = bundle.getString(UNIQUE_OPP_ID);
            systemOppID = bundle.getString(SYSTEM_OPP_ID);
            campaignID = bundle.getString(CAMPAIGN_ID);

            bundle.getBundle(STEP_PARAMS);
            referrer = BundleUtils.getString(bundle.getBundle(STEP_PARAMS), "referrer", null);

            isFeatured = bundle.getBoolean(IS_FEATURED_KEY);
            oppBackgroundUrl = bundle.getString(OPP_BACKGROUND_URL_KEY);
            oppDescription = bundle.getString(OPP_DESCRIPTION_KEY);
            oppSubType = bundle.getString(OPP_SUB_TYPE_KEY);
            oppThumbnailUrl = bundle.getString(OPP_THUMBNAIL_URL_KEY);
            oppType = bundle.getString(OPP_TYPE_KEY);
            presentationView = bundle.getString(PRESENTATION_VIEW_KEY);
            skinID = bundle.getString(SKIN_ID_KEY);
            skinName = bundle.getString(SKIN_NAME_KEY);

            BundleID = bundle.getString(BUNDLE_ID_KEY, "");
            // stepnum is 0 when the extra is absent, which makes smInitiateOpportunity start a new
            // engagement.
            stepnum = bundle.containsKey(STEP_NUMBER_KEY) ? (Integer) bundle.getSerializable(STEP_NUMBER_KEY) : Integer.valueOf(0);
            oppEngagementId = bundle.getString(OPP_ENGAGEMENT_ID_KEY);

            GenerateExperience = bundle.getBoolean(GENERATE_EXPERIENCE_KEY, false);

            // The machine is told of the success before the background image starts loading.
            jrasm.OppParamsRetrieveSuccess();

            setBackgroundUrl();
        } else {
            jrasm.MissingOpportunityID();
        }
    }

    protected void smInitiateOpportunity() {
        // Each new engagement starts the confirmation enum again at START_HAMSTERS.
        engageConfirmationEnum = EngageConfirmationStep.EngageConfirmationEnum.START_HAMSTERS;

        // Example: with GenerateExperience false, no campaign and stepnum 3, the request is
        // oppStepComplete for step 3. With stepnum 0 it is oppEngagement. A campaign id always
        // selects the campaign loader. The returned id is kept for attachListener.
        if (GenerateExperience) {
            activeRequestID = GarrolinCore.getOppExperienceLoader().oppExperience(uniqueOppID, systemOppID);
        } else if (TextUtils.isEmpty(campaignID)) {
            if (stepnum > 0)
                activeRequestID = GarrolinCore.getOpportunityLoader().oppStepComplete(uniqueOppID, systemOppID, stepnum, getPayload());
            else
                activeRequestID = GarrolinCore.getOpportunityLoader().oppEngagement(uniqueOppID, systemOppID, getPayload());
        } else {
            activeRequestID = GarrolinCore.getCampaignLoader().campaignEngagement(uniqueOppID, systemOppID, campaignID, getPayload());
        }
    }

    protected void smAttachOpportunityListener() {
        // Uses the same branch order as smInitiateOpportunity, so the listener goes to the loader
        // that holds activeRequestID.
        stateTransition = null;

        if (GenerateExperience) {
            GarrolinCore.getOppExperienceLoader().attachListener(activeRequestID, this);
        } else if (TextUtils.isEmpty(campaignID)) {
            GarrolinCore.getOpportunityLoader().attachListener(activeRequestID, this);
        } else {
            GarrolinCore.getCampaignLoader().attachListener(activeRequestID, this);
        }
    }

    protected void smDetachOpportunityListener() {
        stateTransition = null;

        if (GenerateExperience) {
            GarrolinCore.getOppExperienceLoader().detachListener(activeRequestID);
        } else if (TextUtils.isEmpty(campaignID)) {
            GarrolinCore.getOpportunityLoader().detachListener(activeRequestID);
        } else {
            GarrolinCore.getCampaignLoader().detachListener(activeRequestID);
        }
    }

    protected void smReturnToDashOk() {
        // The result Intent is set before finish, so the caller receives it.
        setResult(RESULT_COMPLETE, createReturnIntent());

        // The opp complete event is sent only when the current step has no step number, which is
        // the same condition that makes smCompleteStep end the flow.
        if (currentStep != null && currentStep.getStepNumber() == null) {
            tagOppCompleteEvent(
                    isEnabled,
                    isFeatured,
                    isFulfilled,
                    oppDescription,
                    systemOppID,
                    referrer,
                    uniqueOppID,
                    oppEngagementId,
                    oppSubType,
                    oppType,
                    presentationView,
                    skinID,
                    skinName);
        }

        finish();
    }

    protected void smReturnToDashCancelled() {
        setResult(RESULT_CANCELED, createReturnIntent());

        finish();
    }

    protected void smReturnToDashRegister() {
        setResult(RESULT_SHOW_REGISTRATION, createReturnIntent());

        finish();
    }

    protected void smReturnToDashError() {
        Intent intent = createReturnIntent();
        // The step error is attached only when one was reported by opStepGameAssetsDidNotLoad.
        if (!TextUtils.isEmpty(stepError)) {
            intent.putExtra("StepError", stepError);
        }
        setResult(RESULT_ERROR, intent);

        finish();
    }

    public void smCompleteStep() {

        // The timer is stopped and its state tagged before the step moves on.
        if (mGlobalStepTimer != null) {
            JRGLog.d("mGlobalStepTimer", "stopTimer");
            if (mGlobalStepTimer.isTicking())
                tagGlobalStepTimerEvent("smCompleteStep:isTicking");
            else
                tagGlobalStepTimerEvent("smCompleteStep:isNotTicking");
            mGlobalStepTimer.stopTimer();
        }
        if (opStep != null) {
            // Marking the step complete is what lets onCreate resend the completion after a
            // re-creation.
            opStep.setCompleteStep(true);
        }

        if (opStep != null) {
            opStep.fireStepAction();
        }

        // A null step number ends the flow: queued messages are processed and Finished is sent.
        if (currentStepNumber == null) {
            new MessageQueueProcessor(null, null).processOppDeltaAndUpdateMessages();

            jrasm.Finished();

            return;
        }

        if (GenerateExperience) {
            if (EmptyUtils.isListEmpty(currentSteps)) {
                jrasm.GenerateExperienceFailure();
            } else {
                // currentStepNumber is used directly as the list index. With step number 1, the
                // element at index 1 becomes current and its own step number replaces
                // currentStepNumber.
                currentStep = currentSteps.get(currentStepNumber);

                setCurrentStepIDs(currentStep);

                currentStepNumber = currentStep.getStepNumber();

                currentStepLabelPosition = 0;

                opStep = null;

                jrasm.GenerateExperienceSuccess();
            }
        } else if (TextUtils.isEmpty(campaignID)) {
            // Outside experience mode the next step comes from the server. Done is sent now, and
            // the new step arrives through the load listener.
            activeRequestID = GarrolinCore.getOpportunityLoader().oppStepComplete(uniqueOppID, systemOppID, currentStepNumber, getPayload());

            jrasm.Done();
        } else {
            activeRequestID = GarrolinCore.getCampaignLoader().campaignStepComplete(uniqueOppID, systemOppID, campaignID, currentStepNumber, getPayload());

            jrasm.Done();
        }
    }

    public void smReCompleteStep() {
        if (mGlobalStepTimer != null) {
            JRGLog.d("mGlobalStepTimer", "stopTimer");
            if (mGlobalStepTimer.isTicking())
                tagGlobalStepTimerEvent("smReCompleteStep:isTicking");
            else
                tagGlobalStepTimerEvent("smReCompleteStep:isNotTicking");
            mGlobalStepTimer.stopTimer();
        }

        // Unlike smCompleteStep, this neither marks the step complete nor fires its action, and it
        // does not process the message queue on a null step number.
        if (currentStepNumber == null) {
            jrasm.Finished();

            return;
        }

        if (GenerateExperience) {
            if (EmptyUtils.isListEmpty(currentSteps)) {
                jrasm.GenerateExperienceFailure();
            } else {
                // Goes back by the step's offset. Example: step number 4 with offset 2 loads the
                // element at index 2.
                currentStep = currentSteps.get(currentStepNumber - reCompleteStepNumber);

                setCurrentStepIDs(currentStep);

                currentStepNumber = currentStep.getStepNumber();

                currentStepLabelPosition = 0;

                opStep = null;

                jrasm.GenerateExperienceSuccess();
            }
        } else if (TextUtils.isEmpty(campaignID)) {
            activeRequestID = GarrolinCore.getOpportunityLoader().oppStepComplete(uniqueOppID, systemOppID, currentStepNumber - reCompleteStepNumber, getPayload());

            jrasm.Done();
        } else {
            activeRequestID = GarrolinCore.getCampaignLoader().campaignStepComplete(uniqueOppID, systemOppID, campaignID, currentStepNumber - reCompleteStepNumber, getPayload());

            jrasm.Done();
        }
    }

    public void smReEngageStep() {
        if (mGlobalStepTimer != null) {
            JRGLog.d("mGlobalStepTimer", "stopTimer");
            if (mGlobalStepTimer.isTicking())
                tagGlobalStepTimerEvent("smReEngageStep:isTicking");
            else
                tagGlobalStepTimerEvent("smReEngageStep:isNotTicking");
            mGlobalStepTimer.stopTimer();
        }

        if (currentStepNumber == null) {
            jrasm.Finished();

            return;
        }

        if (GenerateExperience) {
            if (EmptyUtils.isListEmpty(currentSteps)) {
                jrasm.GenerateExperienceFailure();
            } else {
                // reEngageStepNumber is used as an absolute index and step number. By default it
                // is 1.
                currentStep = currentSteps.get(reEngageStepNumber);

                setCurrentStepIDs(currentStep);

                currentStepNumber = currentStep.getStepNumber();

                currentStepLabelPosition = 0;

                opStep = null;

                jrasm.GenerateExperienceSuccess();
            }
        } else if (TextUtils.isEmpty(campaignID)) {
            activeRequestID = GarrolinCore.getOpportunityLoader().oppStepComplete(uniqueOppID, systemOppID, reEngageStepNumber, getPayload());

            jrasm.Done();
        } else {
            activeRequestID = GarrolinCore.getCampaignLoader().campaignStepComplete(uniqueOppID, systemOppID, campaignID, reEngageStepNumber, getPayload());

            jrasm.Done();
        }
    }

    public void smStepTimeout() {
        // A timeout is tagged first and then handled like a normal completion.
        tagOppStepTimeoutEvent();

        smCompleteStep();
    }

    public void smReportUnknownTransition() {
        // Reports an event that the machine has no transition for in its current state.
        StateMachineUtil.reportUnknownStateTransition(jrasm);
    }
    // endregion state machine actions

    // region StepHandler.StepHandlerListener

    @Override
    public void onStepHandlerTimeout() {
        JRGLog.log();

        // On the main thread the step is marked complete and fires its action before StepTimeout
        // is sent, the same order smCompleteStep uses.
        this.runOnUiThread(() -> {
            if (opStep != null) {
                opStep.setCompleteStep(true);
            }
            if (opStep != null) {
                opStep.fireStepAction();
            }
            stateTransition = StateTransition.TIMEOUT;
            jrasm.StepTimeout();
        });
    }

    // endregion

    // region public static methods
    public static void launchOpportunityIntent(Activity activity, String uniqueID, String systemID, Bundle stepParams, OpportunityThumbnail opportunityThumbnail, int requestCode) {
        if (null == activity)
            return;

        // This overload starts at step 0, which makes the activity begin a new engagement.
        launchOpportunityIntent(activity, uniqueID, systemID, stepParams, opportunityThumbnail, 0, requestCode);
    }

    public static void launchOpportunityIntent(Activity activity, String uniqueID, String systemID, Bundle stepParams, OpportunityThumbnail opportunityThumbnail, Integer stepnum, int requestCode) {
        if (null == activity)
            return;

        if (stepParams == null)
            stepParams = new Bundle();

        // The demo flag is written into the caller's Bundle, or into a new one when none is given.
        stepParams.putBoolean("op_step_params_is_demo", requestCode == REQUEST_CODE_DEMO);

        // Each launch gets a new random engagement id. It is used in the start event and passed as
        // an extra, so every later event shares it.
        String engagementID = UUID.randomUUID().toString();
        String referrer = stepParams.getString("referrer", null);

        // The start event is tagged only when a thumbnail is given. Its monetization getters clear
        // five of the static values as a side effect.
        if (opportunityThumbnail != null) {
            tagOppStartEvent(
                    opportunityThumbnail.isEnabled(),
                    opportunityThumbnail.isFeatured(),
                    opportunityThumbnail.isFulfilled(),
                    opportunityThumbnail.getOppDescription(),
                    systemID,
                    referrer,
                    opportunityThumbnail.getSortIndex(),
                    uniqueID,
                    engagementID,
                    opportunityThumbnail.getOppSubType(),
                    opportunityThumbnail.getOppType(),
                    stepParams.getInt("oppPercentScrolled", -1),
                    opportunityThumbnail.getPresentationView(),
                    opportunityThumbnail.getSkinID(),
                    opportunityThumbnail.getSkinName());
        }

        Intent intent = new Intent(activity, MelbeVoActivity.class);
        intent.putExtra(UNIQUE_OPP_ID, uniqueID);
        intent.putExtra(SYSTEM_OPP_ID, systemID);
        intent.putExtra(STEP_PARAMS, stepParams);

        // Without a thumbnail, every string extra is empty and the flags are false. No CAMPAIGN_ID
        // is written, so the opportunity loader path is taken.
        intent.putExtra(IS_FEATURED_KEY, opportunityThumbnail != null && opportunityThumbnail.isFeatured());
        intent.putExtra(OPP_BACKGROUND_URL_KEY, opportunityThumbnail == null ? "" : opportunityThumbnail.getBackgroundUrl());
        intent.putExtra(OPP_DESCRIPTION_KEY, opportunityThumbnail == null ? "" : opportunityThumbnail.getOppDescription());
        intent.putExtra(OPP_SUB_TYPE_KEY, opportunityThumbnail == null ? "" : opportunityThumbnail.getOppSubType());
        intent.putExtra(OPP_THUMBNAIL_URL_KEY, opportunityThumbnail == null ? "" : opportunityThumbnail.getThumbnailUrl());
        intent.putExtra(OPP_TYPE_KEY, opportunityThumbnail == null ? "" : opportunityThumbnail.getOppType());
        intent.putExtra(PRESENTATION_VIEW_KEY, opportunityThumbnail == null ? "" : opportunityThumbnail.getPresentationView());
        intent.putExtra(SKIN_ID_KEY, opportunityThumbnail == null ? "" : opportunityThumbnail.getSkinID());
        intent.putExtra(SKIN_NAME_KEY, opportunityThumbnail == null ? "" : opportunityThumbnail.getSkinName());

        intent.putExtra(BUNDLE_ID_KEY, opportunityThumbnail != null ? opportunityThumbnail.getBundleID() : "");
        intent.putExtra(STEP_NUMBER_KEY, stepnum);

        intent.putExtra(OPP_ENGAGEMENT_ID_KEY, engagementID);

        intent.putExtra(GENERATE_EXPERIENCE_KEY, opportunityThumbnail != null && opportunityThumbnail.getGenerateExperience());

        activity.startActivityForResult(intent, requestCode);
    }

    public static void launchCampaignIntent(Activity activity, String uniqueID, String systemID, String campaignID, Bundle stepParams, int requestCode) {
        if (null == activity)
            return;

        if (stepParams == null)
            stepParams = new Bundle();

        stepParams.putBoolean("op_step_params_is_demo", requestCode == REQUEST_CODE_DEMO);

        Intent intent = new Intent(activity, MelbeVoActivity.class);
        intent.putExtra(UNIQUE_OPP_ID, uniqueID);
        intent.putExtra(SYSTEM_OPP_ID, systemID);
        // A campaign id selects the campaign loader. The thumbnail-derived extras are blank, the
        // engagement id is an empty string, and the step number is 0.
        intent.putExtra(CAMPAIGN_ID, campaignID);
        intent.putExtra(STEP_PARAMS, stepParams);

        intent.putExtra(IS_FEATURED_KEY, false);
        intent.putExtra(OPP_BACKGROUND_URL_KEY, "");
        intent.putExtra(OPP_DESCRIPTION_KEY, "");
        intent.putExtra(OPP_SUB_TYPE_KEY, "");
        intent.putExtra(OPP_THUMBNAIL_URL_KEY, "");
        intent.putExtra(OPP_TYPE_KEY, "");
        intent.putExtra(PRESENTATION_VIEW_KEY, "");
        intent.putExtra(SKIN_ID_KEY, "");
        intent.putExtra(SKIN_NAME_KEY, "");
        intent.putExtra(BUNDLE_ID_KEY, "");
        intent.putExtra(STEP_NUMBER_KEY, 0);

        intent.putExtra(OPP_ENGAGEMENT_ID_KEY, "");

        intent.putExtra(GENERATE_EXPERIENCE_KEY, false);

        activity.startActivityForResult(intent, requestCode);
    }

    public static void overridePendingTransition(Activity activity) {
        if (null == activity)
            return;

        // Applies the activity's enter and exit animators to the given activity's next transition.
        activity.overridePendingTransition(R.animator.jump_ramp_activity_enter_transition, R.animator.jump_ramp_activity_exit_transition);
    }

    // endregion

    private JsonObject getPayload() {
        String step_id = "na";

        // Builds on the last step's payload object, adding to it in place.
        JsonObject jsonObject = this.jsonObject == null ? new JsonObject() : this.jsonObject;

        if (!TextUtils.isEmpty(BundleID)) {
            jsonObject.addProperty("BundleID", BundleID);
        }

        // These getters reset their statics, so each recorded value reaches only one payload.
        String stepContent = getLastContent();
        String stepID = getLastStepID();
        String stepLabel = getLastLabel();
        String stepRecap = getLastRecap();

        try {
            if (opStep != null && opStep.getLabel() != null) {

                OpStepFactory.OpStepType opStepType = OpStepFactory.OpStepMap.getOpStepTypeFromOpStepLabel(opStep.getLabel());

                if (opStepType == OpStepFactory.OpStepType.AD || opStepType == OpStepFactory.OpStepType.APP_INSTALL) {

                    // For an ad or app-install step, the recap is sent unless it is empty or one
                    // of "na", "null" or "{}". In those cases the content is sent, or "na" if the
                    // content is empty. Example: recap "{}" with content "abc" sends "abc". Any
                    // other step sends "na".
                    if (TextUtils.isEmpty(stepRecap) || stepRecap.equals("na") || stepRecap.equals("null") || stepRecap.equals("{}")) {

                        stepRecap = TextUtils.isEmpty(stepContent) ? "na" : stepContent;

                    } else if (TextUtils.isEmpty(stepRecap)) {

                        stepRecap = "na";
                    }


                } else {

                    stepRecap = "na";
                }

            } else {

                stepRecap = "na";
            }

            jsonObject.addProperty("content", stepRecap);
        } catch (Exception e) {
            JRGLog.e(TAG, "content", e);
        }
        // Missing label and step id values become "na".
        jsonObject.addProperty("label", TextUtils.isEmpty(stepLabel) ? "na" : stepLabel);
        jsonObject.addProperty("step_id", TextUtils.isEmpty(stepID) ? step_id : stepID);
        try {
            // A playlist step reports the ids stored for its placement by getAdPlaylist. Other
            // steps report currentStepIDs. Both are written as text such as "[12, 15]". On an
            // exception the key is left out.
            if (opStep != null && currentStep != null) {

                if (opStep.isPlaylistStep()) {

                    jsonObject.addProperty("step_ids", Arrays.toString(PlacementStepIdsMap.getPlacementStepIds(currentStep.getPlacement()).toArray()));
                } else
                    jsonObject.addProperty("step_ids", Arrays.toString(currentStepIDs.toArray()));
            }
        } catch (Exception e) {
            JRGLog.e(TAG, "step_ids", e);
        }

        return jsonObject;
    }

    /**
     * Read-and-clear: a second call with no new step in between returns null.
     */
    public static Boolean getLastAdRequested() {
        Boolean temp = lastAdRequested;

        lastAdRequested = null;

        return temp;
    }

    public static void resetLastAdRequested() {
        lastAdRequested = null;
    }

    /**
     * Returns the recorded label once and then goes back to "none".
     */
    public static String getLastAdViewed() {
        String temp = lastAdViewed;

        lastAdViewed = "none";

        return temp;
    }

    public static void resetLastAdViewed() {
        lastAdViewed = "none";
    }

    /**
     * Returns the recorded step id once and then goes back to null.
     */
    public static String getLastAdViewedStepId() {
        String temp = lastAdViewedStepId;

        lastAdViewedStepId = null;

        return temp;
    }

    public static void resetLastAdViewedStepId() {
        lastAdViewedStepId = null;
    }

    /**
     * The getters from here to getLastStepID return the value and reset it to "na".
     */
    public static String getLastContent() {
        String temp = lastContent;

        lastContent = "na";

        return temp;
    }

    public static void resetLastContent() {
        lastContent = "na";
    }

    public static String getLastRecap() {
        String temp = lastRecap;

        lastRecap = "na";

        return temp;
    }

    public static void resetLastRecap() {
        lastRecap = "na";
    }

    public static String getLastLabel() {
        String temp = lastLabel;

        lastLabel = "na";

        return temp;
    }

    public static void resetLastLabel() {
        lastLabel = "na";
    }

    public static String getLastStepID() {
        String temp = lastStepID;

        lastStepID = "na";

        return temp;
    }

    public static void resetLastStepID() {
        lastStepID = "na";
    }

    /**
     * These two getters do not reset their value, unlike the five that follow.
     */
    public static Boolean getAdCadenceSuppressed() {

        return adCadenceSuppressed;
    }

    public static Boolean getAdsSuppressed() {

        return adsSuppressed;
    }

    public static String getCadenceType() {

        // The log line shows the reset value, not the one returned.
        String temp = cadenceType;

        cadenceType = "na";

        JRGLog.d(TAG, "MelbeVoActivity.cadenceType = " + cadenceType);

        return temp;
    }

    public static List<Integer> getCapSuppressionList() {

        // A new list replaces the old one, so the caller keeps the returned list while the static
        // starts again empty.
        List<Integer> temp = capSuppressionList;

        capSuppressionList = new ArrayList<>();

        JRGLog.d(TAG, "MelbeVoActivity.capSuppressionList = " + capSuppressionList);

        return temp;
    }

    public static String getMonetizationType() {

        String temp = monetizationType;

        monetizationType = "na";

        JRGLog.d(TAG, "MelbeVoActivity.monetizationType = " + monetizationType);

        return temp;
    }

    public static List<Integer> getPacingSuppressionList() {

        List<Integer> temp = pacingSuppressionList;

        pacingSuppressionList = new ArrayList<>();

        JRGLog.d(TAG, "MelbeVoActivity.pacingSuppressionList = " + pacingSuppressionList);

        return temp;
    }

    public static List<Integer> getUserCapSuppressionList() {

        List<Integer> temp = userCapSuppressionList;

        userCapSuppressionList = new ArrayList<>();

        JRGLog.d(TAG, "MelbeVoActivity.userCapSuppressionList = " + userCapSuppressionList);

        return temp;
    }

    /**
     * Clears all seven monetization values, including the two Booleans that their getters leave in
     * place.
     */
    public static void resetMonetizationServiceVariables() {
        adCadenceSuppressed = null;
        JRGLog.d(TAG, "MelbeVoActivity.adCadenceSuppressed = " + adCadenceSuppressed);
        adsSuppressed = null;
        JRGLog.d(TAG, "MelbeVoActivity.adsSuppressed = " + adsSuppressed);
        cadenceType = "na";
        JRGLog.d(TAG, "MelbeVoActivity.cadenceType = " + cadenceType);
        capSuppressionList = new ArrayList<>();
        JRGLog.d(TAG, "MelbeVoActivity.capSuppressionList = " + capSuppressionList);
        monetizationType = "na";
        JRGLog.d(TAG, "MelbeVoActivity.monetizationType = " + monetizationType);
        pacingSuppressionList = new ArrayList<>();
        JRGLog.d(TAG, "MelbeVoActivity.pacingSuppressionList = " + pacingSuppressionList);
        userCapSuppressionList = new ArrayList<>();
        JRGLog.d(TAG, "MelbeVoActivity.userCapSuppressionList = " + userCapSuppressionList);
    }

    public int getCurrentStepLabelPosition() {
        return currentStepLabelPosition;
    }

    public String getOppEngagementId() {
        return oppEngagementId;
    }

    public Bundle updateStepParams(Bundle stepParams) {
        // A null Bundle is replaced by a new one. The label position and engagement id are added
        // so the factory can pass them to the step.
        if (stepParams == null) {
            stepParams = new Bundle();
        }
        stepParams.putInt(CURRENT_STEP_LABEL_POSITION_KEY, getCurrentStepLabelPosition());

        stepParams.putString("oppEngagementId", getOppEngagementId());

        return stepParams;
    }

    private static void tagOppStartEvent(Boolean is_enabled, Boolean is_featured, Boolean is_fulfilled, String name, String oppID, String referrer, Integer position, String unique_id, String engagementIdentifier, String subType, String type, int oppPercentScrolled, String presentationView, String skin_id, String skin_name) {

        // Passing the monetization getters as arguments resets five of the statics each time a
        // start event is tagged.
        EventHandler.getInstance().tagOppStartEvent(is_enabled, is_featured, is_fulfilled, engagementIdentifier, oppID, name, oppPercentScrolled, position, subType, type, unique_id, presentationView, referrer, skin_id, skin_name, getAdCadenceSuppressed(), getAdsSuppressed(), getCadenceType(), getCapSuppressionList(), getMonetizationType(), getPacingSuppressionList(), getUserCapSuppressionList(), new HashMap<>());
    }

    private static void tagOppCompleteEvent(Boolean is_enabled, Boolean is_featured, Boolean is_fulfilled, String name, String oppID, String referrer, String unique_id, String engagementIdentifier, String subType, String type, String presentationView, String skin_id, String skin_name) {

        // Consumes the last ad requested, viewed and viewed-step values along with the
        // monetization values, so the next engagement starts clear.
        EventHandler.getInstance().tagOppCompleteEvent(getLastAdRequested(), getLastAdViewed(), getLastAdViewedStepId(), is_enabled, is_featured, is_fulfilled, engagementIdentifier, oppID, name, subType, type, unique_id, presentationView, referrer, skin_id, skin_name, getAdCadenceSuppressed(), getAdsSuppressed(), getCadenceType(), getCapSuppressionList(), getMonetizationType(), getPacingSuppressionList(), getUserCapSuppressionList(), new HashMap<>());
    }

    public void tagOppStepTimeoutEvent() {

        // The counter is reported in the units of getTimeoutCounterEventParameter, next to the
        // configured timeout.
        EventHandler.getInstance().tagOppStepTimeoutEvent(opStep, currentStepLabelPosition, currentStepNumber, getTimeoutCounterEventParameter(), LeanplumVariables.FE_GLOBAL_STEP_TIMER_TIMEOUT.value().intValue(), new HashMap<>());
    }

    public void tagGlobalStepTimerEvent(String source) {

        // Timer events are tagged only while the configured timeout is below 600.
        if (LeanplumVariables.FE_GLOBAL_STEP_TIMER_TIMEOUT.value().intValue() < 600)
            EventHandler.getInstance().tagGlobalStepTimerEvent(source, opStep, currentStepLabelPosition, currentStepNumber, getTimeoutCounterEventParameter(), LeanplumVariables.FE_GLOBAL_STEP_TIMER_TIMEOUT.value().intValue(), new HashMap<>());
    }

    private void tagAmplitudeGetMoreTokensClickEvent() {

        // Only ad and app-install labels tag a click, and the ad network is derived from the label
        // text.
        if (currentStepLabel != null && currentStepLabel.getLabel() != null) {

            OpStepFactory.OpStepType opStepType = OpStepFactory.OpStepMap.getOpStepTypeFromOpStepLabel(currentStepLabel.getLabel());

            if (opStepType == OpStepFactory.OpStepType.AD || opStepType == OpStepFactory.OpStepType.APP_INSTALL)
                EventHandler.getInstance().tagGetMoreTokensClickEvent(EventHandler.AdNetwork.getAdNetworkFromLabel(currentStepLabel.getLabel()));
        }
    }

    private int getTimeoutCounterEventParameter() {
        if (mGlobalStepTimer != null) {
            // Divides the counter by 100. Example: 1850 is reported as 18. Without a timer it
            // returns -1.
            return mGlobalStepTimer.getCounter() / 100;
        } else
            return -1;
    }

    private void getAdPlaylist() {
        // Steps without a placement request no playlist.
        if (currentStep == null || TextUtils.isEmpty(currentStep.getPlacement()))
            return;

        ClientContent.INSTANCE.getPlaylist(new JsonObject(), currentStep.getPlacement(), new NetworkCallback<GetPlaylistResponse>() {
            @Override
            public void onSuccess(GetPlaylistResponse response) {
                JRGLog.log(response);
                try {
                    // The event callback is registered only when PlaylistManager has none.
                    // Clearing before adding leaves exactly one registered callback.
                    if (!PlaylistManager.hasPlaylistEventCallback()) {
                        PlaylistManager.PlaylistEventCallback callback = new PlaylistManager.PlaylistEventCallback() {

                            @Override
                            public void onPlaylistRequest(String ad_network, String placement, String step_content, int step_id, String step_label, String step_recap, Map<String, ?> additionalEventVars) {
                                EventHandler.getInstance().tagPlaylistRequestEvent(ad_network, placement, step_content, step_id, step_label, step_recap, additionalEventVars);
                            }

                            @Override
                            public void onPlaylistResponse(String ad_network, String placement, String reason_detail, String reason_for_failure, long response_time, String step_content, int step_id, String step_label, String step_recap, boolean success, Map<String, ?> additionalEventVars) {
                                EventHandler.getInstance().tagPlaylistResponseEvent(ad_network, placement, reason_detail, reason_for_failure, response_time, step_content, step_id, step_label, step_recap, success, additionalEventVars);
                            }
                        };
                        PlaylistManager.clearPlaylistEventCallback();
                        PlaylistManager.addPlaylistEventCallback(callback);
                    }
                    // For each playlist, the step ids are collected and tagged, stored for
                    // getPayload, and the cached ad for that placement is dropped before
                    // PlaylistManager takes the new items.
                    for (GetPlaylistResponse.Playlist playlist : response.getPlaylists()) {
                        ArrayList<Integer> ids = new ArrayList<>();

                        for (PlaylistItem item : playlist.getItems()) {
                            ids.add(item.getStepid());
                        }

                        EventHandler.getInstance().tagPlaylistStepsEvent(MelbeVoActivity.this.getOppEngagementId(), systemOppID, uniqueOppID, playlist.getPlacement(), ids, playlist.getMonetizationServiceVariables());

                        PlacementStepIdsMap.INSTANCE.setPlacementStepIds(playlist.getPlacement(), ids);
                        PlaylistCache.removeAd(playlist.getPlacement());
                        PlaylistManager.managePlaylist(GarrolinCore.getInstance(), MelbeVoActivity.this, playlist.getPlacement(), playlist.getItems(), playlist.getMonetizationServiceVariables(), (remote, success) -> JRGLog.log(remote, success));
                    }
                } catch (Exception ex) {
                    // Errors while handling the playlist are printed and swallowed, and a failed
                    // request is only logged, so the step flow goes on either way.
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(NetworkError networkError) {
                JRGLog.log(networkError);
            }
        });
    }

    private void setCurrentStepIDs(OpportunityStep step) {

        // A null step empties both lists. A step whose label list is null leaves both lists as
        // they were.
        if (step == null) {
            currentStepIDs = new ArrayList<>();
            currentAdStepIDs = new ArrayList<>();
        } else {
            List<OpStepLabel> labels = step.getLabels();

            if (labels != null) {
                currentStepIDs = new ArrayList<>();
                currentAdStepIDs = new ArrayList<>();

                for (int i = 0; i < labels.size(); i++) {
                    OpStepLabel label = labels.get(i);

                    if (label != null) {
                        // Example: labels ad id 5, "playlist" id 7 and another id 9 give
                        // currentStepIDs [5, 7, 9] and currentAdStepIDs [5, 7].
                        currentStepIDs.add(label.getStepId());

                        OpStepFactory.OpStepType opStepType = OpStepFactory.OpStepMap.getOpStepTypeFromOpStepLabel(label.getLabel());

                        if (opStepType == OpStepFactory.OpStepType.AD || opStepType == OpStepFactory.OpStepType.APP_INSTALL)
                            currentAdStepIDs.add(label.getStepId());
                        if (label.getLabel() != null && label.getLabel().equals("playlist")){
                            currentAdStepIDs.add(label.getStepId());
                        }
                    }
                }
            }
        }
    }

    private void setBackgroundUrl() {
        final ImageView ivActivityOptions = (ImageView) findViewById(R.id.ivActivityOptions);

        // Returns without change if the view, the background URL or the system opp id is missing.
        if (null == ivActivityOptions)
            return;

        if (TextUtils.isEmpty(this.oppBackgroundUrl))
            return;

        if (TextUtils.isEmpty(this.systemOppID))
            return;

        // A zero-length animation to full alpha makes the view visible in its end callback and
        // starts the Glide load.
        ivActivityOptions.animate().alpha(1).setDuration(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                JRGLog.d(TAG, "setBackgroundUrl onAnimationEnd");
                ivActivityOptions.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(GlideUtils.getRequestManager(MelbeVoActivity.this), oppBackgroundUrl, ivActivityOptions, GlideUtils.getImageLoadingFailedEventMetaData(MelbeVoActivity.class.getSimpleName(), systemOppID), new GlideUtils.GlideCallback() {
                    @Override
                    public void onSuccess() {
                        JRGLog.d(TAG, "setBackgroundUrl onSuccess");
                        // On success the image stays for 2000 ms and then fades out over the
                        // platform's short animation time, after which the view is hidden.
                        ivActivityOptions.animate().alpha(0).setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime)).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                JRGLog.d(TAG, "setBackgroundUrl onAnimationEnd");
                                ivActivityOptions.setVisibility(View.GONE);
                            }
                        }).setStartDelay(2000);
                    }

                    @Override
                    public void onError() {
                        JRGLog.d(TAG, "setBackgroundUrl onError");
                        // On a load error the view is hidden at once.
                        ivActivityOptions.setVisibility(View.GONE);
                    }
                });
            }
        }).setStartDelay(0);
    }
}

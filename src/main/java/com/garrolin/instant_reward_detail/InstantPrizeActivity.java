/*
 * Shows an instant prize step by parsing the step's JSON content into a PrizePreviewContent. If
 * parsing fails or yields null, it reports no fill and stops. Otherwise it sets its layout and
 * hands the step's inherited fields to an InstantPrizeFragment through an argument bundle. The
 * parsed presentation view decides whether the custom action bar shows the token or the cash title
 * and icon.
 */
package com.garrolin.instant_reward_detail;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.gson.JsonParseException;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.core.steps.contents.PrizePreviewContent;
import com.melbevo.garrolin.core.core.ui.NewActionBar;
import com.melbevo.garrolin.core.core.utils.IntentUtils;
import com.melbevo.garrolin.core.core.utils.gson.GsonUtils;
import com.garrolin.scratch.PrizeActivity;
import com.garrolin.scratch.lib.R;

public class InstantPrizeActivity extends PrizeActivity {
    private final String TAG = InstantPrizeActivity.class.getSimpleName();

    /**
     * Argument keys under which onCreate stores the step state in the fragment's bundle; they are
     * public so other classes can use the same key strings.
     */
    public static final String M_STEP_ID = "mStepID";
    public static final String M_OPPORTUNITY_STEP = "mOpportunityStep";
    public static final String M_CURRENT_STEP_LABEL_POSITION = "mCurrentStepLabelPosition";
    public static final String M_STEP_CONTENT = "mStepContent";
    public static final String M_STEP_LABEL = "mStepLabel";
    public static final String M_STEP_NUMBER = "mStepNumber";
    public static final String M_OPP_ENGAGEMENT_ID = "mOppEngagementID";
    public static final String M_SYSTEM_OPP_ID = "mSystemOppID";
    public static final String M_UNIQUE_OPP_ID = "mUniqueOppID";
    public static final String M_OPP_TYPE = "mOppType";
    public static final String M_OPP_SUB_TYPE = "mOppSubType";

    private PrizePreviewContent stepContent;
    /**
     * Set only in onCreate after a successful parse, and read by loadActionBar to pick the token
     * or cash branding.
     */
    private boolean isMpInstantprizes;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        PrizePreviewContent prizePreviewContent;
        // Runs before parsing, so the inherited fields read below, starting with mContent, are
        // read after the base class's own onCreate.
        super.onCreate(savedInstanceState);

        try {
            prizePreviewContent =
                    GsonUtils.getInstance()
                            .getGsonFromJson(
                                    mContent,
                                    PrizePreviewContent.class);
            stepContent = prizePreviewContent;
            // A null result is handled the same as a JsonParseException: onStepNoFill runs and
            // onCreate returns before any layout or fragment is set up.
            if (stepContent == null) {
                onStepNoFill();
                return;
            }
        } catch (JsonParseException e) {
            onStepNoFill();
            return;
        }

        // Compared with the enum's toString form, so the flag is true only on an exact string
        // match.
        isMpInstantprizes = prizePreviewContent.presentationView.equals(ClientContent.OpportunityView.MARKETPLACE_INSTANT_PRIZES.toString());

        setContentView(R.layout.activity_instant_prize);

        final InstantPrizeFragment instantPrizeFragment = InstantPrizeFragment.Companion.newInstance();

        // Copies the step id, label, number, content and opportunity ids into the fragment's
        // arguments under the key constants above.
        final Bundle bundle = new Bundle();
        bundle.putInt(M_CURRENT_STEP_LABEL_POSITION, mCurrentStepLabelPosition);
        bundle.putParcelable(M_OPPORTUNITY_STEP, mOpportunityStep);
        bundle.putString(M_OPP_ENGAGEMENT_ID, mOppEngagementId);
        bundle.putString(M_OPP_SUB_TYPE, mOppSubType);
        bundle.putString(M_OPP_TYPE, mOppType);
        bundle.putString(M_STEP_CONTENT, mContent);
        bundle.putInt(M_STEP_ID, mStepId);
        bundle.putString(M_STEP_LABEL, mLabel);
        bundle.putSerializable(M_STEP_NUMBER, mStepNumber);
        bundle.putString(M_SYSTEM_OPP_ID, mSystemOppID);
        bundle.putString(M_UNIQUE_OPP_ID, mUniqueOppID);
        // The reward name is read from the launching intent, with getOppDescription() passed as
        // the default; both inventoryAudience values default to null.
        bundle.putString("instantRewardName", IntentUtils.getString(getIntent(), "instantRewardName", getOppDescription()));
        bundle.putString("inventoryAudienceLabel", IntentUtils.getString(getIntent(), "inventoryAudienceLabel", null));
        bundle.putString("inventoryAudienceSource", IntentUtils.getString(getIntent(), "inventoryAudienceSource", null));
        instantPrizeFragment.setArguments(bundle);

        // replace swaps out whatever is in fragment_instant_prize_container, and because
        // savedInstanceState is not checked, a new fragment is committed on every successful
        // onCreate.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_instant_prize_container, instantPrizeFragment)
                .commit();
    }

    /**
     * The title and icon depend on isMpInstantprizes, so while that flag still has its default
     * false value, the cash title and icon are used.
     */
    public View loadActionBar() {
        final ActionBar actionBar = getActionBar();
        final ActionBar.LayoutParams presentationWidthParams = new ActionBar.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL);

        // Inflated with a null parent, so the layout root's params are not applied;
        // presentationWidthParams supplies full width, wrapped height and end, center-vertical
        // gravity instead.
        final View actionBarView = LayoutInflater.from(this)
                .inflate(R.layout.action_bar_instant_reward_detail, null);
        actionBar.setCustomView(actionBarView, presentationWidthParams);

        // Remove "<" icon on upper left
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);

        NewActionBar newActionBar = actionBarView.findViewById(R.id.action_bar);
        if (isMpInstantprizes) {
            newActionBar.setTitleText(getString(R.string.ir_detail_title_token));
            newActionBar.setTokenIconResource(R.drawable.ic_token);
        } else {
            newActionBar.setTitleText(getString(R.string.ir_detail_title_cash));
            newActionBar.setTokenIconResource(R.drawable.ic_cash);
        }

        // Keeps the window from resizing or panning when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        return actionBarView;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // Finishes without calling setResult, unlike onBackPressed, which sets RESULT_CANCELED
            // first.
            case android.R.id.home:
                finish();
                // Disable the activity transition animation.
                overridePendingTransition(0, 0);
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED);

        finish();

        // Disable the activity transition animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onStepComplete() {
        super.onStepComplete();
    }

}

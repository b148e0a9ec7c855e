/*
 * Shows one instant prize step, parsing the inherited mContent JSON into PrizePreviewContent and
 * closing the step as unfilled when it is malformed or empty. After parsing, the presentation view
 * decides between the marketplace token layout and the cash layout. That choice picks the action
 * bar balance view and the amount formatting. The enter button completes the step only when the
 * content is enabled and the registration check passes; otherwise it shows the content's click
 * message. Network callbacks are registered in onResume and unregistered in onPause.
 */
package com.garrolin.scratch;

import android.app.ActionBar;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonSyntaxException;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.models.OpportunityThumbnail;
import com.melbevo.garrolin.core.core.steps.contents.PrizePreviewContent;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.core.utils.gson.GsonUtils;
import com.garrolin.scratch.lib.R;

public class InstantPrizeActivity extends PrizeActivity {

    private final String TAG = InstantPrizeActivity.class.getSimpleName();
    /**
     * Exchange value read as an integer and kept as a float, e.g. "25" becomes 25.0f, later shown
     * as the prize amount.
     */
    private float mTokensPerEntry;
    private boolean isMpInstantprizes;
    private PrizePreviewContent stepContent;

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getActionBar().setTitle("");

        setContentView(R.layout.activity_instant_prize);
        final ActionBar bar = getActionBar();
        bar.setDisplayHomeAsUpEnabled(true);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        //parse the step content
        try {
            // Both an empty parse and a syntax error end onCreate early, so later code can rely on
            // stepContent being set.
            stepContent = GsonUtils.getInstance().getGsonFromJson(mContent, PrizePreviewContent.class);
            if (stepContent == null) {
                onStepNoFill();
                return;
            }
            mTokensPerEntry = Integer.valueOf(stepContent.exchangeValue);
        } catch (JsonSyntaxException jse) {
            onStepNoFill();
            return;
        }

        // Decides both the amount formatting in setupViews and which action bar layout is inflated
        // below.
        isMpInstantprizes = stepContent.presentationView.equals(ClientContent.OpportunityView.MARKETPLACE_INSTANT_PRIZES.toString());

        // Must run after parsing, since it reads stepContent, mTokensPerEntry and
        // isMpInstantprizes.
        setupViews();

        EventHandler.getInstance().tagInstantRewardsDetailEvent(null, null, stepContent.oppDescription, mSystemOppID);

        // The marketplace bar shows the user's tokens, the other one the user's money; both are
        // placed right-aligned and vertically centred by params.
        if (isMpInstantprizes) {
            final View instantPrizeCustomActionBar = LayoutInflater.from(this).inflate(R.layout.action_bar_instant_reward, null);
            Utils.updateUserTokensInTextViews(Utils.getTokenViewsFromView(instantPrizeCustomActionBar));
            bar.setCustomView(instantPrizeCustomActionBar, params);
            bar.setDisplayShowCustomEnabled(true);
        } else {
            final View instantPrizeCustomActionBar = LayoutInflater.from(this).inflate(R.layout.action_bar_claim, null);
            Utils.updateUserMoneyInTextViews(Utils.getDollarViewsFromView(instantPrizeCustomActionBar));
            bar.setCustomView(instantPrizeCustomActionBar, params);
            bar.setDisplayShowCustomEnabled(true);
        }

        // Keeps the layout from moving when a soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so network callbacks reach this activity only
        // while it is in the foreground.
        NetworkCallback.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        NetworkCallback.unregister(this);
    }

    //listens to bar button clicks
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Closes without a transition animation, the same as the back key, but sets no
                // result here.
                finish();
                overridePendingTransition(0, 0);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Marks the step as not completed before closing.
        setResult(RESULT_CANCELED);
        finish();
        overridePendingTransition(0, 0);
    }

    private void setupViews() {
        // Float.toString(25.0f) gives "25.0"; the flag is true only for the cash variant, matching
        // the cash formatting used elsewhere.
        final String tokensBonusText = Utils.convertValueToString(Float.toString(mTokensPerEntry), !isMpInstantprizes);
        ((TextView) findViewById(R.id.instant_prize_tokens_amount)).setText(tokensBonusText);
        ((TextView) findViewById(R.id.instant_prize_title)).setText(Html.fromHtml(stepContent.oppDescription));
        //this screen is also used for cash rewards
        if (!isMpInstantprizes) {
            ((TextView) findViewById(R.id.reward_type)).setText(R.string.instant_cash_label);
        }
        ((TextView) findViewById(R.id.instant_prize_description)).setText(Html.fromHtml(mOpportunityStep.getOpportunity().oppPreviewBlurb));
        // Runs after the HTML text is set, so the links it makes come from that rendered text.
        Utils.setHyperlinksFromHtml((TextView) findViewById(R.id.instant_prize_description));
        final ImageView thumb = (ImageView) findViewById(R.id.instant_prize_thumb);
        String oppThumbnail = OpportunityThumbnail.fromBaseOppDTO(mOpportunityStep.getOpportunity());
        // The thumbnail becomes visible only after a successful load; on error it keeps its layout
        // visibility.
        GlideUtils.loadImage(GlideUtils.getRequestManager(this), oppThumbnail, thumb, GlideUtils.getDefaultEventMetaData(), new GlideUtils.GlideCallback() {
            @Override
            public void onSuccess() {
                thumb.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError() {

            }
        });
        findViewById(R.id.enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventHandler.getInstance().tagInstantRewardsDetailClickEvent(null, null, stepContent.oppDescription, mSystemOppID);
                enter();
            }
        });
    }

    /**
     * The registration check must return true for the step to complete; a disabled step never
     * reaches it and only shows its message.
     */
    private void enter() {
        if (stepContent.isEnabled) {
            if (registerCheck(false, "reward screen")) {
                onStepComplete();
            }
        } else {
            GarrolinDialog.showBasicOneButtonDialog(this, stepContent.onClickMessage, GarrolinDialog.DISMISS_ON_PRESS);
        }
    }
}

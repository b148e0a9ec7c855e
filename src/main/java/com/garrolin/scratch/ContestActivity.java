/*
 * Runs a contest-entry screen on which the user buys entries with tokens, at a fixed number of
 * tokens (exchangeValue) per entry. onCreate parses the step content, reads the step label and the
 * bank balance, and calls setupViews, which wires the stepper, max, text-field and enter controls.
 * Every control changes mTokensBet, and updateEntries then derives mNumberOfEntries and
 * maxEntriesFlag from it. On enter, handleCustomBet validates the typed count and submitBet walks
 * through the confirmation prompts that apply: max entries, then daily contest or email.
 * executeOpportunityStep sends the entry, and the result modal sets the activity result and
 * finishes.
 */
package com.garrolin.scratch;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.BaseMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonParseException;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.api.responses.ContestEntryResponse;
import com.melbevo.garrolin.core.core.base.InformDialog;
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase;
import com.melbevo.garrolin.core.core.data.room.entities.UserBankEntity;
import com.melbevo.garrolin.core.core.models.OpportunityThumbnail;
import com.melbevo.garrolin.core.core.steps.contents.ContestPreviewContent;
import com.melbevo.garrolin.core.core.ui.NewActionBar;
import com.melbevo.garrolin.core.core.utils.DecimalFormatter;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.core.utils.IntentUtils;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.core.utils.gson.GsonUtils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.garrolin.scratch.lib.R;

/**
 * Uses mContent, mOpportunityStep, mSystemOppID, mUniqueOppID and the step hooks onStepNoFill,
 * onStepComplete and registerCheck, which are inherited rather than declared here.
 */
public class ContestActivity extends PrizeActivity implements NewActionBar.OnBackButtonClickListener {

    private static final String TAG = "ContestActivity";

    /**
     * The typed entry count; it is also the view that updateEntries writes the derived count back
     * into.
     */
    private EditText mBetEntries;
    private int mNumberOfEntries;
    /**
     * Tokens being bet. Every path that sets it uses a multiple of exchangeValue, so dividing by
     * exchangeValue gives a whole entry count. It is zero only when max or the clamp runs with a
     * bank smaller than one entry.
     */
    private int mTokensBet;
    /**
     * Balance read once in onCreate and left at 0 when the database has no bank row. In that case
     * plus always refuses, and max sets the bet to 0.
     */
    private int mTokensInBank;
    /**
     * True when the current entry count equals the most the bank can afford; submitBet uses it to
     * insert the max-entries prompt.
     */
    private boolean maxEntriesFlag = false;
    /**
     * Set by handleCustomBet when typed input is rejected or clamped. The enter click reads it and
     * clears it, skipping submission that time.
     */
    private boolean InvalidEntriesFlag = false;
    private RelativeLayout entriesContainer;
    private RelativeLayout continueContainer;
    private ContestPreviewContent stepContent;
    /**
     * In preview mode only the continue button is shown and the entry picker is hidden.
     */
    private boolean isPrizePreview = false;
    private boolean isPrizeRedeem = true;

    /**
     * Static, so one in-flight contest request blocks new ones from any instance of this activity
     * in the process.
     */
    private static boolean isExecutingOpportunityStep = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contest);
        NewActionBar mNewActionBar = findViewById(R.id.action_bar);
        mNewActionBar.setOnBackButtonClickListener(this);

        try {
            // Null content and malformed JSON are handled the same way: the step is reported as
            // no-fill and setup stops before any view is wired.
            stepContent = GsonUtils.getInstance().getGsonFromJson(mContent, ContestPreviewContent.class);

            if (stepContent == null) {
                onStepNoFill();
                return;
            } else {
                // Starts at one entry, costing exactly exchangeValue tokens, the smallest bet the
                // controls allow.
                mNumberOfEntries = 1;
                mTokensBet = Integer.valueOf(stepContent.exchangeValue);
            }
        } catch (JsonParseException e) {
            onStepNoFill();
            return;
        }

        // Only a step labelled exactly "prizeredeem" fires the analytics events and goes through
        // registerCheck. A missing label defaults to "" and so counts as not redeem.
        isPrizeRedeem = IntentUtils.getString(getIntent(), "step_label", "")
                .equals("prizeredeem");
        // setupViews runs its first updateEntries before mTokensInBank is read below, so that
        // first maxEntriesFlag is computed against a zero bank.
        setupViews();

        if(isPrizeRedeem) {
            EventHandler.getInstance().tagContestsDetailEvent(stepContent.oppDescription, mSystemOppID);
        }

        //Set the user token balance
        mNewActionBar.setTokenTextText(DecimalFormatter.format(Utils.getUserTokensAmount()));
        // Bank tokens come from the local database, separately from the action-bar figure above;
        // the plus, max and custom-entry checks use this value.
        GarrolinDatabase db = GarrolinDatabase.getInstance(GarrolinCore.getInstance());
        UserBankEntity userBankEntity = db.userBankDao().queryUserBanks();
        if (userBankEntity != null) {
            mTokensInBank = userBankEntity.getTokens();
        }

        // Keeps the layout from resizing or panning when the soft keyboard opens for the entry
        // field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // Home finishes without calling setResult, so the caller gets whatever result was last
            // set, which is RESULT_CANCELED by default. The zero transition suppresses the exit
            // animation.
            case android.R.id.home:
                finish();
                overridePendingTransition(0, 0);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // System back always reports cancellation and closes without animation; the action-bar
        // back button is routed here too.
        setResult(RESULT_CANCELED);
        finish();
        overridePendingTransition(0, 0);
    }

    private void setupViews() {
        entriesContainer = findViewById(R.id.contest_entries_container);
        continueContainer = findViewById(R.id.preview_continue_container);

        // Preview mode shows only the continue button; otherwise the entry picker is shown and
        // continue is hidden.
        if(this.isPrizePreview) {
            entriesContainer.setVisibility(View.GONE);
            continueContainer.setVisibility(View.VISIBLE);
        } else {
            continueContainer.setVisibility(View.GONE);
            entriesContainer.setVisibility(View.VISIBLE);
        }

        final View minus = findViewById(R.id.minus);
        final View plus = findViewById(R.id.plus);
        final View maxEntries = findViewById(R.id.bet_max_entries);
        final View enterEntries = findViewById(R.id.enter);

        TextView tokensPerEntryView = findViewById(R.id.contest_tokens_per_entry);
        // Builds bold "N TOKEN(S)" followed by "PER ENTRY". With exchangeValue "5" the text is "5
        // TOKENS PER ENTRY"; with "1" it is "1 TOKEN PER ENTRY".
        tokensPerEntryView.setText(Html.fromHtml("<b>" + String.valueOf(Integer.valueOf(stepContent.exchangeValue)) + (Integer.valueOf(stepContent.exchangeValue) == 1 ? " TOKEN" : " TOKENS") + " </b> PER ENTRY"));

        TextView textView = findViewById(R.id.contest_title);
        textView.setText(Html.fromHtml(stepContent.oppDescription));
        textView = findViewById(R.id.contest_description);
        textView.setText(Html.fromHtml(mOpportunityStep.getOpportunity().oppPreviewBlurb));
        Utils.setHyperlinksFromHtml(textView);

        final ImageView thumb = findViewById(R.id.contest_thumb);

        GlideUtils.GlideCallback callback = new GlideUtils.GlideCallback() {
            @Override
            public void onSuccess() {
                thumb.setVisibility(View.VISIBLE);
            }
            @Override
            public void onError() {}
        };

        // The thumbnail becomes visible only in onSuccess; on error it keeps whatever visibility
        // the layout gave it.
        GlideUtils.loadImage(
                GlideUtils.getRequestManager(this),
                OpportunityThumbnail.fromBaseOppDTO(mOpportunityStep.getOpportunity()),
                thumb,
                GlideUtils.getImageLoadingFailedEventMetaData(ContestActivity.class.getSimpleName(), null),
                callback
        );

        // Fills the token and entry labels with the initial one-entry bet before any control is
        // touched.
        updateEntries();

        // Steps down by one entry but never below one. With exchangeValue 5, a bet of 15 becomes
        // 10, while a bet of 5 is left alone.
        minus.setOnClickListener(view -> {
            if (mTokensBet > Integer.valueOf(stepContent.exchangeValue)) {
                mTokensBet -= Integer.valueOf(stepContent.exchangeValue);
                updateEntries();
            }

            // Re-reads the balance from the database instead of using mTokensInBank. If it exceeds
            // the new bet, the plus button is undimmed after being dimmed at the limit.
            GarrolinDatabase db = GarrolinDatabase.getInstance(GarrolinCore.getInstance());
            UserBankEntity userBankEntity = db.userBankDao().queryUserBanks();
            int currentUserTokenBalance = 0;
            if (userBankEntity != null) {
                currentUserTokenBalance = userBankEntity.getTokens();
            }
            if(currentUserTokenBalance > mTokensBet) {
                plus.setAlpha(1.0f);
            }
        });

        // Adds one entry only if the bank covers the larger bet. With bank 12, exchangeValue 5 and
        // bet 10, 12 < 15, so plus is dimmed and the not-enough-tokens dialog is shown.
        plus.setOnClickListener(view -> {
            if (mTokensInBank >= (mTokensBet + Integer.valueOf(stepContent.exchangeValue))) {
                mTokensBet += Integer.valueOf(stepContent.exchangeValue);
                updateEntries();
            } else {
                plus.setAlpha(0.5f);
                checkMaxEntries();

                String modalMessage = "You don't have enough tokens";
                GarrolinDialog.showBasicOneButtonDialog(ContestActivity.this, modalMessage, GarrolinDialog.DISMISS_ON_PRESS);
            }
        });

        // A long press resets straight to the one-entry minimum.
        minus.setOnLongClickListener(view -> {
            if (mTokensBet > Integer.valueOf(stepContent.exchangeValue)) {
                //Dropping to minimum bid
                mTokensBet = Integer.valueOf(stepContent.exchangeValue);
                updateEntries();
            }
            // Returning false leaves the long press unconsumed.
            return false;
        });

        // mBetEntries is assigned just below; the lambda reads the field only when clicked, by
        // which time it is set. The selection call spans the whole text with the cursor anchored
        // at the end.
        findViewById(R.id.bet_entries).setOnClickListener(view -> {
            InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.showSoftInput(mBetEntries, InputMethodManager.SHOW_IMPLICIT);
            mBetEntries.setSelection(mBetEntries.getText().length(), 0);
        });

        mBetEntries = findViewById(R.id.bet_entries);
        mBetEntries.setOnEditorActionListener((v, actionId, event) -> {
            JRGLog.d(TAG, String.format("mBetEntries.onEditorAction(%s, %s, %s)", v, actionId, event));
            // A null event comes from a soft-keyboard action; Done from any source also applies
            // the typed value.
            if (event == null || actionId == EditorInfo.IME_ACTION_DONE) {
                //handle action completion
                handleCustomBet();
            }
            // Returning false lets the editor's default handling of the action continue after the
            // value is applied.
            return false;
        });

        // Bets the most whole entries the bank allows. With bank 23 and exchangeValue 5, 23 / 5 =
        // 4 entries, so the bet is 20 tokens; with a bank below 5, the bet becomes 0.
        maxEntries.setOnClickListener(view -> {
            int tempTokensBet = Integer.valueOf(stepContent.exchangeValue);
            int newTokensBet = mTokensInBank / tempTokensBet;
            mTokensBet = tempTokensBet * newTokensBet;
            plus.setAlpha(0.5f);
            updateEntries();
        });

        // Applies the typed value first, so a rejected or clamped entry shows its dialog and stops
        // here; the user must press enter again to submit the corrected value.
        enterEntries.setOnClickListener(view -> {
            handleCustomBet();
            hideKeypad(view);
            if (InvalidEntriesFlag) {
                InvalidEntriesFlag = false;
            } else {
                // Recomputes maxEntriesFlag from the entry count just applied, so the max prompt
                // in submitBet reflects it.
                checkMaxEntries();
                // Fire Event
                if(isPrizeRedeem) {
                    EventHandler.getInstance().tagContestsDetailClickEvent(stepContent.oppDescription, mSystemOppID);
                }
                submitBet();
            }
        });

        findViewById(R.id.continue_button).setOnClickListener(view -> {
            // A disabled step shows the server-provided message instead of completing.
            if (stepContent.isEnabled) {
                onStepComplete();
            } else {
                GarrolinDialog.showBasicOneButtonDialog(ContestActivity.this, stepContent.onClickMessage, GarrolinDialog.DISMISS_ON_PRESS);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration here and removal in onPause pair with the NetworkCallback.isCanceled checks
        // in the contest callbacks, which skip UI work once those checks report canceled.
        NetworkCallback.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        NetworkCallback.unregister(this);
    }

    private void hideKeypad(View view) {
        InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void updateEntries() {
        ((TextView)findViewById(R.id.bet_tokens)).setText(String.valueOf(mTokensBet));
        ((TextView) findViewById(R.id.bet_tokens_label)).setText(mTokensBet == 1 ? "TOKEN" : "TOKENS");

        // Integer division of tokens by cost. The field is rewritten with the derived count, so a
        // typed value is replaced by the count actually applied.
        mNumberOfEntries = (mTokensBet / Integer.valueOf(stepContent.exchangeValue));
        ((TextView)findViewById(R.id.bet_entries)).setText(String.valueOf(mNumberOfEntries));
        ((TextView) findViewById(R.id.bet_entries_label)).setText(mNumberOfEntries == 1 ? "ENTRY" : "ENTRIES");
        // Same test as checkMaxEntries. With bank 23 and exchangeValue 5, a bet of 20 gives 4 ==
        // 4, so the flag is true.
        maxEntriesFlag = mNumberOfEntries == mTokensInBank / Integer.valueOf(stepContent.exchangeValue) ? true : false;

    }

    /**
     * Turns the typed entry count into a bet, clamps it to what the bank covers, and sets
     * InvalidEntriesFlag when the input is rejected or reduced.
     */
    private void handleCustomBet() {
        String betTokensString = mBetEntries.getText().toString();
        // An empty field is not an error; it resets to the one-entry minimum without setting the
        // invalid flag.
        if(TextUtils.isEmpty(betTokensString)) {
            //Set to the minimum bid
            mTokensBet = Integer.valueOf(stepContent.exchangeValue);
            findViewById(R.id.plus).setAlpha(1.0f);
            updateEntries();
        } else {
            int betEntries = 1;
            try {
                // Keeps only digits and dots, so "3 entries" becomes "3". "2.5" keeps its dot and
                // fails parseInt, as do values past int range, leaving the default of one entry.
                // Because minus signs are stripped, only zero can reach the non-positive branch.
                String sanitized = betTokensString.replaceAll("[^\\d.]", "");
                betEntries = Integer.parseInt(sanitized);
            } catch (NumberFormatException ex) {
                // unparsable input keeps the default of one entry
            }
            // Any positive count is checked against the bank. With bank 23 and exchangeValue 5,
            // typing 6 needs 30 tokens, so the bet is clamped to 4 entries (20 tokens) and flagged
            // invalid.
            if (betEntries > 0) {
                if (mTokensInBank >= (Integer.valueOf(stepContent.exchangeValue) * betEntries)) {
                    mTokensBet = Integer.valueOf(stepContent.exchangeValue) * betEntries;
                    findViewById(R.id.plus).setAlpha(1.0f);
                    updateEntries();
                } else {
                    // The clamp still updates the bet, so after dismissing the dialog the user
                    // sees the affordable maximum and presses enter again to submit it.
                    InvalidEntriesFlag = true;
                    String modalMessage = "You don't have enough tokens";
                    GarrolinDialog.showBasicOneButtonDialog(ContestActivity.this, modalMessage, GarrolinDialog.DISMISS_ON_PRESS);
                    int calculateMaxEntries = mTokensInBank / Integer.valueOf(stepContent.exchangeValue);
                    mTokensBet = Integer.valueOf(stepContent.exchangeValue) * calculateMaxEntries;
                    findViewById(R.id.plus).setAlpha(0.5f);
                    updateEntries();
                }
            } else {
                // Typing 0 resets to one entry and blocks this submission.
                InvalidEntriesFlag = true;
                String modalMessage = "You can't enter zero times.";
                GarrolinDialog.showBasicOneButtonDialog(ContestActivity.this, modalMessage, GarrolinDialog.DISMISS_ON_PRESS);
                mTokensBet = Integer.valueOf(stepContent.exchangeValue);
                findViewById(R.id.plus).setAlpha(1.0f);
                updateEntries();
            }
        }
    }

    private void checkMaxEntries() {
        // Recomputes maxEntriesFlag from the current entry count and bank, just as updateEntries
        // does.
        maxEntriesFlag = mNumberOfEntries == mTokensInBank / Integer.valueOf(stepContent.exchangeValue) ? true : false;
    }

    private void submitBet() {
        // The disabled check runs before registration or any prompt, so a disabled contest never
        // reaches the network call.
        if(!stepContent.isEnabled) {
            GarrolinDialog.showBasicOneButtonDialog(this, stepContent.onClickMessage, GarrolinDialog.DISMISS_ON_PRESS);
        } else if(!isPrizeRedeem || registerCheck(false, "contest screen")) {
            // registerCheck is consulted only for prize-redeem steps; if it returns false, nothing
            // further happens. A max-entry bet is confirmed first, and the max prompt then
            // continues into the winner dialog.
            if (maxEntriesFlag) {
                showMaxEntriesConfirmationModal();
            } else {
                showIfYouAreAWinnerDialog();
            }
        }
    }

    private void executeOpportunityStep() {
        showSpinningCloverDialog("Entering contest...");
        // The flag is set before the request and cleared in both callbacks, so repeated taps
        // cannot send a second entry while one is pending.
        if(!isExecutingOpportunityStep) {
            isExecutingOpportunityStep = true;
            // Sends the entry count derived by updateEntries, not the token total; the server
            // receives whole entries.
            ClientContent.INSTANCE.enterContest(
                    mUniqueOppID,
                    mSystemOppID,
                    mNumberOfEntries,
                    mOpportunityStep.getStepNumber(),
                    new NetworkCallback<ContestEntryResponse>() {
                        @Override
                        public void onSuccess(final ContestEntryResponse contestEntryResponse) {
                            // The flag is reset and the spinner dismissed before the cancel check,
                            // so they are cleared even when the screen no longer handles the
                            // result.
                            isExecutingOpportunityStep = false;
                            dismissSpinningCloverDialog();

                            // The success analytics event and modal are only produced when the
                            // callback is not canceled for this activity.
                            if (!NetworkCallback.isCanceled(ContestActivity.this)) {
                                if(isPrizeRedeem) {
                                    EventHandler.getInstance().tagContestsEntrySubmittedEvent(stepContent.oppDescription, mNumberOfEntries, mSystemOppID);
                                }
                                showEntrySuccessModal(contestEntryResponse);
                            }
                        }

                        @Override
                        public void onFailure(final NetworkError error) {
                            // Failure mirrors success: the guard and spinner are cleared first,
                            // and the error dialog is shown only when not canceled.
                            isExecutingOpportunityStep = false;
                            dismissSpinningCloverDialog();
                            if (!NetworkCallback.isCanceled(ContestActivity.this)) {
                                GarrolinDialog.showBasicErrorOneButtonDialog(ContestActivity.this, error.mNetworkErrorMessage, GarrolinDialog.DISMISS_ON_PRESS,
                                        error.mDetails, error.mNetworkErrorMessage, error.mType);
                            }
                        }
                    }
            );
        }
    }

    private boolean isDailyContest() {
        String deliveryType = mOpportunityStep.getOpportunity().deliveryType;
        String skinName = mOpportunityStep.getOpportunity().skinName;

        // A contest counts as daily when either the delivery type or the skin name contains
        // "dailywin", ignoring case; a null value simply fails its check.
        if(deliveryType != null && deliveryType.toLowerCase().contains("dailywin")) {
            return true;
        }

        if(skinName != null && skinName.toLowerCase().contains("dailywin")) {
            return true;
        }

        return false;
    }

    private void showIfYouAreAWinnerDialog() {
        // Daily contests take the daily prompt. Other contests show an email confirmation when the
        // profile has an email and are entered directly when it does not.
        if (isDailyContest()) {
            showDailyContestEntrySuccessModal();
        } else {
            if (!TextUtils.isEmpty(
                    ClientContent.INSTANCE.getUserProfile().getUserEmail()
            )) {
                showEntryConfirmationModal();
            } else {
                executeOpportunityStep();
            }
        }
    }

    /**
     * Asks the user to confirm the profile email before entering; only the positive button sends
     * the entry, and the negative button does nothing in this class.
     */
    private void showEntryConfirmationModal() {
        int contestHeaderLayoutId = R.layout.contest_dialog_header;
        boolean showUserChoicesHeaderClose = true;
        boolean shouldShowHeaderCloseButton = false;

        SpannableString title = new SpannableString(getString(R.string.if_you_are_winner));
        SpannableStringBuilder message = prepareEntryConfirmationBodyMessage();

        int bodyLayoutId = R.layout.base_dialog_body_wrap;
        boolean isBodyLinkCLickable = false;

        int footerLayoutId = R.layout.base_dialog_footer;
        // Both buttons are configured, giving a submit and go-back pair.
        InformDialog.ButtonConfig primaryBtnConfig = new InformDialog.ButtonConfig(getString(R.string.yes_submit_btn), true, true);
        InformDialog.ButtonConfig secondaryBtnConfig = new InformDialog.ButtonConfig(getString(R.string.go_back_btn), true, true);
        InformDialog.FooterConfig footerConfig = new InformDialog.FooterConfig(footerLayoutId, primaryBtnConfig, secondaryBtnConfig);

        InformDialog.TwoButtonDialogClickListener btnListener = new InformDialog.TwoButtonDialogClickListener() {
            @Override
            public void onPositiveClick(String prizeId) {
                executeOpportunityStep();
            }

            @Override
            public void onNegativeClick() {

            }
        };

        BaseMovementMethod movementMethod = new BaseMovementMethod();
        InformDialog.HeaderConfig headerViewConfig = new InformDialog.HeaderConfig(
                contestHeaderLayoutId,
                showUserChoicesHeaderClose,
                shouldShowHeaderCloseButton,
                title,
                null
        );
        InformDialog.BodyConfig bodyConfig = new InformDialog.BodyConfig(bodyLayoutId, isBodyLinkCLickable, message, null);
        InformDialog informDialog = InformDialog.newInstance(false, headerViewConfig, bodyConfig, footerConfig, btnListener, movementMethod);
        informDialog.show(getSupportFragmentManager(), InformDialog.class.getSimpleName());
    }

    /**
     * Builds the body as bold email, then the uppercased "is this correct" text in the title color
     * and bold, then the plain "to change email" text. No separators are inserted, so any spacing
     * between the parts comes from the string resources.
     */
    private SpannableStringBuilder prepareEntryConfirmationBodyMessage() {
        SpannableString userEmail = new SpannableString(ClientContent.INSTANCE.getUserProfile().getUserEmail());
        userEmail.setSpan(new StyleSpan(Typeface.BOLD), 0, userEmail.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder contestChangeMessage = new SpannableStringBuilder(userEmail);

        String emailIsTheRightOneText = getString(R.string.is_this_correct).toUpperCase();
        SpannableString emailIsTheRightOne = new SpannableString(emailIsTheRightOneText);
        int EmailIsRightMessageColor = getApplicationContext().getResources().getColor(R.color.dialog_fragment_title);
        emailIsTheRightOne.setSpan(new ForegroundColorSpan(EmailIsRightMessageColor), 0, emailIsTheRightOne.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        emailIsTheRightOne.setSpan(new StyleSpan(Typeface.BOLD), 0, emailIsTheRightOne.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contestChangeMessage.append(emailIsTheRightOne);
        contestChangeMessage.append(getString(R.string.to_change_email));

        return contestChangeMessage;
    }

    /**
     * Shows the server's message after an entry. Its single OK button sets RESULT_OK for a valid
     * entry and RESULT_CANCELED otherwise, then finishes.
     */
    private void showEntrySuccessModal(ContestEntryResponse contestEntryResponse) {
        int contestHeaderLayoutId = R.layout.base_dialog_header;
        boolean showUserChoicesHeaderClose = false;
        boolean shouldShowHeaderCloseButton = false;

        SpannableString title = new SpannableString("");
        SpannableString headerMessage = prepareEntrySuccessBodyMessage(contestEntryResponse);

        int bodyLayoutId = R.layout.base_dialog_body_wrap;
        boolean isBodyLinkCLickable = false;

        int footerLayoutId = R.layout.base_dialog_footer;
        InformDialog.ButtonConfig primaryBtnConfig = new InformDialog.ButtonConfig(getString(android.R.string.ok), true, true);
        // An empty, disabled secondary button leaves the footer with only OK.
        InformDialog.ButtonConfig secondaryBtnConfig = new InformDialog.ButtonConfig("", false, false);
        InformDialog.FooterConfig footerConfig = new InformDialog.FooterConfig(footerLayoutId, primaryBtnConfig, secondaryBtnConfig);

        BaseMovementMethod movementMethod = new BaseMovementMethod();
        InformDialog.HeaderConfig headerViewConfig = new InformDialog.HeaderConfig(
                contestHeaderLayoutId,
                showUserChoicesHeaderClose,
                shouldShowHeaderCloseButton,
                title,
                null
        );
        InformDialog.BodyConfig bodyConfig = new InformDialog.BodyConfig(bodyLayoutId, isBodyLinkCLickable, headerMessage, null);
        // The result is set only when OK is pressed, so closing by other means leaves the activity
        // open with no result set here.
        InformDialog contestEntrySuccessModal = InformDialog.newInstance(false, headerViewConfig, bodyConfig, footerConfig, key -> {
            if (contestEntryResponse.isValid) { //valid entry
                setResult(RESULT_OK);
            } else { //invalid entry
                setResult(RESULT_CANCELED);
            }
            finish();
        }, movementMethod);
        contestEntrySuccessModal.show(getSupportFragmentManager(), InformDialog.class.getSimpleName());
    }

    private SpannableString prepareEntrySuccessBodyMessage(ContestEntryResponse contestEntryResponse) {
        // The whole server message is tinted with the dialog title color.
        SpannableString headerMessage = new SpannableString(contestEntryResponse.getMessage());
        int headerMessageColor = getApplicationContext().getResources().getColor(R.color.dialog_fragment_title);
        headerMessage.setSpan(new ForegroundColorSpan(headerMessageColor), 0, headerMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return headerMessage;
    }

    /**
     * Despite its name, this prompt appears before the entry is sent; the request only starts from
     * its positive button.
     */
    private void showDailyContestEntrySuccessModal() {
        SpannableString dailyContestSuccessMsg = new SpannableString(getString(R.string.daily_success_modal));
        // If the daily message resource is empty, the prompt is skipped and the entry is sent
        // directly.
        if(!TextUtils.isEmpty(dailyContestSuccessMsg)) {
            int contestHeaderLayoutId = R.layout.base_dialog_header;
            boolean showUserChoicesHeaderClose = false;
            boolean shouldShowHeaderCloseButton = false;
            SpannableString headerMessage = new SpannableString("");

            int bodyLayoutId = R.layout.base_dialog_body_wrap;
            boolean isBodyLinkCLickable = false;

            int footerLayoutId = R.layout.base_dialog_footer;
            InformDialog.ButtonConfig primaryBtnConfig = new InformDialog.ButtonConfig(getString(R.string.yes_submit_btn), true, true);
            InformDialog.ButtonConfig secondaryBtnConfig = new InformDialog.ButtonConfig(getString(R.string.go_back_btn), true, true);
            InformDialog.FooterConfig footerConfig = new InformDialog.FooterConfig(footerLayoutId, primaryBtnConfig, secondaryBtnConfig);

            InformDialog.TwoButtonDialogClickListener dialogClickListener = new InformDialog.TwoButtonDialogClickListener() {
                @Override
                public void onPositiveClick(String prizeId) {
                    executeOpportunityStep();
                }

                @Override
                public void onNegativeClick() {

                }
            };

            BaseMovementMethod movementMethod = new BaseMovementMethod();
            InformDialog.HeaderConfig headerViewConfig = new InformDialog.HeaderConfig(
                    contestHeaderLayoutId,
                    showUserChoicesHeaderClose,
                    shouldShowHeaderCloseButton,
                    headerMessage,
                    null
            );

            InformDialog.BodyConfig bodyConfig = new InformDialog.BodyConfig(bodyLayoutId, isBodyLinkCLickable, dailyContestSuccessMsg, null);
            InformDialog contestEntrySuccessModal = InformDialog.newInstance(false, headerViewConfig, bodyConfig, footerConfig, dialogClickListener, movementMethod);
            contestEntrySuccessModal.show(getSupportFragmentManager(), InformDialog.class.getSimpleName());
        } else {
            executeOpportunityStep();
        }
    }

    /**
     * Confirms a max-entry bet and then passes on to the daily or email step, so a max bet can go
     * through two prompts before the request.
     */
    private void showMaxEntriesConfirmationModal() {
        SpannableString maxEntriesConfirmationModalMsg = prepareMaxEntriesConfirmationBodyMessage();
        // An empty formatted message skips this prompt and continues to the next step.
        if(!TextUtils.isEmpty(maxEntriesConfirmationModalMsg)) {
            int contestHeaderLayoutId = R.layout.base_dialog_header;
            boolean showUserChoicesHeaderClose = false;
            boolean shouldShowHeaderCloseButton = false;
            SpannableString headerMessage = new SpannableString("");

            int bodyLayoutId = R.layout.base_dialog_body_wrap;
            boolean isBodyLinkCLickable = false;

            int footerLayoutId = R.layout.base_dialog_footer;
            InformDialog.ButtonConfig primaryBtnConfig = new InformDialog.ButtonConfig(getString(R.string.yes_submit_btn), true, true);
            InformDialog.ButtonConfig secondaryBtnConfig = new InformDialog.ButtonConfig(getString(R.string.go_back_btn), true, true);
            InformDialog.FooterConfig footerConfig = new InformDialog.FooterConfig(footerLayoutId, primaryBtnConfig, secondaryBtnConfig);

            InformDialog.TwoButtonDialogClickListener btnListener = new InformDialog.TwoButtonDialogClickListener() {
                @Override
                public void onPositiveClick(String prizeId) {
                    // Continues the same chain as a non-max bet rather than sending the entry
                    // directly.
                    showIfYouAreAWinnerDialog();
                }

                @Override
                public void onNegativeClick() {

                }
            };

            BaseMovementMethod movementMethod = new BaseMovementMethod();
            InformDialog.HeaderConfig headerViewConfig = new InformDialog.HeaderConfig(
                    contestHeaderLayoutId,
                    showUserChoicesHeaderClose,
                    shouldShowHeaderCloseButton,
                    headerMessage,
                    null
            );

            InformDialog.BodyConfig bodyConfig = new InformDialog.BodyConfig(bodyLayoutId, isBodyLinkCLickable, maxEntriesConfirmationModalMsg, null);
            InformDialog contestEntrySuccessModal = InformDialog.newInstance(false, headerViewConfig, bodyConfig, footerConfig, btnListener, movementMethod);
            contestEntrySuccessModal.show(getSupportFragmentManager(), InformDialog.class.getSimpleName());
        } else {
            showIfYouAreAWinnerDialog();
        }
    }

    /**
     * Formats the max-entries resource with the tokens bet and then the entry count. For a
     * 20-token bet at 5 tokens each, the arguments are 20 and 4. The result is uppercased and
     * tinted with the title color.
     */
    private SpannableString prepareMaxEntriesConfirmationBodyMessage() {
        String maxEntriesConfirmationModalMessageText = getString(R.string.max_entries_modal,
                mTokensBet,
                mNumberOfEntries
        ).toUpperCase();

        SpannableString maxEntriesConfirmationModalMessage = new SpannableString(maxEntriesConfirmationModalMessageText);
        int maxEntriesConfirmationModalMessageColor = getApplicationContext().getResources().getColor(R.color.dialog_fragment_title);
        maxEntriesConfirmationModalMessage.setSpan(new ForegroundColorSpan(maxEntriesConfirmationModalMessageColor), 0, maxEntriesConfirmationModalMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return maxEntriesConfirmationModalMessage;
    }


    /**
     * Routes the action-bar back button through onBackPressed, so it also reports RESULT_CANCELED
     * and finishes without animation.
     */
    @Override
    public void onBackButtonClick() {
        onBackPressed();
    }
}

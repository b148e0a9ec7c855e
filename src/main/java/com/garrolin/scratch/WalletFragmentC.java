/*
 * Shows the wallet screen with earn-tokens and use-tokens actions and drives two tutorial popups
 * over it. Each button asks the host DashboardActivity to open another screen, except the
 * daily-bonus button, which first fetches opportunities and starts a route for the first one. When
 * the view is created it may start tutorial message 1 or, once that is complete, message 2, based
 * on persisted flags. Each popup's arguments are built in a ThreadUtils task and the popup is
 * shown on the UI thread, with the host's click input disabled in between. The tutorial callbacks
 * and the popup start share tutorialBaseFragment and dismissTutorial, and handleTutorialStep gives
 * each popup the on-screen rectangle of the view it points at.
 */
package com.garrolin.scratch;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.view.ViewCompat;

import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.OnBoarding.TutorialBaseFragment;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.melbevo.garrolin.core.core.api.dto.OpportunityDTO;
import com.melbevo.garrolin.core.core.api.responses.ProfileOpportunitiesResponse;
import com.melbevo.garrolin.core.core.models.Opportunity;
import com.melbevo.garrolin.core.core.models.OpportunityThumbnail;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragment;
import com.melbevo.garrolin.core.core.utils.ModularTutorialListener;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.core.utils.ThrowableUtils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.core.utils.ThreadUtils;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.actions.EarnUseTokenTutorialMessage1;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.actions.EarnUseTokenTutorialMessage2;
import com.garrolin.scratch.lib.R;
import com.garrolin.scratch.onboarding.TutorialUtils;

/**
 * Implements ModularTutorialListener so that the tutorial framework's start, step and end
 * callbacks keep tutorialBaseFragment and dismissTutorial current for this screen.
 */
public class WalletFragmentC extends GarrolinBaseFragment implements ModularTutorialListener {
    private static final String TAG = "WalletFragmentC";

    /**
     * Called by the close button with this fragment so the receiver knows which instance to
     * remove.
     */
    public interface OnDismissListener{
        void onDismiss(WalletFragmentC walletFragment);
    }

    /**
     * The listener set here can be replaced in onAttach, which runs later, when the host context
     * implements OnDismissListener itself.
     */
    public static WalletFragmentC newInstance(OnDismissListener listener){
        WalletFragmentC fragment = new WalletFragmentC();
        fragment.setOnDismissListener(listener);
        return fragment;
    }

    private View more_tokens_parent;
    private View use_tokens_parent;
    private OnDismissListener mListener;
    /**
     * The activity whose click input was disabled when a tutorial was chosen. restoreClickInput
     * uses it after detach, when getLifecycleActivity would return null.
     */
    private DashboardActivity inputDisabledActivity;
    private View close_x_btn;
    public WalletFragmentC() {}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that implements the interface takes priority over any listener passed to
        // newInstance, because attach happens after construction.
        if(context instanceof OnDismissListener) {
            mListener = (OnDismissListener) context;
        }
    }

    public void setOnDismissListener(final OnDismissListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_wallet_c, null);

        close_x_btn = view.findViewById(R.id.close_x_btn);
        // With no listener set, a tap on the close button does nothing.
        close_x_btn.setOnClickListener(v -> {
            if(mListener != null) {
                mListener.onDismiss(WalletFragmentC.this);
            }
        });

        setupViews(view);

        // A view event is tagged each time the view is created, so recreating the view tags it
        // again.
        EventHandler.getInstance().tagEarnUseTokensViewEvent();

        // Runs after setupViews, so the three view fields are set by the time handleTutorialStep
        // measures them.
        shouldStartEarnUseTokenTutorialMessage();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Dismisses the active tutorial before the views go away and sets dismissTutorial, so
        // wallet tutorials that start or step afterwards are dismissed at once.
        dismissTutorial();
        super.onDestroyView();
    }

    private void setupViews(View view){
        more_tokens_parent =  view.findViewById(R.id.more_tokens_parent);
        View morTokensBtn = view.findViewById(R.id.more_tokens_btn);
        View todaysBonusBtn = view.findViewById(R.id.todays_bonus_btn);

        use_tokens_parent =  view.findViewById(R.id.use_tokens_parent);
        View enterContestsBtn = view.findViewById(R.id.enter_contests_btn);
        View getGiftCardsBtn = view.findViewById(R.id.get_gift_cards_btn);

        // Every button passes a fresh referrer bundle to the destination and tags a click event
        // with its own label and ButtonClick value.
        morTokensBtn.setOnClickListener(v -> {
            getDashboardActivity().loadFragment(getEarnUseTokenBundle(),FragmentsEnum.GET_MORE_TOKENS);
            EventHandler.getInstance().tagEarnUseTokensClickEvent("EARN_MORE_TOKENS",EventHandler.ButtonClick.GET_MORE_TOKENS);
        });
        todaysBonusBtn.setOnClickListener(v -> {
            // Requests opportunities for the daily-bonus view; only the first entry of the result
            // is used.
            ClientContent.INSTANCE.getProfileOpportunities(ClientContent.OpportunityView.MARKETPLACE_DAILY_BONUS.toString(), new NetworkCallback<ProfileOpportunitiesResponse>() {
                @Override
                public void onSuccess(final ProfileOpportunitiesResponse profileOpportunitiesResponse) {
                    // Both callbacks do nothing when NetworkCallback.isCanceled reports the host
                    // as canceled; otherwise the spinner dialog is dismissed on both success and
                    // failure.
                    if (!NetworkCallback.isCanceled(getDashboardActivity())) {
                        dismissSpinningCloverDialog();

                        // A null response, an empty list or a null first entry leaves the screen
                        // as it is. A first entry with an empty oppID is also skipped at the next
                        // check.
                        if (profileOpportunitiesResponse != null && !EmptyUtils.isListEmpty(profileOpportunitiesResponse.getOpportunities()) && profileOpportunitiesResponse.getOpportunities().get(0) != null) {
                            final OpportunityDTO dailyBonus = profileOpportunitiesResponse.getOpportunities().get(0);
                            if (!TextUtils.isEmpty(profileOpportunitiesResponse.getOpportunities().get(0).oppID)) {
                                // The route receives the opportunity ids, the referrer bundle and
                                // a thumbnail converted from the DTO through the Opportunity
                                // model.
                                getDashboardActivity().startRoute(dailyBonus.oppID, dailyBonus.sysOppID, getEarnUseTokenBundle(),
                                        OpportunityThumbnail.fromOpportunity(Opportunity.fromOpportunityDTO(dailyBonus)));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(final NetworkError error) {
                    if (!NetworkCallback.isCanceled(getDashboardActivity())) {
                        dismissSpinningCloverDialog();
                    }
                }
            });
            // Tagged as soon as the request is sent, without waiting for its result.
            EventHandler.getInstance().tagEarnUseTokensClickEvent("TODAYS_BONUS",EventHandler.ButtonClick.TODAYS_BONUS);
        });
        enterContestsBtn.setOnClickListener(v -> {

            getDashboardActivity().loadFragment(getEarnUseTokenBundle(),FragmentsEnum.REDEEM_CONTESTS);
            EventHandler.getInstance().tagEarnUseTokensClickEvent("CONTESTS",EventHandler.ButtonClick.ENTER_CONTESTS);
        });
        getGiftCardsBtn.setOnClickListener(v -> {
            getDashboardActivity().loadFragment(getEarnUseTokenBundle(),FragmentsEnum.REDEEM_INSTANTREWARDS);
            EventHandler.getInstance().tagEarnUseTokensClickEvent("INSTANT_REWARDS",EventHandler.ButtonClick.GET_GIFT_CARDS);
        });
    }

    /**
     * Builds a new bundle on each call with "referrer" set to "earn_use_token"; every navigation
     * from this screen passes it along.
     */
    private Bundle getEarnUseTokenBundle(){
        final Bundle bundle = new Bundle();
        bundle.putString("referrer", "earn_use_token");
        return bundle;
    }

    /**
     * Casts the host to DashboardActivity. After detach it returns null, which is why the tutorial
     * path checks getLifecycleActivity before calling it.
     */
    private DashboardActivity getDashboardActivity() {
        return (DashboardActivity)getLifecycleActivity();
    }

    /**
     * Does nothing when no tutorial is active. Otherwise any exception from dismiss is printed,
     * and the finally block still sets the flag.
     */
    public void dismissTutorial() {
        if (tutorialBaseFragment != null) {
            try {
                tutorialBaseFragment.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                dismissTutorial = true;
            }
        }
    }

    public boolean isTutorialActive() {
        return tutorialBaseFragment != null;
    }

    /**
     * The tutorial currently shown. It is set by onTutorialStart, onTutorialStep and the popup
     * start, and cleared by onTutorialEnd.
     */
    private TutorialBaseFragment tutorialBaseFragment;
    /**
     * While true, any tutorial accepted by isWalletFragmentCTutorial is dismissed as soon as it
     * starts or steps. onTutorialEnd resets it.
     */
    private boolean dismissTutorial = false;

    /**
     * Only the two earn/use token message types count, so other tutorials are never dismissed
     * because of the flag.
     */
    private boolean isWalletFragmentCTutorial(final TutorialBaseFragment tutorialBaseFragment) {
        if (tutorialBaseFragment instanceof EarnUseTokenTutorialMessage1) {
            return true; //earnusetokentutorialmessage1
        } else if (tutorialBaseFragment instanceof EarnUseTokenTutorialMessage2) {
            return true; //earnusetokentutorialmessage2
        } else {
            return false;
        }
    }

    /**
     * Passes the target view's screen rectangle to the popup. Message 1 targets use_tokens_parent
     * and also receives more_tokens_parent, message 2 targets close_x_btn, and other types are
     * ignored. Any exception is logged with the tag and the popup is closed through errorDismiss.
     */
    private void handleTutorialStep(final String tag, final TutorialBaseFragment tutorialBaseFragment) {
        try {
            if (tutorialBaseFragment instanceof EarnUseTokenTutorialMessage1) {
                if (use_tokens_parent != null && more_tokens_parent != null) {
                    // Position and size are read only when both views are laid out; before layout,
                    // getLocationOnScreen and the width and height do not yet describe where the
                    // view is drawn.
                    boolean earnViewLaidOut = ViewCompat.isLaidOut(more_tokens_parent);
                    boolean useViewLaidOut = ViewCompat.isLaidOut(use_tokens_parent);
                    JRGLog.d("Tutorial","earnTokensView.isLaidOut: " + earnViewLaidOut + " useTokensView.isLaidOut: " + useViewLaidOut);
                    if (earnViewLaidOut && useViewLaidOut) {
                        int[] location = new int[2];
                        use_tokens_parent.getLocationOnScreen(location);
                        // The rectangle runs from the view's top-left corner to that corner plus
                        // its size. For example, a view at (40, 300) measuring 200 by 80 gives
                        // Rect(40, 300, 240, 380).
                        Rect rect = new Rect(location[0],
                                             location[1],
                                             location[0]+use_tokens_parent.getWidth(),
                                             location[1]+use_tokens_parent.getHeight());
                        ((EarnUseTokenTutorialMessage1) tutorialBaseFragment).setRect(rect, more_tokens_parent, use_tokens_parent);
                    } else {
                        // When a view is not laid out yet, the rectangle is computed on the next
                        // global layout of the tree that use_tokens_parent belongs to.
                        use_tokens_parent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                JRGLog.d("Tutorial","useTokensView.onGlobalLayout");
                                int[] location = new int[2];
                                use_tokens_parent.getLocationOnScreen(location);
                                Rect rect = new Rect(location[0],
                                                     location[1],
                                                     location[0]+use_tokens_parent.getWidth(),
                                                     location[1]+use_tokens_parent.getHeight());
                                ((EarnUseTokenTutorialMessage1) tutorialBaseFragment).setRect(rect, more_tokens_parent, use_tokens_parent);

                                // Removing the listener after its first call means setRect runs
                                // once and is not repeated on every later layout pass.
                                use_tokens_parent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                    }
                }
            } else if (tutorialBaseFragment instanceof EarnUseTokenTutorialMessage2) {
                // Message 2 needs only the close button, so it waits on that view alone.
                if (close_x_btn != null) {
                    boolean isCloseLaidOut = ViewCompat.isLaidOut(close_x_btn);
                    JRGLog.d("Tutorial","closeXButton.isLaidOut: " + isCloseLaidOut);
                    if (isCloseLaidOut) {
                        int[] location = new int[2];
                        close_x_btn.getLocationOnScreen(location);
                        Rect rect = new Rect(location[0],
                                             location[1],
                                             location[0]+close_x_btn.getWidth(),
                                             location[1]+close_x_btn.getHeight());
                        ((EarnUseTokenTutorialMessage2) tutorialBaseFragment).setRect(rect, close_x_btn);
                    } else {
                        // Same deferral as for message 1, observing the close button's tree.
                        close_x_btn.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                JRGLog.d("Tutorial","closeXButton.onGlobalLayout");
                                int[] location = new int[2];
                                close_x_btn.getLocationOnScreen(location);
                                Rect rect = new Rect(location[0],
                                                     location[1],
                                                     location[0]+close_x_btn.getWidth(),
                                                     location[1]+close_x_btn.getHeight());
                                ((EarnUseTokenTutorialMessage2) tutorialBaseFragment).setRect(rect, close_x_btn);

                                // Removed after one call so later layouts do not call setRect
                                // again.
                                close_x_btn.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                    }
                }
            }
        } catch(Exception e) {
            JRGLog.e(TAG, "tutorial start error: " + tag + " : " + e.toString());
            if (tutorialBaseFragment != null) {
                // errorDismiss receives the exception text, so the popup is closed instead of
                // pointing at an unknown rectangle.
                tutorialBaseFragment.errorDismiss(e.toString());
            }
        }
    }

    /**
     * Records the tutorial before anything else, so dismissTutorial() and isTutorialActive see it
     * even when it is dismissed straight away because of the flag.
     */
    @Override
    public void onTutorialStart(final String tag, final TutorialBaseFragment tbf) {
        JRGLog.d(TAG, "Tutorial Start: " + tag);
        tutorialBaseFragment = tbf;

        if (dismissTutorial && isWalletFragmentCTutorial(tbf)) {
            tbf.dismiss();
        }

        handleTutorialStep(tag, tbf);
    }

    @Override
    public void onTutorialStep(final String tag, final TutorialBaseFragment tbf) {
        JRGLog.d(TAG, "Tutorial Step: " + tag);
        tutorialBaseFragment = tbf;

        if (dismissTutorial && isWalletFragmentCTutorial(tbf)) {
            tbf.dismiss();
        }

        handleTutorialStep(tag, tbf);
    }

    @Override
    public void onTutorialEnd(final String tag) {
        JRGLog.d(TAG, "Tutorial End: " + tag);
        tutorialBaseFragment = null;
        dismissTutorial = false;
    }

    /**
     * Message 1 always takes precedence. Message 2 is tried only when message 1 is not due. Click
     * input is disabled before the popup is built. It is enabled again by the popup's dismiss
     * listener, by a failed show, or when the fragment has detached before the popup is shown.
     */
    private void shouldStartEarnUseTokenTutorialMessage() {
        // The activity is stored before input is disabled, so restoreClickInput can re-enable the
        // same activity even after the fragment has detached. Trace: on first run flag 1 is false,
        // so message 1 starts; its dismiss listener sets flag 1 and calls this again, and message
        // 2 is now due.
        if (shouldStartEarnUseTokenTutorialMessage1()) {
            inputDisabledActivity = getDashboardActivity();
            getDashboardActivity().disableAllClickInput();
            startEarnUseTokenTutorialMessage1Background();
        } else if (shouldStartEarnUseTokenTutorialMessage2()) {
            inputDisabledActivity = getDashboardActivity();
            getDashboardActivity().disableAllClickInput();
            startEarnUseTokenTutorialMessage2Background();
        }
    }

    /**
     * Message 1 is due only when the onboarding token value is on, the user is a first-time user,
     * the dashboard earn/use tutorial is complete and message 1 is not yet complete; in every
     * other case it returns false.
     */
    private boolean shouldStartEarnUseTokenTutorialMessage1() {
            if (!DashboardViewHolder.isFeOnboardingTokenValue()) {
                return false;
            }

            if (!TutorialUtils.isFirstTimeUser()) {
                return false;
            }

            if(!SharedPreferencesHelper.getDashEarnUseTokenTutorialCompleted()) {
                return false;
            }

            if(!SharedPreferencesHelper.getEarnUseTokenTutorialCompleted1()) {
                return true;
            }

            if(!SharedPreferencesHelper.getEarnUseTokenTutorialCompleted2()) {
            }

        return false;
    }

    /**
     * The message text is resolved before the task starts, while the fragment is still attached.
     * The task name matches the popup's tag.
     */
    private void startEarnUseTokenTutorialMessage1Background() {
        final String message = getString(R.string.message_earn_use_tokens_1);
        ThreadUtils.onYourMarkGetSetGo(() -> {
            final Bundle arguments = TutorialUtils.generateArgumentsBundle(message,
                                                                           "earnusetokentutorialmessage1");

            startEarnUseTokenTutorialMessage1Foreground(arguments);
        }, "earnusetokentutorialmessage1");
    }

    private void startEarnUseTokenTutorialMessage1Foreground(final Bundle arguments) {
        // The activity is checked before posting and again inside the runnable. The fragment can
        // detach between the two, and both checks give back click input and return.
        if (getLifecycleActivity() == null) { restoreClickInput(); return; }

        getLifecycleActivity().runOnUiThread(() -> {

            if (getLifecycleActivity() == null) { restoreClickInput(); return; }

            EarnUseTokenTutorialMessage1 modular_popup = new EarnUseTokenTutorialMessage1();
            modular_popup.setArguments(arguments);
            // Dismissal re-enables input, saves message 1 as complete and runs the selection
            // again, so message 2 can follow at once when its conditions hold.
            modular_popup.setOnDismissListener(dialog -> {
                getDashboardActivity().enableAllClickInput();
                logEarnUseTokenTutorialCompleted1();
                shouldStartEarnUseTokenTutorialMessage(); //retriggers if needed
            });

            try {
                // Any tutorial fragments already in the fragment manager are dismissed first.
                // showNow commits synchronously, so the popup exists before handleTutorialStep
                // runs below.
                TutorialUtils.dismissTutorialFragmentsAlreadyStarted(getLifecycleActivity().getSupportFragmentManager());
                modular_popup.showNow(getLifecycleActivity().getSupportFragmentManager(), "earnusetokentutorialmessage1");
            } catch (Exception e) {
                getDashboardActivity().enableAllClickInput();
                ThrowableUtils.logThrowable(e);
                logEarnUseTokenTutorialCompleted1();
            }

            // The tutorial tracked until now is dismissed and replaced by this popup, so later
            // callbacks and dismissTutorial() act on it.
            TutorialUtils.dismissTutorialFragmentAlreadyStarted(tutorialBaseFragment);
            tutorialBaseFragment = modular_popup;

            // After a failed show the flag is already true, so no rectangle is computed for a
            // popup that was never shown.
            if (!SharedPreferencesHelper.getEarnUseTokenTutorialCompleted1()) {
                if (dismissTutorial && isWalletFragmentCTutorial(tutorialBaseFragment)) {
                    tutorialBaseFragment.dismiss();
                }
                handleTutorialStep("earnusetokentutorialmessage1", modular_popup);
            }
        });
    }

    /**
     * Uses the stored activity, not getLifecycleActivity, because it is called after detach. If no
     * tutorial has disabled input yet, nothing happens.
     */
    private void restoreClickInput() {
        final DashboardActivity activity = inputDisabledActivity;
        if (activity != null) {
            activity.runOnUiThread(() -> activity.enableAllClickInput());
        }
    }

    /**
     * Persistent flag that both should-start checks read; once it is true, message 1 is never
     * chosen again.
     */
    private void logEarnUseTokenTutorialCompleted1() {
        SharedPreferencesHelper.putEarnUseTokenTutorialCompleted1(true);
    }

    /**
     * Message 2 is due when the same first three conditions as message 1 hold, message 1 is
     * complete and message 2 is not. For example, right after message 1 closes, flag 1 is true and
     * flag 2 false, so this returns true.
     */
    private boolean shouldStartEarnUseTokenTutorialMessage2() {
            if (!DashboardViewHolder.isFeOnboardingTokenValue()) {
                return false;
            }

            if (!TutorialUtils.isFirstTimeUser()) {
                return false;
            }

            if(!SharedPreferencesHelper.getDashEarnUseTokenTutorialCompleted()) {
                return false;
            }

            if(!SharedPreferencesHelper.getEarnUseTokenTutorialCompleted1()) {
                return false;
            }

            if(!SharedPreferencesHelper.getEarnUseTokenTutorialCompleted2()) {
                return true;
            }

        return false;
    }

    private void startEarnUseTokenTutorialMessage2Background() {
        // Unlike message 1, the arguments come from getContext() and two configured variable
        // values read inside the task, plus an empty third text argument.
        ThreadUtils.onYourMarkGetSetGo(() -> {
            final Bundle arguments = TutorialUtils.generateArgumentsBundle(getContext(),
                                                                           LeanplumVariables.FE_MODULAR_ONBOARDING_EARN_USE_TOKEN_TUTORIAL_MESSAGE_2_BUBBLE.value(),
                                                                           LeanplumVariables.FE_MODULAR_ONBOARDING_EARN_USE_TOKEN_TUTORIAL_MESSAGE_2_FACE.value(),
                                                                           "",
                                                                           "earnusetokentutorialmessage2");

            startEarnUseTokenTutorialMessage2Foreground(arguments);
        }, "earnusetokentutorialmessage2");
    }

    private void startEarnUseTokenTutorialMessage2Foreground(final Bundle arguments) {
        // Same two detach checks as message 1, before posting and again inside the runnable, each
        // giving back click input.
        if (getLifecycleActivity() == null) { restoreClickInput(); return; }

        getLifecycleActivity().runOnUiThread(() -> {

            if (getLifecycleActivity() == null) { restoreClickInput(); return; }

            EarnUseTokenTutorialMessage2 modular_popup = new EarnUseTokenTutorialMessage2();
            modular_popup.setArguments(arguments);
            // After message 2 closes, the selection runs again and finds both flags set, so no
            // further popup starts.
            modular_popup.setOnDismissListener(dialog -> {
                getDashboardActivity().enableAllClickInput();
                logEarnUseTokenTutorialCompleted2();
                shouldStartEarnUseTokenTutorialMessage(); //retriggers if needed
            });

            try {
                TutorialUtils.dismissTutorialFragmentsAlreadyStarted(getLifecycleActivity().getSupportFragmentManager());
                modular_popup.showNow(getLifecycleActivity().getSupportFragmentManager(), "earnusetokentutorialmessage2");
            } catch (Exception e) {
                getDashboardActivity().enableAllClickInput();
                ThrowableUtils.logThrowable(e);
                logEarnUseTokenTutorialCompleted2();
            }

            TutorialUtils.dismissTutorialFragmentAlreadyStarted(tutorialBaseFragment);
            tutorialBaseFragment = modular_popup;

            // The flag is true after a failed show, so handleTutorialStep runs only for a popup
            // that was actually shown.
            if (!SharedPreferencesHelper.getEarnUseTokenTutorialCompleted2()) {
                if (dismissTutorial && isWalletFragmentCTutorial(tutorialBaseFragment)) {
                    tutorialBaseFragment.dismiss();
                }
                handleTutorialStep("earnusetokentutorialmessage2", modular_popup);
            }
        });
    }

    /**
     * Persistent flag that ends the tutorial sequence once it is true.
     */
    private void logEarnUseTokenTutorialCompleted2() {
        SharedPreferencesHelper.putEarnUseTokenTutorialCompleted2(true);
    }
}

/*
 * Shows a dialog for a single ad message: an image or video creative, icon, middle and bottom
 * messages, an optional input field and a reward, each filled from the message's fields.
 * newInstance stores the message and listener, onCreateDialog inflates the start layout and fills
 * it through setupViews, and onStart sizes the window and later animates the views toward the end
 * layout. Clicks on the containers and the close button tag a click event and are passed to an
 * OnButtonClickListener, and cancelling is forwarded the same way. The message survives recreation
 * through the saved-state bundle; the listener does not.
 */
package com.garrolin.scratch;

import com.melbevo.garrolin.core.core.utils.GarrolinBaseDialogFragment;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.DialogFragment;
import androidx.transition.TransitionManager;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.melbevo.garrolin.core.animation.JRGAnimatorUtils;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.api.dto.message.KiipLikeAdUnitMessage;
import com.melbevo.garrolin.core.core.utils.DisplayMetricsUtils;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.sdk.exoplayer.SimpleExoPlayerUtil;
import com.garrolin.scratch.lib.R;
import com.garrolin.scratch.utils.WindowUtils;

import java.util.Locale;

/**
 * Acts as its own cancel and click listener, so every clickable view and the dialog itself report
 * back into onCancel and onClick here.
 */
public class KiipLikeAdUnitDialogFragment extends GarrolinBaseDialogFragment implements DialogInterface.OnCancelListener, View.OnClickListener {

    private static final String TAG = "KiipLikeAdUnitDialogFragment";

    /**
     * Reused buffer handed to DisplayMetricsUtils on every onStart, so sizing does not allocate a
     * new metrics object each time.
     */
    private final DisplayMetrics mDisplayMetrics = new DisplayMetrics();

    /**
     * Set by newInstance, or read back from the bundle in onCreateDialog when the fragment is
     * recreated; onClick only tags events while it is non-null.
     */
    private KiipLikeAdUnitMessage mKiipLikeAdUnitMessage;
    /**
     * Set by newInstance and replaced in onAttach when the host activity implements the interface;
     * it is not saved, so after recreation only the onAttach path can supply it.
     */
    private OnButtonClickListener mOnButtonClickListener;

    /**
     * Created lazily by setupViews only for a video creative, reused if setupViews runs again, and
     * released in onDestroy.
     */
    private SimpleExoPlayer simpleExoPlayer;
    /**
     * Root of the inflated start layout; kept so the delayed animation in onStart can reach the
     * same views setupViews filled.
     */
    private View mView;

    /**
     * Stores the message and listener in fields rather than in fragment arguments, so the message
     * is kept across recreation only by onSaveInstanceState.
     */
    public static KiipLikeAdUnitDialogFragment newInstance(KiipLikeAdUnitMessage pKiipLikeAdUnitMessage, OnButtonClickListener pOnButtonClickListener) {
        KiipLikeAdUnitDialogFragment newKiipLikeAdUnitDialogFragment = new KiipLikeAdUnitDialogFragment();
        newKiipLikeAdUnitDialogFragment.setKiipLikeAdUnitMessage(pKiipLikeAdUnitMessage);
        newKiipLikeAdUnitDialogFragment.setOnButtonClickListener(pOnButtonClickListener);
        return newKiipLikeAdUnitDialogFragment;
    }

    /**
     * onCancel fires on back press or outside touch; each of the other four callbacks matches one
     * view id checked in onClick.
     */
    public interface OnButtonClickListener {
        void onCancel(KiipLikeAdUnitDialogFragment pKiipLikeAdUnitDialogFragment);
        void onCloseButtonClick(KiipLikeAdUnitDialogFragment pKiipLikeAdUnitDialogFragment);
        void onMiddleMessageContainerClick(KiipLikeAdUnitDialogFragment pKiipLikeAdUnitDialogFragment);
        void onBottomMessageContainerClick(KiipLikeAdUnitDialogFragment pKiipLikeAdUnitDialogFragment);
        void onRewardContainerClick(KiipLikeAdUnitDialogFragment pKiipLikeAdUnitDialogFragment);
    }

    @Override
    public void onAttach(Context context) {
        JRGLog.d(TAG, "onAttach");
        super.onAttach(context);
        // This runs after newInstance has set a listener, so a host activity that implements the
        // interface takes precedence over the listener passed in.
        if (context instanceof OnButtonClickListener) {
            mOnButtonClickListener = (OnButtonClickListener) context;
        }
    }

    @Override
    public void onCreate(Bundle pBundle) {
        JRGLog.d(TAG, "onCreate");
        super.onCreate(pBundle);
    }

    @Override
    public Dialog onCreateDialog(Bundle pBundle) {
        JRGLog.d(TAG, "onCreateDialog");
        // Uses the same key that onSaveInstanceState writes, so a recreated fragment gets its
        // message back before setupViews reads it.
        if (pBundle != null) {
            mKiipLikeAdUnitMessage = (KiipLikeAdUnitMessage) pBundle.getSerializable("mKiipLikeAdUnitMessage");
        }
        // Inflated with no parent, so the size is not taken from the layout root but set later by
        // setLayout in onStart.
        mView = getLifecycleActivity().getLayoutInflater().inflate(R.layout.fragment_kiip_like_ad_unit_start, null);
        // Fills the views before the dialog is built; the dialog then shows this already-populated
        // view as its content.
        setupViews(mView, mKiipLikeAdUnitMessage);
        Dialog dialog = new Dialog(getLifecycleActivity(), R.style.klau_dialog);
        // The same style serves as the window animation, so enter and exit animations come from
        // it.
        dialog.getWindow().getAttributes().windowAnimations = R.style.klau_dialog;
        // A transparent window background leaves only the layout's own drawing visible around the
        // content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back press and touches outside both cancel, which reaches onCancel through the listener
        // registered below.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(mView);
        dialog.setOnCancelListener(this);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater pLayoutInflater, ViewGroup pViewGroup, Bundle pBundle) {
        JRGLog.d(TAG, "onCreateView");
        return super.onCreateView(pLayoutInflater, pViewGroup, pBundle);
    }

    @Override
    public void onActivityCreated(Bundle pBundle) {
        JRGLog.d(TAG, "onActivityCreated");
        super.onActivityCreated(pBundle);
    }

    @Override
    public void onStart() {
        JRGLog.d(TAG, "onStart");
        super.onStart();
        // Each guard returns before sizing, because setLayout and hideSystemUI need a live dialog
        // window.
        if (getContext() == null) {
            return;
        }
        if (getDialog() == null) {
            return;
        }
        if (getDialog().getWindow() == null) {
            return;
        }
        WindowUtils.hideSystemUI(getDialog());
        DisplayMetrics displayMetrics = DisplayMetricsUtils.getDisplayMetrics(getLifecycleActivity(), mDisplayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        // Reduce width and height by 100 pixels.
        width = width - 100;
        height = height - 100;
        // The longer side is derived from the shorter one to keep a 600:560 ratio; for 1080x1920
        // the 980x1820 area becomes 980x914 (548800/600 truncated), and for 1920x1080 the 1820x980
        // area becomes 1050x980.
        if (height >= width) {
            // Set height based off of width.
            height = (width * 560) / 600;
        } else {
            // Set width based off of height.
            width = (height * 600) / 560;
        }
        JRGLog.d(TAG, String.format(Locale.US, "getDialog().getWindow().setLayout(%d, %d);", width, height));
        // Applied on each onStart, so rotating or returning to the dialog recomputes the size from
        // current metrics.
        getDialog().getWindow().setLayout(width, height);
        // The layout animation runs 900 ms after every onStart, not just the first, so coming back
        // to a shown dialog replays it. It goes through the activity, so it is skipped when the
        // dialog has been detached by the time the delay ends.
        new Handler().postDelayed(() -> {
            if (getLifecycleActivity() != null) {
                getLifecycleActivity().runOnUiThread(() -> animateViews(mView, mKiipLikeAdUnitMessage));
            }
        }, 900L);
    }

    @Override
    public void onResume() {
        JRGLog.d(TAG, "onResume");
        super.onResume();
    }

    @Override
    public void onPause() {
        JRGLog.d(TAG, "onPause");
        super.onPause();
    }

    @Override
    public void onStop() {
        JRGLog.d(TAG, "onStop");
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        JRGLog.d(TAG, "onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        JRGLog.d(TAG, "onDestroy");
        // The video creative's player is released with the dialog.
        if (simpleExoPlayer != null) {
            simpleExoPlayer.release();
            // Cleared so that a later setupViews call on this instance would build a fresh player
            // rather than use a released one.
            simpleExoPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        JRGLog.d(TAG, "onDetach");
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle pBundle) {
        JRGLog.d(TAG, "onSaveInstanceState");
        // Only the message is saved; onCreateDialog reads it back under this key.
        pBundle.putSerializable("mKiipLikeAdUnitMessage", mKiipLikeAdUnitMessage);
        super.onSaveInstanceState(pBundle);
    }

    // region Setters
    private void setKiipLikeAdUnitMessage(KiipLikeAdUnitMessage pKiipLikeAdUnitMessage) {
        mKiipLikeAdUnitMessage = pKiipLikeAdUnitMessage;
    }

    private void setOnButtonClickListener(OnButtonClickListener pOnButtonClickListener) {
        mOnButtonClickListener = pOnButtonClickListener;
    }
    // endregion

    // region Animations
    private void animateViews(View pView, KiipLikeAdUnitMessage pKiipLikeAdUnitMessage) {
        // Dismisses instead of animating when the view or message is missing, the same rule
        // setupViews applies.
        if (pView == null || pKiipLikeAdUnitMessage == null) {
            dismiss();
            return;
        }
        ConstraintLayout constraintLayout = pView.findViewById(R.id.constraint_layout);
        LayoutInflater layoutInflater = getLayoutInflater();
        ConstraintSet constraintSet1 = new ConstraintSet();
        View layout1 = layoutInflater.inflate(R.layout.fragment_kiip_like_ad_unit_start, null);
        // Each ConstraintSet is cloned from a fresh inflation of a layout, so the live views are
        // not disturbed while reading constraints.
        constraintSet1.clone((ConstraintLayout) layout1.findViewById(R.id.constraint_layout));
        ConstraintSet constraintSet2 = new ConstraintSet();
        View layout2 = layoutInflater.inflate(R.layout.fragment_kiip_like_ad_unit_end, null);
        constraintSet2.clone((ConstraintLayout) layout2.findViewById(R.id.constraint_layout));
        // Both the transition and the end constraints apply only on KitKat and above; on older
        // versions the views keep the start layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TransitionManager.beginDelayedTransition(constraintLayout);
            constraintSet2.applyTo(constraintLayout);
        }
        // Applying a ConstraintSet also applies the visibility stored in it, so the creative views
        // are set again from the message type; a type that is neither image nor video hides both.
        if (pKiipLikeAdUnitMessage.CampaignCreativeType != null) {
            pView.findViewById(R.id.ivCampaignCreative).setVisibility(pKiipLikeAdUnitMessage.CampaignCreativeType.equalsIgnoreCase("image") ? View.VISIBLE : View.GONE);
            pView.findViewById(R.id.vvCampaignCreative).setVisibility(pKiipLikeAdUnitMessage.CampaignCreativeType.equalsIgnoreCase("video") ? View.VISIBLE : View.GONE);
        }
    }
    // endregion

    private void setupViews(View pView, KiipLikeAdUnitMessage pKiipLikeAdUnitMessage) {
        // Fills every view from the message; a missing view or message dismisses the dialog before
        // anything is set.
        if (pView == null || pKiipLikeAdUnitMessage == null) {
            dismiss();
            return;
        }

        // Get views
        final View close_button = pView.findViewById(R.id.close_btn);
        final ImageView campaignCreative = pView.findViewById(R.id.ivCampaignCreative);
        final PlayerView videoCreative = pView.findViewById(R.id.vvCampaignCreative);
        final View campaignIconContainer = pView.findViewById(R.id.campaign_icon_container);
        final ImageView campaignIcon = pView.findViewById(R.id.ivCampaignIcon);
        final View middleMessageContainer = pView.findViewById(R.id.middle_message_container);
        final TextView middleMessage1 = pView.findViewById(R.id.tvMiddleMessage1);
        final TextView middleMessage2 = pView.findViewById(R.id.tvMiddleMessage2);
        final View inputFieldContainer = pView.findViewById(R.id.input_field_container);
        final EditText inputField = pView.findViewById(R.id.etInputField);
        final View bottomMessageContainer = pView.findViewById(R.id.bottom_message_container);
        final TextView bottomMessage1 = pView.findViewById(R.id.tvBottomMessage1);
        final TextView bottomMessage2 = pView.findViewById(R.id.tvBottomMessage2);
        final View rewardContainer = pView.findViewById(R.id.reward_container);
        final ImageView rewardIcon = pView.findViewById(R.id.ivRewardIcon);
        final TextView rewardValue = pView.findViewById(R.id.tvRewardValue);

        // Hide the close button initially.
        hideCloseButton(close_button);

        // Set the campaign creative.
        if (pKiipLikeAdUnitMessage.CampaignCreativeType != null) {
            // The type is compared in lower case, so "Image" or "VIDEO" also match; any other
            // non-null type dismisses the dialog.
            if (pKiipLikeAdUnitMessage.CampaignCreativeType.toLowerCase().equals("image")) {
                // Set the image view visible and set the video view to gone.
                campaignCreative.setVisibility(View.VISIBLE);
                videoCreative.setVisibility(View.GONE);
                if (pKiipLikeAdUnitMessage.CampaignCreativeUrl != null) {
                    // Set the image.
                    GlideUtils.loadImage(GlideUtils.getRequestManager(this), pKiipLikeAdUnitMessage.CampaignCreativeUrl, campaignCreative, GlideUtils.getImageLoadingFailedEventMetaData(KiipLikeAdUnitDialogFragment.class.getSimpleName(), null), new GlideUtils.GlideCallback() {
                        @Override
                        public void onSuccess() {
                            JRGLog.d(TAG, "onSuccess: " + pKiipLikeAdUnitMessage.CampaignCreativeUrl);
                            // Show the close button (image).
                            KiipLikeAdUnitDialogFragment.this.showCloseButton(close_button);
                        }
                        @Override
                        public void onError() {
                            JRGLog.d(TAG, "onError: " + pKiipLikeAdUnitMessage.CampaignCreativeUrl);
                            // Show the close button (error).
                            KiipLikeAdUnitDialogFragment.this.showCloseButton(close_button);
                        }
                    });
                }
            } else if (pKiipLikeAdUnitMessage.CampaignCreativeType.toLowerCase().equals("video")) {
                // Set the video view visible and set the image view to gone.
                campaignCreative.setVisibility(View.GONE);
                videoCreative.setVisibility(View.VISIBLE);

                Context applicationContext = getContext();
                // Without a context no player can be built, so the dialog is dismissed instead of
                // showing an empty video view.
                if (applicationContext == null) {
                    dismiss();
                    return;
                }

                if (simpleExoPlayer == null) {
                    simpleExoPlayer = new SimpleExoPlayer.Builder(applicationContext).build();
                }
                // A false result from playVideo dismisses the dialog and skips the rest of the
                // setup, including the detail event.
                if (!SimpleExoPlayerUtil.playVideo(applicationContext, simpleExoPlayer, videoCreative, 2, true, true, pKiipLikeAdUnitMessage.CampaignCreativeUrl, false)) {
                    dismiss();
                    return;
                }
                // Show the close button (video).
                showCloseButton(close_button);
            } else {
                // Unsupported creative type.
                dismiss();
                return;
            }
        }

        // Set the campaign icon.
        if (pKiipLikeAdUnitMessage.CampaignIconUrl != null) {
            // The icon load results are only logged; neither outcome changes the close button or
            // the dialog.
            GlideUtils.loadImage(GlideUtils.getRequestManager(this), pKiipLikeAdUnitMessage.CampaignIconUrl, campaignIcon, GlideUtils.getImageLoadingFailedEventMetaData(KiipLikeAdUnitDialogFragment.class.getSimpleName(), null), new GlideUtils.GlideCallback() {
                @Override
                public void onSuccess() {
                    JRGLog.d(TAG, "onSuccess: " + pKiipLikeAdUnitMessage.CampaignIconUrl);
                }
                @Override
                public void onError() {
                    JRGLog.d(TAG, "onError: " + pKiipLikeAdUnitMessage.CampaignIconUrl);
                }
            });
        }

        // Set the middle message.
        if (pKiipLikeAdUnitMessage.MiddleMessage1 != null) {
            // Message strings are rendered as HTML markup; a null field leaves the layout's own
            // text in place.
            middleMessage1.setText(Html.fromHtml(pKiipLikeAdUnitMessage.MiddleMessage1));
        }
        if (pKiipLikeAdUnitMessage.MiddleMessage2 != null) {
            middleMessage2.setText(Html.fromHtml(pKiipLikeAdUnitMessage.MiddleMessage2));
        }
        // Pressed colors are wired only when both colors are given; the icon container and the
        // middle container share the same pair.
        if (pKiipLikeAdUnitMessage.MiddleBackgroundColorNormal != null && pKiipLikeAdUnitMessage.MiddleBackgroundColorPressed != null) {
            setOnTouchListener(campaignIconContainer, pKiipLikeAdUnitMessage.MiddleBackgroundColorNormal, pKiipLikeAdUnitMessage.MiddleBackgroundColorPressed);
            setOnTouchListener(middleMessageContainer, pKiipLikeAdUnitMessage.MiddleBackgroundColorNormal, pKiipLikeAdUnitMessage.MiddleBackgroundColorPressed);
        }

        // Set the input field.
        if (pKiipLikeAdUnitMessage.InputFieldHint != null) {
            // The input container is shown only when a hint is given, otherwise it is removed from
            // layout with GONE.
            inputField.setHint(Html.fromHtml(pKiipLikeAdUnitMessage.InputFieldHint));
            inputFieldContainer.setVisibility(View.VISIBLE);
        } else {
            inputFieldContainer.setVisibility(View.GONE);
        }
        // Background colors for the input container need both the normal and pressed value, as for
        // the other containers.
        if (pKiipLikeAdUnitMessage.InputFieldBackgroundColorNormal != null && pKiipLikeAdUnitMessage.InputFieldBackgroundColorPressed != null) {
            setOnTouchListener(inputFieldContainer, pKiipLikeAdUnitMessage.InputFieldBackgroundColorNormal, pKiipLikeAdUnitMessage.InputFieldBackgroundColorPressed);
        }

        // Set the bottom message.
        if (pKiipLikeAdUnitMessage.BottomMessage1 != null) {
            bottomMessage1.setText(Html.fromHtml(pKiipLikeAdUnitMessage.BottomMessage1));
        }
        if (pKiipLikeAdUnitMessage.BottomMessage2 != null) {
            bottomMessage2.setText(Html.fromHtml(pKiipLikeAdUnitMessage.BottomMessage2));
        }
        if (pKiipLikeAdUnitMessage.BottomBackgroundColorNormal != null && pKiipLikeAdUnitMessage.BottomBackgroundColorPressed != null) {
            setOnTouchListener(bottomMessageContainer, pKiipLikeAdUnitMessage.BottomBackgroundColorNormal, pKiipLikeAdUnitMessage.BottomBackgroundColorPressed);
        }

        // Set the reward.
        if (pKiipLikeAdUnitMessage.RewardIconUrl != null) {
            // As with the campaign icon, the reward icon load only logs its result.
            GlideUtils.loadImage(GlideUtils.getRequestManager(this), pKiipLikeAdUnitMessage.RewardIconUrl, rewardIcon, GlideUtils.getImageLoadingFailedEventMetaData(KiipLikeAdUnitDialogFragment.class.getSimpleName(), null), new GlideUtils.GlideCallback() {
                @Override
                public void onSuccess() {
                    JRGLog.d(TAG, "onSuccess: " + pKiipLikeAdUnitMessage.RewardIconUrl);
                }
                @Override
                public void onError() {
                    JRGLog.d(TAG, "onError: " + pKiipLikeAdUnitMessage.RewardIconUrl);
                }
            });
        }
        if (pKiipLikeAdUnitMessage.RewardValue != null) {
            rewardValue.setText(Html.fromHtml(pKiipLikeAdUnitMessage.RewardValue));
        }
        // The reward container gets its pressed colors only when both values are present.
        if (pKiipLikeAdUnitMessage.RewardBackgroundColorNormal != null && pKiipLikeAdUnitMessage.RewardBackgroundColorPressed != null) {
            setOnTouchListener(rewardContainer, pKiipLikeAdUnitMessage.RewardBackgroundColorNormal, pKiipLikeAdUnitMessage.RewardBackgroundColorPressed);
        }

        // Set the click listeners.
        bottomMessageContainer.setOnClickListener(this);
        middleMessageContainer.setOnClickListener(this);
        rewardContainer.setOnClickListener(this);

        // Tag the offer detail event.
        EventHandler.getInstance().tagRevenueOfferDetailEvent(
                pKiipLikeAdUnitMessage.CampaignID,
                pKiipLikeAdUnitMessage.CampaignSource,
                pKiipLikeAdUnitMessage.LinkAction,
                pKiipLikeAdUnitMessage.OfferName,
                pKiipLikeAdUnitMessage.OppAction,
                pKiipLikeAdUnitMessage.OppID,
                pKiipLikeAdUnitMessage.OppName,
                pKiipLikeAdUnitMessage.OppSubType,
                pKiipLikeAdUnitMessage.OppType,
                null,
                null,
                pKiipLikeAdUnitMessage.Position,
                pKiipLikeAdUnitMessage.Referrer,
                pKiipLikeAdUnitMessage.StepContent,
                pKiipLikeAdUnitMessage.StepID,
                pKiipLikeAdUnitMessage.StepLabel,
                pKiipLikeAdUnitMessage.StepRecap,
                pKiipLikeAdUnitMessage.Type,
                pKiipLikeAdUnitMessage.Url,
                pKiipLikeAdUnitMessage.WallType
        );
    }

    // region Close Button
    private void hideCloseButton(View pCloseButton) {
        if (pCloseButton == null) {
            return;
        }
        // Alpha is zeroed as well as hiding the view, so a later showCloseButton fades in from
        // fully transparent.
        pCloseButton.setAlpha(0.0f);
        pCloseButton.setOnClickListener(this);
        pCloseButton.setVisibility(View.GONE);
    }

    private void showCloseButton(View pCloseButton) {
        if (pCloseButton == null) {
            return;
        }
        // Alpha is reset to zero before the view becomes visible, so the fade starts transparent;
        // with a 3000 ms delay and 500 ms duration the button is fully shown about 3.5 s after
        // this call.
        pCloseButton.setAlpha(0.0f);
        pCloseButton.setOnClickListener(this);
        pCloseButton.setVisibility(View.VISIBLE);
        JRGAnimatorUtils.AnimatorOptions animatorOptions = new JRGAnimatorUtils.AnimatorOptions();
        animatorOptions.setDuration(500L);
        animatorOptions.setInterpolator(JRGAnimatorUtils.AnimatorInterpolator.DecelerateInterpolator);
        animatorOptions.setStartDelay(3000L);
        JRGAnimatorUtils.playAnimation(getContext(), R.animator.object_fade_in, pCloseButton, animatorOptions);
    }
    // endregion

    // region Color
    private void setOnTouchListener(final View pView, final String pDefaultBackgroundColor, final String pPressedBackgroundColor) {
        // The normal color is applied right away, so the container shows it before any touch.
        pView.setBackgroundColor(Color.parseColor(Utils.formatColor(pDefaultBackgroundColor)));
        pView.setOnTouchListener((v, m) -> {
            JRGLog.d(TAG, String.format(Locale.US, "MotionEvent(%s)", m.toString()));
            // Release-like actions restore the normal color, while every other action, such as
            // down or move, shows the pressed color; each color is applied only when it is
            // non-empty and passes Utils.isValidColor.
            switch (m.getAction()) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_HOVER_EXIT:
                case MotionEvent.ACTION_BUTTON_RELEASE:
                case MotionEvent.ACTION_OUTSIDE:
                case MotionEvent.ACTION_UP: {
                    if (!TextUtils.isEmpty(pDefaultBackgroundColor) && Utils.isValidColor(pDefaultBackgroundColor)) {
                        pView.setBackgroundColor(Color.parseColor(Utils.formatColor(pDefaultBackgroundColor)));
                    }
                    break;
                }
                default: {
                    if (!TextUtils.isEmpty(pPressedBackgroundColor) && Utils.isValidColor(pPressedBackgroundColor)) {
                        pView.setBackgroundColor(Color.parseColor(Utils.formatColor(pPressedBackgroundColor)));
                    }
                    break;
                }
            }
            // Returning false leaves the touch unconsumed, so the click listener set in setupViews
            // still receives the click.
            return false;
        });
    }
    // endregion

    // region onCancel
    @Override
    public void onCancel(DialogInterface pDialogInterface) {
        // Forwards cancellation from back press or outside touch; with no listener the cancel goes
        // unreported.
        if (mOnButtonClickListener != null) {
            mOnButtonClickListener.onCancel(this);
        }
    }
    // endregion

    // region onClick
    @Override
    public void onClick(View pView) {
        // Each id is tested on its own; every match tags the same click event from the message and
        // then calls its callback. The close button does not dismiss here, so closing is left to
        // onCloseButtonClick.
        if (pView.getId() == R.id.bottom_message_container) {
            if (mKiipLikeAdUnitMessage != null) {
                EventHandler.getInstance().tagRevenueOfferDetailClickEvent(mKiipLikeAdUnitMessage.CampaignID, mKiipLikeAdUnitMessage.CampaignSource,
                        mKiipLikeAdUnitMessage.LinkAction, mKiipLikeAdUnitMessage.OfferName, mKiipLikeAdUnitMessage.OppID, mKiipLikeAdUnitMessage.OppName,
                        mKiipLikeAdUnitMessage.OppSubType, mKiipLikeAdUnitMessage.OppType, null, null, mKiipLikeAdUnitMessage.StepContent,
                        mKiipLikeAdUnitMessage.StepID, mKiipLikeAdUnitMessage.StepLabel, mKiipLikeAdUnitMessage.StepRecap,
                        mKiipLikeAdUnitMessage.Type, mKiipLikeAdUnitMessage.Url, mKiipLikeAdUnitMessage.WallType);
            }
            if (mOnButtonClickListener != null) {
                mOnButtonClickListener.onBottomMessageContainerClick(this);
            }
        }
        // Same click event as the bottom container, then the close callback.
        if (pView.getId() == R.id.close_btn) {
            if (mKiipLikeAdUnitMessage != null) {
                EventHandler.getInstance().tagRevenueOfferDetailClickEvent(mKiipLikeAdUnitMessage.CampaignID, mKiipLikeAdUnitMessage.CampaignSource,
                        mKiipLikeAdUnitMessage.LinkAction, mKiipLikeAdUnitMessage.OfferName, mKiipLikeAdUnitMessage.OppID, mKiipLikeAdUnitMessage.OppName,
                        mKiipLikeAdUnitMessage.OppSubType, mKiipLikeAdUnitMessage.OppType, null, null, mKiipLikeAdUnitMessage.StepContent,
                        mKiipLikeAdUnitMessage.StepID, mKiipLikeAdUnitMessage.StepLabel, mKiipLikeAdUnitMessage.StepRecap,
                        mKiipLikeAdUnitMessage.Type, mKiipLikeAdUnitMessage.Url, mKiipLikeAdUnitMessage.WallType);
            }
            if (mOnButtonClickListener != null) {
                mOnButtonClickListener.onCloseButtonClick(this);
            }
        }
        // The campaign icon container shares the middle colors but has no click listener, so only
        // the middle container arrives here.
        if (pView.getId() == R.id.middle_message_container) {
            if (mKiipLikeAdUnitMessage != null) {
                EventHandler.getInstance().tagRevenueOfferDetailClickEvent(mKiipLikeAdUnitMessage.CampaignID, mKiipLikeAdUnitMessage.CampaignSource,
                        mKiipLikeAdUnitMessage.LinkAction, mKiipLikeAdUnitMessage.OfferName, mKiipLikeAdUnitMessage.OppID, mKiipLikeAdUnitMessage.OppName,
                        mKiipLikeAdUnitMessage.OppSubType, mKiipLikeAdUnitMessage.OppType, null, null, mKiipLikeAdUnitMessage.StepContent,
                        mKiipLikeAdUnitMessage.StepID, mKiipLikeAdUnitMessage.StepLabel, mKiipLikeAdUnitMessage.StepRecap,
                        mKiipLikeAdUnitMessage.Type, mKiipLikeAdUnitMessage.Url, mKiipLikeAdUnitMessage.WallType);
            }
            if (mOnButtonClickListener != null) {
                mOnButtonClickListener.onMiddleMessageContainerClick(this);
            }
        }
        // A reward click tags the click event before calling onRewardContainerClick.
        if (pView.getId() == R.id.reward_container) {
            if (mKiipLikeAdUnitMessage != null) {
                EventHandler.getInstance().tagRevenueOfferDetailClickEvent(mKiipLikeAdUnitMessage.CampaignID, mKiipLikeAdUnitMessage.CampaignSource,
                        mKiipLikeAdUnitMessage.LinkAction, mKiipLikeAdUnitMessage.OfferName, mKiipLikeAdUnitMessage.OppID, mKiipLikeAdUnitMessage.OppName,
                        mKiipLikeAdUnitMessage.OppSubType, mKiipLikeAdUnitMessage.OppType, null, null, mKiipLikeAdUnitMessage.StepContent,
                        mKiipLikeAdUnitMessage.StepID, mKiipLikeAdUnitMessage.StepLabel, mKiipLikeAdUnitMessage.StepRecap,
                        mKiipLikeAdUnitMessage.Type, mKiipLikeAdUnitMessage.Url, mKiipLikeAdUnitMessage.WallType);
            }
            if (mOnButtonClickListener != null) {
                mOnButtonClickListener.onRewardContainerClick(this);
            }
        }
    }
    // endregion
}

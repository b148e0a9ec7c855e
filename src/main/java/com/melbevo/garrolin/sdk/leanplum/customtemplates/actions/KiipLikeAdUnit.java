/*
 * Shows an in-app ad-unit dialog for a Leanplum action, taking its content from one of two
 * sources. If the action has no "MomentID", every field is read straight from the action's
 * "Moment." and "Event.Parameter." arguments. Otherwise the moment is fetched by ID through
 * ClientContent, and the response fields are copied on success. Both paths end in
 * showKiipLikeAdUnitDialogFragment. That method wraps the host activity's click listener so that
 * each button callback first reaches the host and then dismisses the dialog.
 */
package com.melbevo.garrolin.sdk.leanplum.customtemplates.actions;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.api.dto.message.KiipLikeAdUnitMessage;
import com.melbevo.garrolin.core.core.api.responses.MomentResponse;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.options.KiipLikeAdUnitOptions;
import com.leanplum.ActionArgs;
import com.leanplum.ActionContext;
import com.leanplum.LeanplumActivityHelper;
import com.leanplum.internal.Log;
import com.garrolin.scratch.KiipLikeAdUnitDialogFragment;

public class KiipLikeAdUnit {

    /**
     * Delegates entirely to KiipLikeAdUnitOptions, which defines the argument names that
     * showMessage later reads back through the ActionContext.
     */
    public static ActionArgs createActionArgs(Context context) {
        return KiipLikeAdUnitOptions.toArgs(context);
    }

    /**
     * Returns without showing anything and without tagging an error when there is no usable
     * current activity, or when the activity cannot host support fragments.
     */
    public static void showMessage(final ActionContext context) {
        Activity activity = LeanplumActivityHelper.getCurrentActivity();
        // A finishing activity could not host a dialog, so the message is dropped here before any
        // work or network call is made.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        try {
            // The dialog is a support DialogFragment, so it needs a FragmentActivity's support
            // FragmentManager. A plain Activity host quietly gets no message.
            if (!(activity instanceof FragmentActivity)) {
                return;
            }
            FragmentManager fgManager = ((FragmentActivity) activity).getSupportFragmentManager();
            // The host receives click callbacks only if it implements the listener interface.
            // Otherwise this is null, and the wrapper built in showKiipLikeAdUnitDialogFragment
            // skips forwarding but still dismisses.
            KiipLikeAdUnitDialogFragment.OnButtonClickListener onButtonClickListener = activity instanceof KiipLikeAdUnitDialogFragment.OnButtonClickListener ?
                    (KiipLikeAdUnitDialogFragment.OnButtonClickListener) activity : null;

            // TextUtils.isEmpty is true for both null and "", so a missing or blank MomentID takes
            // the inline path and never touches the network.
            if (TextUtils.isEmpty(context.stringNamed("MomentID"))) {
                KiipLikeAdUnitMessage kiipLikeAdUnitMessage = new KiipLikeAdUnitMessage();

                // Each "Moment.<Field>" argument maps one-to-one onto the message field of the
                // same name. Arguments that are not set come through as whatever stringNamed
                // returns for them.
                kiipLikeAdUnitMessage.CampaignCreativeType = context.stringNamed("Moment.CampaignCreativeType");
                kiipLikeAdUnitMessage.CampaignCreativeUrl = context.stringNamed("Moment.CampaignCreativeUrl");
                kiipLikeAdUnitMessage.CampaignIconUrl = context.stringNamed("Moment.CampaignIconUrl");
                kiipLikeAdUnitMessage.MiddleMessage1 = context.stringNamed("Moment.MiddleMessage1");
                kiipLikeAdUnitMessage.MiddleMessage2 = context.stringNamed("Moment.MiddleMessage2");
                kiipLikeAdUnitMessage.MiddleBackgroundColorNormal = context.stringNamed("Moment.MiddleBackgroundColorNormal");
                kiipLikeAdUnitMessage.MiddleBackgroundColorPressed = context.stringNamed("Moment.MiddleBackgroundColorPressed");
                kiipLikeAdUnitMessage.Template = context.stringNamed("Moment.Template");
                kiipLikeAdUnitMessage.InputFieldHint = context.stringNamed("Moment.InputFieldHint");
                kiipLikeAdUnitMessage.InputFieldBackgroundColorNormal = context.stringNamed("Moment.InputFieldBackgroundColorNormal");
                kiipLikeAdUnitMessage.InputFieldBackgroundColorPressed = context.stringNamed("Moment.InputFieldBackgroundColorPressed");
                kiipLikeAdUnitMessage.BottomMessage1 = context.stringNamed("Moment.BottomMessage1");
                kiipLikeAdUnitMessage.BottomMessage2 = context.stringNamed("Moment.BottomMessage2");
                kiipLikeAdUnitMessage.BottomBackgroundColorNormal = context.stringNamed("Moment.BottomBackgroundColorNormal");
                kiipLikeAdUnitMessage.BottomBackgroundColorPressed = context.stringNamed("Moment.BottomBackgroundColorPressed");
                kiipLikeAdUnitMessage.RewardIconUrl = context.stringNamed("Moment.RewardIconUrl");
                kiipLikeAdUnitMessage.RewardType = context.stringNamed("Moment.RewardType");
                kiipLikeAdUnitMessage.RewardValue = context.stringNamed("Moment.RewardValue");
                kiipLikeAdUnitMessage.RewardBackgroundColorNormal = context.stringNamed("Moment.RewardBackgroundColorNormal");
                kiipLikeAdUnitMessage.RewardBackgroundColorPressed = context.stringNamed("Moment.RewardBackgroundColorPressed");
                kiipLikeAdUnitMessage.CampaignUrl = context.stringNamed("Moment.CampaignUrl");

                // Event parameters are stored under the "Event.Parameter." prefix rather than
                // "Moment.", but they fill the same message object.
                kiipLikeAdUnitMessage.CampaignID = context.stringNamed("Event.Parameter.CampaignID");
                kiipLikeAdUnitMessage.CampaignSource = context.stringNamed("Event.Parameter.CampaignSource");
                kiipLikeAdUnitMessage.OfferName = context.stringNamed("Event.Parameter.OfferName");
                kiipLikeAdUnitMessage.OppAction = context.stringNamed("Event.Parameter.OppAction");
                kiipLikeAdUnitMessage.OppID = context.stringNamed("Event.Parameter.OppID");
                kiipLikeAdUnitMessage.OppName = context.stringNamed("Event.Parameter.OppName");
                kiipLikeAdUnitMessage.OppSubType = context.stringNamed("Event.Parameter.OppSubType");
                kiipLikeAdUnitMessage.OppType = context.stringNamed("Event.Parameter.OppType");
                // numberNamed returns a Number, and this cast needs it to be an Integer at
                // runtime. A null stays null, while any other Number subclass throws
                // ClassCastException and ends in the catch below.
                kiipLikeAdUnitMessage.Placement = (Integer) context.numberNamed("Event.Parameter.Placement");
                kiipLikeAdUnitMessage.Position = (Integer) context.numberNamed("Event.Parameter.Position");
                kiipLikeAdUnitMessage.Referrer = context.stringNamed("Event.Parameter.Referrer");
                kiipLikeAdUnitMessage.StepID = context.stringNamed("Event.Parameter.StepID");
                kiipLikeAdUnitMessage.Type = context.stringNamed("Event.Parameter.Type");
                kiipLikeAdUnitMessage.WallType = context.stringNamed("Event.Parameter.WallType");

                // On this path the dialog is shown synchronously on the calling thread, while the
                // activity checks above still hold.
                showKiipLikeAdUnitDialogFragment(kiipLikeAdUnitMessage, onButtonClickListener, fgManager);
            } else {
                // The moment is fetched asynchronously, so this callback can run after showMessage
                // has returned. Anything thrown inside it is outside the surrounding try, and
                // fgManager is the manager captured at call time.
                ClientContent.INSTANCE.getMoment(context.stringNamed("MomentID"), new NetworkCallback<MomentResponse>() {
                    @Override
                    public void onSuccess(MomentResponse callbackObject) {
                        // A host that has saved its state or been destroyed cannot take the dialog.
                        if (fgManager.isStateSaved() || fgManager.isDestroyed()) {
                            return;
                        }
                        KiipLikeAdUnitMessage kiipLikeAdUnitMessage = new KiipLikeAdUnitMessage();

                        // A response without a moment shows nothing, so only a populated response
                        // reaches the dialog.
                        if (callbackObject.moment != null) {
                            kiipLikeAdUnitMessage.CampaignCreativeType = callbackObject.moment.CampaignCreativeType;
                            kiipLikeAdUnitMessage.CampaignCreativeUrl = callbackObject.moment.CampaignCreativeUrl;
                            kiipLikeAdUnitMessage.CampaignIconUrl = callbackObject.moment.CampaignIconUrl;
                            kiipLikeAdUnitMessage.MiddleMessage1 = callbackObject.moment.MiddleMessage1;
                            kiipLikeAdUnitMessage.MiddleMessage2 = callbackObject.moment.MiddleMessage2;
                            kiipLikeAdUnitMessage.MiddleBackgroundColorNormal = callbackObject.moment.MiddleBackgroundColorNormal;
                            kiipLikeAdUnitMessage.MiddleBackgroundColorPressed = callbackObject.moment.MiddleBackgroundColorPressed;
                            kiipLikeAdUnitMessage.Template = callbackObject.moment.Template;
                            kiipLikeAdUnitMessage.InputFieldHint = callbackObject.moment.InputFieldHint;
                            kiipLikeAdUnitMessage.InputFieldBackgroundColorNormal = callbackObject.moment.InputFieldBackgroundColorNormal;
                            kiipLikeAdUnitMessage.InputFieldBackgroundColorPressed = callbackObject.moment.InputFieldBackgroundColorPressed;
                            kiipLikeAdUnitMessage.BottomMessage1 = callbackObject.moment.BottomMessage1;
                            kiipLikeAdUnitMessage.BottomMessage2 = callbackObject.moment.BottomMessage2;
                            kiipLikeAdUnitMessage.BottomBackgroundColorNormal = callbackObject.moment.BottomBackgroundColorNormal;
                            kiipLikeAdUnitMessage.BottomBackgroundColorPressed = callbackObject.moment.BottomBackgroundColorPressed;
                            kiipLikeAdUnitMessage.RewardIconUrl = callbackObject.moment.RewardIconUrl;
                            kiipLikeAdUnitMessage.RewardType = callbackObject.moment.RewardType;
                            kiipLikeAdUnitMessage.RewardValue = callbackObject.moment.RewardValue;
                            kiipLikeAdUnitMessage.RewardBackgroundColorNormal = callbackObject.moment.RewardBackgroundColorNormal;
                            kiipLikeAdUnitMessage.RewardBackgroundColorPressed = callbackObject.moment.RewardBackgroundColorPressed;
                            kiipLikeAdUnitMessage.CampaignUrl = callbackObject.moment.CampaignUrl;

                            kiipLikeAdUnitMessage.CampaignID = callbackObject.moment.CampaignID;
                            kiipLikeAdUnitMessage.CampaignSource = callbackObject.moment.CampaignSource;
                            kiipLikeAdUnitMessage.OfferName = callbackObject.moment.OfferName;
                            kiipLikeAdUnitMessage.OppAction = callbackObject.moment.OppAction;
                            kiipLikeAdUnitMessage.OppID = callbackObject.moment.OppID;
                            kiipLikeAdUnitMessage.OppName = callbackObject.moment.OppName;
                            kiipLikeAdUnitMessage.OppSubType = callbackObject.moment.OppSubType;
                            kiipLikeAdUnitMessage.OppType = callbackObject.moment.OppType;
                            // Placement and Position are assigned directly from the response with
                            // no cast, unlike the inline path, which casts numberNamed's result.
                            kiipLikeAdUnitMessage.Placement = callbackObject.moment.Placement;
                            kiipLikeAdUnitMessage.Position = callbackObject.moment.Position;
                            kiipLikeAdUnitMessage.Referrer = callbackObject.moment.Referrer;
                            kiipLikeAdUnitMessage.StepID = callbackObject.moment.StepID;
                            kiipLikeAdUnitMessage.Type = callbackObject.moment.Type;
                            kiipLikeAdUnitMessage.WallType = callbackObject.moment.WallType;

                            showKiipLikeAdUnitDialogFragment(kiipLikeAdUnitMessage, onButtonClickListener, fgManager);
                        }
                    }

                    @Override
                    public void onFailure(NetworkError error) {
                    }
                });
            }
        } catch (Throwable t) {
            // The message text is passed with a %s placeholder, which Leanplum's Log fills in with
            // the throwable's message.
            Log.e("Fail on show KiipLikeAdUnit In-App message: %s", t.getMessage());
            // Tagging with the action's message id ties the failure to the specific in-app message
            // that could not be shown.
            EventHandler.getInstance().tagLeanplumExceptionEvent(context.getMessageId(), t);
        }
    }

    /**
     * Creates and shows the dialog. It never hands the caller's listener to the fragment directly,
     * only the dismissing wrapper built here.
     */
    private static void showKiipLikeAdUnitDialogFragment(KiipLikeAdUnitMessage kiipLikeAdUnitMessage, KiipLikeAdUnitDialogFragment.OnButtonClickListener onButtonClickListener, FragmentManager fgManager) {
        // All five callbacks follow the same order: forward to the optional host listener first,
        // then dismiss. The host therefore sees the click while the fragment is still attached.
        KiipLikeAdUnitDialogFragment.OnButtonClickListener dismissingOnButtonClickListener = new KiipLikeAdUnitDialogFragment.OnButtonClickListener() {

            @Override
            public void onCancel(KiipLikeAdUnitDialogFragment dialogFragment) {
                if (onButtonClickListener != null)
                    onButtonClickListener.onCancel(dialogFragment);
                try {
                    // dismiss can throw if the fragment has already gone. The exception is
                    // swallowed and logged at debug level, so a second click or a late callback
                    // does not crash.
                    dialogFragment.dismiss();
                } catch (Exception e) {
                    JRGLog.d("KiipLikeAdUnitDialogFragment", "KiipLikeAdUnitDialogFragment already dismissed");
                }
            }

            @Override
            public void onMiddleMessageContainerClick(KiipLikeAdUnitDialogFragment dialogFragment) {
                if (onButtonClickListener != null)
                    onButtonClickListener.onMiddleMessageContainerClick(dialogFragment);

                try {
                    dialogFragment.dismiss();
                } catch (Exception e) {
                    JRGLog.d("KiipLikeAdUnitDialogFragment", "KiipLikeAdUnitDialogFragment already dismissed");
                }
            }

            @Override
            public void onBottomMessageContainerClick(KiipLikeAdUnitDialogFragment dialogFragment) {
                if (onButtonClickListener != null)
                    onButtonClickListener.onBottomMessageContainerClick(dialogFragment);

                try {
                    dialogFragment.dismiss();
                } catch (Exception e) {
                    JRGLog.d("KiipLikeAdUnitDialogFragment", "KiipLikeAdUnitDialogFragment already dismissed");
                }
            }

            @Override
            public void onRewardContainerClick(KiipLikeAdUnitDialogFragment dialogFragment) {
                if (onButtonClickListener != null)
                    onButtonClickListener.onRewardContainerClick(dialogFragment);

                try {
                    dialogFragment.dismiss();
                } catch (Exception e) {
                    JRGLog.d("KiipLikeAdUnitDialogFragment", "KiipLikeAdUnitDialogFragment already dismissed");
                }
            }

            @Override
            public void onCloseButtonClick(KiipLikeAdUnitDialogFragment dialogFragment) {
                if (onButtonClickListener != null)
                    onButtonClickListener.onCloseButtonClick(dialogFragment);

                try {
                    dialogFragment.dismiss();
                } catch (Exception e) {
                    JRGLog.d("KiipLikeAdUnitDialogFragment", "KiipLikeAdUnitDialogFragment already dismissed");
                }
            }
        };

        // The fragment receives the wrapper, so every button path that reaches these callbacks
        // ends with a dismissal, whether or not the host listens.
        KiipLikeAdUnitDialogFragment kiipLikeAdUnitDialogFragment = KiipLikeAdUnitDialogFragment.newInstance(kiipLikeAdUnitMessage, dismissingOnButtonClickListener);
        // The fragment is shown with a null tag, so it cannot later be looked up by tag in the
        // FragmentManager.
        kiipLikeAdUnitDialogFragment.show(fgManager, null);
    }
}

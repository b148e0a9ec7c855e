/*
 * Builds and shows modal dialog fragments on a FragmentActivity from a fixed set of layouts. Each
 * public show method first checks that the activity exists and is not finishing. It then packs the
 * title, message, button labels and a GarrolinDialogType into a Bundle and passes that Bundle,
 * with a listener, to CustomDialog under a fragment tag. Shorter overloads fill in a default OK
 * label or tag and delegate. CustomDialog reads the Bundle in onCreateView and fills a shell
 * layout according to the type. Taps and the back key go to the listener; the error variants also
 * log an analytics event.
 */
package com.melbevo.garrolin.core.core.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.api.GarrolinBaseAPI;
import com.garrolin.scratch.lib.R;
import com.garrolin.scratch.utils.WindowUtils;

/**
 * Static utility class for showing GarrolinDialogFragments. Buttons must be tied to listeners
 * if they should actually do something.
 */
public class GarrolinDialog {

    /**
     * Shared, stateless listener for callers that only need the dialog to close. Button taps never
     * close a CustomDialog by themselves, so a listener has to call dismiss, as both callbacks
     * here do.
     */
    public final static GarrolinDialogOnClickListener DISMISS_ON_PRESS = new GarrolinDialogOnClickListener() {
        @Override
        public void onPositiveClick(final CustomDialog dialog) {
            dialog.dismiss();
        }

        @Override
        public void onNegativeClick(final CustomDialog dialog) {
            dialog.dismiss();
        }
    };

    // Bundle Keys
    private final static String ARG_TITLE = "title";
    /**
     * These keys are the only link between the static builders and CustomDialog's view code. A key
     * renamed on one side only leaves the matching view empty.
     */
    private final static String ARG_MESSAGE = "message";
    private final static String ARG_POSITIVE = "positive";
    private final static String ARG_NEGATIVE = "negative";
    private final static String ARG_VIEW_TYPE = "viewType";
    /**
     * Read in the back-key handler with a default of false. None of the builders in this class
     * store it, so for these dialogs a back-key release always reaches onNegativeClick when a
     * listener is set.
     */
    private final static String ARG_BACK_PRESS = "back_press";

    /**
     * Uses the method name as the fragment tag; the overload below accepts a caller-chosen tag.
     */
    public static void showAnonymousSettingsDialog(final FragmentActivity activity,
                                                   final GarrolinDialogOnClickListener listener) {
        showAnonymousSettingsDialog(activity, listener, "showAnonymousSettingsDialog");
    }

    /**
     * The key is passed to show() as the fragment tag, so callers can look the dialog up later
     * with findFragmentByTag. If the activity is null or finishing, the call does nothing and
     * reports nothing.
     */
    public static void showAnonymousSettingsDialog(final FragmentActivity activity,
                                                   final GarrolinDialogOnClickListener listener, String key) {
        if (isActivityAvailable(activity)) {
            Bundle bundle = new Bundle();
            // This title is a fixed literal, not a string resource. BASIC_MESSAGE_TWO_BUTTON shows
            // only the title text, so this sentence is the whole body of the dialog.
            bundle.putString(ARG_TITLE, "Create an Account to adjust these settings.");
            bundle.putString(ARG_POSITIVE, activity.getString(R.string.button_ok));
            bundle.putString(ARG_NEGATIVE, activity.getString(R.string.button_cancel));
            // The enum is stored as a Serializable. onCreateView reads it back to choose which
            // insert method builds the body.
            bundle.putSerializable(ARG_VIEW_TYPE, GarrolinDialogType.BASIC_MESSAGE_TWO_BUTTON);

            CustomDialog.newInstance(bundle, listener).show(activity.getSupportFragmentManager(), key);
        }
    }

    public static void showBasicOneButtonDialog(final FragmentActivity activity, final String title, final GarrolinDialogOnClickListener listener) {
        // The null check keeps getString from being called on a null activity. The target overload
        // then returns early through isActivityAvailable, so a null activity shows nothing instead
        // of throwing.
        showBasicOneButtonDialog(activity, title, activity == null ? null : activity.getString(R.string.button_ok), listener);
    }

    public static void showBasicOneButtonDialog(final FragmentActivity activity, final String title, final GarrolinDialogOnClickListener listener, String key) {
        showBasicOneButtonDialog(activity, title, activity == null ? null : activity.getString(R.string.button_ok), listener, key);
    }

    public static void showBasicOneButtonDialog(final FragmentActivity activity, final String title, final String positive, final GarrolinDialogOnClickListener listener) {
        showBasicOneButtonDialog(activity, title, positive, listener, "showBasicOneButtonDialog");
    }

    /**
     * All one-button basic overloads end here. Only the title and positive label are stored,
     * because the basic layout has no separate message field.
     */
    public static void showBasicOneButtonDialog(final FragmentActivity activity, final String title, final String positive, final GarrolinDialogOnClickListener listener, String key) {
        if (isActivityAvailable(activity)) {
            Bundle bundle = new Bundle();
            bundle.putString(ARG_TITLE, title);
            bundle.putString(ARG_POSITIVE, positive);
            bundle.putSerializable(ARG_VIEW_TYPE, GarrolinDialogType.BASIC_MESSAGE_ONE_BUTTON);

            CustomDialog.newInstance(bundle, listener).show(activity.getSupportFragmentManager(), key);
        }
    }

    /**
     * The error overloads take the same path as the plain ones, plus a Throwable, an event name
     * and a network status that are forwarded to analytics.
     */
    public static void showBasicErrorOneButtonDialog(final FragmentActivity activity, final String title, final GarrolinDialogOnClickListener listener, Throwable errorThrowable, String eventName, GarrolinBaseAPI.NetworkStatus errorStatus) {
        showBasicErrorOneButtonDialog(activity, title, activity == null ? null : activity.getString(R.string.button_ok), listener, errorThrowable, eventName, errorStatus);
    }

    public static void showBasicErrorOneButtonDialog(final FragmentActivity activity, final String title, final GarrolinDialogOnClickListener listener, String key, Throwable errorThrowable, String eventName, GarrolinBaseAPI.NetworkStatus errorStatus) {
        showBasicErrorOneButtonDialog(activity, title, activity == null ? null : activity.getString(R.string.button_ok), listener, key, errorThrowable, eventName, errorStatus);
    }

    public static void showBasicErrorOneButtonDialog(final FragmentActivity activity, final String title, final String positive, final GarrolinDialogOnClickListener listener, Throwable errorThrowable, String eventName, GarrolinBaseAPI.NetworkStatus errorStatus) {
        showBasicErrorOneButtonDialog(activity, title, positive, listener, "showBasicErrorOneButtonDialog", errorThrowable, eventName, errorStatus);
    }

    /**
     * newErrorInstance is reached only after the activity check passes. If the activity is null or
     * finishing, the error event is not logged either. If the activity is available, the event is
     * logged when the fragment is created, before it is shown.
     */
    public static void showBasicErrorOneButtonDialog(final FragmentActivity activity, final String title, final String positive, final GarrolinDialogOnClickListener listener, String key, Throwable errorThrowable, String eventName, GarrolinBaseAPI.NetworkStatus errorStatus) {
        if (isActivityAvailable(activity)) {
            Bundle bundle = new Bundle();
            bundle.putString(ARG_TITLE, title);
            bundle.putString(ARG_POSITIVE, positive);
            bundle.putSerializable(ARG_VIEW_TYPE, GarrolinDialogType.BASIC_MESSAGE_ONE_BUTTON);

            CustomDialog.newErrorInstance(bundle, listener, errorThrowable, eventName, errorStatus).show(activity.getSupportFragmentManager(), key);
        }
    }

    /**
     * Defaults the positive label to the OK string when no label is given.
     */
    public static void showBasicTwoButtonDialog(final FragmentActivity activity, final String title, final String message, final GarrolinDialogOnClickListener listener) {
        showBasicTwoButtonDialog(activity, title, message, activity == null ? null : activity.getString(R.string.button_ok), listener);
    }

    public static void showBasicTwoButtonDialog(final FragmentActivity activity, final String title, final String message, final GarrolinDialogOnClickListener listener, String key) {
        showBasicTwoButtonDialog(activity, title, message, activity == null ? null : activity.getString(R.string.button_ok), listener, key);
    }

    public static void showBasicTwoButtonDialog(final FragmentActivity activity, final String title, final String message, final String positive, final GarrolinDialogOnClickListener listener) {
        showBasicTwoButtonDialog(activity, title, message, positive, listener, "showBasicTwoButtonDialog");
    }

    /**
     * Stores a title and a message, but only one button label. DUAL_MESSAGE_ONE_BUTTON inflates a
     * single positive button, so the dialog offers exactly one action.
     */
    public static void showBasicTwoButtonDialog(final FragmentActivity activity, final String title, final String message, final String positive, final GarrolinDialogOnClickListener listener, String key) {
        if (isActivityAvailable(activity)) {
            Bundle bundle = new Bundle();
            bundle.putString(ARG_TITLE, title);
            bundle.putString(ARG_MESSAGE, message);
            bundle.putString(ARG_POSITIVE, positive);
            bundle.putSerializable(ARG_VIEW_TYPE, GarrolinDialogType.DUAL_MESSAGE_ONE_BUTTON);

            CustomDialog.newInstance(bundle, listener).show(activity.getSupportFragmentManager(), key);
        }
    }

    public static void showBasicErrorTwoButtonDialog(final FragmentActivity activity, final String title, final String message, final GarrolinDialogOnClickListener listener, Throwable errorThrowable, String eventName, GarrolinBaseAPI.NetworkStatus errorStatus) {
        showBasicErrorTwoButtonDialog(activity, title, message, activity == null ? null : activity.getString(R.string.button_ok), listener, errorThrowable, eventName, errorStatus);
    }

    public static void showBasicErrorTwoButtonDialog(final FragmentActivity activity, final String title, final String message, final GarrolinDialogOnClickListener listener, String key, Throwable errorThrowable, String eventName, GarrolinBaseAPI.NetworkStatus errorStatus) {
        showBasicErrorTwoButtonDialog(activity, title, message, activity == null ? null : activity.getString(R.string.button_ok), listener, key, errorThrowable, eventName, errorStatus);
    }

    public static void showBasicErrorTwoButtonDialog(final FragmentActivity activity, final String title, final String message, final String positive, final GarrolinDialogOnClickListener listener, Throwable errorThrowable, String eventName, GarrolinBaseAPI.NetworkStatus errorStatus) {
        showBasicErrorTwoButtonDialog(activity, title, message, positive, listener, "showBasicErrorTwoButtonDialog", errorThrowable, eventName, errorStatus);
    }

    /**
     * Same Bundle as the non-error version of this dialog; only the factory differs, adding the
     * analytics call.
     */
    public static void showBasicErrorTwoButtonDialog(final FragmentActivity activity, final String title, final String message, final String positive, final GarrolinDialogOnClickListener listener, String key, Throwable errorThrowable, String eventName, GarrolinBaseAPI.NetworkStatus errorStatus) {
        if (isActivityAvailable(activity)) {
            Bundle bundle = new Bundle();
            bundle.putString(ARG_TITLE, title);
            bundle.putString(ARG_MESSAGE, message);
            bundle.putString(ARG_POSITIVE, positive);
            bundle.putSerializable(ARG_VIEW_TYPE, GarrolinDialogType.DUAL_MESSAGE_ONE_BUTTON);

            CustomDialog.newErrorInstance(bundle, listener, errorThrowable, eventName, errorStatus).show(activity.getSupportFragmentManager(), key);
        }
    }

    /**
     * The only builder that selects DUAL_MESSAGE_TWO_BUTTON. It always uses the fixed tag
     * "showBasicTwoButtonDialog", which is the same default tag as the one-button variants above.
     * If title is empty or null, the view code hides the title row and lets the message fill the
     * body.
     */
    public static void showBasicTwoButtonDialog(final FragmentActivity activity, final String title, final String message, final String positive, final String negative, final GarrolinDialogOnClickListener listener) {
        if (isActivityAvailable(activity)) {
            Bundle bundle = new Bundle();
            bundle.putString(ARG_TITLE, title);
            bundle.putString(ARG_MESSAGE, message);
            bundle.putString(ARG_POSITIVE, positive);
            bundle.putString(ARG_NEGATIVE, negative);
            bundle.putSerializable(ARG_VIEW_TYPE, GarrolinDialogType.DUAL_MESSAGE_TWO_BUTTON);

            CustomDialog.newInstance(bundle, listener).show(activity.getSupportFragmentManager(), "showBasicTwoButtonDialog");
        }
    }

    /**
     * The body text is stored under ARG_TITLE because the BASIC layout renders only its title
     * view. The text is parsed as HTML there, so markup in body is interpreted and not shown
     * literally.
     */
    public static void showTitlelessOKDialog(final FragmentActivity activity, final String body, final GarrolinDialogOnClickListener listener) {
        if (isActivityAvailable(activity)) {
            Bundle bundle = new Bundle();
            bundle.putString(ARG_TITLE, body);
            bundle.putString(ARG_POSITIVE, activity.getString(R.string.button_ok));
            bundle.putSerializable(ARG_VIEW_TYPE, GarrolinDialogType.BASIC_MESSAGE_ONE_BUTTON);

            CustomDialog.newInstance(bundle, listener).show(activity.getSupportFragmentManager(), "showTitlelessOKDialog");
        }
    }

    public static void showLogoutDialog(final FragmentActivity activity, final GarrolinDialogOnClickListener listener) {
        showLogoutDialog(activity, listener, "showLogoutDialog");
    }

    /**
     * The ARG_VIEW_TYPE entry is put before the strings here, unlike the other builders. Bundle
     * lookups are by key, so the order of the put calls does not matter.
     */
    public static void showLogoutDialog(final FragmentActivity activity, final GarrolinDialogOnClickListener listener, String key) {
        if (isActivityAvailable(activity)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(ARG_VIEW_TYPE, GarrolinDialogType.BASIC_MESSAGE_TWO_BUTTON);
            bundle.putString(ARG_TITLE, activity.getString(R.string.dialog_logout_message));
            bundle.putString(ARG_POSITIVE, activity.getString(R.string.button_logout));
            bundle.putString(ARG_NEGATIVE, activity.getString(R.string.button_cancel));

            CustomDialog.newInstance(bundle, listener).show(activity.getSupportFragmentManager(), key);
        }
    }

    public static void showTwoButtonMessageDialog(final FragmentActivity activity, final String message, final String negativeString, final String positiveString, final GarrolinDialogOnClickListener listener) {
        showTwoButtonMessageDialog(activity, message, negativeString, positiveString, listener, "showTwoButtonMessageDialog");
    }

    /**
     * The message goes into ARG_TITLE for the same reason as in showTitlelessOKDialog. Note the
     * parameter order: the negative label comes before the positive one, the reverse of the other
     * builders.
     */
    public static void showTwoButtonMessageDialog(final FragmentActivity activity, final String message, final String negativeString, final String positiveString, final GarrolinDialogOnClickListener listener, String key) {
        if (isActivityAvailable(activity)) {
            Bundle bundle = new Bundle();
            bundle.putString(ARG_TITLE, message);
            bundle.putString(ARG_NEGATIVE, negativeString);
            bundle.putString(ARG_POSITIVE, positiveString);
            bundle.putSerializable(ARG_VIEW_TYPE, GarrolinDialogType.BASIC_MESSAGE_TWO_BUTTON);

            CustomDialog.newInstance(bundle, listener).show(activity.getSupportFragmentManager(), key);
        }
    }

    /**
     * Title and message are both rendered through Html.fromHtml in
     * insertEmailAddressConfirmationView, so both may carry simple HTML markup.
     */
    public static void showEmailAddressConfirmationDialog(final FragmentActivity activity, final String title, final String message, final String negativeString, final String positiveString, final GarrolinDialogOnClickListener listener) {
        if (isActivityAvailable(activity)) {
            Bundle bundle = new Bundle();
            bundle.putString(ARG_TITLE, title);
            bundle.putString(ARG_MESSAGE, message);
            bundle.putString(ARG_NEGATIVE, negativeString);
            bundle.putString(ARG_POSITIVE, positiveString);
            bundle.putSerializable(ARG_VIEW_TYPE, GarrolinDialogType.EMAIL_ADDRESS);

            CustomDialog.newInstance(bundle, listener).show(activity.getSupportFragmentManager(), "showEmailAddressConfirmationDialog");
        }
    }

    /**
     * Takes GarrolinBaseFragmentActivity so that the overload below, which also checks
     * isActivityAvailable, is used.
     */
    public static void showShippingAddressConfirmationDialog(final GarrolinBaseFragmentActivity activity, final String message, final String negativeString, final String positiveString, final GarrolinDialogOnClickListener listener) {
        // The static type here is GarrolinBaseFragmentActivity, so this call binds to the stricter
        // overload that also reads the activity's isActivityAvailable flag. No title is stored;
        // the shipping layout shows only the message.
        if (isActivityAvailable(activity)) {
            Bundle bundle = new Bundle();
            bundle.putString(ARG_MESSAGE, message);
            bundle.putString(ARG_NEGATIVE, negativeString);
            bundle.putString(ARG_POSITIVE, positiveString);
            bundle.putSerializable(ARG_VIEW_TYPE, GarrolinDialogType.SHIPPING_ADDRESS);

            CustomDialog.newInstance(bundle, listener).show(activity.getSupportFragmentManager(), "showShippingAddressConfirmationDialog");
        }
    }

    /**
     * Returning false makes each show method a silent no-op. This avoids committing a fragment on
     * a null activity or on one that is finishing.
     */
    private static boolean isActivityAvailable(FragmentActivity activity) {
        return activity != null && !activity.isFinishing();
    }

    /**
     * Overloads are chosen at compile time, so this stricter check, which also reads
     * isActivityAvailable, runs only when the static type is GarrolinBaseFragmentActivity. Of
     * the callers here, only the shipping-address dialog has that type.
     */
    private static boolean isActivityAvailable(GarrolinBaseFragmentActivity activity) {
        // Evaluation stops at the first false term, so the flag is read only on a non-null
        // activity.
        return activity != null && activity.isActivityAvailable && !activity.isFinishing();
    }

    /**
     * Holds no dialog state beyond its arguments Bundle and the listener. All text and the layout
     * choice come from getArguments(), which the framework keeps when it recreates the fragment.
     */
    public static class CustomDialog extends GarrolinDialogFragment {

        /**
         * Set by the factories, then possibly replaced in onAttach. This field is not saved. After
         * the framework recreates the fragment, it stays null unless the host context implements
         * the listener interface. Every click path checks for null first.
         */
        private GarrolinDialogOnClickListener mListener;

        /**
         * Arguments are set before show(), as fragments require. The listener is held only in
         * memory and is not put into the Bundle.
         */
        static CustomDialog newInstance(final Bundle arguments, final GarrolinDialogOnClickListener listener) {
            CustomDialog dialog = new CustomDialog();
            dialog.setArguments(arguments);
            dialog.setOnClickListener(listener);

            return dialog;
        }

        /**
         * The event is logged here, when the object is built, not when the dialog appears on
         * screen. Calling this factory without showing the result would still record the event.
         */
        static CustomDialog newErrorInstance(final Bundle arguments, final GarrolinDialogOnClickListener listener, Throwable errorThrowable, String eventName, GarrolinBaseAPI.NetworkStatus errorStatus) {
            CustomDialog dialog = new CustomDialog();
            dialog.setArguments(arguments);
            dialog.setOnClickListener(listener);
            trackError(errorThrowable, eventName, errorStatus);

            return dialog;
        }

        /**
         * Hands the Throwable, event name and status to the EventHandler singleton unchanged.
         */
        private static void trackError(Throwable e, String eventName, GarrolinBaseAPI.NetworkStatus errorStatus){
            EventHandler.getInstance().tagMessageEvent(e, eventName, errorStatus);
        }

        void setOnClickListener(final GarrolinDialogOnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            // onAttach runs during show(), after the factory has already set mListener. So a host
            // activity that implements the listener replaces the listener passed to the builder.
            // This is also the only way the field gets a value again after recreation.
            if (context instanceof GarrolinDialogOnClickListener) {
                mListener = (GarrolinDialogOnClickListener) context;
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            // Must be requested before the dialog's content is set, which happens later in the
            // fragment lifecycle. The shell layout supplies its own title area.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // With both cancel paths turned off, the dialog closes only when a listener calls
            // dismiss. The back key is routed through the key listener below.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
                boolean handled = false;
                // Returning true for both the down and the up events of BACK consumes the key
                // completely. The negative callback fires only on ACTION_UP, so one press triggers
                // it once. When no listener is set, the key is not handled here.
                if (keyCode == KeyEvent.KEYCODE_BACK && mListener != null) {
                    if (event.getAction() == KeyEvent.ACTION_UP && !BundleUtils.getBoolean(getArguments(), ARG_BACK_PRESS, false)) {
                        mListener.onNegativeClick(this);
                    }

                    handled = true;
                }

                return handled;
            });

            return dialog;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Every builder in this class stores ARG_VIEW_TYPE. The switch below depends on it to
            // pick the body, and any type not listed would leave the shell's body and button areas
            // empty.
            GarrolinDialogType viewType = (GarrolinDialogType) getArguments().getSerializable(ARG_VIEW_TYPE);

            // The shell is inflated without attaching to the container; the fragment adds the
            // returned view itself. Each insert method fills the body and secondary groups by
            // inflating with attachToRoot set to true.
            final View shell = inflater.inflate(R.layout.dialog_shell, container, false);
            final ViewGroup bodyLayout = (ViewGroup) shell.findViewById(R.id.dialog_shell_body_layout);
            final ViewGroup secondaryLayout = (ViewGroup) shell.findViewById(R.id.dialog_shell_secondary_layout);

            switch (viewType) {
                case BASIC_MESSAGE_ONE_BUTTON:
                    insertBasicOneButtonMessageView(inflater, bodyLayout, secondaryLayout);
                    break;

                case BASIC_MESSAGE_TWO_BUTTON:
                    insertBasicTwoButtonMessageView(inflater, bodyLayout, secondaryLayout);
                    break;

                case DUAL_MESSAGE_ONE_BUTTON:
                    insertDualOneButtonMessageView(inflater, bodyLayout, secondaryLayout);
                    break;

                case DUAL_MESSAGE_TWO_BUTTON:
                    insertDualTwoButtonMessageView(inflater, bodyLayout, secondaryLayout);
                    break;

                case EMAIL_ADDRESS:
                    insertEmailAddressConfirmationView(inflater, bodyLayout, secondaryLayout);
                    break;

                case SHIPPING_ADDRESS:
                    insertShippingAddressConfirmationView(inflater, bodyLayout, secondaryLayout);
                    break;
            }

            return shell;

        }

        @Override
        public void onStart() {
            super.onStart();
            // getDialog() is null when the fragment is used without a dialog, so sizing is skipped
            // in that case.
            if (getDialog() == null) {
                return;
            }

            WindowUtils.hideSystemUI(getDialog());
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getDialog().getWindow().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            // The window is sized to two thirds of the screen plus fixed pixel margins. On a
            // 1080x1920 screen: width = 1080*2/3 + 120 = 720 + 120 = 840, and height = 1920*2/3 +
            // 60 = 1280 + 60 = 1340. Integer division happens before the margin is added.
            int width = displaymetrics.widthPixels * 2 / 3 + 120;
            int height = (displaymetrics.heightPixels * 2 / 3) + 60;
            getDialog().getWindow().setLayout(width, height);
        }

        /**
         * Used for BASIC_MESSAGE_ONE_BUTTON: one title view and one positive button. The click
         * only notifies the listener and does not dismiss.
         */
        private void insertBasicOneButtonMessageView(final LayoutInflater inflater, final ViewGroup main, final ViewGroup secondary) {
            final View dialogView = inflater.inflate(R.layout.dialog_basic_two_button, main, true);
            final TextView titleTextView = dialogView.findViewById(R.id.dialog_title);

            // Inflating with attachToRoot true returns the parent group, not the template root.
            // The findViewById calls below search the whole secondary area.
            final View button = inflater.inflate(R.layout.dialog_one_button_template, secondary, true);
            final TextView positive = button.findViewById(R.id.positive);
            positive.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onPositiveClick(CustomDialog.this);
                }
            });

            String title = BundleUtils.getString(getArguments(), ARG_TITLE);
            String positiveText = BundleUtils.getString(getArguments(), ARG_POSITIVE);

            // The title is parsed as HTML. The scrolling movement method set below lets the user
            // scroll long text inside the TextView without a ScrollView.
            titleTextView.setText(Html.fromHtml(title));
            positive.setText(positiveText);
            titleTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        }

        /**
         * Same body as the one-button basic view, plus a negative button that reports
         * onNegativeClick. Unlike the one-button variant, this one sets no scrolling on the title.
         */
        private void insertBasicTwoButtonMessageView(final LayoutInflater inflater, final ViewGroup main, final ViewGroup secondary) {
            final View dialogView = inflater.inflate(R.layout.dialog_basic_two_button, main, true);
            final TextView titleTextView = dialogView.findViewById(R.id.dialog_title);

            final View button = inflater.inflate(R.layout.dialog_two_button_template, secondary, true);

            // The two-button template uses ids prefixed with dialog_, while the one-button
            // template uses plain positive. The id has to match the template that was inflated.
            final TextView positive = button.findViewById(R.id.dialog_positive);
            positive.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onPositiveClick(CustomDialog.this);
                }
            });

            final TextView negative = button.findViewById(R.id.dialog_negative);
            negative.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onNegativeClick(CustomDialog.this);
                }
            });

            String title = BundleUtils.getString(getArguments(), ARG_TITLE);
            String positiveText = BundleUtils.getString(getArguments(), ARG_POSITIVE);
            String negativeText = BundleUtils.getString(getArguments(), ARG_NEGATIVE);

            // Only the title goes through HTML parsing; the button labels are set as plain text.
            titleTextView.setText(Html.fromHtml(title));
            positive.setText(positiveText);
            negative.setText(negativeText);
        }

        /**
         * Dual layouts have separate title and message views. Here both are set as plain text, so
         * any markup appears literally.
         */
        private void insertDualOneButtonMessageView(final LayoutInflater inflater, final ViewGroup main, final ViewGroup secondary) {
            final View dialogView = inflater.inflate(R.layout.dialog_dual_message_template, main, true);
            final TextView titleTextView = dialogView.findViewById(R.id.title);
            final TextView messageTextView = dialogView.findViewById(R.id.message);

            final View button = inflater.inflate(R.layout.dialog_one_button_template, secondary, true);

            final TextView positive = button.findViewById(R.id.positive);
            positive.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onPositiveClick(CustomDialog.this);
                }
            });

            // A null message or title sets empty text on its view, because TextView treats null as
            // an empty string.
            String title = BundleUtils.getString(getArguments(), ARG_TITLE);
            String message = BundleUtils.getString(getArguments(), ARG_MESSAGE);
            String positiveText = BundleUtils.getString(getArguments(), ARG_POSITIVE);

            titleTextView.setText(title);
            messageTextView.setText(message);
            positive.setText(positiveText);
        }

        /**
         * Two buttons, with plain-text title and message. This is the only view that adjusts its
         * layout when the title is missing.
         */
        private void insertDualTwoButtonMessageView(final LayoutInflater inflater, final ViewGroup main, final ViewGroup secondary) {
            final View dialogView = inflater.inflate(R.layout.dialog_dual_message_template, main, true);
            final TextView titleTextView = dialogView.findViewById(R.id.title);
            final TextView messageTextView = dialogView.findViewById(R.id.message);

            final View button = inflater.inflate(R.layout.dialog_two_button_template, secondary, true);

            final TextView positive = button.findViewById(R.id.dialog_positive);
            positive.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onPositiveClick(CustomDialog.this);
                }
            });

            final TextView negative = button.findViewById(R.id.dialog_negative);
            negative.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onNegativeClick(CustomDialog.this);
                }
            });

            String title = BundleUtils.getString(getArguments(), ARG_TITLE);
            String message = BundleUtils.getString(getArguments(), ARG_MESSAGE);
            String positiveText = BundleUtils.getString(getArguments(), ARG_POSITIVE);
            String negativeText = BundleUtils.getString(getArguments(), ARG_NEGATIVE);

            titleTextView.setText(title);
            messageTextView.setText(message);
            positive.setText(positiveText);
            negative.setText(negativeText);

            // TextUtils.isEmpty is true for both null and "". The title view is then removed from
            // layout, and the message gets MATCH_PARENT in both directions so it fills the body
            // area.
            if (TextUtils.isEmpty(title)) {
                titleTextView.setVisibility(View.GONE);
                messageTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }

        /**
         * Confirmation body with both title and message parsed as HTML, plus a two-button row.
         */
        private void insertEmailAddressConfirmationView(final LayoutInflater inflater, final ViewGroup main, final ViewGroup secondary) {
            final View dialogView = inflater.inflate(R.layout.dialog_email_address_confirmation, main, true);
            final TextView titleTV = dialogView.findViewById(R.id.dialog_title);
            final TextView messageTV = dialogView.findViewById(R.id.dialog_message);

            final View button = inflater.inflate(R.layout.dialog_two_button_template, secondary, true);

            final TextView positive = button.findViewById(R.id.dialog_positive);
            positive.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onPositiveClick(CustomDialog.this);
                }
            });

            final TextView negative = button.findViewById(R.id.dialog_negative);
            negative.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onNegativeClick(CustomDialog.this);
                }
            });

            // The labels are read in negative-first order, which matches how the email builder's
            // parameters are ordered.
            String negativeText = BundleUtils.getString(getArguments(), ARG_NEGATIVE);
            String positiveText = BundleUtils.getString(getArguments(), ARG_POSITIVE);
            String message = BundleUtils.getString(getArguments(), ARG_MESSAGE);

            titleTV.setText(Html.fromHtml(BundleUtils.getString(getArguments(), ARG_TITLE)));
            messageTV.setText(Html.fromHtml(message));
            positive.setText(positiveText);
            negative.setText(negativeText);
        }

        /**
         * Shipping confirmation shows only an HTML message; no title is read because its builder
         * never stores one.
         */
        private void insertShippingAddressConfirmationView(final LayoutInflater inflater, final ViewGroup main, final ViewGroup secondary) {
            final View dialogView = inflater.inflate(R.layout.dialog_shipping_address_confirmation, main, true);
            final TextView messageTV = dialogView.findViewById(R.id.dialog_message);

            final View button = inflater.inflate(R.layout.dialog_two_button_template, secondary, true);

            final TextView positive = button.findViewById(R.id.dialog_positive);
            positive.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onPositiveClick(CustomDialog.this);
                }
            });

            final TextView negative = button.findViewById(R.id.dialog_negative);
            negative.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onNegativeClick(CustomDialog.this);
                }
            });

            String negativeText = BundleUtils.getString(getArguments(), ARG_NEGATIVE);
            String positiveText = BundleUtils.getString(getArguments(), ARG_POSITIVE);

            // The message is parsed as HTML, so markup in the text passed to
            // showShippingAddressConfirmationDialog is rendered, not shown literally.
            messageTV.setText(Html.fromHtml(BundleUtils.getString(getArguments(), ARG_MESSAGE)));
            positive.setText(positiveText);
            negative.setText(negativeText);
        }
    }

    /**
     * Private and used only as the ARG_VIEW_TYPE value. Each constant maps to exactly one insert
     * method in onCreateView.
     */
    private enum GarrolinDialogType {
        BASIC_MESSAGE_ONE_BUTTON,
        BASIC_MESSAGE_TWO_BUTTON,
        DUAL_MESSAGE_ONE_BUTTON,
        DUAL_MESSAGE_TWO_BUTTON,
        EMAIL_ADDRESS,
        SHIPPING_ADDRESS
    }

    /**
     * Both callbacks receive the dialog so the implementer can dismiss it. onNegativeClick is also
     * called when the back key is released, so it must handle both cases.
     */
    public interface GarrolinDialogOnClickListener {
        void onPositiveClick(CustomDialog dialog);

        void onNegativeClick(CustomDialog dialog);
    }

    /**
     * A click listener that also takes the dialog's cancel and check-mark events.
     */
    public interface GarrolinDialogOnClickListenerWithCancel extends GarrolinDialogOnClickListener {
        void onCancel(CustomDialog dialog);

        void onCheckMarked(CustomDialog dialog);
    }
}

/*
 * Builds a styled dialog view from a FancyDialogContent parsed from JSON, in one of four layouts
 * picked by DialogTemplate. A static factory parses the bundle, fixes the template and keeps the
 * click listener in fields. onCreateView then shows the matching text and button containers, loads
 * the background image with Glide, sets fonts and HTML text, tints button drawables and routes
 * clicks to the listener. Content and template go into the saved state and are read back in
 * onCreateView before the layout is chosen, so a recreated fragment keeps its look. A touch
 * listener on every button shifts the button text while it is pressed.
 */
package com.garrolin.scratch;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melbevo.garrolin.core.core.steps.contents.FancyDialogContent;
import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragment;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.garrolin.scratch.lib.R;

import java.util.Locale;

public class FancyDialogFragment extends GarrolinBaseFragment {

    /**
     * Log tag used only by the debug output of the touch listener.
     */
    private static final String TAG = "FancyDialogFragment";
    /**
     * Bundle keys shared by onSaveInstanceState and the restore step in onCreateView; writing and
     * reading must use the same constant.
     */
    private static final String SERIALIZABLE_FANCY_DIALOG_CONTENT = "SpinWinContent";
    private static final String SERIALIZABLE_DIALOG_TEMPLATE = "DialogTemplate";
    /**
     * MULTIPLY multiplies each pixel of a button drawable by the filter color, so white areas take
     * the color and darker shading stays dark, tinting the button while keeping its shape and
     * shading.
     */
    private final PorterDuff.Mode mMode = PorterDuff.Mode.MULTIPLY;
    /**
     * Set by the factory and possibly replaced from saved state; while null, onCreateView leaves
     * the layout as inflated.
     */
    private DialogTemplate dialogTemplate;
    /**
     * Null until setContent parses successfully or saved state supplies a value.
     */
    private FancyDialogContent fancyDialogContent;
    /**
     * Each dialog keeps the listener passed to its own factory call. It is never written to the
     * bundle, so a recreated fragment has none.
     */
    private OnClickListener mOnClickListener;

    /**
     * ONE_LINE values use fancyFrameText in the one-line container and TWO_LINES values use the
     * header and body views; ONE_BUTTON shows the continue button, TWO_BUTTONS the positive and
     * negative buttons.
     */
    public enum DialogTemplate {
        ONE_LINE_ONE_BUTTON,
        TWO_LINES_ONE_BUTTON,
        ONE_LINE_TWO_BUTTONS,
        TWO_LINES_TWO_BUTTONS
    }

    /**
     * Each callback gets the tapped view plus that button's image and text view, so the caller can
     * change the very button that was tapped.
     */
    public interface OnClickListener {
        void onOkayClick(View rootView, ImageView actionButton, TextView buttonText);
        void onNoThanksClick(View rootView, ImageView actionButton, TextView buttonText);
    }

    /**
     * The four factories differ only in the template they pass to newInstance; the bundle must
     * hold the content JSON under the "step_content" key.
     */
    public static FancyDialogFragment getOneLineOneButtonDialog(final Bundle content, final OnClickListener listener) {
        return newInstance(content, DialogTemplate.ONE_LINE_ONE_BUTTON, listener);
    }

    public static FancyDialogFragment getOneLineTwoButtonDialog(final Bundle content, final OnClickListener listener) {
        return newInstance(content, DialogTemplate.ONE_LINE_TWO_BUTTONS, listener);
    }

    public static FancyDialogFragment getTwoLineOneButtonDialog(final Bundle content, final OnClickListener listener) {
        return newInstance(content, DialogTemplate.TWO_LINES_ONE_BUTTON, listener);
    }

    public static FancyDialogFragment getTwoLineTwoButtonDialog(final Bundle content, final OnClickListener listener) {
        return newInstance(content, DialogTemplate.TWO_LINES_TWO_BUTTONS, listener);
    }

    /**
     * Content, template and listener are set as fields, not fragment arguments. The content and
     * template survive recreation, through onSaveInstanceState.
     */
    private static FancyDialogFragment newInstance(final Bundle content, final DialogTemplate template, final OnClickListener listener) {
        final FancyDialogFragment fragment = new FancyDialogFragment();
        fragment.setContent(content);
        fragment.setDialogTemplate(template);
        fragment.setOnPositiveClickListener(listener);
        return fragment;
    }

    /**
     * Gson parses the "step_content" string into FancyDialogContent. A missing key gives a null
     * string, for which Gson returns null; malformed JSON or a null bundle throws, the exception
     * is caught and printed, and the field keeps its previous value.
     */
    public void setContent(final Bundle content) {
        try {
            fancyDialogContent = new Gson().fromJson(content.getString("step_content"), FancyDialogContent.class);
        } catch (Exception e) {
            // No error reaches the caller; when called from newInstance the content therefore
            // stays null and the view keeps its inflated defaults.
            e.printStackTrace();
        }
    }

    /**
     * The listener stored here receives both callbacks, onOkayClick from the positive or continue
     * button and onNoThanksClick from the negative one.
     */
    public void setOnPositiveClickListener(final OnClickListener listener) {
        mOnClickListener = listener;
    }

    /**
     * Only read in onCreateView, so it must be set before the view is created; saved state can
     * still override it there.
     */
    public void setDialogTemplate(final DialogTemplate template) {
        dialogTemplate = template;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container itself.
        View rootView = inflater.inflate(R.layout.fancy_dialog, container, false);
        LinearLayout oneLineTextContainer = (LinearLayout)rootView.findViewById(R.id.one_line_text_container);
        LinearLayout oneButtonContainer = (LinearLayout)rootView.findViewById(R.id.one_button_container);
        ImageView backgroundImage = (ImageView)rootView.findViewById(R.id.dialog_background_image);
        ImageButton continueButton = (ImageButton)rootView.findViewById(R.id.continue_button);
        CustomAppCompatTextView continueButtonText = (CustomAppCompatTextView)rootView.findViewById(R.id.continue_button_text);
        CustomAppCompatTextView fancyFrameText = (CustomAppCompatTextView)rootView.findViewById(R.id.fancy_frame_text);

        LinearLayout twoLineTextContainer = (LinearLayout)rootView.findViewById(R.id.two_line_text_container);
        LinearLayout twoButtonContainer = (LinearLayout)rootView.findViewById(R.id.two_button_container);
        ImageButton positiveButton = (ImageButton)rootView.findViewById(R.id.positive_button);
        CustomAppCompatTextView positiveButtonText = (CustomAppCompatTextView)rootView.findViewById(R.id.positive_button_text);
        ImageButton negativeButton = (ImageButton)rootView.findViewById(R.id.negative_button);
        CustomAppCompatTextView negativeButtonText = (CustomAppCompatTextView)rootView.findViewById(R.id.negative_button_text);

        CustomAppCompatTextView fancyFrameHeader = (CustomAppCompatTextView)rootView.findViewById(R.id.fancy_frame_header);
        CustomAppCompatTextView fancyFrameBody = (CustomAppCompatTextView)rootView.findViewById(R.id.fancy_frame_body);

        // A default handler set before any template is applied, so the continue button is wired
        // even when content or template is null. The lambda reads mOnClickListener at click time,
        // so a listener set later still applies.
        continueButton.setOnClickListener(view -> mOnClickListener.onOkayClick(view, continueButton, continueButtonText));
        // Press feedback goes on all three buttons whatever the template, including those that end
        // up hidden.
        setTouchListener(continueButton, continueButtonText);
        setTouchListener(positiveButton, positiveButtonText);
        setTouchListener(negativeButton, negativeButtonText);

        // On recreation the saved values replace those set by the factory, but only when non-null,
        // because onSaveInstanceState writes null for content that never parsed or a template
        // never set.
        if (!EmptyUtils.isBundleEmpty(savedInstanceState)) {
            if (savedInstanceState.getSerializable(SERIALIZABLE_DIALOG_TEMPLATE) != null) {
                dialogTemplate = (DialogTemplate)savedInstanceState.getSerializable(SERIALIZABLE_DIALOG_TEMPLATE);
            }
            if (savedInstanceState.getSerializable(SERIALIZABLE_FANCY_DIALOG_CONTENT) != null) {
                // putSerializable only accepts a Serializable value, so the saved object comes
                // back as the same FancyDialogContent type; empty or null background URLs skip the
                // load.
                fancyDialogContent = (FancyDialogContent)savedInstanceState.getSerializable(SERIALIZABLE_FANCY_DIALOG_CONTENT);
                if (!TextUtils.isEmpty(fancyDialogContent.getBackgroundImageUrl())) {
                    GlideUtils.loadImage(GlideUtils.getRequestManager(this), fancyDialogContent.getBackgroundImageUrl(), backgroundImage, GlideUtils.getImageLoadingFailedEventMetaData(FancyDialogFragment.class.getSimpleName(), null));
                }
            }
        }

        // Content is null after a failed parse, and the template is null if never set. In
        // either case the layout keeps its inflated defaults.
        if (fancyDialogContent != null && dialogTemplate != null) {
            // Single-line text with the continue button; the two-line and two-button containers
            // are hidden so only one layout shows.
            if (dialogTemplate == DialogTemplate.ONE_LINE_ONE_BUTTON) {
                oneLineTextContainer.setVisibility(View.VISIBLE);
                oneButtonContainer.setVisibility(View.VISIBLE);
                twoLineTextContainer.setVisibility(View.GONE);
                twoButtonContainer.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(fancyDialogContent.getBackgroundImageUrl())) {
                    // The background loads only for a non-empty URL; after recreation this repeats
                    // the load begun during restore.
                    GlideUtils.loadImage(GlideUtils.getRequestManager(this), fancyDialogContent.getBackgroundImageUrl(), backgroundImage, GlideUtils.getImageLoadingFailedEventMetaData(FancyDialogFragment.class.getSimpleName(), null));
                }

                fancyFrameText.setVisibility(View.VISIBLE);
                // Each style step runs only for a non-empty value; an empty or null one keeps the
                // inflated font, text or color.
                if (!TextUtils.isEmpty(fancyDialogContent.getHeaderMessageFont())) {
                    fancyFrameText.resolveFont(fancyDialogContent.getHeaderMessageFont());
                }
                if (!TextUtils.isEmpty(fancyDialogContent.getHeaderMessage())) {
                    // Html.fromHtml renders the message as HTML, so markup such as bold tags
                    // becomes styling instead of literal text.
                    fancyFrameText.setText(Html.fromHtml(fancyDialogContent.getHeaderMessage()));
                }

                // A color is used only when non-empty and accepted by Utils.isValidColor; it
                // passes through Utils.formatColor before Color.parseColor, and anything else
                // falls back to orange_normal.
                if (!TextUtils.isEmpty(fancyDialogContent.getPositiveButtonColor()) && Utils.isValidColor(fancyDialogContent.getPositiveButtonColor())) {
                    continueButton.getDrawable().setColorFilter(Color.parseColor(Utils.formatColor(fancyDialogContent.getPositiveButtonColor())), mMode);
                } else {
                    continueButton.getDrawable().setColorFilter(getResources().getColor(R.color.orange_normal), mMode);
                }

                // The positive font and text go to both the continue and positive labels, so
                // whichever button the template shows carries them.
                if (!TextUtils.isEmpty(fancyDialogContent.getPositiveMessageFont())) {
                    continueButtonText.resolveFont(fancyDialogContent.getPositiveMessageFont());
                    positiveButtonText.resolveFont(fancyDialogContent.getPositiveMessageFont());
                }

                if (!TextUtils.isEmpty(fancyDialogContent.getPositiveMessage())) {
                    continueButtonText.setText(Html.fromHtml(fancyDialogContent.getPositiveMessage()));
                    positiveButtonText.setText(Html.fromHtml(fancyDialogContent.getPositiveMessage()));
                }

                // Same handler as the default set before the templates, set again within this
                // template.
                continueButton.setOnClickListener(view -> mOnClickListener.onOkayClick(view, continueButton, continueButtonText));
            } else if (dialogTemplate == DialogTemplate.ONE_LINE_TWO_BUTTONS) {
                // One text line with two buttons; the negative button falls back to grey_normal
                // rather than orange.
                oneLineTextContainer.setVisibility(View.VISIBLE);
                twoButtonContainer.setVisibility(View.VISIBLE);
                twoLineTextContainer.setVisibility(View.GONE);
                oneButtonContainer.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(fancyDialogContent.getBackgroundImageUrl())) {
                    GlideUtils.loadImage(GlideUtils.getRequestManager(this), fancyDialogContent.getBackgroundImageUrl(), backgroundImage, GlideUtils.getImageLoadingFailedEventMetaData(FancyDialogFragment.class.getSimpleName(), null));
                }

                fancyFrameText.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(fancyDialogContent.getHeaderMessageFont())) {
                    fancyFrameText.resolveFont(fancyDialogContent.getHeaderMessageFont());
                }
                if (!TextUtils.isEmpty(fancyDialogContent.getHeaderMessage())) {
                    fancyFrameText.setText(Html.fromHtml(fancyDialogContent.getHeaderMessage()));
                }

                if (!TextUtils.isEmpty(fancyDialogContent.getPositiveButtonColor()) && Utils.isValidColor(fancyDialogContent.getPositiveButtonColor())) {
                    // Here the tint goes to positiveButton, not continueButton, since the
                    // two-button container is the one shown.
                    positiveButton.getDrawable().setColorFilter(Color.parseColor(Utils.formatColor(fancyDialogContent.getPositiveButtonColor())), mMode);
                } else {
                    positiveButton.getDrawable().setColorFilter(getResources().getColor(R.color.orange_normal), mMode);
                }

                if (!TextUtils.isEmpty(fancyDialogContent.getPositiveMessageFont())) {
                    continueButtonText.resolveFont(fancyDialogContent.getPositiveMessageFont());
                    positiveButtonText.resolveFont(fancyDialogContent.getPositiveMessageFont());
                }

                if (!TextUtils.isEmpty(fancyDialogContent.getPositiveMessage())) {
                    continueButtonText.setText(Html.fromHtml(fancyDialogContent.getPositiveMessage()));
                    positiveButtonText.setText(Html.fromHtml(fancyDialogContent.getPositiveMessage()));
                }

                // Positive taps report onOkayClick with the positive button's own image and text
                // view.
                positiveButton.setOnClickListener(view -> mOnClickListener.onOkayClick(view, positiveButton, positiveButtonText));

                if (!TextUtils.isEmpty(fancyDialogContent.getNegativeMessageFont())) {
                    negativeButtonText.resolveFont(fancyDialogContent.getNegativeMessageFont());
                }

                if (!TextUtils.isEmpty(fancyDialogContent.getNegativeMessage())) {
                    negativeButtonText.setText(Html.fromHtml(fancyDialogContent.getNegativeMessage()));
                }

                // The negative color goes through the same validity check and formatting as the
                // positive one.
                if (!TextUtils.isEmpty(fancyDialogContent.getNegativeButtonColor()) && Utils.isValidColor(fancyDialogContent.getNegativeButtonColor())) {
                    negativeButton.getDrawable().setColorFilter(Color.parseColor(Utils.formatColor(fancyDialogContent.getNegativeButtonColor())), mMode);
                } else {
                    negativeButton.getDrawable().setColorFilter(getResources().getColor(R.color.grey_normal), mMode);
                }

                // Negative taps report onNoThanksClick with the negative button's image and text
                // view.
                negativeButton.setOnClickListener(view -> mOnClickListener.onNoThanksClick(view, negativeButton, negativeButtonText));
            } else if (dialogTemplate == DialogTemplate.TWO_LINES_TWO_BUTTONS) {
                // Header and body text with two buttons.
                twoButtonContainer.setVisibility(View.VISIBLE);
                twoLineTextContainer.setVisibility(View.VISIBLE);
                oneLineTextContainer.setVisibility(View.GONE);
                oneButtonContainer.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(fancyDialogContent.getBackgroundImageUrl())) {
                    GlideUtils.loadImage(GlideUtils.getRequestManager(this), fancyDialogContent.getBackgroundImageUrl(), backgroundImage, GlideUtils.getImageLoadingFailedEventMetaData(FancyDialogFragment.class.getSimpleName(), null));
                }

                // The header is always made visible in the two-line layouts, whether or not a
                // header message is present.
                fancyFrameHeader.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(fancyDialogContent.getHeaderMessageFont())) {
                    fancyFrameHeader.resolveFont(fancyDialogContent.getHeaderMessageFont());
                }
                if (!TextUtils.isEmpty(fancyDialogContent.getHeaderMessage())) {
                    fancyFrameHeader.setText(Html.fromHtml(fancyDialogContent.getHeaderMessage()));
                }

                if (!TextUtils.isEmpty(fancyDialogContent.getBodyMessageFont())) {
                    fancyFrameBody.resolveFont(fancyDialogContent.getBodyMessageFont());
                }

                // The body becomes visible only when its message is non-empty, so an empty body
                // keeps the visibility it was inflated with.
                if (!TextUtils.isEmpty(fancyDialogContent.getBodyMessage())) {
                    fancyFrameBody.setVisibility(View.VISIBLE);
                    fancyFrameBody.setText(Html.fromHtml(fancyDialogContent.getBodyMessage()));
                }

                if (!TextUtils.isEmpty(fancyDialogContent.getPositiveButtonColor()) && Utils.isValidColor(fancyDialogContent.getPositiveButtonColor())) {
                    positiveButton.getDrawable().setColorFilter(Color.parseColor(Utils.formatColor(fancyDialogContent.getPositiveButtonColor())), mMode);
                } else {
                    positiveButton.getDrawable().setColorFilter(getResources().getColor(R.color.orange_normal), mMode);
                }

                if (!TextUtils.isEmpty(fancyDialogContent.getPositiveMessageFont())) {
                    continueButtonText.resolveFont(fancyDialogContent.getPositiveMessageFont());
                    positiveButtonText.resolveFont(fancyDialogContent.getPositiveMessageFont());
                }

                if (!TextUtils.isEmpty(fancyDialogContent.getPositiveMessage())) {
                    continueButtonText.setText(Html.fromHtml(fancyDialogContent.getPositiveMessage()));
                    positiveButtonText.setText(Html.fromHtml(fancyDialogContent.getPositiveMessage()));
                }

                positiveButton.setOnClickListener(view -> mOnClickListener.onOkayClick(view, positiveButton, positiveButtonText));

                if (!TextUtils.isEmpty(fancyDialogContent.getNegativeButtonColor()) && Utils.isValidColor(fancyDialogContent.getNegativeButtonColor())) {
                    negativeButton.getDrawable().setColorFilter(Color.parseColor(Utils.formatColor(fancyDialogContent.getNegativeButtonColor())), mMode);
                } else {
                    negativeButton.getDrawable().setColorFilter(getResources().getColor(R.color.grey_normal), mMode);
                }

                if (!TextUtils.isEmpty(fancyDialogContent.getNegativeMessageFont())) {
                    negativeButtonText.resolveFont(fancyDialogContent.getNegativeMessageFont());
                }

                if (!TextUtils.isEmpty(fancyDialogContent.getNegativeMessage())) {
                    negativeButtonText.setText(Html.fromHtml(fancyDialogContent.getNegativeMessage()));
                }

                negativeButton.setOnClickListener(view -> mOnClickListener.onNoThanksClick(view, negativeButton, negativeButtonText));
            } else if (dialogTemplate == DialogTemplate.TWO_LINES_ONE_BUTTON) {
                // Header and body text with the single continue button; styling follows the
                // two-button case without the negative button.
                twoLineTextContainer.setVisibility(View.VISIBLE);
                oneButtonContainer.setVisibility(View.VISIBLE);
                oneLineTextContainer.setVisibility(View.GONE);
                twoButtonContainer.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(fancyDialogContent.getBackgroundImageUrl())) {
                    GlideUtils.loadImage(GlideUtils.getRequestManager(this), fancyDialogContent.getBackgroundImageUrl(), backgroundImage, GlideUtils.getImageLoadingFailedEventMetaData(FancyDialogFragment.class.getSimpleName(), null));
                }

                fancyFrameHeader.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(fancyDialogContent.getHeaderMessageFont())) {
                    fancyFrameHeader.resolveFont(fancyDialogContent.getHeaderMessageFont());
                }
                if (!TextUtils.isEmpty(fancyDialogContent.getHeaderMessage())) {
                    fancyFrameHeader.setText(Html.fromHtml(fancyDialogContent.getHeaderMessage()));
                }

                if (!TextUtils.isEmpty(fancyDialogContent.getBodyMessageFont())) {
                    fancyFrameBody.resolveFont(fancyDialogContent.getBodyMessageFont());
                }

                if (!TextUtils.isEmpty(fancyDialogContent.getBodyMessage())) {
                    fancyFrameBody.setVisibility(View.VISIBLE);
                    fancyFrameBody.setText(Html.fromHtml(fancyDialogContent.getBodyMessage()));
                }

                if (!TextUtils.isEmpty(fancyDialogContent.getPositiveButtonColor()) && Utils.isValidColor(fancyDialogContent.getPositiveButtonColor())) {
                    // This template tints continueButton, the button inside the one-button
                    // container.
                    continueButton.getDrawable().setColorFilter(Color.parseColor(Utils.formatColor(fancyDialogContent.getPositiveButtonColor())), mMode);
                } else {
                    continueButton.getDrawable().setColorFilter(getResources().getColor(R.color.orange_normal), mMode);
                }

                if (!TextUtils.isEmpty(fancyDialogContent.getPositiveMessageFont())) {
                    continueButtonText.resolveFont(fancyDialogContent.getPositiveMessageFont());
                    positiveButtonText.resolveFont(fancyDialogContent.getPositiveMessageFont());
                }

                if (!TextUtils.isEmpty(fancyDialogContent.getPositiveMessage())) {
                    continueButtonText.setText(Html.fromHtml(fancyDialogContent.getPositiveMessage()));
                    positiveButtonText.setText(Html.fromHtml(fancyDialogContent.getPositiveMessage()));
                }

                continueButton.setOnClickListener(view -> mOnClickListener.onOkayClick(view, continueButton, continueButtonText));
            }
        }

        return rootView;
    }

    /**
     * Only delegates to super; nothing is added here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The content and template are saved. The listener is not.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Either value may be null here, which the restore step in onCreateView skips.
        outState.putSerializable(SERIALIZABLE_FANCY_DIALOG_CONTENT, fancyDialogContent);
        outState.putSerializable(SERIALIZABLE_DIALOG_TEMPLATE, dialogTemplate);
        super.onSaveInstanceState(outState);
    }

    /**
     * The released padding is captured once, when the listener is set up, and every later release
     * restores that value.
     */
    private void setTouchListener(final ImageButton button, final TextView buttonText) {
        final int buttonTextPadding = buttonText.getPaddingBottom();
        button.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                // Logs every touch event at debug level through JRGLog.
                JRGLog.d(TAG, String.format(Locale.US, "MotionEvent(%s)", event.toString()));
                // The text drops while pressed and gets its padding back once the press ends
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_HOVER_EXIT:
                    case MotionEvent.ACTION_BUTTON_RELEASE:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_OUTSIDE:
                        // Release-type events restore only the bottom padding; left, top and right
                        // become 0 in both branches, so any inflated side padding is lost on the
                        // first touch. With a captured bottom padding of 8, ACTION_DOWN gives 0
                        // and ACTION_UP gives 8 again.
                        buttonText.setPadding(0, 0, 0, buttonTextPadding);
                        break;
                    default:
                        // Any other action, including ACTION_DOWN and ACTION_MOVE, clears the
                        // padding.
                        buttonText.setPadding(0, 0, 0, 0);
                }

                // Returning false leaves the event unconsumed, so the button's own touch handling
                // still runs and its click listener still fires.
                return false;
            }
        });
    }
}

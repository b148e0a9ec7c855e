/*
 * Shows a raffle landing step that tells the user about earned entries, offers registration, and
 * finishes the step through onStepComplete. onCreate chooses between a legacy layout filled from
 * separate intent extras and a newer layout driven by JSON in the step_content extra, which Gson
 * parses; if parsing fails, the legacy layout is used. Both layouts show one of two button
 * containers, depending on whether GarrolinCore reports the user as registered. The register
 * button starts registration with REGISTER_REQUEST_CODE, and onActivityResult completes the step
 * when that request returns one of three result codes; the other buttons complete the step
 * directly.
 */
package com.melbevo.garrolin.core.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrolin.scratch.RegisterLoginActivity;
import com.google.gson.Gson;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.core.adunits.GarrolinOpStepActivity;
import com.melbevo.garrolin.core.core.steps.contents.RaffleLandingContent;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.core.utils.IntentUtils;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.garrolin.scratch.lib.R;

import java.util.Locale;

/**
 * Extends GarrolinOpStepActivity, whose onStepComplete is called by every button here except
 * register, which leaves completion to onActivityResult.
 */
public class RaffleLandingActivity extends GarrolinOpStepActivity {

    /**
     * Holds the same value as PostRaffleActivity.REQUEST_CODE.
     */
    public static int REQUEST_CODE = 4772;

    private final String TAG = RaffleLandingActivity.class.getSimpleName();

    // Declare intent extras constants
    public static String REWARD_TYPE = "reward_type";
    /**
     * Legacy extra read by handleOldContent: its full text goes into the congratulation line and
     * its first word into the banner.
     */
    public static String HALO_DESCRIPTION = "description";
    /**
     * Legacy extra holding the entry count, inserted as given before "entries" in the
     * congratulation line.
     */
    public static String REWARD_VALUE = "reward_value";

    /**
     * Passed to startRegisterActivity by both register buttons and matched in onActivityResult,
     * which ignores results for any other request code.
     */
    private int REGISTER_REQUEST_CODE = 123;

    @Override
    protected void onCreate(final Bundle instance) {
        super.onCreate(instance);

        // The legacy path is taken when the intent has no extras or step_content is missing or
        // empty, so Gson never receives an empty string.
        if (EmptyUtils.isBundleEmpty(getIntent().getExtras())
                || TextUtils.isEmpty(IntentUtils.getString(getIntent(), "step_content"))) {
            handleOldContent();
            // Returning here keeps the new layout from also being built over the legacy one.
            return;
        }

        // Obtain parsed step content from intent
        RaffleLandingContent stepContent = getStepContent();

        // Fall back to the legacy extras when the content could not be parsed
        if (stepContent == null) {
            // getStepContent returns null when reading or parsing throws, so malformed JSON leads
            // to the legacy screen built from the individual extras.
            handleOldContent();

        // Otherwise build the screen from the parsed content
        } else {
            handleNewContent(stepContent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        JRGLog.d(TAG, "onResume()");
    }

    @Override
    protected void onPause() {
        super.onPause();
        JRGLog.d(TAG, "onPause()");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result matching none of the three codes below leaves the screen open and the step
        // incomplete.
        if (requestCode == REGISTER_REQUEST_CODE) {
            // The step completes whether registration succeeded or returned one of the other known codes
            if (resultCode == Activity.RESULT_OK) {
                onStepComplete();
            } else if (resultCode == RegisterLoginActivity.RESULT_REGISTER) {
                onStepComplete();
            } else if (resultCode == RegisterLoginActivity.RESULT_LOGIN) {
                onStepComplete();
            }
        }
    }

    /**
     * Attempts to parse step content into a gson object.
     *
     * @return the parsed content, or null if the step content could not be parsed
     */
    private RaffleLandingContent getStepContent() {
        try {
            // Any exception from reading or parsing, such as a JSON syntax error, is caught below
            // and reported as null.
            String content = IntentUtils.getString(getIntent(), "step_content");
            return new Gson().fromJson(content, RaffleLandingContent.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds the screen from the legacy intent extras.
     */
    private void handleOldContent() {
        // Apart from the two extras, the legacy layout's texts are fixed, and its completing
        // button is button_continue rather than the new layout's button_okay.
        setContentView(R.layout.activity_raffle_landing);

        final String haloDescription = IntentUtils.getString(getIntent(), HALO_DESCRIPTION).trim();
        // Example: with description "Summer Cruise Giveaway" and value "5", the banner reads "WIN
        // Summer" and the first line reads "Congratulations! You've earned 5 entries into the
        // Summer Cruise Giveaway!", with the count and the name in bold.
        final String rewardValue = IntentUtils.getString(getIntent(), REWARD_VALUE).trim();

        ((TextView) findViewById(R.id.halo_banner)).setText(String.format(Locale.US,
                "WIN %s",
                haloDescription.split(" ")[0]));

        ((TextView) findViewById(R.id.halo_text1)).setText(Html.fromHtml(String.format(Locale.US,
                "Congratulations! You've earned <b>%s entries</b> into the<br><b>%s</b>!",
                rewardValue,
                haloDescription)));

        ((TextView) findViewById(R.id.halo_text2)).setText(Html.fromHtml(
                "To submit more entries, go to the Contest section of the app."));

        final ImageButton button_notnow = (ImageButton) findViewById(R.id.button_no_thanks);
        final ImageButton button_register = (ImageButton) findViewById(R.id.button_register);
        final ImageButton button_continue = (ImageButton) findViewById(R.id.button_continue);

        // Registered users see buttons_container2 and all others see buttons_container1; exactly
        // one of the two is visible.
        if (GarrolinCore.getInstance().isUserRegistered()) {
            findViewById(R.id.buttons_container1).setVisibility(View.GONE);
            findViewById(R.id.buttons_container2).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.buttons_container1).setVisibility(View.VISIBLE);
            findViewById(R.id.buttons_container2).setVisibility(View.GONE);
        }

        button_notnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onStepComplete();
            }
        });

        button_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Registration returns to onActivityResult with REGISTER_REQUEST_CODE, and the
                // step is completed there rather than here.
                GarrolinCore.getInstance()
                                .startRegisterActivity(RaffleLandingActivity.this,
                                            REGISTER_REQUEST_CODE,
                                            "raffle landing screen");
            }
        });

        button_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onStepComplete();
            }
        });
    }

    /**
     * Builds the screen from the parsed step content.
     *
     * @param stepContent the step content parsed from the step parameters
     */
    private void handleNewContent(final RaffleLandingContent stepContent) {
        // Views are looked up once here and captured by the listeners below, so the layout must
        // contain every id used.
        setContentView(R.layout.activity_raffle_landing2);
        final ImageView background = Utils.findById(this, R.id.halo_background);
        final TextView halo_banner = Utils.findById(this, R.id.halo_banner);
        final TextView halo_text = Utils.findById(this, R.id.halo_text);

        final ImageButton button_okay = Utils.findById(this, R.id.button_okay);
        final TextView button_okay_text = Utils.findById(this, R.id.button_okay_text);

        final ImageButton button_register = Utils.findById(this, R.id.button_register);
        final TextView button_register_text = Utils.findById(this, R.id.button_register_text);

        final ImageButton button_notnow = Utils.findById(this, R.id.button_no_thanks);
        final TextView button_notnow_text = Utils.findById(this, R.id.button_no_thanks_text);

        // The resting padding is read from the ok label only, so on release all three labels get
        // this value even if the layout gives the other two a different bottom padding.
        final int buttonTextPadding = button_okay_text.getPaddingBottom();

        // If the url is valid, load the image
        // Otherwise do nothing
        if (!TextUtils.isEmpty(stepContent.getBackgroundImageUrl())) {
            // Without a URL, the background keeps whatever the layout provides; the metadata built
            // from the class name is passed along for load failures.
            GlideUtils.loadImage(GlideUtils.getRequestManager(this),
                    stepContent.getBackgroundImageUrl(),
                    background,
                    GlideUtils.getImageLoadingFailedEventMetaData(RaffleLandingActivity.class.getSimpleName(), null));
        }

        // Add the flag message
        if (!TextUtils.isEmpty(stepContent.getHeaderMessage())) {
            // The header is parsed as HTML, so tags such as <b> render; an empty header keeps the
            // layout's text and also hides the banner further down.
            halo_banner.setText(Html.fromHtml(stepContent.getHeaderMessage()));
        }

        // Add the description message
        if (!TextUtils.isEmpty(stepContent.getDetailMessage())) {
            halo_text.setText(Html.fromHtml(stepContent.getDetailMessage()));
        }

        // Add the button ok message
        if (!TextUtils.isEmpty(stepContent.getButtonMessage())) {
            button_okay_text.setText(Html.fromHtml(stepContent.getButtonMessage()));
        }

        // Add the button ok image color filter
        String button_okay_color = "#84BC4C"; // green button
        // A color from the content is used only if it is non-empty and accepted by
        // Utils.isValidColor; otherwise the green default stays. In either case it goes through
        // Utils.formatColor before Color.parseColor.
        if (!TextUtils.isEmpty(stepContent.getButtonNormalColor())
                && Utils.isValidColor(stepContent.getButtonNormalColor())) {
            button_okay_color = stepContent.getButtonNormalColor();
        }
        // MULTIPLY tints the button image, so white areas take the full color while black areas
        // stay black.
        button_okay.getDrawable().setColorFilter(Color.parseColor(Utils.formatColor(button_okay_color)), PorterDuff.Mode.MULTIPLY);

        // Add the button register message
        if (!TextUtils.isEmpty(stepContent.getPositiveButtonMessage())) {
            button_register_text.setText(Html.fromHtml(stepContent.getPositiveButtonMessage()));
        }

        // Add the button register image color filter
        String button_register_color = "#e97c1e"; // orange button
        // Same validation as the ok color, with orange as the default.
        if (!TextUtils.isEmpty(stepContent.getPositiveButtonNormalColor())
                && Utils.isValidColor(stepContent.getPositiveButtonNormalColor())) {
            button_register_color = stepContent.getPositiveButtonNormalColor();
        }
        button_register.getDrawable().setColorFilter(Color.parseColor(Utils.formatColor(button_register_color)), PorterDuff.Mode.MULTIPLY);

        // Add the button no thanks message
        if (!TextUtils.isEmpty(stepContent.getNegativeButtonMessage())) {
            button_notnow_text.setText(Html.fromHtml(stepContent.getNegativeButtonMessage()));
        }

        // Add the button no thanks image color filter
        String button_notnow_color = "#A3A3A3"; // grey button
        if (!TextUtils.isEmpty(stepContent.getNegativeButtonNormalColor())
                && Utils.isValidColor(stepContent.getNegativeButtonNormalColor())) {
            button_notnow_color = stepContent.getNegativeButtonNormalColor();
        }
        button_notnow.getDrawable().setColorFilter(Color.parseColor(Utils.formatColor(button_notnow_color)), PorterDuff.Mode.MULTIPLY);

        // Add the flag color filter
        String halo_banner_color = "#e97c1e"; // orange banner
        if (!TextUtils.isEmpty(stepContent.getFlagColor())
                && Utils.isValidColor(stepContent.getFlagColor())) {
            halo_banner_color = stepContent.getFlagColor();
        }
        // Formatting happens before parsing, as for the buttons; here the banner's background is
        // tinted rather than an image drawable.
        halo_banner_color = Utils.formatColor(halo_banner_color);
        halo_banner.getBackground().setColorFilter(Color.parseColor(halo_banner_color), PorterDuff.Mode.MULTIPLY);

        // Example: header "Bonus" with hideFlag false shows the banner; the same header with
        // hideFlag true, or an empty header, hides it with GONE so it takes no space.
        final int halo_banner_visibility = !TextUtils.isEmpty(stepContent.getHeaderMessage())
                                            && !stepContent.getHideFlag() ? View.VISIBLE : View.GONE;
        halo_banner.setVisibility(halo_banner_visibility);

        // Same registered-user rule as the legacy layout, applied to the new layout's containers.
        if (GarrolinCore.getInstance().isUserRegistered()) {
            findViewById(R.id.buttons_container1).setVisibility(View.GONE);
            findViewById(R.id.buttons_container2).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.buttons_container1).setVisibility(View.VISIBLE);
            findViewById(R.id.buttons_container2).setVisibility(View.GONE);
        }

        // set on touch listener for ok button so the label shifts down while the user
        // depresses the button
        button_okay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch event is logged before the padding changes.
                JRGLog.d(TAG, String.format(Locale.US, "MotionEvent(%s)", event.toString()));
                final int action = event.getAction();
                // Release, cancel, hover exit and outside restore the resting padding; every other
                // action, including ACTION_DOWN and ACTION_MOVE, removes it.
                if (action == MotionEvent.ACTION_UP
                        || action == MotionEvent.ACTION_HOVER_EXIT
                        || action == MotionEvent.ACTION_CANCEL
                        || action == MotionEvent.ACTION_OUTSIDE) {
                    button_okay_text.setPadding(0, 0, 0, buttonTextPadding);
                } else {
                    button_okay_text.setPadding(0, 0, 0, 0);
                }
                // Returning false leaves the event unconsumed, so the button still processes it
                // and its click listener below fires.
                return false;
            }
        });

        // With a link-out URL, the step completes after the viewer starts, or at once if starting
        // it throws, for example when no app handles the URI. Without a URL the step completes at
        // once.
        button_okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only whether a URL is present is checked; its content is handed to Uri.parse as
                // is.
                if (!TextUtils.isEmpty(stepContent.getLinkOutUrl())) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(stepContent.getLinkOutUrl())));
                        onStepComplete();
                    } catch (Exception e) {
                        onStepComplete();
                    }
                } else {
                    onStepComplete();
                }
            }
        });

        // set on touch listener for register button so the label shifts down while the user
        // depresses the button
        button_register.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                JRGLog.d(TAG, String.format(Locale.US, "MotionEvent(%s)", event.toString()));
                final int action = event.getAction();
                if (action == MotionEvent.ACTION_UP
                        || action == MotionEvent.ACTION_HOVER_EXIT
                        || action == MotionEvent.ACTION_CANCEL
                        || action == MotionEvent.ACTION_OUTSIDE) {
                    button_register_text.setPadding(0, 0, 0, buttonTextPadding);
                } else {
                    button_register_text.setPadding(0, 0, 0, 0);
                }
                return false;
            }
        });

        button_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same registration call as on the legacy screen; completion arrives through
                // onActivityResult.
                GarrolinCore.getInstance()
                                .startRegisterActivity(RaffleLandingActivity.this,
                                            REGISTER_REQUEST_CODE,
                                            "raffle landing screen");
            }
        });

        // set on touch listener for no thanks button so the label shifts down while the user
        // depresses the button
        button_notnow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                JRGLog.d(TAG, String.format(Locale.US, "MotionEvent(%s)", event.toString()));
                final int action = event.getAction();
                // Same press and release handling as the ok button, restoring the shared resting
                // padding.
                if (action == MotionEvent.ACTION_UP
                        || action == MotionEvent.ACTION_HOVER_EXIT
                        || action == MotionEvent.ACTION_CANCEL
                        || action == MotionEvent.ACTION_OUTSIDE) {
                    button_notnow_text.setPadding(0, 0, 0, buttonTextPadding);
                } else {
                    button_notnow_text.setPadding(0, 0, 0, 0);
                }
                return false;
            }
        });

        // "No thanks" completes the step without opening the link-out URL.
        button_notnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs for every tap, whether or not the user is registered.
                onStepComplete();
            }
        });
    }
}

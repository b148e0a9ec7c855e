/*
 * Runs one onboarding step that turns JSON step content into either a new-entry confirmation
 * screen or a new-player offer screen, then ends the step through onStepComplete. onCreate parses
 * the content and picks the screen from its Template field, falling back to the Template intent
 * extra. Missing content, an unknown template or any exception ends the step at once. Both screen
 * handlers set their own layout, fill the shared views through handleNewOnboardingView and tag a
 * view event. Each button either ends the step or resolves its action as a deep link. An
 * opportunity link launches another activity whose result, like a back press, also ends the step.
 */
package com.melbevo.garrolin.core.core;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melbevo.garrolin.analytics.EventConstants;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.adapters.NewOnboardingViewButtonRecyclerAdapter;
import com.melbevo.garrolin.core.core.adunits.GarrolinOpStepActivity;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.api.responses.UniqueOppResponse;
import com.melbevo.garrolin.core.core.models.OpportunityThumbnail;
import com.melbevo.garrolin.core.core.steps.contents.NewOnboardingViewContent;
import com.melbevo.garrolin.core.core.utils.DeepLinkHandler;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.core.utils.HashMapUtils;
import com.melbevo.garrolin.core.core.utils.IntentUtils;
import com.melbevo.garrolin.core.core.utils.UriUtils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.garrolin.scratch.lib.R;

public class NewOnboardingViewActivity extends GarrolinOpStepActivity implements View.OnClickListener {

    /**
     * Tag for the debug log line each handler writes.
     */
    private static final String TAG = "NewOnboardingViewActivity";

    public static final int REQUEST_CODE = 6272;

    /**
     * The use case/template for the new contest confirmation screen.
     */
    public static final String NEW_ENTRY_CONFIRMATION = "new_entry_confirmation";

    /**
     * The use case/template for the new player offer screen.
     */
    public static final String NEW_PLAYER_OFFER = "new_player_offer";

    /**
     * The key for the intent extra which refers to the use case/template. It is used when the
     * content does not have a known template.
     */
    public static final String TEMPLATE = "Template";

    /* Lifecycle Methods */

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mContent comes from the step base class. Any failure in parsing or in the handlers below
        // lands in the catch and completes the step, so a bad payload ends the step instead of
        // crashing the activity.
        final Gson gson = new Gson();
        try {
            // Gson maps the JSON keys onto the public fields read later, such as Template, Buttons
            // and the message texts.
            final NewOnboardingViewContent newOnboardingViewContent = gson.fromJson(mContent, NewOnboardingViewContent.class);
            final String template = IntentUtils.getString(getIntent(), TEMPLATE);

            // fromJson returns null for null or empty input, and with no content there is nothing
            // to show.
            if (newOnboardingViewContent == null) {
                onStepComplete();
            } else {
                // A null Template matches neither known value, so the intent template is tried.
                // A null intent template makes the inner switch throw, and the catch then
                // completes the step.
                switch (String.valueOf(newOnboardingViewContent.Template)) {
                    case NEW_ENTRY_CONFIRMATION: {
                        handleNewEntryConfirmation(newOnboardingViewContent, template);
                        break;
                    }
                    case NEW_PLAYER_OFFER: {
                        handleNewPlayerOffer(newOnboardingViewContent, template);
                        break;
                    }
                    default: {
                        switch (template) {
                            case NEW_ENTRY_CONFIRMATION: {
                                handleNewEntryConfirmation(newOnboardingViewContent, template);
                                break;
                            }
                            case NEW_PLAYER_OFFER: {
                                handleNewPlayerOffer(newOnboardingViewContent, template);
                                break;
                            }
                            default: {
                                onStepComplete();
                            }
                        }
                    }
                }
            }
        } catch (final Exception e) {
            // Whatever failed, whether parsing, layout or view binding, the stack trace is printed
            // and the step is completed.
            e.printStackTrace();

            onStepComplete();
        }
    }

    /**
     * Any returning activity ends the step, whatever its request or result code. This is how an
     * opportunity launched from a button hands control back.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        onStepComplete();
    }

    /**
     * A back press ends the step after the default back handling has run.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        onStepComplete();
    }

    /* Private Methods */

    private void handleNewEntryConfirmation(final NewOnboardingViewContent newOnboardingViewContent, final String template) {
        JRGLog.d(TAG, String.format("handleNewEntryConfirmation(%s, %s)", newOnboardingViewContent, template));

        // The layout has to be set before handleNewOnboardingView, whose findViewById lookups
        // would otherwise all return null and leave every view unfilled.
        setContentView(R.layout.activity_new_entry_confirmation);

        handleNewOnboardingView(newOnboardingViewContent, template);

        // A content-supplied event name overrides the default view event, and an empty or null
        // name falls back to the default. For example, with OnboardingViewEventName empty, the
        // event tagged is onboarding_demo_contest_confirmation.
        if (TextUtils.isEmpty(newOnboardingViewContent.OnboardingViewEventName)) {
            EventHandler.getInstance().tagGenericEvent("onboarding_demo_contest_confirmation", new HashMapUtils());
        } else {
            EventHandler.getInstance().tagGenericEvent(newOnboardingViewContent.OnboardingViewEventName, new HashMapUtils());
        }
    }

    private void handleNewPlayerOffer(final NewOnboardingViewContent newOnboardingViewContent, final String template) {
        JRGLog.d(TAG, String.format("handleNewPlayerOffer(%s, %s)", newOnboardingViewContent, template));

        // Same order as the entry-confirmation handler: layout first, then the shared binding,
        // then the view event, with onboarding_demo_new_player_offer as its default name.
        setContentView(R.layout.activity_new_player_offer);

        handleNewOnboardingView(newOnboardingViewContent, template);

        if (TextUtils.isEmpty(newOnboardingViewContent.OnboardingViewEventName)) {
            EventHandler.getInstance().tagGenericEvent("onboarding_demo_new_player_offer", new HashMapUtils());
        } else {
            EventHandler.getInstance().tagGenericEvent(newOnboardingViewContent.OnboardingViewEventName, new HashMapUtils());
        }
    }

    /**
     * Fills the views both layouts share. Every content field and every view is optional, and a
     * missing one leaves that part untouched. Header and body are rendered as HTML, and image-load
     * failures are reported with this class name and the step's mSystemOppID.
     */
    private void handleNewOnboardingView(NewOnboardingViewContent newOnboardingViewContent, String template) {
        JRGLog.d(TAG, String.format("handleNewOnboardingView(%s, %s)", newOnboardingViewContent, template));

        final ImageView ivBackgroundUrl = findViewById(R.id.ivBackgroundUrl);
        final TextView tvHeaderMessage = findViewById(R.id.tvHeaderMessage);
        final ImageView ivImageUrl = findViewById(R.id.ivImageUrl);
        final TextView tvBodyMessage = findViewById(R.id.tvBodyMessage);

        final RecyclerView rvButtons = findViewById(R.id.rvButtons);

        if (newOnboardingViewContent.BackgroundUrl != null && ivBackgroundUrl != null) {
            GlideUtils.loadImage(GlideUtils.getRequestManager(this), newOnboardingViewContent.BackgroundUrl, ivBackgroundUrl, GlideUtils.getImageLoadingFailedEventMetaData(NewOnboardingViewActivity.class.getSimpleName(), mSystemOppID));
        }

        if (newOnboardingViewContent.HeaderMessage != null && tvHeaderMessage != null) {
            tvHeaderMessage.setText(Html.fromHtml(newOnboardingViewContent.HeaderMessage));
        }

        if (newOnboardingViewContent.ImageUrl != null && ivImageUrl != null) {
            GlideUtils.loadImage(GlideUtils.getRequestManager(this), newOnboardingViewContent.ImageUrl, ivImageUrl, GlideUtils.getImageLoadingFailedEventMetaData(NewOnboardingViewActivity.class.getSimpleName(), mSystemOppID));
        }

        if (newOnboardingViewContent.BodyMessage != null && tvBodyMessage != null) {
            tvBodyMessage.setText(Html.fromHtml(newOnboardingViewContent.BodyMessage));
        }

        // Buttons are wired only when the content lists them and the layout has a RecyclerView for
        // them. The two listeners built here are shared by every button in the list.
        if (newOnboardingViewContent.Buttons != null && rvButtons != null) {
            // Campaign links, navigation links and URLs that are not deep links all just end the
            // step; only an opportunity link does more.
            final DeepLinkHandler.IsDeepLinkURLListener isDeepLinkURLListener = new DeepLinkHandler.IsDeepLinkURLListener() {
                @Override
                public void isCampaignDeepLink(DeepLinkHandler.CampaignDeepLink deepLink) {
                    onStepComplete();
                }

                @Override
                public void isNavigationDeepLink(DeepLinkHandler.NavigationDeepLink deepLink) {
                    onStepComplete();
                }

                @Override
                public void isOpportunityDeepLink(final DeepLinkHandler.OpportunityDeepLink deepLink) {
                    // Resolves the link's opportunity ID into the unique ID needed to launch it,
                    // passing the link's referrer query parameter, which is null when absent. On
                    // success the opportunity opens for a result under
                    // MelbeVoActivity.REQUEST_CODE, and its return reaches onActivityResult. On
                    // failure the raw URI is launched instead. Both paths turn off the transition
                    // animation.
                    ClientContent.INSTANCE.getUniqueOppId(deepLink.getOpportunityID(), deepLink.getUri().getQueryParameter("referrer"), new NetworkCallback<UniqueOppResponse>() {
                        @Override
                        public void onSuccess(UniqueOppResponse uniqueOppResponse) {
                            final Bundle bundle = new Bundle();
                            bundle.putString("referrer", deepLink.getUri().getQueryParameter("referrer"));
                            MelbeVoActivity.launchOpportunityIntent(NewOnboardingViewActivity.this, uniqueOppResponse.getOppUniqueID(), uniqueOppResponse.getOppID(), bundle, OpportunityThumbnail.fromProfileUniqueOppResponse(uniqueOppResponse), MelbeVoActivity.REQUEST_CODE);
                            overridePendingTransition(0, 0);
                        }

                        @Override
                        public void onFailure(NetworkError networkError) {
                            UriUtils.launchUri(NewOnboardingViewActivity.this, deepLink.getUri());
                            overridePendingTransition(0, 0);
                        }
                    });
                }

                @Override
                public void thisIsNotTheDeepLinkURLYouAreLookingFor() {
                    onStepComplete();
                }
            };

            // Called with the tapped button. A null Action ends the step at once without tagging a
            // click event. Any other action starts deep-link resolution first, and the click event
            // is tagged afterwards.
            final NewOnboardingViewButtonRecyclerAdapter.ViewHolder.OnItemViewClickListener onItemViewClickListener = new NewOnboardingViewButtonRecyclerAdapter.ViewHolder.OnItemViewClickListener() {
                @Override
                public void onItemViewClick(View view, int position, NewOnboardingViewContent.Button button) {
                    if (button.Action == null) {
                        onStepComplete();
                    } else {
                        DeepLinkHandler.isDeepLinkURL(button.Action, isDeepLinkURLListener);

                        // Only reached after onCreate accepted the content. When Template is null
                        // or unknown, the intent template is one of the two known values. This
                        // mirrors the onCreate choice, with content first and the intent second.
                        switch (String.valueOf(newOnboardingViewContent.Template)) {
                            case NEW_ENTRY_CONFIRMATION: {
                                // As with view events, an empty OnboardingClickEventName falls
                                // back to a per-template default, and the button's Text travels as
                                // the BUTTON_CLICK property. For example, a button with no event
                                // name here tags onboarding_demo_contest_confirmation_click
                                // carrying its Text.
                                if (TextUtils.isEmpty(button.OnboardingClickEventName)) {
                                    EventHandler.getInstance().tagGenericEvent("onboarding_demo_contest_confirmation_click", new HashMapUtils().add(EventConstants.EventProperty.BUTTON_CLICK.toString(), button.Text));
                                } else {
                                    EventHandler.getInstance().tagGenericEvent(button.OnboardingClickEventName, new HashMapUtils().add(EventConstants.EventProperty.BUTTON_CLICK.toString(), button.Text));
                                }
                                break;
                            }
                            case NEW_PLAYER_OFFER: {
                                if (TextUtils.isEmpty(button.OnboardingClickEventName)) {
                                    EventHandler.getInstance().tagGenericEvent("onboarding_demo_new_player_offer_click", new HashMapUtils().add(EventConstants.EventProperty.BUTTON_CLICK.toString(), button.Text));
                                } else {
                                    EventHandler.getInstance().tagGenericEvent(button.OnboardingClickEventName, new HashMapUtils().add(EventConstants.EventProperty.BUTTON_CLICK.toString(), button.Text));
                                }
                                break;
                            }
                            default: {
                                // Repeats the two cases above, keyed on the intent template, so
                                // the click event names match those the content template would
                                // have produced.
                                switch (template) {
                                    case NEW_ENTRY_CONFIRMATION: {
                                        if (TextUtils.isEmpty(button.OnboardingClickEventName)) {
                                            EventHandler.getInstance().tagGenericEvent("onboarding_demo_contest_confirmation_click", new HashMapUtils().add(EventConstants.EventProperty.BUTTON_CLICK.toString(), button.Text));
                                        } else {
                                            EventHandler.getInstance().tagGenericEvent(button.OnboardingClickEventName, new HashMapUtils().add(EventConstants.EventProperty.BUTTON_CLICK.toString(), button.Text));
                                        }
                                        break;
                                    }
                                    case NEW_PLAYER_OFFER: {
                                        if (TextUtils.isEmpty(button.OnboardingClickEventName)) {
                                            EventHandler.getInstance().tagGenericEvent("onboarding_demo_new_player_offer_click", new HashMapUtils().add(EventConstants.EventProperty.BUTTON_CLICK.toString(), button.Text));
                                        } else {
                                            EventHandler.getInstance().tagGenericEvent(button.OnboardingClickEventName, new HashMapUtils().add(EventConstants.EventProperty.BUTTON_CLICK.toString(), button.Text));
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            };

            // The adapter gets the button list and the shared click listener. The layout manager
            // places the buttons in a single horizontal, non-reversed row.
            rvButtons.setAdapter(new NewOnboardingViewButtonRecyclerAdapter(NewOnboardingViewActivity.this, newOnboardingViewContent.Buttons, onItemViewClickListener));
            rvButtons.setLayoutManager(new LinearLayoutManager(NewOnboardingViewActivity.this, RecyclerView.HORIZONTAL, false));

            // The decoration draws the new_onboarding_view_divider drawable between neighbouring
            // buttons in that row.
            final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(NewOnboardingViewActivity.this, DividerItemDecoration.HORIZONTAL);

            dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.new_onboarding_view_divider));

            rvButtons.addItemDecoration(dividerItemDecoration);
        }
    }

    /* View.OnClickListener Interface */

    @Override
    public void onClick(View v) {

    }
}

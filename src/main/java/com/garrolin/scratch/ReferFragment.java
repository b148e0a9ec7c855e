/*
 * Shows a referral screen that first loads the refer opportunities, then fills in a title and an
 * award message and wires six share icons. Each icon click records an analytics tag through the
 * host dashboard activity and asks the server for a referral message and link for that channel. It
 * then hands the message and link to a channel-specific share flow. The loaded opportunity and the
 * host activity are kept in fields, and the icons get click listeners only after an opportunity
 * has loaded, so every referral request has an opportunity id to send.
 */
package com.garrolin.scratch;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.plus.PlusShare;
import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.dto.GetReferralResponse;
import com.melbevo.garrolin.core.core.models.Opportunity;
import com.melbevo.garrolin.core.core.network.BusinessLogicDAL;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragment;
import com.melbevo.garrolin.core.core.utils.TwitterHelperShareDialog;

import java.util.List;

/**
 * Acts as the click listener for all six share icons, so onClick tells them apart by view id.
 */
public class ReferFragment extends GarrolinBaseFragment implements View.OnClickListener {

    private static final String TAG = ReferFragment.class.getSimpleName();
    private View mFragmentContainerView;
    private TextView mFragmentReferTitle;
    private TextView mFragmentReferMessage;
    private ImageView mReferWFacebook;
    private ImageView mReferWGoogle;
    private ImageView mReferWTwitter;
    private ImageView mReferWEmail;
    private ImageView mReferWText;
    private ImageView mReferWMore;

    /**
     * Channel codes sent to the server as refChannel in getReferralLink, one per share flow, so
     * the returned link can differ by channel.
     */
    private final String REF_CHANNEL_FACEBOOK = "fb";
    private final String REF_CHANNEL_GOOGLE = "gp";
    private final String REF_CHANNEL_TWITTER = "tw";
    private final String REF_CHANNEL_EMAIL = "bm";
    private final String REF_CHANNEL_SMS = "sm";
    private final String REF_CHANNEL_MORE = "ot";

    /**
     * Only GOOGLE_REQUEST_CODE is passed to startActivityForResult, and onActivityResult just
     * hands results on to the superclass.
     */
    private final int FACEBOOK_REQUEST_CODE = 7333;
    private final int GOOGLE_REQUEST_CODE = 7334;
    private final int TWITTER_REQUEST_CODE = 7338;

    /**
     * Set in onActivityCreated by a cast, which throws ClassCastException if the host is another
     * activity type; the Facebook, Twitter and SMS flows call through it.
     */
    private DashboardActivity mDashboardActivity;

    /**
     * Null until getOpportunities succeeds; getReferralLink reads its id without a null check,
     * which holds because the click listeners are attached only in setupViews, after this is
     * assigned.
     */
    private Opportunity mOpportunity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because setupViews looks up its child views later, after the network
        // reply, not during inflation.
        mFragmentContainerView = inflater.inflate(R.layout.fragment_refer, container, false);
        return mFragmentContainerView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mDashboardActivity = (DashboardActivity) getActivity();

        // On failure nothing is bound, so the icons have no listeners and the message keeps its
        // layout text.
        getOpportunities(new OnGetOpportunities() {

            @Override
            public void onGetOpportunitiesSuccess() {
                setupViews();
            }

            @Override
            public void onGetOpportunitiesFailure() {

            }

        });

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Can run more than once, once per loaded opportunity, and each run rebinds the views and
     * overwrites the text, so the last opportunity's award wins.
     */
    private void setupViews() {
        mFragmentReferTitle = (TextView) mFragmentContainerView.findViewById(R.id.refer_title);
        mFragmentReferMessage = (TextView) mFragmentContainerView.findViewById(R.id.refer_message);
        mReferWFacebook = (ImageView) mFragmentContainerView.findViewById(R.id.refer_facebook);
        mReferWGoogle = (ImageView) mFragmentContainerView.findViewById(R.id.refer_google);
        mReferWTwitter = (ImageView) mFragmentContainerView.findViewById(R.id.refer_twitter);
        mReferWEmail = (ImageView) mFragmentContainerView.findViewById(R.id.refer_email);
        mReferWText = (ImageView) mFragmentContainerView.findViewById(R.id.refer_text);
        mReferWMore = (ImageView) mFragmentContainerView.findViewById(R.id.refer_more);

        // Left empty when the opportunity or a field is missing, giving a bold award of just a
        // space and "!".
        String mAwardValue = "";
        String mAwardType = "";

        if (mOpportunity != null) {
            if (!TextUtils.isEmpty(mOpportunity.getAwardValue())) {
                mAwardValue = mOpportunity.getAwardValue();
            }

            if (!TextUtils.isEmpty(mOpportunity.getAwardType())) {
                // Only the codes "C" and "T" are mapped; any other code leaves the type word
                // empty, e.g. value "50" with type "T" gives "you earn 50 Tokens!" in bold.
                if (mOpportunity.getAwardType().equals("C")) {
                    mAwardType = "Dollars";
                }

                if (mOpportunity.getAwardType().equals("T")) {
                    mAwardType = "Tokens";
                }
            }
        }

        mFragmentReferTitle.setText("MORE FRIENDS = MORE TOKENS");
        // Html.fromHtml is needed so the b tags around the award render as bold text instead of
        // showing literally.
        mFragmentReferMessage.setText(Html.fromHtml(
                "Your friends can help you earn more tokens! " +
                        "Send your friends your referral link by choosing one of the options and when they start playing Garrolin, " +
                        "you earn <b>" + mAwardValue + " " + mAwardType + "!</b>"));

        mReferWFacebook.setOnClickListener(this);
        mReferWGoogle.setOnClickListener(this);
        mReferWTwitter.setOnClickListener(this);
        mReferWEmail.setOnClickListener(this);
        mReferWText.setOnClickListener(this);
        mReferWMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The analytics tag is recorded before the referral request, so it is logged even when the
        // request later fails.
        DashboardActivity da = null;
        FragmentActivity activity = getActivity();
        if (activity instanceof DashboardActivity) {
            da = (DashboardActivity) activity;
        }
        // Ids are compared in an if-else chain; a view id matching none of the six does nothing.
        if (v.getId() == R.id.refer_facebook) {
            da.localyticsHelper.tagRefer("Facebook");
            referFacebookFriends();
        } else if (v.getId() == R.id.refer_google) {
            da.localyticsHelper.tagRefer("GooglePlus");
            referGoogleFriends();
        } else if (v.getId() == R.id.refer_twitter) {
            da.localyticsHelper.tagRefer("Twitter");
            referTwitterFriends();
        } else if (v.getId() == R.id.refer_email) {
            da.localyticsHelper.tagRefer("Email");
            referEmailContacts();
        } else if (v.getId() == R.id.refer_text) {
            da.localyticsHelper.tagRefer("SMS");
            referTextContacts();
        } else if (v.getId() == R.id.refer_more) {
            da.localyticsHelper.tagRefer("More");
            referMoreFriends();
        }
    }

    /**
     * Posts through the dashboard activity with a fixed share image URL alongside the server's
     * message and link.
     */
    private void referFacebookFriends() {
        getReferralLink(REF_CHANNEL_FACEBOOK, new OnGetReferralLink() {

            @Override
            public void onGetReferralLinkSuccess(final String mReferMessage, final String mReferURL) {
                mDashboardActivity.shareFBGarrolin(mReferMessage, "http://images.example/images/fb_share_500.jpg", mReferURL);
            }

            @Override
            public void onGetReferralLinkFailure() {

            }

        });
    }

    private void referGoogleFriends() {
        getReferralLink(REF_CHANNEL_GOOGLE, new OnGetReferralLink() {

            @Override
            public void onGetReferralLinkSuccess(final String mReferMessage, final String mReferURL) {
                // Builds the Google+ share intent with the message as text and the referral URL as
                // content link, started for result under GOOGLE_REQUEST_CODE.
                Intent googleIntent = new PlusShare.Builder(mDashboardActivity)
                        .setType("text/plain")
                        .setText(mReferMessage)
                        .setContentUrl(Uri.parse(mReferURL))
                        .getIntent();

                startActivityForResult(googleIntent, GOOGLE_REQUEST_CODE);
            }

            @Override
            public void onGetReferralLinkFailure() {

            }

        });
    }

    private void referTwitterFriends() {
        getReferralLink(REF_CHANNEL_TWITTER, new OnGetReferralLink() {

            @Override
            public void onGetReferralLinkSuccess(final String mReferMessage, final String mReferURL) {
                // The dialog is prefilled with message, a space and the URL; the positive button
                // tweets the text the dialog returns, which is what the user left in it, and the
                // negative button only closes it.
                TwitterHelperShareDialog.newTwitterShareDialog(
                        mDashboardActivity,
                        mReferMessage + " " + mReferURL,
                        new TwitterHelperShareDialog.TwitterHelperShareDialogOnClickListener() {
                            @Override
                            public void onPositiveClick(TwitterHelperShareDialog.CustomDialog dialog, String message) {
                                dialog.dismiss();
                                mDashboardActivity.tweet(message);
                            }

                            @Override
                            public void onNegativeClick(TwitterHelperShareDialog.CustomDialog dialog) {
                                dialog.dismiss();
                            }

                        }
                );
            }

            @Override
            public void onGetReferralLinkFailure() {

            }

        });
    }

    private void referEmailContacts() {
        getReferralLink(REF_CHANNEL_EMAIL, new OnGetReferralLink() {

            @Override
            public void onGetReferralLinkSuccess(final String mReferMessage, final String mReferURL) {

                // Email flow: message/rfc822 limits the chooser to mail apps, the recipient list
                // holds one empty address so the user types their own, and the body goes through
                // Html.fromHtml so markup in the server message becomes styled text.
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{""});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Here's an invite to play Garrolin - win up $500.00 instantly!");
                emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(mReferMessage + " " + mReferURL));
                emailIntent.setType("message/rfc822");
                startActivity(Intent.createChooser(emailIntent, "Choose an Email client:"));

            }

            @Override
            public void onGetReferralLinkFailure() {

            }

        });
    }

    /**
     * The KitKat-only Telephony call is guarded by the SDK check below, so the lint warning is
     * suppressed.
     */
    @SuppressLint("NewApi")
    private void referTextContacts() {
        getReferralLink(REF_CHANNEL_SMS, new OnGetReferralLink() {

            @Override
            public void onGetReferralLinkSuccess(final String mReferMessage, final String mReferURL) {

                // From KitKat on, the intent is pinned to the default SMS app when the system
                // reports one; if it reports null, the chooser lists every text/plain handler.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    final String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(mDashboardActivity);
                    Intent textIntent = new Intent(Intent.ACTION_SEND);
                    textIntent.setData(Uri.parse("sms:"));
                    textIntent.setType("text/plain");
                    textIntent.putExtra(Intent.EXTRA_TEXT, mReferMessage + " " + mReferURL);
                    if (defaultSmsPackageName != null) {
                        textIntent.setPackage(defaultSmsPackageName);
                    }
                    startActivity(Intent.createChooser(textIntent, "Choose an SMS client:"));
                } else {
                    // Before KitKat, an sms: view intent with the sms_body extra carries the
                    // message and link to the messaging app.
                    Intent textIntent = new Intent(Intent.ACTION_VIEW);
                    textIntent.setData(Uri.parse("sms:"));
                    textIntent.putExtra("sms_body", mReferMessage + " " + mReferURL);
                    startActivity(Intent.createChooser(textIntent, "Choose an SMS client:"));
                }

            }

            @Override
            public void onGetReferralLinkFailure() {

            }

        });
    }

    /**
     * Fallback channel: a plain-text send that lets the user pick any app that accepts text/plain.
     */
    private void referMoreFriends() {
        getReferralLink(REF_CHANNEL_MORE, new OnGetReferralLink() {

            @Override
            public void onGetReferralLinkSuccess(final String mReferMessage, final String mReferURL) {
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.putExtra(Intent.EXTRA_TEXT, mReferMessage + " " + mReferURL);
                emailIntent.setType("text/plain");
                startActivity(Intent.createChooser(emailIntent, "Choose an Application:"));
            }

            @Override
            public void onGetReferralLinkFailure() {

            }

        });
    }

    /**
     * Sends the current user's id, the loaded opportunity's id and the channel code; on success
     * the reply's message and URL are logged and passed on, and on failure the listener is told
     * with no error detail.
     */
    private void getReferralLink(String refChannel, final OnGetReferralLink listener) {
        BusinessLogicDAL.INSTANCE.getReferralLink(ClientContent.INSTANCE.getUserProfile().getUserID(),
                mOpportunity.getOppId(), refChannel, new NetworkCallback<GetReferralResponse>() {

                    @Override
                    public void onSuccess(GetReferralResponse response) {
                        String mReferMessage = response.getReferMessage();
                        String mReferURL = response.getReferURL();
                        JRGLog.i(TAG, String.format("Message: %s, URL: %s", mReferMessage, mReferURL));
                        // A reply that comes after the user left the screen is dropped, as the
                        // share flows start their activities through this fragment.
                        if (isAdded()) {
                            listener.onGetReferralLinkSuccess(mReferMessage, mReferURL);
                        }
                    }

                    @Override
                    public void onFailure(NetworkError error) {
                        // Unlike success, failure is forwarded without checking isAdded, and every
                        // share flow's failure handler is empty.
                        listener.onGetReferralLinkFailure();
                    }

                });
    }

    /**
     * Shows the spinner dialog, which both the success and failure paths dismiss before calling
     * back.
     */
    private void getOpportunities(final OnGetOpportunities listener) {
        showSpinningCloverDialog();
        ClientContent.INSTANCE.getOpportunitiesForRefer(ClientContent.OpportunityViews.REFER, new NetworkCallback<List<Opportunity>>() {

            @Override
            public void onSuccess(List<Opportunity> opportunities) {
                dismissSpinningCloverDialog();
                // The success callback fires once per opportunity, leaving mOpportunity at the
                // last one; with two opportunities setupViews runs twice, and an empty list sets
                // nothing up, so the icons never become clickable.
                for (Opportunity opportunity : opportunities) {
                    mOpportunity = opportunity;
                    listener.onGetOpportunitiesSuccess();
                }
            }

            @Override
            public void onFailure(NetworkError error) {
                dismissSpinningCloverDialog();
                listener.onGetOpportunitiesFailure();
            }
        });
    }

    /**
     * Callbacks that carry the server's referral message and URL into each channel's share flow.
     */
    private interface OnGetReferralLink {
        void onGetReferralLinkSuccess(String mReferMessage, String mReferURL);

        void onGetReferralLinkFailure();
    }

    /**
     * Callbacks from getOpportunities; success carries nothing because the opportunity is stored
     * in mOpportunity first.
     */
    private interface OnGetOpportunities {
        void onGetOpportunitiesSuccess();

        void onGetOpportunitiesFailure();
    }
}

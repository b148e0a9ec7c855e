/*
 * Shows the friend-referral screen, made of four share buttons and a line of text stating the
 * referral reward. Each button requests a referral link for its channel and hands the result to a
 * matching share helper. The reward comes from a profile opportunity that refreshOpportunities
 * fetches and caches in mOpportunity, and setReferTextView reads it to pick the award amount and
 * unit. setupViews attaches the click listeners and rewrites that text; it runs on every resume
 * and again after opportunities load. onClick detaches the tapped button until its request
 * answers, and both callbacks reattach it.
 */
package com.garrolin.scratch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.api.responses.GetReferralResponse;
import com.melbevo.garrolin.core.core.api.responses.ProfileOpportunitiesResponse;
import com.melbevo.garrolin.core.core.models.Opportunity;
import com.melbevo.garrolin.core.core.utils.BundleUtils;
import com.melbevo.garrolin.core.core.utils.DecimalFormatter;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.core.core.utils.PermissionUtils;
import com.melbevo.garrolin.core.core.utils.ReferUtils;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.garrolin.scratch.lib.R;
import com.garrolin.scratch.utils.ActionBarUtils;

import java.util.Locale;
import java.util.Map;

public class FriendsFragment extends PrizeFragment implements View.OnClickListener
{
    /**
     * Root view inflated in onCreateView; every later method finds the buttons and the refer text
     * through it, so none of them may run before onCreateView.
     */
    private View mFragmentContainerView;
    /**
     * Cached referral opportunity. It stays null until a fetch returns at least one; while it is
     * null, the refer text shows the defaults and refreshOpportunities fetches again.
     */
    private Opportunity mOpportunity;

    public FriendsFragment()
    {

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        mFragmentContainerView = inflater.inflate(R.layout.fragment_friends, container, false);
        // Marks this fragment as the FRIENDS destination before the view is returned, so
        // setupActionBar can load the matching action bar when no custom one exists.
        mFragmentsEnum = FragmentsEnum.FRIENDS;
        return mFragmentContainerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only records that storage access is missing, sending the group name and its permissions
        // to analytics; no permission request is started here.
        boolean hasStoragePermissions = PermissionUtils.checkSelfPermissionGroup(getDashboardActivity(), PermissionUtils.PermissionGroup.STORAGE);
        if(!hasStoragePermissions){
            EventHandler.getInstance().tagAndroidPermissionRequestEvent(FriendsFragment.class.getSimpleName(),
                    PermissionUtils.PermissionGroup.STORAGE.getPermissionGroup(),
                    PermissionUtils.getPermissionsFromPermissions(PermissionUtils.getPermissionsFromPermissionGroup(PermissionUtils.PermissionGroup.STORAGE)));
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // A referral answer that arrived while this fragment was paused was dropped, and with it
        // the reattaching of the tapped button, so the buttons are attached again here.
        setupViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // For this request code, hides the soft keyboard after a 123 ms delay, using the Twitter
        // button's view to reach the window; any exception is printed and swallowed.
        if(requestCode == 8972)
        {
            try
            {
                new Handler().postDelayed(() -> Utils.hideKeypad(getContext(), mFragmentContainerView.findViewById(R.id.love_twitter)), 123);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        JRGLog.log(requestCode, permissions, grantResults);
        // Passes the result on to PermissionUtils, whose listener hands back a map from permission
        // to granted flag, and that map is sent to analytics.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults, new PermissionUtils.OnUserPermissionCheckListener() {
            @Override
            public void onUserPermissionCheckComplete(final Map<String, Boolean> permissions) {
                EventHandler.getInstance().tagUserAndroidPermissionsEvent(permissions);
            }
        });
    }

    @Override
    protected void setupActionBar()
    {

        // Reuses the activity's current custom action bar and only loads the FRIENDS one when none
        // exists yet.
        mActionBarView = getDashboardActivity().getCustomActionBarView();
        if(mActionBarView == null) {
            mActionBarView = getDashboardActivity().loadActionBar(mFragmentsEnum);
        }

        // The profile image opens MY_ACCOUNT and the home button opens DASHBOARD, each with an
        // empty Bundle.
        ActionBarUtils.setProfileImageURL((ImageView)mActionBarView.findViewById(R.id.my_account_image_view),
                mFragmentsEnum.toString(),
                v -> getDashboardActivity().loadFragment(new Bundle(), FragmentsEnum.MY_ACCOUNT));
        ActionBarUtils.showHomeButton((ImageView)mActionBarView.findViewById(R.id.home_button_image_view),
                v -> getDashboardActivity().loadFragment(new Bundle(), FragmentsEnum.DASHBOARD));

        // Tags the view event with the "referrer" argument, passing null as the fallback when the
        // arguments do not hold it.
        EventHandler.getInstance().tagFriendBonusViewEvent(BundleUtils.getString(getArguments(), "referrer", null));
    }

    /**
     * Also called again after opportunities load, so the refer text picks up the fetched award,
     * and on every resume. Setting the listeners a second time just replaces them.
     */
    @Override
    protected void setupViews()
    {
        mFragmentContainerView.findViewById(R.id.love_fb).setOnClickListener(this);
        mFragmentContainerView.findViewById(R.id.love_twitter).setOnClickListener(this);
        mFragmentContainerView.findViewById(R.id.love_text).setOnClickListener(this);
        mFragmentContainerView.findViewById(R.id.love_share).setOnClickListener(this);

        setReferTextView();
    }

    @Override
    protected void refreshOpportunities()
    {
        // Fetches only while no opportunity is cached, so once one is stored, later refreshes make
        // no request.
        if(mOpportunity == null)
        {
            ReferUtils.getOpportunities(this, new NetworkCallback<ProfileOpportunitiesResponse>()
            {

                @Override
                public void onSuccess(ProfileOpportunitiesResponse response)
                {
                    // Results that arrive after the fragment is canceled are dropped, which leaves
                    // mOpportunity unchanged.
                    if (!NetworkCallback.isCanceled(FriendsFragment.this))
                    {
                        // Each pass overwrites the field, so the last opportunity in the list
                        // wins; an empty list leaves it null.
                        for(final Opportunity opportunity : ClientContent.INSTANCE.convertFromProfileOpportunitiesResponseToOpportunityList(response))
                            mOpportunity = opportunity;

                        setupViews();
                    }
                }

                @Override
                public void onFailure(NetworkError networkError)
                {
                    // An error is shown in a one-button dialog only while the fragment is not
                    // canceled.
                    if(!NetworkCallback.isCanceled(FriendsFragment.this))
                        GarrolinDialog.showBasicErrorOneButtonDialog(getDashboardActivity(), networkError.mNetworkErrorMessage, GarrolinDialog.DISMISS_ON_PRESS, "DISMISS_ON_PRESS", networkError.mDetails, networkError.mNetworkErrorMessage, networkError.mType);
                }
            });
        }
    }

    private void setReferTextView()
    {
        // Defaults used when no opportunity is cached or its award fields are empty.
        String awardType = "Tokens", awardValue = "1000";

        if(mOpportunity != null)
        {
            if(!TextUtils.isEmpty(mOpportunity.getAwardValue()))
                awardValue = mOpportunity.getAwardValue();

            if(!TextUtils.isEmpty(mOpportunity.getAwardType()))
            {
                // Maps the award type code: "C" gives Dollars, "D" gives Crowns, and "T" or any
                // other code gives Tokens. For example, type "D" with value "500" yields "...you
                // earn " followed by the formatted 500 and " Crowns!".
                awardType = mOpportunity.getAwardType().equals("C") ? "Dollars" : "Tokens";
                awardType = mOpportunity.getAwardType().equals("D") ? "Crowns" : awardType;

                if(mOpportunity.getAwardType().equals("T"))
                    awardType = "Tokens";
            }
        }

        // Locale.US fixes the formatting locale whatever the device setting is; the amount is
        // passed through DecimalFormatter before it is inserted.
        final String referTextString = String.format(Locale.US, "Share with your friends and when they start playing, you earn %s %s!", DecimalFormatter.format(awardValue), awardType);
        ((TextView)mFragmentContainerView.findViewById(R.id.refer_textview)).setText(referTextString);
    }

    @Override
    public void onClick(View view)
    {
        // The clicked view is detached until the referral request answers, so a later tap
        // cannot start another request.
        view.setOnClickListener(null);

        // Each button id maps to a channel tag and a referral code: love_fb to fb, love_twitter to
        // tw, love_text to sm, and love_share to ot. The ids differ, so at most one branch runs
        // per click.
        if(view.getId() == R.id.love_fb)
        {
            EventHandler.getInstance().tagOrganicReferralsEvent(EventHandler.Channel.FACEBOOK);
            // The cached opportunity is passed as it is and may still be null if the fetch has not
            // returned.
            ReferUtils.getReferralLink(this, mOpportunity, "fb", new NetworkCallback<GetReferralResponse>()
            {
                @Override
                public void onSuccess(GetReferralResponse result)
                {
                    // The listener is restored before the cancel check, so the button is
                    // reattached even when the result itself is ignored.
                    view.setOnClickListener(FriendsFragment.this);
                    if(!NetworkCallback.isCanceled(FriendsFragment.this))
                        ReferUtils.handleFacebookFriends(getDashboardActivity(), result, getDashboardActivity());
                }

                @Override
                public void onFailure(NetworkError networkError)
                {
                    // A failure also reattaches the button, so the user can tap again after the
                    // error dialog.
                    view.setOnClickListener(FriendsFragment.this);
                    if(!NetworkCallback.isCanceled(FriendsFragment.this))
                        GarrolinDialog.showBasicErrorOneButtonDialog(getDashboardActivity(), networkError.mNetworkErrorMessage, GarrolinDialog.DISMISS_ON_PRESS, "DISMISS_ON_PRESS", networkError.mDetails, networkError.mNetworkErrorMessage, networkError.mType);
                }
            });
        }

        if(view.getId() == R.id.love_twitter)
        {
            EventHandler.getInstance().tagOrganicReferralsEvent(EventHandler.Channel.TWITTER);
            // Follows the same request and reattach pattern as the Facebook branch, ending in the
            // Twitter share helper.
            ReferUtils.getReferralLink(this, mOpportunity, "tw", new NetworkCallback<GetReferralResponse>()
            {
                @Override
                public void onSuccess(GetReferralResponse result)
                {
                    view.setOnClickListener(FriendsFragment.this);
                    if(!NetworkCallback.isCanceled(FriendsFragment.this))
                        ReferUtils.handleTwitterFriends(getDashboardActivity(), result);
                }

                @Override
                public void onFailure(NetworkError networkError)
                {
                    view.setOnClickListener(FriendsFragment.this);
                    if(!NetworkCallback.isCanceled(FriendsFragment.this))
                        GarrolinDialog.showBasicErrorOneButtonDialog(getDashboardActivity(), networkError.mNetworkErrorMessage, GarrolinDialog.DISMISS_ON_PRESS, "DISMISS_ON_PRESS", networkError.mDetails, networkError.mNetworkErrorMessage, networkError.mType);
                }
            });
        }

        if(view.getId() == R.id.love_text)
        {
            EventHandler.getInstance().tagOrganicReferralsEvent(EventHandler.Channel.SMS);
            ReferUtils.getReferralLink(this, mOpportunity, "sm", new NetworkCallback<GetReferralResponse>()
            {
                @Override
                public void onSuccess(GetReferralResponse result)
                {
                    view.setOnClickListener(FriendsFragment.this);
                    if(!NetworkCallback.isCanceled(FriendsFragment.this))
                        ReferUtils.handleTextContacts(getDashboardActivity(), result);
                }

                @Override
                public void onFailure(NetworkError networkError)
                {
                    view.setOnClickListener(FriendsFragment.this);
                    if(!NetworkCallback.isCanceled(FriendsFragment.this))
                        GarrolinDialog.showBasicErrorOneButtonDialog(getDashboardActivity(), networkError.mNetworkErrorMessage, GarrolinDialog.DISMISS_ON_PRESS, "DISMISS_ON_PRESS", networkError.mDetails, networkError.mNetworkErrorMessage, networkError.mType);
                }
            });
        }

        if(view.getId() == R.id.love_share)
        {
            EventHandler.getInstance().tagOrganicReferralsEvent(EventHandler.Channel.OTHER);
            // Catch-all share branch, tagged as channel OTHER, whose result goes to
            // handleMoreFriends.
            ReferUtils.getReferralLink(this, mOpportunity, "ot", new NetworkCallback<GetReferralResponse>()
            {
                @Override
                public void onSuccess(GetReferralResponse result)
                {
                    view.setOnClickListener(FriendsFragment.this);
                    if(!NetworkCallback.isCanceled(FriendsFragment.this))
                        ReferUtils.handleMoreFriends(getDashboardActivity(), result);
                }

                @Override
                public void onFailure(NetworkError networkError)
                {
                    view.setOnClickListener(FriendsFragment.this);
                    if(!NetworkCallback.isCanceled(FriendsFragment.this))
                        GarrolinDialog.showBasicErrorOneButtonDialog(getDashboardActivity(), networkError.mNetworkErrorMessage, GarrolinDialog.DISMISS_ON_PRESS, "DISMISS_ON_PRESS", networkError.mDetails, networkError.mNetworkErrorMessage, networkError.mType);
                }
            });
        }
    }
}

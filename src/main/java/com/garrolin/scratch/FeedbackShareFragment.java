/*
 * Shows the share-with-friends screen. Each of four buttons logs a referral event for its channel
 * and asks ReferUtils for a referral link for the current opportunity. On reply it hands the link
 * to the matching share helper or shows an error dialog, then reports the channel through
 * fireItemSelected. onResume loads the opportunity and fills the reward text from its award value
 * and type. The opportunity lives in a static field, so every instance shares it, it outlives this
 * screen, and later visits skip the network call.
 */
package com.garrolin.scratch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.api.responses.GetReferralResponse;
import com.melbevo.garrolin.core.core.api.responses.ProfileOpportunitiesResponse;
import com.melbevo.garrolin.core.core.models.Opportunity;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.core.core.utils.ReferUtils;
import com.melbevo.garrolin.core.core.utils.Utils;

import java.util.Locale;

public class FeedbackShareFragment extends SelectableFragment
{
    private View mFragmentContainerView;
    /**
     * Null until the first successful opportunities load. The share buttons pass whatever it holds
     * at tap time, so a tap before that load passes null to getReferralLink.
     */
    private static Opportunity mOpportunity;

    private DashboardActivity getDashboardActivity()
    {
        // Casts the hosting activity, so this fragment must sit inside a DashboardActivity or the
        // cast throws.
        return (DashboardActivity) getLifecycleActivity();
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        mFragmentContainerView = inflater.inflate( com.garrolin.scratch.lib.R.layout.fragment_feedback_share, container, false );
        return mFragmentContainerView;
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState )
    {
        super.onViewCreated( view, savedInstanceState );

        // The findViewById results are used without null checks, so the layout must contain
        // share_fb, share_twitter, share_text and share_more.
        mFragmentContainerView.findViewById( com.garrolin.scratch.lib.R.id.share_fb ).setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( final View v )
            {
                EventHandler.getInstance().tagOrganicReferralsEvent( EventHandler.Channel.FACEBOOK );
                // The short code string travels with the request to mark the channel. Success and
                // failure both report FACEBOOK, so listeners see the selection whether or not the
                // link arrived.
                ReferUtils.getReferralLink( FeedbackShareFragment.this, mOpportunity, "fb", new NetworkCallback<GetReferralResponse>()
                {
                    @Override
                    public void onSuccess( GetReferralResponse getReferralResponse )
                    {
                        // Does nothing once NetworkCallback.isCanceled reports this fragment as
                        // canceled, so a reply that arrives late does not touch it.
                        if ( !NetworkCallback.isCanceled( FeedbackShareFragment.this ) )
                        {
                            // The dashboard activity is passed as two separate arguments of
                            // handleFacebookFriends.
                            ReferUtils.handleFacebookFriends( getDashboardActivity(), getReferralResponse, getDashboardActivity() );
                            fireItemSelected(MenuOption.FACEBOOK.toString());
                        }
                    }

                    @Override
                    public void onFailure( NetworkError error )
                    {
                        if ( !NetworkCallback.isCanceled( FeedbackShareFragment.this ) )
                        {
                            GarrolinDialog.showBasicErrorOneButtonDialog( getDashboardActivity(), error.mNetworkErrorMessage, GarrolinDialog.DISMISS_ON_PRESS, "DISMISS_ON_PRESS", error.mDetails, error.mNetworkErrorMessage, error.mType );
                            fireItemSelected(MenuOption.FACEBOOK.toString());
                        }
                    }
                } );
            }
        } );

        mFragmentContainerView.findViewById( com.garrolin.scratch.lib.R.id.share_twitter ).setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( final View v )
            {
                EventHandler.getInstance().tagOrganicReferralsEvent( EventHandler.Channel.TWITTER );
                // Same flow as the Facebook button, with the Twitter event, the "tw" code and
                // handleTwitterFriends.
                ReferUtils.getReferralLink( FeedbackShareFragment.this, mOpportunity, "tw", new NetworkCallback<GetReferralResponse>()
                {
                    @Override
                    public void onSuccess( GetReferralResponse getReferralResponse )
                    {
                        if ( !NetworkCallback.isCanceled( FeedbackShareFragment.this ) )
                        {
                            ReferUtils.handleTwitterFriends( getDashboardActivity(), getReferralResponse );
                            fireItemSelected(MenuOption.TWITTER.toString());
                        }
                    }

                    @Override
                    public void onFailure( NetworkError error )
                    {
                        if ( !NetworkCallback.isCanceled( FeedbackShareFragment.this ) )
                        {
                            GarrolinDialog.showBasicErrorOneButtonDialog( getDashboardActivity(), error.mNetworkErrorMessage, GarrolinDialog.DISMISS_ON_PRESS, "DISMISS_ON_PRESS", error.mDetails, error.mNetworkErrorMessage, error.mType );
                            fireItemSelected(MenuOption.TWITTER.toString());
                        }
                    }
                } );
            }
        } );

        mFragmentContainerView.findViewById( com.garrolin.scratch.lib.R.id.share_text ).setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( final View v )
            {
                EventHandler.getInstance().tagOrganicReferralsEvent( EventHandler.Channel.SMS );
                // Same flow with the SMS event; handleTextContacts receives the link.
                ReferUtils.getReferralLink( FeedbackShareFragment.this, mOpportunity, "sm", new NetworkCallback<GetReferralResponse>()
                {
                    @Override
                    public void onSuccess( GetReferralResponse getReferralResponse )
                    {
                        if ( !NetworkCallback.isCanceled( FeedbackShareFragment.this ) )
                        {
                            ReferUtils.handleTextContacts( getDashboardActivity(), getReferralResponse );
                            fireItemSelected(MenuOption.TEXT.toString());
                        }
                    }

                    @Override
                    public void onFailure( NetworkError error )
                    {
                        if ( !NetworkCallback.isCanceled( FeedbackShareFragment.this ) )
                        {
                            GarrolinDialog.showBasicErrorOneButtonDialog( getDashboardActivity(), error.mNetworkErrorMessage, GarrolinDialog.DISMISS_ON_PRESS, "DISMISS_ON_PRESS", error.mDetails, error.mNetworkErrorMessage, error.mType );
                            fireItemSelected(MenuOption.TEXT.toString());
                        }
                    }
                } );
            }
        } );

        mFragmentContainerView.findViewById( com.garrolin.scratch.lib.R.id.share_more ).setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( final View v )
            {
                EventHandler.getInstance().tagOrganicReferralsEvent( EventHandler.Channel.OTHER );
                // Same flow for the remaining channel, handled by handleMoreFriends.
                ReferUtils.getReferralLink( FeedbackShareFragment.this, mOpportunity, "ot", new NetworkCallback<GetReferralResponse>()
                {
                    @Override
                    public void onSuccess( GetReferralResponse getReferralResponse )
                    {
                        if ( !NetworkCallback.isCanceled( FeedbackShareFragment.this ) )
                        {
                            ReferUtils.handleMoreFriends( getDashboardActivity(), getReferralResponse );
                            fireItemSelected(MenuOption.MORE.toString());
                        }
                    }

                    @Override
                    public void onFailure( NetworkError error )
                    {
                        if ( !NetworkCallback.isCanceled( FeedbackShareFragment.this ) )
                        {
                            GarrolinDialog.showBasicErrorOneButtonDialog( getDashboardActivity(), error.mNetworkErrorMessage, GarrolinDialog.DISMISS_ON_PRESS, "DISMISS_ON_PRESS", error.mDetails, error.mNetworkErrorMessage, error.mType );
                            fireItemSelected(MenuOption.MORE.toString());
                        }
                    }
                } );
            }
        } );

        ( (TextView) mFragmentContainerView.findViewById( com.garrolin.scratch.lib.R.id.refer_textview ) ).setText( "" );

    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on every resume, so the reward text is rebuilt each time the screen returns to the
        // foreground.
        refreshOpportunities();
    }


    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        super.onActivityResult( requestCode, resultCode, data );
        // Only this request code is handled. The Twitter button view is passed to Utils.hideKeypad
        // after a 123 ms delay. The try covers only creating and posting the task, not the delayed
        // call itself.
        if ( requestCode == 8972 )
        {
            try
            {
                new Handler().postDelayed( () -> Utils.hideKeypad( getContext(), mFragmentContainerView.findViewById( com.garrolin.scratch.lib.R.id.share_twitter ) ), 123 );
            }
            catch ( Exception e )
            {
                e.printStackTrace();
            }
        }
    }

    private void refreshOpportunities()
    {
        // Fetches only when no opportunity is cached; otherwise the text is refreshed from the
        // cached one at once.
        if ( mOpportunity == null )
        {
            ReferUtils.getOpportunities( this, new NetworkCallback<ProfileOpportunitiesResponse>()
            {
                @Override
                public void onSuccess( ProfileOpportunitiesResponse response )
                {
                    if ( !NetworkCallback.isCanceled( FeedbackShareFragment.this ) )
                    {
                        // Each opportunity in the list overwrites the field, so the last one wins.
                        // An empty list leaves it null, and the text then reads "Earn 0 Tokens".
                        for ( Opportunity opportunity : ClientContent.INSTANCE.convertFromProfileOpportunitiesResponseToOpportunityList( response ) )
                        {
                            mOpportunity = opportunity;
                        }
                        setReferTextView();
                    }
                }

                @Override
                public void onFailure( NetworkError error )
                {
                    if ( !NetworkCallback.isCanceled( FeedbackShareFragment.this ) )
                    {
                        // On failure the field stays null, so the next resume tries the request
                        // again.
                        GarrolinDialog.showBasicErrorOneButtonDialog( getDashboardActivity(), error.mNetworkErrorMessage, GarrolinDialog.DISMISS_ON_PRESS, "DISMISS_ON_PRESS", error.mDetails, error.mNetworkErrorMessage, error.mType );
                    }
                }
            } );
        }
        else
        {
            setReferTextView();
        }
    }

    private void setReferTextView()
    {
        // The default unit, which changes only when an award type is present.
        String token = "Tokens";
        String number = null;
        if ( mOpportunity != null )
        {
            if ( !TextUtils.isEmpty( mOpportunity.getAwardValue() ) )
            {
                number = mOpportunity.getAwardValue();
            }

            if ( !TextUtils.isEmpty( mOpportunity.getAwardType() ) )
            {
                // Award type "C" gives Dollars. Any other non-empty type, "T" included, gives
                // Tokens.
                if ( mOpportunity.getAwardType().equals( "C" ) )
                {
                    token = "Dollars";
                }
                else
                {
                    token = "Tokens";
                }

                if ( mOpportunity.getAwardType().equals( "T" ) )
                {
                    token = "Tokens";
                }
            }
        }

        // Stays 0 when the award value is missing or not an integer. parseInt throws
        // NumberFormatException for null or for text such as "12.5", and the catch logs it and
        // keeps 0.
        int numberInt = 0;

        try
        {
            // For example, award value "2500" with type "C" yields "Earn 2,500 Dollars when they
            // start playing!", and Locale.US fixes the comma as the grouping separator.
            numberInt = Integer.parseInt( number );
        }
        catch ( NumberFormatException e )
        {
            Log.d( "FeebackShareFragment", e.getMessage() );
        }

        ( (TextView) mFragmentContainerView.findViewById( com.garrolin.scratch.lib.R.id.refer_textview ) ).setText( String.format( Locale.US, "Earn %,d %s when they start playing!", numberInt, token ) );
    }

    /**
     * The enum names are what fireItemSelected reports for the four share buttons.
     */
    public enum MenuOption
    {
        FACEBOOK, TWITTER, TEXT, MORE
    }
}

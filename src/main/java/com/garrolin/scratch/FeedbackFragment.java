/*
 * Hosts the top-level feedback menu and swaps sub-screens into its child container. Tapping the
 * confused entry shows FeedbackConfusedFragment with this fragment's own arguments, and tapping
 * share shows FeedbackShareFragment; each is added to the child back stack. On first creation,
 * performClick reads a FeedbackOption from the arguments and presses the matching entry, which
 * runs those same listeners, so a caller can open a sub-screen directly. Activity results are
 * forwarded to the children, and the action bar reuses the dashboard's custom bar.
 */
package com.garrolin.scratch;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.garrolin.scratch.utils.ActionBarUtils;

import java.util.List;

public class FeedbackFragment extends PrizeFragment
{
    private static final String TAG = FeedbackFragment.class.getSimpleName();

    /**
     * Root of the inflated layout, and every findViewById in this class searches it. It must be
     * set by onCreateView before onViewCreated or performClick run.
     */
    private View mFragmentContainerView;

    public FeedbackFragment()
    {
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        mFragmentContainerView = inflater.inflate( com.garrolin.scratch.lib.R.layout.fragment_feedback, container, false );
        // Set before the view exists because setupActionBar uses it to load the bar and to tag the
        // profile image.
        mFragmentsEnum = FragmentsEnum.FEEDBACK;
        return mFragmentContainerView;
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState )
    {
        super.onViewCreated( view, savedInstanceState );

        // Removes at most one child transaction, so a rebuilt view does not keep showing a
        // sub-screen pushed earlier. The boolean result is ignored here.
        popChildFragmentBackStack();

        View confusedEntry = mFragmentContainerView.findViewById( com.garrolin.scratch.lib.R.id.feedback_confused );
        if ( confusedEntry != null )
        {
            confusedEntry.setOnClickListener( new View.OnClickListener()
            {
                @Override
                public void onClick( View view )
                {
                    Log.d( TAG, "Clicked Confused" );
                    FeedbackConfusedFragment confusedFragment = new FeedbackConfusedFragment();
                    // The same bundle is handed down so the child can look up its own MenuOption
                    // under its own class name and go straight to FAQ or support.
                    confusedFragment.setArguments( getArguments() );
                    getChildFragmentManager().beginTransaction()
                            .replace( com.garrolin.scratch.lib.R.id.fragment_container, confusedFragment ).addToBackStack( null ).commit();
                }
            } );
        }

        View shareWithFriendsEntry = mFragmentContainerView.findViewById( com.garrolin.scratch.lib.R.id.feedback_share_with_friends );
        if ( shareWithFriendsEntry != null )
        {
            shareWithFriendsEntry.setOnClickListener( new View.OnClickListener()
            {
                @Override
                public void onClick( View view )
                {
                    Log.d( TAG, "Clicked Share With Friends" );
                    FeedbackShareFragment shareFragment = new FeedbackShareFragment();
                    getChildFragmentManager().beginTransaction()
                            .replace( com.garrolin.scratch.lib.R.id.fragment_container, shareFragment ).addToBackStack( null ).commit();
                }
            } );
        }

        // This must follow listener registration. performClick on a view with no listener does
        // nothing. A recreated fragment has already acted on its arguments, so it does not again.
        if ( savedInstanceState == null )
        {
            performClick( getArguments() );
        }

    }


    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        super.onActivityResult( requestCode, resultCode, data );

        // Child fragments receive results only through this loop, which calls each one in turn
        // with the same three values.
        List<Fragment> fragments = this.getChildFragmentManager().getFragments();
        for ( Fragment fragment : fragments )
        {
            fragment.onActivityResult( requestCode, resultCode, data );
        }
    }

    @Override
    protected void setupActionBar()
    {
        //Get action bar
        mActionBarView = getDashboardActivity().getCustomActionBarView();

        //If view is null, load new action bar
        if ( mActionBarView == null )
        {
            mActionBarView = getDashboardActivity().loadActionBar( mFragmentsEnum );
        }

        // add listener to go to my account
        ImageView myAccountImageView = mActionBarView.findViewById( com.garrolin.scratch.lib.R.id.my_account_image_view );
        // Clicking the profile image opens MY_ACCOUNT with an empty bundle.
        ActionBarUtils.setProfileImageURL( myAccountImageView, mFragmentsEnum.toString(),
                view -> getDashboardActivity().loadFragment( new Bundle(), FragmentsEnum.MY_ACCOUNT ) );

        ImageView homeButtonView = mActionBarView.findViewById( com.garrolin.scratch.lib.R.id.home_button_image_view );
        ActionBarUtils.hideHomeButton( homeButtonView );
    }

    /**
     * Returns true when a child entry existed and a pop was requested. popBackStack is
     * asynchronous, so the entry is gone only after the manager runs the pop.
     */
    public boolean popChildFragmentBackStack()
    {
        if ( getChildFragmentManager().getBackStackEntryCount() > 0 )
        {
            getChildFragmentManager().popBackStack();
            return true;
        }

        return false;
    }

    public void performClick( Bundle args )
    {
        if ( args != null )
        {
            // The key is "FeedbackFragment". I_LOVE_THIS_APP, FREQUENTLY_ASKED_QUESTIONS and
            // CONTACT_SUPPORT match no case and leave the menu as it is. A layout entry that is
            // not found is skipped.
            FeedbackOption feedbackOption = (FeedbackOption) args.getSerializable( getClass().getSimpleName() );
            if ( feedbackOption != null )
            {
                switch ( feedbackOption )
                {
                    case CONFUSED:
                        View confusedView = mFragmentContainerView.findViewById( com.garrolin.scratch.lib.R.id.feedback_confused );
                        if ( confusedView != null )
                        {
                            confusedView.performClick();
                        }
                        break;
                    case SHARE_WITH_FRIENDS:
                        View shareWithFriendView = mFragmentContainerView.findViewById( com.garrolin.scratch.lib.R.id.feedback_share_with_friends );
                        if ( shareWithFriendView != null )
                        {
                            shareWithFriendView.performClick();
                        }
                        break;
                }
            }
        }
    }

    public enum FeedbackOption
    {
        CONFUSED, SHARE_WITH_FRIENDS, I_LOVE_THIS_APP, FREQUENTLY_ASKED_QUESTIONS, CONTACT_SUPPORT
    }
}

/*
 * Shows a feedback sub-screen with two buttons: one opens frequently asked questions and one opens
 * support tickets, both through FeedbackUtils, and each press is reported through
 * fireItemSelected. On first creation the fragment can press one of the buttons itself. The
 * arguments bundle may hold a MenuOption under this class's simple name. onViewCreated wires the
 * listeners before it calls performClick, so the simulated press reaches onClick.
 */
package com.garrolin.scratch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrolin.scratch.utils.FeedbackUtils;

public class FeedbackConfusedFragment extends SelectableFragment implements View.OnClickListener
{
    public FeedbackConfusedFragment()
    {
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        return inflater.inflate( com.garrolin.scratch.lib.R.layout.fragment_feedback_confused, container, false );
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState )
    {
        super.onViewCreated( view, savedInstanceState );

        View faqButton = view.findViewById( com.garrolin.scratch.lib.R.id.feedback_frequently_asked_questions );
        if ( faqButton != null )
        {
            faqButton.setOnClickListener( this );
        }

        View contactSupportButton = view.findViewById( com.garrolin.scratch.lib.R.id.feedback_contact_support );
        if ( contactSupportButton != null )
        {
            contactSupportButton.setOnClickListener( this );
        }

        // Only a fresh fragment acts on its arguments. After recreation the saved state is
        // non-null, so the press is not repeated.
        if ( savedInstanceState == null && getArguments() != null )
        {
            // The key is "FeedbackConfusedFragment". The parent passes down its own bundle, so
            // this entry sits next to the parent's FeedbackOption entry.
            MenuOption menuOption = (MenuOption) getArguments().getSerializable( getClass().getSimpleName() );
            if ( menuOption != null )
            {
                switch ( menuOption )
                {
                    case FREQUENTLY_ASKED_QUESTIONS:
                        if ( faqButton != null )
                        {
                            faqButton.performClick();
                        }
                        break;
                    case CONTACT_SUPPORT:
                        if ( contactSupportButton != null )
                        {
                            contactSupportButton.performClick();
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void onClick( View view )
    {
        // The two checks are independent ifs, and a view with any other id triggers nothing.
        // Listeners of fireItemSelected receive the enum name, for example "CONTACT_SUPPORT".
        if ( view.getId() == com.garrolin.scratch.lib.R.id.feedback_frequently_asked_questions )
        {
            FeedbackUtils.faqs( getContext() );
            fireItemSelected(MenuOption.FREQUENTLY_ASKED_QUESTIONS.toString());
        }

        if ( view.getId() == com.garrolin.scratch.lib.R.id.feedback_contact_support )
        {
            FeedbackUtils.tickets( getContext() );
            fireItemSelected(MenuOption.CONTACT_SUPPORT.toString());
        }
    }

    public enum MenuOption
    {
        FREQUENTLY_ASKED_QUESTIONS, CONTACT_SUPPORT
    }
}

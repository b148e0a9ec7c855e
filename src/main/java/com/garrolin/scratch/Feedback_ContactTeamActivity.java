/*
 * Shows a feedback form with an email field, prefilled from the signed-in user's profile, and a
 * free-text field, then sends the form to the server. Text watchers copy each field's trimmed text
 * into member fields, and validation and submission read those fields rather than the views. The
 * submit view and the keyboard's Done action both go through submitFeedbackViewOnClick. It checks
 * the email first and then the text, and calls submitFeedback only when both pass and no request
 * is in flight. submitFeedback raises the in-flight flag and shows a spinner. Each network outcome
 * hides the spinner, lowers the flag and shows a one-button dialog, and confirming or cancelling
 * that dialog leaves the screen.
 */
package com.garrolin.scratch;

import android.app.ActionBar;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragmentActivity;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.core.core.utils.Utils;

public class Feedback_ContactTeamActivity extends GarrolinBaseFragmentActivity
{

    /**
     * Current email as last copied from the field; trimmed whenever the user edits it, but set
     * untrimmed from the profile in onCreate.
     */
    private String mFeedbackEmail;
    private String mFeedbackText;
    /**
     * Layout used as the action bar's custom view.
     */
    private final int ACTIONBAR = R.layout.action_bar_feedback_contact_team;

    /**
     * True from the moment a request is sent until either network callback runs; while it is true,
     * further submit attempts do nothing.
     */
    private boolean mSubmittingFeedback = false;

    @Override
    public void onCreate (Bundle savedInstanceState)
    {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.fragment_feedback_form);

        ActionBar actionBar = getActionBar ();
        // The custom view wraps its content and sits at the right, vertically centred.
        ActionBar.LayoutParams params = new ActionBar.LayoutParams (ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        actionBar.setCustomView (LayoutInflater.from (this).inflate (ACTIONBAR, null), params);
        actionBar.setDisplayShowCustomEnabled (true);
        // The up arrow is delivered to onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled (true);
        actionBar.setDisplayShowTitleEnabled (false);

        // Set up email
        final EditText feedbackEmailEditText = Utils.findById (this, R.id.feedback_email);

        final TextView emailErrorTextView = Utils.findById (this, R.id.feedback_email_error);

        // The email is set before the watcher is attached, so the watcher does not fire for it,
        // and the member field is assigned directly instead.
        String email = ClientContent.INSTANCE.getUser ().getUserProfile ().getUserEmail ();

        feedbackEmailEditText.setText (email);
        mFeedbackEmail = email;

        // Keep the entered email in sync with the field
        feedbackEmailEditText.addTextChangedListener (new TextWatcher ()
        {
            @Override
            public void onTextChanged (CharSequence s, int start, int before, int count)
            {
                mFeedbackEmail = s.toString ().trim ();
            }

            @Override
            public void beforeTextChanged (CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void afterTextChanged (Editable s)
            {
            }
        });

        // Set up feedback
        final EditText feedbackEditText = Utils.findById (this, R.id.feedback);

        final TextView feedbackErrorTextView = Utils.findById (this, R.id.feedback_error);

        // As with the email, both the field and the member are set before the watcher exists, so
        // they start out in step.
        feedbackEditText.setText ("");
        mFeedbackText = "";
        // Keep the entered feedback text in sync with the field
        feedbackEditText.addTextChangedListener (new TextWatcher ()
        {
            @Override
            public void onTextChanged (CharSequence s, int start, int before, int count)
            {
                // Trimmed so whitespace-only text counts as empty and surrounding spaces do not
                // count towards the length rule.
                mFeedbackText = s.toString ().trim ();
            }

            @Override
            public void beforeTextChanged (CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void afterTextChanged (Editable s)
            {
            }
        });

        feedbackEditText.setOnEditorActionListener (new TextView.OnEditorActionListener ()
        {
            @Override
            public boolean onEditorAction (TextView v, int actionId, KeyEvent event)
            {
                // Only the Done action submits; returning false leaves the event unconsumed, so
                // the system's default handling of the action still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE)
                {
                    submitFeedbackViewOnClick (emailErrorTextView, feedbackErrorTextView);
                }
                return false;
            }
        });

        TextView submitView = Utils.findById (this, R.id.submit_feedback);
        submitView.setOnClickListener (new View.OnClickListener ()
        {

            @Override
            public void onClick (View v)
            {
                submitFeedbackViewOnClick (emailErrorTextView, feedbackErrorTextView);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item)
    {
        int itemId = item.getItemId ();
        switch (itemId)
        {
            // The up arrow closes the screen; overridePendingTransition(0, 0), called right after
            // finish, suppresses the exit animation.
            case android.R.id.home:
                finish ();
                overridePendingTransition (0, 0);
                return true;
        }

        return super.onOptionsItemSelected (item);
    }

    @Override
    public void onBackPressed ()
    {
        // Also reached from the result dialogs, so every way out of this screen skips the
        // transition animation.
        super.onBackPressed ();
        overridePendingTransition (0, 0);
    }

    private void submitFeedbackViewOnClick (TextView emailErrorTextView, TextView feedbackErrorTextView)
    {
        // The && chain short-circuits: if the email fails, the feedback check never runs and its
        // error view keeps its previous state. The in-flight flag is tested last, so error
        // messages still update during a pending request.
        if (validateEmailForm (emailErrorTextView) && validateFeedbackForm (feedbackErrorTextView) && !mSubmittingFeedback)
        {
            submitFeedback (mFeedbackEmail, mFeedbackText);
        }
    }

    private boolean validateEmailForm (TextView userEmailErrorTextView)
    {
        boolean passedValidation = false;

        // isEmpty covers both null and "", and both show the required-field message.
        if (TextUtils.isEmpty (mFeedbackEmail))
        {
            userEmailErrorTextView.setVisibility (View.VISIBLE);
            userEmailErrorTextView.setText (R.string.required_field);
        }
        else if (!mFeedbackEmail.contains ("@"))
        { // TODO: Perhaps a better type of validation?
            // Reached only when the text is non-empty and has no '@'; any text containing '@',
            // even "a@", passes this check.
            userEmailErrorTextView.setVisibility (View.VISIBLE);
            userEmailErrorTextView.setText ("Invalid Email Address");
        }
        else
        {
            // INVISIBLE rather than GONE keeps the error view's space, so the form does not shift
            // as errors appear and disappear.
            userEmailErrorTextView.setVisibility (View.INVISIBLE);

            passedValidation = true;
        }

        return passedValidation;
    }

    private boolean validateFeedbackForm (TextView feedbackErrorTextView)
    {
        boolean passedValidation = false;

        // Empty after trimming, for example only spaces, gives the required-field message.
        if (TextUtils.isEmpty (mFeedbackText))
        {
            feedbackErrorTextView.setVisibility (View.VISIBLE);
            feedbackErrorTextView.setText (R.string.required_field);
        }
        else if (mFeedbackText.length () <= 10)
        { // TODO: Perhaps a better type of validation?
            // The length is counted after trimming and must exceed 10: 10 characters are rejected
            // and 11 are accepted.
            feedbackErrorTextView.setVisibility (View.VISIBLE);
            feedbackErrorTextView.setText ("Must be greater than 10 characters");
        }
        else
        {
            feedbackErrorTextView.setVisibility (View.INVISIBLE);

            passedValidation = true;
        }

        return passedValidation;
    }

    private void submitFeedback (String userEmail, String feedbackDescription)
    {
        // Raised before the request starts, so taps made while it runs are ignored until a
        // callback lowers the flag again.
        mSubmittingFeedback = true;
        showSpinningCloverDialog ("Submitting feedback...");

        // TODO: Hook up feedback type to specific values, if needed
        ClientContent.INSTANCE.submitFeedback (userEmail, ClientContent.FeedbackTypes.GENERAL, feedbackDescription,
                                               new NetworkCallback<String> ()
                                               {
                                                   @Override
                                                   public void onSuccess (String result)
                                                   {
                                                       // Callbacks hide the spinner and lower the flag
                                                       // before showing the dialog, so the form could be
                                                       // sent again if the dialog were closed without
                                                       // leaving.
                                                       dismissSpinningCloverDialog ();
                                                       mSubmittingFeedback = false;

                                                       // The server's result string is shown as the dialog
                                                       // message as-is.
                                                       GarrolinDialog.showBasicOneButtonDialog (Feedback_ContactTeamActivity.this,
                                                                                                  result,
                                                                                                  new GarrolinDialog.GarrolinDialogOnClickListenerWithCancel ()
                                                                                                  {
                                                                                                      @Override
                                                                                                      public void onPositiveClick (GarrolinDialog.CustomDialog dialog)
                                                                                                      {
                                                                                                          // Goes through this activity's onBackPressed, so the
                                                                                                          // screen closes without a transition; the dialog is
                                                                                                          // then dismissed.
                                                                                                          Feedback_ContactTeamActivity.this.onBackPressed ();
                                                                                                          dialog.dismiss ();
                                                                                                      }

                                                                                                      @Override
                                                                                                      public void onNegativeClick (GarrolinDialog.CustomDialog dialog)
                                                                                                      {
                                                                                                      }

                                                                                                      @Override
                                                                                                      public void onCancel (GarrolinDialog.CustomDialog dialog)
                                                                                                      {
                                                                                                          // Cancelling the dialog is handled like pressing its
                                                                                                          // button, so every way of closing it leaves the
                                                                                                          // form.
                                                                                                          onPositiveClick (dialog);
                                                                                                      }

                                                                                                      @Override
                                                                                                      public void onCheckMarked (GarrolinDialog.CustomDialog dialog)
                                                                                                      {
                                                                                                      }
                                                                                                  });
                                                   }

                                                   @Override
                                                   public void onFailure (NetworkError error)
                                                   {
                                                       // The failure path shows a fixed message, and its
                                                       // dialog also leaves the screen rather than
                                                       // returning the user to the filled-in form.
                                                       dismissSpinningCloverDialog ();
                                                       mSubmittingFeedback = false;

                                                       GarrolinDialog.showBasicOneButtonDialog (Feedback_ContactTeamActivity.this,
                                                                                                  "There was an error while submitting your feedback. Please try again later.",
                                                                                                  new GarrolinDialog.GarrolinDialogOnClickListenerWithCancel ()
                                                                                                  {
                                                                                                      @Override
                                                                                                      public void onPositiveClick (GarrolinDialog.CustomDialog dialog)
                                                                                                      {
                                                                                                          Feedback_ContactTeamActivity.this.onBackPressed ();
                                                                                                          dialog.dismiss ();
                                                                                                      }

                                                                                                      @Override
                                                                                                      public void onNegativeClick (GarrolinDialog.CustomDialog dialog)
                                                                                                      {
                                                                                                      }

                                                                                                      @Override
                                                                                                      public void onCancel (GarrolinDialog.CustomDialog dialog)
                                                                                                      {
                                                                                                          onPositiveClick (dialog);
                                                                                                      }

                                                                                                      @Override
                                                                                                      public void onCheckMarked (GarrolinDialog.CustomDialog dialog)
                                                                                                      {
                                                                                                      }
                                                                                                  });
                                                   }
                                               });
    }
}

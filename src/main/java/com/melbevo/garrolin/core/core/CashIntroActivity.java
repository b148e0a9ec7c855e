/*
 * Shows a one-screen cash intro built from the JSON in the "step_content" intent extra, and
 * returns RESULT_OK when the done button is pressed. The same JSON is parsed twice, once into
 * display content and once into analytics content. The view event is tagged after the views are
 * filled.
 */
package com.melbevo.garrolin.core.core;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.steps.contents.CashForGrabsContent;
import com.melbevo.garrolin.core.core.steps.contents.OnboardingEventsContent;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.core.utils.IntentUtils;
import com.melbevo.garrolin.core.core.utils.gson.GsonUtils;

public class CashIntroActivity extends Activity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_intro);

        // The display fields use the hacky Gson parser; the events content below uses the regular
        // parser on the same string.
        final CashForGrabsContent stepContent = GsonUtils.getInstance()
                .getHackyGsonFromJson(IntentUtils.getString(getIntent(), "step_content"), CashForGrabsContent.class);

        final OnboardingEventsContent eventsContent = GsonUtils.getInstance()
                .getGsonFromJson(IntentUtils.getString(getIntent(), "step_content"), OnboardingEventsContent.class);

        final TextView titleTextView = (TextView) findViewById(R.id.title);
        final TextView winnerCountTextView = (TextView) findViewById(R.id.winnerCount);
        final TextView cashForGrabTextView = (TextView) findViewById(R.id.cashForGrab);
        final ImageView leprechaunImageView = (ImageView) findViewById(R.id.leprechaun);

        titleTextView.setText(stepContent.getTitle());
        winnerCountTextView.setText(stepContent.getWinnerCount());
        cashForGrabTextView.setText(stepContent.getCashForGrab());
        // Loads the image URL from the content through the Glide helper into the leprechaun view,
        // with null passed as the last argument.
        GlideUtils.loadImage(GlideUtils.getRequestManager(this),
                stepContent.getLuckyImageURL(),
                leprechaunImageView, null);

        // Only this button is registered with the activity as its listener, so onClick does not
        // need to check which view was clicked.
        findViewById(R.id.cashIntroDoneBtn).setOnClickListener(this);

        EventHandler.getInstance().tagOnboardingViewEvent(eventsContent);
    }

    @Override
    public void onClick(View v) {
        // Any registered click ends the screen with RESULT_OK and no data.
        setResult(Activity.RESULT_OK);
        finish();
    }
}

/*
 * Shows a prize screen telling the user how many entries they earned and into which contest, both
 * read from the launching intent. It shows one of two button containers depending on whether the
 * user is registered. The Register button starts registration for a result, and a RESULT_OK return
 * completes the step. The No Thanks and Continue buttons complete the step straight away.
 */
package com.melbevo.garrolin.core.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.utils.JRGLog;

public class HaloPrizeActivity extends GarrolinAdActivity {

    public static int REQUEST_CODE = 4772;
    public static String HALO_DESCRIPTION = "description";
    public static String REWARD_VALUE = "reward_value";
    public static String REWARD_TYPE = "reward_type";
    /**
     * Private code that onActivityResult uses to pick out the registration result.
     */
    private int REGISTER_REQUEST_CODE = 123;
    private final String TAG = HaloPrizeActivity.class.getSimpleName();

    @Override
    protected final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_halo_prize);

        String mHaloDescription = getIntent().getStringExtra(HALO_DESCRIPTION);
        // Both the description and the reward value extras are required: getStringExtra returns
        // null when one is missing, and trim would then throw.
        mHaloDescription = mHaloDescription.trim();
        String mRewardValue = getIntent().getStringExtra(REWARD_VALUE);
        mRewardValue = mRewardValue.trim();

        TextView tv = (TextView) findViewById(R.id.halo_banner);
        // Only the first word of the description is used, so "Grand Prize Draw" gives a banner of
        // "WIN Grand".
        tv.setText(String.format("WIN %s", mHaloDescription.split(" ")[0]));

        tv = (TextView) findViewById(R.id.halo_text1);

        // Html.fromHtml shows the bold tags and the line break, so reward "5" reads "5 entries" in
        // bold on the first line.
        tv.setText(Html.fromHtml(String.format("Congratulations! You've earned <b>%s entries</b> into the<br><b>%s</b>!", mRewardValue, mHaloDescription)));

        tv = (TextView) findViewById(R.id.halo_text2);
        tv.setText(Html.fromHtml(String.format("To submit more entries, go to the Contest section of the app.")));

        ImageButton bNoThanks = (ImageButton) findViewById(R.id.button_no_thanks);
        ImageButton bRegister = (ImageButton) findViewById(R.id.button_register);
        ImageButton bContinue = (ImageButton) findViewById(R.id.button_continue);

        // Registered users see the second container and unregistered users see the first; the
        // other container is hidden with GONE so it takes no space.
        if(GarrolinCore.getInstance().isUserRegistered()){
            findViewById(R.id.buttons_container1).setVisibility(View.GONE);
            findViewById(R.id.buttons_container2).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.buttons_container1).setVisibility(View.VISIBLE);
            findViewById(R.id.buttons_container2).setVisibility(View.GONE);
        }

        bNoThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStepComplete();
            }
        });

        bRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GarrolinCore.getInstance().startRegisterActivity(HaloPrizeActivity.this, REGISTER_REQUEST_CODE);

            }
        });

        bContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStepComplete();
            }
        });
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
        // Only a successful registration completes the step; a canceled registration leaves this
        // screen open with the same buttons.
        if(requestCode == REGISTER_REQUEST_CODE && resultCode == Activity.RESULT_OK){
            onStepComplete();
        }
    }
}

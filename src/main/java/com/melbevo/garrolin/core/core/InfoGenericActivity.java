/*
 * Shows an information screen whose header, body and footer texts come from the step's JSON
 * content, and reports the user's choice to the step flow. Content that is missing or malformed
 * ends the step as no fill before any button is wired.
 */
package com.melbevo.garrolin.core.core;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParseException;
import com.melbevo.garrolin.core.core.adunits.GarrolinOpStepActivity;
import com.melbevo.garrolin.core.core.steps.contents.InfoGenericContent;
import com.melbevo.garrolin.core.core.utils.gson.GsonUtils;
import com.garrolin.scratch.lib.R;

public class InfoGenericActivity extends GarrolinOpStepActivity {

    private static final String TAG = "InfoGenericActivity";

    public static final int REQUEST_CODE = 4272;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_generic);

        try {
            // The inherited mContent string is parsed with the shared Gson instance into
            // InfoGenericContent.
            final InfoGenericContent content = GsonUtils.getInstance().getGsonFromJson(mContent,
                    InfoGenericContent.class);
            if (content == null) {
                onStepNoFill();
                return;
            }

            ((TextView)findViewById(R.id.info_header)).setText(content.HeaderMessage);
            ((TextView)findViewById(R.id.info_body)).setText(content.BodyMessage);
            ((TextView)findViewById(R.id.info_footer)).setText(content.FooterMessage);
        } catch (JsonParseException e) {
            // Malformed JSON is treated the same as absent content, and the early return leaves
            // both buttons without listeners.
            onStepNoFill();
            return;
        }

        findViewById(R.id.button_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK completes the step; "no thanks" below cancels it.
                onStepComplete();
            }
        });

        findViewById(R.id.button_no_thanks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStepCanceled();
            }
        });
    }

}

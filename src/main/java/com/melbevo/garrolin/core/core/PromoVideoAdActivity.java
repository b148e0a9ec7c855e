/*
 * Builds the promo screen in code: a full-screen background image under a centered column that
 * holds the message and a continue button. It starts the background load through Glide once the
 * view tree is set. The result is set just before each finish, in the button listener and in
 * onBackPressed.
 */
package com.melbevo.garrolin.core.core;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.core.utils.IntentUtils;

/**
 * The promo step's screen: the "msg" text over the "bkgimg" background. Continue ends it with
 * RESULT_OK, back with RESULT_CANCELED.
 */
public class PromoVideoAdActivity extends FragmentActivity {

    public static final int REQUEST_CODE = 6772;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        // Added to the FrameLayout first, so it is drawn beneath the message column added later.
        ImageView background = new ImageView(this);
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(background, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);

        TextView message = new TextView(this);
        message.setText(IntentUtils.getString(getIntent(), "msg"));
        message.setTextColor(Color.WHITE);
        message.setGravity(Gravity.CENTER);
        column.addView(message);

        Button next = new Button(this);
        // Uses the platform's own OK string, so the label follows the device language.
        next.setText(android.R.string.ok);
        next.setOnClickListener(v -> {
            setResult(Activity.RESULT_OK);
            finish();
        });
        column.addView(next);

        root.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);

        // The load starts after setContentView, and its failure metadata is tagged with this
        // class's simple name.
        GlideUtils.loadImage(GlideUtils.getRequestManager(this), IntentUtils.getString(getIntent(), "bkgimg"), background,
                GlideUtils.getImageLoadingFailedEventMetaData(PromoVideoAdActivity.class.getSimpleName(), null));
    }

    @Override
    public void onBackPressed() {
        // Back does not call super; it sets RESULT_CANCELED itself before finishing.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}

package com.melbevo.garrolin.core.core;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.melbevo.garrolin.core.R;

/**
 * Shows the raffle preview. A tap or back closes it with RESULT_OK; the raffle step then moves on.
 */
public class RafflePreviewActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_raffle);
        findViewById(android.R.id.content).setOnClickListener(v -> close());
    }

    @Override
    public void onBackPressed() {
        close();
    }

    private void close() {
        setResult(Activity.RESULT_OK);
        finish();
    }
}

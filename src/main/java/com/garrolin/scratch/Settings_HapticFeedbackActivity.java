/*
 * Settings screen with a single switch that turns haptic feedback in the scratch game on or off
 * and shows a message matching the current choice. The on/off state lives in a static field, so
 * every instance in the process shares it, and it starts false in a new process. onCreate sets up
 * a custom action bar with an up arrow and restores the switch and message from that field. It
 * then listens for changes and pushes each one to ScratchGameActivity. Up and back both close the
 * screen without a transition animation.
 */
package com.garrolin.scratch;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragmentActivity;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.game.ScratchGameActivity;

public class Settings_HapticFeedbackActivity extends GarrolinBaseFragmentActivity {

    private final int ACTIONBAR = com.melbevo.garrolin.core.R.layout.action_bar_settings_haptic_feedback;
    /**
     * Static so the last choice survives this activity being recreated within the process. Nothing
     * in this class writes it to storage.
     */
    private static boolean currentState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.melbevo.garrolin.core.R.layout.settings_haptic_feedback);

        final ActionBar actionBar = getActionBar();
        final ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        actionBar.setCustomView(LayoutInflater.from(this).inflate(ACTIONBAR, null), lp);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        final Switch vibrationToggle = (Switch) Utils.findById(this, com.melbevo.garrolin.core.R.id.vibrationToggle);
        final TextView vibrationMessage = (TextView) Utils.findById(this, com.melbevo.garrolin.core.R.id.toggle_message);

        // The switch is set before the listener is attached, so restoring the state does not call
        // setHapticFeedbackEnabled or rewrite the message a second time.
        if (currentState) {
            vibrationToggle.setChecked(true);
            vibrationMessage.setText("Can't stand haptic feedback? Good news, you can turn it off!");
        }
        else {
            vibrationToggle.setChecked(false);
            vibrationMessage.setText("Love haptic feedback? Good news, you can turn it on!");
        }

        vibrationToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the switch itself rather than the isChecked argument. Both report the new
                // state when this callback runs.
                if (vibrationToggle.isChecked()) {
                    ScratchGameActivity.setHapticFeedbackEnabled(true);
                    vibrationMessage.setText("Can't stand haptic feedback? Good news, you can turn it off!");
                    currentState = true;
                }
                else if (!vibrationToggle.isChecked()) {
                    ScratchGameActivity.setHapticFeedbackEnabled(false);
                    vibrationMessage.setText("Love haptic feedback? Good news, you can turn it on!");
                    currentState = false;
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            // Passing 0 and 0 turns off the exit animation, and it takes effect because it runs
            // right after finish.
            overridePendingTransition(0, 0);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0,0);
    }
}

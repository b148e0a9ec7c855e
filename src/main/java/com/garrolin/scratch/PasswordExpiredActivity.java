/*
 * Shows a screen telling the user the password has expired, with header and body text from
 * SharedPreferencesHelper when stored and a button that opens Settings_ChangePasswordActivity.
 */
package com.garrolin.scratch;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.garrolin.scratch.lib.R;

public class PasswordExpiredActivity extends FragmentActivity {
    private TextView mHeader;
    private TextView mBody;
    private TextView mUpdateButton;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_password_expiration);
        mHeader = findViewById(R.id.password_expiration_header);
        mBody = findViewById(R.id.password_expiration_body);
        mUpdateButton = findViewById(R.id.password_expiration_update_button);

        // Each text is replaced only when the stored value is non-empty; otherwise the layout's
        // own text stays.
        if(!TextUtils.isEmpty(SharedPreferencesHelper.getPasswordUpdateMessageHeader())) {
            mHeader.setText(SharedPreferencesHelper.getPasswordUpdateMessageHeader());
        }

        if(!TextUtils.isEmpty(SharedPreferencesHelper.getPasswordUpdateMessageBody())) {
            mBody.setText(SharedPreferencesHelper.getPasswordUpdateMessageBody());
        }

        mUpdateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // FLAG_ACTIVITY_CLEAR_TOP brings back an existing change-password activity in the
                // task and closes those above it, and overridePendingTransition(0, 0) removes the
                // switch animation.
                startActivity(new Intent(PasswordExpiredActivity.this, Settings_ChangePasswordActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                overridePendingTransition(0, 0);
            }
        });
    }
}

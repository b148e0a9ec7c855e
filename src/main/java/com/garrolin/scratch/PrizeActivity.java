/*
 * Adds a registration gate to prize and cash-claim steps: registerCheck prompts unregistered users
 * to register, and onActivityResult closes this activity once registration succeeds.
 */
package com.garrolin.scratch;

import android.content.Intent;

import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.core.adunits.GarrolinOpStepActivity;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;

public class PrizeActivity extends GarrolinOpStepActivity {
    public static final int REQUEST_CODE_REGISTER_LOGIN = 123;

    /**
     * Returns the current registration state at once; when it is false it also shows a dialog
     * worded by isCashClaim, and the user's choice there is not reflected in the return value.
     */
    protected boolean registerCheck(final boolean isCashClaim, final String registrationReferrer) {
        boolean isRegistered = ClientContent.INSTANCE.isRegistered();
        if (!isRegistered) {
            GarrolinDialog.showTwoButtonMessageDialog(this,
                    isCashClaim ? "Register to claim your cash!"
                            : "Register to submit entries into a contest and redeem prizes!", "Cancel", "Ok",
                    new GarrolinDialog.GarrolinDialogOnClickListener() {
                        @Override
                        public void onPositiveClick(final GarrolinDialog.CustomDialog dialog) {
                            dialog.dismiss();
                            // Asks RegisterLoginActivity to return afterwards and passes the
                            // referrer on, using REQUEST_CODE_REGISTER_LOGIN so the result can be
                            // recognised below.
                            Intent registerLoginIntent = new Intent(PrizeActivity.this, RegisterLoginActivity.class);
                            registerLoginIntent.putExtra("EXTRA_RETURN_TO_PREVIOUS", true);
                            registerLoginIntent.putExtra("referrer", registrationReferrer);
                            PrizeActivity.this.startActivityForResult(registerLoginIntent, REQUEST_CODE_REGISTER_LOGIN);
                        }

                        @Override
                        public void onNegativeClick(final GarrolinDialog.CustomDialog dialog) {
                            dialog.dismiss();
                        }
                    });
        }
        return isRegistered;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful registration or login finishes this activity; other result or request codes
        // leave it open.
        if (requestCode == REQUEST_CODE_REGISTER_LOGIN && resultCode == RESULT_OK) {
            finish();
        }
    }

}

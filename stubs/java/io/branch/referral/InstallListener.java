// Stand-in for the Branch SDK install-referrer listener: keeps the last referrer string it was
// handed; nothing is sent.
package io.branch.referral;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class InstallListener extends BroadcastReceiver {
    private static String installReferrer;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getStringExtra("referrer") != null) {
            installReferrer = intent.getStringExtra("referrer");
        }
    }
}

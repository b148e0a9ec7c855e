/*
 * Picks one app to promote from the install list in the intent, inflates the binding-based layout
 * for it, and wires the close and install buttons. pickApp parses the list and filters out
 * installed packages before any view is inflated, so an empty pick finishes without drawing. The
 * button and back exits all go through finishWith, which sets the result and then finishes.
 */
package com.melbevo.garrolin.core.core;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.melbevo.garrolin.core.core.steps.contents.AppInstallContent;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.core.utils.IntentUtils;
import com.melbevo.garrolin.core.core.utils.PackageManagerUtils;
import com.melbevo.garrolin.core.core.utils.UriUtils;
import com.melbevo.garrolin.core.core.utils.gson.GsonUtils;
import com.garrolin.scratch.lib.databinding.ActivityAppInstallBinding;

/**
 * Offers the first app of the step's install list ("app_message" extra, AppInstallContent JSON)
 * that is not installed yet. The install button opens the app's store link and ends the screen
 * with RESULT_OK; the close button and back end it with RESULT_CANCELED. With nothing left to
 * offer the screen ends at once with RESULT_OK.
 */
public class AppInstallActivity extends FragmentActivity {

    /**
     * Stays null when onCreate finishes early because no app was picked.
     */
    private ActivityAppInstallBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppInstallContent.AppInstallListItem app = pickApp(IntentUtils.getString(getIntent(), "app_message"));
        // Having nothing to offer gives RESULT_OK, not RESULT_CANCELED, so the caller receives the
        // same code as after an install tap.
        if (app == null) {
            setResult(Activity.RESULT_OK);
            finish();
            return;
        }

        binding = ActivityAppInstallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        GlideUtils.loadImage(GlideUtils.getRequestManager(this), app.getImageDir(), binding.appInstallBackground,
                GlideUtils.getImageLoadingFailedEventMetaData(AppInstallActivity.class.getSimpleName(), null));

        binding.campaignDetailCta.campaignDetailButton.setText(app.getEngageButtonMessage());
        binding.campaignDetailCta.campaignDetailRewardValue.setText(app.getRewardValue());
        binding.campaignDetailCta.campaignDetailRewardType.setText(app.getRewardType());

        // The close button sits on the side the offer names, and only when the offer enables it.
        boolean closeEnabled = app.getXEnabled() == 1;
        // Example: XEnabled 1 with XPosition "LEFT" shows only the left button. XEnabled 1 with a
        // null or any other position shows only the right one. XEnabled 0 hides both.
        boolean closeLeft = "left".equalsIgnoreCase(app.getXPosition());
        binding.buttonCancelLeft.setVisibility(closeEnabled && closeLeft ? View.VISIBLE : View.GONE);
        binding.buttonCancelRight.setVisibility(closeEnabled && !closeLeft ? View.VISIBLE : View.GONE);
        View.OnClickListener close = v -> finishWith(Activity.RESULT_CANCELED);
        binding.buttonCancelLeft.setOnClickListener(close);
        binding.buttonCancelRight.setOnClickListener(close);

        // The result is RESULT_OK as soon as the link is launched; no install is confirmed here.
        View.OnClickListener install = v -> {
            UriUtils.launchUri(this, app.getAppLink());
            finishWith(Activity.RESULT_OK);
        };
        binding.buttonInstall.setOnClickListener(install);
        // The whole call-to-action block acts as a second install target.
        binding.campaignDetailCta.getRoot().setOnClickListener(install);
    }

    /**
     * Returns the first listed app whose package is not installed. It returns null for empty or
     * malformed JSON, for a missing list, or when every app is installed. Example: a list [A
     * installed, null, B not installed] yields B.
     */
    private AppInstallContent.AppInstallListItem pickApp(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        AppInstallContent content;
        try {
            content = GsonUtils.getInstance().getGsonFromJson(json, AppInstallContent.class);
        } catch (RuntimeException e) {
            return null;
        }
        if (content == null || content.getAppInstallList() == null) {
            return null;
        }
        for (AppInstallContent.AppInstallListItem item : content.getAppInstallList()) {
            if (item != null && !PackageManagerUtils.isAppAvailable(this, item.getComPackageID())) {
                return item;
            }
        }
        return null;
    }

    private void finishWith(int resultCode) {
        setResult(resultCode);
        finish();
    }

    @Override
    public void onBackPressed() {
        finishWith(Activity.RESULT_CANCELED);
    }
}

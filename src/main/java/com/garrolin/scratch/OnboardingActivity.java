/*
 * Full-screen entry screen that fetches the demo opportunity list, starts the first demo
 * opportunity for a result, and then hands off to the dashboard whatever happens. loadIntroGame
 * runs once from onCreate. Its callback either launches the intro game with the demo request code
 * or falls back to the dashboard. onActivityResult maps the demo's result codes to one of two
 * dashboard launches, and the back key goes straight to the dashboard. NetworkCallback
 * registration lasts only while the activity is resumed, opened in onResume and closed in onPause.
 */
package com.garrolin.scratch;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;

import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.MelbeVoActivity;
import com.melbevo.garrolin.core.core.api.responses.ProfileOpportunitiesResponse;
import com.melbevo.garrolin.core.core.models.OpportunityThumbnail;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragmentActivity;

import java.util.List;

public class OnboardingActivity extends GarrolinBaseFragmentActivity {

    public static final String TAG = OnboardingActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or Android throws,
        // so this call has to stay above the next line.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(com.melbevo.garrolin.core.R.layout.activity_melbevo);
        loadIntroGame();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so registration lasts only while the activity is
        // in the foreground.
        NetworkCallback.register(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the demo launch are handled here. Any other request code, and any demo
        // result code not listed below, falls through and leaves this screen open.
        switch (requestCode) {
            case MelbeVoActivity.REQUEST_CODE_DEMO:

                switch (resultCode) {

                    case RESULT_OK:
                    case RESULT_CANCELED:
                    case MelbeVoActivity.RESULT_ERROR:
                    case MelbeVoActivity.RESULT_SHOW_REGISTRATION:
                    case 5447: {
                        launchDashboard();
                        return;
                    }
                    case 888: {
                        // Result 888 forwards whatever extras the demo returned. When the Intent
                        // or its extras are null, an empty Bundle is passed so the @NonNull
                        // parameter always holds.
                        launchDashboardWithExtras(data != null && data.getExtras() != null ? data.getExtras() : new Bundle());
                        return;
                    }
                }

                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        NetworkCallback.unregister(this);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default finish, so leaving this screen by back always opens the dashboard.
        launchDashboard();
    }

    // --- SDK Launch Methods --- //

    protected void loadIntroGame() {

        ClientContent.INSTANCE.getProfileOpportunities(ClientContent.OpportunityView.DEMO.toString(), new NetworkCallback<ProfileOpportunitiesResponse>() {

            @Override
            public void onSuccess(ProfileOpportunitiesResponse profileOpportunitiesResponse) {
                final List<OpportunityThumbnail> opportunityThumbnails = ClientContent.INSTANCE.convertFromProfileOpportunitiesResponseToOpportunityThumbnailList(profileOpportunitiesResponse, ClientContent.OpportunityView.DEMO.toString());
                // Only the first thumbnail is used. An empty or missing list counts as no demo and
                // goes to the dashboard, as does a network failure below.
                if(!EmptyUtils.isListEmpty(opportunityThumbnails)) {
                    OpportunityThumbnail mThumbnail = opportunityThumbnails.get(0);
                    launchIntroGame(mThumbnail.getUniqueOppID(), mThumbnail);
                }
                else {
                    launchDashboard();
                }
            }

            @Override
            public void onFailure(NetworkError error) {
                launchDashboard();
            }
        });
    }


    private void launchIntroGame(String mOpportunityId, OpportunityThumbnail mOpportunityThumbnail){
        // REQUEST_CODE_DEMO ties the launched activity's result back to the case handled in
        // onActivityResult.
        MelbeVoActivity.launchOpportunityIntent(this,
            FragmentsEnum.NONE.getClassName(),
            mOpportunityId,
            new Bundle(),
            mOpportunityThumbnail,
            MelbeVoActivity.REQUEST_CODE_DEMO);
    }

    private void launchDashboard() {
        DashboardActivity.launchIntent(this, true, false);
    }

    private void launchDashboardWithExtras(@NonNull Bundle extras) {
        DashboardActivity.launchIntentWithExtras(this, true, extras);
    }
}

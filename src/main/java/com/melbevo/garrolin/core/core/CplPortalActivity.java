/*
 * Shows a CPL portal page in a web view and turns its outcome into an activity result. onCreate
 * reads the "config" and "oppId" extras and builds the portal URL from the config's deliverable
 * plus the stored user id and profile. onResume loads that URL, or finishes with the error code if
 * building failed. Cancel, close, complete and error messages from the page each set their own
 * result code and finish. A linkout opens outside the activity and finishes only when it fails to
 * launch.
 */
package com.melbevo.garrolin.core.core;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity;
import com.melbevo.garrolin.core.core.dto.Deliverable;
import com.melbevo.garrolin.core.core.utils.IntentUtils;
import com.melbevo.garrolin.core.core.utils.UriUtils;
import com.melbevo.garrolin.core.core.utils.web.GarrolinWebView;
import com.melbevo.garrolin.core.utils.PropertyUtils;
import com.garrolin.scratch.lib.R;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class CplPortalActivity extends FragmentActivity implements GarrolinWebView.OnWebViewMessageListener {

    public static int CPL_PORTAL_ACTIVITY_REQUEST_CODE = 9287;

    /**
     * Each outcome has its own code; back presses and all failures report ERROR, not CANCEL.
     */
    public static int CPL_PORTAL_ACTIVITY_RESULT_CODE_CANCEL = 1055;
    public static int CPL_PORTAL_ACTIVITY_RESULT_CODE_CLOSE = 1155;
    public static int CPL_PORTAL_ACTIVITY_RESULT_CODE_COMPLETE = 1255;
    public static int CPL_PORTAL_ACTIVITY_RESULT_CODE_ERROR = 1355;

    private GarrolinWebView garrolinWebView;

    /**
     * Stays null if any step of buildCplURl throws; onResume relies on that null to report the
     * error.
     */
    private String cplUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_garrolin_web_view);

        String config = IntentUtils.getString(getIntent(), "config");
        String oppId = IntentUtils.getString(getIntent(), "oppId");

        garrolinWebView = findViewById(R.id.garrolin_web_view);
        garrolinWebView.initGarrolinWebView();
        garrolinWebView.setOnWebViewMessageListener(this);

        // Without a config there is nothing to build; finishing from onCreate skips onResume, so
        // the null URL check there is not reached on this path.
        if(config != null) {
            buildCplURl(config, oppId);
        }else {
            setResult(CPL_PORTAL_ACTIVITY_RESULT_CODE_ERROR);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(cplUrl == null) {
           setResult(CPL_PORTAL_ACTIVITY_RESULT_CODE_ERROR);
           finish();
        }else {
            // Loads on every resume, so returning from a linkout reloads the portal page.
            garrolinWebView.loadUrl(cplUrl);
        }
    }

    @Override
    public void onBackPressed() {
        setResult(CPL_PORTAL_ACTIVITY_RESULT_CODE_ERROR);
        finish();
    }

    private void buildCplURl(String config, String oppId) {
        // Profile first, then deliverable, then URL. Any exception from parsing or from a missing
        // user profile is caught here, leaving cplUrl null.
        try {
            String userProfileString = constructCplProfile();
            Deliverable deliverable = getDeliverableFromString(config);
            String deliverableString = constructCplDeliverable(deliverable);

            // Construct CPL endpoint
            cplUrl = constructCplUrlString(deliverableString, oppId, userProfileString);

        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String constructCplUrlString(String deliverable, String oppId, String profile) {
        // The deliverable and oppId are percent-encoded here. The profile part arrives already
        // encoded and starts with "&". The cpl_portal_url setting points the portal at this machine.
        return String.format(Locale.US, "%s?Deliverable=%s&OppUniqueID=%s%s", PropertyUtils.getProperty("cpl_portal_url", "https://portal.example/zportal.html"), Uri.encode(deliverable), Uri.encode(oppId), profile);
    }

    private Deliverable getDeliverableFromString(String config)throws JSONException, NullPointerException {
        Gson gson = new GsonBuilder().create();
        JSONObject jsonObject = new JSONObject(config);
        // Only the nested Deliverable object of the config is kept; getJSONObject throws if that
        // key is absent or its value is not an object, so {"Deliverable":5} fails.
        String deliverableJsonString = jsonObject.getJSONObject("Deliverable").toString();
        return gson.fromJson(deliverableJsonString, Deliverable.class);
    }

    private String constructCplDeliverable(Deliverable deliverable) throws JSONException, NullPointerException{
        int campaignId = deliverable.getCampaignId();
        Object advCampaignId = deliverable.getAdvCampaignId();
        Object campaignLocation = deliverable.getCampaignLocation();
        Object campaignAssetLoc = deliverable.getCampaignAssetLocation();

        // org.json's put drops a key when given null, so nulls are swapped for JSONObject.NULL to
        // keep all four keys; a missing location is written as "Campaign_Location":null.
        JSONObject deliverableJson = new JSONObject();
        deliverableJson.put("Campaign_ID", campaignId);
        deliverableJson.put("Adv_Campaign_ID", advCampaignId == null ? JSONObject.NULL: advCampaignId);
        deliverableJson.put("Campaign_Location", campaignLocation == null ? JSONObject.NULL:campaignLocation);
        deliverableJson.put("Campaign_Asset_Location", campaignAssetLoc == null ? JSONObject.NULL:campaignAssetLoc);

        return deliverableJson.toString();
    }

    private String constructCplProfile() throws JSONException, NullPointerException {
        String garrolinId = GarrolinCore.getGarrolinDBInstance().getUserId();
        UserProfileEntity userProfileEntity = ClientContent.INSTANCE.getUserProfile();

        JSONObject userProfileJson = new JSONObject();
        // Unlike the deliverable, null names or email go straight to put, so those keys are simply
        // left out of the profile JSON.
        userProfileJson.put("UserEmail", userProfileEntity.getUserEmail());
        userProfileJson.put("FirstName", userProfileEntity.getFirstName());
        userProfileJson.put("LastName", userProfileEntity.getLastName());

        // Both values are percent-encoded, and the leading & lets the result append directly after
        // OppUniqueID in the URL.
        return String.format(Locale.US, "&UserID=%s&Profile=%s", Uri.encode(garrolinId), Uri.encode(userProfileJson.toString()));
    }

    @Override
    public void onCancel(WebView webView, String cplId) {
        setResult(CPL_PORTAL_ACTIVITY_RESULT_CODE_CANCEL);
        finish();
    }

    @Override
    public void onClose(WebView webView, String cplId) {
        setResult(CPL_PORTAL_ACTIVITY_RESULT_CODE_CLOSE);
        finish();
    }

    @Override
    public void onComplete(WebView webView, String cplId) {
        setResult(CPL_PORTAL_ACTIVITY_RESULT_CODE_COMPLETE);
        finish();
    }

    @Override
    public void onError(WebView webView, String cplId) {
        setResult(CPL_PORTAL_ACTIVITY_RESULT_CODE_ERROR);
        finish();
    }

    @Override
    public void onLinkout(WebView webView, String cplId, String linkoutUrl) {
        // A linkout that opens keeps the portal activity open; it finishes with ERROR only when
        // the launch fails.
        if(!UriUtils.launchUri(this, linkoutUrl)) {
            setResult(CPL_PORTAL_ACTIVITY_RESULT_CODE_ERROR);
            finish();
        }
    }

    /**
     * Refer, register and settings messages are ignored, and the portal stays open.
     */
    @Override
    public void onRefer(WebView webView, String cplId) {

    }

    @Override
    public void onRegister(WebView webView, String cplId) {

    }



    @Override
    public void onSettings(WebView webView, String cplId) {

    }
}

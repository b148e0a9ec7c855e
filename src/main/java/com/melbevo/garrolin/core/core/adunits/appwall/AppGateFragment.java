/*
 * Shows a gate step that fetches deliverables for a trigger and lists them as app-install offers.
 * When the list comes back empty, the step completes at once through the host MelbeVoActivity.
 * Tapping an offer hides the list, shows the detail pane, stores this fragment's opp id in shared
 * preferences as an opened gated opp, and loads the offer's click URL into the WebView. The
 * fragment is registered with NetworkCallback in onCreateView and again on resume, and
 * unregistered on pause. Replies that arrive while it is canceled are dropped, so views are not
 * touched after the fragment is paused. onBackPressed steps from the detail pane back to the list,
 * or cancels the step from the list.
 */
package com.melbevo.garrolin.core.core.adunits.appwall;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.AdConfig;
import com.melbevo.garrolin.core.core.MelbeVoActivity;
import com.melbevo.garrolin.core.core.models.Deliverable;
import com.melbevo.garrolin.core.core.network.BusinessLogicDAL;
import com.melbevo.garrolin.core.core.steps.OpStepFragment;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AppGateFragment extends OpStepFragment {

    private static final String TRIGGER = "trigger";
    private static final String OPP_ID = "opp_id";
    public static final String CPI_GATE_KEY = "CPI_GATE_KEY";
    private String oppId = null;

    /**
     * The trigger and opp id go into the arguments bundle so that they survive fragment
     * recreation. onCreateView reads them back.
     */
    public static final AppGateFragment newInstance(String trigger, String oppId) {
        AppGateFragment f = new AppGateFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TRIGGER, trigger);
        bundle.putString(OPP_ID, oppId);
        f.setArguments(bundle);
        return f;
    }

    /**
     * Set in onCreateView and used later by the item click handler, so the click URL loads into
     * the layout's detail_webview.
     */
    private WebView webView = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_app_gate, container, false);
        webView = (WebView) v.findViewById(R.id.detail_webview);

        final String trigger = getArguments().getString(TRIGGER);
        oppId = getArguments().getString(OPP_ID);

        // Registration must come before loadDeliverables, because the request is skipped while the
        // fragment counts as canceled.
        NetworkCallback.register(this);

        loadDeliverables(trigger);

        return v;
    }

    private void loadDeliverables(String trigger) {
        if (!NetworkCallback.isCanceled(this)) {
            BusinessLogicDAL.INSTANCE.getDeliverable(ClientContent.INSTANCE.getUserProfile().getUserID(), GarrolinCore.getInstance().getAppId(), trigger, new NetworkCallback<List<Deliverable>>() {
                @Override
                public void onSuccess(List<Deliverable> deliverables) {
                    // This check runs when the reply arrives, not when the request is sent, so a
                    // fragment paused in between ignores the result.
                    if (!isCanceled(AppGateFragment.this)) {
                        if(deliverables.size() == 0) {

                            // This needs the host to be a MelbeVoActivity. Any other host throws
                            // ClassCastException here.
                            MelbeVoActivity jra = (MelbeVoActivity) getActivity();
                            jra.smCompleteStep();
                        }
                        else {
                            // Each deliverable becomes one row, with the asset location, award
                            // value, award type and link URL copied as they are, in server order.
                            List<AppInstall> appInstalls = new ArrayList<AppInstall>();
                            for (Deliverable deliverable : deliverables) {
                                String template = deliverable.getCampaignAssetLocation();
                                String redemptionAmount = deliverable.getCampaignAwardValue();
                                String awardType = deliverable.getCampaignAwardType();
                                String clickUrl = deliverable.getCampaignLinkURL();
                                AppInstall appInstall = new AppInstall(template, redemptionAmount, awardType, clickUrl);
                                appInstalls.add(appInstall);
                            }
                            ListView installList = Utils.findById(getView(), R.id.apps_list);
                            installList.setAdapter(new AppInstallAdapter(getActivity(), R.layout.gate_install_row, appInstalls));
                            installList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                                    AppInstall appInstall = (AppInstall) parent.getItemAtPosition(position);
                                    // The list pane and detail pane share one layout and are
                                    // swapped by visibility. The opp id is recorded before the URL
                                    // loads.
                                    getActivity();
                                    Utils.findById(getView(), R.id.apps_content).setVisibility(View.GONE);
                                    Utils.findById(getView(), R.id.detail_view).setVisibility(View.VISIBLE);
                                    SharedPreferencesHelper.putGatedOppIdOpen(oppId);
                                    webView.loadUrl(appInstall.clickUrl);
                                }
                            });
                        }
                    }
                }

                @Override
                public void onFailure(NetworkError error) {
                    // Failures go straight to the step's error path, and the list stays as it was.
                    fireOpStepError(error.errorMessage);
                }
            });
        }
    }

    /**
     * With the list showing, back cancels the step. With the detail pane showing, back only
     * returns to the list.
     */
    public void onBackPressed() {
        if (Utils.findById(getView(), R.id.apps_content).getVisibility() == View.VISIBLE) {
            fireOpStepCancelled();
        }
        else {
            Utils.findById(getView(), R.id.apps_content).setVisibility(View.VISIBLE);
            Utils.findById(getView(), R.id.detail_view).setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        NetworkCallback.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers again only when onPause left the fragment canceled. This avoids a second
        // registration on the first resume after onCreateView.
        if (NetworkCallback.isCanceled(this)) {
            NetworkCallback.register(this);
        }
    }

    /**
     * Row adapter with the view-holder pattern: child views are looked up once per inflated row
     * and reused when the ListView recycles it.
     */
    private class AppInstallAdapter extends ArrayAdapter<AppInstall> {
        private final int layoutResourceId;
        private final List<AppInstall> items;
        private final LayoutInflater inflater;

        public AppInstallAdapter(Context context, int layoutResourceId, List<AppInstall> data) {
            super(context, layoutResourceId, data);
            this.layoutResourceId = layoutResourceId;
            this.items = data;
            this.inflater = getActivity().getLayoutInflater();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (null == convertView) {
                convertView = inflater.inflate(layoutResourceId, parent, false);
                holder = new ViewHolder();
                holder.winAmount = Utils.findById(convertView, R.id.awardAmount);
                holder.winType = Utils.findById(convertView, R.id.awardType);
                holder.image = Utils.findById(convertView, R.id.app_install_image);
                convertView.setTag(holder);
            }
            else {
                holder = (ViewHolder) convertView.getTag();
            }

            AppInstall item = items.get(position);
            // The null checks let rows whose layout lacks the amount or type view still bind, with
            // just the image.
            if (null != holder.winAmount) {
                holder.winAmount.setText(item.winAmount);
            }
            if (null != holder.winType) {
                holder.winType.setText(item.winType);
            }
            // Picasso loads the banner asynchronously into the reused ImageView, so a recycled row
            // shows the image for its current position.
            Picasso.with(getContext()).load(item.getPreviewTemplate()).into(holder.image);

            return convertView;
        }

        private class ViewHolder {
            TextView winAmount;
            TextView winType;
            ImageView image;
        }
    }

    /**
     * Holds one offer's display data. Only the award type is changed on the way in.
     */
    private class AppInstall {
        private final String template;
        public final String winAmount;
        public final String winType;
        public final String clickUrl;

        public AppInstall(String template, String winAmount, String winType, String clickUrl) {
            this.template = template;
            this.winAmount = winAmount;
            // A type of "T" is shown as "TOKENS", and any other value passes through as it is. A
            // null award type throws NullPointerException here.
            this.winType = winType.equals("T") ? "TOKENS" : winType;
            this.clickUrl = clickUrl;
        }

        public String getPreviewTemplate() {
            // The fixed file name is appended directly to the base built from the skin name, and
            // no separator is added.
            return AdConfig.skinNameToUrlString(template) + "banner.jpg";
        }

        public String getDetailImage() {
            return AdConfig.skinNameToUrlString(template) + "detail.jpg";
        }
    }
}

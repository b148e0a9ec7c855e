/*
 * Shows a list of survey offers fetched for a trigger, opens a detail image for the chosen offer,
 * and sends the offer link to WebViewActivity, whose result settles the step. onCreateView starts
 * the fetch, and its success callback builds SurveyOffer rows for SurveyOfferAdapter and wires row
 * clicks to loadDetail, which swaps the list container for the detail view. closeDetail undoes
 * that swap, or completes the step when the list is already showing. Asynchronous callbacks check
 * NetworkCallback.isCanceled before touching views; the fragment registers in onCreateView and
 * onResume and unregisters in onPause.
 */
package com.melbevo.garrolin.core.core.adunits.appwall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.melbevo.garrolin.core.core.WebViewActivity;
import com.melbevo.garrolin.core.core.models.Deliverable;
import com.melbevo.garrolin.core.core.network.BusinessLogicDAL;
import com.melbevo.garrolin.core.core.steps.OpStepFragment;
import com.melbevo.garrolin.core.core.steps.SurveyStep;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SurveyWallFragment extends OpStepFragment  {

    /**
     * Argument key for the trigger string, written by newInstance and read back in onCreateView.
     */
    private static final String TRIGGER = "trigger";


    /**
     * Build the fragment through this factory so the trigger travels in the arguments Bundle,
     * which the system restores when it recreates the fragment.
     */
    public static final SurveyWallFragment newInstance(String trigger) {

        SurveyWallFragment f = new SurveyWallFragment();
        Bundle bdl = new Bundle();
        bdl.putString(TRIGGER, trigger);
        f.setArguments(bdl);
        return f;
    }

    /**
     * Set from outside the class and may stay null; loadDetail uses it only after a null check.
     */
    public SurveyStep surveyStep;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_survey_wall, container, false);

        // Needs arguments from newInstance, because getArguments returns null for a fragment
        // created without them.
        final String trigger = getArguments().getString(TRIGGER);

        // Registration comes before loadDeliverables, which returns at once when isCanceled
        // reports this fragment.
        NetworkCallback.register(this);
        loadDeliverables(trigger);
        // Token counts are filled in as soon as the layout is inflated, without waiting for the
        // network request.
        refreshTokens(v);

        return v;
    }

    private void refreshTokens(View v) {
        TextView[] tokens = Utils.getTokenViewsFromView(v);
        Utils.updateUserTokensInTextViews(tokens);
    }

    private void loadDeliverables(final String trigger) {
        if(NetworkCallback.isCanceled(this))
            return;

        // The request is scoped by the current user's id, the app id and the trigger, and the
        // result arrives later through the callback.
        BusinessLogicDAL.INSTANCE.getDeliverable(ClientContent.INSTANCE.getUserProfile().getUserID(),
                GarrolinCore.getInstance().getAppId(),
                trigger,
                new NetworkCallback<List<Deliverable>>() {
            @Override
            public void onSuccess(List<Deliverable> deliverables) {
                // The response can arrive after the fragment has paused, so it stops here before
                // using getView or getActivity.
                if(isCanceled(SurveyWallFragment.this))
                    return;

                // Each deliverable becomes one row, in the order returned; an empty list leaves
                // the ListView empty.
                List<SurveyOffer> appInstalls = new ArrayList<>();
                for (Deliverable deliverable : deliverables) {
                    final String template           = deliverable.getCampaignAssetLocation();
                    final String redemptionAmount   = deliverable.getCampaignAwardValue();
                    final String awardType          = deliverable.getCampaignAwardType();
                    final String clickUrl           = deliverable.getCampaignLinkURL();

                    SurveyOffer appInstall = new SurveyOffer(template, redemptionAmount, awardType, clickUrl);
                    appInstalls.add(appInstall);
                }

                // getView is the layout returned from onCreateView, so apps_list is looked up
                // inside this fragment's own view tree.
                ListView installList = (ListView) Utils.findById(getView(), R.id.apps_list);
                installList.setAdapter(new SurveyOfferAdapter(getActivity(), R.layout.app_install_row, appInstalls));
                installList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
                        // The item comes from the adapter, so it is the SurveyOffer shown in the
                        // tapped row.
                        final SurveyOffer appInstall = (SurveyOffer) adapter.getItemAtPosition(position);
                        loadDetail(appInstall);
                    }
                });
            }

            @Override
            public void onFailure(NetworkError error) {
                // Any fetch failure ends the step with the error's message, and no list is built.
                fireOpStepError(error.errorMessage);
            }
        });
    }

    private void loadDetail(final SurveyOffer install) {

        if(NetworkCallback.isCanceled(this))
            return;

        // The list and the detail view share the screen, and only one of them is visible at a
        // time; closeDetail reads this visibility to decide what Back does.
        Utils.findById(getView(), R.id.apps_content).setVisibility(View.GONE);
        View detailView = Utils.findById(getView(), R.id.detail_view);
        detailView.setVisibility(View.VISIBLE);

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        final int width = metrics.widthPixels;
        // The image is sized to the screen minus the action bar and 3 more pixels; for example, a
        // 1080 by 1920 screen with a 168 pixel action bar gives 1080 by 1749.
        final int height = metrics.heightPixels - (int) getResources().getDimension(R.dimen.action_bar_height) - 3;

        ImageView target = (ImageView) Utils.findById(detailView, R.id.detail_image);
        TextView awardValue = (TextView) Utils.findById(detailView, R.id.awardAmount);
        awardValue.setText(install.winAmount);

        // Picasso loads the detail image asynchronously and scales it to exactly width by height
        // before placing it in the detail ImageView.
        Picasso.with(getActivity()).load(install.getDetailImage()).resize(width, height).into(target,
                new Callback() {
                    @Override
                    public void onSuccess() {
                        // The callbacks only check for cancellation and return, so success and
                        // failure change nothing beyond what Picasso has already done.
                        if(NetworkCallback.isCanceled(SurveyWallFragment.this))
                            return;
                    }

                    @Override
                    public void onError() {
                        if(NetworkCallback.isCanceled(SurveyWallFragment.this))
                            return;
                    }
                });

        detailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent imIntent = new Intent(getActivity(), WebViewActivity.class);
                // FLAG_ACTIVITY_REORDER_TO_FRONT brings a running WebViewActivity to the front
                // rather than stacking a second copy.
                imIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                imIntent.putExtra("param_url", install.clickUrl);
                startActivityForResult(imIntent, WebViewActivity.WEBVIEW_REQUEST_CODE);
            }
        });

        // Tells the owning step that the detail is on screen, but only when a step was attached.
        if(surveyStep != null) {
            surveyStep.setSurveyDetailShown(true);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the WebViewActivity request are handled: its own result code completes
        // the step, RESULT_CANCELED cancels it, and any other code ends it with an error.
        if (requestCode == WebViewActivity.WEBVIEW_REQUEST_CODE){
            if(resultCode == WebViewActivity.WEBVIEW_RESULT_CODE){
                fireOpStepComplete();
            }
            else if(resultCode == Activity.RESULT_CANCELED){
                fireOpStepCancelled();
            }
            else {
                fireOpStepError("Unknown result code from WebViewActivity");
            }
        }
    }

    /**
     * Acts as Back: from the detail view it returns to the list, and from the list it completes
     * the step.
     */
    public void closeDetail() {
        if(Utils.findById(getView(), R.id.apps_content).getVisibility() == View.VISIBLE) {
            this.fireOpStepComplete();
        }
        else {
            Utils.findById(getView(), R.id.apps_content).setVisibility(View.VISIBLE);
            Utils.findById(getView(), R.id.detail_view).setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters on pause so pending network and image callbacks return early instead of
        // touching a view that may be gone.
        NetworkCallback.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-registers only when isCanceled reports this fragment, as it does after onPause
        // unregistered it.
        if (NetworkCallback.isCanceled(this)) {
            NetworkCallback.register(this);
        }
    }

    /**
     * Inner class, so it can reach the fragment's getActivity for its inflater.
     */
    private class SurveyOfferAdapter extends ArrayAdapter<SurveyOffer> {

        private class ViewHolder {
            TextView winAmount;
            TextView winType;
            ImageView image;
        }

        private final int layoutResourceId;
        private final List<SurveyOffer> items;
        private final LayoutInflater inflater;

        public SurveyOfferAdapter(Context context, int layoutResourceId, List<SurveyOffer> data) {
            super(context, layoutResourceId, data);
            this.layoutResourceId = layoutResourceId;
            this.items = data;
            // The inflater comes from the host activity rather than from the context argument.
            this.inflater = getActivity().getLayoutInflater();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            ViewHolder holder;

            // ViewHolder pattern: a new row is inflated and its three child views are looked up
            // once, and a recycled row gets them back from its tag.
            if (row == null) {
                row = inflater.inflate(layoutResourceId, parent, false);

                holder = new ViewHolder();
                holder.winAmount = (TextView)Utils.findById(row, R.id.awardAmount);
                holder.winType = (TextView)Utils.findById(row, R.id.awardType);
                holder.image = (ImageView)Utils.findById(row, R.id.app_install_image);

                row.setTag(holder);
            }
            else {
                holder = (ViewHolder)row.getTag();
            }

            SurveyOffer item = items.get(position);
            holder.winAmount.setText(item.winAmount);
            holder.winType.setText(item.winType);

            // Picasso loads each row's banner asynchronously into the holder's ImageView, which
            // may belong to a recycled row.
            Picasso.with(getContext()).load(item.getPreviewTemplate()).into(holder.image);
            return row;
        }
    }

    /**
     * Display model for one deliverable: its reward text, its link, and the skin name from which
     * the image URLs are built.
     */
    private class SurveyOffer {

        public final String winAmount;
        public final String winType;

        public final String clickUrl;
        private final String template;

        public SurveyOffer(String template,String winAmount, String winType, String clickUrl) {
            this.template = template;
            this.winAmount = winAmount;
            // awardType must not be null; the code "T" is shown as "TOKENS", and any other value
            // is shown unchanged.
            this.winType = winType.equals("T") ?
                    "TOKENS" : winType;
            this.clickUrl = clickUrl;
        }

        public String getPreviewTemplate() {
            // Both image URLs share the skin's base URL from AdConfig: the list uses banner.jpg,
            // the detail view uses detail.jpg.
            return AdConfig.skinNameToUrlString(template)+"banner.jpg";
        }
        public String getDetailImage() {
            return AdConfig.skinNameToUrlString(template)+"detail.jpg";
        }
    }
}

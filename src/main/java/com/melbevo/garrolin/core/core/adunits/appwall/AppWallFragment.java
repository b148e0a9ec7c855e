/*
 * Shows a wall step listing app-install offers fetched for a trigger, and fills the token counters
 * in the layout when the view is created. Tapping an offer calls loadDetail, which swaps the list
 * for a detail pane with a screen-sized image and the award amount. The click URL loads into the
 * WebView only when that pane is tapped. An empty result leaves an empty list rather than ending
 * the step. closeDetail returns from the detail pane to the list, or completes the step when the
 * list is already showing. NetworkCallback registration follows the fragment's lifecycle, as in
 * AppGateFragment.
 */
package com.melbevo.garrolin.core.core.adunits.appwall;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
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
import com.melbevo.garrolin.core.core.models.Deliverable;
import com.melbevo.garrolin.core.core.network.BusinessLogicDAL;
import com.melbevo.garrolin.core.core.steps.OpStepFragment;
import com.melbevo.garrolin.core.core.steps.WallStep;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AppWallFragment extends OpStepFragment {

    private static final String TRIGGER = "trigger";
    /**
     * Set from outside and may stay null. loadDetail tells it when the detail pane has been
     * opened.
     */
    public WallStep wallStep;

    public static final AppWallFragment newInstance(String trigger) {
        AppWallFragment f = new AppWallFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TRIGGER, trigger);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_app_wall, container, false);

        final String trigger = getArguments().getString(TRIGGER);

        // Must run before loadDeliverables, which skips the request while the fragment is
        // canceled.
        NetworkCallback.register(this);

        loadDeliverables(trigger);
        // Filled from the locally known token balance when the view is created, independent of the
        // deliverables request.
        refreshTokens(v);

        return v;
    }

    /**
     * Collects the token TextViews from the inflated layout and writes the user's current token
     * count into each.
     */
    private void refreshTokens(View v) {
        TextView[] tokens = Utils.getTokenViewsFromView(v);
        Utils.updateUserTokensInTextViews(tokens);
    }

    private void loadDeliverables(String trigger) {
        if (!NetworkCallback.isCanceled(this)) {
            BusinessLogicDAL.INSTANCE.getDeliverable(ClientContent.INSTANCE.getUserProfile().getUserID(), GarrolinCore.getInstance().getAppId(), trigger, new NetworkCallback<List<Deliverable>>() {
                @Override
                public void onSuccess(List<Deliverable> deliverables) {
                    // Checked when the reply arrives, so a fragment paused before then leaves its
                    // views untouched.
                    if (!isCanceled(AppWallFragment.this)) {
                        List<AppInstall> appInstalls = new ArrayList<AppInstall>();
                        // Each deliverable maps to one row, in the order the server returned them.
                        // An empty list still installs an adapter and simply shows no rows.
                        for (Deliverable deliverable : deliverables) {
                            String template = deliverable.getCampaignAssetLocation();
                            String redemptionAmount = deliverable.getCampaignAwardValue();
                            String awardType = deliverable.getCampaignAwardType();
                            String clickUrl = deliverable.getCampaignLinkURL();
                            AppInstall appInstall = new AppInstall(template, redemptionAmount, awardType, clickUrl);
                            appInstalls.add(appInstall);
                        }
                        ListView installList = Utils.findById(getView(), R.id.apps_list);
                        installList.setAdapter(new AppInstallAdapter(getActivity(), R.layout.app_install_row, appInstalls));
                        installList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                                AppInstall appInstall = (AppInstall) parent.getItemAtPosition(position);
                                loadDetail(appInstall);
                            }
                        });
                    }
                }

                @Override
                public void onFailure(NetworkError error) {
                    // Request failures end in the step's error path rather than an empty wall.
                    fireOpStepError(error.errorMessage);
                }
            });
        }
    }

    /**
     * Opens the detail pane for one offer. It does nothing once the fragment is canceled, because
     * the views may no longer be usable.
     */
    private void loadDetail(final AppInstall install) {
        if (!NetworkCallback.isCanceled(this)) {
            Utils.findById(getView(), R.id.apps_content).setVisibility(View.GONE);
            final View detailView = Utils.findById(getView(), R.id.detail_view);
            detailView.setVisibility(View.VISIBLE);

            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;
            // The image fills the screen width and the height left below the action bar, less 3
            // px. For example, a 1080×1920 screen with a 168 px action bar gives a 1080×1749
            // resize. The float dimension is truncated by the cast.
            int height = metrics.heightPixels - (int)getResources().getDimension(R.dimen.action_bar_height) - 3;

            final ImageView target = Utils.findById(detailView, R.id.detail_image);
            final WebView webview = Utils.findById(detailView, R.id.detail_webview);
            final TextView awardValue = Utils.findById(detailView, R.id.awardAmount);
            awardValue.setText(install.winAmount);

            // Picasso resizes the detail image to those pixel bounds before placing it in the
            // ImageView.
            Picasso.with(getActivity()).
                    load(install.getDetailImage()).
                    resize(width, height).
                    into(target, new Callback() {
                        @Override
                        public void onSuccess() {
                            if (NetworkCallback.isCanceled(AppWallFragment.this)) {
                            }
                        }

                        @Override
                        public void onError() {
                            if (NetworkCallback.isCanceled(AppWallFragment.this)) {
                            }
                        }
                    });

            // The click URL loads only when the user taps the detail pane, not when it opens.
            detailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    webview.loadUrl(install.clickUrl);
                }
            });

            // Null-checked because wallStep is only set by outside code and may never be assigned.
            if(wallStep != null) {
                wallStep.setAppDetailShown(true);
            }
        }
    }

    /**
     * With the list showing, closing completes the step. With the detail pane showing, it only
     * returns to the list.
     */
    public void closeDetail() {
        if (Utils.findById(getView(), R.id.apps_content).getVisibility() == View.VISIBLE) {
            fireOpStepComplete();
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
        // Registers again only when onPause left the fragment canceled, so the first resume after
        // onCreateView does not register twice.
        if (NetworkCallback.isCanceled(this)) {
            NetworkCallback.register(this);
        }
    }

    /**
     * View-holder adapter. Each row's child views are looked up once at inflation and reused when
     * the ListView recycles the row.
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
            // These calls assume the app_install_row lookups found both text views. Unlike the
            // gate adapter, nothing here checks for null.
            holder.winAmount.setText(item.winAmount);
            holder.winType.setText(item.winType);
            // The banner loads asynchronously into the recycled ImageView, so each row ends up
            // with its current item's image.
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
     * Display data for one offer. Only the award type is changed from the server value.
     */
    private class AppInstall {
        private final String template;
        public final String winAmount;
        public final String winType;
        public final String clickUrl;

        public AppInstall(String template, String winAmount, String winType, String clickUrl) {
            this.template = template;
            this.winAmount = winAmount;
            // "T" becomes "TOKENS", and any other type is kept as it is. A null type throws
            // NullPointerException.
            this.winType = winType.equals("T") ? "TOKENS" : winType;
            this.clickUrl = clickUrl;
        }

        /**
         * Appends "banner.jpg" directly to the skin's base URL for the list row image.
         */
        public String getPreviewTemplate() {
            return AdConfig.skinNameToUrlString(template) + "banner.jpg";
        }

        /**
         * Appends "detail.jpg" directly to the same base URL. loadDetail loads this image, resized
         * to the screen.
         */
        public String getDetailImage() {
            return AdConfig.skinNameToUrlString(template) + "detail.jpg";
        }
    }
}

/*
 * Keeps one shared controller that wires two alert lists on a dashboard fragment, one for user
 * alerts and one for past alerts, and routes their taps to a listener. onCreate builds both
 * adapters from database queries and sizes each list to fit all its rows, so it must run before
 * onResume or any tap; onResume only rebinds the fragment, views and listener and refreshes
 * visibility. Tapping a user alert with a non-DEFAULT action marks it clicked, saves that, and
 * refreshes both lists, the empty-state views and the action-bar count bubble. The static helpers
 * normalise an alert's IDs and build the deep-link URI with its referrer.
 */
package com.melbevo.garrolin.core.core.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.core.adapters.AlertsAdapter;
import com.melbevo.garrolin.core.core.analytics.utils.ReferrerUtils;
import com.melbevo.garrolin.core.core.dto.Alert;
import com.melbevo.garrolin.core.core.enums.ActionType;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.garrolin.scratch.DashboardFragment;
import com.garrolin.scratch.lib.R;

public class AlertsUtils implements ListView.OnItemClickListener {

    private final String TAG = AlertsUtils.class.getSimpleName();

    /**
     * Created lazily and kept for the whole process, so each onCreate or onResume call replaces
     * the fragment, views and listener held here.
     */
    private static AlertsUtils mInstance;
    private View mFragmentContainerView;
    private View mActionBarView;
    private ListView mUserAlertsListView;
    private ListView mPastAlertsListView;
    private AlertsAdapter mUserAlertsAdapter;
    private AlertsAdapter mPastAlertsAdapter;
    private View mPastAlertsContainer;
    private DashboardFragment dashboardFragment;
    private OnAlertClickListener onAlertClickListener;

    public static AlertsUtils getInstance() {
        if (mInstance == null) {
            synchronized (AlertsUtils.class) {
                mInstance = new AlertsUtils();
            }
        }
        return mInstance;
    }

    public void onCreate(DashboardFragment dashboardFragment, View containerView, View actionBarView, OnAlertClickListener onAlertClickListener) {
        JRGLog.log(dashboardFragment, containerView, actionBarView, onAlertClickListener);
        this.dashboardFragment = dashboardFragment;
        this.mFragmentContainerView = containerView;
        this.mActionBarView = actionBarView;
        this.onAlertClickListener = onAlertClickListener;
        // Both adapters must exist before updateAlertsBubble, which reads the user adapter's
        // count.
        setupUserAlertsB();
        setupPastAlertsB();
        updateAlertsBubble();
    }

    /**
     * Does not rebuild the adapters, so onCreate must have run at least once before this is
     * called.
     */
    public void onResume(DashboardFragment dashboardFragment, View containerView, View actionBarView, OnAlertClickListener onAlertClickListener) {
        JRGLog.log(dashboardFragment, containerView, actionBarView, onAlertClickListener);
        this.dashboardFragment = dashboardFragment;
        this.mFragmentContainerView = containerView;
        this.mActionBarView = actionBarView;
        this.onAlertClickListener = onAlertClickListener;
        checkUserAlertsList();
        checkPastAlertsList();
    }

    /**
     * Looks the alerts view up under whatever container is passed in, not the stored
     * mFragmentContainerView.
     */
    public View getAlertsViewFromFragmentContainer(View fragmentContainerView) {
        return Utils.findById(fragmentContainerView, R.id.alerts_b );
    }

    private void setupUserAlertsB() {
        JRGLog.log();
        mUserAlertsAdapter = new AlertsAdapter(dashboardFragment, GarrolinCore.getGarrolinDBInstance().getUserAlertsQuery(), 0);
        mUserAlertsListView = (ListView) Utils.findById(mFragmentContainerView, R.id.alerts_list);
        mUserAlertsListView.setAdapter(mUserAlertsAdapter);
        mUserAlertsListView.setOnItemClickListener(this);

        // Run after setAdapter, because the height is summed from the adapter's rows.
        setListViewHeightBasedOnChildren(mUserAlertsListView);

        // Consume move events so the list itself does not scroll
        mUserAlertsListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                // Only moves are swallowed; down and up events still go through, so a tap still
                // reaches onItemClick.
                if (action == MotionEvent.ACTION_MOVE) {
                    return true;
                }

                return false;

            }
        });
    }

    private void setupPastAlertsB() {
        JRGLog.log();
        mPastAlertsContainer = Utils.findById(mFragmentContainerView, R.id.alerts_past_container);
        mPastAlertsAdapter = new AlertsAdapter(dashboardFragment, GarrolinCore.getGarrolinDBInstance().getPastAlertsQuery(), 0);
        mPastAlertsListView = (ListView) Utils.findById(mFragmentContainerView, R.id.alerts_past_list);
        mPastAlertsListView.setAdapter(mPastAlertsAdapter);
        mPastAlertsListView.setDivider(dashboardFragment.getResources().getDrawable(R.drawable.submenu_divider));
        mPastAlertsListView.setOnItemClickListener(this);

        setListViewHeightBasedOnChildren(mPastAlertsListView);

        // Consume move events so the list itself does not scroll
        mPastAlertsListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_MOVE) {
                    return true;
                }

                return false;

            }
        });

    }

    /**
     * Sets the list's height to the sum of all its row heights plus the dividers between them, so
     * every row shows without scrolling. For example, three rows 100 px tall with 2 px dividers
     * give 300 + 2 × 2 = 304 px. A list with no adapter is left unchanged.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();

        if (listAdapter == null) {
            return;
        }

        // Each row is measured no wider than the list and with no height limit, so the height each
        // row reports is its full natural height.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            view = listAdapter.getView(i, null, listView);
            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * Saves the clicked flag to the database first, then refreshes both adapters and redoes the
     * visibility and bubble checks so the screen matches the new state.
     */
    private void setAlertClicked(Alert alert) {
        JRGLog.log(alert);
        alert.isClicked = true;
        GarrolinCore.getGarrolinDBInstance().setAlertClicked(alert);
        mUserAlertsAdapter.notifyDataSetChanged();
        mPastAlertsAdapter.notifyDataSetChanged();
        checkUserAlertsList();
        checkPastAlertsList();
    }

    /**
     * The bubble counts every row in the user adapter. With any rows, the icon turns 30 degrees
     * and the count shows; with zero, the icon returns to 0 and the bubble is hidden. Each view is
     * checked for null because the action bar may not contain it.
     */
    private void updateAlertsBubble() {
        JRGLog.log();
        int userUnclickedAlerts = mUserAlertsAdapter.getCount();

        ImageView alertsButton = (ImageView) Utils.findById(mActionBarView, R.id.alerts_new_imageView);
        TextView alertsCountBubble = (TextView) Utils.findById(mActionBarView, R.id.alerts_new_count_bubble);


        if (userUnclickedAlerts > 0) {
            if (alertsButton != null) alertsButton.setRotation(30.0f);
            if (alertsCountBubble != null) alertsCountBubble.setVisibility(View.VISIBLE);
            if (alertsCountBubble != null) alertsCountBubble.setText(Integer.toString(userUnclickedAlerts));

        } else {
            if (alertsButton != null) alertsButton.setRotation(0.0f);
            if (alertsCountBubble != null) alertsCountBubble.setVisibility(View.GONE);
            if (alertsCountBubble != null) alertsCountBubble.setText(Integer.toString(userUnclickedAlerts));
        }
    }

    /**
     * Shows either the user list or the no_alerts view, never both, then updates the bubble so its
     * count matches the list.
     */
    private void checkUserAlertsList() {
        JRGLog.log();
        int userAlertCount = mUserAlertsAdapter.getCount();

        JRGLog.d(TAG, "User Alerts: " + userAlertCount);

        if (userAlertCount > 0) {
            Utils.findById(mFragmentContainerView, R.id.no_alerts).setVisibility(View.GONE);
            Utils.findById(mFragmentContainerView, R.id.alerts_list).setVisibility(View.VISIBLE);
        } else {
            Utils.findById(mFragmentContainerView, R.id.no_alerts).setVisibility(View.VISIBLE);
            Utils.findById(mFragmentContainerView, R.id.alerts_list).setVisibility(View.GONE);
        }
        updateAlertsBubble();

    }

    /**
     * Hides the whole past-alerts container, heading included, when that adapter has no rows.
     */
    private void checkPastAlertsList() {
        JRGLog.log();
        mPastAlertsContainer.setVisibility(View.GONE);
        int pastAlertCount = mPastAlertsAdapter.getCount();
        JRGLog.d(TAG, "Past Alerts: " + pastAlertCount);

        if (pastAlertCount > 0) {
            mPastAlertsContainer.setVisibility(View.VISIBLE);
        } else {
            mPastAlertsContainer.setVisibility(View.GONE);
        }
    }


    /**
     * Does nothing when the alert has no action. Otherwise it works out the action type before
     * transformAlert changes the alert's IDs, and the listener gets the changed alert.
     */
    private void routeAlert(Alert alert, int position) {
        JRGLog.log(alert);
        if (alert.Alert_Action != null) {
            ActionType action = ActionType.getActionType(alert.Alert_Action);
            transformAlert(alert);
            if (null != onAlertClickListener) {
                onAlertClickListener.onAlertClick(alert, action, position);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        JRGLog.log(parent, view, position, id);
        // Both lists share this listener, so the tapped list is told apart by comparing adapter
        // identity.
        if (parent.getAdapter() == mUserAlertsAdapter) {
            JRGLog.d("UserAlerts", "onItemClick");
            Alert alert = mUserAlertsAdapter.get(position);
            if (alert.Alert_Action != null) {
                // Only user alerts whose action is not DEFAULT are marked clicked; past alerts are
                // routed without changing their state.
                if ( ActionType.getActionType(alert.Alert_Action) != ActionType.DEFAULT) {
                    setAlertClicked(alert);
                }
                routeAlert(alert, position);
            }
        }
        if (parent.getAdapter() == mPastAlertsAdapter) {
            JRGLog.d("PastAlerts", "onItemClick");
            Alert alert = mPastAlertsAdapter.get(position);
            if (alert.Alert_Action != null) {
                routeAlert(alert, position);
            }
        }
    }

    public interface OnAlertClickListener {
        public void onAlertClick(Alert alert, ActionType actionType, int position);
    }

    /**
     * Splits Alert_OppID on runs of non-digits, keeps the first piece as the opportunity ID, and
     * takes the second piece as the campaign ID only if none is set. For example, "812-47" becomes
     * opp "812" and campaign "47". An empty Alert_OppID leaves both fields untouched.
     */
    public static void transformAlert(Alert alert) {
        String[] ids = new String[0];
        if ( !TextUtils.isEmpty(alert.Alert_OppID)) {
            ids = alert.Alert_OppID.split("\\D+");
            alert.Alert_OppID = ids.length > 0 ? ids[0] : "";
        }
        if ( TextUtils.isEmpty(alert.Alert_CampaignID) && ids.length > 1) {
            alert.Alert_CampaignID = ids[1];
        }
    }

    /**
     * Returns null for a null alert. Otherwise it starts from the action's base URI and adds
     * uniqueOppId and campaignId only when they are set, then the opp ID as a path segment, and
     * always adds a referrer.
     */
    public static Uri.Builder getUriBuilder(Alert alert) {
        Uri.Builder uriBuilder = null;
        if (alert != null) {
            uriBuilder = DeepLinkHandler.getActionUriBuilder(ActionType.getActionType(alert.Alert_Action));
            if (!TextUtils.isEmpty(alert.OppUniqueID)) {
                uriBuilder.appendQueryParameter("uniqueOppId", alert.OppUniqueID);
            }
            if (!TextUtils.isEmpty(alert.Alert_CampaignID)) {
                uriBuilder.appendQueryParameter("campaignId", alert.Alert_CampaignID);
            }
            if (!TextUtils.isEmpty(alert.Alert_OppID)) {
                uriBuilder.appendPath(alert.Alert_OppID);
            }

            String referrer = getAlertReferrer(alert);
            uriBuilder.appendQueryParameter("referrer", referrer);
        }
        return uriBuilder;
    }

    /**
     * Falls back to the plain "alert" referrer when there is no alert.
     */
    public static String getAlertReferrer(Alert alert) {
        String referrer = "alert";
        if (alert != null) {
            referrer = ReferrerUtils.getAlertReferrer(alert.Alert_ID, alert.Alert_OppID, alert.Alert_CampaignID, alert.Alert_Title);
        }
        return referrer;
    }

}

/*
 * Shows a grid of offer campaigns that it parses from a JSON intent extra, and keeps the token
 * balance in the action bar current. onCreate sets up the StaggeredGridLayoutManager and
 * CpxWallAdapter. Without a "step_content" extra it stops there. Otherwise it passes the
 * campaigns, opportunity IDs and template to the adapter and shows either the grid or the
 * placeholder. It then sends one view analytics event, and a scroll listener sends at most one
 * scroll event for each activity instance. onResume asks for the user bank and redraws the balance
 * when that call succeeds.
 */
package com.garrolin.scratch;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.data.room.entities.UserBankEntity;
import com.melbevo.garrolin.core.core.steps.contents.XWallContent;
import com.melbevo.garrolin.core.core.ui.NewActionBar;
import com.melbevo.garrolin.core.core.utils.DecimalFormatter;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.IntentUtils;
import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragmentActivity;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.garrolin.scratch.lib.R;

import java.util.ArrayList;
import java.util.List;

public class CpxWallActivity extends GarrolinBaseFragmentActivity {
    public static final String TAG = "CpxWallActivity";
    public static final int REQUEST_CODE = 2792;

    private CpxWallAdapter cpxWallAdapter;
    private StaggeredGridLayoutManager cpxWallLayoutManager;
    private RecyclerView cpxRecyclerView;
    private LinearLayout placeholder;
    private ProgressBar cloverLoader;

    private XWallContent stepContent;
    private String oppId;
    /**
     * The adapter is handed this same list object in setCampaigns, so the activity and the adapter
     * read the same campaigns.
     */
    private List<XWallContent.Campaign> campaigns = new ArrayList<>();
    private String systemOppID;
    /**
     * Starts false for each new activity instance, so the scroll event is sent once for each
     * instance rather than once per scroll.
     */
    private boolean scrollEventReported = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cpx_wall);
        NewActionBar actionBar = findViewById(R.id.action_bar);
        if (actionBar != null) {
            // Shows the cached token amount right away; onResume redraws it after the user bank
            // request returns.
            actionBar.setTokenTextText(DecimalFormatter.format(Utils.getUserTokensAmount()));
        }
        cloverLoader = findViewById(R.id.in_line_loader);

        cpxRecyclerView = findViewById(R.id.cpx_recyclerView);
        placeholder = findViewById(R.id.cpx_placeholder);

        cpxWallAdapter = new CpxWallAdapter(this);
        // With HORIZONTAL orientation the span count of 2 gives two rows that scroll sideways; the
        // "Vertical" template later switches this to two columns.
        cpxWallLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
        // With gap handling turned off, the manager does not move items to close gaps left by
        // full-span featured cards.
        cpxWallLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // The adapter needs the RecyclerView to size tiles from its height and to work out the
        // scroll percentage on click.
        cpxWallAdapter.setRecyclerView(cpxRecyclerView);
        cpxRecyclerView.setAdapter(cpxWallAdapter);
        cpxRecyclerView.setLayoutManager(cpxWallLayoutManager);

        // Without the extra, nothing below runs: the adapter gets no data, no analytics are sent
        // and no scroll listener is added.
        if (EmptyUtils.isBundleEmpty(getIntent().getExtras()) || IntentUtils.getString(getIntent(), "step_content") == null) {
            return;
        }

        stepContent = new Gson().fromJson(IntentUtils.getString(getIntent(), "step_content"), XWallContent.class);
        oppId = IntentUtils.getString(getIntent(), "uniqueOppId");
        systemOppID = IntentUtils.getString(getIntent(), "systemOppID");

        // The match ignores case, so "vertical" also selects the vertical grid; any other template
        // keeps the horizontal layout and leaves the adapter's template null.
        if (!stepContent.getTemplate().isEmpty() && stepContent.getTemplate().equalsIgnoreCase("Vertical")) {
            cpxWallLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
            cpxWallAdapter.setTemplate(stepContent.getTemplate());
        }

        // The title is replaced only when the header message is non-empty; otherwise the layout's
        // title stays.
        if (!stepContent.getHeaderMessage().isEmpty() && actionBar != null) {
            actionBar.setTitleText(stepContent.getHeaderMessage());
        }

        // A null or empty campaign list shows the placeholder instead of the grid; the loader is
        // hidden in both cases.
        if (!EmptyUtils.isListEmpty(stepContent.getCampaigns())) {
            campaigns.addAll(stepContent.getCampaigns());
            cpxWallAdapter.setCampaigns(campaigns);
            cpxWallAdapter.setOpportunityId(oppId);
            cpxWallAdapter.setSystemOppID(systemOppID);
            cpxWallLayoutManager.scrollToPosition(0);
            cpxRecyclerView.setHasFixedSize(true);
            placeholder.setVisibility(View.GONE);
            cpxRecyclerView.setVisibility(View.VISIBLE);
            cloverLoader.setVisibility(View.GONE);
        } else {
            placeholder.setVisibility(View.VISIBLE);
            cpxRecyclerView.setVisibility(View.GONE);
            cloverLoader.setVisibility(View.GONE);
        }

        // The IDs come as strings and are parsed to ints for analytics; for example, "123" becomes
        // 123.
        final List<Integer> campaignIDs = new ArrayList<>();
        for (XWallContent.Campaign campaign : campaigns)
            campaignIDs.add(Integer.parseInt(campaign.getCampaignId()));
        // Sent even when the list is empty, with a count of 0 and an empty ID list.
        EventHandler.getInstance().tagRevenueOfferWallViewEvent(
                "CPX Wall",
                IntentUtils.getString(getIntent(), "oppDescription", ""),
                systemOppID,
                campaigns.size(),
                campaignIDs,
                null,
                null,
                null,
                null
        );

        cpxRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // After the first report every later scroll returns here, so the event is sent
                // once.
                if (scrollEventReported) return;
                EventHandler.getInstance().tagRevenueOfferWallScrollEvent(
                        "CPX Wall",
                        IntentUtils.getString(getIntent(), "oppDescription", ""),
                        systemOppID,
                        campaigns.size(),
                        campaignIDs,
                        null,
                        null
                );
                scrollEventReported = true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the activity comes back to the foreground, for example after returning
        // from a campaign launched by the adapter.
        ClientContent.INSTANCE.getUserBank(new NetworkCallback<UserBankEntity>() {
            @Override
            public void onSuccess(UserBankEntity result) {
                // Skips the view update when NetworkCallback.isCanceled reports this activity as
                // canceled.
                if (NetworkCallback.isCanceled(CpxWallActivity.this))
                    return;
                // The action bar is looked up again because onCreate keeps it only in a local
                // variable.
                NewActionBar actionBar = findViewById(R.id.action_bar);
                if (actionBar != null) {
                    // The balance shown comes from Utils.getUserTokensAmount; the result object
                    // passed in is not read.
                    actionBar.setTokenTextText(DecimalFormatter.format(Utils.getUserTokensAmount()));
                }
            }

            @Override
            public void onFailure(NetworkError networkError) {
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}

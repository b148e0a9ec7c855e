/*
 * Builds a campaign wall in code from the DxContent JSON carried in the step-content extra. The
 * wall has a header, a horizontal RecyclerView of campaigns fed through DxAdapter, and an optional
 * close button. Parsing and the empty check run in onCreate before any view exists, so a no-fill
 * exit never draws anything. The adapter is set up from intent extras before it is attached and
 * filled. The result is set in three places: the no-fill exit, onActivityResult for a finished
 * campaign, and onBackPressed, which the close button also uses.
 */
package com.garrolin.scratch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melbevo.garrolin.core.core.steps.OpStep;
import com.melbevo.garrolin.core.core.steps.contents.DxContent;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.IntentUtils;
import com.melbevo.garrolin.core.core.utils.gson.GsonUtils;

/**
 * Wall (or post-roll, with the "template" extra) of re-engagement campaigns from the step content.
 * A campaign the user opens and finishes ends the screen with RESULT_OK; with no campaigns it
 * ends at once with RESULT_NO_FILL; back or close end it with RESULT_CANCELED.
 */
public class DxActivity extends FragmentActivity {

    static final int RESULT_NO_FILL = 7263;
    /**
     * Only a result that arrives with this request code and RESULT_OK ends the wall; any other
     * result keeps it open.
     */
    private static final int CAMPAIGN_REQUEST_CODE = 5772;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DxContent content = null;
        try {
            // A malformed JSON string throws a RuntimeException, which is swallowed; content then
            // stays null and takes the no-fill path below.
            content = GsonUtils.getInstance().getGsonFromJson(IntentUtils.getString(getIntent(), OpStep.STEP_CONTENT), DxContent.class);
        } catch (RuntimeException ignored) {
        }
        if (content == null || EmptyUtils.isListEmpty(content.getDxCampaigns())) {
            setResult(RESULT_NO_FILL);
            finish();
            return;
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);

        TextView header = new TextView(this);
        header.setText(content.getHeaderMessage());
        header.setGravity(Gravity.CENTER);
        // An unparseable color such as "#GG0000" makes parseColor throw, and the header then keeps
        // its default text color.
        if (!TextUtils.isEmpty(content.getHeaderColor())) {
            try {
                header.setTextColor(Color.parseColor(content.getHeaderColor()));
            } catch (IllegalArgumentException ignored) {
            }
        }
        root.addView(header);

        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        DxAdapter adapter = new DxAdapter(this);
        adapter.setRecyclerView(recyclerView);
        // The template extra gets an empty-string default when it is absent, unlike the other
        // extras read here.
        adapter.setTemplate(IntentUtils.getString(getIntent(), "template", ""));
        adapter.setOpportunityName(IntentUtils.getString(getIntent(), "OppName"));
        adapter.setOpportunityId(IntentUtils.getString(getIntent(), OpStep.UNIQUE_OPP_ID));
        adapter.setSystemOppID(IntentUtils.getString(getIntent(), OpStep.SYSTEM_OPP_ID));
        recyclerView.setAdapter(adapter);
        adapter.setCampaigns(content.getDxCampaigns());
        // Height 0 with weight 1 lets the list take the vertical space left between the header and
        // the optional close button.
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        if (content.isXenabled()) {
            Button close = new Button(this);
            close.setText(android.R.string.cancel);
            close.setOnClickListener(v -> onBackPressed());
            root.addView(close);
        }

        setContentView(root);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMPAIGN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}

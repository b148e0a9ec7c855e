/*
 * Shows a dialog-style fragment that turns a JSON string into a list of contest tiers and passes
 * clicks on its continue button to a caller-supplied listener. Callers build it through
 * newInstance, which fills the tier list from the bundle first and then attaches the listener. The
 * list is held in a field. It is written to the saved-state bundle when state is saved. When
 * onCreateView gets a non-empty saved bundle, the list is read back from it.
 */
package com.garrolin.scratch;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.google.gson.Gson;
import com.melbevo.garrolin.core.core.api.responses.ContestTiersResponse;
import com.melbevo.garrolin.core.core.dto.ContestTier;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragment;

import java.io.Serializable;
import java.util.List;

public class ContestTiersFragment extends GarrolinBaseFragment {

    private static final String TAG = ContestTiersFragment.class.getSimpleName();
    /**
     * Bundle key for the tier list; onSaveInstanceState writes under it and onCreateView reads it
     * back.
     */
    private static final String SERIALIZABLE_CONTENT = "ContestTiersContent";

    private RecyclerView ContestTierRecyclerView;
    private ContestTiersFragment contestTiersFragment;
    /**
     * Set either by setContent from JSON or by onCreateView from saved state, whichever runs last.
     */
    private List<ContestTier> contestTiers;
    private DxAdapter contestTierAdapter;
    private GridLayoutManager contestTierLayoutManager;
    /**
     * Held per instance, so each fragment keeps the listener that was set on it.
     */
    private OnClickListener mOnClickListener;

    public interface OnClickListener {

        void onOkayClick();

        void onNoThanksClick();
    }

    /**
     * Parses the bundle before storing the listener. The listener then applies to this instance.
     */
    public static ContestTiersFragment newInstance(Bundle bundle, ContestTiersFragment.OnClickListener onClickListener) {
        ContestTiersFragment contestTiersFragment = new ContestTiersFragment();
        if (contestTiersFragment != null) {
            contestTiersFragment.setContent(bundle);
            if (contestTiersFragment == null) {
                return contestTiersFragment;
            }
            contestTiersFragment.setOnPositiveClickListener(onClickListener);
        }
        return contestTiersFragment;
    }

    /**
     * The bundle must not be null; the JSON under "step_content" is mapped by Gson onto
     * ContestTiersResponse, and a missing key gives a null string, so fromJson returns null and
     * the next line throws NullPointerException.
     */
    public void setContent(Bundle bundle) {
        String json = bundle.getString("step_content");
        ContestTiersResponse contestTiersResponse = new Gson().fromJson(json, ContestTiersResponse.class);
        this.contestTiers = contestTiersResponse.getContestTiers();
    }

    public void setOnPositiveClickListener(ContestTiersFragment.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v =
                inflater.inflate(com.melbevo.garrolin.core.R.layout.fancy_dialog, container, false);
        // The cast assumes continue_button in fancy_dialog is an ImageButton; any other view type
        // throws ClassCastException here.
        ImageButton okayButton = (ImageButton)v.findViewById(com.melbevo.garrolin.core.R.id.continue_button);

        okayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click goes to this instance's listener, if set. Only onOkayClick is wired here.
                if (mOnClickListener != null) {
                    mOnClickListener.onOkayClick();
                }
            }
        });

        // Restored tiers replace anything setContent stored, but only when the saved bundle is
        // non-empty and actually holds an entry under the key.
        if (!EmptyUtils.isBundleEmpty(savedInstanceState)) {
            if (savedInstanceState.getSerializable(SERIALIZABLE_CONTENT) != null) {
                // Unchecked cast that holds because onSaveInstanceState stored this same list
                // under this key.
                this.contestTiers = (List<ContestTier>) savedInstanceState.getSerializable(SERIALIZABLE_CONTENT);
            }
        }
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (this != null) {
            super.onActivityCreated(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The list's runtime class must implement Serializable or this cast throws
        // ClassCastException; a null list is stored as null and skipped on restore.
        outState.putSerializable(SERIALIZABLE_CONTENT, (Serializable) contestTiers);

        if (this != null) {
            super.onSaveInstanceState(outState);
        }
    }

}

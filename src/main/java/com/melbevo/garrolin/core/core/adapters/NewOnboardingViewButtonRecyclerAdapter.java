/*
 * Shows onboarding buttons as rows of a RecyclerView, each inflated from one item layout and
 * styled from its button's colors and text. The click listener given to the constructor is handed
 * to every view holder. A tap calls it with the tapped view, the row's position and the button.
 * When a button has no border color, its fill color is used for the border.
 */
package com.melbevo.garrolin.core.core.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melbevo.garrolin.core.core.steps.contents.NewOnboardingViewContent;
import com.melbevo.garrolin.core.core.ui.NewOnboardingViewButton;
import com.garrolin.scratch.lib.R;

import java.util.List;

public class NewOnboardingViewButtonRecyclerAdapter extends RecyclerView.Adapter<NewOnboardingViewButtonRecyclerAdapter.ViewHolder> {

    private LayoutInflater layoutInflater;
    private List<NewOnboardingViewContent.Button> buttons;
    private ViewHolder.OnItemViewClickListener onItemClickListener;
    private final static String TAG = "NewOnboardingViewButtonRecyclerAdapter";

    /**
     * The item list is kept as given, not copied; it must be non-null because getItemCount reads
     * its size.
     */
    public NewOnboardingViewButtonRecyclerAdapter(Context context, List<NewOnboardingViewContent.Button> items, ViewHolder.OnItemViewClickListener onItemClickListener) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        buttons = items;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public NewOnboardingViewButtonRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder: " + viewType);
        return (new NewOnboardingViewButtonRecyclerAdapter.ViewHolder(layoutInflater.inflate(R.layout.item_new_onboarding_view, parent, false), onItemClickListener));
    }

    @Override
    public void onBindViewHolder(NewOnboardingViewButtonRecyclerAdapter.ViewHolder holder, int position) {
        Log.d(TAG, "onBindViewHolder: " + position);
        final NewOnboardingViewContent.Button item = buttons.get(position);
        if (holder.mView != null) {
            // Each bound row gets new layout params that wrap its width and fill the parent's
            // height.
            holder.mView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT));
            holder.mView.setOnClickListener(view -> {
                if (holder.mListener != null) {
                    // Position and item are the values captured when this row was bound.
                    holder.mListener.onItemViewClick(view, position, item);
                }
            });
        }
        if (holder.mNewOnboardingViewButton != null) {
            // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to the
            // fill color.
            if (TextUtils.isEmpty(item.BorderColor)) {
                holder.mNewOnboardingViewButton.setBorderColor(item.Color);
            } else {
                holder.mNewOnboardingViewButton.setBorderColor(item.BorderColor);
            }
            holder.mNewOnboardingViewButton.setColor(item.Color);
            holder.mNewOnboardingViewButton.setText(item.Text);
            holder.mNewOnboardingViewButton.setTextColor(item.TextColor);
        }
    }

    @Override
    public int getItemCount() {
        return (buttons.size());
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View mView;
        public NewOnboardingViewButton mNewOnboardingViewButton;
        private OnItemViewClickListener mListener;

        public ViewHolder(View view, OnItemViewClickListener listener) {
            super(view);
            mView = view;
            // The cast requires the layout's view with this id to be a NewOnboardingViewButton, or
            // construction throws.
            mNewOnboardingViewButton = (NewOnboardingViewButton) view.findViewById(R.id.vNewOnboardingViewButton);
            mListener = listener;
        }

        public interface OnItemViewClickListener {
            public void onItemViewClick(View v, int position, NewOnboardingViewContent.Button item);
        }
    }
}

/*
 * Shows a non-cancelable daily reward modal whose claim button, and any failed reward fetch, pass
 * the fragment to an OnDismissListener or close it directly when no listener is set.
 * onCreateDialog builds the dialog at once. It fills the reward views from the cached
 * DailyReward.INSTANCE, or from a network fetch that fills them later. setupViews picks the prize
 * block from the reward type and records whether it is visible. onStart reads that flag and sizes
 * the window from the screen's diagonal.
 */
package com.garrolin.scratch;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.analytics.JrgTrackerHelper;
import com.melbevo.garrolin.core.core.api.responses.DailyRewardResponse;
import com.melbevo.garrolin.core.core.models.DailyReward;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.garrolin.scratch.lib.R;

import java.util.HashMap;

public class DailyRewardModalFragment extends DialogFragment {

    /**
     * Kept per instance and not saved: a modal the system recreates has none, so its claim button
     * closes it directly.
     */
    private OnDismissListener mListener;
    /**
     * Holds the listener given to setOnDismissListener, so onDestroy can tell whether mListener
     * still points at it before dropping it.
     */
    private OnDismissListener mListenerSetHere;
    /**
     * Reusable buffer that getScreenSize fills from the default display; onStart reads its pixel
     * sizes only after that call has refreshed it.
     */
    private final DisplayMetrics metrics = new DisplayMetrics();
    /**
     * Starts true and turns false only when the reward has neither a type nor a description;
     * onStart resizes the window only while it is true.
     */
    private boolean todaysPrizeVisible = true;

    /**
     * Goes through setOnDismissListener so that both listener fields hold the same reference.
     */
    public static DailyRewardModalFragment newInstance(OnDismissListener listener) {
        DailyRewardModalFragment dailyRewardModalFragment = new DailyRewardModalFragment();
        dailyRewardModalFragment.setOnDismissListener(listener);
        return dailyRewardModalFragment;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mListener = listener;
        mListenerSetHere = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the listener only if it is still the one set here, so the destroyed fragment keeps
        // no reference to its caller; the bookkeeping field is always cleared.
        if (mListener == mListenerSetHere) {
            mListener = null;
        }
        mListenerSetHere = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        final View view = inflater.inflate(R.layout.daily_reward_modal, null);
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(view);
        // Logs the claim, then lets the listener decide how to close the modal; without one the
        // fragment dismisses itself.
        View positiveButton = view.findViewById(R.id.positive);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventHandler.getInstance().tagGenericEventTrackerEvent(JrgTrackerHelper.EventType.DAILY_REWARD_CLAIM_NOW.toString(), new HashMap<>());
                if (mListener == null) {
                    dismiss();
                } else {
                    mListener.onDismiss(DailyRewardModalFragment.this);
                }
            }
        });

        // With no cached reward, the dialog is returned before any data arrives, and the captured
        // view is filled when the fetch succeeds.
        if (DailyReward.INSTANCE == null) {
            ClientContent.INSTANCE.getDailyReward(new NetworkCallback<DailyRewardResponse>() {
                @Override
                public void onSuccess(DailyRewardResponse response) {
                    // setupViews reads DailyReward.INSTANCE, so it must run after fromDto. A reply
                    // that comes after the modal has left its screen is only cached.
                    DailyReward.fromDto(response);
                    if (isAdded()) {
                        setupViews(view);
                    }
                }

                @Override
                public void onFailure(NetworkError error) {
                    // A failed fetch closes the modal the same way the claim button does, unless
                    // it has already left its screen.
                    if (!isAdded()) {
                        return;
                    }
                    if (mListener == null) {
                        dismiss();
                    } else {
                        mListener.onDismiss(DailyRewardModalFragment.this);
                    }
                }
            });
        } else {
            setupViews(view);
        }

        return builder.create();
    }

    /**
     * Works only on DailyReward.INSTANCE and does nothing when it is null. The type "C" selects
     * the cash views, "T" the token views and "R" the entry views, each tinting the container with
     * its own colour. A type matching none of these leaves every view and the visibility flag
     * unchanged.
     */
    private void setupViews(View view) {
        final LinearLayout todaysPrizeContainer = (LinearLayout) view.findViewById(R.id.dr_today_prize_container);

        final int dailyRewardsCashColor = R.color.daily_rewards_cash;
        final int dailyRewardsTokensColor = R.color.daily_rewards_tokens;
        final int dailyRewardsEntriesColor = R.color.daily_rewards_entries;

        final TextView rewardText1 = (TextView) view.findViewById(R.id.daily_reward_text_1);
        final TextView rewardText2 = (TextView) view.findViewById(R.id.daily_reward_text_2);

        if (DailyReward.INSTANCE != null) {
            if (!TextUtils.isEmpty(DailyReward.INSTANCE.getRewardType())) {
                if (DailyReward.INSTANCE.getRewardType().equals("C")) {
                    // MULTIPLY blends the colour into the container's background drawable, tinting
                    // it instead of replacing it.
                    todaysPrizeContainer.getBackground().setColorFilter(getResources().getColor(dailyRewardsCashColor), PorterDuff.Mode.MULTIPLY);
                    view.findViewById(R.id.prize_type_cash).setVisibility(View.VISIBLE);
                    final TextView cashView = (TextView) view.findViewById(R.id.prize_value_cash);
                    final String rewardValue = DailyReward.INSTANCE.getRewardValue();
                    if (!TextUtils.isEmpty(rewardValue)) {
                        // The second argument is true only in the cash branch, whose headline then
                        // adds a dollar sign, e.g. "You've earned $" followed by the converted
                        // value.
                        final String realWorldDollars = Utils.convertValueToString(rewardValue, true);
                        cashView.setText(realWorldDollars);
                        rewardText1.setText(String.format("You've earned $%s", realWorldDollars));
                    }
                    todaysPrizeVisible = true;
                }
                // These checks are separate ifs, but equals against distinct literals lets at most
                // one branch run.
                if (DailyReward.INSTANCE.getRewardType().equals("T")) {
                    todaysPrizeContainer.getBackground().setColorFilter(getResources().getColor(dailyRewardsTokensColor), PorterDuff.Mode.MULTIPLY);
                    view.findViewById(R.id.prize_type_tokens).setVisibility(View.VISIBLE);
                    final TextView tokenView = (TextView) view.findViewById(R.id.prize_value_tokens);
                    final String rewardValue = DailyReward.INSTANCE.getRewardValue();
                    if (!TextUtils.isEmpty(rewardValue)) {
                        final String realWorldTokens = Utils.convertValueToString(rewardValue, false);
                        tokenView.setText(realWorldTokens);
                        rewardText1.setText(String.format("You've earned %s Tokens!", realWorldTokens));
                    }
                    todaysPrizeVisible = true;
                }
                if (DailyReward.INSTANCE.getRewardType().equals("R")) {
                    todaysPrizeContainer.getBackground().setColorFilter(getResources().getColor(dailyRewardsEntriesColor), PorterDuff.Mode.MULTIPLY);
                    view.findViewById(R.id.prize_type_entries).setVisibility(View.VISIBLE);
                    final TextView entryView = (TextView) view.findViewById(R.id.prize_value_entries);
                    final String rewardValue = DailyReward.INSTANCE.getRewardValue();
                    if (!TextUtils.isEmpty(rewardValue)) {
                        final String realWorldEntries = Utils.convertValueToString(rewardValue, false);
                        entryView.setText(realWorldEntries);
                        rewardText1.setText(String.format("You've earned %s Entries to:", realWorldEntries));
                    }
                    // Only the entries branch fills the second line, with the description naming
                    // what the entries are for.
                    rewardText2.setText(DailyReward.INSTANCE.getRewardDescription());
                    todaysPrizeVisible = true;
                }
            } else {
                // With no type but a description, the cash block is reused and the value is shown
                // raw, without convertValueToString.
                if (!TextUtils.isEmpty(DailyReward.INSTANCE.getRewardDescription())) {
                    view.findViewById(R.id.prize_type_cash).setVisibility(View.VISIBLE);
                    final TextView cashView = (TextView) view.findViewById(R.id.prize_value_cash);
                    final String rewardValue = DailyReward.INSTANCE.getRewardValue();
                    if (!TextUtils.isEmpty(rewardValue)) {
                        cashView.setText(rewardValue);
                    }
                    todaysPrizeVisible = true;
                } else {
                    // GONE removes the container from layout, and the cleared flag keeps onStart
                    // from forcing a size on the smaller dialog.
                    todaysPrizeContainer.setVisibility(View.GONE);
                    todaysPrizeVisible = false;
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // safety check
        if (getDialog() == null) {
            return;
        }

        // The back key and outside touches can no longer close the modal, leaving the claim button
        // and the failure path as the ways out.
        getDialog().setCancelable(false);

        if (todaysPrizeVisible) {
            // The call fills metrics before the sizes below read them. For 1200x1920 px on a large
            // screen the window becomes 900 wide and 1920*2/3-80 = 1200 high. For 1080x1920 on a
            // smaller screen it becomes 810+120 = 930 wide and 1440 high, all in integer pixels.
            if (getScreenSize(metrics) >= 6.5) {
                int dialogWidth = metrics.widthPixels * 3 /4;
                int dialogHeight = ((metrics.heightPixels * 2) / 3) -80;
                getDialog().getWindow().setLayout(dialogWidth, dialogHeight);
            } else {
                // Slightly wider...
                int dialogWidth = (metrics.widthPixels * 3 /4) + 120;
                int dialogHeight = (metrics.heightPixels * 3) / 4;
                // Grab the window of the dialog, and change its size
                getDialog().getWindow().setLayout(dialogWidth, dialogHeight);
            }
        }
    }

    /**
     * Refreshes the passed metrics and returns the display diagonal in inches. Each side is pixels
     * divided by dots per inch, combined by Pythagoras, e.g. 3 in and 4 in sides give 5.
     */
    private double getScreenSize(DisplayMetrics metrics) {
        getActivity().getWindow().getWindowManager()
                .getDefaultDisplay().getMetrics(metrics);
        return Math.sqrt(Math.pow(metrics.widthPixels
                / metrics.xdpi, 2) + Math.pow(metrics.heightPixels
                / metrics.ydpi, 2));
    }

    /**
     * Implementations receive the fragment and must close it themselves; the fragment does not
     * dismiss itself when a listener is set.
     */
    public interface OnDismissListener {
        public void onDismiss(final DailyRewardModalFragment fragment);
    }
}

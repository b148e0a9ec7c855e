/*
 * Shows a dialog with a five-day reward streak. It inflates dialog_daily_reward and fills it from
 * the shared DailyReward.INSTANCE, fetching that through ClientContent first when it is null, then
 * sizes the window in onStart. setupViews marks each day tile as highlighted, enabled and imaged
 * according to the current day, shows today's prize block by reward type and writes the day
 * prizes. The OK button, a failed fetch, the back key and a cancel all follow one rule: call the
 * static OnDismissListener if one is set, otherwise dismiss the fragment. setupViews sets
 * todaysPrizeVisible, which onStart reads to choose the dialog height.
 */
package com.garrolin.scratch;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.api.responses.DailyRewardResponse;
import com.melbevo.garrolin.core.core.models.DailyReward;
import com.melbevo.garrolin.core.core.ui.CustomTextView;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.core.core.utils.Utils;

public class DailyRewardDialogFragment extends DialogFragment {
    /**
     * Reused by onStart as the buffer that getMetrics fills with the screen size.
     */
    private final DisplayMetrics metrics = new DisplayMetrics();
    /**
     * Static, so every instance of this fragment shares it; each dismissal path reads it at the
     * moment it fires, not when the dialog was created.
     */
    private static OnDismissListener mListener;
    /**
     * The listener this instance installed, kept so onDestroy can tell whether the shared static
     * slot still holds it.
     */
    private OnDismissListener mListenerSetHere;
    /**
     * Starts true and is cleared only when setupViews finds neither a reward type nor a
     * description; onStart reads it to pick the height.
     */
    private boolean todaysPrizeVisible = true;

    /**
     * When a listener is set, it receives the fragment and the fragment does not call dismiss
     * itself on any of its dismissal paths, so the dialog stays open unless the listener closes
     * it.
     */
    public interface OnDismissListener {
        void onDismiss(DailyRewardDialogFragment dailyRewardDialogFragment);
    }

    /**
     * The listener goes into the shared static slot, so the most recently created instance's
     * listener is the one any open instance calls.
     */
    public static DailyRewardDialogFragment newInstance(OnDismissListener listener) {
        DailyRewardDialogFragment dailyRewardDialogFragment = new DailyRewardDialogFragment();
        if(dailyRewardDialogFragment != null) {
            dailyRewardDialogFragment.setOnDismissListener(listener);
        }
        return dailyRewardDialogFragment;
    }

    /**
     * Writes both the shared static and the per-instance copy; passing null clears the static slot
     * for all instances.
     */
    public void setOnDismissListener(OnDismissListener listener) {
        this.mListener = listener;
        mListenerSetHere = listener;
    }

    /**
     * Clears the static listener only if it is still the one this instance set, so a listener
     * installed later by a newer fragment is left in place.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mListener == mListenerSetHere) {
            mListener = null;
        }
        mListenerSetHere = null;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The view is final so the network callback below can fill it after this method has
        // returned.
        final View view = inflater.inflate(R.layout.dialog_daily_reward, null);
        builder.setView(view);
        View ok_view = view.findViewById(R.id.positive);
        ok_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener == null) {
                    if(DailyRewardDialogFragment.this != null) {
                        DailyRewardDialogFragment.this.dismiss();
                    }
                } else {
                    mListener.onDismiss(DailyRewardDialogFragment.this);
                }

            }
        });
        // With the reward already cached, the views are filled right away, before onStart runs.
        // Otherwise they are filled when the fetch returns, which can be after onStart has already
        // sized the window using the initial true value of todaysPrizeVisible.
        if(DailyReward.INSTANCE == null) {
            ClientContent.INSTANCE.getDailyReward(new NetworkCallback<DailyRewardResponse>() {
                @Override
                public void onSuccess(DailyRewardResponse data) {

                    // setupViews reads DailyReward.INSTANCE rather than data, so it depends on
                    // fromDto leaving the result there; if INSTANCE is still null, only the back
                    // key listener gets installed.
                    DailyReward.fromDto(data);
                    setupViews(view);
                }

                @Override
                public void onFailure(NetworkError error) {
                    // A failed fetch closes the dialog through the same listener-or-dismiss rule
                    // as the OK button.
                    if(mListener == null) {
                        if(DailyRewardDialogFragment.this != null) {
                            DailyRewardDialogFragment.this.dismiss();
                        }
                    } else {
                        mListener.onDismiss(DailyRewardDialogFragment.this);
                    }
                }

            });
        } else {
            setupViews(view);
        }


        // The dialog is returned at once, whether or not its contents have been filled yet.
        return builder.create();
    }

    /**
     * Runs three separate passes keyed on getCurrentDay (selection, enabled state, images), then
     * the prize block, then the day values, and finally installs the back key listener on the same
     * view.
     */
    private void setupViews(final View view) {
        final ViewGroup day1 = (ViewGroup) view.findViewById(R.id.dr_day1);
        final ViewGroup day2 = (ViewGroup) view.findViewById(R.id.dr_day2);
        final ViewGroup day3 = (ViewGroup) view.findViewById(R.id.dr_day3);
        final ViewGroup day4 = (ViewGroup) view.findViewById(R.id.dr_day4);
        final ViewGroup day5 = (ViewGroup) view.findViewById(R.id.dr_day5);
        final ViewGroup todays_prize = (ViewGroup) view.findViewById(R.id.dr_today_prize);
        final ImageView day1image = (ImageView) view.findViewById(R.id.dr_day1_image);
        final ImageView day2image = (ImageView) view.findViewById(R.id.dr_day2_image);
        final ImageView day3image = (ImageView) view.findViewById(R.id.dr_day3_image);
        final ImageView day4image = (ImageView) view.findViewById(R.id.dr_day4_image);
        final ImageView day5image = (ImageView) view.findViewById(R.id.dr_day5_image);
        final CustomTextView day1value = (CustomTextView) view.findViewById(R.id.dr_day1_value);
        final CustomTextView day2value = (CustomTextView) view.findViewById(R.id.dr_day2_value);
        final CustomTextView day3value = (CustomTextView) view.findViewById(R.id.dr_day3_value);
        final CustomTextView day4value = (CustomTextView) view.findViewById(R.id.dr_day4_value);

        if(DailyReward.INSTANCE != null) {
            JRGLog.d("DailyReward", "Day - " + Integer.toString(DailyReward.INSTANCE.getCurrentDay()));
            // Cases fall through on purpose: every day up to the current one is highlighted
            switch(DailyReward.INSTANCE.getCurrentDay()) {
                // Any day outside 0 to 5, including negatives, enters here and falls through every
                // case, so all tiles and today's prize are selected. Day 3, for example, enters at
                // case 3 and selects days 3, 2 and 1, while day 0 selects nothing.
                default:
                    if(this != null) {
                        highlightView(day1);
                    }
                // Today's prize is selected only when the day is 5 or falls into the default
                // branch.
                case 5:
                    if(this != null) {
                        highlightView(day5);
                    }
                    if(this != null) {
                        highlightView(todays_prize);
                    }
                case 4:
                    if(this != null) {
                        highlightView(day4);
                    }
                case 3:
                    if(this != null) {
                        highlightView(day3);
                    }
                case 2:
                    if(this != null) {
                        highlightView(day2);
                    }
                case 1:
                    if(this != null) {
                        highlightView(day1);
                    }
                case 0:
                    break;
            }
            // Enables the tiles from the current day through day 5 and disables the earlier ones;
            // day 2, for example, enables days 2 to 5 and disables day 1. Only day 0 and the
            // default branch change today's prize tile.
            switch(DailyReward.INSTANCE.getCurrentDay()) {
                case 5:
                    if(this != null) {
                        enableView(day5, true);
                    }
                    if(this != null) {
                        enableView(day4, false);
                    }
                    if(this != null) {
                        enableView(day3, false);
                    }
                    if(this != null) {
                        enableView(day2, false);
                    }
                    if(this != null) {
                        enableView(day1, false);
                    }
                    break;
                case 4:
                    if(this != null) {
                        enableView(day4, true);
                    }
                    if(this != null) {
                        enableView(day5, true);
                    }
                    if(this != null) {
                        enableView(day3, false);
                    }
                    if(this != null) {
                        enableView(day2, false);
                    }
                    if(this != null) {
                        enableView(day1, false);
                    }
                    break;
                case 3:
                    if(this != null) {
                        enableView(day3, true);
                    }
                    if(this != null) {
                        enableView(day4, true);
                    }
                    if(this != null) {
                        enableView(day5, true);
                    }
                    if(this != null) {
                        enableView(day2, false);
                    }
                    if(this != null) {
                        enableView(day1, false);
                    }
                    break;
                case 2:
                    if(this != null) {
                        enableView(day2, true);
                    }
                    if(this != null) {
                        enableView(day3, true);
                    }
                    if(this != null) {
                        enableView(day4, true);
                    }
                    if(this != null) {
                        enableView(day5, true);
                    }
                    if(this != null) {
                        enableView(day1, false);
                    }
                    break;
                case 1:
                    if(this != null) {
                        enableView(day1, true);
                    }
                    if(this != null) {
                        enableView(day2, true);
                    }
                    if(this != null) {
                        enableView(day3, true);
                    }
                    if(this != null) {
                        enableView(day4, true);
                    }
                    if(this != null) {
                        enableView(day5, true);
                    }
                    break;
                // Day 0 disables only today's prize; the day tiles keep whatever enabled state the
                // layout gave them.
                case 0:
                    if(this != null) {
                        enableView(todays_prize, false);
                    }
                    break;
                // Past day 5, days 1 to 4 are disabled while day 5 and today's prize stay enabled.
                default:
                    if(this != null) {
                        enableView(todays_prize, true);
                    }
                    if(this != null) {
                        enableView(day1, false);
                    }
                    if(this != null) {
                        enableView(day2, false);
                    }
                    if(this != null) {
                        enableView(day3, false);
                    }
                    if(this != null) {
                        enableView(day4, false);
                    }
                    if(this != null) {
                        enableView(day5, true);
                    }
                    break;
            }

            // Picks each tile's drawable by its position relative to the current day. Earlier days
            // get the passed image, the current day its plain image, the next day the tomorrow
            // image and later days the locked one, with day 5 using the mystery reward set. Day 3
            // shows 1 and 2 passed, 3 plain, 4 tomorrow and 5 locked.
            switch(DailyReward.INSTANCE.getCurrentDay()) {
                case 5:
                    day1image.setImageResource(R.drawable.dr_day1_passed);
                    day2image.setImageResource(R.drawable.dr_day2_passed);
                    day3image.setImageResource(R.drawable.dr_day3_passed);
                    day4image.setImageResource(R.drawable.dr_day4_passed);
                    day5image.setImageResource(R.drawable.dr_mystery_reward);
                    break;
                case 4:
                    day1image.setImageResource(R.drawable.dr_day1_passed);
                    day2image.setImageResource(R.drawable.dr_day2_passed);
                    day3image.setImageResource(R.drawable.dr_day3_passed);
                    day4image.setImageResource(R.drawable.dr_day4);
                    day5image.setImageResource(R.drawable.dr_mystery_reward_tomorow);
                    break;
                case 3:
                    day1image.setImageResource(R.drawable.dr_day1_passed);
                    day2image.setImageResource(R.drawable.dr_day2_passed);
                    day3image.setImageResource(R.drawable.dr_day3);
                    day4image.setImageResource(R.drawable.dr_day4_tomorrow);
                    day5image.setImageResource(R.drawable.dr_mystery_reward_locked);
                    break;
                case 2:
                    day1image.setImageResource(R.drawable.dr_day1_passed);
                    day2image.setImageResource(R.drawable.dr_day2);
                    day3image.setImageResource(R.drawable.dr_day3_tomorrow);
                    day4image.setImageResource(R.drawable.dr_day4_locked);
                    day5image.setImageResource(R.drawable.dr_mystery_reward_locked);
                    break;
                case 1:
                    day1image.setImageResource(R.drawable.dr_day1);
                    day2image.setImageResource(R.drawable.dr_day2_tomorrow);
                    day3image.setImageResource(R.drawable.dr_day3_locked);
                    day4image.setImageResource(R.drawable.dr_day4_locked);
                    day5image.setImageResource(R.drawable.dr_mystery_reward_locked);
                    break;
                case 0:
                    day1image.setImageResource(R.drawable.dr_day1_tomorrow);
                    day2image.setImageResource(R.drawable.dr_day2_locked);
                    day3image.setImageResource(R.drawable.dr_day3_locked);
                    day4image.setImageResource(R.drawable.dr_day4_locked);
                    day5image.setImageResource(R.drawable.dr_mystery_reward_locked);
                    break;
                // Values outside 0 to 5 reuse the day 5 images.
                default:
                    day1image.setImageResource(R.drawable.dr_day1_passed);
                    day2image.setImageResource(R.drawable.dr_day2_passed);
                    day3image.setImageResource(R.drawable.dr_day3_passed);
                    day4image.setImageResource(R.drawable.dr_day4_passed);
                    day5image.setImageResource(R.drawable.dr_mystery_reward);
                    break;
            }

            // The three type checks are independent ifs; a type other than "C", "T" or "R" shows
            // no prize block and leaves todaysPrizeVisible unchanged.
            if(!TextUtils.isEmpty(DailyReward.INSTANCE.getRewardType())) {
                if(DailyReward.INSTANCE.getRewardType().equals("C")) {
                    // For this block and the "T" block, text is set only when the description is
                    // non-empty, so an empty one leaves the layout's own text.
                    view.findViewById(R.id.prize_type_cash).setVisibility(View.VISIBLE);
                    final CustomTextView value = (CustomTextView) view.findViewById(R.id.prize_value_cash);
                    String text = DailyReward.INSTANCE.getRewardDescription();
                    if (!TextUtils.isEmpty(text)) {
                        value.setText(text);
                    }
                    todaysPrizeVisible = true;
                }
                if(DailyReward.INSTANCE.getRewardType().equals("T")) {
                    view.findViewById(R.id.prize_type_tokens).setVisibility(View.VISIBLE);
                    final CustomTextView value = (CustomTextView) view.findViewById(R.id.prize_value_tokens);
                    String text = DailyReward.INSTANCE.getRewardDescription();
                    if (!TextUtils.isEmpty(text)) {
                        value.setText(text);
                    }
                    todaysPrizeVisible = true;
                }
                if(DailyReward.INSTANCE.getRewardType().equals("R")) {
                    view.findViewById(R.id.prize_type_entries).setVisibility(View.VISIBLE);
                    final CustomTextView value = (CustomTextView) view.findViewById(R.id.prize_value_entries);
                    final CustomTextView contest = (CustomTextView) view.findViewById(R.id.prize_contest_description);
                    // This block puts the converted reward value in the value field and the
                    // description in the contest field, without an empty check.
                    value.setText(Utils.convertValueToTokens(DailyReward.INSTANCE.getRewardValue()));
                    contest.setText(DailyReward.INSTANCE.getRewardDescription());
                    todaysPrizeVisible = true;
                }
            } else {
                // Without a type, a description alone is shown in the cash block; with neither,
                // the whole prize container is removed and the flag is cleared so onStart uses the
                // shorter height.
                if(!TextUtils.isEmpty(DailyReward.INSTANCE.getRewardDescription())) {
                    view.findViewById(R.id.prize_type_cash).setVisibility(View.VISIBLE);
                    final CustomTextView value = (CustomTextView) view.findViewById(R.id.prize_value_cash);
                    String text = DailyReward.INSTANCE.getRewardDescription();
                    if (!TextUtils.isEmpty(text)) {
                        value.setText(text);
                    }
                    todaysPrizeVisible = true;
                } else {
                    view.findViewById(R.id.dr_today_prize_container).setVisibility(View.GONE);
                    todaysPrizeVisible = false;
                }

            }

            // Day 5 has no value view, so only days 1 to 4 get prize text; setPrize leaves a view
            // unchanged when its text is not in the expected form.
            final String day1Prize = DailyReward.INSTANCE.getDay1Prize();
            if(this != null) {
                setPrize(day1value, day1Prize);
            }

            final String day2Prize = DailyReward.INSTANCE.getDay2Prize();
            if(this != null) {
                setPrize(day2value, day2Prize);
            }
            final String day3Prize = DailyReward.INSTANCE.getDay3Prize();
            if(this != null) {
                setPrize(day3value, day3Prize);
            }
            final String day4Prize = DailyReward.INSTANCE.getDay4Prize();
            if(this != null) {
                setPrize(day4value, day4Prize);
            }
        }
        // Installed even when no reward data is present. Back runs the listener-or-dismiss rule
        // and returns true so the key is consumed; any other key returns false and gets default
        // handling.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handled = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if(mListener == null) {
                        if(DailyRewardDialogFragment.this != null) {
                            DailyRewardDialogFragment.this.dismiss();
                        }
                    } else {
                        mListener.onDismiss(DailyRewardDialogFragment.this);
                    }

                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    public void onStart() {
        if(this !=null) {
            super.onStart();
        }
        // getDialog is null when no dialog was created, and then both the sizing and the cancel
        // listener are skipped.
        if(getDialog() != null) {
            if(!todaysPrizeVisible) {
                getDialog().getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // Width is three quarters of the screen plus 120 pixels, multiplied before
                // dividing in integer math; a 1080-pixel-wide screen gives 3240, then 810, then
                // 930.
                int dialogWidth = metrics.widthPixels * 3/4 + 120;
                int dialogHeight = metrics.heightPixels * 3/4;
                getDialog().getWindow().setLayout(dialogWidth, dialogHeight);
            } else {
                getDialog().getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int dialogWidth = metrics.widthPixels * 3/4 + 120;
                // With the prize shown the height gets 75 extra pixels; a 1920-pixel-tall screen
                // gives 1440 + 75 = 1515 instead of 1440.
                int dialogHeight = metrics.heightPixels * 3/4 + 75;
                getDialog().getWindow().setLayout(dialogWidth, dialogHeight);
            }
            // A cancel of the dialog goes through the same listener-or-dismiss rule as the OK
            // button, the failed fetch and the back key.
            getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if(mListener == null) {
                        if(DailyRewardDialogFragment.this != null) {
                            DailyRewardDialogFragment.this.dismiss();
                        }
                    } else {
                        mListener.onDismiss(DailyRewardDialogFragment.this);
                    }
                }
            });
        }
    }

    /**
     * Only sets the selected state; how a selected tile looks is left to the layout's resources.
     */
    private void highlightView(ViewGroup group) {
        group.setSelected(true);
    }

    /**
     * Applies the state to the direct children first and then to the group; views nested deeper
     * than one level are not changed here.
     */
    private void enableView(ViewGroup group, Boolean enabled) {
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setEnabled(enabled);
        }
        group.setEnabled(enabled);
    }

    // Expects "<amount> <unit>" and renders the amount in bold
    private void setPrize(CustomTextView textView, String prizeDescription) {
        // A null or empty description, or one that does not split into exactly two parts on single
        // spaces, leaves the text as it was. "50 tokens" becomes a bold 50 followed by tokens,
        // while "1 big prize" has three parts and is skipped.
        if(!TextUtils.isEmpty(prizeDescription)) {
            String[] prizes = prizeDescription.split(" ");
            if (prizes.length == 2) {
                textView.setText(Html.fromHtml("<b>" + prizes[0] + "</b> " + prizes[1]));
            }
        }
    }

}

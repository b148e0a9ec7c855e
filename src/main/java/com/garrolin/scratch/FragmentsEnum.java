/*
 * Lists the app's menu destinations, each pairing a numeric value, a fragment class name, an
 * action-bar title, an action-bar layout id and an analytics label taken from a tracker event
 * type. Callers read these through the getters, and fromTag maps a fragment class name back to its
 * constant, falling back to NONE.
 */
package com.garrolin.scratch;

import com.melbevo.garrolin.core.core.analytics.JrgTrackerHelper;
import com.garrolin.scratch.lib.R;

public enum FragmentsEnum
{
    /**
     * Entries with an empty class name and a layout of -1 have no fragment of their own; REGISTER
     * is the first of these in declaration order, so fromTag("") returns REGISTER.
     */
    REGISTER        (0, "", "REGISTER", -1, JrgTrackerHelper.EventType.MENU_REGISTER_CLICK.toString()),
    DASHBOARD        (1, "com.garrolin.scratch.DashboardFragment", "SCRATCH CARDS", R.layout.new_actionbar_dashboard, JrgTrackerHelper.EventType.MENU_SCRATCHCARDS_CLICK.toString()),
    REDEEM_INSTANTREWARDS    (2, "com.garrolin.instant_rewards.InstantRewardsFragment", "GET GIFT CARDS", R.layout.action_bar_instant_rewards_new, JrgTrackerHelper.EventType.MENU_REWARDS_CLICK.toString()),
    REDEEM_CONTESTS    (3, "com.garrolin.scratch.RedeemContestsFragment", "ENTER CONTESTS", R.layout.action_bar_redeem_contests, JrgTrackerHelper.EventType.MENU_CONTESTS_CLICK.toString()),
    TODAYS_BONUS        (4, "", "", -1, JrgTrackerHelper.EventType.MENU_TODAYS_BONUS_CLICK.toString()),
    GET_MORE_TOKENS        (5, "com.garrolin.scratch.GetMoreTokensFragment", "GET MORE TOKENS", R.layout.action_bar_get_more_tokens, JrgTrackerHelper.EventType.MENU_GETMORETOKENS_CLICK.toString()),
    FRIENDS            (6, "com.garrolin.scratch.FriendsFragment", "FRIEND BONUS", R.layout.action_bar_friends, JrgTrackerHelper.EventType.MENU_FRIENDS_CLICK.toString()),
    REDEEM_CASH        (7, "com.garrolin.scratch.ClaimFragment", "REDEEM CASH", R.layout.action_bar_claim, JrgTrackerHelper.EventType.MENU_REDEEMCASH_CLICK.toString()),
    RECENT_WINNERS        (8, "com.garrolin.scratch.RecentWinnersFragment", "RECENT WINNERS", R.layout.action_bar_recent_winners, JrgTrackerHelper.EventType.MENU_RECENTWINNERS_CLICK.toString()),
    FEEDBACK        (9, "com.garrolin.scratch.FeedbackFragment", "FEEDBACK", R.layout.action_bar_feedback, JrgTrackerHelper.EventType.MENU_FEEDBACK_CLICK.toString()),
    SETTINGS        (10, "com.garrolin.scratch.SettingsFragment", "SETTINGS", R.layout.action_bar_settings, JrgTrackerHelper.EventType.MENU_SETTINGS_CLICK.toString()),
    /**
     * LOGOUT and SIGN_IN share value 11, so the value alone does not tell these two constants
     * apart.
     */
    LOGOUT            (11, "", "LOG OUT", -1, JrgTrackerHelper.EventType.MENU_LOGOUT_CLICK.toString()),
    SIGN_IN            (11, "", "SIGN IN", -1, JrgTrackerHelper.EventType.MENU_LOGIN_CLICK.toString()),
    LOGIN            (12, "", "LOG IN", -1, JrgTrackerHelper.EventType.MENU_LOGIN_CLICK.toString()),
    MY_ACCOUNT            (13, "com.garrolin.my_account.MyAccountFragment", "", R.layout.new_actionbar_my_acount, JrgTrackerHelper.EventType.MY_ACCOUNT_CLICK.toString()),
    /**
     * NONE is what fromTag returns when nothing matches; its -1 value, -1 layout and empty strings
     * mark the absence of a destination.
     */
    NONE            (-1, "", "", -1, "");


    private final int value;
    private final String className;
    private final String title;
    /**
     * Layout resource for this destination's action bar, or -1 when the entry has none.
     */
    private final int actionbarLayout;
    private final String trackingLabel;

    FragmentsEnum(final int value, final String className, final String title, final int actionbarLayout, final String trackingLabel)
    {
        this.value = value;
        this.className = className;
        this.title = title;
        this.actionbarLayout = actionbarLayout;
        this.trackingLabel = trackingLabel;
    }

    public int getValue()
    {
        return value;
    }

    public String getClassName()
    {
        return className;
    }

    public String getTitle()
    {
        return title;
    }

    public int getActionbarLayout()
    {
        return actionbarLayout;
    }

    public String getTrackingLabel()
    {
        return trackingLabel;
    }

    /**
     * Scans the constants in declaration order and returns the first whose class name equals the
     * tag, so a repeated class name resolves to the earlier constant. A null tag matches nothing,
     * because equals on a non-null class name returns false, and yields NONE.
     */
    public static FragmentsEnum fromTag(final String tag)
    {
        for(final FragmentsEnum fe : FragmentsEnum.values())
            if(fe.className.equals(tag))
                return fe;

        return NONE;
    }
}

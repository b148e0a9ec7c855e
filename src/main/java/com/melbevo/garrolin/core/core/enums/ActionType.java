/*
 * Enumerates named action types and converts free-form strings into them through getActionType,
 * which falls back to DEFAULT instead of throwing.
 */
package com.melbevo.garrolin.core.core.enums;

public enum ActionType {
    ALERTS,
    CHALLENGES,
    CONTESTS,
    CPI_DETAIL,
    CPI_SCROLL,
    CPI_WALL,
    DAILY_REWARD,
    DASHBOARD,
    DEFAULT,
    EARN_MORE_TOKENS,
    FEEDBACK,
    FEEDBACK_CONFUSED,
    FEEDBACK_CONTACT_SUPPORT,
    FEEDBACK_FAQS,
    FEEDBACK_REVIEW,
    FEEDBACK_SHARE,
    FRIENDS,
    INSTANT_REWARDS,
    OPPORTUNITY,
    PRIZE_WHEEL,
    RECENT_WINNERS,
    REDEEM_CASH,
    REGISTER,
    SETTINGS,
    TODAYS_BONUS,
    WALLET,
    VIP,
    ;

    /**
     * Upper-cases the input before matching, so "wallet" and "Wallet" both give WALLET, while a
     * null argument throws NullPointerException from toUpperCase. Unlike valueOf, an unknown name
     * never throws and yields DEFAULT. A new constant also maps to DEFAULT until it gets its own
     * case here.
     */
    static public ActionType getActionType(String s){
        switch (s.toUpperCase()) {
            case "CPI_WALL":
                return CPI_WALL;
            case "CPI_SCROLL":
                return CPI_SCROLL;
            case "CPI_DETAIL":
                return CPI_DETAIL;
            case "CONTESTS":
                return CONTESTS;
            case "CHALLENGES":
                return CHALLENGES;
            case "FRIENDS":
                return FRIENDS;
            case "SETTINGS":
                return SETTINGS;
            case "OPPORTUNITY":
                return OPPORTUNITY;
            case "DASHBOARD":
                return DASHBOARD;
            case "WALLET":
                return WALLET;
            case "TODAYS_BONUS":
                return TODAYS_BONUS;
            // Alias: "get_more_tokens" upper-cases to GET_MORE_TOKENS and falls through to
            // EARN_MORE_TOKENS.
            case "GET_MORE_TOKENS":
            case "EARN_MORE_TOKENS":
                return EARN_MORE_TOKENS;
            case "DAILY_REWARD":
                return DAILY_REWARD;
            // INSTANT_PRIZES is an alias that falls through to INSTANT_REWARDS.
            case "INSTANT_PRIZES":
            case "INSTANT_REWARDS":
                return INSTANT_REWARDS;
            case "VIP":
                return VIP;
            case "RECENT_WINNERS":
                return RECENT_WINNERS;
            case "PRIZE_WHEEL":
                return PRIZE_WHEEL;
            case "ALERTS":
                return ALERTS;
            case "REDEEM_CASH":
                return REDEEM_CASH;
            case "REGISTER":
                return REGISTER;
            case "FEEDBACK_CONFUSED":
                return FEEDBACK_CONFUSED;
            case "FEEDBACK_FAQS":
                return FEEDBACK_FAQS;
            case "FEEDBACK_CONTACT_SUPPORT":
                return FEEDBACK_CONTACT_SUPPORT;
            case "FEEDBACK_SHARE":
                return FEEDBACK_SHARE;
            case "FEEDBACK_REVIEW":
                return FEEDBACK_REVIEW;
            case "FEEDBACK":
                return FEEDBACK;
            // Catches "DEFAULT" itself, which has no case of its own, as well as empty or
            // unrecognised strings.
            default:
                return DEFAULT;
        }
    }
}

/*
 * Names the app areas an alert can point to and turns the action text sent with an alert into one
 * of them.
 */
package com.melbevo.garrolin.core.core.enums;

public enum AlertType {
    CONTESTS, CPI_WALL, DAILY_REWARD, DASHBOARD, DEFAULT, EARN_MORE_TOKENS, FEEDBACK, FRIENDS, INSTANT_REWARDS,
    RECENT_WINNERS, REGISTER, SETTINGS, WALLET;

    /**
     * Matching is exact and case-sensitive. Any unknown text, lowercase forms included, falls to
     * DEFAULT, while a null argument makes the string switch throw NullPointerException.
     */
    public static AlertType getAlertTypeFromActionAction(String alertAction) {
        switch (alertAction) {
            case "CONTESTS":
                return CONTESTS;
            case "CPI_WALL":
                return CPI_WALL;
            case "DAILY_REWARD":
                return DAILY_REWARD;
            case "DASHBOARD":
                return DASHBOARD;
            case "EARN_MORE_TOKENS":
                return EARN_MORE_TOKENS;
            case "FEEDBACK":
                return FEEDBACK;
            case "FRIENDS":
                return FRIENDS;
            // INSTANT_PRIZES is accepted as a second spelling and returns INSTANT_REWARDS, so both
            // action texts lead to the same area.
            case "INSTANT_PRIZES":
                return INSTANT_REWARDS;
            case "INSTANT_REWARDS":
                return INSTANT_REWARDS;
            case "RECENT_WINNERS":
                return RECENT_WINNERS;
            case "REGISTER":
                return REGISTER;
            case "SETTINGS":
                return SETTINGS;
            case "WALLET":
                return WALLET;
            // DEFAULT has no case of its own, so the text "DEFAULT" also reaches it through this
            // branch.
            default:
                return DEFAULT;
        }
    }
}

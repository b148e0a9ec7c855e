/*
 * Holds the fixed screen and source labels used as analytics referrers, and builds compound
 * referrer strings that join a label and its ids with ':'. The alert and wallet builders drop null
 * or empty parts through one helper. The message builders join every part as given.
 */
package com.melbevo.garrolin.core.core.analytics.utils;

import android.text.TextUtils;

public class ReferrerUtils {

	private static final String REFERRER_SEPARATOR = ":";
	private static final String REFERRER_EMPTY = "";

	public static final String REFERRER = "referrer";

	public static final String REFERRER_CONTEST = "contest screen";
	public static final String REFERRER_LEFT_NAV = "left nav";
	public static final String REFERRER_SCRATCHCARD = "scratchcard";
	public static final String REFERRER_MESSAGING = "messaging";
	public static final String REFERRER_PUSH = "push";
	public static final String REFERRER_IAM = "iam";
	public static final String REFERRER_REWARD = "reward screen";
	public static final String REFERRER_WELCOME_MODAL = "welcome modal";
	public static final String REFERRER_WELCOME_ZIP = "welcome zip screen";
	public static final String REFERRER_ALERT = "alert";
	public static final String REFERRER_ALERTS = "alerts";
	public static final String REFERRER_POST_RAFFLE_NEW = "post raffle screen";
	public static final String REFERRER_RAFFLE_LANDING_NEW = "raffle landing screen";
	public static final String REFERRER_FORGOT_PASSWORD = "forgot password screen";
	/**
	 * These labels already contain the ':' separator, so splitting a referrer on ':' breaks them
	 * into two fields.
	 */
	public static final String REFERRER_CHANGE_PASSWORD_SETTINGS = "settings:change password";
	public static final String REFERRER_EDIT_ACCOUNT_SETTINGS = "settings:edit account";
	/**
	 * These have the same text as the NEW variants above, and REFERRER_VIP_MY_ACCOUNT equals
	 * REFERRER_MY_ACCOUNT, so these pairs can't be told apart once logged.
	 */
	public static final String REFERRER_POST_RAFFLE_OLD = "post raffle screen";
	public static final String REFERRER_RAFFLE_LANDING_OLD = "raffle landing screen";
	public static final String REFERRER_VIP = "VIP";
	public static final String REFERRER_VIP_LEFT_NAV = "left_nav";
	public static final String REFERRER_VIP_MY_ACCOUNT = "my_account";
	public static final String REFERRER_VIP_TOP_NAV = "top_nav";
	public static final String REFERRER_VIP_IAM_ID = "iam id";

	public static final String REFERRER_HOT_ZONE = "hot_zone";
	public static final String REFERRER_MY_ACCOUNT = "my_account";
	public static final String REFERRER_MY_ACCOUNT_SETTINGS = "my_account_settings";
	public static final String REFERRER_INSTANT_REWARDS = "instant_rewards";
	public static final String REFERRER_SPIN_WHEEL = "spin_wheel";
	public static final String REFERRER_EARN_USE_TOKEN = "earn_use_token";
	public static final String REFERRER_NAV_GO_WALLET = "nav_go_wallet";
	public static final String REFERRER_NAV_CONTEST_ENTRIES = "nav_contest_entries";

	/** Returns a string of the passed referrer types separated by a ':' **/
	public static String getAlertReferrer(String alert_id, String alert_opportunity_id, String alert_campaign_id, String alert_title) {


				  // Skipped parts leave no empty slot, so the fields aren't positional. Example:
				  // ("12", "7", null, "Sale") gives "alert:12:7:Sale", the same shape that id,
				  // opportunity and campaign would give.
				  return REFERRER_ALERT
						  + addIfNotNullOrEmpty(alert_id)
						  + addIfNotNullOrEmpty(alert_opportunity_id)
						  + addIfNotNullOrEmpty(alert_campaign_id)
						  + addIfNotNullOrEmpty(alert_title);
				}

	public static String getLeanplumInAppMessageReferrer(String message_id, String title) {
		// Parts are not checked. String concatenation turns a null id or title into the text
		// "null", and an empty one leaves two separators side by side, as in "iam::Hi".
		return REFERRER_IAM + REFERRER_SEPARATOR + message_id + REFERRER_SEPARATOR + title;
	}

	public static String getLeanplumPushNotificationReferrer(String message_id, String title) {
		return REFERRER_PUSH + REFERRER_SEPARATOR + message_id + REFERRER_SEPARATOR + title;
	}

	public static String getNavGoWalletReferrer(String tile_id) {
		// Example: "5" gives "nav_go_wallet:5", while null or "" gives just "nav_go_wallet".
		return REFERRER_NAV_GO_WALLET + addIfNotNullOrEmpty(tile_id);
	}

	private static String addIfNotNullOrEmpty(String parameter) {
		// TextUtils.isEmpty is true for null and for zero length, so both yield no text and no
		// separator.
		return TextUtils.isEmpty(parameter) ? REFERRER_EMPTY : REFERRER_SEPARATOR + parameter;
	}

}

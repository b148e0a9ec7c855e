/*
 * Loads the current user's alerts from the network layer into a list the caller owns, then reports
 * back through a listener with two methods. getAlerts empties the list first. On success it turns
 * each response item into a model Alert, mapping its action text through getAlertType, and then
 * calls onRefreshList. On failure it calls onEmptyResult, with the list already cleared.
 * getUniqueAlertId works out the next id from the numeric ids already in a list.
 */
package com.garrolin.scratch.helpers;

import android.text.TextUtils;

import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.dto.AlertsResponse;
import com.melbevo.garrolin.core.core.network.BusinessLogicDAL;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.model.Alert;

import java.util.ArrayList;

public class AlertsHelper {
	public interface OnGetAlertsTaskListener {
		void onEmptyResult();

		void onRefreshList();
	}

	/**
	 * Fetch the list of user alerts. Call the listener when done
	 */
	public static void getAlerts(final ArrayList<Alert> userAlerts,
			final OnGetAlertsTaskListener listener) {
		// The list is cleared before the request is sent, so it stays empty while the request is
		// in flight and after a failure.
		userAlerts.clear();
		BusinessLogicDAL.INSTANCE.getAlerts(ClientContent.INSTANCE.getUserProfile().getUserID(),
				GarrolinCore.getInstance().getAppId(),
				new NetworkCallback<AlertsResponse>() {

					@Override
					public void onSuccess(AlertsResponse alertResponse) {
						JRGLog.d("getAlerts", "onSuccess");
						// Each response item becomes one model Alert, in response order, and the
						// list is filled before the listener is told to refresh.
						for (com.melbevo.garrolin.core.core.dto.Alert response : alertResponse
								.getAlerts())
							userAlerts
									.add(new Alert(response.getId(), response.getTitle(),
											response.getBlurb(), response
													.getIconLocation(),
											getAlertType(response.getAction()),
											response.getOppUniqueId()));
						listener.onRefreshList();
					}

					@Override
					public void onFailure(NetworkError error) {
						JRGLog.d("getAlerts", "onFailure");
						listener.onEmptyResult();
					}

				});
	}

	/**
	 * Only notifies the listener; the list argument is not read.
	 */
	public static void addAlert(final ArrayList<Alert> userAlerts,
			final OnGetAlertsTaskListener listener) {
		listener.onRefreshList();
	}

	public static void addAlerts(final ArrayList<Alert> userAlerts,
			final OnGetAlertsTaskListener listener) {
		listener.onRefreshList();
	}

	/**
	 * Returns one more than the largest numeric id, as a string. With ids "3", "7" and "x"
	 * (counted as 0), the maximum is 7 and the result is "8". An empty list keeps the starting -1
	 * and gives "0".
	 */
	public static String getUniqueAlertId(final ArrayList<Alert> alerts) {
		int id = -1;
		for (final Alert a : alerts) {
			// Ids that are not numbers count as 0
			int alertId = 0;
			try {
				alertId = Integer.parseInt((a.getId()));
			} catch (final NumberFormatException e) {
			}
			id = Math.max(id, alertId);
		}
		return Integer.toString(id + 1);
	}

	/**
	 * Compares the action without regard to case against fixed names, and DAILY_CHALLENGE maps to
	 * DAILY_REWARD. A null, empty or unknown action falls through to DEFAULT.
	 */
	public static Alert.AlertType getAlertType(final String action) {
		if (!TextUtils.isEmpty(action)) {
			if (action.equalsIgnoreCase("CONTESTS")) {
				return Alert.AlertType.CONTESTS;
			} else if (action.equalsIgnoreCase("CPI_WALL")) {
				return Alert.AlertType.CPI_WALL;
			} else if (action.equalsIgnoreCase("DAILY_CHALLENGE")) {
				return Alert.AlertType.DAILY_REWARD;
			} else if (action.equalsIgnoreCase("DASHBOARD")) {
				return Alert.AlertType.DASHBOARD;
			} else if (action.equalsIgnoreCase("EARN_MORE_TOKENS")) {
				return Alert.AlertType.EARN_MORE_TOKENS;
			} else if (action.equalsIgnoreCase("FEEDBACK")) {
				return Alert.AlertType.FEEDBACK;
			} else if (action.equalsIgnoreCase("FRIENDS")) {
				return Alert.AlertType.FRIENDS;
			} else if (action.equalsIgnoreCase("INSTANT_PRIZES")) {
				return Alert.AlertType.INSTANT_PRIZES;
			} else if (action.equalsIgnoreCase("RECENT_WINNERS")) {
				return Alert.AlertType.RECENT_WINNERS;
			} else if (action.equalsIgnoreCase("TOKEN_PLAY")) {
				return Alert.AlertType.TOKEN_PLAY;
			} else if (action.equalsIgnoreCase("WALLET")) {
				return Alert.AlertType.WALLET;
			}
		}
		return Alert.AlertType.DEFAULT;
	}

}

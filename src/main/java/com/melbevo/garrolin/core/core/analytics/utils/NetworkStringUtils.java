/*
 * Keeps a process-wide record of the last ten network calls as "url: status" strings and returns
 * them as one text. getInstance lazily builds the singleton and its shared ten-slot buffer under a
 * class lock, and the add, clear and get methods all synchronize on that one instance.
 */
package com.melbevo.garrolin.core.core.analytics.utils;

import com.melbevo.garrolin.core.core.utils.EmptyUtils;

import java.util.Locale;

public class NetworkStringUtils {

	private static volatile NetworkStringUtils mInstance;

	private static ThisIsNotALinkedList<String> thisIsNotALinkedList;

	public static NetworkStringUtils getInstance() {

		if (mInstance == null) {
			synchronized (NetworkStringUtils.class) {
				if (mInstance == null) {
					thisIsNotALinkedList = new ThisIsNotALinkedList<>(10);
					mInstance = new NetworkStringUtils();
				}
			}
		}
		return mInstance;
	}

	/**
	 *  Add a string representing a network call and the status that was received.
	 * @param networkString String representing url and http status code. Example: "name/endpoint.php: 200"
	 */
	@Deprecated
	public synchronized void addNetworkString(String networkString) {
		NetworkStringUtils.thisIsNotALinkedList.add(networkString);
	}

	public synchronized void addNetworkString(String url, String statusCode) {
		NetworkStringUtils.thisIsNotALinkedList.add(String.format(Locale.US, "%s: %s", url, statusCode));
	}

	public synchronized void clearNetworkString() {
		NetworkStringUtils.thisIsNotALinkedList.clear();
	}

	public synchronized String getNetworkString() {
		String networkString = "";
		if (!EmptyUtils.isListEmpty(NetworkStringUtils.thisIsNotALinkedList)) {
			for (String string : NetworkStringUtils.thisIsNotALinkedList) {
				// Each entry goes in front of what was built so far, so the newest comes first and
				// every entry ends with "; ". Example: entries "a: 200" then "b: 404" give "b:
				// 404; a: 200; ", and an empty buffer gives "".
				networkString = String.format(Locale.US, "%s; %s", string, networkString);
			}
		}
		return networkString;
	}


}

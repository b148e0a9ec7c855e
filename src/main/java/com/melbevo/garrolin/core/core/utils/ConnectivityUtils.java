package com.melbevo.garrolin.core.core.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * ConnectivityUtils provides utility functions to get network information and others.
 */
public class ConnectivityUtils {
	private static final String TAG = ConnectivityUtils.class.getSimpleName();

	/**
	 * Get an instance of the ConnectivityManager
	 *
	 * @param mContext Context
	 * @return a ConnectivityManager
	 */
	private static ConnectivityManager getConnectivityManager(Context mContext) {
		return (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	/**
	 * Get instance of the NetworkInfo
	 *
	 * @param mContext Context
	 * @return a NetworkInfo
	 */
	private static NetworkInfo getActiveNetworkInfo(Context mContext) {
		// getActiveNetworkInfo returns null when no network is active, and every public method
		// below checks for that.
		return getConnectivityManager(mContext).getActiveNetworkInfo();
	}

	/**
	 * Get the active network. It is applicable to android >= M (API 23)
	 *
	 * @param mContext Context
	 * @return a instance of Network or null.
	 */
	@Nullable
	private static Network getActiveNetwork(Context mContext) {
		// Below M this returns null; testVPN calls it only inside an M check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			return getConnectivityManager(mContext).getActiveNetwork();
		}

		return null;
	}

	/**
	 * get the network is connected?
	 *
	 * @param mContext Context
	 * @return true/false
	 */
	public static boolean getNetworkIsConnected(Context mContext) {
		NetworkInfo networkInfo = getActiveNetworkInfo(mContext);
		if (networkInfo != null) {
			boolean isConnected = networkInfo.isConnected();
			Log.d(TAG, String.format(Locale.US, "isConnected?\t%b", isConnected));
			return isConnected;
		}

		return false;
	}

	/**
	 * get the type name of the network
	 *
	 * @param mContext Context
	 * @return the network type
	 */
	public static String getNetworkTypeName(Context mContext) {
		// Returns "" rather than null when there is no active network.
		NetworkInfo networkInfo = getActiveNetworkInfo(mContext);
		if (networkInfo != null) {
			String typeName = networkInfo.getTypeName();
			Log.d(TAG, String.format(Locale.US, "Type Name:\t%s  ", typeName));
			return typeName;
		}

		return "";
	}

	/**
	 * get the Internet Information for the network
	 *
	 * @param mContext Context
	 * @return detail infomation of network
	 */
	public static String getNetworkInformation(Context mContext) {
		// we use the getActiveNetworkInfo() instead getActiveNetwork() because the later is applicable to android >= M (23)
		NetworkInfo networkInfo = getActiveNetworkInfo(mContext);
		if (networkInfo != null) {
			String detail = networkInfo.toString();
			Log.d(TAG, String.format(Locale.US, "Network Info:\t%s  ", detail));
			return detail;
		}

		return "";
	}

	/**
	 * test the network is vpn
	 *
	 * @param mContext Context
	 * @return true or false
	 */
	public static String testVPN(Context mContext) {
		// The result is the string "true" or "false", not a boolean, and any exception leaves it
		// "false".
		NetworkInfo networkInfo = getActiveNetworkInfo(mContext);
		List<String> networkList = new ArrayList<>();

		if (networkInfo != null) {
			Boolean isVPN = false;

			// From M on, the VPN flag comes from the active network's capabilities. Below M it is
			// inferred from the names of interfaces that are up.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				try {
					ConnectivityManager cm = getConnectivityManager(mContext);
					Network activeNetwork = getActiveNetwork(mContext);
					NetworkCapabilities caps = cm.getNetworkCapabilities(activeNetwork);
					isVPN = caps != null ? caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) : false;
				} catch (Exception e) {

				}
			} else {
				try {
					// If enumeration throws, the list stays empty and the result is "false".
					List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
					for (NetworkInterface networkInterface : interfaces) {
						if (networkInterface.isUp()) {
							networkList.add(networkInterface.getName());
						}
					}
				} catch (Exception e) {

				}

				//Check if the VPN tunnel exists in the list of network interfaces.
				//Hence if this is populated, then this application may be using a VPN
				isVPN = networkList.contains("tun0") || networkList.contains("ppp0");
			}

			return String.format("%b", isVPN);
		} else {
			return "false"; //WE WILL ASSUME THAT A VPN IS OFF UNLESS PROVEN OTHERWISE
		}
	}

	/**
	 * get all the connected network names
	 *
	 * @param mContext Context
	 * @return all connected network names with comma
	 */
	public static String getNetworkNames(Context mContext) {
		// Returns "false" when there is no active network. Otherwise it returns the names of all
		// up interfaces joined by commas (e.g. "a,b"), or "" if none are up or enumeration fails.
		NetworkInfo networkInfo = getActiveNetworkInfo(mContext);
		List<String> networkList = new ArrayList<>();

		if (networkInfo != null) {
			try {
				List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
				for (NetworkInterface networkInterface : interfaces) {
					if (networkInterface.isUp()) {
						networkList.add(networkInterface.getName());
					}
				}
			} catch (Exception e) {

			}


			StringBuilder sb = new StringBuilder();
			Iterator<String> iterator = networkList.iterator();
			Boolean isFirst = true;

			while (iterator.hasNext()) {
				String item = iterator.next();
				if (!isFirst) {
					sb.append(",");
					sb.append(item);
				} else {
					sb.append(item);
					isFirst = false;
				}
			}

			return sb.toString();
		} else {
			return "false";
		}
	}

	/**
	 * Returns a numeric code as a string: 0 unknown, 1 ethernet, 2 Wi-Fi, 3 cellular of unknown
	 * generation, 4 2G, 5 3G, 6 4G.
	 */
	public static String getConnectionType(final Context context) {
		final int networkState = 0; // unknown
		final int network_State_Cable = 1;
		final int network_State_Wifi = 2;
		final int network_State_Cell_Unknown = 3;
		final int network_State_Cell_2G = 4;
		final int network_State_Cell_3G = 5;
		final int network_State_Cell_4G = 6;

        // Without ACCESS_NETWORK_STATE the result is "0" and ConnectivityManager is never queried.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = cm.getActiveNetworkInfo();
			if (netInfo != null) {
				switch (netInfo.getType()) {
					case ConnectivityManager.TYPE_MOBILE:
					case ConnectivityManager.TYPE_MOBILE_DUN:
					case ConnectivityManager.TYPE_MOBILE_MMS:
					case ConnectivityManager.TYPE_MOBILE_SUPL:
						TelephonyManager telephonyManager =
								(TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

						// Every branch of this inner switch returns, so control never falls
						// through to the Wi-Fi case.
						switch (telephonyManager.getNetworkType()) {
							case TelephonyManager.NETWORK_TYPE_1xRTT:
							case TelephonyManager.NETWORK_TYPE_CDMA:
							case TelephonyManager.NETWORK_TYPE_EDGE:
							case TelephonyManager.NETWORK_TYPE_GPRS:
							case TelephonyManager.NETWORK_TYPE_IDEN:
								return String.valueOf(network_State_Cell_2G);
							case TelephonyManager.NETWORK_TYPE_EHRPD:
							case TelephonyManager.NETWORK_TYPE_HSDPA:
							case TelephonyManager.NETWORK_TYPE_HSPA:
							case TelephonyManager.NETWORK_TYPE_HSPAP:
							case TelephonyManager.NETWORK_TYPE_HSUPA:
							case TelephonyManager.NETWORK_TYPE_UMTS:
							case TelephonyManager.NETWORK_TYPE_EVDO_0:
							case TelephonyManager.NETWORK_TYPE_EVDO_A:
							case TelephonyManager.NETWORK_TYPE_EVDO_B:
								return String.valueOf(network_State_Cell_3G);
							case TelephonyManager.NETWORK_TYPE_LTE:
								return String.valueOf(network_State_Cell_4G);
							default:
								return String.valueOf(network_State_Cell_Unknown);
						}
					case ConnectivityManager.TYPE_WIFI:
						return String.valueOf(network_State_Wifi);
					case ConnectivityManager.TYPE_WIMAX:
						// WiMAX is reported with the 4G code.
						return String.valueOf(network_State_Cell_4G);
					case ConnectivityManager.TYPE_ETHERNET:
						return String.valueOf(network_State_Cable);
					default:
						return String.valueOf(networkState);
				}
			}
			return String.valueOf(networkState);
		} else {
            return String.valueOf(networkState);
        }
	}

}

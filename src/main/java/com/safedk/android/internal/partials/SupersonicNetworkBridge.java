package com.safedk.android.internal.partials;

import android.webkit.WebView;

import com.safedk.android.utils.Logger;
import com.safedk.android.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class SupersonicNetworkBridge {

	/** Bridge method for android.net.ConnectivityManager.getActiveNetworkInfo()
	 * 
	 * @param targetInstance ConnectivityManager instance from host app.
	 */
	public static android.net.NetworkInfo connectivityManagerGetActiveNetworkInfo(android.net.ConnectivityManager targetInstance) {
		Logger.d("SupersonicNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/SupersonicNetworkBridge;->connectivityManagerGetActiveNetworkInfo(Landroid/net/ConnectivityManager;)Landroid/net/NetworkInfo;");
		 
		if (NetworkBridge.isNetworkEnabled("com.lanrania")) {
			return targetInstance.getActiveNetworkInfo();
		}
		
		// Null is also what the platform returns when no network is active, so a denied caller
		// takes its existing no-network path.
		return null;
	}
	
	/** Bridge method for 
	 *		android.net.ConnectivityManager.getNetworkInfo(int)
	 * 
	 * @param targetInstance ConnectivityManager instance from host app.
	 */
	public static android.net.NetworkInfo connectivityManagerGetNetworkInfo(
			android.net.ConnectivityManager targetInstance, int networkType) {
	
		Logger.d("SupersonicNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/SupersonicNetworkBridge;->connectivityManagerGetNetworkInfo(Landroid/net/ConnectivityManager;I)Landroid/net/NetworkInfo;");
		 
		if (NetworkBridge.isNetworkEnabled("com.lanrania")) {
			return targetInstance.getNetworkInfo(networkType);
		}
		
		// Denial gives the same null as an absent network type.
		return null;
	}
	
	/** Bridge method for 
	 *		android.net.NetworkInfo.isConnected()
	 * 
	 * @param targetInstance NetworkInfo instance from host app.
	 */
	public static boolean networkInfoIsConnected(android.net.NetworkInfo targetInstance) {
		Logger.d("SupersonicNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/SupersonicNetworkBridge;->networkInfoIsConnected(Landroid/net/NetworkInfo;)Z");
		 
		// Starting at false makes a denied check read as disconnected.
		boolean res = false;
		
		if (NetworkBridge.isNetworkEnabled("com.lanrania")) {
			res = targetInstance.isConnected();
		}
		
		return res;
	}
	
	/** Bridge method for 
	 *		android.net.NetworkInfo.isConnectedOrConnecting()
	 * 
	 * @param targetInstance NetworkInfo instance from host app.
	 */
	public static boolean networkInfoIsConnectedOrConnecting(android.net.NetworkInfo targetInstance) {
		Logger.d("SupersonicNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/SupersonicNetworkBridge;->networkInfoIsConnectedOrConnecting(Landroid/net/NetworkInfo;)Z");
		 
		boolean res = false;
		
		if (NetworkBridge.isNetworkEnabled("com.lanrania")) {
			res = targetInstance.isConnectedOrConnecting();
		}
		
		return res;
	}
	
	/** Bridge method for 
	 *		java.net.URL.openConnection()
	 * 
	 * @param targetInstance URL instance from host app.
	 * @throws IOException 
	 */
	public static URLConnection urlOpenConnection(URL targetInstance) throws IOException {
		Logger.d("SupersonicNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/SupersonicNetworkBridge;->urlOpenConnection(Ljava/net/URL;)Ljava/net/URLConnection;");
		 
		if (!NetworkBridge.isNetworkEnabled("com.lanrania")) {
			// An IOException fits the declared signature, so the caller's existing network-failure
			// handling also covers denial.
			throw new IOException("Network access denied.");
		}
		
		return targetInstance.openConnection();
	}
	
	/** Bridge method for 
	 *		java.net.URLConnection.connect()
	 * 
	 * @param targetInstance URLConnection instance from host app.
	 * @throws IOException 
	 */
	public static void urlConnectionConnect(URLConnection targetInstance) throws IOException {
		Logger.d("SupersonicNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/SupersonicNetworkBridge;->urlConnectionConnect(Ljava/net/URLConnection;)V");
		 
		if (!NetworkBridge.isNetworkEnabled("com.lanrania")) {
			throw new IOException("Network access denied.");
		}	
		
		// The timestamp is taken before connect so the monitored time includes the handshake. If
		// connect throws, nothing is reported.
		long startTime = System.currentTimeMillis();
		targetInstance.connect();
		String url = targetInstance.getURL().toString();
		NetworkBridge.monitorRequest("com.lanrania", startTime, url);
	}

	/** Bridge method for 
	 *		java.net.URLConnection.getInputStream()
	 * 
	 * @param targetInstance URLConnection instance from host app.
	 * @throws IOException 
	 */
	public static InputStream urlConnectionGetInputStream(URLConnection targetInstance) throws IOException {
		Logger.d("SupersonicNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/SupersonicNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");
		 
		if (!NetworkBridge.isNetworkEnabled("com.lanrania")) {
			throw new IOException("Network access denied.");
		}	
		
		long startTime = System.currentTimeMillis();
		// This is read before the call to learn whether this call is the one that opens the
		// connection. Only the opening call is reported, so connect() then getInputStream() yields
		// one report, not two.
		boolean isConnectionOpen = (Boolean)Utils.getReflectionFieldValue(targetInstance, "connected");
		
		java.io.InputStream res = targetInstance.getInputStream();
		
		// If the connection was already open, the bridge call that opened it has already reported
		// it.
		if (!isConnectionOpen) {
			String url = targetInstance.getURL().toString();
			NetworkBridge.monitorRequest("com.lanrania", startTime, url);
		}
		
		return res;
	}

	/** Bridge method for 
	 *		java.net.URLConnection.getOutputStream()
	 * 
	 * @param targetInstance URLConnection instance from host app.
	 * @throws IOException 
	 */
	public static OutputStream urlConnectionGetOutputStream(URLConnection targetInstance) throws IOException {
		Logger.d("SupersonicNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/SupersonicNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");
		 
		if (!NetworkBridge.isNetworkEnabled("com.lanrania")) {
			throw new IOException("Network access denied.");
		}	
		
		long startTime = System.currentTimeMillis();
		// This follows the same once-per-connection reporting rule as urlConnectionGetInputStream.
		boolean isConnectionOpen = (Boolean)Utils.getReflectionFieldValue(targetInstance, "connected");
	
		java.io.OutputStream res = targetInstance.getOutputStream();
		if (!isConnectionOpen) {
			String url = targetInstance.getURL().toString();
			NetworkBridge.monitorRequest("com.lanrania", startTime, url);
		}
		
		return res;
	}

	/** Bridge method for 
	 *		java.net.HttpURLConnection.getResponseCode()
	 * 
	 * @param targetInstance HttpURLConnection instance from host app.
	 * @throws IOException 
	 */
	public static int httpUrlConnectionGetResponseCode(HttpURLConnection targetInstance) throws IOException {
		Logger.d("SupersonicNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/SupersonicNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");
		 
		if (!NetworkBridge.isNetworkEnabled("com.lanrania")) {
			throw new IOException("Network access denied.");
		}	
		
		long startTime = System.currentTimeMillis();
		// getResponseCode connects implicitly when needed, so it is counted only if the connection
		// was not yet open.
		boolean isConnectionOpen = (Boolean)Utils.getReflectionFieldValue(targetInstance, "connected");
		
		int res = targetInstance.getResponseCode();
		
		if (!isConnectionOpen) {
			String url = targetInstance.getURL().toString();
			NetworkBridge.monitorRequest("com.lanrania", startTime, url);
		}
		
		return res;
	}

	/** Bridge method for 
	 *		android.webkit.WebView.loadUrl(java.lang.String)
	 * 
	 * @param targetInstance WebView instance from host app.
	 * @param url String representation of the URL to be loaded.
	 */
	public static void webviewLoadUrl(WebView targetInstance, String url) {
		
		Logger.d("SupersonicNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/SupersonicNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;)V");
		 
		if (NetworkBridge.isNetworkEnabled("com.lanrania")) {
			// The request is logged before loading. When denied, neither the log nor the load
			// happens, and the caller gets no error.
			NetworkBridge.logWebviewLoadURLRequest(targetInstance, url);
			targetInstance.loadUrl(url);
		}
	}


	/** Bridge method for 
	 *		android.webkit.WebViewClient.onPageFinished(android.webkit.WebView, java.lang.String)
	 * 
	 * @param url Page completed.
	 */
	public static void webViewOnPageFinished(WebView webview, String url) {
		Logger.d("SupersonicNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/SupersonicNetworkBridge;->webViewOnPageFinished(Landroid/webkit/WebView;Ljava/lang/String;)V");
		// This is not gated: a finished page is always logged for "com.lanrania", even when
		// network access is off.
		NetworkBridge.logWebviewPageFinished(webview, url, "com.lanrania");
	}
}

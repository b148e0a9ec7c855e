package com.safedk.android.internal.partials;

import android.webkit.WebView;

import com.safedk.android.utils.Logger;
import com.safedk.android.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;

public class TapResearchNetworkBridge {

	/** Bridge method for 
	 *		java.net.URL.openConnection()
	 * 
	 * @param targetInstance URL instance from host app.
	 * @throws IOException 
	 */
	public static URLConnection urlOpenConnection(URL targetInstance) throws IOException {
		Logger.d("TapResearchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/TapResearchNetworkBridge;->urlOpenConnection(Ljava/net/URL;)Ljava/net/URLConnection;");
		 
		if (!NetworkBridge.isNetworkEnabled("com.fenlania")) {
			throw new IOException("Network access denied.");
		}
		
		return targetInstance.openConnection();
	}
	
	/** Bridge method for 
	 *		java.net.URL.openConnection(java.net.Proxy)
	 * 
	 * @param targetInstance URL instance from host app.
	 * @param proxy java.net.Proxy.
	 * @throws IOException 
	 */
	public static URLConnection urlOpenConnection(URL targetInstance, Proxy proxy) throws IOException {
		Logger.d("TapResearchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/TapResearchNetworkBridge;->urlOpenConnection(Ljava/net/URL;Ljava/net/Proxy;)Ljava/net/URLConnection;");
		 
		if (!NetworkBridge.isNetworkEnabled("com.fenlania")) {
			throw new IOException("Network access denied.");
		}
		
		// The proxy is passed through unchanged. Denial is checked before it is used.
		return targetInstance.openConnection(proxy);
	}

	/** Bridge method for 
	 *		java.net.URLConnection.getInputStream()
	 * 
	 * @param targetInstance URLConnection instance from host app.
	 * @throws IOException 
	 */
	public static InputStream urlConnectionGetInputStream(URLConnection targetInstance) throws IOException {
		Logger.d("TapResearchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/TapResearchNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");
		 
		if (!NetworkBridge.isNetworkEnabled("com.fenlania")) {
			throw new IOException("Network access denied.");
		}	
		
		// The time is taken before the call so the report covers any connect that the call
		// triggers.
		long startTime = System.currentTimeMillis();
		// A true "connected" field means an earlier call already opened and reported this
		// connection. Only the call that opens it reports, so one request is counted once.
		boolean isConnectionOpen = (Boolean)Utils.getReflectionFieldValue(targetInstance, "connected");
		
		java.io.InputStream res = targetInstance.getInputStream();
		
		if (!isConnectionOpen) {
			String url = targetInstance.getURL().toString();
			NetworkBridge.monitorRequest("com.fenlania", startTime, url);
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
		Logger.d("TapResearchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/TapResearchNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");
		 
		if (!NetworkBridge.isNetworkEnabled("com.fenlania")) {
			throw new IOException("Network access denied.");
		}	
		
		long startTime = System.currentTimeMillis();
		// This follows the same once-per-connection rule as the input stream.
		boolean isConnectionOpen = (Boolean)Utils.getReflectionFieldValue(targetInstance, "connected");
	
		java.io.OutputStream res = targetInstance.getOutputStream();
		if (!isConnectionOpen) {
			String url = targetInstance.getURL().toString();
			NetworkBridge.monitorRequest("com.fenlania", startTime, url);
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
		Logger.d("TapResearchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/TapResearchNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");
		 
		if (!NetworkBridge.isNetworkEnabled("com.fenlania")) {
			throw new IOException("Network access denied.");
		}	
		
		long startTime = System.currentTimeMillis();
		boolean isConnectionOpen = (Boolean)Utils.getReflectionFieldValue(targetInstance, "connected");
		
		// getResponseCode connects when needed. For example, getOutputStream, a write, then
		// getResponseCode gives one report, from getOutputStream.
		int res = targetInstance.getResponseCode();
		
		if (!isConnectionOpen) {
			String url = targetInstance.getURL().toString();
			NetworkBridge.monitorRequest("com.fenlania", startTime, url);
		}
		
		return res;
	}

	/** Bridge method for 
	 *		java.net.HttpURLConnection.getResponseMessage()
	 * 
	 * @param targetInstance HttpURLConnection instance from host app.
	 * @throws IOException 
	 */
	public static String httpUrlConnectionGetResponseMessage(HttpURLConnection targetInstance) throws IOException {
		Logger.d("TapResearchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/TapResearchNetworkBridge;->httpUrlConnectionGetResponseMessage(Ljava/net/HttpURLConnection;)Ljava/lang/String;");
		 
		if (!NetworkBridge.isNetworkEnabled("com.fenlania")) {
			throw new IOException("Network access denied.");
		}	
		
		long startTime = System.currentTimeMillis();
		boolean isConnectionOpen = (Boolean)Utils.getReflectionFieldValue(targetInstance, "connected");
		
		// getResponseMessage also connects implicitly, so it follows the same once-only reporting.
		String res = targetInstance.getResponseMessage();
		
		if (!isConnectionOpen) {
			String url = targetInstance.getURL().toString();
			NetworkBridge.monitorRequest("com.fenlania", startTime, url);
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
		
		Logger.d("TapResearchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/TapResearchNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;)V");
		 
		if (NetworkBridge.isNetworkEnabled("com.fenlania")) {
			// The request is logged before loading. When denied, neither happens and the caller
			// gets no error.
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
		Logger.d("TapResearchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/TapResearchNetworkBridge;->webViewOnPageFinished(Landroid/webkit/WebView;Ljava/lang/String;)V");
		// This is not gated: page completion is logged even while network access is off for
		// "com.fenlania".
		NetworkBridge.logWebviewPageFinished(webview, url, "com.fenlania");
	}
}

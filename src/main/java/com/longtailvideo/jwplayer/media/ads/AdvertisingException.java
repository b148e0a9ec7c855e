/*
 * Advertising error type whose constructors are wrapped in SafeDK measurement. Each public
 * constructor logs its signature and gets StartTimeStats while its arguments are evaluated, since
 * Java requires the this() call to come first. It then delegates to a private overload and calls
 * stopMeasure with the same signature. Inside the private overloads, DexBridge reports whether the
 * SDK is enabled and starts measuring. When the SDK is disabled, a fixed notice replaces the
 * message. The StartTimeStats parameter only selects the private overload.
 */
package com.longtailvideo.jwplayer.media.ads;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Represents an advertising error.
 */
public class AdvertisingException extends RuntimeException {

	/**
	 * Enabled gives a null message; disabled gives the fixed notice.
	 */
	private AdvertisingException(StartTimeStats stats) {
		super(isSdkEnabled("Lcom/longtailvideo/jwplayer/media/ads/AdvertisingException;-><init>()V")
				? null : "SafeDK: SDK com.longtailvideo.jwplayer has been disabled");
	}

	private AdvertisingException(String detailMessage, StartTimeStats stats) {
		super(isSdkEnabled("Lcom/longtailvideo/jwplayer/media/ads/AdvertisingException;-><init>(Ljava/lang/String;)V")
				? detailMessage : "SafeDK: SDK com.longtailvideo.jwplayer has been disabled");
	}

	/**
	 * Routes through the boolean overload so a disabled SDK can drop the cause as well as the
	 * message.
	 */
	private AdvertisingException(String detailMessage, Throwable throwable, StartTimeStats stats) {
		this(detailMessage, throwable,
				isSdkEnabled("Lcom/longtailvideo/jwplayer/media/ads/AdvertisingException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V"));
	}

	/**
	 * The message comes from the cause's toString, so new IllegalStateException("x") yields
	 * "java.lang.IllegalStateException: x"; a null cause gives a null message.
	 */
	private AdvertisingException(Throwable throwable, StartTimeStats stats) {
		this(throwable == null ? null : throwable.toString(), throwable,
				isSdkEnabled("Lcom/longtailvideo/jwplayer/media/ads/AdvertisingException;-><init>(Ljava/lang/Throwable;)V"));
	}

	// When the SDK is disabled, the message is replaced and no cause is kept.
	private AdvertisingException(String detailMessage, Throwable throwable, boolean sdkEnabled) {
		super(sdkEnabled ? detailMessage : "SafeDK: SDK com.longtailvideo.jwplayer has been disabled",
				sdkEnabled ? throwable : null);
	}

	public AdvertisingException() {
		this(startStats("Lcom/longtailvideo/jwplayer/media/ads/AdvertisingException;-><init>()V"));
		// Runs after the delegated constructor has finished, closing the measurement begun during
		// argument evaluation.
		StartTimeStats.getInstance().stopMeasure("Lcom/longtailvideo/jwplayer/media/ads/AdvertisingException;-><init>()V");
	}
	
	public AdvertisingException(String detailMessage) {
		this(detailMessage, startStats("Lcom/longtailvideo/jwplayer/media/ads/AdvertisingException;-><init>(Ljava/lang/String;)V"));
		StartTimeStats.getInstance().stopMeasure("Lcom/longtailvideo/jwplayer/media/ads/AdvertisingException;-><init>(Ljava/lang/String;)V");
	}

	public AdvertisingException(String detailMessage, Throwable throwable) {
		this(detailMessage, throwable, startStats("Lcom/longtailvideo/jwplayer/media/ads/AdvertisingException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V"));
		StartTimeStats.getInstance().stopMeasure("Lcom/longtailvideo/jwplayer/media/ads/AdvertisingException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V");
	}

	public AdvertisingException(Throwable throwable) {
		this(throwable, startStats("Lcom/longtailvideo/jwplayer/media/ads/AdvertisingException;-><init>(Ljava/lang/Throwable;)V"));
		StartTimeStats.getInstance().stopMeasure("Lcom/longtailvideo/jwplayer/media/ads/AdvertisingException;-><init>(Ljava/lang/Throwable;)V");
	}

	// Logs the SafeDK execution and returns the start time stats instance.
	private static StartTimeStats startStats(String signature) {
		Logger.d("JWPlayer|SafeDK: Execution> " + signature);
		// The returned instance only serves to pick the private overload.
		return StartTimeStats.getInstance();
	}

	// Logs the SafeDK execution and starts measuring if the SDK is enabled.
	private static boolean isSdkEnabled(String signature) {
		Logger.d("JWPlayer|SafeDK: Execution> " + signature);
		// The key is the package name, a pipe, then the constructor signature.
		return DexBridge.startMeasureIfSDKEnabled("com.longtailvideo.jwplayer|" + signature);
	}

}

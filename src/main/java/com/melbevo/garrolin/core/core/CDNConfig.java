/*
 * Builds CDN image URLs from a static base that setCdnUrl may replace, though it ignores null or
 * empty values. For example, skinNameToUrlString("blue") gives the base plus images/blue/, adding
 * the trailing slash only when it is missing.
 */
package com.melbevo.garrolin.core.core;

import android.text.TextUtils;

public class CDNConfig {

	private static String CDN_URL = "https://cdn.app.example/";

	public static String skinNameToUrlString(String skinName) {
		String suffix = "";
		if (!skinName.endsWith("/")) {
			suffix += "/";
		}

		return CDN_URL + "images/" + skinName + suffix;
	}

	public static String getImagesPath() {
		return getCdnUrl() + "images/";
	}

	public static String getCdnUrl() {
		return CDN_URL;
	}

	public static void setCdnUrl(String cdnUrl){
		if(!TextUtils.isEmpty(cdnUrl)){
			CDN_URL = cdnUrl;
		}
	}
}

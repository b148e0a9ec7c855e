/*
 * Wraps an icon's JSON; appId stays 0 until set from outside, as AppInfo.getIcon does, and names
 * the asset app_icon_<id>.
 */
package com.belriza.api.model;

import com.belriza.util.JSONWrapper;

public class AppIcon {

	protected long appId;
	private JSONWrapper mData;

	public AppIcon(JSONWrapper data) {
		mData = data;
	}
	
	public long getAppId() {
		return appId;
	}

	public int getWidth() {
		return mData.getInt("width", 0);
	}

	public int getHeight() {
		return mData.getInt("height", 0);
	}
	
	public String getAssetKey() {
		return String.format("app_icon_%d", getAppId());
	}
	
	public String getURL() {
		JSONWrapper icon = mData.getObject("icon");
		// Uses the nested icon object's url when present, else the top-level url.
		return icon == null ? mData.getString("url") : icon.getString("url");
	}

}

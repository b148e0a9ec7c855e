/*
 * Reads an app's id, name, category, rating, bundle id and display settings from its JSON,
 * supplying fallbacks where keys are absent. getIcon passes the app id into the icon it builds.
 * Width and height are plain fields set by callers, not read from the data.
 */
package com.belriza.api.model;

import com.belriza.util.JSONWrapper;

public class AppInfo {
	
	/**
	 * Fallback for getContentAspect when content_aspect is absent.
	 */
	public static final double DEFAULT_CONTENT_ASPECT = 0.5714285714285714;
	
	protected JSONWrapper mData;

	private int width;
	private int height;
	
	public AppInfo(JSONWrapper data) {
		mData = data;
	}
	
	public long getId() {
		return mData.getLong("id");
	}
	
	public String getName() {
		return mData.getString("name");
	}
	
	public String getCategory() {
		String category = mData.getString("category");
		if(category == null) {
			category = "Games";
		}
		
		return category;
	}
	
	public float getRating() {
		return (float) mData.getDouble("rating", 0);
	}

	public String getBundleId() {
		return mData.getString("bundle_id");
	}
	
	public boolean usesAccelerometer() {
		return mData.getBoolean("uses_accelerometer", false);
	}

	public int getOrientation() {
		return mData.getInt("orientation", 0);
	}

	public AppIcon getIcon() {
		JSONWrapper icon = mData.getObject("icon");
		if (icon == null) {
			return null;
		}
		
		// the app ID isn't included in the icon object, so add it here
		AppIcon appIcon = new AppIcon(icon);
		appIcon.appId = getId();
		
		return appIcon;
	}
	
	/**
	 * Anything other than 0 or 180 counts as landscape, so 90 and 270 do, and so would an odd
	 * value such as 45.
	 */
	public boolean isLandscape() {
		int orientation = getOrientation();
		return !(orientation == 0 || orientation==180);
	}

	public double getContentAspect() {
		return mData.getDouble("content_aspect", DEFAULT_CONTENT_ASPECT);
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}
}

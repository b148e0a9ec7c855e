/*
 * Exposes a campaign's server JSON as typed settings for its preroll, session and postroll
 * screens, filling defaults where keys are absent. Raw ints map to the PrerollType and
 * PostrollType enums by ordinal, and close-position codes map to ClosePosition. Creatives are
 * parsed lazily on first use and cached in mCreatives, with asset keys built from the campaign id.
 * Equality and hashing use only the campaign id.
 */
package com.belriza.api.model;

import com.belriza.sdk.Config;
import com.belriza.sdk.ad.CampaignBasicInfo;
import com.belriza.util.JSONWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CampaignInfo implements CampaignBasicInfo {

	public enum PrerollType {
		
		NONE,
		STATIC,
		BLURRED_APP
		
	}

	public enum PostrollType {
		
		NONE,
		TIMER,
		BUTTON
		
	}
	
	public enum ClosePosition {
		
		TOP_LEFT("tl"),
		TOP_RIGHT("tr"),
		BOTTOM_LEFT("bl"),
		BOTTOM_RIGHT("br");
		
		/**
		 * Short code matched against session_close_pos and preroll_close_pos values.
		 */
		String value;
		
		ClosePosition(String value) {
			this.value = value;
		}
		
		/**
		 * Returns null for an unknown or null code; both callers then fall back to TOP_RIGHT.
		 */
		static ClosePosition getByValue(String value) {
			for(ClosePosition pos : values()) {
				if(pos.value.equals(value)) {
					return pos;
				}
			}
			
			// no match
			return null;
		}
		
		public boolean isTop() {
			return (this == TOP_LEFT) || (this == TOP_RIGHT);
		}
		
		public boolean isLeft() {
			return (this == TOP_LEFT) || (this == BOTTOM_LEFT);
		}
		
	}

	protected JSONWrapper mData;
	protected Map<String, Object> mOverrides;
	/**
	 * Null until loadCreatives first runs; after that the cached list is returned as is.
	 */
	private List<Creative> mCreatives;
	
	public CampaignInfo (JSONWrapper data) {
		mData = data;
	}
	
	/**
	 * Overrides are kept for getOverrides and go to the JSON wrapper. With a null mData they are
	 * only kept.
	 */
	public void setOverrides(Map<String, Object> overrides) {
		mOverrides = overrides;
		if(mData != null) {
			mData.setOverrides(overrides);
		}
	}
	
	public Map<String, Object> getOverrides() {
		return mOverrides;
	}
	
	/**
	 * A campaign_id of 0, or the 0L fallback passed when reading it, marks the campaign invalid.
	 */
	public boolean isValid() {
		return getCampaignId() != 0L;
	}

	public long getCampaignId() {
		return mData.getLong("campaign_id", 0L);
	}
	
	public int getDuration() {
		return mData.getInt("duration", 0);
	}
	
	public String getStore() {
		return mData.getString("store");
	}
	
	public String getStoreId() {
		return mData.getString("store_id");
	}
	
	public String getSuccessURL() {
		return mData.getString("success_url");
	}

	public boolean isTappableCreative() {
		return mData.getBoolean("tappable_creative", true);
	}
	
	public boolean isTappablePostroll() {
		return mData.getBoolean("tappable_creative_postroll", false);
	}

	public int getCloseDelay() {
		return mData.getInt("close_delay", 0);
	}

	public ClosePosition getSessionClosePosition() {
		// Rewarded campaigns get no session close position; others default to TOP_RIGHT when the
		// code is missing or unknown.
		if(isRewarded()) {
			return null;
		} else {
			ClosePosition pos = ClosePosition.getByValue(mData.getString("session_close_pos"));
			if(pos == null) {
				pos = ClosePosition.TOP_RIGHT;
			}
			return pos;
		}
	}
	
	public String getDownloadButtonText() {
		String btn = mData.getString("download_button");
		if(btn == null) {
			btn = "Download";
		}
		
		return btn;
	}

	public String getDismissButtonText() {
		String btn = mData.getString("dismiss_button");
		if(btn == null) {
			btn = "Not Now";
		}
		
		return  btn;
	}
	
	public boolean shouldDimBackground() {
		return mData.getBoolean("dim_background", true);
	}

	public String getPlayButtonColor() {
		return mData.getString("play_button_color");
	}

	public PrerollType getPrerollType() {
		// The raw value is matched to an ordinal: 0 is NONE, 1 STATIC, 2 BLURRED_APP, and anything
		// else, such as 5 or -1, gives NONE, so reordering the enum changes how stored values
		// read.
		int rawType = mData.getInt("preroll_type", 0);
		for(PrerollType type : PrerollType.values()) {
			if(type.ordinal() == rawType) {
				return type;
			}
		}
		
		// default
		return PrerollType.NONE;
	}
	
	public boolean isRewarded() {
		// The boxed read lets a missing rewarded key fall through to large_screen; if both are
		// absent the campaign is not rewarded.
		Boolean val = mData.getBoolean("rewarded");
		if(val == null) {
			val = mData.getBoolean("large_screen");
		}

		return val == null ? false : val;
	}
	
	public boolean hasPreroll() {
		return getPrerollType() != PrerollType.NONE;
	}

	public ClosePosition getPrerollClosePosition() {
		ClosePosition pos = ClosePosition.getByValue(mData.getString("preroll_close_pos"));
		if(pos == null) {
			pos = ClosePosition.TOP_RIGHT;
		}
		return pos;
	}
	
	public int getPrerollCloseDelay() {
		return mData.getInt("preroll_close_delay", 0);
	}

	public String getPrerollButtonText() {
		return mData.getString("preroll_button");
	}

	public String getPrerollDescription() {
		return mData.getString("preroll_description");
	}

	public boolean getPrerollAudioEnabled() {
		return mData.getBoolean("preroll_audio_enabled", false);
	}

	public PostrollType getPostrollType() {
		// Same ordinal mapping as getPrerollType: 0 is NONE, 1 TIMER, 2 BUTTON, and other values
		// give NONE.
		int rawType = mData.getInt("postroll_type", 0);
		for(PostrollType type : PostrollType.values()) {
			if(rawType == type.ordinal()) {
				return type;
			}
		}
		
		// default
		return PostrollType.NONE;
	}
	
	public boolean hasPostroll() {
		return getPostrollType() != PostrollType.NONE;
	}
	
	public String getPostrollButtonText() {
		return mData.getString("postroll_overlay_text");
	}
	
	public String getPostrollTitle() {
		String msg = mData.getString("postroll_overlay_title");
		if(msg == null) {
			msg = "Thanks for Playing!";
		}
		
		return msg;
	}

	public String getPostrollErrorTitle() {
		// Chains to getPostrollTitle, so without either key this yields the title default.
		String msg = mData.getString("postroll_error_title");
		if(msg == null) {
			msg = getPostrollTitle();
		}

		return msg;
	}
	
	public boolean hasHotspot() {
		return mData.getBoolean("hotspot", false);
	}
	
	public boolean shouldDisplayStoreButton() {
		return mData.getBoolean("display_store_button", true);
	}
	
	public AppInfo getAppInfo() {
		// Builds a new AppInfo on each call, so nothing set on it, like its width, is kept between
		// calls.
		JSONWrapper app = mData.getObject("app");
		return app == null ? null : new AppInfo(app);
	}
	
	public String getBundleId() {
		AppInfo app = getAppInfo();
		// Null when the campaign has no app object.
		return app == null ? null : app.getBundleId();
	}
	
	public List<Creative> getCreatives() {
		loadCreatives();
		return mCreatives;
	}
	
	/**
	 * Goes through getCreatives so the list is loaded first; type must be non-null or equals
	 * throws.
	 */
	public Creative getCreativeByType(String type) {
		for(Creative c : getCreatives()) {
			if(type.equals(c.getType())) {
				return c;
			}
		}
		
		// no match
		return null;
	}
	
	public Creative getCreativeByOrientation(Config.Orientation orientation) {
		loadCreatives();
		
		// The key joins device type and orientation in lower case; if they print as PHONE and
		// LANDSCAPE it is phone_landscape, one of the types isForStaticPreroll accepts.
		// Locale.ENGLISH keeps the lower-casing fixed whatever the device locale.
		String key = (Config.getDeviceType().toString() + "_" + orientation.toString()).toLowerCase(Locale.ENGLISH);
		
		for(Creative c : mCreatives) {
			if(key.equals(c.getType())) {
				return c;
			}
		}
		
		// no match
		return null;
	}
	
	protected void loadCreatives() {
		// Parses only once; later calls, even after setOverrides, keep the cached list.
		if(mCreatives == null) {
			mCreatives = new ArrayList<Creative>();
			JSONWrapper creatives = mData.getObject("creatives");
			if(creatives != null) {
				// Each creatives entry yields one Creative whose type comes from its
				// creative_type, not from the entry key; list order follows the keys iterator.
				for(Iterator<String> iter = creatives.keys(); iter.hasNext(); ) {
					String key = iter.next();
					Creative c = Creative.fromJSON(creatives.getObject(key));
					// Example: campaign 42 with type phone_portrait gets the key
					// campaign_42_phone_portrait_img.
					c.assetKey = String.format("campaign_%d_%s_img", getCampaignId(), c.getType());
					mCreatives.add(c);
				}
			}
		}
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Folds the 64-bit id into an int by XOR of its halves, matching equals; for id 5 this
		// gives 31 + 5 = 36.
		result = prime * result+(int)(getCampaignId()^(getCampaignId()>>>32));
		return result;
	}
	
	@Override
	public boolean equals(Object obj) {
		if(this == obj) {
			return true;
		}
		if(obj == null) {
			return false;
		}
		// Exact class check, so a subclass instance never equals a plain CampaignInfo, even with
		// the same id.
		if(getClass() != obj.getClass()) {
			return false;
		}
		CampaignInfo other = (CampaignInfo) obj;
		if(getCampaignId() != other.getCampaignId()) {
			return false;
		}
		return true;
	}
	
	/**
	 * Built only by fromJSON; assetKey is filled in by the outer loadCreatives.
	 */
	public static class Creative {
		
		public static final String TYPE_VIDEO_PREROLL = "video_preroll";
		
		private String type;
		private String assetKey;
		private int width;
		private int height;
		private String imageURL;
		
		private static Creative fromJSON(JSONWrapper data) {
			if(data == null) {
				return null;
			}
			
			Creative c = new Creative();
			
			c.type = data.getString("creative_type");
			c.width = data.getInt("width", 0);
			c.height = data.getInt("height", 0);
			c.imageURL = data.getString("image_url");
			
			return c;
		}
		
		private Creative() {
			
		}
		
		public String getType() {
			return type;
		}
		
		public String getAssetKey() {
			return assetKey;
		}
		
		public int getWidth() {
			return width;
		}
		
		public int getHeight() {
			return height;
		}
		
		public String getImageURL() {
			return imageURL;
		}
		
		public boolean isForStaticPreroll() {
			// True only for the four device_orientation types; video_preroll and null types give
			// false.
			return getType() != null &&
					("phone_portrait".equals(getType()) ||
					 "phone_landscape".equals(getType()) ||
					 "tablet_portrait".equals(getType()) ||
					 "tablet_landscape".equals(getType()));
		}
	}
	
}

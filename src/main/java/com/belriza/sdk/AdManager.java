/*
 * Keeps a small queue of ad campaigns, refilled by background requests to the SDK's API client,
 * and hands them out one at a time, with a static override campaign taking priority over the
 * queue. Callers can also ask for one campaign by id: listeners wait in a per-id map and are told
 * of success when the campaign is queued, or of failure. Every campaign added has its creative
 * images and app icon requested from the asset manager before it is queued, and shown or reset
 * campaigns have those assets cleaned up. The system property voxel.override_campaign_id switches
 * refills to a single-campaign request and drops any other campaign returned.
 */
package com.belriza.sdk;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

import com.belriza.api.model.AppIcon;
import com.belriza.api.model.AppInfo;
import com.belriza.api.model.CampaignInfo;
import com.belriza.sdk.VoxelSDK.AdFetchListener;
import com.belriza.util.LogHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@TargetApi(Build.VERSION_CODES.CUPCAKE)
public class AdManager {
	/**
	 * Static, so shared by all instances; when set, getNextAd returns it without removing it,
	 * hasAd is always true, and getCampaignById matches it before searching the queue.
	 */
	public static CampaignInfo overrideCampaignInfo = null;
	
	private static final String TAG = AdManager.class.getSimpleName();
	/**
	 * Target queue size; a refill asks for the shortfall, so with one campaign queued fetch()
	 * requests 2 - 1 = 1.
	 */
	private static final int NUM_TO_FETCH = 2;

	private List<CampaignInfo> campaigns;
	/**
	 * Listeners waiting for a campaign id; addCampaign removes the entry after notifying, while
	 * onFetchFailed notifies without removing it.
	 */
	private Map<Long, Set<AdFetchListener>> campaignIdListeners;
	/**
	 * Stays null until setDisabledCampaigns is called; isDisabled then answers false for every id.
	 */
	private List<Long> disabledCampaigns;
	
	public AdManager() {
		campaigns = Collections.synchronizedList(new ArrayList<CampaignInfo>());
		campaignIdListeners = Collections.synchronizedMap(new HashMap<Long, Set<AdFetchListener>>());
	}
	
	public void fetch() {
		// Does nothing when the server is disabled or the queue already holds NUM_TO_FETCH
		// campaigns.
		if (VoxelSDK.serverEnabled && campaigns.size() < NUM_TO_FETCH) {
			AsyncTask<Object, Void, CampaignInfo> task = new FetchAdTask();
			// When set, the value must parse as a long or Long.parseLong throws
			// NumberFormatException, and it replaces the bulk request with a targeted one.
			String overrideCampaignId = System.getProperty("voxel.override_campaign_id");
			if (overrideCampaignId != null) {
				long campaignId = Long.parseLong(overrideCampaignId);
				fetch(campaignId, null);
			}
			else {
				if (VoxelSDK.fetchAds) {
					task.execute(Long.valueOf(NUM_TO_FETCH - campaigns.size()));
				}
			}
		}
	}
	
	/**
	 * If the campaign is already known the listener is called at once on the caller's thread;
	 * otherwise it is registered and a new one-campaign request starts, even if one for the same
	 * id is already running.
	 */
	public void fetch(long campaignId, AdFetchListener listener) {
		CampaignInfo found = getCampaignById(campaignId);
		if (found != null) {
			if (listener != null) {
				listener.onAdFetched(found);
			}
		}
		else {
			Set<AdFetchListener> listeners = campaignIdListeners.get(campaignId);
			if (listeners == null) {
				listeners = Collections.synchronizedSet(new HashSet<AdFetchListener>());
				campaignIdListeners.put(campaignId, listeners);
			}

			if (listener != null) {
				listeners.add(listener);
			}
			// The second argument makes doInBackground send campaign_id with the request.
			new FetchAdTask().execute(Long.valueOf(1), Long.valueOf(campaignId));
		}
	}
	
	public CampaignInfo getCampaignById(long campaignId) {
		// The static override is read once into a local so the id check and the returned value use
		// the same object.
		CampaignInfo match = null, info = overrideCampaignInfo;
		if (info != null && campaignId == info.getCampaignId()) {
			match = info;
		}
		else {
			synchronized (campaigns) {
				for (CampaignInfo ad : campaigns) {
					if (ad.getCampaignId() == campaignId) {
						match = ad;
						break;
					}
				}
			}
		}
		return match;
	}
	

	/**
	 * Returns null when the queue is empty, after starting a refill, so callers must handle null.
	 */
	public CampaignInfo getNextAd() {
		CampaignInfo ad = null;
		if (overrideCampaignInfo != null) {
			ad = overrideCampaignInfo;
		}
		else if (!hasAd()) {
			fetch();
		}
		else {
			ad = campaigns.remove(0);
		}
		return ad;
	}
	
	public boolean hasAd() {
		return overrideCampaignInfo != null || campaigns.size() > 0;
	}
	
	public boolean isDisabled(long campaignId) {
		return disabledCampaigns == null ? false : disabledCampaigns.contains(campaignId);
	}
	
	/**
	 * Holds the list's lock so the loop is not interleaved with adds made through the synchronized
	 * list.
	 */
	public void reset() {
		synchronized (campaigns) {
			for (CampaignInfo campaign : campaigns) {
				for (CampaignInfo.Creative creative : campaign.getCreatives()) {
					VoxelSDK.getAssetManager().cleanup(creative.getAssetKey());
				}
			}
			campaigns.clear();
		}
	}

	protected void setDisabledCampaigns(List<Long> disabledCampaigns) {
		this.disabledCampaigns = disabledCampaigns;
	}
	
	protected void fetchCampaignAssets(CampaignInfo campaign) {
		AssetManager manager = VoxelSDK.getAssetManager();
		
		for (CampaignInfo.Creative creative : campaign.getCreatives()) {
			// Creatives with a null or empty image URL have nothing to download.
			if (creative.getImageURL() == null || creative.getImageURL().length() == 0) {
				continue;
			}
			// Creatives meant for static preroll are only downloaded when the campaign's preroll
			// type is STATIC.
			if (campaign.getPrerollType() == CampaignInfo.PrerollType.STATIC || !creative.isForStaticPreroll()) {
				manager.fetchItem(creative.getAssetKey(), creative.getImageURL());
			}
		}
		AppInfo app = campaign.getAppInfo();
		if (app != null) {
			AppIcon icon = app.getIcon();
			if (icon != null && icon.getURL() != null) {
				manager.fetchItem(icon.getAssetKey(), icon.getURL());
			}
		}
	}
	
	/**
	 * Duplicates are detected with CampaignInfo.equals; assets are requested before queuing and
	 * listeners are notified before their entry is removed.
	 */
	protected synchronized void addCampaign(CampaignInfo campaign) {
		if (campaign != null && !campaigns.contains(campaign)) {
			fetchCampaignAssets(campaign);

			campaigns.add(campaign);

			Set<AdFetchListener> listeners = campaignIdListeners.get(campaign.getCampaignId());
			if (listeners != null) {
				// Iterating a synchronized set requires holding its lock.
				synchronized (listeners) {
					for (AdFetchListener l : listeners) {
						l.onAdFetched(campaign);
					}
				}
			}
			campaignIdListeners.remove(campaign.getCampaignId());
		}
	}

	/**
	 * Called both from FetchAdTask.doInBackground on the background thread and from onPostExecute.
	 */
	protected synchronized void onFetchFailed(long campaignId) {
		Set<AdFetchListener> listeners = campaignIdListeners.get(campaignId);
		if (listeners != null) {
			// Iterating a synchronized set requires holding its lock.
			synchronized (listeners) {
				for (AdFetchListener l : listeners) {
					l.onFetchFailed(campaignId);
				}
			}
		}
	}
	
	/**
	 * Frees the shown campaign's creative assets and tops the queue back up.
	 */
	protected void displayedAd(CampaignInfo campaign) {
		if (campaign != null) {
			for (CampaignInfo.Creative creative : campaign.getCreatives()) {
				VoxelSDK.getAssetManager().cleanup(creative.getAssetKey());
			}
			fetch();
		}
	}
	
	private class FetchAdTask extends AsyncTask<Object, Void, CampaignInfo> {
	   @Override
	   protected CampaignInfo doInBackground(Object... params) {
		   CampaignInfo ad = null;
		   Long fetchedCampaignId = null;
		   try {
			   LogHelper.d(TAG, "Fetching voxel ads");
			   Map<String, Object> urlParams = new HashMap<String, Object>();
			   //if passing campaignId
			   if(params.length == 2){
				   if (params[1] instanceof Long)  {
					   urlParams.put("campaign_id", (Long)params[1]);
					   fetchedCampaignId = (Long) params[1];
				    } 
			   }
			   ad = VoxelSDK.getApiClient().requestAd(urlParams);
		   } catch (IOException e) {
			   LogHelper.w(TAG, "Could not fetch voxel ad", e);
		   }
		   
		   // An invalid response counts as no ad; failure is reported only when a specific id was
		   // requested.
		   if (ad == null || !ad.isValid()) {
			   if (fetchedCampaignId != null) {
				   onFetchFailed(fetchedCampaignId);
			   }
			   ad = null;
		   }
		   return ad;
	   }

	   @Override
	   protected void onPostExecute(CampaignInfo ad) {
		   if (ad != null) {
			   String overrideCampaignId = System.getProperty("voxel.override_campaign_id");
			   // With the override property set, only the matching campaign is queued; any other
			   // is dropped and failure is reported for the override id.
			   if (overrideCampaignId == null || ad.getCampaignId() == Long.parseLong(overrideCampaignId)) {
				   addCampaign(ad);
			   }
			   else {
				   LogHelper.d(TAG, "Skipping unrequested campaign " + ad.getCampaignId());
				   onFetchFailed(Long.parseLong(overrideCampaignId));
			   }
		   }
	   }
	}
}

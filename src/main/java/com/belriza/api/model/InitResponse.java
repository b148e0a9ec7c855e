/*
 * Parses an init reply into test machines, campaigns and disabled campaign ids once, in the
 * constructor, and reads feature flags from the reply data on each call. Parsing happens only for
 * a 200 status; otherwise all three lists stay empty.
 */
package com.belriza.api.model;

import com.belriza.util.JSONWrapper;
import com.belriza.util.LogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitResponse {

	public static final String TAG = InitResponse.class.getSimpleName();
	
	public static class TestMachine {
		
		private String datacenter;
		private String host;
		private int port;
		
		/**
		 * Not from the server: 0 until a caller measures it and calls setLatency.
		 */
		private int latency;
		
		public String getDatacenter() {
			return datacenter;
		}
		
		public String getHost() {
			return host;
		}
		
		public int getPort() {
			return port;
		}
		
		public void setLatency(int l) {
			latency = l;
		}
		
		public int getLatency() {
			return latency;
		}
		
		@Override
		public String toString() {
			// Locale.ENGLISH keeps the numbers in ASCII digits regardless of device locale.
			return String.format(Locale.ENGLISH, "TestMachine <%s:%d, latency: %d>", host, port, latency);
		}
	}
	
	private ServerResponse response;
	private List<TestMachine> testMachines;
	
	private List<CampaignInfo> campaigns;
	private List<Long> disabledCampaigns;
	
	public InitResponse(ServerResponse response) {
		this.response = response;
		
		// Synchronized wrappers guard single calls; anyone iterating the returned lists must still
		// synchronize on the list.
		testMachines = Collections.synchronizedList(new ArrayList<TestMachine>());
		campaigns = Collections.synchronizedList(new ArrayList<CampaignInfo>());
		disabledCampaigns = Collections.synchronizedList(new ArrayList<Long>());
		
		if(response.isSuccess()) {
			// Each list has its own try, so a bad entry stops only that list, keeps entries added
			// before it, and leaves the other lists to parse.
			try {
				JSONArray machines = response.getData().getJSONArray("test_machines");
				if(machines != null) {
					for(int i=0; i<machines.length(); i++) {
						JSONObject obj = machines.getJSONObject(i);
						
						TestMachine machine = new TestMachine();
						machine.datacenter = obj.getString("datacenter");
						machine.host = obj.getString("host");
						// org.json getString and getInt throw on a missing key, so a machine
						// without port ends machine parsing.
						machine.port = obj.getInt("port");
						
						testMachines.add(machine);
					}
				}
			} catch(JSONException e) {
				LogHelper.w(TAG, "Error parsing machines", e);
			}
			
			try {
				JSONArray jCampaigns = response.getData().getJSONArray("campaigns");
				if(jCampaigns != null) {
					for(int i=0; i<jCampaigns.length(); i++) {
						JSONObject obj = jCampaigns.getJSONObject(i);
						
						CampaignInfo campaign = new CampaignInfo(new JSONWrapper(obj));
						
						campaigns.add(campaign);
					}
				}
			} catch(JSONException e) {
				LogHelper.w(TAG, "Error parsing campaigns", e);
			}
			
			try {
				JSONArray jEnabledDisabled = response.getData().getJSONArray("disabled_campaigns");
				if(jEnabledDisabled != null) {
					for(int i=0; i<jEnabledDisabled.length(); i++) {
						long id = jEnabledDisabled.getLong(i);
						
						// Ids of zero or below are dropped: [12, 0, -3] yields [12].
						if(id > 0) {
							disabledCampaigns.add(id);
						}
					}
				}
			} catch (JSONException e) {
				LogHelper.w(TAG, "Error parsing disabled campaigns");
			}
			
		}
		
	}
	
	public boolean isSuccess() {
		return this.response.isSuccess();
	}
	
	public boolean isEnabled() {
		// Defaults to disabled when the flag is absent, unlike the other flags, which default to
		// true.
		return response.getData().getBoolean("enabled", false);
	}
	
	public boolean isBlurEnabled() {
		return response.getData().getBoolean("blur_enabled", true);
	}
	
	public boolean isAdFetchingEnabled() {
		return response.getData().getBoolean("fetch_ads", true);
	}

	public boolean shouldTestLatency() {
		return response.getData().getBoolean("latency_test", true);
	}
	
	public List<TestMachine> getTestMachines() {
		return testMachines;
	}
	
	public List<CampaignInfo> getCampaigns() {
		return campaigns;
	}
	
	public List<Long> getDisabledCampaigns() {
		return disabledCampaigns;
	}
	
}

/*
 * Reads a created session's host, start port, id, token and end user from a server response, and
 * wraps any nested app or campaign JSON in a new AppInfo or CampaignInfo on each call.
 */
package com.belriza.api.model;

import com.belriza.util.JSONWrapper;

public class CreateSessionResponse {

	private ServerResponse response;
	private JSONWrapper data;
	
	public CreateSessionResponse(ServerResponse response) {
		this.response = response;
		this.data = response.getData();
	}
	
	public String getHost() {
		return data.getString("host");
	}
	
	public int getStartPort() {
		return data.getInt("start_port", 0);
	}
	
	public long getSessionId() {
		return data.getLong("session_id", 0L);
	}
	
	public String getSessionToken() {
		return data.getString("session_token");
	}

	public String getEndUserId() {
		return data.getString("end_user_id");
	}
	
	public AppInfo getAppInfo() {
		JSONWrapper app = data.getObject("app");
		return app == null ? null : new AppInfo(app);
	}
	
	public CampaignInfo getCampaignInfo() {
		JSONWrapper campaign = data.getObject("campaign");
		return campaign == null ? null : new CampaignInfo(campaign);
	}
	
	public ServerResponse getResponse() {
		return response;
	}
	
	public boolean isSuccess() {
		// Needs status 200 plus a non-zero session id, a host and a non-zero port; a 200 reply
		// without a host is still a failure.
		return response != null && 
				response.isSuccess() &&
				getSessionId() != 0L &&
				getHost() != null &&
				getStartPort() != 0;
	}
}

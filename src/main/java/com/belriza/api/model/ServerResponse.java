/*
 * Pairs a status code with the reply JSON wrapped in JSONWrapper; success means exactly 200, and
 * helpers read fields from objects inside arrays.
 */
package com.belriza.api.model;

import com.belriza.api.ApiClient;
import com.belriza.util.JSONWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerResponse {
	
	public static final String TAG = ApiClient.class.getSimpleName();
	
	private int statusCode;
	private JSONWrapper data;
	
	public ServerResponse(JSONObject response) {
		// Without a status code the reply is treated as 200, a success.
		this(200, response);
	}

	public ServerResponse(int statusCode, JSONObject jObj) {
		this.statusCode = statusCode;
		data = new JSONWrapper(jObj);
	}
	
	public int getStatusCode() {
		return this.statusCode;
	}
	
	public boolean isSuccess() {
		return this.statusCode == 200;
	}
	
	/**
	 * Top-level keys of the data, or an empty list when there is no data.
	 */
	protected List<String> getAllKeys() {
		ArrayList<String> keys = new ArrayList<String>();
		
		if(data != null) {
			for(Iterator<String> keyIter = data.keys(); keyIter.hasNext(); ) {
				keys.add(keyIter.next());
			}
		}
		
		return keys;
	}
	
	public JSONWrapper getData() {
		return data;
	}
	
	protected String getStringFromArray(String key, int idx, String item) {
		String val = null;
		if(data != null) {
			try {
				// Reads data[key][idx][item], e.g. key campaigns, idx 1, item name; a
				// JSONException from any step gives null.
				val = data.getJSONArray(key).getJSONObject(idx).getString(item);
			} catch(JSONException e) {
				// null value - ok
			}
		}
		
		return val;
	}
	
	protected int getIntFromArray(String key, int idx, String item) {
		int val = 0;
		if(data != null) {
			try {
				// Same path as getStringFromArray, but a failure gives 0, which cannot be told
				// apart from a stored 0.
				val = data.getJSONArray(key).getJSONObject(idx).getInt(item);
			} catch(JSONException e) {
				// null value - ok
			}
		}
		
		return val;
		
	}
}

// Stand-in for HyprMX mediation (com.draratix.mediate, not served by any registry): the mediation configuration of the app.
package com.draratix.mediate.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Configuration {
    public long generationNumber;
    public String appID;
    public String appName;
    public String distributorID;
    public String distributorName;
    public VirtualCurrency virtualCurrency = new VirtualCurrency();

    public JSONObject toJSON() throws JSONException {
        return new JSONObject().put("generation_number", generationNumber).put("app_id", appID)
                .put("app_name", appName).put("distributor_id", distributorID).put("distributor_name", distributorName);
    }
}

// Stand-in for the Voxel app-streaming ad SDK (com.belriza, not served by any registry): the options of the remote player stream.
package com.belriza.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerOptions {
    private String protocol;
    private int bitRate;
    private String fecType;
    private int width;
    private int height;

    public void setProtocol(String protocol) { this.protocol = protocol; }
    public void setBitRate(int bitRate) { this.bitRate = bitRate; }
    public void setFecType(String fecType) { this.fecType = fecType; }
    public void setWidth(int width) { this.width = width; }
    public void setHeight(int height) { this.height = height; }

    public JSONObject toJSON() throws JSONException {
        return new JSONObject().put("protocol", protocol).put("bitrate", bitRate).put("fec", fecType)
                .put("width", width).put("height", height);
    }
}

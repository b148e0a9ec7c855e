// Stand-in for the Nimbus ad SDK (com.valtator, not served by any registry): the OpenRTB impression object of a request.
package com.valtator.openrtb.impression;

import androidx.collection.ArrayMap;
import java.util.List;
import java.util.Map;

public class AndroidImpression extends ArrayMap<String, Object> {

    public static class Builder {
        public boolean interstitial;
        public boolean video;
        public AndroidFormat[] displayFormats;
        protected final AndroidImpression values = new AndroidImpression();

        public Builder withApsParams(List<Map<String, String>> params) {
            values.put("aps", params);
            return this;
        }

        public AndroidImpression build() {
            return values;
        }
    }
}

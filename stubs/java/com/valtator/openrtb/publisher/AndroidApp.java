// Stand-in for the Nimbus ad SDK (com.valtator, not served by any registry): the OpenRTB app object of a request.
package com.valtator.openrtb.publisher;

import androidx.collection.ArrayMap;

public class AndroidApp extends ArrayMap<String, Object> {
}

// Stand-in for the Nimbus ad SDK (com.valtator, not served by any registry): the OpenRTB source object.
package com.valtator.openrtb.user;

import java.util.Map;

public interface Source {
    interface Builder {
        Source build();

        Map<String, Object> getValues();
    }
}

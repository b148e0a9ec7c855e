// Stand-in for the Nimbus ad SDK (com.valtator, not served by any registry): the OpenRTB publisher object.
package com.valtator.openrtb.publisher;

import java.util.Map;

public interface Publisher {
    interface Builder {
        Publisher build();

        Map<String, Object> getValues();
    }
}

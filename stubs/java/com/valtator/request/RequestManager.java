// Stand-in for the Nimbus ad SDK (com.valtator, not served by any registry): the request side of the SDK; its listener gets a response or an error.
package com.valtator.request;

import com.valtator.NimbusError;

public interface RequestManager {
    interface Listener extends NimbusResponse.Listener, NimbusError.Listener {
    }
}

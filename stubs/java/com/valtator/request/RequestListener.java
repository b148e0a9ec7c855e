// Stand-in for the Nimbus ad SDK (com.valtator, not served by any registry): listener of one bid request.
package com.valtator.request;

import com.valtator.AdErrorListener;

public interface RequestListener extends AdErrorListener {
    void onAdResponse(AdResponse response);
}

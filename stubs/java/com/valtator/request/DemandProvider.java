// Stand-in for the Nimbus ad SDK (com.valtator, not served by any registry): a source of extra bid parameters for each impression.
package com.valtator.request;

import com.valtator.openrtb.impression.AndroidImpression;

public interface DemandProvider {
    RequestListener addImpressionParams(AndroidImpression.Builder builder);
}

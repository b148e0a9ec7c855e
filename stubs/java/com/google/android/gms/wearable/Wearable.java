// Stand-in for the Wear API entry point: the data API answers "not connected", nothing deleted.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/**
 * Client and URI are ignored, and each getStatus call builds a new Status object.
 */
public final class Wearable {
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("Wearable.API");

    public static final DataApi DataApi = (client, uri) -> new PendingResult<DataApi.DeleteDataItemsResult>(
            new DataApi.DeleteDataItemsResult() {
                @Override
                public int getNumDeleted() {
                    return 0;
                }

                @Override
                public Status getStatus() {
                    return new Status(Status.API_NOT_CONNECTED);
                }
            });
}

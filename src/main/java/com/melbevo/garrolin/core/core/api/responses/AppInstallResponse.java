/*
 * Gson reads the "AppInstallList" array into AppInstallGeneric entries on top of the fields
 * BaseResponse maps; the list is null if the key is absent.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.dto.AppInstallGeneric;

import java.util.List;

public class AppInstallResponse extends BaseResponse {

    @SerializedName("AppInstallList")
    private List<AppInstallGeneric> appInstalls;

    public List<AppInstallGeneric> getAppInstalls() {
        return appInstalls;
    }
}

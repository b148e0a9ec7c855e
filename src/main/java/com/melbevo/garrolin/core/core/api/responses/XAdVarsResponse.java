/*
 * Gson target for two lists read from the capitalized keys Cache and Initialize, each null when
 * its key is absent.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.json.Cache;
import com.melbevo.garrolin.json.Initialize;

import java.util.List;

public class XAdVarsResponse extends BaseResponse {

    /**
     * The field shares its type's name. Where a type is expected, such as the getter's return
     * type, Cache still refers to the imported class.
     */
    @SerializedName("Cache")
    private List<Cache> Cache;

    @SerializedName("Initialize")
    private List<Initialize> Initialize;

    public List<Cache> getCache() {
        return Cache;
    }

    public List<Initialize> getInitialize() {
        return Initialize;
    }
}

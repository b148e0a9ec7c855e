/*
 * Wraps two VIP endpoints, one that reads VIP details and one that requests a profile VIP change.
 * Each public request method stamps a call ID, enqueues the Retrofit call through
 * ServiceUtils.enqueueWithRetry and forwards the outcome to the inherited handlers. Those handlers
 * receive the request ID, a next ID stamped on completion and the expected response class.
 * getProfileVipChange has three overloads: one sends only act, one also sends the package choice
 * wrapped in JSON, and a callback-only overload delegates to the first with the promotion action.
 */
package com.melbevo.garrolin.core.core.api

import com.google.gson.JsonObject
import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.core.api.responses.GetVipDetailsResponse
import com.melbevo.garrolin.core.core.api.responses.ProfileVipChangeResponse
import com.melbevo.garrolin.core.core.utils.ServiceUtils
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

class VipAPI : GarrolinBaseAPI() {
    /**
     * Built once per instance on the session client and shared by every request method below.
     */
    private val vipRequest: VipRequest =
        getGarrolinBaseRetrofitService(getSessionOkClient(), VipRequest::class.java)

    fun getVipDetails(networkCallback: NetworkCallback<GetVipDetailsResponse>?) {
        val baseCallID = getCallID()
        // Concatenation, not arithmetic: base "abc" at 1234567890123 ms gives "abc1234567890123".
        val requestCallID = baseCallID + System.currentTimeMillis()

        ServiceUtils.enqueueWithRetry(
            vipRequest.getVipDetails(requestCallID),
            object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    val nextCallID = baseCallID + System.currentTimeMillis()

                    handleOnSuccess(
                        call,
                        response,
                        requestCallID,
                        nextCallID,
                        networkCallback,
                        GetVipDetailsResponse::class.java
                    )
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    val nextCallID = baseCallID + System.currentTimeMillis()

                    handleOnFailure(call, t, requestCallID, nextCallID, networkCallback)
                }
            }
        )
    }

    /**
     * act defaults to "promote"; passing null explicitly makes Retrofit omit the act parameter
     * entirely.
     */
    fun getProfileVipChange(
        act: String? = VipConstants.ACT_PROMOTION,
        networkCallback: NetworkCallback<ProfileVipChangeResponse>?
    ) {
        val baseCallID = getCallID()
        val requestCallID = baseCallID + System.currentTimeMillis()

        ServiceUtils.enqueueWithRetry(
            vipRequest.getProfileVipChange(requestCallID, act),
            object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // Stamped on completion, so it is always later than or equal to the request
                    // stamp.
                    val nextCallID = baseCallID + System.currentTimeMillis()

                    handleOnSuccess(
                        call,
                        response,
                        requestCallID,
                        nextCallID,
                        networkCallback,
                        ProfileVipChangeResponse::class.java
                    )
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    val nextCallID = baseCallID + System.currentTimeMillis()

                    handleOnFailure(call, t, requestCallID, nextCallID, networkCallback)
                }
            }
        )
    }

    fun getProfileVipChange(
        act: String?,
        pkg: String?,
        networkCallback: NetworkCallback<ProfileVipChangeResponse>?
    ) {
        val baseCallID = getCallID()
        val requestCallID = baseCallID + System.currentTimeMillis()

        val postData = JsonObject()
        // The pkg argument is stored under "choice", and the JSON text is sent as the pkg query,
        // e.g. pkg "yes" gives pkg={"choice":"yes"}. A null pkg becomes a JSON null in the object,
        // so the query value itself is never null.
        postData.addProperty(VipConstants.CHOICE, pkg)

        ServiceUtils.enqueueWithRetry(
            vipRequest.getProfileVipChange(requestCallID, act, postData.toString()),
            object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    val nextCallID = baseCallID + System.currentTimeMillis()

                    handleOnSuccess(
                        call,
                        response,
                        requestCallID,
                        nextCallID,
                        networkCallback,
                        ProfileVipChangeResponse::class.java
                    )
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    val nextCallID = baseCallID + System.currentTimeMillis()

                    handleOnFailure(call, t, requestCallID, nextCallID, networkCallback)
                }
            }
        )
    }

    /**
     * A positional call with only a callback cannot bind to the defaulted act parameter because
     * the types differ. This overload covers that case by naming act and supplying the promotion
     * action.
     */
    fun getProfileVipChange(networkCallback: NetworkCallback<ProfileVipChangeResponse>?) {
        getProfileVipChange(act = VipConstants.ACT_PROMOTION, networkCallback)
    }

    interface VipRequest {
        @GET(VipConstants.GET_VIP_DETAILS_URL)
        fun getVipDetails(
            @Header("callid") callID: String
        ): Call<ResponseBody>

        /**
         * This overload and the next share a URL and differ only by the optional pkg query
         * parameter.
         */
        @GET(VipConstants.PROFILE_VIP_CHANGE_URL)
        fun getProfileVipChange(
            @Header("callid") callID: String,
            @Query(VipConstants.ACT) act: String?
        ): Call<ResponseBody>

        @GET(VipConstants.PROFILE_VIP_CHANGE_URL)
        fun getProfileVipChange(
            @Header("callid") callID: String,
            @Query(VipConstants.ACT) act: String?,
            @Query("pkg") pkg: String?
        ): Call<ResponseBody>
    }

    /**
     * These are compile-time constants so they can appear in the Retrofit annotations; CHOICE is
     * the JSON key used when wrapping pkg.
     */
    private object VipConstants : GarrolinBaseAPI.BaseConstants() {
        const val GET_VIP_DETAILS_URL = "/v1.3/get_vip_details.php"
        const val PROFILE_VIP_CHANGE_URL = "/v1.3/profile_vip_change.php"
        const val ACT = "act"
        const val ACT_PROMOTION = "promote"
        const val ACT_DEMOTION = "postpone"
        const val CHOICE = "choice"
        const val CHOICE_YES = "yes"
        const val CHOICE_NO = "no"
    }
}

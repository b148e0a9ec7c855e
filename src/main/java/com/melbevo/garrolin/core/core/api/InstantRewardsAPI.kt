/*
 * Fetches instant rewards for a given profile view through a Retrofit service built on the session
 * OkHttp client. getInstantRewards stamps a call ID and enqueues the GET through
 * ServiceUtils.enqueueWithRetry. It then passes the raw body or the error to the inherited
 * handleOnSuccess or handleOnFailure, together with the request ID, a freshly stamped next ID and
 * the InstantRewardsResponse class.
 */
package com.melbevo.garrolin.core.core.api

import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.core.api.responses.InstantRewardsResponse
import com.melbevo.garrolin.core.core.utils.ServiceUtils
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

class InstantRewardsAPI : GarrolinBaseAPI() {
    /**
     * Built once when the instance is constructed, so every call on the same InstantRewardsAPI
     * reuses this service and its session client.
     */
    private val instantRewardsRequest: InstantRewardsRequest =
        getGarrolinBaseRetrofitService(
            getSessionOkClient(), InstantRewardsRequest::class.java
        )

    fun getInstantRewards(view: String, networkCallback: NetworkCallback<InstantRewardsResponse>?) {
        val baseCallID = getCallID()
        // This is string concatenation, because the result feeds a String header: base "abc" at
        // 1234567890123 ms gives "abc1234567890123".
        val requestCallID = baseCallID + System.currentTimeMillis()

        ServiceUtils.enqueueWithRetry(instantRewardsRequest.getInstantRewards(requestCallID, view),
            object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>, response: Response<ResponseBody>
                ) {
                    // Stamped when the response arrives, so it differs from requestCallID by the
                    // elapsed time; handleOnSuccess receives both.
                    val nextCallID = baseCallID + System.currentTimeMillis()

                    handleOnSuccess(
                        call, response, requestCallID, nextCallID, networkCallback,
                        InstantRewardsResponse::class.java
                    )
                }

                override fun onFailure(
                    call: Call<ResponseBody>,
                    t: Throwable
                ) {
                    val nextCallID = baseCallID + System.currentTimeMillis()

                    handleOnFailure(
                        call, t, requestCallID, nextCallID, networkCallback
                    )
                }
            })
    }

    interface InstantRewardsRequest {
        /**
         * The view argument becomes the "view" query parameter, and the callid header carries
         * requestCallID.
         */
        @GET(InstantRewardsConstants.URL)
        fun getInstantRewards(
            @Header("callid") callID: String,
            @Query("view") view: String
        ): Call<ResponseBody>
    }

    private object InstantRewardsConstants : GarrolinBaseAPI.BaseConstants() {
        const val URL = "/v1.3/profile_rewards.php"
    }

}

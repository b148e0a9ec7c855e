/*
 * Sends the MWX initialize GET, carrying the device, app and consent arguments twice: once bundled
 * as a JSON string in mwx_pkg and once as individual query parameters. initializeMWX first builds
 * a consent object and then a package object that embeds the consent object's text under "q". It
 * then enqueues the call with retry and routes the outcome to the inherited success or failure
 * handler, passing a request call ID and a next call ID. Both JSON objects are local to each call,
 * so no state is shared between invocations apart from the service built at construction.
 */
package com.melbevo.garrolin.core.core.api

import com.google.gson.JsonObject
import com.google.gson.addPropertyIfNotNull
import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.core.api.responses.MWXInitializeResponse
import com.melbevo.garrolin.core.core.utils.ServiceUtils
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

class MWXInitializeAPI : GarrolinBaseAPI() {
    /**
     * Created once per instance with the session client; every initializeMWX call on this object
     * goes through it.
     */
    private val mxwInitializeRequest: MWXInitializeRequest =
        getGarrolinBaseRetrofitService(getSessionOkClient(), MWXInitializeRequest::class.java)

    fun initializeMWX(
        id: String?,
        v: String?,
        nv: String?,
        av: String?,
        mr: String?,
        udid: String?,
        dnt: String?,
        dn: String?,
        ct: String?,
        w: String?,
        h: String?,
        sc_a: String?,
        o: String?,
        z: String?,
        q: String?,
        us_privacy: String?,
        gdpr: String?,
        consentdate: String?,
        consent: String?,
        fbappid: String?,
        fbbusinessid: String?,
        fbplacementid: String?,
        fbtoken: String?,
        skv: String?,
        bundle: String?,
        client_ua: String?,
        client_ipv4: String?,
        client_ipv6: String?,
        networkCallback: NetworkCallback<MWXInitializeResponse>?
    ) {
        val baseCallID = getCallID()
        // Concatenates the base ID with the current millisecond time, e.g. "abc" and 1234567890123
        // give "abc1234567890123", which is sent as the callid header.
        val requestCallID = baseCallID + System.currentTimeMillis()

        // Collects the eight consent-related arguments. It must be complete before its string form
        // is taken further down, because later changes would not reach the package or the query.
        val consentJSONObject = JsonObject()
        consentJSONObject.addPropertyIfNotNull(MWXInitializeConstants.US_PRIVACY, us_privacy)
        consentJSONObject.addPropertyIfNotNull(MWXInitializeConstants.GDPR, gdpr)
        consentJSONObject.addPropertyIfNotNull(MWXInitializeConstants.CONSENTDATE, consentdate)
        consentJSONObject.addPropertyIfNotNull(MWXInitializeConstants.CONSENT, consent)
        consentJSONObject.addPropertyIfNotNull(MWXInitializeConstants.FBAPPID, fbappid)
        consentJSONObject.addPropertyIfNotNull(MWXInitializeConstants.FBBUSINESSID, fbbusinessid)
        consentJSONObject.addPropertyIfNotNull(MWXInitializeConstants.FBPLACEMENTID, fbplacementid)
        consentJSONObject.addPropertyIfNotNull(MWXInitializeConstants.FBTOKEN, fbtoken)

        // Gson's JsonObject keeps insertion order, so the keys appear in mwx_pkg in the order of
        // these calls.
        val mwxPkgJSONObject = JsonObject()
        mwxPkgJSONObject.addPropertyIfNotNull(MWXInitializeConstants.ID, id)
        mwxPkgJSONObject.addPropertyIfNotNull(MWXInitializeConstants.V, v)
        mwxPkgJSONObject.addPropertyIfNotNull(MWXInitializeConstants.NV, nv)
        mwxPkgJSONObject.addPropertyIfNotNull(MWXInitializeConstants.AV, av)
        mwxPkgJSONObject.addPropertyIfNotNull(MWXInitializeConstants.MR, mr)
        mwxPkgJSONObject.addPropertyIfNotNull(MWXInitializeConstants.UDID, udid)
        mwxPkgJSONObject.addPropertyIfNotNull(MWXInitializeConstants.DNT, dnt)
        mwxPkgJSONObject.addPropertyIfNotNull(MWXInitializeConstants.DN, dn)
        mwxPkgJSONObject.addPropertyIfNotNull(MWXInitializeConstants.CT, ct)
        mwxPkgJSONObject.addPropertyIfNotNull(MWXInitializeConstants.W, w)
        mwxPkgJSONObject.addPropertyIfNotNull(MWXInitializeConstants.H, h)
        // The sc_a argument fills both the sc and sc_a keys, matching the two identical values
        // passed to the query below.
        mwxPkgJSONObject.addPropertyIfNotNull(MWXInitializeConstants.SC, sc_a)
        mwxPkgJSONObject.addPropertyIfNotNull(MWXInitializeConstants.SC_A, sc_a)
        mwxPkgJSONObject.addPropertyIfNotNull(MWXInitializeConstants.O, o)
        mwxPkgJSONObject.addPropertyIfNotNull(MWXInitializeConstants.Z, z)
        // The consent object is nested as a string rather than as an object, so its quotes are
        // escaped inside mwx_pkg, e.g. {"gdpr":"1"} appears as "{\"gdpr\":\"1\"}". toString never
        // returns null, and an object with no properties prints {}, so q is always present.
        mwxPkgJSONObject.addPropertyIfNotNull(MWXInitializeConstants.Q, consentJSONObject.toString())
        mwxPkgJSONObject.addPropertyIfNotNull(MWXInitializeConstants.SKV, skv)
        mwxPkgJSONObject.addPropertyIfNotNull(MWXInitializeConstants.BUNDLE, bundle)
        mwxPkgJSONObject.addPropertyIfNotNull(MWXInitializeConstants.CLIENT_UA, client_ua)
        mwxPkgJSONObject.addPropertyIfNotNull(MWXInitializeConstants.CLIENT_IPV4, client_ipv4)
        mwxPkgJSONObject.addPropertyIfNotNull(MWXInitializeConstants.CLIENT_IPV6, client_ipv6)
        // The arguments bind to MWXInitializeRequest.initializeMWX by position, and all of them
        // are nullable Strings. A swapped pair would still compile and silently send values under
        // the wrong keys.
        ServiceUtils.enqueueWithRetry(mxwInitializeRequest.initializeMWX(
            requestCallID,
            mwxPkgJSONObject.toString(),
            id,
            v,
            nv,
            av,
            mr,
            udid,
            dnt,
            dn,
            ct,
            w,
            h,
            sc_a,
            sc_a,
            o,
            z,
            consentJSONObject.toString(),
            skv,
            bundle,
            client_ua,
            client_ipv4,
            client_ipv6
        ), object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Stamped when the response arrives, so it carries a later timestamp than
                // requestCallID.
                val nextCallID = baseCallID + System.currentTimeMillis()

                handleOnSuccess(
                    call, response, requestCallID, nextCallID, networkCallback,
                    MWXInitializeResponse::class.java
                )
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                val nextCallID = baseCallID + System.currentTimeMillis()

                handleOnFailure(
                    call, t, requestCallID, nextCallID, networkCallback
                )
            }
        })
    }

    interface MWXInitializeRequest {
        @GET(MWXInitializeConstants.URL)
        fun initializeMWX(
            @Header("callid") callID: String,
            @Query(MWXInitializeConstants.MWX_PKG) mwx_pkg: String?,
            @Query(MWXInitializeConstants.ID) id: String?,
            @Query(MWXInitializeConstants.V) v: String?,
            @Query(MWXInitializeConstants.NV) nv: String?,
            @Query(MWXInitializeConstants.AV) av: String?,
            @Query(MWXInitializeConstants.MR) mr: String?,
            @Query(MWXInitializeConstants.UDID) udid: String?,
            @Query(MWXInitializeConstants.DNT) dnt: String?,
            @Query(MWXInitializeConstants.DN) dn: String?,
            @Query(MWXInitializeConstants.CT) ct: String?,
            @Query(MWXInitializeConstants.W) w: String?,
            @Query(MWXInitializeConstants.H) h: String?,
            @Query(MWXInitializeConstants.SC) sc: String?,
            @Query(MWXInitializeConstants.SC_A) sc_a: String?,
            @Query(MWXInitializeConstants.O) o: String?,
            @Query(MWXInitializeConstants.Z) z: String?,
            @Query(MWXInitializeConstants.Q) q: String?,
            @Query(MWXInitializeConstants.SKV) skv: String?,
            @Query(MWXInitializeConstants.BUNDLE) bundle: String?,
            @Query(MWXInitializeConstants.CLIENT_UA) client_ua: String?,
            @Query(MWXInitializeConstants.CLIENT_IPV4) client_ipv4: String?,
            @Query(MWXInitializeConstants.CLIENT_IPV6) client_ipv6: String?
        ): Call<ResponseBody>
    }

    /**
     * These must be const vals, because the Request interface uses them inside annotations. The
     * same keys name both the JSON properties and the query parameters.
     */
    private object MWXInitializeConstants : GarrolinBaseAPI.BaseConstants() {
        const val URL = "/v1.3/mwx_initialize.php"
        const val MWX_PKG = "mwx_pkg"
        const val ID = "id"
        const val V = "v"
        const val NV = "nv"
        const val AV = "av"
        const val MR = "mr"
        const val UDID = "udid"
        const val DNT = "dnt"
        const val DN = "dn"
        const val CT = "ct"
        const val W = "w"
        const val H = "h"
        const val SC = "sc"
        const val SC_A = "sc_a"
        const val O = "o"
        const val Z = "z"
        const val Q = "q"
        const val US_PRIVACY = "us_privacy"
        const val GDPR = "gdpr"
        const val FBAPPID = "fbappid"
        const val FBBUSINESSID = "fbbusinessid"
        const val FBPLACEMENTID = "fbplacementid"
        const val FBTOKEN = "fbtoken"
        const val CONSENT = "consent"
        const val CONSENTDATE = "consentdate"
        const val SKV = "skv"
        const val BUNDLE = "bundle"
        const val CLIENT_UA = "client_ua"
        const val CLIENT_IPV4 = "client_ipv4"
        const val CLIENT_IPV6 = "client_ipv6"
    }
}

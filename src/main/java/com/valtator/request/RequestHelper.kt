@file:JvmName("RequestHelper")

package com.valtator.request

import com.valtator.NimbusError
import com.valtator.internal.NimbusTaskManager

/**
 * Can be used to get main-thread callbacks when manually processing requests.
 *
 * Example
 * .setHandler(object: RequestManager.Listener by asMainThreadCallback {
 *         override fun onAdResponse(nimbusResponse: NimbusResponse) {
 *             // Response callback invoked on the main thread
 *         }
 * })
 */
inline fun <T> T.asMainThreadCallback(): RequestManager.Listener where T : NimbusResponse.Listener, T : NimbusError.Listener = object :
    RequestManager.Listener {
    override fun onAdResponse(nimbusResponse: NimbusResponse) {
        // Posting defers the wrapped listener's call to the main thread, so this returns before
        // onAdResponse runs.
        NimbusTaskManager.getMain().post { this@asMainThreadCallback.onAdResponse(nimbusResponse) }
    }

    override fun onError(error: NimbusError) {
        // Errors are deferred the same way, so responses and errors both reach the wrapped
        // listener on the main thread.
        NimbusTaskManager.getMain().post { this@asMainThreadCallback.onError(error) }
    }
}

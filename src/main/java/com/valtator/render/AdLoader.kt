/*
 * Renders an ad after a list of interceptors has modified it, then passes the resulting controller
 * through every interceptor before the caller gets it. The ad is modified once, at construction,
 * and both load and loadBlocking render that same ad.
 */
package com.valtator.render

import android.app.Activity
import android.view.ViewGroup
import com.valtator.NimbusAd
import com.valtator.NimbusError

public class AdLoader(ad: NimbusAd, val interceptors: List<Interceptor>) {
    internal val interceptedAd: NimbusAd

    init {
        var modified = ad
        // Each interceptor receives the previous one's result, so list order decides the final ad.
        for (interceptor in interceptors) modified = interceptor.modifyAd(modified)
        interceptedAd = modified
    }

    public fun <T> load(renderer: Renderer, viewGroup: ViewGroup, listener: T)
            where T : Renderer.Listener, T : NimbusError.Listener {
        // Wraps the caller's listener: errors pass straight through, but a rendered controller is
        // intercepted first.
        renderer.render(interceptedAd, viewGroup, object : Renderer.Listener, NimbusError.Listener {
            override fun onAdRendered(controller: AdController) {
                listener.onAdRendered(controller.intercept())
            }

            override fun onError(error: NimbusError) = listener.onError(error)
        })
    }

    /**
     * Returns null when the renderer produces no controller, and no interceptor runs then.
     */
    public fun loadBlocking(renderer: Renderer.Blocking, activity: Activity) =
        renderer.render(interceptedAd, activity)?.intercept()

    /**
     * Every interceptor modifies the same controller in place and receives the final intercepted
     * ad. The controller itself is returned.
     */
    internal fun AdController.intercept() = this.also {
        for (interceptor in interceptors) interceptor.modifyController(interceptedAd, it)
    }
}

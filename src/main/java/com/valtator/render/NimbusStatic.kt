/*
 * Prepares ad markup for a NimbusWebView. One helper creates the web view inside a container, and
 * the other writes text formatted from a string resource into the HTML head.
 */
@file:JvmName("NimbusStatic")

package com.valtator.render

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.valtator.Nimbus
import com.valtator.internal.Logger
import com.valtator.render.web.NimbusWebView
import com.valtator.render.web.R
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * Inflating with attachToRoot true adds the layout to container and returns container, where the
 * web view is then found by id. On any exception, the fallback view gets MATCH_PARENT params, but
 * this function does not add it to container.
 */
fun tryInflateWebView(container: ViewGroup): NimbusWebView = try {
    LayoutInflater.from(container.context).inflate(
        R.layout.nimbus_webview,
        container,
        true
    ).findViewById<NimbusWebView>(R.id.nimbus_web_view)
} catch (ex: Exception) {
    Logger.log(Log.WARN, "Error inflating WebView, ad may not center properly!")
    NimbusWebView(container.context).apply {
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
    }
}

// Inserts the MRAID environment right after the opening <head> tag
@JvmOverloads
fun String.injectMraidEnv(
    context: Context,
    info: AdvertisingIdClient.Info,
    coppa: Boolean,
    headIndex: Int = indexOf("<head>")
): String = runCatching {
    // Offset 6 is the length of "<head>", so "<html><head>" gives index 6 and insertion at 12.
    // Without that exact tag, the string is returned unchanged, and any failure while formatting
    // or inserting also returns the original.
    if (headIndex == -1) this else StringBuilder(this).insert(
        headIndex + 6, context.getString(
            R.string.nimbus_mraid_env,
            "3.0",
            Nimbus::class.java.simpleName,
            "1.10.10",
            context.packageName,
            info.id,
            info.isLimitAdTrackingEnabled,
            coppa
        )
    ).toString()
}.getOrDefault(this)

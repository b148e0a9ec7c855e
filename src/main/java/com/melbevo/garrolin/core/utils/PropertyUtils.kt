/*
 * Supplies app settings read from the garrolin.properties asset, with any JVM system property
 * "garrolin.<key>" overriding the asset's value for that key. getProperties rebuilds the full set
 * on every call, so each getter calls it only while its own cached value is still missing. Four
 * getters keep their value in a private field and log it the first time; getProperty serves any
 * other key through a shared map. Boolean settings are kept as strings and parsed only when
 * returned.
 */
package com.melbevo.garrolin.core.utils

import com.melbevo.garrolin.core.application.GarrolinCoreApplication
import java.util.Locale
import java.util.Properties

object PropertyUtils {
    private val TAG = PropertyUtils::class.java.simpleName
    /**
     * Null means not read yet; once set, a field is never reloaded, so later changes to the asset
     * or system properties are not seen by these getters.
     */
    private var apiAccess: String? = null
    private var apiUrl: String? = null
    private var bypassVersionCheck: String? = null
    private var debugStateMachine: String? = null
    private var loggable: String? = null
    /**
     * Cache for getProperty, keyed by property name; it is also the lock object for that method.
     */
    private val otherValues = HashMap<String, String>()

    /**
     * Opens the asset on every call without caching; if opening or loading fails, the trace is
     * printed and the result holds only the system-property overrides.
     */
    fun getProperties(): Properties {
        val properties = Properties()
        try {
            val context = GarrolinCoreApplication.getInstance()
            context.assets.open("garrolin.properties").use { inputStream ->
                properties.load(inputStream)
            }
        }
        catch (ex: Exception) {
            ex.printStackTrace()
        }
        // A JVM system property "garrolin.<key>" wins over the asset's value (tests point api_url
        // at the port their stand-in server got).
        for (name in System.getProperties().stringPropertyNames()) {
            if (name.startsWith("garrolin.")) {
                properties.setProperty(name.substring("garrolin.".length), System.getProperty(name))
            }
        }
        return properties
    }

    /**
     * Any other key of the asset file, e.g. the HMAC salt or an address that must point at this
     * machine. Read once and kept, like the getters below.
     */
    @JvmStatic
    fun getProperty(name: String, defaultValue: String): String {
        synchronized(otherValues) {
            // The first call for a name stores whatever it resolved, default included, so
            // getProperty("k", "a") followed by getProperty("k", "b") returns "a" both times when
            // k is absent from both sources.
            return otherValues.getOrPut(name) { getProperties().getProperty(name, defaultValue) }
        }
    }

    fun getApiAccess(): String {
        var defaultValue: String = "YOUR_API_ACCESS"
        if (apiAccess == null) {
            try {
                apiAccess = getProperties().getProperty("api_access", defaultValue)
                JRGLog.d(
                    TAG,
                    String.format(
                        Locale.US,
                        "api_access: %s",
                        apiAccess
                    )
                )
            }
            catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        // The local default is used only if the try block threw before apiAccess was assigned.
        return apiAccess ?: defaultValue
    }

    fun getApiUrl(): String {
        var defaultValue: String = "https://api.service.example"
        if (apiUrl == null) {
            try {
                apiUrl = getProperties().getProperty("api_url", defaultValue)
                JRGLog.d(
                    TAG,
                    String.format(
                        Locale.US,
                        "api_url: %s",
                        apiUrl
                    )
                )
            }
            catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        return apiUrl ?: defaultValue
    }

    fun getBypassVersionCheck(): Boolean {
        var defaultValue: String = false.toString()
        if (bypassVersionCheck == null) {
            try {
                bypassVersionCheck = getProperties().getProperty("bypass_version_check", defaultValue)
                JRGLog.d(
                    TAG,
                    String.format(
                        Locale.US,
                        "bypass_version_check: %s",
                        bypassVersionCheck
                    )
                )
            }
            catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        // toBoolean is true only for "true" in any letter case, so a stored "yes" or "1" yields
        // false.
        return (bypassVersionCheck ?: defaultValue).toBoolean()
    }

    fun getDebugStateMachine(): Boolean {
        var defaultValue: String = false.toString()
        if (debugStateMachine == null) {
            try {
                debugStateMachine = getProperties().getProperty("debug_state_machine", defaultValue)
                JRGLog.d(
                    TAG,
                    String.format(
                        Locale.US,
                        "debug_state_machine: %s",
                        debugStateMachine
                    )
                )
            }
            catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        return (debugStateMachine ?: defaultValue).toBoolean()
    }

    fun getLoggable(): Boolean {
        var defaultValue: String = false.toString()
        if (loggable == null) {
            try {
                loggable = getProperties().getProperty("loggable", defaultValue)
                // Unlike the other getters, this log call also passes null and the just-read flag
                // as extra arguments.
                JRGLog.d(
                    TAG,
                    String.format(
                        Locale.US,
                        "loggable: %s",
                        loggable
                    ),
                    null,
                    (loggable ?: defaultValue).toBoolean()
                )
            }
            catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        return (loggable ?: defaultValue).toBoolean()
    }
}

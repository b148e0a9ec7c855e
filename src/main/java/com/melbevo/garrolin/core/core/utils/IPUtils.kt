/*
 * Finds the device's first non-loopback IPv4 or IPv6 address. It walks every network interface and
 * each of that interface's addresses in the order the system enumerates them. The two methods
 * share the same scan and differ only in which InetAddress subclass they accept. The first match
 * wins, so on a device with several interfaces the result depends on enumeration order. Every
 * address seen before the match is logged at debug level. An exception during the scan is logged
 * and gives null, the same result as finding no match.
 */
package com.melbevo.garrolin.core.core.utils

import com.melbevo.garrolin.core.utils.JRGLog
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.NetworkInterface

object IPUtils {
    private val TAG = IPUtils::class.java.simpleName

    fun getIPv4(): String? {
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            while (interfaces.hasMoreElements()) {
                val networkInterface = interfaces.nextElement()
                val addresses = networkInterface.inetAddresses
                while (addresses.hasMoreElements()) {
                    val address = addresses.nextElement()
                    JRGLog.d(TAG, "ip1--:$address")
                    JRGLog.d(TAG, "ip2--:${address.hostAddress}")
                    // for getting IPV4 format
                    if (!address.isLoopbackAddress && address is Inet4Address) {
                        // Returning here stops both loops, so addresses on later interfaces are
                        // never examined or logged.
                        return address.hostAddress.toString()
                    }
                }
            }
        } catch (ex: Exception) {
            JRGLog.e(TAG, ex.toString())
        }
        return null
    }

    fun getIPv6(): String? {
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            while (interfaces.hasMoreElements()) {
                val networkInterface = interfaces.nextElement()
                val addresses = networkInterface.inetAddresses
                while (addresses.hasMoreElements()) {
                    val address = addresses.nextElement()
                    JRGLog.d(TAG, "ip1--:$address")
                    JRGLog.d(TAG, "ip2--:${address.hostAddress}")
                    // for getting IPV6 format
                    if (!address.isLoopbackAddress && address is Inet6Address) {
                        // Only loopback is excluded, so a link-local address can be returned, and
                        // its hostAddress may carry a scope suffix after a '%' sign.
                        return address.hostAddress.toString()
                    }
                }
            }
        } catch (ex: Exception) {
            JRGLog.e(TAG, ex.toString())
        }
        return null
    }

}

/*
 * Lets different alert items share one type, each exposing an integer viewType that tells item
 * kinds apart.
 */
package com.melbevo.garrolin.core.core.data.model.alerts

interface ViewDataType {
    val viewType: Int
}

/*
 * Holds the integer view type codes for alert entries, dividers and empty items, each distinct so
 * kinds stay separable.
 */
package com.melbevo.garrolin.core.core.data.model.alerts

object ViewType {
    const val ALERT_ENTITY_TYPE = 1110
    const val ALERT_DIVIDER_TYPE = 1111
    const val ALERT_EMPTY_TYPE = 1112
}

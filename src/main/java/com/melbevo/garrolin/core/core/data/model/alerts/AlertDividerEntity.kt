/*
 * Stands for a divider item among alert view data and carries only its view type.
 */
package com.melbevo.garrolin.core.core.data.model.alerts

class AlertDividerEntity : ViewDataType {
    override val viewType: Int = ViewType.ALERT_DIVIDER_TYPE
}

/*
 * Stands for an empty-state item among alert view data and holds only its view type.
 */
package com.melbevo.garrolin.core.core.data.model.alerts

class AlertEmptyEntity : ViewDataType {
    override val viewType: Int = ViewType.ALERT_EMPTY_TYPE
}

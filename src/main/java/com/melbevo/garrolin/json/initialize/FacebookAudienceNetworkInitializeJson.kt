/*
 * Initialization settings with no fields of their own, only KEY.
 */
package com.melbevo.garrolin.json.initialize

class FacebookAudienceNetworkInitializeJson : InitializeJson() {

    companion object {

        const val KEY = "facebook"
    }
}

/*
 * Declares no settings of its own beyond the KEY constant for this group.
 */
package com.melbevo.garrolin.json.initialize

class AppLovinInitializeJson : InitializeJson() {
    companion object {
        const val KEY = "applovin"
    }
}

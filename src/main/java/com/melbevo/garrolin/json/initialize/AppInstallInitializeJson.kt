/*
 * Carries only a KEY constant and adds no JSON fields to InitializeJson.
 */
package com.melbevo.garrolin.json.initialize

class AppInstallInitializeJson : InitializeJson() {

    companion object {
        const val KEY = "appinstall"
    }
}

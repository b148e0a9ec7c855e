/*
 * Links the Room navigation menu table with the REST client. observeNavigationMenu exposes the
 * stored rows, getNavigationMenu asks the server and hands the reply to the caller's callback, and
 * saveNavigationMenu or defaultNavigationMenu write rows. The fetch stores nothing itself, so
 * observers only see a change once a caller saves the response's entities or falls back to the
 * defaults.
 */
package com.melbevo.garrolin.core.core.data

import androidx.lifecycle.LiveData

import com.melbevo.garrolin.core.application.GarrolinCore
import com.melbevo.garrolin.core.clientinterface.ClientContent
import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.core.api.responses.NavigationMenuResponse
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase
import com.melbevo.garrolin.core.core.data.room.entities.NavigationMenuEntity

import javax.inject.Inject

/**
 * ClientContent is an enum singleton (INSTANCE), so every repository holding restClient shares one client
 * instance.
 */
class AppNavigationMenuRepository @Inject constructor() : NavigationMenuRepository {
    private val db: GarrolinDatabase
    private val restClient: ClientContent

    init {
        db = GarrolinDatabase.getInstance(GarrolinCore.getInstance())
        restClient = ClientContent.INSTANCE
    }

    override fun observeNavigationMenu(): LiveData<List<NavigationMenuEntity>> {
        return db.navigationMenuDao().observeNavigationMenu()
    }

    override fun getNavigationMenu(networkCallback: NetworkCallback<NavigationMenuResponse>) {
        restClient.getNavigationMenu(false, networkCallback)
    }

    override fun saveNavigationMenu(vararg navigationMenuEntity: NavigationMenuEntity) {
        db.navigationMenuDao().updateNavigationMenu(*navigationMenuEntity)
    }

    override fun defaultNavigationMenu() {
        // The default list is spread into the same vararg DAO update that server data goes
        // through.
        db.navigationMenuDao().updateNavigationMenu(*NavigationMenuEntity.getDefaultData().toTypedArray())
    }
}

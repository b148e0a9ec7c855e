/*
 * Manages navigation menu entries: a server fetch through a callback, a default set, local saves
 * and an observable list.
 */
package com.melbevo.garrolin.core.core.data

import androidx.lifecycle.LiveData
import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.core.api.responses.NavigationMenuResponse
import com.melbevo.garrolin.core.core.data.room.entities.NavigationMenuEntity

interface NavigationMenuRepository {
    /**
     * With vararg, a single call can store one entry or many.
     */
    fun saveNavigationMenu(vararg navigationMenuEntity: NavigationMenuEntity)
    fun observeNavigationMenu(): LiveData<List<NavigationMenuEntity>>
    fun defaultNavigationMenu()
    fun getNavigationMenu(networkCallback: NetworkCallback<NavigationMenuResponse>)
}

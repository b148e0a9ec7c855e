/*
 * Finds a factory for each ViewModel class in an injected map and lets the caller configure it
 * through init. It then gets the ViewModel from ViewModelProviders, scoped to a fragment or an
 * activity. Both public overloads go through getFactory, which matches only exact class keys,
 * unlike the subtype fallback in ViewModelFactory. Each call asks the provider for a factory
 * before any ViewModel lookup.
 */
package com.melbevo.garrolin.core.core.dependency_injection

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactoryProvider @Inject constructor(
    private val factories: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModelProvider.Factory>>
) {

    fun <T : ViewModel, F : ViewModelProvider.Factory> getViewModelFromFactory(
        vmClass: Class<T>,
        scope: Fragment,
        init: (F) -> Unit = {}
    ): T {
        // If the scope already holds this ViewModel, it is returned without using the factory, so
        // the effects of init never reach it.
        val factory = getFactory<T, F>(vmClass, init)
        return ViewModelProviders
            .of(scope, factory)
            .get(vmClass)
    }

    fun <T : ViewModel, F : ViewModelProvider.Factory> getViewModelFromFactory(
        vmClass: Class<T>,
        scope: FragmentActivity,
        init: (F) -> Unit = {}
    ): T {
        val factory = getFactory<T, F>(vmClass, init)
        // Scoped to the activity, so its fragments asking with the same class share one instance.
        return ViewModelProviders
            .of(scope, factory)
            .get(vmClass)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : ViewModel, F : ViewModelProvider.Factory> getFactory(
        vmClass: Class<T>,
        init: (F) -> Unit
    ): F {
        val factoryProvider =
            factories[vmClass]
        // A missing key or a null factory both throw IllegalArgumentException.
        val factory = (factoryProvider?.get())
            ?: throw IllegalArgumentException("factory class for $vmClass not found")

        // The cast to F is unchecked under erasure, so a mismatched F fails inside init or at the
        // caller.
        init(factory as F)
        return factory as F
    }
}

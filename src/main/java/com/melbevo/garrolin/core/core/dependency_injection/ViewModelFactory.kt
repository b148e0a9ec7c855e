/*
 * Builds ViewModels for ViewModelProvider from an injected map of providers keyed by ViewModel
 * class. Each create call asks the matched provider for a new instance.
 */
package com.melbevo.garrolin.core.core.dependency_injection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melbevo.garrolin.core.core.base.BaseViewModel
import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory @Inject constructor(
    private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<BaseViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModelProvider =
            viewModels[modelClass]
                ?: viewModels.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
        requireNotNull(viewModelProvider) {
            "model class $modelClass not found"
        }
        @Suppress("UNCHECKED_CAST")
        return viewModelProvider.get() as T
    }
}

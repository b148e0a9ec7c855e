/*
 * Builds fixed log text about observing a view model, optionally followed by a colon and the
 * observed data.
 */
package com.melbevo.garrolin.core.utils

object JRGLogMessages {
    @JvmStatic
    fun getObservedViewModel(viewModel: String): String {
        return "Observed $viewModel ViewModel"
    }

    @JvmStatic
    fun getObservedViewModelWithData(viewModel: String, data: Any?): String {
        return "${getObservedViewModel(viewModel)}: $data"
    }

}

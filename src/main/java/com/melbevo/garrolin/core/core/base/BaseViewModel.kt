/*
 * Base view model holding two Boolean streams, built by single, for a loader and a spinning-clover
 * dialog.
 */
package com.melbevo.garrolin.core.core.base

import androidx.lifecycle.ViewModel
import com.melbevo.garrolin.core.core.extentions.single

abstract class BaseViewModel: ViewModel() {


    val showLoaderLiveData = single<Boolean>()
    val showSpinningCloverAlertDialogLiveData = single<Boolean>()
}

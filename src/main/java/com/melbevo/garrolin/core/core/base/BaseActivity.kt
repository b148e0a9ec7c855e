/*
 * Base activity that gets a ViewModelProvider.Factory injected from the application component in
 * onCreate, after super.onCreate, and builds activity-scoped view models with it by reified type.
 * Calling getViewModel before that injection throws, since the factory is lateinit.
 */
package com.melbevo.garrolin.core.core.base

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melbevo.garrolin.core.application.GarrolinCore
import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragmentActivity
import javax.inject.Inject

abstract class BaseActivity : GarrolinBaseFragmentActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        GarrolinCore.getApplicationComponent().inject(this)
    }


    protected inline fun <reified T: ViewModel>  getViewModel(): T
            = ViewModelProvider(this, viewModelFactory).get(T::class.java)


    abstract fun observeViewModel()

}

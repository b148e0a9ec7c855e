/*
 * Base fragment whose ViewModelProvider.Factory is injected in onAttach, before onCreate, and
 * which builds view models with it by reified type, scoped either to this fragment or to a given
 * one.
 */
package com.melbevo.garrolin.core.core.base

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.melbevo.garrolin.core.application.GarrolinCore
import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragment
import javax.inject.Inject

abstract class BaseFragment : GarrolinBaseFragment() {


    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    override fun onAttach(context: Context) {
        super.onAttach(context)

        GarrolinCore.getApplicationComponent().inject(this)
    }


    protected inline fun <reified T: ViewModel>  getViewModel(): T
            = ViewModelProviders.of(this, viewModelFactory).get(T::class.java)

    /**
     * Fragments that pass the same scope fragment get the same instance of T, so they can share
     * its state.
     */
    protected inline fun <reified T: ViewModel>  getViewModel(scope: Fragment): T
            = ViewModelProviders.of(scope, viewModelFactory).get(T::class.java)



    abstract fun observeViewModel()


}

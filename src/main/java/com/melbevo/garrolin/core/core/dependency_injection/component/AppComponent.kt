/*
 * Dagger component merging the application, view-model and data modules into one AppScope graph
 * that fills the injectable fields of base activities and fragments.
 */
package com.melbevo.garrolin.core.core.dependency_injection.component

import com.melbevo.garrolin.core.core.base.BaseActivity
import com.melbevo.garrolin.core.core.base.BaseFragment
import com.melbevo.garrolin.core.core.dependency_injection.AppScope
import com.melbevo.garrolin.core.core.dependency_injection.module.ApplicationModule
import com.melbevo.garrolin.core.core.dependency_injection.module.DataModule
import com.melbevo.garrolin.core.core.dependency_injection.module.ViewModelModule
import dagger.Component

@AppScope
@Component(modules = [ApplicationModule::class, ViewModelModule::class, DataModule::class])

interface AppComponent {

    //inject objects here
    fun inject(activity: BaseActivity)
    /**
     * Members injection follows this declared type, so a subclass gets only the fields declared on
     * BaseFragment filled.
     */
    fun inject(fragment: BaseFragment)

}

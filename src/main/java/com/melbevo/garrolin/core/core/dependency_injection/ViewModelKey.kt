/*
 * Dagger map key that keys multibound entries by ViewModel class. Dagger turns the KClass value
 * into the Class keys these factories look up.
 */
package com.melbevo.garrolin.core.core.dependency_injection

import androidx.lifecycle.ViewModel
import dagger.MapKey
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
@MapKey
@Target(
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.FUNCTION
)
annotation class ViewModelKey(val value: KClass<out ViewModel>)

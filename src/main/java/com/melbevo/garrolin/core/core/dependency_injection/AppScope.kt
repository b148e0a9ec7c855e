/*
 * Runtime-retained javax.inject scope for bindings shared within one scoped component.
 */
package com.melbevo.garrolin.core.core.dependency_injection

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AppScope

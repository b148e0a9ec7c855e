/*
 * Registers a lifecycle-bound LiveData observer that skips null emissions and forwards each
 * non-null value.
 */
package com.melbevo.garrolin.core.core.extentions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, observer: (T) -> Unit) =
    this.observe(owner, Observer<T> { if (it != null) observer(it) })

/*
 * Shorthand factories a ViewModel uses to create plain, Event-wrapped or SingleLiveData holders.
 */
package com.melbevo.garrolin.core.core.extentions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melbevo.garrolin.core.core.base.Event
import com.melbevo.garrolin.core.core.base.live_data.SingleLiveData

/**
 * A null argument leaves the value unset rather than storing null.
 */
fun <T> ViewModel.mutable(value: T? = null): MutableLiveData<T> = MutableLiveData<T>().also { live ->
    if (value != null) { live.value = value }
}

fun <T> ViewModel.event(): MutableLiveData<Event<T>> = MutableLiveData()


fun <T> ViewModel.single(): SingleLiveData<T> = SingleLiveData()

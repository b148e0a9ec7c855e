/*
 * Mediator that recomputes its value from the latest value of each of two sources, calling combine
 * whenever either one emits; the set of sources is fixed at construction.
 */
package com.melbevo.garrolin.core.core.base.live_data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class CombinedLiveData<T, K, S>(
    source1: LiveData<T>,
    source2: LiveData<K>,
    private val combine: (T, K) -> S
) : MediatorLiveData<S>() {

    private var data1: T? = null
    private var data2: K? = null

    init {
        // Until the other source first emits, combine receives null for it.
        super.addSource(source1) {
            data1 = it
            value = combine(data1 as T, data2 as K)
        }
        super.addSource(source2) {
            data2 = it
            value = combine(data1 as T, data2 as K)
        }
    }


    /**
     * The init block calls super.addSource, so only later callers hit these throws.
     */
    override fun <T : Any?> addSource(source: LiveData<T>, onChanged: Observer<in T>) {
        throw UnsupportedOperationException()
    }
    override fun <T : Any?> removeSource(toRemove: LiveData<T>) {
        throw UnsupportedOperationException()
    }

}

/*
 * MutableLiveData that delivers each set value at most once: setValue raises a pending flag, and
 * the wrapping observer forwards a value only when it atomically clears that flag.
 */
package com.melbevo.garrolin.core.core.base.live_data

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveData<T> : MutableLiveData<T>() {

    private var isPending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Observe the internal MutableLiveData
        if (!hasActiveObservers()) {
            // Only one observer is registered; while one is active, further observe calls register
            // nothing.
            super.observe(owner, Observer<T> {
                if(isPending.compareAndSet(true, false)) {
                    observer.onChanged(it)
                }

            })
        }
    }


    override fun setValue(value: T) {
        isPending.set(true)
        super.setValue(value)
    }


}

/*
 * Delivers each value set here to its observer at most once: setValue raises a pending flag, and
 * the wrapped observer forwards a value only when it can clear that flag.
 */
package com.melbevo.garrolin.core.core.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveData<T> : MutableLiveData<T>() {

    private var isPending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Registers nothing while another observer is already active.
        if (!hasActiveObservers()) {
            super.observe(owner, {
                if (isPending.compareAndSet(true, false)) {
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

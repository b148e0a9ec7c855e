package com.melbevo.garrolin.core.core.base

/**
 * A value posted through LiveData that is to be acted on once, such as a wheel spin's result: the
 * first getContentIfNotHandled returns it, later calls (for example after a configuration change)
 * return null.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /** The content, whether or not it has been handled. */
    fun peekContent(): T = content
}

package com.melbevo.garrolin.core.utils

// Add extension property for class name
inline val Any.TAG: String
    get() {
        var tag = javaClass.simpleName
        // Cut to 23 characters, the Android log tag limit on older releases.
        if (tag.length > 23) {
            tag = tag.substring(0, 23)
        }
        return tag
    }

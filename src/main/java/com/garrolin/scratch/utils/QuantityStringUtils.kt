/*
 * Thin wrappers that pick the plural form of a string resource for a quantity, taking either a
 * Context or Resources.
 */
package com.garrolin.scratch.utils

import android.content.Context
import android.content.res.Resources

object QuantityStringUtils {

    fun getQuantityString(context: Context, id: Int, quantity: Int): String =
        context.resources.getQuantityString(id, quantity)

    fun getQuantityString(resources: Resources, id: Int, quantity: Int): String =
        resources.getQuantityString(id, quantity)

    /**
     * The spread operator passes formatArgs as separate arguments, so they fill the chosen plural
     * string's format placeholders.
     */
    fun getQuantityString(context: Context, id: Int, quantity: Int, vararg formatArgs: Any): String =
        context.resources.getQuantityString(id, quantity, *formatArgs)

    fun getQuantityString(resources: Resources, id: Int, quantity: Int, vararg formatArgs: Any): String =
        resources.getQuantityString(id, quantity, *formatArgs)
}

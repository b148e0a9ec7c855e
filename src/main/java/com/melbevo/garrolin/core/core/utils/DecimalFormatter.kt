/*
 * Turns numbers, or numeric strings, into text with thousands grouping through two shared
 * DecimalFormat patterns: whole numbers by default, or exactly two decimal places when showCents
 * is true. Each overload just picks one of the two patterns and passes the value on, and
 * @JvmOverloads lets Java callers leave out showCents.
 */
package com.melbevo.garrolin.core.core.utils

import java.text.DecimalFormat

object DecimalFormatter {
    /**
     * Prints no fraction and rounds instead, so 1234567.891 becomes "1,234,568". The separators
     * come from the default locale.
     */
    private val numberFormat = DecimalFormat("#,##0")
    /**
     * Always prints two fraction digits, so 1234567.891 gives "1,234,567.89" and 5 gives "5.00".
     */
    private val decimalFormat = DecimalFormat("#,##0.00")

    @JvmStatic
    @JvmOverloads
    fun format(any: Any, showCents: Boolean = false): String {
        // DecimalFormat.format throws IllegalArgumentException for anything that is not a Number.
        return if (showCents) decimalFormat.format(any) else numberFormat.format(any)
    }

    @JvmStatic
    @JvmOverloads
    fun format(value: Int, showCents: Boolean = false): String {
        return if (showCents) decimalFormat.format(value) else numberFormat.format(value)
    }

    @JvmStatic
    @JvmOverloads
    fun format(value: Long, showCents: Boolean = false): String {
        return if (showCents) decimalFormat.format(value) else numberFormat.format(value)
    }

    @JvmStatic
    @JvmOverloads
    fun format(value: Float, showCents: Boolean = false): String {
        return if (showCents) decimalFormat.format(value) else numberFormat.format(value)
    }

    @JvmStatic
    @JvmOverloads
    fun format(value: Double, showCents: Boolean = false): String {
        return if (showCents) decimalFormat.format(value) else numberFormat.format(value)
    }

    @JvmStatic
    @JvmOverloads
    fun format(value: Short, showCents: Boolean = false): String {
        return if (showCents) decimalFormat.format(value) else numberFormat.format(value)
    }

    @JvmStatic
    @JvmOverloads
    fun format(string: String, showCents: Boolean = false): String {
        // The text is parsed first with the default-locale number format, so in a US locale
        // "1,234.5" reads as 1234.5. Text that does not start with a number throws ParseException.
        return if (showCents) decimalFormat.format(DecimalFormat.getInstance().parse(string)) else numberFormat.format(DecimalFormat.getInstance().parse(string))
    }
}

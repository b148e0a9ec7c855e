/*
 * Parses strings into numbers and turns any NumberFormatException into a printed stack trace plus
 * a fixed default from EmptyUtils. Callers never see the exception, but they also cannot tell a
 * failed parse from input that equals the default.
 */
package com.garrolin.scratch.utils

import com.melbevo.garrolin.core.core.utils.EmptyUtils

object NumberFormatUtils {
  fun toDouble(string: String): Double {
    try {
      return string.toDouble()
    }catch (numberFormatException: NumberFormatException) {
      numberFormatException.printStackTrace()
      return EmptyUtils.DEFAULT_DOUBLE
    }
  }
  
  fun toFloat(string: String): Float {
    try {
      return string.toFloat()
    }catch (numberFormatException: NumberFormatException) {
      numberFormatException.printStackTrace()
      return EmptyUtils.DEFAULT_FLOAT
    }
  }
  
  fun toInt(string: String): Int {
    try {
      // Accepts only whole numbers in Int range; "12.5" and "3000000000" both throw and fall back
      // to DEFAULT_INTEGER.
      return string.toInt()
    }catch (numberFormatException: NumberFormatException) {
      numberFormatException.printStackTrace()
      return EmptyUtils.DEFAULT_INTEGER
    }
  }
  
  fun toLong(string: String): Long {
    try {
      return string.toLong()
    }catch (numberFormatException: NumberFormatException) {
      numberFormatException.printStackTrace()
      return EmptyUtils.DEFAULT_LONG
    }
  }
  
  fun toShort(string: String): Short {
    try {
      // The Short range is narrow: "40000" overflows, throws, and returns DEFAULT_SHORT.
      return string.toShort()
    }catch (numberFormatException: NumberFormatException) {
      numberFormatException.printStackTrace()
      return EmptyUtils.DEFAULT_SHORT
    }
  }
}

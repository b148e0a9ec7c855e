/*
 * Guesses whether the soft keyboard is open by measuring how far the visible window frame ends
 * above the bottom of the root view. The Window overload only passes its decor view to the View
 * overload.
 */
package com.melbevo.garrolin.core.core.utils

import android.graphics.Rect
import android.view.View
import android.view.Window

object KeyboardUtils {

    @JvmStatic
    fun isKeyboardShown(window: Window): Boolean {
        val decorView: View = window.decorView
        return isKeyboardShown(decorView)
    }

    @JvmStatic
    fun isKeyboardShown(decorView: View): Boolean {
        val windowVisibleDisplayFrame = Rect()
        decorView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame)
        val rootHeight: Int = decorView.rootView.height
        val heightDiff: Int = rootHeight - windowVisibleDisplayFrame.bottom
        // For example, with a root height of 2000 the margin is 300. A visible bottom of 1200
        // gives a difference of 800, so the result is true. A bottom of 1900 gives 100, so the
        // result is false.
        val marginOfError = rootHeight.toDouble() * 0.15 // 15% of the total screen height
        return heightDiff > marginOfError
    }
}

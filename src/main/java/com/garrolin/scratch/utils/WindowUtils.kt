/*
 * Hides and shows the system bars of a Window or Dialog and prepares dialogs so they open without
 * bringing the bars back. Every method does nothing below API 28. The Dialog overloads only pass
 * their window to the Window versions. On API 30 and above the bars are changed through
 * WindowInsetsControllerCompat; below that, flags are merged into the decor view's
 * systemUiVisibility. dialogMagic must be called before the dialog is shown, since its work runs
 * in the show listener.
 */
package com.garrolin.scratch.utils

import android.app.Dialog
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import kotlin.jvm.JvmStatic

object WindowUtils {

    /**
     * A null dialog gives a null window, which makes the Window overload a no-op.
     */
    @JvmOverloads
    @JvmStatic
    fun hideSystemUI(
        dialog: Dialog?,
        allowTransient: Boolean = true,
        showStatusBar: Boolean = false
    ) {
        if (isFullScreenSupported()) {
            hideSystemUI(dialog?.window, allowTransient, showStatusBar)
        }
    }

    @JvmOverloads
    @JvmStatic
    fun hideSystemUI(
        window: Window?,
        allowTransient: Boolean = true,
        showStatusBar: Boolean = false
    ) {
        if (isFullScreenSupported()) {
            // Android 11 is API 30
            if (Build.VERSION.SDK_INT >= 30) {
                try {
                    val decorView = window?.decorView ?: return
                    // Returns quietly when no controller is available, leaving the bars unchanged.
                    val windowInsetsController = ViewCompat.getWindowInsetsController(decorView) ?: return
                    // Bars that were hidden stay hidden until the user swipes, which shows them
                    // for a short time.
                    windowInsetsController.systemBarsBehavior =
                        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    // With showStatusBar true only the navigation bar is hidden; otherwise both
                    // the status and navigation bars are.
                    windowInsetsController.hide(if (showStatusBar) WindowInsetsCompat.Type.navigationBars() else WindowInsetsCompat.Type.systemBars())
                } catch (t: Exception) {
                }
            } else {
                // Starts from the current flags so unrelated visibility flags are kept; with a
                // null window this is 0 and the final assignment does nothing.
                var newUiOptions = if(window == null || window.decorView == null){
                    0
                }else{
                    window.decorView.systemUiVisibility
                }
                if (allowTransient) {
                    // Immersive mode keeps the hidden bars hidden while the user touches the
                    // content; an edge swipe reveals them.
                    newUiOptions = newUiOptions or View.SYSTEM_UI_FLAG_IMMERSIVE
                }
                if (showStatusBar) {
                    newUiOptions = newUiOptions or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                }

                // The layout flags make content lay out as if the bars were gone, so it does not
                // jump when the bars hide or show. For example, defaults from 0 give IMMERSIVE |
                // LAYOUT_HIDE_NAVIGATION | LAYOUT_FULLSCREEN | HIDE_NAVIGATION | FULLSCREEN.
                newUiOptions = newUiOptions or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                newUiOptions = newUiOptions or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                newUiOptions = newUiOptions or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                if (!showStatusBar) {
                    newUiOptions = newUiOptions or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                }
                window?.decorView?.systemUiVisibility = newUiOptions
            }
        }
    }

    @JvmOverloads
    @JvmStatic
    fun showSystemUI(
        dialog: Dialog?,
        allowTransient: Boolean = true,
        showStatusBar: Boolean = false
    ) {
        if (isFullScreenSupported()) {
            showSystemUI(dialog?.window, allowTransient, showStatusBar)
        }
    }

    @JvmOverloads
    @JvmStatic
    fun showSystemUI(
        window: Window?,
        allowTransient: Boolean = true,
        showStatusBar: Boolean = false
    ) {
        if (isFullScreenSupported()) {
            // Android 11 is API 30
            if (Build.VERSION.SDK_INT >= 30) {
                try {
                    val decorView = window?.decorView ?: return
                    val windowInsetsController = ViewCompat.getWindowInsetsController(decorView) ?: return
                    windowInsetsController.systemBarsBehavior =
                        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    // Both the status and navigation bars are shown whatever showStatusBar is.
                    windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
                } catch (t: Exception) {
                }
            } else {
                // As when hiding, existing flags are kept and a null window leads to no change.
                var newUiOptions = if(window == null || window.decorView == null){
                    0
                }else{
                    window.decorView.systemUiVisibility
                }
                if (showStatusBar) {
                    newUiOptions = newUiOptions or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                }
                newUiOptions = newUiOptions or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                newUiOptions = newUiOptions or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // The flags that hide the bars are cleared, so the bars show again.
                newUiOptions = newUiOptions and (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN).inv()
                window?.decorView?.systemUiVisibility = newUiOptions
            }
        }
    }

    /**
     * True from API 28 (Android P) on; below that every public method here returns without effect.
     */
    private fun isFullScreenSupported(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
    }

    @JvmStatic
    fun dialogMagic(dialog: Dialog) {
        if (isFullScreenSupported()) {
            try {
                // The window is made not focusable before it appears, so showing the dialog does
                // not take focus. A null window throws here and is caught below.
                dialog.window!!.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams
                        .FLAG_NOT_FOCUSABLE
                )
                // Replaces any show listener already set on the dialog.
                dialog.setOnShowListener {
                    try {
                        // This copies the owner activity's system UI flags, when there is an
                        // owner activity.
                        dialog.ownerActivity?.let {
                            dialog.window!!.decorView!!.systemUiVisibility =
                                it.window!!.decorView!!.systemUiVisibility
                        }
                        // Focus is allowed again only after the flags are copied, so the dialog
                        // can take input.
                        dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                // Failures are printed and not rethrown, so the dialog still shows with default
                // system UI behaviour.
                e.printStackTrace()
            }
        }
    }
}

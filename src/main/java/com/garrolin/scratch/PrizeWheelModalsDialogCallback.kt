/*
 * Declares two callbacks: dialog dismissal and a cut-out rectangle request.
 */
package com.garrolin.scratch

interface PrizeWheelModalsDialogCallback {
    fun dialogDismissed()
    fun getCutOutViewRects(correction: Int)
}

/*
 * Reacts to each NetworkError by clearing the wheel's isRotate flag and showing a one-button error
 * dialog whose buttons navigate back.
 */
package com.garrolin.prize_wheel

import com.melbevo.garrolin.core.clientinterface.NetworkError
import com.melbevo.garrolin.core.core.utils.GarrolinDialog
import com.melbevo.garrolin.core.utils.JRGLog
import com.melbevo.garrolin.core.utils.JRGLogMessages

class PrizeWheelErrorObserver(val fragment: PrizeWheelFragment) : (NetworkError) -> Unit  {

    override fun invoke(data: NetworkError) {
        JRGLog.d(fragment.TAG, JRGLogMessages.getObservedViewModel("errorLiveData"))
        fragment.sw_wheel?.isRotate = false
        // Any exception thrown while building or showing the dialog is printed and swallowed, so
        // it never propagates out of invoke.
        try {
            GarrolinDialog.showBasicErrorOneButtonDialog(fragment.getLifecycleActivity(), data.mNetworkErrorMessage,
                PrizeWheelErrorDialogListener(this), data.mDetails, data.mNetworkErrorMessage,data.mType)
        } catch (ignored: java.lang.Exception) {
            ignored.printStackTrace()
        }
    }
}

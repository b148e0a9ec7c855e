/*
 * Holds one VIP tutorial step (index, optional header and message, optional VipMaintenance, and a
 * dimension resource id for the message height) and implements Parcelable by hand, so the step can
 * travel in a Bundle or Intent.
 */
package com.garrolin.tutorial.vip

import android.os.Parcel
import android.os.Parcelable
import com.melbevo.garrolin.core.core.data.model.vip.VipMaintenance

data class VipTutorialStep(
    val stepIndex: Int,
    val header: String?,
    val message: String?,
    val maintenance: VipMaintenance?,
    val messageHeightResourceId: Int
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(VipMaintenance::class.java.classLoader),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(stepIndex)
        parcel.writeString(header)
        parcel.writeString(message)
        parcel.writeParcelable(maintenance, flags)
        parcel.writeInt(messageHeightResourceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VipTutorialStep> {
        override fun createFromParcel(parcel: Parcel): VipTutorialStep {
            return VipTutorialStep(parcel)
        }

        override fun newArray(size: Int): Array<VipTutorialStep?> {
            return arrayOfNulls(size)
        }
    }
}

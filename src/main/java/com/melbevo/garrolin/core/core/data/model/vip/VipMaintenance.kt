/*
 * Carries the maintenance status shown for a VIP account. Gson decodes it from JSON, and it moves
 * between Android components as a Parcelable, with the nested VipProgress written through its own
 * Parcelable code.
 */
package com.melbevo.garrolin.core.core.data.model.vip

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VipMaintenance(

    @SerializedName("progress")
    val vipProgress: VipProgress? = VipProgress(),

    @SerializedName("progress_text")
    val progressText: String? = "23/30",

    @SerializedName("text")
    val text: String? = "You collected 23 crowns in April. Collect at least 30 each month to keep your status.",

    @SerializedName("time_left_text")
    val timeLeftText: String? =  "7 days left"
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them, so changing one side alone would
     * assign values to the wrong fields. Defaults do not apply here, so a null read stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(VipProgress::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(vipProgress, flags)
        parcel.writeString(progressText)
        parcel.writeString(text)
        parcel.writeString(timeLeftText)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Gives Android the factory it uses to rebuild instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<VipMaintenance> {
        override fun createFromParcel(parcel: Parcel): VipMaintenance {
            return VipMaintenance(parcel)
        }

        override fun newArray(size: Int): Array<VipMaintenance?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Describes a progress bar as a current value, a target and two color strings. Gson decodes it
 * from JSON, and it is parcelled field by field.
 */
package com.melbevo.garrolin.core.core.data.model.vip

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VipProgress(
    @SerializedName("background_color")
    val backgroundColor: String? = "#4971AD44",
    @SerializedName("progress")
    val progress: Int = 23,
    @SerializedName("progress_color")
    val progressColor: String? = "#71AD44",
    @SerializedName("target")
    val target: Int = 30
) : Parcelable {
    /**
     * Follows writeToParcel's order of string, int, string, int. The ints come back exactly as
     * written, but either string may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    /**
     * Writes all four fields, so any new field must be added both here and in the Parcel
     * constructor at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundColor)
        parcel.writeInt(progress)
        parcel.writeString(progressColor)
        parcel.writeInt(target)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VipProgress> {
        override fun createFromParcel(parcel: Parcel): VipProgress {
            return VipProgress(parcel)
        }

        override fun newArray(size: Int): Array<VipProgress?> {
            return arrayOfNulls(size)
        }
    }


}

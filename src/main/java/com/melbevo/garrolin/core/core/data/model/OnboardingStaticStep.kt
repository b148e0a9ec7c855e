/*
 * Holds one onboarding step: its index, its name, and three optional content items (background,
 * image, description), each with a URL or text and a nullable downloaded flag. The class
 * implements Parcelable so it can be passed in an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: index, name, then each string
 * followed by its flag.
 */
package com.melbevo.garrolin.core.core.data.model

import android.os.Parcel
import android.os.Parcelable

data class OnboardingStaticStep(
    val index: Int,
    val stepName: String?,
    var backgroundFileUrl: String? = null,
    var isBackgroundDownloaded: Boolean? = null,
    var imageFileUrl: String? = null,
    var isImageDownloaded: Boolean? = null,
    var description: String? = null,
    var isDescriptionDownloaded: Boolean? = null,
    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable booleans are written as a presence flag followed by the value
        parcel.writeInt(index)
        parcel.writeString(stepName)
        parcel.writeString(backgroundFileUrl)
        // A null flag writes a single 0, true writes 1 then 1, and false writes 1 then 0, so the
        // reader can tell all three states apart.
        isBackgroundDownloaded?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(imageFileUrl)
        isImageDownloaded?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(description)
        isDescriptionDownloaded?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnboardingStaticStep> {
        override fun createFromParcel(parcel: Parcel): OnboardingStaticStep {
            // Arguments are read by position in the exact write order, so reordering either side
            // shifts every later field. A presence int of 0 gives null without reading a second
            // int.
            return OnboardingStaticStep(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
                parcel.readString(),
                parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
                parcel.readString(),
                parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null })
        }

        /**
         * Returns an array of the requested size whose entries all start as null.
         */
        override fun newArray(size: Int): Array<OnboardingStaticStep?> {
            return arrayOfNulls(size)
        }
    }
}

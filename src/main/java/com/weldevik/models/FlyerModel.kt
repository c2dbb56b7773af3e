/*
 * Describes one page of a weekly ad flyer. Gson fills it from JSON using the @SerializedName keys,
 * and it can be sent between components as a Parcelable. The selected flag has no annotation, so
 * Gson matches it by its field name. The Parcel constructor and writeToParcel must keep the same
 * field order and types: two longs, a string, an int, two strings, then one byte.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class FlyerModel() : Parcelable {

    @SerializedName("weeklyAdFlyerId")
    var weeklyAdFlyerId: Long = 0
    @SerializedName("weeklyAdFlyerPageId")
    var weeklyAdFlyerPageId: Long = 0
    @SerializedName("weeklyAdFlyerPageCode")
    var weeklyAdFlyerPageCode: String? = null
    @SerializedName("weeklyAdFlyerPageNumber")
    var weeklyAdFlyerPageNumber: Int = 0
    @SerializedName("mediaPath")
    var mediaPath: String? = null
    @SerializedName("pageMediaPath")
    var pageMediaPath: String? = null
    /**
     * A local selection flag that still survives parceling as a single byte.
     */
    var selected: Boolean = false

    /**
     * Reads fields in the same order writeToParcel writes them. A mismatch would shift every later
     * value.
     */
    constructor(parcel: Parcel) : this() {
        weeklyAdFlyerId = parcel.readLong()
        weeklyAdFlyerPageId = parcel.readLong()
        weeklyAdFlyerPageCode = parcel.readString()
        weeklyAdFlyerPageNumber = parcel.readInt()
        mediaPath = parcel.readString()
        pageMediaPath = parcel.readString()
        // Any nonzero byte reads back as true, and writeToParcel only ever writes 1 or 0.
        selected = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(weeklyAdFlyerId)
        dest.writeLong(weeklyAdFlyerPageId)
        dest.writeString(weeklyAdFlyerPageCode)
        dest.writeInt(weeklyAdFlyerPageNumber)
        dest.writeString(mediaPath)
        dest.writeString(pageMediaPath)
        dest.writeByte((if (selected) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlyerModel> {
        override fun createFromParcel(parcel: Parcel): FlyerModel {
            return FlyerModel(parcel)
        }

        override fun newArray(size: Int): Array<FlyerModel?> {
            return arrayOfNulls(size)
        }
    }


}

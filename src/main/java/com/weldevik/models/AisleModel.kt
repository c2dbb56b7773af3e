/*
 * Carries one aisle read from JSON, with Gson mapping the section keys onto the aisle properties,
 * and makes it Parcelable so it can be passed between Android components. CREATOR rebuilds an
 * instance through the parcel constructor, which reads back what writeToParcel wrote.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class AisleModel : Parcelable {

    @SerializedName("sectionId")
    var aisleId: Int = 0

    @SerializedName("sectionCode")
    var aisleCode: String? = null

    @SerializedName("sectionName")
    var aisle: String? = null

    @SerializedName("sectionSortKey")
    var aisleSortKey: String? = null

    constructor() {}

    /**
     * Reads must follow writeToParcel's order exactly: one int, then three strings; reordering
     * either side shifts every later value.
     */
    constructor(parcel: Parcel) : this() {
        this.aisleId = parcel.readInt()
        this.aisleCode = parcel.readString()
        this.aisle = parcel.readString()
        this.aisleSortKey = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(aisleId)
        parcel.writeString(aisleCode)
        parcel.writeString(aisle)
        parcel.writeString(aisleSortKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AisleModel> {
        override fun createFromParcel(parcel: Parcel): AisleModel {
            return AisleModel(parcel)
        }

        override fun newArray(size: Int): Array<AisleModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one free-text shopping entry with an optional category, aisle and price. Gson maps four of
 * its fields to JSON keys, while the aisle and category names carry no annotation. It is
 * Parcelable, so writeToParcel and the parcel constructor must read and write the six fields in
 * the same order, or values end up in the wrong fields.
 */
package com.weldevik.modules.shopping

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class FreeTextItem() : Parcelable {

    @SerializedName("freeText")
    var freeText: String? = null

    @SerializedName("freeTextMerchandiseCategoryId")
    var freeTextMerchandiseCategoryId: Long? = null

    @SerializedName("freeTextAisleId")
    var freeTextAisleId: Int? = null

    @SerializedName("freeTextPrice")
    var freeTextPrice: Double? = null
    var freeTextAisle: String? = null
    var freeTextMerchandiseCategoryName: String? = null

    constructor(parcel: Parcel) : this() {
        freeText = parcel.readString()
        // Nullable numbers go through writeValue/readValue so that a null survives the round trip,
        // and the safe cast turns a null that is read back into a null field.
        freeTextMerchandiseCategoryId = parcel.readValue(Long::class.java.classLoader) as? Long
        freeTextAisleId = parcel.readValue(Int::class.java.classLoader) as? Int
        freeTextPrice = parcel.readValue(Double::class.java.classLoader) as? Double
        freeTextAisle = parcel.readString()
        freeTextMerchandiseCategoryName = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(freeText)
        parcel.writeValue(freeTextMerchandiseCategoryId)
        parcel.writeValue(freeTextAisleId)
        parcel.writeValue(freeTextPrice)
        parcel.writeString(freeTextAisle)
        parcel.writeString(freeTextMerchandiseCategoryName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FreeTextItem> {
        override fun createFromParcel(parcel: Parcel): FreeTextItem {
            return FreeTextItem(parcel)
        }

        override fun newArray(size: Int): Array<FreeTextItem?> {
            return arrayOfNulls(size)
        }
    }
}

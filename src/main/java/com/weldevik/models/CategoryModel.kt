/*
 * Carries one merchandise category read from JSON, with Gson mapping the category keys onto these
 * properties, and makes it Parcelable so it can be passed between Android components.
 * writeToParcel and the parcel constructor must handle all seven fields in the same order and with
 * matching types; CREATOR rebuilds instances from a parcel.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CategoryModel : Parcelable {

    @SerializedName("categoryId")
    var merchandiseCategoryId: Long = 0

    @SerializedName("categoryCode")
    var merchandiseCategoryCode: String? = null

    @SerializedName("categoryName")
    var merchandiseCategoryName: String? = null

    @SerializedName("categorySortKey")
    var categorySortKey: String? = null

    @SerializedName("validUserPreference")
    var validUserPreference: Boolean = false

    @SerializedName("iconSelectedURL")
    var iconSelectedURL: String? = null

    @SerializedName("iconUnSelectedURL")
    var iconUnSelectedURL: String? = null

    constructor() {}

    constructor(parcel: Parcel) : this() {
        this.merchandiseCategoryId = parcel.readLong()
        this.merchandiseCategoryCode = parcel.readString()
        this.merchandiseCategoryName = parcel.readString()
        this.categorySortKey = parcel.readString()
        // Any nonzero byte counts as true, which undoes the 1 or 0 written by writeToParcel.
        this.validUserPreference = parcel.readByte().toInt() != 0
        this.iconSelectedURL = parcel.readString()
        this.iconUnSelectedURL = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(merchandiseCategoryId)
        parcel.writeString(merchandiseCategoryCode)
        parcel.writeString(merchandiseCategoryName)
        parcel.writeString(categorySortKey)
        // The flag is written as one byte: 1 for true, 0 for false.
        parcel.writeByte((if (validUserPreference) 1 else 0).toByte())
        parcel.writeString(iconSelectedURL)
        parcel.writeString(iconUnSelectedURL)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryModel> {
        override fun createFromParcel(parcel: Parcel): CategoryModel {
            return CategoryModel(parcel)
        }

        /**
         * Returns an array of the requested size, filled with nulls, as the Parcelable.Creator
         * contract expects.
         */
        override fun newArray(size: Int): Array<CategoryModel?> {
            return arrayOfNulls(size)
        }
    }

}

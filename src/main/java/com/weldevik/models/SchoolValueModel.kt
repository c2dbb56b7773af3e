/*
 * Pairs a key with a nested record of name, codes and street address fields, mapped from JSON by
 * Gson and sendable as an Android Parcelable. Each direction of the parcel handles one string:
 * writeToParcel writes key, and createFromParcel reads exactly that string into a model built with
 * the no-arg constructor.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SchoolValueModel() : Parcelable {
    @SerializedName("key")
    var key: String? = ""
    @SerializedName("value")
    @JvmField
    var value: Value_? = null

    /**
     * Because it is inner, a Value_ holds a reference to its enclosing model, so Kotlin code can
     * only create one through an instance, as in model.Value_().
     */
    inner class Value_ {

        @SerializedName("Name")
        @JvmField
        var Name: String? = null

        @SerializedName("VendLegCode")
        var VendLegCode: String? = null

        @SerializedName("AddressName")
        var AddressName: String? = null

        /**
         * The JSON key contains a space, so the annotation maps it onto the underscored property.
         */
        @SerializedName("Associated Store")
        var Associated_Store: String? = null

        @SerializedName("STREET")
        var STREET: String? = null

        @SerializedName("CITY")
        @JvmField
        var CITY: String? = null

        @SerializedName("STATE")
        var STATE: String? = null

        @SerializedName("ZIPCODE")
        @JvmField
        var ZIPCODE: String? = null
    }

    /**
     * Delegates to the no-arg constructor first, so the default empty-string key is set and then
     * overwritten.
     */
    constructor(key: String, valueModel: Value_) : this(){
        this.key = key
        this.value = valueModel
    }

    // Only the key is written; the value is not carried through a parcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SchoolValueModel> = object : Parcelable.Creator<SchoolValueModel> {
            override fun createFromParcel(parcel: Parcel): SchoolValueModel {
                val model = SchoolValueModel()
                model.key = parcel.readString()
                return model
            }

            override fun newArray(size: Int): Array<SchoolValueModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

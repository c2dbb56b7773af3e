/*
 * A store record read from JSON by Gson and passed between Android components as a Parcelable. The
 * Parcel constructor reads sixteen values in the same order that writeToParcel writes them, with
 * each boolean stored as one byte of 1 or 0. homeStoreCode, browseStoreCode and ecommerceUrl are
 * not parceled. After a round trip the two codes are null and ecommerceUrl reads as an empty
 * string.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.google.gson.annotations.SerializedName

class StoreModel : Parcelable {
    var homeStoreCode: Int? = null
        private set
    var browseStoreCode: Int? = null
        private set

    @SerializedName("storeid")
    var storeId:Long = 0

    @SerializedName("name")
    var storeName: String? = null

    @SerializedName("latitude")
    var latitude = 0.0
        private set

    @SerializedName("longitude")
    var longitude = 0.0
        private set

    @SerializedName("apptitle1")
    private var apptitle1: String? = null

    /**
     * Read-only view of apptitle1. The address property puts it on its first line.
     */
    val appTitle1: String?
        get() = apptitle1

    @SerializedName("apptitle2")
    private var apptitle2: String? = null

    val appTitle2: String?
        get() = apptitle2

    @SerializedName("isHomeStore")
    var isHomeStore:Boolean = false

    @SerializedName("isBrowseStore")
    var isBrowseStore:Boolean = false

    @SerializedName("distance")
    var distance = 0.0

    @SerializedName("storehours")
    var storeHours: String? = null
        private set

    @SerializedName("phone")
    var phone: String? = null
        private set

    @SerializedName("homeStoreIntercomName")
    var homeStoreIntercomName: String? = null

    @SerializedName("surveyImageMediaPath")
    var surveyImageMediaPath: String? = null
        private set

    // Prefixes "http://" when a non-empty URL has no scheme.
    @SerializedName("ecommerceURL")
    var ecommerceUrl: String? = null
        get() {
            if (field == null) {
                field = ""
            }
            if (!TextUtils.isEmpty(field)) {
                if (!field!!.startsWith("http://")) {
                    if (!field!!.startsWith("https://")) {
                        field = "http://$field"
                    }
                }
            }
            return field
        }
        private set

    @SerializedName("surveyURL")
    var surveyURL: String? = null
        private set

    @SerializedName("storeFloorMap")
    var storeFloorMap: String? = null

    @SerializedName("storeaisleavailable")
    var isStoreAisleAvailable:Boolean = false
        private set

    constructor() {}

    constructor(`in`: Parcel) {
        storeId = `in`.readLong()
        storeName = `in`.readString()
        latitude = `in`.readDouble()
        longitude = `in`.readDouble()
        apptitle1 = `in`.readString()
        apptitle2 = `in`.readString()
        // Each flag is true only when writeToParcel wrote 1 for it.
        isHomeStore = `in`.readByte().toInt() != 0
        isBrowseStore = `in`.readByte().toInt() != 0
        distance = `in`.readDouble()
        storeHours = `in`.readString()
        phone = `in`.readString()
        homeStoreIntercomName = `in`.readString()
        surveyImageMediaPath = `in`.readString()
        surveyURL = `in`.readString()
        // Aisle availability comes just before storeFloorMap both here and in writeToParcel, and
        // the two sequences must stay aligned.
        isStoreAisleAvailable = `in`.readByte().toInt() != 0
        storeFloorMap = `in`.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(storeId)
        dest.writeString(storeName)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeString(apptitle1)
        dest.writeString(apptitle2)
        dest.writeByte((if (isHomeStore) 1 else 0).toByte())
        dest.writeByte((if (isBrowseStore==true) 1 else 0).toByte())
        dest.writeDouble(distance)
        dest.writeString(storeHours)
        dest.writeString(phone)
        dest.writeString(homeStoreIntercomName)
        dest.writeString(surveyImageMediaPath)
        dest.writeString(surveyURL)
        dest.writeByte((if (isStoreAisleAvailable) 1 else 0).toByte())
        dest.writeString(storeFloorMap)
    }

    /**
     * trimIndent drops the blank first and last lines and the shared indent, leaving the two
     * titles separated by a newline. A null title appears as the text null.
     */
    val address: String
        get() = """
             $apptitle1
             $apptitle2
             """.trimIndent()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * As the companion named CREATOR, it is exposed as the static field that Android uses to
     * rebuild a StoreModel from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<StoreModel> {
        override fun createFromParcel(parcel: Parcel): StoreModel {
            return StoreModel(parcel)
        }

        override fun newArray(size: Int): Array<StoreModel?> {
            return arrayOfNulls(size)
        }
    }
}

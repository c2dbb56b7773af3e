/*
 * Describes one weekly ad flyer: its ids, dates, type and page position, plus its pages kept as a
 * raw Gson JsonArray. getFlyerList turns a JsonArray into FlyerModel objects and marks the first
 * one selected. For parceling, pageList is written as a JSON string at the end and parsed back
 * into a JsonArray on read. The scalar fields are read and written in a fixed order that differs
 * from their declaration order.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.google.gson.annotations.SerializedName

class WeeklyAdFlyerModel : Parcelable{

    /**
     * Unlike the other strings, this defaults to "". A null set later still passes through the
     * parcel as null.
     */
    @SerializedName("rules")
    var rules: String? = ""
    @SerializedName("storePromotionGroupId")
    var storePromotionGroupId: Long = 0L
    @SerializedName("hasStorePromotions")
    var hasStorePromotions: Boolean = false
    @SerializedName("description")
    var description: String? = null
    @SerializedName("startDate")
    var startDate: String? = null
    @SerializedName("endDate")
    var endDate: String? = null
    @SerializedName("adFlyerPageNumber")
    var adFlyerPageNumber: Int = 0
    @SerializedName("adFlyerPosition")
    var adFlyerPosition: Int = 0
    @SerializedName("adFlyerTypeName")
    var adFlyerTypeName: String? = null
    @SerializedName("adFlyerTypeId")
    var adFlyerTypeId: Int = 0
    @SerializedName("weeklyAdFlyerId")
    var weeklyAdFlyerId: Long = 0L
    @SerializedName("weeklyAdFlyerCode")
    var weeklyAdFlyerCode: String? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("mediaPath")
    var mediaPath: String? = null
    @SerializedName("adFlyerShareableLink")
    var adFlyerShareableLink: String? = null
    /**
     * Kept as untyped JSON. Parcel has no JsonArray writer, so it travels as text.
     */
    @SerializedName("pageList")
    var pageList: JsonArray? = null

    constructor()

    /**
     * The read order follows writeToParcel, not the field declarations; for example, rules is read
     * after description.
     */
    constructor(parcel: Parcel) : this() {
        storePromotionGroupId = parcel.readLong()
        // The boolean travels as a byte; any nonzero value reads as true.
        hasStorePromotions = parcel.readByte() != 0.toByte()
        description = parcel.readString()
        rules = parcel.readString()
        startDate = parcel.readString()
        endDate = parcel.readString()
        adFlyerPageNumber = parcel.readInt()
        adFlyerPosition = parcel.readInt()
        adFlyerTypeName = parcel.readString()
        adFlyerTypeId = parcel.readInt()
        weeklyAdFlyerId = parcel.readLong()
        weeklyAdFlyerCode = parcel.readString()
        name = parcel.readString()
        mediaPath = parcel.readString()
        adFlyerShareableLink = parcel.readString()
        // A null string falls back to "[]", so pageList is never null after reading. For example,
        // a null pageList is written as "[]" and comes back as an empty JsonArray. Text that
        // parses to something other than an array fails the cast.
        pageList = JsonParser.parseString(parcel.readString() ?: "[]") as JsonArray
    }

    /**
     * Converts the given array rather than the pageList field. An empty array gives an empty list
     * with nothing selected; otherwise only element 0 is marked selected.
     */
    fun getFlyerList(inputArray: JsonArray): ArrayList<FlyerModel> {
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // FlyerModel objects.
        val founderListType = object : TypeToken<ArrayList<FlyerModel>>() {}.type
        val list: ArrayList<FlyerModel>? = gson.fromJson(inputArray, founderListType)
        // The first page starts out selected
        if (list != null && !list.isEmpty()){
            list[0].selected = true
        }
        // Returns a fresh ArrayList, with an empty one standing in when Gson returns null.
        return ArrayList(list ?: ArrayList())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(storePromotionGroupId)
        // Writes 1 for true and 0 for false, matching the nonzero check on read.
        parcel.writeByte(if (hasStorePromotions) 1 else 0)
        parcel.writeString(description)
        parcel.writeString(rules)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeInt(adFlyerPageNumber)
        parcel.writeInt(adFlyerPosition)
        parcel.writeString(adFlyerTypeName)
        parcel.writeInt(adFlyerTypeId)
        parcel.writeLong(weeklyAdFlyerId)
        parcel.writeString(weeklyAdFlyerCode)
        parcel.writeString(name)
        parcel.writeString(mediaPath)
        parcel.writeString(adFlyerShareableLink)
        val gson = Gson()
        // A null pageList is written as "[]", so the reader always gets parseable JSON.
        val json = gson.toJson(pageList ?: JsonArray())
        parcel.writeString(json)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR is exposed as the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<WeeklyAdFlyerModel> {
        override fun createFromParcel(parcel: Parcel): WeeklyAdFlyerModel {
            return WeeklyAdFlyerModel(parcel)
        }

        /**
         * The array is filled with nulls; the Parcel machinery fills in the elements.
         */
        override fun newArray(size: Int): Array<WeeklyAdFlyerModel?> {
            return arrayOfNulls(size)
        }
    }
}

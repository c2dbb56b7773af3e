/*
 * Holds the label, sub-text, image URL, weekly ad flyer and position for one flyer card, and can
 * be passed between Android components as a Parcelable. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, so a field that is added or moved must change in
 * both.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable

/**
 * @Description: A helper class to get data required for displaying flyer cards
 */
class FlyerCardModel() : Parcelable {
    /**
     * Defaults to an empty string, but the Parcel constructor can set it to null.
     */
    var cardName: String? = ""
    var cardSubText: String? = null
    var imageUrl: String? = null
    var weeklyAdFlayer: WeeklyAdFlyerModel? = null
    var position: Int = 0

    constructor(parcel: Parcel) : this() {
        cardName = parcel.readString()
        cardSubText = parcel.readString()
        imageUrl = parcel.readString()
        // The WeeklyAdFlyerModel class loader is needed to rebuild the nested flyer. A null flyer
        // written by writeToParcel comes back as null.
        weeklyAdFlayer = parcel.readParcelable(WeeklyAdFlyerModel::class.java.classLoader)
        position = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardName)
        parcel.writeString(cardSubText)
        parcel.writeString(imageUrl)
        parcel.writeParcelable(weeklyAdFlayer, flags)
        parcel.writeInt(position)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlyerCardModel> {
        override fun createFromParcel(parcel: Parcel): FlyerCardModel {
            return FlyerCardModel(parcel)
        }

        override fun newArray(size: Int): Array<FlyerCardModel?> {
            return arrayOfNulls(size)
        }
    }

}

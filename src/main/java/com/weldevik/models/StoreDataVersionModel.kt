/*
 * Holds version markers for store data sets, most of them with a matching Sync field, and passes
 * the seven non-Sync values through a Parcel. The Parcel constructor reads in exactly the order
 * writeToParcel writes. Reads are positional, so reordering either side, or adding a field to only
 * one side, shifts every later value. The Sync fields are not parceled and come back null.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class StoreDataVersionModel : Parcelable {
    var storePromotionVersion: String? = null
    var billboardVersion: String? = null
    var storeInfoVersion: Int? = null
    var storePromotionVersionSync: String? = null
    var billboardVersionSync: String? = null
    var adFlyerVersionSync: String? = null

    /**
     * Only this property is renamed for JSON, to a key with a lowercase f. The other properties
     * use Gson's default of the property name.
     */
    @SerializedName("adflyerVersion")
    var adFlyerVersion: String? = null
    var loyaltyRewardsProductsVersionSync: String? = null
    var loyaltyRewardsProductsVersion: String? = null
    var couponsVersionSync: String? = null
    var couponsVersion: String? = null
    var aisleVersionSync: String? = null
    var aisleVersion: String? = null

    constructor() {}

    constructor(`in`: Parcel) {
        storePromotionVersion = `in`.readString()
        billboardVersion = `in`.readString()
        // readValue pairs with writeValue so that a null Int survives the parcel. A value that is
        // not an Int also becomes null through as?.
        storeInfoVersion = `in`.readValue(Int::class.java.classLoader) as? Int
        adFlyerVersion = `in`.readString()
        loyaltyRewardsProductsVersion = `in`.readString()
        couponsVersion = `in`.readString()
        aisleVersion = `in`.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(storePromotionVersion)
        dest.writeString(billboardVersion)
        dest.writeValue(storeInfoVersion)
        dest.writeString(adFlyerVersion)
        dest.writeString(loyaltyRewardsProductsVersion)
        dest.writeString(couponsVersion)
        dest.writeString(aisleVersion)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild it.
     */
    companion object CREATOR : Parcelable.Creator<StoreDataVersionModel> {
        override fun createFromParcel(parcel: Parcel): StoreDataVersionModel {
            return StoreDataVersionModel(parcel)
        }

        override fun newArray(size: Int): Array<StoreDataVersionModel?> {
            return arrayOfNulls(size)
        }
    }
}

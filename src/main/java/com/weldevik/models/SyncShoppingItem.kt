/*
 * Carries one shopping-list entry between Android components by flattening its fields into a
 * Parcel and rebuilding them. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, because a Parcel holds values by position, not by name. Reordering,
 * adding or removing a field on one side only would shift every later value. Nullable ids and the
 * price go through writeValue/readValue, which keeps null distinct from zero. The companion
 * CREATOR is what the platform calls to rebuild instances.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable

open class SyncShoppingItem() : Parcelable {
    var productCode: String? = null
    var storePromotionGroupId: Long? = null
    var couponId: Long? = null
    var shoppingListItemId: Long? = null
    /**
     * Defaults to 1 for entries built with the no-arg constructor; unlike the nullable fields it
     * is written with writeInt, so it can never come back as null.
     */
    var quantity: Int = 1
    var checkedByCustomerId: Long? = null

    var campaignImpressionId: Int? = null

    var addedFromAppFeatureId: Int? = null
    var productId: Long? = null

    var freeText: String? = null

    var freeTextMerchandiseCategoryId: Long? = null
    var freeTextAisleId: Int? = null

    var freeTextPrice: Double? = null

    /**
     * Each readValue result is narrowed with as?, so a null written by writeValue comes back as
     * null rather than throwing.
     */
    constructor(parcel: Parcel) : this() {
        productCode = parcel.readString()
        storePromotionGroupId = parcel.readValue(Long::class.java.classLoader) as? Long
        couponId = parcel.readValue(Long::class.java.classLoader) as? Long
        shoppingListItemId = parcel.readValue(Long::class.java.classLoader) as? Long
        quantity = parcel.readInt()
        checkedByCustomerId = parcel.readValue(Long::class.java.classLoader) as? Long
        campaignImpressionId = parcel.readValue(Int::class.java.classLoader) as? Int
        addedFromAppFeatureId = parcel.readValue(Int::class.java.classLoader) as? Int
        productId = parcel.readValue(Long::class.java.classLoader) as? Long
        freeText = parcel.readString()
        freeTextMerchandiseCategoryId = parcel.readValue(Long::class.java.classLoader) as? Long
        freeTextAisleId = parcel.readValue(Int::class.java.classLoader) as? Int
        freeTextPrice = parcel.readValue(Double::class.java.classLoader) as? Double
    }

    /**
     * Any change here must be mirrored in the Parcel constructor, field for field and type for
     * type.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productCode)
        parcel.writeValue(storePromotionGroupId)
        parcel.writeValue(couponId)
        parcel.writeValue(shoppingListItemId)
        parcel.writeInt(quantity)
        parcel.writeValue(checkedByCustomerId)
        parcel.writeValue(campaignImpressionId)
        parcel.writeValue(addedFromAppFeatureId)
        parcel.writeValue(productId)
        parcel.writeString(freeText)
        parcel.writeValue(freeTextMerchandiseCategoryId)
        parcel.writeValue(freeTextAisleId)
        parcel.writeValue(freeTextPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<SyncShoppingItem> {
        override fun createFromParcel(parcel: Parcel): SyncShoppingItem {
            return SyncShoppingItem(parcel)
        }

        override fun newArray(size: Int): Array<SyncShoppingItem?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Represents a generic product entry in three forms. It can be a section header, built from a
 * title. It can be a quoted free-text search entry, built from a name and a flag. It can be a
 * category-tagged item read from JSON with capitalized keys. updateFreeText turns an entry into a
 * ready free-text item by normalizing its name, category and quantities. Only category, codes,
 * names, media paths and score go through the parcel. sectionTitle, searchQuery, freeTextItem and
 * the quantities come back holding the defaults set by init and the property initializers.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.weldevik.modules.shopping.FreeTextItem
import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

class GenericProductsModel : ProductModel, Parcelable{
    var sectionTitle = ""
    @SerializedName("CategoryId")
    var categoryId: Long = 0
    @SerializedName("CategoryCode")
    var categoryCode: String? = null
    @SerializedName("CategoryName")
    var categoryName: String? = null
    var name2: String? = null
    var recentTransactionScore: Int = 0
    var searchQuery: Boolean = false

    /**
     * Runs once per instance, whichever constructor is used, because every path reaches super().
     * Each entry therefore starts with its own FreeTextItem and an empty title.
     */
    init {
        freeTextItem = FreeTextItem()
        sectionTitle = ""
    }

    constructor() : super()

    constructor(sectionTitle:String) : this() {
        this.sectionTitle = sectionTitle
    }
    constructor(name: String, searchQuery: Boolean) : this() {
        // The displayed name is wrapped in single quotes, so milk becomes 'milk'. The free text
        // keeps the raw milk, and updateFreeText strips the quotes again.
        this.name = "'" + name + "'"
        freeTextItem = FreeTextItem()
        if (freeTextItem != null) {
            freeTextItem!!.freeText= name
        }
        this.searchQuery = searchQuery
        sectionTitle = ""
    }

    /**
     * Copies the cleaned name and the category into freeTextItem and resets checkedByCustomerId to
     * 0. Quantity-style fields below 1 are raised to 1, so the entry can be stored as a free-text
     * item.
     */
    fun updateFreeText() {

        if (freeTextItem == null) {
            freeTextItem = FreeTextItem()
        }

        // A null or empty name becomes "". Both ' and " are removed, so 'milk' becomes milk.
        this.name = (if (TextUtils.isEmpty(this@GenericProductsModel.name)) "" else this@GenericProductsModel.name)!!.replace("'", "").replace("\"", "")
        freeTextItem?.freeText = this.name
        freeTextItem?.freeTextMerchandiseCategoryId = this.categoryId
        freeTextItem?.freeTextMerchandiseCategoryName = this.categoryName
        this.checkedByCustomerId = 0
        // Zero or negative counts become 1, for example quantity -2 becomes 1. Positive values are
        // kept.
        if (this.defaultQuantity <= 0) {
            this.defaultQuantity = 1
        }
        if (this.quantity <= 0) {
            this.quantity = 1
        }
        if (this.priceInfoQuantity <= 0) {
            this.priceInfoQuantity = 1
        }
        if (this.minQuantity <= 0) {
            this.minQuantity = 1
        }
        // compareTo ignores scale, so a price of 0.00 matches zero and is replaced by a scale-0
        // zero, BigDecimal.valueOf(0).
        if (this.minQuantityPrice.compareTo(BigDecimal.ZERO) == 0) {
            this.minQuantityPrice = BigDecimal.valueOf(0)
        }

        if (this.quantityPrice.compareTo(BigDecimal.ZERO) == 0) {
            this.quantityPrice = BigDecimal.valueOf(0)
        }
    }
    /**
     * this() runs first, so init defaults apply to every field not read here. The read order must
     * mirror writeToParcel.
     */
    constructor(parcel: Parcel) : this() {
        categoryId = parcel.readLong()
        categoryCode = parcel.readString()
        categoryName = parcel.readString()
        productCode = parcel.readString()
        name = parcel.readString()
        name2 = parcel.readString()
        mediaPath = parcel.readString()
        detailMediaPath = parcel.readString()
        detailTextMediaPath = parcel.readString()
        recentTransactionScore = parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(categoryId)
        dest.writeString(categoryCode)
        dest.writeString(categoryName)
        dest.writeString(productCode)
        dest.writeString(name)
        dest.writeString(name2)
        dest.writeString(mediaPath)
        dest.writeString(detailMediaPath)
        dest.writeString(detailTextMediaPath)
        dest.writeInt(recentTransactionScore)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GenericProductsModel> {
        override fun createFromParcel(parcel: Parcel): GenericProductsModel {
            return GenericProductsModel(parcel)
        }

        override fun newArray(size: Int): Array<GenericProductsModel?> {
            return arrayOfNulls(size)
        }
    }


}

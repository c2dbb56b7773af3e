/*
 * Wraps a ProductModel together with a flat product-suggestion record (category code, id and name,
 * product code, name, score) and makes both parcelable. One public constructor wraps an existing
 * ProductModel and the other builds a fresh one from raw fields. Both call initProduct to fill
 * quantity, price, coupon and free-text defaults. convertToProduct then copies the wrapper's own
 * fields back onto the product: always for the raw-field constructor, but for the product
 * constructor only when productId is not positive. writeToParcel and the private Parcel
 * constructor must handle the fields in the same order.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable
import com.weldevik.modules.shopping.FreeTextItem
import java.math.BigDecimal

class DatabaseProductModel : Parcelable {

    /**
     * Keeps this default only when the raw-field constructor is used; the product constructor sets
     * it to "" and the Parcel constructor reads it back.
     */
    var section: String? = "Quick suggestions"
    var distance: Int = 0
    private val merchandiseCategoryCode: String
    private val merchandiseCategoryId: Long
    private var score: Double = 0.toDouble()
    private val merchandiseCategoryName: String?
    private val productCode: String?
    var name: String?
    val titleOn: Boolean
    var isChecked: Boolean = false
    val product: ProductModel?

    /**
     * Category code with leading and trailing whitespace removed
     */
    fun getMerchandiseCategoryCode(): String {
        // Trims by hand, treating any character up to ' ' as whitespace: i moves forward to the
        // first non-blank character, then j moves back to the last one. For example, "  A1 " gives
        // "A1", and an empty or all-blank code gives "".
        var i = 0
        var j = merchandiseCategoryCode.length - 1
        var startFound = false
        while (i <= j) {
            val isWhitespace = merchandiseCategoryCode[if (!startFound) i else j] <= ' '
            when (startFound) {
                false -> if (!isWhitespace) startFound = true else i++
                else -> if (!isWhitespace) return merchandiseCategoryCode.subSequence(i, j + 1).toString() else j--
            }
        }
        return ""
    }

    /**
     * Also replaces a null name with "" in the field itself, then removes every double quote, e.g.
     * Milk "2%" gives Milk 2%.
     */
    fun getUnquotedName(): String {
        if (name == null) name = ""
        return name!!.replace("\"", "")
    }

    /**
     * Reads in exactly the order writeToParcel writes; any change to one must be made to the
     * other.
     */
    private constructor(`in`: Parcel) {
        distance = `in`.readInt()
        merchandiseCategoryCode = `in`.readString()!!
        merchandiseCategoryId = `in`.readLong()
        score = `in`.readDouble()
        merchandiseCategoryName = `in`.readString()
        productCode = `in`.readString()
        name = `in`.readString()
        section = `in`.readString()
        // Uses ProductModel's class loader so the nested parcelable can be recreated.
        product = `in`.readParcelable(ProductModel::class.java.classLoader)
        titleOn = `in`.readByte().toInt() != 0
        isChecked = `in`.readByte().toInt() != 0
    }

    constructor(product: ProductModel) {
        this.product = product
        productCode = product.productCode
        // Kotlin's toString on a null value gives the text "null", so a missing name or category
        // arrives here as that string rather than as null.
        name = product.name.toString()
        merchandiseCategoryCode = product.merchandiseCategoryCode.toString()
        // Backslashes are stripped from the category name in both public constructors.
        merchandiseCategoryName = product.merchandiseCategoryName.toString().replace("\\", "")
        section = ""
        isChecked = false
        merchandiseCategoryId = product.merchandiseCategoryId
        titleOn = product.titleOn
        initProduct()
        // A product with a positive id keeps its own code and name; otherwise the wrapper's
        // values, including the cleaned category name, are written back and a free-text entry is
        // filled in.
        if (product.productId <= 0)
            convertToProduct()
    }

    /**
     * Always starts from a new ProductModel, so convertToProduct runs unconditionally here;
     * distance stays 0.
     */
    constructor(productCode: String?, name: String?, merchandiseCategoryCode: String, merchandiseCategoryName: String, merchandiseCategoryId: Long, score: Double, titleOn: Boolean, isChecked: Boolean) {
        this.productCode = productCode
        this.name = name
        this.merchandiseCategoryCode = merchandiseCategoryCode
        this.merchandiseCategoryName = merchandiseCategoryName.replace("\\", "")
        this.merchandiseCategoryId = merchandiseCategoryId
        this.score = score
        this.titleOn = titleOn
        this.isChecked = isChecked
        this.product = ProductModel()
        this.product.freeTextItem = FreeTextItem()
        initProduct()
        convertToProduct()
    }

    /**
     * Any quantity at or below zero becomes 1, e.g. quantity -2 gives 1. A price that is null or
     * numerically zero becomes BigDecimal 0, so 0.00 is replaced as well. A missing coupon or
     * free-text item is created.
     */
    private fun initProduct() {
        if (product!!.defaultQuantity <= 0)
            product.defaultQuantity = 1
        if (product.quantity <= 0)
            product.quantity = 1
        if (product.priceInfoQuantity <= 0)
            product.priceInfoQuantity = 1

        if (product.minQuantity <= 0)
            product.minQuantity = 1
        if (product.minQuantityPrice == null || product.minQuantityPrice!!.compareTo(BigDecimal.ZERO) == 0)
            product.minQuantityPrice = BigDecimal.valueOf(0)
        if (product.quantityPrice == null || product.quantityPrice!!.compareTo(BigDecimal.ZERO) == 0)
            product.quantityPrice = BigDecimal.valueOf(0)

        if (product.coupon == null)
            product.coupon = CouponModel()
        if (product.freeTextItem == null)
            product.freeTextItem = FreeTextItem()
    }


    /**
     * Makes the product act as a free-text item: the name becomes the free text, the category id
     * is copied, and the aisle id and price are reset to 0.
     */
    private fun convertToProduct() {
        product!!.productCode = productCode
        product.name = name
        product.merchandiseCategoryName = merchandiseCategoryName
        product.merchandiseCategoryCode = merchandiseCategoryCode
        product.merchandiseCategoryId = merchandiseCategoryId
        if (product.freeTextItem == null)
            product.freeTextItem = FreeTextItem()
        product.freeTextItem!!.freeText = name
        product.freeTextItem!!.freeTextMerchandiseCategoryId = merchandiseCategoryId
        product.freeTextItem!!.freeTextAisleId = 0
        product.freeTextItem!!.freeTextPrice = 0.0
    }

    override fun toString(): String {
        // Returns the untrimmed category code; getMerchandiseCategoryCode is the trimmed form.
        return merchandiseCategoryCode
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(distance)
        dest.writeString(merchandiseCategoryCode)
        dest.writeLong(merchandiseCategoryId)
        dest.writeDouble(score)
        dest.writeString(merchandiseCategoryName)
        dest.writeString(productCode)
        dest.writeString(name)
        dest.writeString(section)
        dest.writeParcelable(product, flags)
        // Booleans go out as a byte of 1 or 0 because the Parcel constructor reads them back with
        // != 0.
        dest.writeByte((if (titleOn) 1 else 0).toByte())
        dest.writeByte((if (isChecked) 1 else 0).toByte())
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DatabaseProductModel> = object : Parcelable.Creator<DatabaseProductModel> {
            override fun createFromParcel(`in`: Parcel): DatabaseProductModel {
                return DatabaseProductModel(`in`)
            }

            override fun newArray(size: Int): Array<DatabaseProductModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

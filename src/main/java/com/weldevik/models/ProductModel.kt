/*
 * ProductModel holds one product or shopping-list entry, filled by Gson through the SerializedName
 * keys, or by one of three constructors: empty, free-text name or coupon. It travels between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must touch the same
 * fields in the same order and with the same types. Derived properties and helper methods turn the
 * raw fields into display text, such as section titles, expiry countdowns, aisle names and coupon
 * links. All fields are mutable and have no synchronization, so an instance shared across threads
 * needs outside coordination.
 */
package com.weldevik.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.modules.shopping.FreeTextItem
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.DateOperations
import com.weldevik.utils.GetProductType
import com.weldevik.validation.FieldValidator
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale

open class ProductModel : Parcelable {
    @SerializedName("storePromotionRules")
    var storePromotionRules: String? = null

    /**
     * The Parcel constructor maps a null read to zero, so this price is never null after
     * unparcelling.
     */
    @SerializedName("minQuantityPrice")
    var minQuantityPrice: BigDecimal = BigDecimal.valueOf(0)

    @SerializedName("quantityPrice")
    var quantityPrice: BigDecimal = BigDecimal.valueOf(0)

    /**
     * Kept non-null: both the Parcel constructor and the coupon constructor replace a null source
     * value with an empty string.
     */
    @SerializedName("categorySortKey")
    var categorySortKey: String = ""

    @SerializedName("aisleSortKey")
    var aisleSortKey: String = ""

    /**
     * The property name is plural, but the JSON key is the singular "description".
     */
    @SerializedName("description")
    var descriptions: String? = null

    @SerializedName("price")
    var price: String? = null

    @SerializedName("detailsImagePath")
    var detailsImagePath: String? = null

    @SerializedName("detailsTextPath")
    var detailsTextPath: String? = null

    @SerializedName("priceId")
    var priceId: Long = 0

    @SerializedName("storeProductId")
    var storeProductId: Long = 0

    @SerializedName("productId")
    var productId: Long = 0

    @SerializedName("productCode")
    var productCode: String? = null

    @SerializedName("merchandiseSubCategoryCode")
    var merchandiseSubCategoryCode: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("aisle")
    var aisle: String? = null

    @SerializedName("aisleId")
    var aisleId: Int = 0

    @SerializedName("image")
    var image: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("name2Label")
    var name2Label: String? = null

    @SerializedName("priceLabel")
    var priceLabel: String? = null

    @SerializedName("minQuantity")
    var minQuantity: Int = 0

    @SerializedName("quantity")
    var quantity: Int = 0

    @SerializedName("priceInfoQuantity")
    var priceInfoQuantity: Int = 0

    @SerializedName("defaultQuantity")
    var defaultQuantity: Int = 0

    @SerializedName("measureUnit")
    var measureUnit: String? = null

    @SerializedName("mediaPath")
    var mediaPath: String? = null

    @SerializedName("detailMediaPath")
    var detailMediaPath: String? = null

    @SerializedName("detailTextMediaPath")
    var detailTextMediaPath: String? = null

    @SerializedName("merchandiseCategoryCode")
    var merchandiseCategoryCode: String? = null

    @SerializedName("merchandiseCategoryId")
    var merchandiseCategoryId: Long = 0

    @SerializedName("merchandiseCategoryName")
    var merchandiseCategoryName: String? = null

    @SerializedName("oldPriceLabel")
    var oldPriceLabel: String? = null

    @SerializedName("fixtureId")
    var fixtureId: String? = null

    @SerializedName("watchListItemId")
    var watchListItemId: Long = 0

    @SerializedName("expirationTimestamp")
    var expirationTimestamp: String? = null

    @SerializedName("expirationStoreTimestamp")
    var expirationStoreTimestamp: String? = null

    /**
     * The JSON key spells TimeStamp with a capital S, unlike the property name.
     */
    @SerializedName("modifiedTimeStamp")
    var modifiedTimestamp: String? = null

    @SerializedName("targetShoppingListItemId")
    var targetShoppingListItemId: Long = 0

    @SerializedName("targetShoppingListItemQuantity")
    var targetShoppingListItemQuantity: Int = 0

    @SerializedName("shoppingListItemId")
    var shoppingListItemId: Long = 0

    @SerializedName("customerId")
    var customerId: Long = 0

    @SerializedName("listId")
    var listId: Long = 0

    /**
     * Nullable so that "not checked" stays distinct from 0, which is why it is parcelled with
     * writeValue/readValue rather than writeLong.
     */
    @SerializedName("checkedByCustomerId")
    var checkedByCustomerId: Long? = null

    @SerializedName("mapPath")
    var mapPath: String? = null

    @SerializedName("startTimestamp")
    var startTimestamp: String? = null

    @SerializedName("minQuantitySavings")
    var minQuantitySavings = 0.0

    @SerializedName("quantitySavings")
    var quantitySavings = 0.0

    @SerializedName("loyaltyReward")
    var loyaltyReward: String? = null

    @SerializedName("distance")
    var distance: String? = null

    @SerializedName("section")
    var section: String? = null

    @SerializedName("storePromotionId")
    var storePromotionId: Long = 0

    @SerializedName("rank")
    var rank: Int = 0

    @SerializedName("productDetailShareableLink")
    var productDetailShareableLink: String? = null

    @SerializedName("sourceId")
    var sourceId: Int = 0

    @SerializedName("score")
    var score: Double = 0.toDouble()

    /**
     * This and the unannotated fields below are still serialized by Gson under their own names and
     * are included in the parcel.
     */
    var deleteTimestamp: Long = 0

    @SerializedName("is_delete")
    var itemDeleted: Boolean = false
    var itemPurchased: Boolean = false
    var checked: Boolean = false
    var totalPrice: Double = 0.toDouble()
    var titleOn: Boolean = false

    @SerializedName("isOfflineShoppingListItem")
    var isOfflineShoppingListItem: Boolean = false
    @SerializedName("tags")
    var tags: ArrayList<TagsModel>? = null
    @SerializedName("coupon")
    var coupon: CouponModel? = null
    /**
     * Only getCouponLinkText reads this count, and it is the last value in the parcel.
     */
    var couponCount = 0

    @SerializedName("productAdFlyer")
    var weeklyAdFlyer: WeeklyAdFlyerModel? = null

    @SerializedName("freeTextItem")
    var freeTextItem: FreeTextItem? = null
    /**
     * This flag is not written to the parcel, so it resets to false after a parcel round trip.
     */
    var similarItemsVisible: Boolean = false
    /**
     * Parcelled recursively through the same CREATOR, so each nested product carries its own full
     * field set.
     */
    var similarProducts: ArrayList<ProductModel>? = null

    fun setTitle(visible: Boolean) {
        titleOn = visible
    }

    /**
     * Any type other than ProductType.PRODUCT always counts as available. A PRODUCT needs a
     * positive storeProductId; for example, a PRODUCT with storeProductId 0 returns false.
     */
    fun productAvailable(): Boolean {
        return GetProductType.get(this) != ProductType.PRODUCT || storeProductId > 0
    }

    /**
     * Leaves every field at its declared default; quantities stay 0 and collections stay null.
     */
    constructor()

    // Reads the fields in the same order as writeToParcel writes them
    protected constructor(`in`: Parcel) {
        // Every read here must match the type and position of its write in writeToParcel. A
        // missing or reordered entry shifts every later read and corrupts the rest of the object.
        descriptions = `in`.readString()
        price = `in`.readString()
        detailsImagePath = `in`.readString()
        detailsTextPath = `in`.readString()
        priceId = `in`.readLong()
        storeProductId = `in`.readLong()
        productId = `in`.readLong()
        productCode = `in`.readString()
        merchandiseSubCategoryCode = `in`.readString()
        name = `in`.readString()
        aisle = `in`.readString()
        aisleId = `in`.readInt()
        image = `in`.readString()
        title = `in`.readString()
        name2Label = `in`.readString()
        priceLabel = `in`.readString()
        minQuantity = `in`.readInt()
        quantity = `in`.readInt()
        priceInfoQuantity = `in`.readInt()
        defaultQuantity = `in`.readInt()
        measureUnit = `in`.readString()
        // readString can return null, so the elvis keeps the non-null String fields valid.
        categorySortKey = `in`.readString() ?: ""
        aisleSortKey = `in`.readString() ?: ""
        mediaPath = `in`.readString()
        detailMediaPath = `in`.readString()
        detailTextMediaPath = `in`.readString()
        merchandiseCategoryCode = `in`.readString()
        merchandiseCategoryId = `in`.readLong()
        merchandiseCategoryName = `in`.readString()
        oldPriceLabel = `in`.readString()
        fixtureId = `in`.readString()
        watchListItemId = `in`.readLong()
        expirationTimestamp = `in`.readString()
        expirationStoreTimestamp = `in`.readString()
        modifiedTimestamp = `in`.readString()
        targetShoppingListItemId = `in`.readLong()
        targetShoppingListItemQuantity = `in`.readInt()
        shoppingListItemId = `in`.readLong()
        customerId = `in`.readLong()
        listId = `in`.readLong()
        // readValue returns the boxed Long that writeValue stored, or null when the value was
        // null.
        checkedByCustomerId = `in`.readValue(Long::class.java.classLoader) as Long?
        mapPath = `in`.readString()
        startTimestamp = `in`.readString()
        minQuantitySavings = `in`.readDouble()
        quantitySavings = `in`.readDouble()
        loyaltyReward = `in`.readString()
        distance = `in`.readString()
        section = `in`.readString()
        freeTextItem = `in`.readParcelable(FreeTextItem::class.java.classLoader)
        weeklyAdFlyer = `in`.readParcelable(WeeklyAdFlyerModel::class.java.classLoader)
        tags = `in`.createTypedArrayList(TagsModel.CREATOR)
        storePromotionId = `in`.readLong()
        rank = `in`.readInt()
        productDetailShareableLink = `in`.readString()
        sourceId = `in`.readInt()
        score = `in`.readDouble()
        deleteTimestamp = `in`.readLong()
        itemDeleted = `in`.readByte().toInt() != 0
        itemPurchased = `in`.readByte().toInt() != 0
        totalPrice = `in`.readDouble()
        titleOn = `in`.readByte().toInt() != 0
        isOfflineShoppingListItem = `in`.readByte().toInt() != 0
        coupon = `in`.readParcelable(CouponModel::class.java.classLoader)
        // The element type is ProductModel, so nested similar products always come back as plain
        // ProductModel instances.
        similarProducts = `in`.createTypedArrayList(CREATOR)
        storePromotionRules = `in`.readString()
        // Reads the BigDecimal that writeSerializable stored, and falls back to zero if the value
        // was null.
        minQuantityPrice = `in`.readSerializable() as BigDecimal? ?: BigDecimal.valueOf(0)
        quantityPrice = `in`.readSerializable() as BigDecimal? ?: BigDecimal.valueOf(0)
        checked = `in`.readByte().toInt() != 0
        couponCount = `in`.readInt()
    }

    /**
     * "Popular" and "Specials" are matched ignoring case and replaced with fixed sentences. Any
     * other value is returned unchanged, and a null section gives an empty string.
     */
    fun getSectionName(): String {
        if (section != null) {
            if (section.equals("Popular", ignoreCase = true)) {
                return "Suggestions from popular items"
            } else if (section.equals("Specials", ignoreCase = true)) {
                return "Suggestions from your specials"
            }
        }
        return section ?: ""
    }

    /**
     * Gives an empty string when there is no store expiry. Otherwise it uses
     * DateOperations.getDateOnly, and the !! throws if that returns null.
     */
    fun expiryDate(): String {
        return if (expirationStoreTimestamp == null) "" else DateOperations
                .getDateOnly(expirationStoreTimestamp!!)!!
    }

    fun getSource(context: Context): String {
        return ConfigurationOperations.whiteLabelConfig(context).getSource(sourceId)
    }

    /**
     * Callers must make sure modifiedTimestamp is set; a null timestamp or a null result throws a
     * NullPointerException.
     */
    fun getModifiedDate(): String {
        return DateOperations.getDateOnly(modifiedTimestamp!!)!!
    }

    /**
     * Builds a SQL LIKE fragment that matches productCode anywhere inside arrayOfProductCodes.
     * When a flyer is attached, a newline and the flyer's storePromotionGroupId are appended.
     */
    override fun toString(): String {
        return if (weeklyAdFlyer == null) {
            "arrayOfProductCodes LIKE '%$productCode%'"

        } else {
            "arrayOfProductCodes LIKE '%" + productCode.toString() + "%'\n" + weeklyAdFlyer!!.storePromotionGroupId
        }
    }

    // A valid code is a positive number with more than six characters once trimmed
    fun validProductCode(): Boolean {
        if (productCode == null) {
            return false
        }
        // A parse failure leaves code at 0, which falls through to false below.
        var code: Long = 0
        try {
            code = java.lang.Long.parseLong(productCode)
        } catch (e: NumberFormatException) {
        }

        // For example, "1234567" parses to a positive number with 7 characters and returns true.
        // "123456" has only 6 characters and returns false, and "-1234567" is not positive and
        // returns false.
        return if (code > 0L) {
            productCode?.trim { it <= ' ' }?.length!! > 6
        } else false
    }

    /**
     * Returns an empty string, not null, when the code fails validProductCode.
     */
    val productUpc: String?
        get() = if (!validProductCode()) "" else productCode

    /**
     * A non-positive aisleId gives the placeholder text even if aisle holds a value.
     */
    val aisleName: String?
        get() = if (aisleId <= 0) "Location coming soon" else aisle

    /**
     * A quantity of 0 or less falls back to minQuantity; for example, quantity 0 with minQuantity
     * 2 gives 2.
     */
    val quantityValue: Int
        get() = if (quantity > 0) quantity else minQuantity

    /**
     * A null list gives an empty string, while an empty list serializes to "[]".
     */
    val tagsJson: String
        get() = if (tags == null) "" else Gson().toJson(tags)

    val configSourceId: Int
        get() {
            // A positive sourceId wins. Otherwise the SEARCH source id from the global
            // Configuration is used, and the !! throws if the configuration is not loaded.
            return if (sourceId > 0) {
                sourceId
            } else Configuration.getInstance()!!.config!!
                    .getSourceId(ProductSource.SEARCH)
        }

    /**
     * Parses expirationStoreTimestamp as MM/dd/yyyy HH:mm:ss in the US locale. It returns null
     * when there is no timestamp or more than 7 days remain, "Nd" for 1 to 7 days, "Nh" when the
     * day count is 0 or less but hours are positive, and otherwise "now". For example, 3 days
     * gives "3d", and 0 days with 5 hours gives "5h".
     */
    fun daysRemaining(): String? {
        if (expirationStoreTimestamp != null && !TextUtils.isEmpty(expirationStoreTimestamp)) {
            val diff = DateOperations.getDays(expirationStoreTimestamp!!, SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US))
            if (diff <= 7) {
                if (diff <= 0) {
                    val diffHours = DateOperations.getHours(expirationStoreTimestamp!!, SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US))
                    return if (diffHours <= 0) {
                        String.format("%s", "now")
                    } else String.format("%s%s", diffHours, "h")
                }
                return String.format("%s%s", diff, "d")
            }
        }
        return null
    }

    /**
     * Field order and types here define the parcel layout that the Parcel constructor reads back.
     * The flags value i is passed on to the nested writeParcelable calls.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(descriptions)
        parcel.writeString(price)
        parcel.writeString(detailsImagePath)
        parcel.writeString(detailsTextPath)
        parcel.writeLong(priceId)
        parcel.writeLong(storeProductId)
        parcel.writeLong(productId)
        parcel.writeString(productCode)
        parcel.writeString(merchandiseSubCategoryCode)
        parcel.writeString(name)
        parcel.writeString(aisle)
        parcel.writeInt(aisleId)
        parcel.writeString(image)
        parcel.writeString(title)
        parcel.writeString(name2Label)
        parcel.writeString(priceLabel)
        parcel.writeInt(minQuantity)
        parcel.writeInt(quantity)
        parcel.writeInt(priceInfoQuantity)
        parcel.writeInt(defaultQuantity)
        parcel.writeString(measureUnit)
        parcel.writeString(categorySortKey)
        parcel.writeString(aisleSortKey)
        parcel.writeString(mediaPath)
        parcel.writeString(detailMediaPath)
        parcel.writeString(detailTextMediaPath)
        parcel.writeString(merchandiseCategoryCode)
        parcel.writeLong(merchandiseCategoryId)
        parcel.writeString(merchandiseCategoryName)
        parcel.writeString(oldPriceLabel)
        parcel.writeString(fixtureId)
        parcel.writeLong(watchListItemId)
        parcel.writeString(expirationTimestamp)
        parcel.writeString(expirationStoreTimestamp)
        parcel.writeString(modifiedTimestamp)
        parcel.writeLong(targetShoppingListItemId)
        parcel.writeInt(targetShoppingListItemQuantity)
        parcel.writeLong(shoppingListItemId)
        parcel.writeLong(customerId)
        parcel.writeLong(listId)
        parcel.writeValue(checkedByCustomerId)
        parcel.writeString(mapPath)
        parcel.writeString(startTimestamp)
        parcel.writeDouble(minQuantitySavings)
        parcel.writeDouble(quantitySavings)
        parcel.writeString(loyaltyReward)
        parcel.writeString(distance)
        parcel.writeString(section)
        parcel.writeParcelable(freeTextItem, i)
        parcel.writeParcelable(weeklyAdFlyer, i)
        // writeTypedList accepts null, so tags and similarProducts may be unset when parcelled.
        parcel.writeTypedList(tags)
        parcel.writeLong(storePromotionId)
        parcel.writeInt(rank)
        parcel.writeString(productDetailShareableLink)
        parcel.writeInt(sourceId)
        parcel.writeDouble(score)
        parcel.writeLong(deleteTimestamp)
        // Booleans go in as single bytes, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        parcel.writeByte((if (itemDeleted) 1 else 0).toByte())
        parcel.writeByte((if (itemPurchased) 1 else 0).toByte())
        parcel.writeDouble(totalPrice)
        parcel.writeByte((if (titleOn) 1 else 0).toByte())
        parcel.writeByte((if (isOfflineShoppingListItem) 1 else 0).toByte())
        parcel.writeParcelable(coupon, i)
        parcel.writeTypedList(similarProducts)
        parcel.writeString(storePromotionRules)
        // BigDecimal has no Parcel primitive, so it is written through Java serialization.
        parcel.writeSerializable(minQuantityPrice)
        parcel.writeSerializable(quantityPrice)
        parcel.writeByte((if (checked) 1 else 0).toByte())
        parcel.writeInt(couponCount)
    }

    /**
     * Creates a free-text list entry. The name is cleaned by FieldValidator first, and that
     * cleaned value is also copied into the FreeTextItem, so both always hold the same text. All
     * three quantities start at 1.
     */
    constructor(name: String) {
        this.name = FieldValidator.removeSpecialChars(name)
        quantity = 1
        minQuantity = 1
        defaultQuantity = 1

        val text = FreeTextItem()
        text.freeText = this.name
        freeTextItem = text
    }

    /**
     * Copies the coupon's display and category fields. productCode stays null, so validProductCode
     * is false and productUpc is empty. A null shoppingListItemId becomes 0.
     */
    constructor(couponModel: CouponModel) {
        productCode = null
        name = couponModel.name
        descriptions = couponModel.description
        title = couponModel.title
        categorySortKey = couponModel.categorySortKey ?: ""
        merchandiseCategoryName = couponModel.merchandiseCategoryName
        merchandiseCategoryCode = couponModel.merchandiseCategoryCode
        merchandiseCategoryId = couponModel.merchandiseCategoryId
        mediaPath = couponModel.mediaPath
        shoppingListItemId = couponModel.shoppingListItemId ?: 0

        coupon = couponModel
    }

    /**
     * For example, a couponCount of 1 gives "1 " plus the singular resource string, 3 gives "3 "
     * plus the plural one, and 0 or less gives an empty string.
     */
    fun getCouponLinkText(context: Context): String {
        var couponText = ""
        if (couponCount > 0) {
            val linkBuilder = StringBuilder()
            linkBuilder.append(couponCount).append(" ")

            if (couponCount == 1) {
                linkBuilder.append(context.resources.getString(R.string.coupon_available))
            } else {
                linkBuilder.append(context.resources.getString(R.string.coupons_available))
            }
            couponText = linkBuilder.toString()
        }

        return couponText
    }

    /**
     * Zero means the parcel contains no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable machinery
         * requires. createFromParcel always builds a ProductModel, even when a subclass instance
         * was written.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProductModel> = object : Parcelable.Creator<ProductModel> {
            override fun createFromParcel(`in`: Parcel): ProductModel {
                return ProductModel(`in`)
            }

            override fun newArray(size: Int): Array<ProductModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

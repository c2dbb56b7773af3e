/*
 * Holds one coupon that Gson fills from JSON keys named by @SerializedName and that Android passes
 * between components as a Parcelable. The Parcel constructor and writeToParcel move the same
 * fields in one fixed order, so a field added to one must be added to the other at the same
 * position. The helper methods turn the timestamp strings into display values through
 * DateOperations: a short countdown, a parsed activation time, a date-only expiry and a clipped
 * flag.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable
import com.weldevik.utils.DateOperations
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The no-arg primary constructor sets the defaults below; the Parcel constructor calls it first
 * and then overwrites every field.
 */
class CouponModel() : Parcelable {

    @SerializedName("couponid")
    @Expose
    var couponId: Long = 0

    @SerializedName("title")
    @Expose
    var title: String? = ""

    @SerializedName("expirationtimestamp")
    @Expose
    var expirationTimestamp: String? = ""

    /**
     * Drives daysRemaining and expiryDate, which both dereference it with !!, so it must be
     * non-null before either is called.
     */
    @SerializedName("expirationstoretimestamp")
    @Expose
    var expirationStoreTimestamp: String? = ""

    @SerializedName("isredeemed")
    @Expose
    var isRedeemed: Boolean = false

    @SerializedName("isactivated")
    @Expose
    var isActivated: Boolean? = false

    @SerializedName("categorysortkey")
    @Expose
    var categorySortKey: String? = ""

    @SerializedName("text2clipcode")
    @Expose
    var text2ClipCode: Long? = 0

    @SerializedName("arrayOfProductCodes")
    @Expose
    var arrayOfProductCodes: ArrayList<String>? = null

    @SerializedName("rank")
    @Expose
    var rank: Int? = 0

    @SerializedName("validLoyalty")
    @Expose
    var validLoyalty: Boolean = false

    @SerializedName("mediaPath")
    @Expose
    var mediaPath: String? = ""

    @SerializedName("merchandiseCategoryCode")
    @Expose
    var merchandiseCategoryCode: String? = ""

    @SerializedName("merchandiseCategoryId")
    @Expose
    var merchandiseCategoryId: Long = 0

    @SerializedName("detailMediaPath")
    @Expose
    var detailMediaPath: String? = ""

    @SerializedName("name")
    @Expose
    var name: String? = ""

    @SerializedName("merchandiseCategoryName")
    @Expose
    var merchandiseCategoryName: String? = ""

    @SerializedName("description")
    @Expose
    var description: String? = ""

    @SerializedName("rules")
    @Expose
    var rules: String? = ""

    /**
     * A non-blank value here is what isCouponClipped treats as clipped; activatedTimeParsed reads
     * it as a number of milliseconds.
     */
    @SerializedName("activatedtimestamp")
    @Expose
    var activatedTimestamp: String? = ""

    @SerializedName("redemptionstoretimestamp")
    @Expose
    var redemptionStoreTimestamp: String? = ""

    @SerializedName("hasProductCodes")
    @Expose
    var hasProductCodes: Boolean? = false

    @SerializedName("couponClippable")
    @Expose
    var couponClippable: Boolean? = false

    @SerializedName("campaignimpressionid")
    @Expose
    var campaignImpressionId: Long = 0

    @SerializedName("tags")
    @Expose
    var tags: ArrayList<TagsModel>? = null

    @Expose
    var timestamp: String? = ""

    /**
     * Neither this nor isClipCoupon has a Gson annotation; both survive parcelling through
     * writeToParcel and the Parcel constructor.
     */
    var shoppingListItemId: Long? = null

    var isClipCoupon: Boolean = false

    @SerializedName("apptitle1")
    var apptitle1: String? = null

    @SerializedName("apptitle2")
    var apptitle2: String? = null

    /**
     * Short label for the time left until expiration ("3d", "5h" or "now"),
     * or null when the coupon expires more than a week from now.
     */
    fun daysRemaining(): String? {
        // A dash selects the yyyy-MM-dd pattern and anything else the MM/dd/yyyy pattern. A null
        // timestamp becomes the string "null", which has no dash, so it goes to the else branch
        // and fails at the !! there.
        return if (expirationStoreTimestamp.toString().contains("-")) {
            val date = DateOperations.getDays(
                expirationStoreTimestamp!!,
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            )

            // Worked ladder: a day count of 8 returns null, a count of 3 returns "3d", and at 0 or
            // below the hour count decides, so 5 gives "5h" and 0 or less gives "now".
            if (date > 7)
                return null

            if (date > 0)
                return String.format("%s%s", date, "d")

            // The timestamp is parsed again here, this time to get the hour count, with a fresh
            // formatter of the same pattern.
            val hour = DateOperations.getHours(
                expirationStoreTimestamp!!,
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            )

            if (hour > 0)
                String.format("%s%s", hour, "h")
            else "now"
        } else {
            // Same ladder as the dashed branch, applied to the slash-separated pattern.
            val date = DateOperations.getDays(
                expirationStoreTimestamp!!,
                SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
            )

            if (date > 7)
                return null

            if (date > 0)
                return String.format("%s%s", date, "d")

            val hour = DateOperations.getHours(
                expirationStoreTimestamp!!,
                SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
            )

            if (hour > 0)
                String.format("%s%s", hour, "h")
            else "now"
        }
    }

    /**
     * toLongOrNull turns a null or non-numeric activatedTimestamp into null before it reaches
     * parseMilliSeconds.
     */
    fun activatedTimeParsed() = DateOperations.parseMilliSeconds(
        activatedTimestamp?.toLongOrNull(),
        SimpleDateFormat("dd/MM/yyyy hh:mm:ss", Locale.ROOT)
    )

    /**
     * Throws NullPointerException if expirationStoreTimestamp is null or if getDateOnly returns
     * null.
     */
    fun expiryDate(): String = DateOperations.getDateOnly(expirationStoreTimestamp!!)!!

    /**
     * The property getter would otherwise compile to the same JVM signature as isCouponClipped(),
     * so JvmName renames it; both give the same answer.
     */
    @get:JvmName("isCouponClippedValue")
    val isCouponClipped: Boolean get() = isCouponClipped()

    /**
     * Null, an empty string or whitespace alone all give false; any other text gives true.
     */
    fun isCouponClipped(): Boolean {
        return if (activatedTimestamp != null) {
            activatedTimestamp?.trim().toString().isNotEmpty()
        } else {
            false
        }
    }

    /**
     * Reads must follow writeToParcel exactly, type for type, or every later field is read from
     * the wrong bytes.
     */
    constructor(parcel: Parcel) : this() {
        // couponId is written with writeValue, so it is read back with readValue. The hard cast
        // relies on the value never being null.
        couponId = parcel.readValue(Long::class.java.classLoader) as Long
        title = parcel.readString()
        expirationTimestamp = parcel.readString()
        expirationStoreTimestamp = parcel.readString()
        // Non-null Booleans are stored as a single byte, 1 or 0, and any non-zero byte reads back
        // as true.
        isRedeemed = parcel.readByte() != 0.toByte()
        // Nullable fields go through writeValue/readValue, which keeps null, and are read back
        // with a safe cast.
        isActivated = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        categorySortKey = parcel.readString()
        text2ClipCode = parcel.readValue(Long::class.java.classLoader) as? Long
        rank = parcel.readValue(Int::class.java.classLoader) as? Int
        validLoyalty = parcel.readByte() != 0.toByte()
        mediaPath = parcel.readString()
        merchandiseCategoryCode = parcel.readString()
        merchandiseCategoryId = parcel.readLong()
        detailMediaPath = parcel.readString()
        name = parcel.readString()
        merchandiseCategoryName = parcel.readString()
        description = parcel.readString()
        rules = parcel.readString()
        activatedTimestamp = parcel.readString()
        redemptionStoreTimestamp = parcel.readString()
        hasProductCodes = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        couponClippable = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        campaignImpressionId = parcel.readLong()
        timestamp = parcel.readString()
        shoppingListItemId = parcel.readValue(Long::class.java.classLoader) as? Long
        isClipCoupon = parcel.readByte() != 0.toByte()
        apptitle1 = parcel.readString()
        apptitle2 = parcel.readString()
        // The two lists come last in both directions; a null list written by writeTypedList or
        // writeStringList comes back as null.
        tags = parcel.createTypedArrayList(TagsModel.CREATOR)
        arrayOfProductCodes = parcel.createStringArrayList()
    }

    /**
     * Field order here is the format the Parcel constructor reads; keep the two in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(couponId)
        parcel.writeString(title)
        parcel.writeString(expirationTimestamp)
        parcel.writeString(expirationStoreTimestamp)
        parcel.writeByte(if (isRedeemed) 1 else 0)
        parcel.writeValue(isActivated)
        parcel.writeString(categorySortKey)
        parcel.writeValue(text2ClipCode)
        parcel.writeValue(rank)
        parcel.writeByte(if (validLoyalty) 1 else 0)
        parcel.writeString(mediaPath)
        parcel.writeString(merchandiseCategoryCode)
        parcel.writeLong(merchandiseCategoryId)
        parcel.writeString(detailMediaPath)
        parcel.writeString(name)
        parcel.writeString(merchandiseCategoryName)
        parcel.writeString(description)
        parcel.writeString(rules)
        parcel.writeString(activatedTimestamp)
        parcel.writeString(redemptionStoreTimestamp)
        parcel.writeValue(hasProductCodes)
        parcel.writeValue(couponClippable)
        parcel.writeLong(campaignImpressionId)
        parcel.writeString(timestamp)
        parcel.writeValue(shoppingListItemId)
        parcel.writeByte(if (isClipCoupon) 1 else 0)
        parcel.writeString(apptitle1)
        parcel.writeString(apptitle2)
        parcel.writeTypedList(tags)
        parcel.writeStringList(arrayOfProductCodes)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<CouponModel> {
        override fun createFromParcel(parcel: Parcel): CouponModel {
            return CouponModel(parcel)
        }

        /**
         * Returns an array of nulls for the caller to fill.
         */
        override fun newArray(size: Int): Array<CouponModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Lists the fields in declaration order but leaves out shoppingListItemId, apptitle1 and
     * apptitle2.
     */
    override fun toString(): String {
        return "CouponModel(couponId=$couponId, title=$title, " +
                "expirationTimestamp=$expirationTimestamp, " +
                "expirationStoreTimestamp=$expirationStoreTimestamp, " +
                "isRedeemed=$isRedeemed, isActivated=$isActivated, " +
                "categorySortKey=$categorySortKey, text2ClipCode=$text2ClipCode, " +
                "arrayOfProductCodes=$arrayOfProductCodes, rank=$rank, " +
                "validLoyalty=$validLoyalty, mediaPath=$mediaPath, " +
                "merchandiseCategoryCode=$merchandiseCategoryCode, " +
                "merchandiseCategoryId=$merchandiseCategoryId, " +
                "detailMediaPath=$detailMediaPath, name=$name, " +
                "merchandiseCategoryName=$merchandiseCategoryName, " +
                "description=$description, rules=$rules, " +
                "activatedTimestamp=$activatedTimestamp, " +
                "redemptionStoreTimestamp=$redemptionStoreTimestamp, " +
                "hasProductCodes=$hasProductCodes, " +
                "couponClippable=$couponClippable, " +
                "campaignImpressionId=$campaignImpressionId, " +
                "tags=$tags, timestamp=$timestamp, " +
                "isClipCoupon=$isClipCoupon)"
    }

}

/*
 * Describes one loyalty club, filled by Gson from the JSON keys in the SerializedName annotations
 * and passed between Android components as a Parcelable. The parcel constructor and writeToParcel
 * move the same 21 fields in the same order, so adding a field means editing both at the same
 * position. The read-only vals get their values only from that constructor or from Gson, and
 * several are exposed only through getUnitText, getUnitTextLong and getIndicatorType.
 * schoolValueModel is set separately and feeds schoolName.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable
import com.weldevik.modules.rewards.IndicatorType
import com.google.gson.annotations.SerializedName

class LoyaltyClubModel : Parcelable {
    /**
     * Property initializers below run before this body, so each default such as segmentId = 0 is
     * replaced by the parcel value; the reads must match writeToParcel in type and order across
     * all 21 values.
     */
    protected constructor(parcel: Parcel) {
        segmentId = parcel.readInt()
        segmentInternalKey = parcel.readInt()
        // Booleans travel as single bytes, and any nonzero byte reads as true.
        enrollmentStatus = parcel.readByte().toInt() != 0
        canEnroll = parcel.readByte().toInt() != 0
        clubName = parcel.readString()
        description = parcel.readString()
        clubImage = parcel.readString()
        textAboveGauge = parcel.readString()
        textBelowGauge = parcel.readString()
        gaugeProgress = parcel.readFloat()
        gaugeValue = parcel.readFloat()
        rewardAvailable = parcel.readDouble()
        promoDescription = parcel.readString()
        indicatorType = parcel.readString()
        counterVal = parcel.readString()
        maIdRewards = parcel.readLong()
        expiryDate = parcel.readString()
        rewardExpirationAlert = parcel.readLong()
        hideIfNoAccount = parcel.readLong()
        unitText = parcel.readString()
        unitTextLong = parcel.readString()
    }

    @SerializedName("segmentId")
    var segmentId = 0
    @SerializedName("segmentInternalKey")
    var segmentInternalKey = 0
    @SerializedName("enrollmentStatus")
    var enrollmentStatus = false
    @SerializedName("canEnroll")
    var canEnroll = false
    @SerializedName("clubName")
    var clubName: String? = null
    @SerializedName("description")
    var description: String? = null
    @SerializedName("clubImage")
    private val clubImage: String?
    @SerializedName("textAboveGauge")
    var textAboveGauge: String? = null
    @SerializedName("textBelowGauge")
    var textBelowGauge: String? = null
    @SerializedName("gaugeProgress")
    val gaugeProgress: Float
    @SerializedName("gaugeValue")
    var gaugeValue = 0f
    @SerializedName("rewardAvailable")
    var rewardAvailable = 0.0
    @SerializedName("promoDescription")
    private val promoDescription: String?
    @SerializedName("indicatorType")
    private val indicatorType: String?
    @SerializedName("counterVal")
    private val counterVal: String?
    @SerializedName("maIdRewards")
    val maIdRewards: Long
    @SerializedName("expiryDate")
    private val expiryDate: String?
    @SerializedName("rewardExpirationAlert")
    private val rewardExpirationAlert: Long
    @SerializedName("hideIfNoAccount")
    private val hideIfNoAccount: Long
    @SerializedName("unitText")
    private val unitText: String?
    @SerializedName("unitTextLong")
    private val unitTextLong: String?
    var schoolValueModel: SchoolValueModel? = null

    /**
     * Joins the name, a newline, then city and zip code separated by a space, e.g. Name "Oak",
     * CITY "Ely", ZIPCODE "123" gives "Oak\nEly 123". Both schoolValueModel and its value must be
     * non-null, since the !! operators throw otherwise.
     */
    val schoolName: String
        get() {
            val value = schoolValueModel!!.value
            return (value!!.Name.toString() + "\n" +
                    value.CITY.toString() + " " + value.ZIPCODE)
        }

    fun getUnitText(): String {
        // A missing unit becomes an empty string, so callers can concatenate it without a null
        // check.
        return unitText ?: ""
    }

    /**
     * Null becomes empty and surrounding whitespace is dropped, so "  points " yields "points".
     */
    fun getUnitTextLong() = unitTextLong.orEmpty().trim()

    /**
     * This write order is the contract read by the parcel constructor, so keep both lists aligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(segmentId)
        dest.writeInt(segmentInternalKey)
        dest.writeByte((if (enrollmentStatus) 1 else 0).toByte())
        dest.writeByte((if (canEnroll) 1 else 0).toByte())
        dest.writeString(clubName)
        dest.writeString(description)
        dest.writeString(clubImage)
        dest.writeString(textAboveGauge)
        dest.writeString(textBelowGauge)
        dest.writeFloat(gaugeProgress)
        dest.writeFloat(gaugeValue)
        dest.writeDouble(rewardAvailable)
        dest.writeString(promoDescription)
        dest.writeString(indicatorType)
        dest.writeString(counterVal)
        dest.writeLong(maIdRewards)
        dest.writeString(expiryDate)
        dest.writeLong(rewardExpirationAlert)
        dest.writeLong(hideIfNoAccount)
        dest.writeString(unitText)
        dest.writeString(unitTextLong)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Anything that is neither a counter nor a school is shown as a gauge.
    fun getIndicatorType(): IndicatorType {
        // Matching ignores case, so "COUNTER" or "School" also match; a null indicatorType equals
        // neither string and yields GAUGE.
        return when {
            indicatorType.equals("Counter", ignoreCase = true) -> IndicatorType.COUNTER
            indicatorType.equals("school", ignoreCase = true) -> IndicatorType.SCHOOL
            else -> IndicatorType.GAUGE
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyClubModel> = object : Parcelable.Creator<LoyaltyClubModel> {
            override fun createFromParcel(parcel: Parcel): LoyaltyClubModel {
                return LoyaltyClubModel(parcel)
            }

            override fun newArray(size: Int): Array<LoyaltyClubModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds one wallet transaction entry. Gson fills it from JSON through the @SerializedName keys,
 * and it moves between Android components as a Parcelable. The Parcel constructor must read the
 * fields in the same order and with the same types that writeToParcel writes them. If either side
 * changes alone, every later value shifts into the wrong field. toString lists every field for
 * logging.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class WalletBalanceModel : Parcelable {
    @SerializedName("walletTransactionTypeId")
    var walletTransactionTypeId: Long = 0L
    @SerializedName("amount")
    var amount: Double = 0.0
    @SerializedName("info")
    var walletInfo: String? = null
    /**
     * All timestamps stay as the strings received; nothing in this class parses or checks their
     * format.
     */
    @SerializedName("transactionTS")
    var walletTransactionTS: String? = null
    @SerializedName("transactionStoreTS")
    var walletTransactionStoreTS: String? = null
    @SerializedName("expirationTS")
    var walletExpirationTS: String? = null
    @SerializedName("expirationStoreTS")
    var walletExpirationStoreTS: String? = null
    @SerializedName("appTitle1")
    var appTitle1: String? = null
    @SerializedName("appTitle2")
    var appTitle2: String? = null
    @SerializedName("couponTitle")
    var couponTitle: String? = null
    @SerializedName("couponDescription")
    var couponDescription: String? = null

    /**
     * Gson and calling code use this no-arg constructor; it leaves the defaults of 0, 0.0 and null
     * until fields are set.
     */
    constructor()

    /**
     * This is the reverse of writeToParcel: a long, a double, then nine strings in the same order.
     * readString gives back null where null was written.
     */
    protected constructor(parcel: Parcel) {
        walletTransactionTypeId = parcel.readLong()
        amount = parcel.readDouble()
        walletInfo = parcel.readString()
        walletTransactionTS = parcel.readString()
        walletTransactionStoreTS = parcel.readString()
        walletExpirationTS = parcel.readString()
        walletExpirationStoreTS = parcel.readString()
        appTitle1 = parcel.readString()
        appTitle2 = parcel.readString()
        couponTitle = parcel.readString()
        couponDescription = parcel.readString()
    }

    /**
     * 0 means the parcel content includes no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * flags are not used; every field is written the same way whatever they hold.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(walletTransactionTypeId)
        dest.writeDouble(amount)
        dest.writeString(walletInfo)
        dest.writeString(walletTransactionTS)
        dest.writeString(walletTransactionStoreTS)
        dest.writeString(walletExpirationTS)
        dest.writeString(walletExpirationStoreTS)
        dest.writeString(appTitle1)
        dest.writeString(appTitle2)
        dest.writeString(couponTitle)
        dest.writeString(couponDescription)
    }

    /**
     * The output carries the label WalletBalanceBean. String values are quoted and null prints as
     * null, for example amount=5.0, walletInfo='null'.
     */
    override fun toString(): String {
        return "WalletBalanceBean{" +
                "walletTransactionTypeId=" + walletTransactionTypeId +
                ", amount=" + amount +
                ", walletInfo='" + walletInfo + '\''.toString() +
                ", walletTransactionTS='" + walletTransactionTS + '\''.toString() +
                ", walletTransactionStoreTS='" + walletTransactionStoreTS + '\''.toString() +
                ", walletExpirationTS='" + walletExpirationTS + '\''.toString() +
                ", walletExpirationStoreTS='" + walletExpirationStoreTS + '\''.toString() +
                ", appTitle1='" + appTitle1 + '\''.toString() +
                ", appTitle2='" + appTitle2 + '\''.toString() +
                ", couponTitle='" + couponTitle + '\''.toString() +
                ", couponDescription='" + couponDescription + '\''.toString() +
                '}'.toString()
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletBalanceModel> = object : Parcelable.Creator<WalletBalanceModel> {
            override fun createFromParcel(parcel: Parcel): WalletBalanceModel {
                return WalletBalanceModel(parcel)
            }

            // The array is filled with nulls; the Parcel machinery fills in the elements.
            override fun newArray(size: Int): Array<WalletBalanceModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds the result of a wallet redeem transaction: the wallet and transaction ids, the balance
 * after the transaction and a gs1Code string. Gson fills it from JSON, and it moves as a
 * Parcelable. The Parcel constructor and writeToParcel must agree on the order long, long, double,
 * string.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class WalletRedeemTransactionModel : Parcelable {
    @SerializedName("walletId")
    var walletId: Long = 0L
    @SerializedName("walletTransactionId")
    var walletTransactionId: Long = 0L
    @SerializedName("resultingBalance")
    var resultingBalance: Double = 0.0
    @SerializedName("gs1Code")
    var gs1Code: String? = null

    constructor()

    /**
     * The read order must match writeToParcel. A swapped pair of longs would not fail; it would
     * silently exchange the two ids.
     */
    protected constructor(parcel: Parcel) {
        walletId = parcel.readLong()
        walletTransactionId = parcel.readLong()
        resultingBalance = parcel.readDouble()
        gs1Code = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * flags are ignored; the four fields are written unconditionally.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(walletId)
        dest.writeLong(walletTransactionId)
        dest.writeDouble(resultingBalance)
        dest.writeString(gs1Code)
    }

    /**
     * gs1Code is shown quoted, so a null value prints as 'null'.
     */
    override fun toString(): String {
        return "WalletRedeemTransactionBean{" +
                "walletId=" + walletId +
                ", walletTransactionId=" + walletTransactionId +
                ", resultingBalance=" + resultingBalance +
                ", gs1Code='" + gs1Code + '\''.toString() +
                '}'.toString()
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletRedeemTransactionModel> = object : Parcelable.Creator<WalletRedeemTransactionModel> {
            override fun createFromParcel(parcel: Parcel): WalletRedeemTransactionModel {
                return WalletRedeemTransactionModel(parcel)
            }

            override fun newArray(size: Int): Array<WalletRedeemTransactionModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds a wallet balance amount and its expiry timestamp string. Gson fills these from the keys
 * "value" and "expirationts". The class can also pass through a Parcel, where the string is
 * written before the double and must be read in that same order.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class WalletBalanceDetailsModel : Parcelable {

    @SerializedName("expirationts")
    var walletExpirationTs: String? = null


    @SerializedName("value")
    var walletValue: Double = 0.toDouble()


    /**
     * No-arg constructor left for Gson and manual creation; the Parcel constructor is reserved for
     * CREATOR and subclasses.
     */
    constructor()

    protected constructor(`in`: Parcel) {
        this.walletExpirationTs = `in`.readString()
        this.walletValue = `in`.readDouble()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.walletExpirationTs)
        dest.writeDouble(this.walletValue)
    }

    override fun toString(): String {
        return "WalletBalanceDetailsBean{" +
                "walletExpirationTs='" + walletExpirationTs + '\''.toString() +
                ", walletValue=" + walletValue +
                '}'.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletBalanceDetailsModel> = object : Parcelable.Creator<WalletBalanceDetailsModel> {
            override fun createFromParcel(parcel: Parcel): WalletBalanceDetailsModel {
                return WalletBalanceDetailsModel(parcel)
            }

            override fun newArray(size: Int): Array<WalletBalanceDetailsModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

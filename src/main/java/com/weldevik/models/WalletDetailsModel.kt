/*
 * Holds a wallet summary: the balance, a count and an amount for each of four categories, and a
 * nested list of WalletBalanceDetailsModel entries. Gson fills it from JSON, and it moves across
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must use the same
 * order: nine doubles, then the typed list.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class WalletDetailsModel : Parcelable {
    @SerializedName("walletBalance")
    var walletBalance: Double = 0.0
    /**
     * The count fields are Double, like the amounts, so they are written and read with
     * writeDouble/readDouble.
     */
    @SerializedName("activatedCount")
    var activatedCount: Double= 0.0
    @SerializedName("activatedAmount")
    var activatedAmount: Double= 0.0
    @SerializedName("redeemedCount")
    var redeemedCount: Double= 0.0
    @SerializedName("redeemedAmount")
    var redeemedAmount: Double= 0.0
    @SerializedName("rewardCount")
    var rewardCount: Double= 0.0
    @SerializedName("rewardAmount")
    var rewardAmount: Double= 0.0
    @SerializedName("receiptCount")
    var receiptCount: Double= 0.0
    @SerializedName("receiptAmount")
    var receiptAmount: Double= 0.0

    /**
     * Stays null when the JSON has no balanceDetails key.
     */
    @SerializedName("balanceDetails")
    var walletBalanceDetailsList: ArrayList<WalletBalanceDetailsModel>? = null

    constructor()

    protected constructor(parcel: Parcel) {
        walletBalance = parcel.readDouble()
        activatedCount = parcel.readDouble()
        activatedAmount = parcel.readDouble()
        redeemedCount = parcel.readDouble()
        redeemedAmount = parcel.readDouble()
        rewardCount = parcel.readDouble()
        rewardAmount = parcel.readDouble()
        receiptCount = parcel.readDouble()
        receiptAmount = parcel.readDouble()
        // createTypedArrayList builds each element through the element type's CREATOR. A null list
        // written by writeTypedList reads back as null, not as an empty list.
        walletBalanceDetailsList = parcel.createTypedArrayList(WalletBalanceDetailsModel.CREATOR)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(walletBalance)
        dest.writeDouble(activatedCount)
        dest.writeDouble(activatedAmount)
        dest.writeDouble(redeemedCount)
        dest.writeDouble(redeemedAmount)
        dest.writeDouble(rewardCount)
        dest.writeDouble(rewardAmount)
        dest.writeDouble(receiptCount)
        dest.writeDouble(receiptAmount)
        // The list goes last, matching the read order in the Parcel constructor.
        dest.writeTypedList(walletBalanceDetailsList)
    }

    /**
     * The list's toString prints each element through that element's own toString.
     */
    override fun toString(): String {
        return "WalletDetailsBean{" +
                "walletBalance=" + walletBalance +
                ", activatedCount=" + activatedCount +
                ", activatedAmount=" + activatedAmount +
                ", redeemedCount=" + redeemedCount +
                ", redeemedAmount=" + redeemedAmount +
                ", rewardCount=" + rewardCount +
                ", rewardAmount=" + rewardAmount +
                ", receiptCount=" + receiptCount +
                ", receiptAmount=" + receiptAmount +
                ", walletBalanceDetailsList=" + walletBalanceDetailsList +
                '}'.toString()
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletDetailsModel> = object : Parcelable.Creator<WalletDetailsModel> {
            override fun createFromParcel(parcel: Parcel): WalletDetailsModel {
                return WalletDetailsModel(parcel)
            }

            override fun newArray(size: Int): Array<WalletDetailsModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds one point-of-sale transaction summary read by Gson from capitalised keys such as "TranId"
 * and "TotalAmount". It can also be passed through a Parcel. The constructor and writeToParcel use
 * a field order that differs from the declaration order: storeId comes first. The two must stay in
 * step with each other, not with the property list. Dates stay as raw strings, and the void flag
 * travels as a single byte.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class TransactionModel() : Parcelable {

    @SerializedName("PosDateTime")
    var posDateTime: String? = null

    /**
     * Non-null Long with a default of 0, so a JSON payload missing "PosId" leaves 0 rather than
     * null; tranId and updatedBy behave the same way.
     */
    @SerializedName("PosId")
    var posId: Long = 0

    @SerializedName("StoreId")
    var storeId: String? = null

    @SerializedName("TranId")
    var tranId: Long = 0

    @SerializedName("StartDateTime")
    var startDateTime: String? = null

    @SerializedName("ClubCardId")
    var clubCardId: String? = null

    @SerializedName("CreatedAt")
    var createdAt: String? = null

    @SerializedName("UpdatedBy")
    var updatedBy: Long = 0

    @SerializedName("TotalAmount")
    var totalAmount: Double = 0.toDouble()

    @SerializedName("StoreName")
    var storeName: String? = null

    @SerializedName("IsTransactionVoid")
    var isTransactionVoid: Boolean = false

    /**
     * The read order is storeId, posDateTime, posId, tranId, then the rest. Reading posDateTime
     * first would take the storeId string and misalign every later value.
     */
    constructor(parcel: Parcel) : this() {
        storeId = parcel.readString()
        posDateTime = parcel.readString()
        posId = parcel.readLong()
        tranId = parcel.readLong()
        startDateTime = parcel.readString()
        clubCardId = parcel.readString()
        createdAt = parcel.readString()
        updatedBy = parcel.readLong()
        totalAmount = parcel.readDouble()
        storeName = parcel.readString()
        // Nonzero byte means void, the inverse of the 1/0 written below.
        isTransactionVoid = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeId)
        parcel.writeString(posDateTime)
        parcel.writeLong(posId)
        parcel.writeLong(tranId)
        parcel.writeString(startDateTime)
        parcel.writeString(clubCardId)
        parcel.writeString(createdAt)
        parcel.writeLong(updatedBy)
        parcel.writeDouble(totalAmount)
        parcel.writeString(storeName)
        parcel.writeByte((if (isTransactionVoid) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR : Parcelable.Creator<TransactionModel> {
        override fun createFromParcel(parcel: Parcel): TransactionModel {
            return TransactionModel(parcel)
        }

        override fun newArray(size: Int): Array<TransactionModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Quotes the string fields and leaves the numbers bare, so a null string shows as 'null'
     * inside quotes. The fields follow the parcel order.
     */
    override fun toString(): String {
        return "Transaction{" + "storeId='" + storeId + '\''.toString() + ", posDateTime='" + posDateTime + '\''.toString() + ", posId=" + posId +
                ", tranId=" + tranId + ", startDateTime='" + startDateTime + '\''.toString() + ", clubCardId='" + clubCardId + '\''.toString() +
                ", createdAt='" + createdAt + '\''.toString() + ", updatedBy=" + updatedBy + ", totalAmount=" + totalAmount +
                ", storeName='" + storeName + '\''.toString() + ", isTransactionVoid=" + isTransactionVoid + '}'.toString()
    }
}

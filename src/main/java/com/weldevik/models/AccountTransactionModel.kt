/*
 * Holds one transaction read from JSON, with Gson filling each field from the key named in its
 * SerializedName. It also formats values for display: earnValue() prefixes the earn value with the
 * currency from the Configuration singleton, while expiryDate() and isExpiring both work from the
 * text expiration date through DateOperations.
 */
package com.weldevik.models

import com.weldevik.Configuration
import com.weldevik.utils.DateOperations
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat

class AccountTransactionModel {

    @SerializedName("clubCardId")
    private var clubCardId: Long = 0

    @SerializedName("earnValue")
    val earnValue: Double = 0.toDouble()

    @SerializedName("expirationDate")
    private var expirationDate: Long = 0

    @SerializedName("posDateTime")
    private var posDateTime: Long = 0

    @SerializedName("posId")
    private val posId: Long = 0

    @SerializedName("reasonDescription")
    private val reasonDescription: String? = null

    @SerializedName("redeemValue")
    private val redeemValue: Double = 0.toDouble()

    @SerializedName("startDateTime")
    private var startDateTime: Long = 0

    @SerializedName("storeId")
    private var storeId: Long = 0

    @SerializedName("storeName")
    private val storeName: String? = null

    @SerializedName("tExpirationDate")
    private val tExpirationDate: String? = null

    @SerializedName("tranId")
    private val tranId: Long = 0

    fun earnValue(): String {
        // Configuration.instance must already be set, or the !! throws; for example, an earnValue
        // of 3.456 gives the currency, a space, then 3.46, formatted in the default locale.
        return String.format("%s %s", Configuration.instance!!.getCurrency(), String.format("%.2f", earnValue))
    }

    fun expiryDate(): String {
        return DateOperations.getTransactionDate(tExpirationDate)
    }

    // Expiring when the expiration date is at most 7 days away
    val isExpiring: Boolean
        get() = DateOperations.getDays(tExpirationDate!!, SimpleDateFormat("yyyy-MM-dd")) <= 7L

}

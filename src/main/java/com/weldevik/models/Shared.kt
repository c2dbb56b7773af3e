/*
 * A Gson-mapped share record for one invitee email, ordered so that the share with the most recent
 * last shared date comes first.
 */
package com.weldevik.models

import com.google.gson.annotations.SerializedName

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class Shared(@field:SerializedName("inviteeEmail") val inviteeEmail: String) : Comparable<Shared> {
    @SerializedName("shareeCustomerId")
    var shareeCustomerId: Long? = null
        private set

    @SerializedName("shoppingListSharedId")
    var shoppingListSharedId: Long = 0

    @SerializedName("lastSharedDate")
    var lastSharedDate: String? = null

    @SerializedName("shareeName")
    var shareeName: String? = null
        private set

    @SerializedName("pending")
    var pending: Boolean? = null
        private set

    /**
     * Parses lastSharedDate as MM/dd/yyyy on every read. A null value becomes the text null and
     * fails to parse, and like any other unparseable text it falls back to the current time.
     */
    private val sharedDate: Date
        private get() {
            val format = SimpleDateFormat("MM/dd/yyyy", Locale.ROOT)
            try {
                return format.parse(lastSharedDate.toString()) ?: return Date()
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return Date()
        }

    /**
     * Compares the other date against this one, which reverses natural order. When this date is
     * later, the other's date compares below it, the result is negative and this share sorts
     * first. Undated shares count as now, so they come ahead of past dates.
     */
    override fun compareTo(other: Shared): Int {
        return other.sharedDate.compareTo(
            sharedDate
        )
    }
}

/*
 * Holds one message, built empty by the no-argument constructor for Gson to fill from the
 * SerializedName keys, or rebuilt from a Parcel. The parcel constructor reads eleven fields in
 * exactly the order writeToParcel writes them, so the two must change together. The named
 * companion object CREATOR provides the static CREATOR field Android looks up when unparceling,
 * and getMediaPath filters the stored path before it reaches callers.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable
import android.webkit.URLUtil
import com.google.gson.annotations.SerializedName

class MessageModel() : Parcelable {

    /**
     * Delegating to this() first runs the property initializers, then the parcel values overwrite
     * them.
     */
    constructor(parcel: Parcel) : this() {
        messageId = parcel.readLong()
        subject = parcel.readString()
        sender = parcel.readString()
        message = parcel.readString()
        date = parcel.readString()
        read = parcel.readByte() != 0.toByte()
        customerId = parcel.readLong()
        readcount = parcel.readLong()
        messagescount = parcel.readLong()
        mediaPath = parcel.readString()
        statusId = parcel.readInt()
    }

    @SerializedName("messageId")
    var messageId: Long = 0

    @SerializedName("subject")
    var subject: String? = null

    @SerializedName("sender")
    var sender: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("date")
    var date: String? = null

    @SerializedName("read")
    var read = false

    /**
     * customerId, readcount, messagescount and statusId have no accessor here, so they are carried
     * only through Gson and the parcel round trip.
     */
    @SerializedName("customerId")
    private var customerId: Long = 0

    @SerializedName("readCount")
    private var readcount: Long = 0

    @SerializedName("messagesCount")
    private var messagescount: Long = 0

    @SerializedName("mediaPath")
    private var mediaPath: String? = null

    @SerializedName("statusId")
    private var statusId = 0

    // Only a non-blank, valid URL is handed out.
    fun getMediaPath(): String? {
        // Whitespace-only paths such as "   " give null, and so does any string URLUtil.isValidUrl
        // rejects, such as a bare file name.
        val value = mediaPath ?: return null
        return when {
            value.trim { it <= ' ' }.isEmpty() -> null
            URLUtil.isValidUrl(value) -> value
            else -> null
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(messageId)
        parcel.writeString(subject)
        parcel.writeString(sender)
        parcel.writeString(message)
        parcel.writeString(date)
        parcel.writeByte(if (read) 1 else 0)
        parcel.writeLong(customerId)
        parcel.writeLong(readcount)
        parcel.writeLong(messagescount)
        parcel.writeString(mediaPath)
        parcel.writeInt(statusId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageModel> {
        override fun createFromParcel(parcel: Parcel): MessageModel {
            return MessageModel(parcel)
        }

        override fun newArray(size: Int): Array<MessageModel?> {
            return arrayOfNulls(size)
        }
    }
}

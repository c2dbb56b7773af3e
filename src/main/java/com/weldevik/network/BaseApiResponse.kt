package com.weldevik.network

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

/**
 * The envelope every answer of the app's REST API comes in:
 * `{"isSuccessful": true, "statusCode": 11111, "message": "...", "data": {...}}`.
 * `isSuccessful` says whether the server did what was asked, `statusCode` 11111 is plain success,
 * `message` is shown to the user, and `data` holds the answer's named objects and lists.
 */
class BaseApiResponse(
    @Expose
    @SerializedName("isSuccessful")
    val isSuccessful: Boolean = false,

    @Expose
    @SerializedName("statusCode")
    val statusCode: Int = 0,

    @Expose
    @SerializedName("message")
    val message: String? = null,

    @Expose
    @SerializedName("data")
    val data: JsonObject? = null
) : Parcelable {

    constructor(`in`: Parcel) : this(
        `in`.readByte() != 0.toByte(),
        `in`.readInt(),
        `in`.readString(),
        `in`.readString()?.let { JsonParser.parseString(it).asJsonObject }
    )

    // Some callers use the getter form of the properties above
    @JvmName("isSuccessfulCall")
    fun isSuccessful(): Boolean = isSuccessful

    @JvmName("getStatusCodeCall")
    fun getStatusCode(): Int = statusCode

    @JvmName("getMessageCall")
    fun getMessage(): String? = message

    @JvmName("getDataCall")
    fun getData(): JsonObject? = data

    /**
     * The answer's data object
     */
    fun jsonResponse(): JsonObject? {
        return data
    }

    /**
     * Reads the object stored under [key] in the data, or null when there is none
     */
    fun <T> getResponseObject(key: String, cls: Class<T>): T? {
        val element = data?.get(key)
        if (element == null || element.isJsonNull) return null
        return Gson().fromJson(element, cls)
    }

    /**
     * Reads the list stored under [key] in the data; empty when there is none
     */
    fun <T> getResponseArray(key: String, cls: Class<out T>): ArrayList<T> {
        val element = data?.get(key)
        if (element == null || !element.isJsonArray) return ArrayList()
        return CREATOR.getResponseArray(element.toString(), cls)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeByte(if (isSuccessful) 1 else 0)
        dest.writeInt(statusCode)
        dest.writeString(message)
        dest.writeString(data?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseApiResponse> {
        override fun createFromParcel(parcel: Parcel): BaseApiResponse {
            return BaseApiResponse(parcel)
        }

        override fun newArray(size: Int): Array<BaseApiResponse?> {
            return arrayOfNulls(size)
        }

        /**
         * Parses a JSON array text into a list of the given class
         */
        fun <T> getResponseArray(json: String, cls: Class<out T>): ArrayList<T> {
            val type = TypeToken.getParameterized(ArrayList::class.java, cls).type
            return Gson().fromJson<ArrayList<T>>(json, type) ?: ArrayList()
        }

        /**
         * Parses one JSON object into the given class, or gives null when there is no object
         */
        fun <T> getResponseObject(cls: Class<T>, json: JsonObject?): T? {
            if (json == null) return null
            return Gson().fromJson(json, cls)
        }
    }
}

/*
 * Room converters that store a string list as Gson JSON text and read it back through
 * BaseApiResponse.getResponseArray. A null list is stored as null, but null text reads back as an
 * empty list.
 */
package com.weldevik.storage.database

import androidx.room.TypeConverter
import com.weldevik.network.BaseApiResponse
import com.google.gson.Gson

object StringArrayConverter {

    @TypeConverter
    fun toJson(stringArrayList: ArrayList<String>?): String? {
        return if (stringArrayList == null) {
            null
        } else {
            Gson().toJson(stringArrayList)
        }
    }

    @TypeConverter
    fun toArrayList(jsonElement: String?): ArrayList<String> {
        if (jsonElement == null) return arrayListOf()
        return BaseApiResponse.getResponseArray(jsonElement, String::class.java)
    }
}

/*
 * Stores ArrayList<String> columns as Gson JSON arrays and reads them back. A null list is written
 * as the text "null", which Gson reads back as null and fromString turns into an empty list.
 */
package com.weldevik.storage.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Converters {
    companion object {
        @JvmStatic
        @TypeConverter
        fun fromString(value: String?): ArrayList<String>? {
            val listType = object : TypeToken<ArrayList<String>>() {}.type
            return Gson().fromJson<ArrayList<String>?>(value, listType) ?: ArrayList()
        }

        @JvmStatic
        @TypeConverter
        fun fromArrayList(list: ArrayList<String>?): String {
            val gson = Gson()
            return gson.toJson(list)
        }

    }
}

/*
 * Room converter pair that stores a Gson JsonArray as its JSON text and parses it back. Null or
 * empty text, and any valid JSON that is not an array, comes back as null.
 */
package com.weldevik.storage.database

import androidx.room.TypeConverter
import com.google.gson.JsonArray
import com.google.gson.JsonParser

open class JsonArrayConverter {

    @TypeConverter
    open fun toString(jsonArray: JsonArray?): String? {
        return jsonArray?.toString()
    }

    @TypeConverter
    open fun toJsonArray(arrayString: String?): JsonArray? {
        if (arrayString.isNullOrEmpty()) return null
        val jsonElement = JsonParser.parseString(arrayString)
        return if (jsonElement.isJsonArray) jsonElement.asJsonArray else null
    }
}

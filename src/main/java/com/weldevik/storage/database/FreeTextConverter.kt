/*
 * Turns a FreeTextItem into Gson JSON text for a Room column and rebuilds it through
 * BaseApiResponse.getResponseObject. Null text, empty text and JSON that is not an object all read
 * back as null.
 */
package com.weldevik.storage.database

import androidx.room.TypeConverter
import com.weldevik.modules.shopping.FreeTextItem
import com.weldevik.network.BaseApiResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

open class FreeTextConverter {
    @TypeConverter
    fun toJson(freeTextItem: FreeTextItem?): String? {
        return freeTextItem?.let {
            return Gson().toJson(freeTextItem)
        }
    }

    @TypeConverter
    fun toFreeTextItem(jsonElement: String?): FreeTextItem? {
        jsonElement?.let {
            if (it.isEmpty()) return null
            // Malformed text makes parseString throw rather than return null.
            val elem = JsonParser.parseString(jsonElement)
            return if (elem.isJsonObject) {
                BaseApiResponse.getResponseObject(FreeTextItem::class.java, elem as JsonObject)
            } else null
        }
        return null
    }
}

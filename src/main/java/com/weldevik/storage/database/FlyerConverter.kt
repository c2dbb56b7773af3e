/*
 * Turns a WeeklyAdFlyerModel into Gson JSON text for a Room column and rebuilds it from that text
 * through BaseApiResponse.getResponseObject. Null text, empty text and JSON that is not an object
 * read back as null.
 */
package com.weldevik.storage.database

import androidx.room.TypeConverter
import com.weldevik.models.WeeklyAdFlyerModel
import com.weldevik.network.BaseApiResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

open class FlyerConverter {
    @TypeConverter
    fun toJson(weeklyAdFlyer: WeeklyAdFlyerModel?): String? {
        return weeklyAdFlyer?.let {
            return Gson().toJson(weeklyAdFlyer)
        }
    }

    @TypeConverter
    fun toFreeTextItem(weeklyAdFlyerString: String?): WeeklyAdFlyerModel? {
        if (weeklyAdFlyerString != null && weeklyAdFlyerString.isNotEmpty()) {
            // Malformed text makes parseString throw instead of returning null, so the caller sees
            // an exception for a corrupt column.
            val elem = JsonParser.parseString(weeklyAdFlyerString)
            return if (elem.isJsonObject) {
                BaseApiResponse.getResponseObject(
                    WeeklyAdFlyerModel::class.java,
                    elem as JsonObject
                )
            } else null
        }
        return null
    }
}

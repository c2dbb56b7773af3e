/*
 * Turns a CouponModel into Gson JSON text for a Room column and rebuilds it through
 * BaseApiResponse.getResponseObject. Null text, empty text and JSON that is not an object all read
 * back as null.
 */
package com.weldevik.storage.database

import androidx.room.TypeConverter
import com.weldevik.models.CouponModel
import com.weldevik.network.BaseApiResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

open class CouponConverter {
    @TypeConverter
    fun toJson(coupon: CouponModel?): String? {
        return coupon?.let {
            return Gson().toJson(coupon)
        }
    }

    @TypeConverter
    fun toFreeTextItem(couponString: String?): CouponModel? {
        couponString?.let {
            if (it.isEmpty()) return null
            // Malformed text makes parseString throw instead of returning null.
            val elem = JsonParser.parseString(couponString)
            return if (elem.isJsonObject) {
                BaseApiResponse.getResponseObject(CouponModel::class.java, elem as JsonObject)
            } else null
        }
        return null
    }
}

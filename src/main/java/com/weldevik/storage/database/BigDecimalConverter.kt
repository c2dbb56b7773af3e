/*
 * Stores BigDecimal values for Room as their string form and parses them back, mapping null and
 * empty strings to null.
 */
package com.weldevik.storage.database

import androidx.room.TypeConverter
import java.math.BigDecimal

open class BigDecimalConverter {

    @TypeConverter
    fun toStringValue(decimalValue: BigDecimal?): String? {
        return decimalValue?.toString()
    }

    @TypeConverter
    fun toBigDecimalValue(stringValue: String?): BigDecimal? {
        return if (stringValue.isNullOrEmpty()) null else BigDecimal(stringValue)
    }
}

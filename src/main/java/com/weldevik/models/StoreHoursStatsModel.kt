package com.weldevik.models

import com.google.gson.annotations.SerializedName

/**
 * Average transaction count for one day of the week and hour.
 */
class StoreHoursStatsModel {
    @SerializedName("dayOfWeek")
    var dayOfWeek: String? = null

    @SerializedName("hour")
    var hour: Int = 0

    @SerializedName("avgTransCount")
    var avgTransCount: Int = 0

    override fun toString(): String {
        return "StoreHoursStatsModel(dayOfWeek=$dayOfWeek, hour=$hour, avgTransCount=$avgTransCount)"
    }
}

/*
 * Turns chart axis values, read as hours of the day, into short 12-hour labels such as "3 p".
 */
package com.weldevik.modules.dashboard

import com.weldevik.charting.charts.BarLineChartBase
import com.weldevik.charting.components.AxisBase
import com.weldevik.charting.formatter.IAxisValueFormatter
import java.util.Calendar

class DayAxisValueFormatter(private val chart: BarLineChartBase<*>) :
        IAxisValueFormatter {

    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        return getFormattedHours(value.toInt())
    }

    private fun getFormattedHours(value: Int): String {
        val cal = Calendar.getInstance()
        cal[Calendar.HOUR_OF_DAY] = value

        // The float is truncated first, so 9.7 becomes hour 9. Midnight and noon both give HOUR 0
        // and are relabelled by AM_PM: 0 gives "12 a", 12 gives "12 p", and 15 gives "3 p".
        var hour = cal[Calendar.HOUR]
        var amPm = "p"
        when {
            hour == 0 && cal[Calendar.AM_PM] == 0 -> {
                hour = 12
                amPm = "a"
            }
            hour == 0 && cal[Calendar.AM_PM] == 1 -> {
                hour = 12
            }
            cal[Calendar.AM_PM] == 0 -> amPm = "a"
        }

        // return formatted time hours..

        return "$hour $amPm"
    }
}

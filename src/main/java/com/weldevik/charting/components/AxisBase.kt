package com.weldevik.charting.components

import com.weldevik.charting.formatter.IAxisValueFormatter

/** A chart axis; its labels come from the value formatter, or are the values themselves. */
open class AxisBase {
    var valueFormatter: IAxisValueFormatter? = null

    fun getFormattedLabel(value: Float): String =
        valueFormatter?.getFormattedValue(value, this) ?: value.toInt().toString()
}

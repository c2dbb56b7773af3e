package com.weldevik.charting.formatter

import com.weldevik.charting.components.AxisBase

/** Turns a value on an axis into the label drawn for it. */
interface IAxisValueFormatter {
    fun getFormattedValue(value: Float, axis: AxisBase?): String
}

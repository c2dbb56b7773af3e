package com.weldevik.charting.charts

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.weldevik.charting.components.AxisBase

/** A chart drawn over an x axis whose labels the axis' value formatter gives; T is the data it draws. */
abstract class BarLineChartBase<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    val xAxis = AxisBase()

    var data: T? = null
        set(value) {
            field = value
            invalidate()
        }

    protected val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, resources.displayMetrics)
    }
}

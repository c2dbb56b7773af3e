package com.weldevik.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet

/**
 * Bars over an x axis: data maps each x value to its bar's height. Bars are scaled to the highest one and stand in
 * x order, each labelled below by the x axis.
 */
class BarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BarLineChartBase<Map<Float, Float>>(context, attrs) {

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0x4C, 0x8B, 0xF5) }
    private val bar = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val entries = data?.toSortedMap() ?: return
        if (entries.isEmpty()) return
        val maxValue = entries.values.maxOrNull()?.takeIf { it > 0f } ?: return
        val labelHeight = labelPaint.textSize * 1.5f
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val chartWidth = (width - paddingLeft - paddingRight).toFloat()
        val chartHeight = height - paddingTop - paddingBottom - labelHeight
        if (chartWidth <= 0f || chartHeight <= 0f) return
        val slot = chartWidth / entries.size
        for ((index, entry) in entries.entries.withIndex()) {
            val barHeight = chartHeight * (entry.value.coerceAtLeast(0f) / maxValue)
            val slotLeft = left + index * slot
            bar.set(slotLeft + slot * 0.15f, top + chartHeight - barHeight, slotLeft + slot * 0.85f, top + chartHeight)
            canvas.drawRect(bar, barPaint)
            canvas.drawText(xAxis.getFormattedLabel(entry.key), slotLeft + slot / 2, top + chartHeight + labelPaint.textSize * 1.2f, labelPaint)
        }
    }
}

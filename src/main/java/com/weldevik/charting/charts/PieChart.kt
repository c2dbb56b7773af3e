/*
 * Draws the data map's values as a pie: each positive value gets a wedge whose sweep is its share
 * of the total, laid clockwise from the top, with colours taken from a list of four in turn.
 */
package com.weldevik.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A pie: data maps each slice's label to its value; each slice takes its share of the circle, in colours taken in turn. */
class PieChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var data: Map<String, Float>? = null
        set(value) {
            field = value
            // Each new map triggers a redraw.
            invalidate()
        }

    private val colors = intArrayOf(
        Color.rgb(0x4C, 0x8B, 0xF5), Color.rgb(0xF5, 0xA6, 0x23), Color.rgb(0x7E, 0xD3, 0x21), Color.rgb(0xD0, 0x02, 0x1B)
    )

    private val slicePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val oval = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Zero and negative values are dropped, so they take no wedge and no colour; null data
        // draws nothing.
        val slices = data?.values?.filter { it > 0f } ?: return
        val total = slices.sum()
        if (total <= 0f) return
        // The diameter is the smaller inner side, so the circle fits inside the padding.
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= 0f) return
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        oval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2)
        // Canvas angles start at three o'clock, so -90 puts the first wedge at the top.
        var start = -90f
        for ((index, value) in slices.withIndex()) {
            // E.g. values 1 and 3: total 4, sweeps 90 and 270.
            val sweep = 360f * value / total
            // The fifth wedge reuses the first colour.
            slicePaint.color = colors[index % colors.size]
            canvas.drawArc(oval, start, sweep, true, slicePaint)
            start += sweep
        }
    }
}

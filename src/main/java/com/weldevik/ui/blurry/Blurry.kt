/*
 * Blurs a snapshot of a view into an ImageView through a fluent builder. Composer holds the
 * options, and ImageComposer.into draws the view into a downscaled bitmap, box-blurs and tints it,
 * then fades it in. Blurring runs on the calling thread or, after async(), on one shared
 * background thread, with the result posted back to the main looper. Each filled image view is
 * remembered weakly so that delete can clear those under a group.
 */
package com.weldevik.ui.blurry

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import java.util.WeakHashMap
import java.util.concurrent.Executors

/**
 * Blurs what a view shows: Blurry.with(context).radius(..).sampling(..).color(..).capture(view).into(imageView)
 * draws the view small (1/sampling), blurs it (box blur, radius pixels), tints it with the colour and puts it in the
 * image view, fading in over the animate() time; async() does the blurring off the main thread.
 * Blurry.delete(group) takes the blurred images out of the image views inside the group.
 */
object Blurry {

    /**
     * A single thread, so asynchronous blurs run one at a time in the order they were submitted.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Weak keys let image views be garbage-collected; only the keys are ever read.
     */
    private val blurredViews = WeakHashMap<ImageView, Boolean>()

    fun with(@Suppress("UNUSED_PARAMETER") context: Context): Composer = Composer()

    fun delete(group: ViewGroup?) {
        if (group == null) return
        // Looping over a copy of the keys allows removal during the loop. An image view is cleared
        // when the group is one of its ancestors.
        for (imageView in blurredViews.keys.toList()) {
            var parent = imageView.parent
            while (parent != null && parent !== group) parent = parent.parent
            if (parent === group) {
                imageView.setImageDrawable(null)
                blurredViews.remove(imageView)
            }
        }
    }

    class Composer internal constructor() {
        private var radius = 25
        private var sampling = 1
        private var color = Color.TRANSPARENT
        private var async = false
        private var duration = 300L

        fun radius(radius: Int) = apply { this.radius = radius }
        fun sampling(sampling: Int) = apply { this.sampling = sampling.coerceAtLeast(1) }
        fun color(color: Int) = apply { this.color = color }
        fun async() = apply { async = true }
        fun animate(duration: Int) = apply { this.duration = duration.toLong() }
        fun capture(view: View) = ImageComposer(view)

        inner class ImageComposer internal constructor(private val view: View) {
            fun into(target: ImageView) {
                // Example: a 1080x600 view with sampling 4 gives a 270x150 bitmap, and the canvas
                // scale of 1/4 fits the whole view into it. A view not laid out, or smaller than
                // sampling, gives 0 and nothing is shown.
                val width = view.width / sampling
                val height = view.height / sampling
                if (width <= 0 || height <= 0) return
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                canvas.scale(1f / sampling, 1f / sampling)
                view.draw(canvas)
                val show = { blurred: Bitmap ->
                    blurredViews[target] = true
                    target.setImageBitmap(blurred)
                    target.alpha = 0f
                    target.animate().alpha(1f).setDuration(duration).start()
                }
                // The snapshot is always drawn on the calling thread. Only the blur moves to the
                // executor, and showing the result returns to the main looper.
                if (async) {
                    val main = Handler(Looper.getMainLooper())
                    executor.execute {
                        val blurred = blur(bitmap)
                        main.post { show(blurred) }
                    }
                } else {
                    show(blur(bitmap))
                }
            }

            private fun blur(bitmap: Bitmap): Bitmap {
                // The radius is in full-size pixels, so it shrinks with the bitmap: 25 with
                // sampling 4 gives 6, and never less than 1. The colour is then drawn over the
                // result as a tint.
                boxBlur(bitmap, (radius / sampling).coerceAtLeast(1))
                if (color != Color.TRANSPARENT) Canvas(bitmap).drawColor(color)
                return bitmap
            }
        }
    }

    /** Two box-blur passes (rows, then columns) over the bitmap's pixels, in place. */
    internal fun boxBlur(bitmap: Bitmap, radius: Int) {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val buffer = IntArray(maxOf(width, height))
        // For rows, the step is 1 within a line and width between lines; the column pass swaps the
        // two.
        blurLines(pixels, buffer, height, width, 1, width, radius)
        blurLines(pixels, buffer, width, height, width, 1, radius)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
    }

    private fun blurLines(pixels: IntArray, buffer: IntArray, lines: Int, length: Int, step: Int, lineStep: Int, radius: Int) {
        for (line in 0 until lines) {
            val start = line * lineStep
            for (i in 0 until length) {
                // Averages up to 2*radius+1 neighbours, fewer at the ends: with radius 1, i = 0
                // averages pixels 0 and 1 (n = 2). Alpha is read with ushr so the top byte stays
                // unsigned.
                var a = 0; var r = 0; var g = 0; var b = 0; var n = 0
                for (k in maxOf(0, i - radius)..minOf(length - 1, i + radius)) {
                    val p = pixels[start + k * step]
                    a += p ushr 24; r += (p shr 16) and 0xff; g += (p shr 8) and 0xff; b += p and 0xff; n++
                }
                buffer[i] = ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
            // The line is written back only after it is fully averaged, so every average reads the
            // pass's unblurred neighbours.
            for (i in 0 until length) pixels[start + i * step] = buffer[i]
        }
    }
}

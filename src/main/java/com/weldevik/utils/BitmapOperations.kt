/*
 * Draws a drawable resource, such as a vector, onto a new ARGB_8888 bitmap sized to the drawable's
 * intrinsic width and height. A null context, or an id that yields no drawable, throws
 * NullPointerException.
 */
package com.weldevik.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import java.util.Objects

class BitmapOperations {
    companion object {
        fun getBitmapOfVectorDrawable(context: Context?, resourcesId: Int): Bitmap {
            var drawable: Drawable = ContextCompat.getDrawable(context!!, resourcesId)!!
            // Below Lollipop the drawable is wrapped through DrawableCompat and mutated so that it
            // stops sharing state with other users of the resource.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                drawable = DrawableCompat.wrap(Objects.requireNonNull(drawable)!!).mutate()
            }
            val bitmap = Bitmap.createBitmap(drawable!!.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // The bounds must cover the whole canvas, because drawing with the default empty
            // bounds paints nothing.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }
    }
}

/*
 * Converts a pixel length to dp using the system display density and rounds to the nearest whole
 * dp.
 */
package com.weldevik.utils

import android.content.res.Resources
import android.util.DisplayMetrics
import kotlin.math.roundToInt

class Conversions {
    companion object{
        /* Convert Pixels To Dp */
        fun convertPixelsToDp(px: Float): Float {
            // For example, at 480 dpi the factor is 3, so 100 px gives 33.0.
            return (px / (Resources.getSystem().displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())).roundToInt().toFloat()
        }
    }
}

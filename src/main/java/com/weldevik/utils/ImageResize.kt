/*
 * Decodes a drawable resource and scales it to the screen size, which is read from
 * SystemInformation.dimensions as width, then height. createScaledBitmap only decodes and then
 * delegates to scaleBitmap.
 */
package com.weldevik.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory

class ImageResize {

    companion object {

        fun createScaledBitmap(resource: Int, activity: Activity): Bitmap {
            val bmp = BitmapFactory.decodeResource(activity.applicationContext.resources, resource)
            return scaleBitmap(bmp, activity)
        }

        // Scales the longer side of the bitmap to the matching screen dimension
        private fun scaleBitmap(bmp: Bitmap, activity: Activity): Bitmap {

            val dimensions = SystemInformation.dimensions(activity)
            val mainWidth = dimensions[0]
            val mainHeight = dimensions[1]

            val bmpWidth = bmp.width
            val bmpHeight = bmp.height
            var targetHeight = 0
            var targetWidth = 0
            // Example: a 2000x1000 bitmap on a 1080-wide screen gives a factor of 2000/1080 ≈
            // 1.85, so the result is 1080 by about 540.
            if (bmpWidth > bmpHeight) {
                val factor = bmpWidth.toFloat() / mainWidth.toFloat()
                targetWidth = mainWidth
                targetHeight = (bmpHeight / factor).toInt()
            } else if (bmpHeight > bmpWidth) {
                val factor = bmpHeight.toFloat() / mainHeight.toFloat()
                targetHeight = mainHeight
                targetWidth = (bmpWidth / factor).toInt()
            } else {
                targetWidth = mainWidth
                targetHeight = mainHeight
            }
            return Bitmap.createScaledBitmap(bmp, targetWidth, targetHeight, true)
        }
    }
}

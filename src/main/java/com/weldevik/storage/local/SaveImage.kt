/*
 * Writes a bitmap as a full-quality PNG into the activity's cache directory. The write is skipped
 * when the bitmap is null, or when the directory is missing and cannot be created.
 */
package com.weldevik.storage.local

import android.app.Activity
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

object SaveImage {

    fun saveBitmap(image: Bitmap?, browseStoreId: Long, activity: Activity) {

        if (image == null) {

            return
        }

        // Store id 42 gives 42.png, so saving again for the same id replaces the earlier file.
        val tempImageUpdateName = "" + browseStoreId + ".png"

        val dir = File(activity.cacheDir.absolutePath)

        var callback = true

        if (!dir.exists()) {

            callback = dir.mkdirs()
        }

        if (callback) {

            val path = File(dir, tempImageUpdateName)

            try {
                val outStream = FileOutputStream(path)
                image.compress(Bitmap.CompressFormat.PNG, 100, outStream)
                outStream.close()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

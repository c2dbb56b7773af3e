/*
 * Empties the app's data directory, found as the parent of the cache directory, and skips only the
 * top-level entry named "lib". Each other entry goes to a recursive delete that logs every path it
 * visits and reports whether every file under it was removed.
 */
package com.weldevik.utils

import android.content.Context
import com.weldevik.logger.Logger
import java.io.File

class ClearAppData {
    companion object{
        /**
         * Helper method to delete all app data except the lib directory.
         */
        fun wipeAllData(context: Context) {
            val packageCacheDir: File? = context.cacheDir
            if (packageCacheDir != null) {
                if (packageCacheDir.parent != null) {
                    val rootDir = File(packageCacheDir.parent!!)
                    if (rootDir.exists()) {
                        // If the directory cannot be listed, the method returns without deleting
                        // anything.
                        for (name in rootDir.list() ?: return) {
                            if (name != "lib") deleteFile(File(rootDir, name))
                        }
                    }
                }
            }
        }

        private fun deleteFile(targetFile: File?): Boolean {
            var deleted = true
            if (targetFile != null) {
                Logger.e("ClearAppData", "deleteFile: " + targetFile.absolutePath)
                if (targetFile.isDirectory) {
                    for (file in targetFile.list() ?: return false) {
                        // The recursive call runs before `&& deleted` is evaluated, so one failed
                        // deletion does not stop the remaining children. The result is still false
                        // if any child fails. A null target returns true, and a directory that
                        // cannot be listed returns false.
                        deleted = deleteFile(File(targetFile, file)) && deleted
                    }
                } else {
                    deleted = targetFile.delete()
                }
            }
            return deleted
        }

    }
}

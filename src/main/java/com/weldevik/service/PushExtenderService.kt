/*
 * Decides whether this app's package is in the background. On Lollipop and later it scans the
 * running processes; on older releases it checks the top activity of the most recent task.
 */
package com.weldevik.service

import android.app.ActivityManager
import android.content.Context
import android.os.Build

object PushExtenderService {

    /**
     * check application is in background or not
     *
     * @param context context
     * @return true if app is in background else false
     */
    fun appInBackground(context: Context): Boolean {
        // Starts as true and flips to false only when a match is found.
        var appInBackground = true
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val runningProcesses = am.runningAppProcesses
            // A process counts only if its importance is IMPORTANCE_FOREGROUND and its package
            // list contains this app's package name.
            for (processInfo in runningProcesses) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (activeProcess in processInfo.pkgList) {
                        if (activeProcess == context.packageName) {
                            appInBackground = false
                        }
                    }
                }
            }
        } else {
            // Only the single most recent task is requested, and its top activity's package must
            // equal this app's.
            val taskInfo = am.getRunningTasks(1)
            val componentInfo = taskInfo[0].topActivity
            if (componentInfo != null && componentInfo.packageName == context.packageName) {
                appInBackground = false
            }
        }
        return appInBackground
    }

}

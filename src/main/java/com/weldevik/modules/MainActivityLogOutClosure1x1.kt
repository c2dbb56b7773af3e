/*
 * Runs the logout sequence as a suspend function that the activity launches in a coroutine. The
 * app database is cleared on the launching dispatcher first, and then the rest is switched to the
 * main thread and posted 300 ms later. That delayed block shows a success message, stops data
 * sync, wipes stored data and preferences, drops the dashboard JWT, opens the login screen and
 * finishes the activity.
 */
package com.weldevik.modules

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.weldevik.R
import com.weldevik.modules.dashboard.DashboardFragment
import com.weldevik.modules.login.LoginActivity
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ClearAppData
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ServiceAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MainActivityLogOutClosure1x1(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val appContext = activity.applicationContext

        // This runs before the switch to Main, so every later step starts only after the database
        // clear returns.
        AppDatabase.clearAppData(appContext)

        // Back to main thread
        withContext(Dispatchers.Main) {
            //Exit from this app and open login activity
            Handler(Looper.getMainLooper()).postDelayed({

                // Show logout success message
                NotifyUser.notifySuccess(
                    activity, activity.resources.getString(R.string.logout_successful), null
                )

                //Stop Data Sync service
                activity.dataSyncAction(ServiceAction.STOP)

                // Clear and reset data
                ClearAppData.wipeAllData(activity)
                AppPreferences.clear() // wipes all preferences
                // jwt is reached through the class rather than an instance, so it outlives this
                // activity and has to be reset by hand.
                DashboardFragment.jwt = null

                // Open login page
                val intent = Intent(activity, LoginActivity::class.java)
                activity.startActivity(intent)

                // Finishing after startActivity removes this activity from the back stack.
                // Pressing back on the login screen then does not return here.
                activity.finish()
            }, 300)
        }
    }
}

/*
 * Reads the device's advertising ID through Google Play Services, uppercases it, and returns an
 * empty string when one of the caught exceptions is thrown. getIdentifier first initializes
 * AppPreferences, then calls checkPlayServices, which may show a resolution dialog; getIdentifier
 * adds a toast on failure. UI work is posted with runOnUiThread because getAdvertisingIdInfo
 * blocks and must not run on the main thread.
 */
package com.weldevik.utils

import android.app.Activity
import android.widget.Toast
import com.weldevik.R
import com.weldevik.logger.Logger
import com.weldevik.storage.preferences.AppPreferences
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException
import java.util.Locale

class GoogleUtils {

    companion object {

        fun getIdentifier(activity: Activity): String {

            AppPreferences.initialize(activity.applicationContext)

            var identifier = ""

            // A failed check only informs the user and does not return early, so the ID lookup
            // below is still attempted.
            if (!checkPlayServices(activity)) {
                activity.runOnUiThread {
                    Toast.makeText(
                        activity.applicationContext,
                        activity.resources.getString(R.string.play_service_error),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            // Each caught exception is logged and leaves identifier empty; any other exception
            // propagates to the caller.
            try {
                identifier =
                    AdvertisingIdClient.getAdvertisingIdInfo(activity.applicationContext).id!!

            } catch (e: IOException) {
                Logger.e("GoogleUtils", "getIdentifier Exception: " + e.message)
                e.printStackTrace()
            } catch (e: GooglePlayServicesNotAvailableException) {
                Logger.e("GoogleUtils", "getIdentifier Exception: " + e.message)
                e.printStackTrace()
            } catch (e: GooglePlayServicesRepairableException) {
                Logger.e("GoogleUtils", "getIdentifier Exception: " + e.message)
                e.printStackTrace()
            }
            return identifier.uppercase(Locale.getDefault())
        }

        /**
         * Returns true only for ConnectionResult.SUCCESS. A user-resolvable error also shows
         * Google's error dialog on the UI thread, while any other error returns false with no
         * dialog.
         */
        private fun checkPlayServices(activity: Activity): Boolean {
            val apiAvailability = GoogleApiAvailability.getInstance()
            val resultCode = apiAvailability.isGooglePlayServicesAvailable(activity.applicationContext)
            if (resultCode != ConnectionResult.SUCCESS) {
                if (apiAvailability.isUserResolvableError(resultCode)) {
                    activity.runOnUiThread {
                        apiAvailability.getErrorDialog(activity, resultCode, 9000)!!.show()
                    }
                }
                return false
            }
            return true
        }
    }
}

/*
 * Turns a permission request code into a readable message, made of the permission's name followed
 * by access-required, granted or denied text. Each code from 1 to 6 picks its name string by
 * position in one array.
 */
package com.weldevik.utils

import android.content.Context
import com.weldevik.R

class RequestPermission {

    companion object {
        const val PERMISSION_REQUEST_CAMERA = 1
        const val ACCESS_COARSE_LOCATION = 2
        const val ACCESS_FINE_LOCATION = 3
        const val READ_PHONE_STATE = 4
        const val BLUETOOTH = 5
        const val ACCESS_LOCATION = 6

        /**
         * The order must match the codes above: entry n-1 belongs to code n. That is why
         * ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION and ACCESS_LOCATION all read as location.
         */
        private val requestStringArray = intArrayOf(
            R.string.camera,
            R.string.location,
            R.string.location,
            R.string.phone_state,
            R.string.bluetooth,
            R.string.location
        )

        fun requestString(context: Context, requestCode: Int): String {
            // Indexes the array directly, so only codes 1 to 6 work, and any other code throws an
            // index error.
            val permissionString = context.resources.getString(requestStringArray[requestCode - 1])
            return permissionString + " " + context.resources.getString(R.string.access_required)
        }

        fun accessRequest(context: Context, granted: Boolean, requestCode: Int): String {
            // Codes 1 to 6 get the permission name in front, so code 3 with granted true reads as
            // the location text plus the access-granted text. Larger codes fall back to the bare
            // granted or denied text.
            return if (requestCode - 1 < requestStringArray.size) {
                if (granted) {
                    val permissionString = context.resources.getString(requestStringArray[requestCode - 1])
                    permissionString + " " + context.resources.getString(R.string.access_granted)
                } else {
                    val permissionString = context.resources.getString(requestStringArray[requestCode - 1])
                    permissionString + " " + context.resources.getString(R.string.access_denied)
                }
            } else {
                if (granted) {
                    context.resources.getString(R.string.access_granted)
                } else {
                    context.resources.getString(R.string.access_denied)
                }
            }
        }
    }
}

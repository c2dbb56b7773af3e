/*
 * Callback told that the permissions asked for under a request code were granted.
 */
package com.weldevik.callbacks

interface PermissionCallback {
    fun onPermissionsGranted(requestCode: Int)
}

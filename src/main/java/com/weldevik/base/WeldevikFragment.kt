/*
 * Base for app fragments: it supplies a Main-thread coroutine scope that is cancelled in
 * onDestroy, hides the soft keyboard when the root view is touched, logs Firebase screen views and
 * runs runtime permission requests through the host activity. The camera flow takes two calls.
 * openBarcodeScanner asks for CAMERA with requestCode 1 and starts the scanner at once if the
 * permission is held. Otherwise onPermissionsGranted(1), once delivered, calls openBarcodeScanner
 * again, which then finds the permission held.
 */
package com.weldevik.base

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.weldevik.barcode.ContinuousBarcodeScanActivity
import com.weldevik.callbacks.PermissionCallback
import com.weldevik.logger.Logger
import com.weldevik.utils.SoftKeyboard
import com.weldevik.variable.AnalyticTags
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.WeldevikKeys
import com.google.firebase.analytics.FirebaseAnalytics

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * A base fragment class to handle common requirements for the project fragments. This class
 * extends [CoreFragment]
 */

abstract class WeldevikFragment : CoreFragment(), WeldevikKeys, AnalyticTags, PermissionCallback {
    private val simpleName = WeldevikFragment::class.java.simpleName

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    companion object {
        /**
         * Below API 23 permissions are granted at install time, so it returns true without
         * checking. On newer versions a null permission throws.
         */
        fun checkPermission(permission: String?, activity: Activity): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (activity.checkSelfPermission(permission!!) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
            return true
        }
    }

    private val parentJob: CompletableJob = Job()
    /**
     * Coroutines launched here are children of parentJob, so cancelling it in onDestroy stops
     * every one of them.
     */
    open val coroutineScope = CoroutineScope(Dispatchers.Main + parentJob)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = WeldevikApplication.getInstance().getFirebaseAnalytics()
    }

    override fun onDestroy() {
        parentJob.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnTouchListener { _, _ ->
            SoftKeyboard.hide(requireActivity())
            // Returning false leaves the touch unconsumed, so the view still handles it normally.
            false
        }
    }

    protected fun trackScreenView(screenName: String, hostClass: String) {
        try {
            val bundle = Bundle()
            bundle.putString("screen_name", screenName)
            bundle.putString("screen_class", hostClass)
            // Any failure here, including reading firebaseAnalytics before onCreate has set it, is
            // caught and only printed.
            firebaseAnalytics.logEvent("screen_view", bundle)
            Logger.d(simpleName, "Firebase Analytics trackScreenView: $screenName")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPermissionsGranted(requestCode: Int) {
        when (requestCode) {
            // camera permission request
            1 -> openBarcodeScanner()
        }
    }

    protected fun openBarcodeScanner() {
        if (requestAppPermission(arrayOf(Manifest.permission.CAMERA), 1)) {
            startActivityForResult(Intent(requireContext(), ContinuousBarcodeScanActivity::class.java), ConstantsValues.BARCODE_SCANNING)
        }
    }

    /**
     * Returns true only when every permission is already held, meaning the results sum to 0.
     * Otherwise it starts the system request through the activity and returns false, which leaves
     * the result to that activity's onRequestPermissionsResult. requireContext and requireActivity
     * throw if the fragment is not attached.
     */
    open fun requestAppPermission(requestedPermissions: Array<String>, requestCode: Int): Boolean {
        var permissionCheck = 0
        var shouldShowRequestPermissionRationale = false
        for (permission in requestedPermissions) {
            permissionCheck += ContextCompat.checkSelfPermission(requireContext(), permission)
            if (shouldShowRequestPermissionRationale || ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)) {
                shouldShowRequestPermissionRationale = true
            }
        }

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale) {
                ActivityCompat.requestPermissions(requireActivity(), requestedPermissions, requestCode)
            } else {
                ActivityCompat.requestPermissions(requireActivity(), requestedPermissions, requestCode)
            }
        } else {
            // the camera request is handled by its caller through the returned value
            if (requestCode != 1)
                // Calling onPermissionsGranted for code 1 would re-enter openBarcodeScanner, which
                // would call this method again without end.
                onPermissionsGranted(requestCode)
            return true
        }
        return false
    }
}

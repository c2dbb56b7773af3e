/*
 * Gives the app's activities shared behaviour: runtime permission requests and their results, a
 * connectivity receiver registered only between onResume and onPause, slide animations on
 * startActivity and finish, a portrait lock and a press-back-twice exit. A permission request may
 * store a BaseActivityInterface. onRequestPermissionsResult later sends a full grant to that
 * interface, or to the subclass's onPermissionsGranted when none is stored, and turns a denial
 * into a snackbar that links to the app settings. Connectivity changes pass from the receiver
 * through onNetworkConnectionChanged to the subclass's internetStatusChanged.
 */
package com.weldevik.base

import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.weldevik.R
import com.weldevik.dialogs.ToastResponse
import com.weldevik.network.ConnectivityReceiver
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.RequestPermission
import com.weldevik.utils.SoftKeyboard
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics

import kotlin.system.exitProcess

/**
 * A base activity class to handle common requirements for the project activities. This class
 * extends [AppCompatActivity], handles the user permissions, connectivity changes and back navigation.
 */
abstract class BaseActivity : AppCompatActivity(),ConnectivityReceiver.ConnectivityReceiverListener {

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private var receiver: ConnectivityReceiver? = null
    /**
     * Stays set after a request until it is replaced, and takes precedence over
     * onPermissionsGranted when results arrive.
     */
    private var baseActivityInterface: BaseActivityInterface? = null
    /**
     * True for three seconds after a first back press.
     */
    private var doubleBackPressed = false

    interface BaseActivityInterface {
        fun onPermissionsReceived(requestCode: Int)
    }

    /**
     * PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so a non-zero sum means at least one
     * permission is missing. For example, CAMERA granted plus LOCATION denied gives -1, and the
     * whole array is then requested. If every permission is already held, the callback runs at
     * once with the same requestCode.
     */
    open fun requestAppPermission(requestedPermissions: Array<String>, requestCode: Int, baseActivityInterface: BaseActivityInterface?) {
        this.baseActivityInterface = baseActivityInterface
        var permissionCheck = 0
        var shouldShowRequestPermissionRationale = false
        for (permission in requestedPermissions) {
            permissionCheck += ContextCompat.checkSelfPermission(this, permission)
            if (shouldShowRequestPermissionRationale || ActivityCompat.shouldShowRequestPermissionRationale(this, permission!!)) {
                shouldShowRequestPermissionRationale = true
            }
        }

        if (permissionCheck != 0) {
            if (shouldShowRequestPermissionRationale) {
                ActivityCompat.requestPermissions(this, requestedPermissions, requestCode)
            } else {
                ActivityCompat.requestPermissions(this, requestedPermissions, requestCode)
            }
        } else {
            if (this.baseActivityInterface != null) {
                this.baseActivityInterface!!.onPermissionsReceived(requestCode)
            } else
                onPermissionsGranted(requestCode)
        }
    }

    /**
     * Leaves baseActivityInterface as it is, so a listener stored by an earlier call still
     * receives this request's result in onRequestPermissionsResult.
     */
    open fun requestAppPermission(requestedPermissions: Array<String>, requestCode: Int) {
        var permissionCheck = 0
        var shouldShowRequestPermissionRationale = false
        for (permission in requestedPermissions) {
            permissionCheck += ContextCompat.checkSelfPermission(this, permission)
            if (shouldShowRequestPermissionRationale || ActivityCompat.shouldShowRequestPermissionRationale(this, permission!!)) {
                shouldShowRequestPermissionRationale = true
            }
        }

        if (permissionCheck != 0) {
            if (shouldShowRequestPermissionRationale) {
                ActivityCompat.requestPermissions(this, requestedPermissions, requestCode)
            } else {
                ActivityCompat.requestPermissions(this, requestedPermissions, requestCode)
            }
        } else {
            onPermissionsGranted(requestCode)
        }
    }

    protected abstract fun onPermissionsGranted(requestCode: Int)

    private fun overridePendingTransitionEnter() {
        overridePendingTransition(R.anim.enter, R.anim.exit)
    }

    /**
     * Overrides the pending Activity transition by performing the "Exit" animation.
     */
    private fun overridePendingTransitionExit() {
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    /**
     * The no-internet notice is shown only when the connection is lost, but both states reach the
     * subclass.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (!isConnected)
            NotifyUser.notifyInternetUnavailable(this, null)
        internetStatusChanged(isConnected)
    }

    protected abstract fun internetStatusChanged(internetOn:Boolean)

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Locks every subclass to portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun finish(){
        super.finish()
        // The transition override must come right after super.finish() or super.startActivity() to
        // replace that call's default animation.
        overridePendingTransitionExit()
    }

    override fun startActivity(intent: Intent?){
        super.startActivity(intent)
        overridePendingTransitionEnter()
    }

    override fun onResume(){
        super.onResume()
        // A fresh receiver is created on each resume and unregistered in onPause, so connectivity
        // broadcasts arrive only while the activity is resumed.
        receiver = ConnectivityReceiver(this)
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(receiver, filter)
    }

    override fun onPause(){
        super.onPause()
        if (receiver != null)
            unregisterReceiver(receiver)
    }

    public override fun onBackPressed() {
        SoftKeyboard.hide(this)
        // While LoaderStatus reports loading, pressing back only shows a warning toast.
        if (!LoaderStatus.instance.getLoaderStatus()) {
            if (doubleBackPressed) {
                super.onBackPressed()
                finish()
                // Exits the whole process, not just this activity.
                exitProcess(0)
            } else {
                doubleBackPressed = true
                runOnUiThread { ToastResponse.shortToast(applicationContext.resources.getString(R.string.double_back_pressed_warning), applicationContext) }
                // Clears the flag after 3000 ms. Two presses 2 s apart exit the app, while presses
                // 4 s apart only repeat the warning.
                Handler(Looper.getMainLooper()).postDelayed({ doubleBackPressed = false }, 3000)
            }
        } else {
            runOnUiThread { ToastResponse.shortToast(applicationContext.resources.getString(R.string.action_not_allowed), applicationContext) }
        }
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Summed as in requestAppPermission: [0, 0] gives 0 (all granted) and [0, -1] gives -1. An
        // empty array, which the platform gives when the request is interrupted, also sums to 0,
        // so the isNotEmpty check sends it to the denied branch.
        var someGranted = 0
        for (value in grantResults) {
            someGranted += value
        }
        // all permissions are granted
        if (grantResults.isNotEmpty() && someGranted == PackageManager.PERMISSION_GRANTED) {
            if (this.baseActivityInterface != null) {
                this.baseActivityInterface!!.onPermissionsReceived(requestCode)
            } else
                onPermissionsGranted(requestCode)

            // a permission is denied
        } else {
            // The message comes from RequestPermission for this requestCode.
            val mainLayout = findViewById<View>(android.R.id.content)
            val message = RequestPermission.accessRequest(applicationContext, false, requestCode)
            Snackbar
                    .make(mainLayout!!, message, Snackbar.LENGTH_LONG)
                    .setAction("ENABLE") {
                        // ENABLE opens this app's system settings page, chosen by the package:
                        // URI, where the permission can be granted by hand. The flags keep that
                        // screen out of recents and the back stack.
                        val i = Intent()
                        i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        i.addCategory(Intent.CATEGORY_DEFAULT)
                        i.data = Uri.parse("package:" + packageName)
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                        startActivity(i)
                    }.setActionTextColor(ContextCompat.getColor(this, R.color.successColor))
                    .apply {
                        // The !! assumes the Material snackbar layout contains R.id.snackbar_text.
                        view.findViewById<TextView>(R.id.snackbar_text)!!.setTextColor(ContextCompat.getColor(this@BaseActivity, R.color.errorColor))
                    }
                    .show()
        }
    }
}

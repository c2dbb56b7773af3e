package com.weldevik.utils

import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import com.weldevik.base.WeldevikApplication

/**
 * Device details the API headers and the screens need.
 */
object SystemInformation {

    /**
     * The device id sent as the "deviceid" header: the Android id, as hardware MAC addresses are no longer readable.
     */
    fun getMacAddress(): String {
        val context = WeldevikApplication.getInstance().applicationContext
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    fun osVersion(): String {
        return Build.VERSION.RELEASE ?: ""
    }

    fun bleCapable(context: Context): Boolean {
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) && bluetoothManager?.adapter != null
    }

    /**
     * Width and height of the screen in pixels.
     */
    fun dimensions(activity: Activity): IntArray {
        val metrics = activity.resources.displayMetrics
        return intArrayOf(metrics.widthPixels, metrics.heightPixels)
    }

    fun calculateNoOfColumns(context: Context): Int {
        val metrics = context.resources.displayMetrics
        return (metrics.widthPixels / metrics.density / 180).toInt().coerceAtLeast(2)
    }
}

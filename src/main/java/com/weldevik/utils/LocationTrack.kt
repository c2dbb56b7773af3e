/*
 * Gives a location as soon as it is built. It reads the last known fix from GPS, else from the
 * network, and asks each enabled provider for updates. It keeps the first fresh fix and then stops
 * all updates. Lifecycle callbacks on the application also stop the updates and unregister
 * themselves when the given activity is destroyed.
 */
package com.weldevik.utils

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import androidx.core.app.ActivityCompat

/**
 * The user's location: the last one known when created, replaced by the first fresh fix
 * (null while location permission is not granted or no provider has a location)
 */
class LocationTrack(private val activity: Activity) : LocationListener {

    companion object {
        /**
         * 60 000 ms and 10 m between updates.
         */
        private const val MIN_TIME_BW_UPDATES = 1000L * 60
        private const val MIN_DISTANCE_CHANGE_FOR_UPDATES = 10f
    }

    var location: Location? = null
        private set

    private val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

    private val destroyCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(a: Activity) {}
        override fun onActivityResumed(a: Activity) {}
        override fun onActivityPaused(a: Activity) {}
        override fun onActivityStopped(a: Activity) {}
        override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(a: Activity) {
            // The callbacks fire for every activity of the application; only the one this object
            // was built with ends the updates.
            if (a === activity) {
                locationManager?.removeUpdates(this@LocationTrack)
                activity.application.unregisterActivityLifecycleCallbacks(this)
            }
        }
    }

    init {
        activity.application.registerActivityLifecycleCallbacks(destroyCallbacks)
        fetchLocation()
    }

    private fun fetchLocation() {
        val manager = locationManager ?: return
        // Either permission is enough. With neither, nothing is requested and location stays null.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        try {
            for (provider in arrayOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
                if (!manager.isProviderEnabled(provider)) continue
                manager.requestLocationUpdates(provider, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this)
                // GPS is asked first, so its last known fix wins, and the network's is used only
                // when GPS has none.
                if (location == null) {
                    location = manager.getLastKnownLocation(provider)
                }
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    override fun onLocationChanged(location: Location) {
        this.location = location
        // One listener serves both providers, so this stops all updates after the first fix.
        locationManager?.removeUpdates(this)
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {}
}

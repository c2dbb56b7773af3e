/*
 * Holds the process-wide application instance and runs startup work: maps, optional Intercom,
 * Branch and Firebase setup, fetching a messaging token when no user token is stored, and an
 * initial connectivity reading. getInstance returns the instance assigned in onCreate and throws a
 * NullPointerException if it is read before then. Firebase failures are logged and do not stop
 * startup.
 */
package com.weldevik.base

import android.app.Application

import com.weldevik.Configuration
import com.weldevik.logger.Logger
import com.weldevik.network.ConnectivityReceiver
import com.weldevik.storage.preferences.AppPreferences
import com.google.android.gms.maps.MapsInitializer
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging

import io.branch.referral.Branch
import io.intercom.android.sdk.Intercom

/**
 * A Base Application for the Project.
 */
class WeldevikApplication : Application() {

    var internetStatus: Boolean = false

    private val TAG = WeldevikApplication::class.java.simpleName

    fun getApp(): WeldevikApplication = getInstance()

    companion object {

        private var weldevikInstance: WeldevikApplication? = null

        private var firebaseAnalytics: FirebaseAnalytics? = null

        // JvmName keeps this getter from clashing with getInstance() on the JVM.
        @get:JvmName("instanceValue")
        val instance get() = getInstance()

        @Synchronized
        fun getInstance(): WeldevikApplication {
            return weldevikInstance!!
        }
    }

    /**
     * onCreate method is called whenever the application needs to be initialized.
     */
    override fun onCreate() {
        super.onCreate()
        // Assigned first so that code run by the initializers below can already reach
        // getInstance().
        weldevikInstance = this
        MapsInitializer.initialize(this)
        val config = Configuration.getInstance()!!.config!!
        if (config.isIntercomAvailable) {
            Intercom.initialize(this, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID")
        }
        Branch.getAutoInstance(this)
        try {
            firebaseInit()
            // The token is fetched only when no user token is saved. It arrives asynchronously and
            // is written by the listener.
            if (AppPreferences.getUserToken().isEmpty()) {
                getFirebaseToken()
            }
            // The Companion prefix is needed because the instance property firebaseAnalytics would
            // otherwise shadow this field.
            Companion.firebaseAnalytics = getFirebaseAnalytics()
        } catch (e: Exception) {
            Logger.e(TAG, "Exception: " + e.message)
            e.printStackTrace()
        }
        internetStatus = ConnectivityReceiver.isConnected()
    }

    fun getFirebaseToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Logger.e(TAG, "Get Firebase Token failed" + task.exception)
                return@addOnCompleteListener
            }
            // A null result ends the callback without saving anything.
            val deviceToken = task.result ?: return@addOnCompleteListener
            Logger.d(TAG, "devicetoken: $deviceToken")
            AppPreferences.save("devicetoken", deviceToken)
        }
    }

    private fun firebaseInit() {
        FirebaseApp.initializeApp(applicationContext)
    }

    /**
     * JvmName keeps this getter from clashing with getFirebaseAnalytics() on the JVM.
     */
    @get:JvmName("firebaseAnalyticsValue")
    val firebaseAnalytics get() = getFirebaseAnalytics()

    @Synchronized
    fun getFirebaseAnalytics(): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(applicationContext)
    }
}

package com.weldevik.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import com.weldevik.base.WeldevikApplication

/*
 * A broadcast receiver which is used to provide the observable functionalities when the Internet-connectivity changes
 */
class ConnectivityReceiver : BroadcastReceiver {
    private val TAG = "ConnectivityReceiver"
    private var connectivityReceiverListener: ConnectivityReceiverListener? = null

    /**
     * [ConnectivityReceiver] Constructor which requires the registration of the Observers that implemented the [ConnectivityReceiverListener] Listener
     */
    constructor(connectivityReceiverListener: ConnectivityReceiverListener) : super() {
        this.connectivityReceiverListener = connectivityReceiverListener
    }

    /**
     * The platform creates manifest-declared receivers through this no-argument constructor. The
     * listener then stays null, so onReceive never updates the stored status or notifies anyone.
     */
    constructor()

    /**
     * [ConnectivityReceiver] Broadcast-receiver which is overridden for the [ConnectivityReceiverListener] Observers to be informed when Internet-connectivity changes
     */
    override fun onReceive(context: Context?, intent: Intent?) {

        // Broadcasts without an action are ignored and leave the stored status unchanged.
        if (intent?.action == null)
            return

        // The state is queried fresh from the system rather than read from the intent's extras.
        val isConnected = isConnected
        //Send a Connection-Changed Event if the Connection-Status has changed
        if (WeldevikApplication.instance.internetStatus != isConnected && connectivityReceiverListener != null) {
            //Set the new Connectivity-Status
            WeldevikApplication.instance.internetStatus = isConnected
            // The stored status changes only when a listener is present. A receiver without a
            // listener therefore leaves the change pending for the next receiver that has one.
            connectivityReceiverListener!!.onNetworkConnectionChanged(isConnected)
        }
    }

    /**
     * An Interface which provides the Internet-Connectivity change functionalities to the Observers
     */
    interface ConnectivityReceiverListener {
        /**
         * onNetworkConnectionChanged listener function with the new Internet-Connectivity state
         * @param isConnected [Boolean] for the Observers to get the Updated-State from this function
         */
        fun onNetworkConnectionChanged(isConnected: Boolean)
    }

    companion object {

        /**
         * Checks whether a network connection is currently available
         * @return boolean network state
         */
        @get:JvmName("isConnectedValue")
        val isConnected: Boolean
            get() {
                val connectivityManager = WeldevikApplication.instance.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // From Android R onward, only Wi-Fi, cellular, Ethernet or Bluetooth transports on
                // the active network count as connected. Internet reachability itself is not
                // checked.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // No active network, or no capabilities for it, means disconnected.
                    val activeNetwork = connectivityManager.activeNetwork ?: return false
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                } else {
                    val activeNetwork = connectivityManager.activeNetworkInfo
                    activeNetwork?.isConnected ?: false
                }

            }

        /**
         * The property getter is renamed to isConnectedValue on the JVM. Its default name,
         * isConnected, would clash with this function's signature.
         */
        fun isConnected() = isConnected
    }
}

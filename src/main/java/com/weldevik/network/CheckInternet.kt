package com.weldevik.network

/*
 * Tells the callers about to reach the server whether the Internet is available right now
 */
object CheckInternet {

    /**
     * Checks the current network state (see [ConnectivityReceiver.isConnected])
     * @return true when a network connection is available
     */
    fun check(): Boolean {
        return ConnectivityReceiver.isConnected
    }
}

package com.weldevik.connectbeacon.component

/**
 * Timings of the beacon flow, in milliseconds
 */
interface Constants {
    companion object {
        // A beacon major not seen for this long greets the customer again
        const val WELCOME_INTERVAL = 30 * 60 * 1000L
        // The ad media of a beacon is asked for again after this long
        const val MEDIA_INTERVAL = 5 * 60 * 1000L
    }
}

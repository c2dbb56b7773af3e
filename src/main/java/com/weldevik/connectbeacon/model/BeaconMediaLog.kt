package com.weldevik.connectbeacon.model

/**
 * Ad media log of a beacon (table `beacon_media_data`): when its media was last asked for,
 * the answer, and how long to wait before and keep showing an impression.
 */
class BeaconMediaLog {
    var id: Long? = null
    var deviceId: String? = null
    var bleMajor: Int? = null
    var bleMinor: Int? = null
    var browseStoreId: Int? = null
    var response: String? = null
    var mediaLastHitTimestamp: String? = null
    var impressionDelay: Int = 0
    var impressionDuration: Int = 0
}

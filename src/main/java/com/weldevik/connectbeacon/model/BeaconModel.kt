package com.weldevik.connectbeacon.model

/**
 * One scanned beacon as stored in the beacon database (table `beacon_data`):
 * the beacon's address, major and minor, the store browsed when it was seen,
 * the whole scan result as JSON ([WeldevikBeaconModel]) and the time it was stored.
 */
class BeaconModel {
    var id: Long? = null
    var deviceId: String? = null
    var bleMajor: Int? = null
    var bleMinor: Int? = null
    var browseStoreId: Int? = null
    var beaconData: String? = null
    var timeStamp: Long? = null
}

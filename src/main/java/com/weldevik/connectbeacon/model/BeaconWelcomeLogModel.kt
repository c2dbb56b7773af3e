package com.weldevik.connectbeacon.model

/**
 * Welcome log of a beacon major (table `beacon_welcome_log_data`):
 * when the beacon was last hit and the answer of the welcome call.
 */
class BeaconWelcomeLogModel {
    var id: Long? = null
    var deviceId: String? = null
    var bleMajor: Int? = null
    var browseStoreId: Int? = null
    var welcomeLastHitTimestamp: String? = null
    var response: String? = null
}

/*
 * Fetches ad media for one logged beacon hit and reports it through the optional callbacks. The
 * method reads endpoint, credentials, position and device fields from the shared CustomerData
 * singleton. It posts the repository call to the main looper and observes the returned LiveData.
 * Only a non-null, successful response reaches beaconMediaCallback; failures end without any
 * callback.
 */
package com.weldevik.connectbeacon.task

import android.os.Handler
import android.os.Looper

import com.weldevik.connectbeacon.BeaconCallbacks
import com.weldevik.connectbeacon.CustomerData
import com.weldevik.connectbeacon.apicaller.BeaconAdMediaRepository
import com.weldevik.connectbeacon.model.BeaconMediaLog

/**
 * Asks the beacon API for the ad media of a logged beacon and hands the answer to the subscribed [BeaconCallbacks]
 */
object MediaBeaconTask {

    fun getAdMediaForBeacon(beaconMedia: BeaconMediaLog?, beaconCallbacks: BeaconCallbacks?) {
        // A null entry leaves nothing to query, so nothing is sent.
        if (beaconMedia == null) return
        val customerData = CustomerData.getInstance()
        // LiveData is observed on the main thread
        Handler(Looper.getMainLooper()).post {
            // The entry's own browseStoreId wins, and CustomerData's value is used only when that
            // is null. Each call also registers a new observer that stays attached after the
            // response arrives.
            BeaconAdMediaRepository.getAdMediaForBeacon(
                customerData.mediaUrl, customerData.app_key, customerData.company_id,
                customerData.device_id, customerData.customer_id, customerData.customer_key,
                customerData.longitude.toString(), customerData.latitude.toString(),
                beaconMedia.bleMajor.toString(), beaconMedia.bleMinor.toString(),
                (beaconMedia.browseStoreId ?: customerData.browseStoreId).toString(),
                customerData.appVersion, customerData.osVersion, customerData.deviceTypeCode
            ).observeForever { response ->
                if (response != null && response.isSuccessful) {
                    beaconCallbacks?.beaconMediaCallback(response, beaconMedia, beaconMedia.id.toString())
                }
            }
        }
    }
}

/*
 * Requests the welcome content for a detected beacon and passes it on only when it carries a
 * usable message. getWelcomeBeacon takes the entry id from the beacon at call time and posts the
 * request to the main looper, since observeForever may only run there. It then walks the JSON
 * answer before calling beaconWelcomeCallback.
 */
package com.weldevik.connectbeacon.task

import android.os.Handler
import android.os.Looper

import com.weldevik.connectbeacon.BeaconCallbacks
import com.weldevik.connectbeacon.CustomerData
import com.weldevik.connectbeacon.apicaller.BeaconRepository
import com.weldevik.connectbeacon.model.WeldevikBeaconModel

/**
 * Asks the beacon API for the welcome of a beacon and hands the answer's data and message
 * (`data.beaconWelcomeMessage.message`) to the subscribed [BeaconCallbacks]
 */
object WelcomeBeaconTask {

    fun getWelcomeBeacon(beacon: WeldevikBeaconModel, beaconCallbacks: BeaconCallbacks?) {
        val customerData = CustomerData.getInstance()
        // Converted before posting, so the id reflects the beacon as it was when the task was
        // started.
        val entryId = beacon.entry_id.toString()
        // LiveData is observed on the main thread
        Handler(Looper.getMainLooper()).post {
            BeaconRepository.getBeaconWelcomeData(
                customerData.welcomeUrl, customerData.app_key, customerData.company_id,
                customerData.device_id, customerData.customer_id, customerData.customer_key,
                customerData.longitude.toString(), customerData.latitude.toString(),
                beacon.major.toString(), beacon.minor.toString(), customerData.browseStoreId,
                customerData.appVersion, customerData.osVersion, customerData.deviceTypeCode
            ).observeForever { response ->
                val data = response?.data
                // Each guard below drops the answer silently. For example,
                // {"beaconWelcomeMessage":{"message":""}}, a JSON null message or a non-object
                // beaconWelcomeMessage ends here without any callback.
                if (response != null && response.isSuccessful && data != null) {
                    val welcome = data.get("beaconWelcomeMessage")
                    if (welcome != null && welcome.isJsonObject) {
                        val message = welcome.asJsonObject.get("message")
                        if (message != null && !message.isJsonNull && message.asString.isNotEmpty()) {
                            beaconCallbacks?.beaconWelcomeCallback(data, message.asString, entryId)
                        }
                    }
                }
            }
        }
    }
}

package com.weldevik.connectbeacon.task

import android.os.Handler
import android.os.Looper

import com.weldevik.connectbeacon.BeaconCallbacks
import com.weldevik.connectbeacon.CustomerData
import com.weldevik.connectbeacon.apicaller.BeaconRepository
import com.weldevik.connectbeacon.network.NetworkCall

/**
 * Sends one beacon hit ("store;latitude;longitude;time;major;minor;strength;battery") to the beacon API
 * and tells the subscribed [BeaconCallbacks] whether it was logged
 */
object LogBeaconTask {

    fun putBeacon(beaconData: String, beaconCallbacks: BeaconCallbacks?) {
        val customerData = CustomerData.getInstance()
        // LiveData is observed on the main thread
        Handler(Looper.getMainLooper()).post {
            BeaconRepository.putBeaconData(
                customerData.logUrl, NetworkCall.EMPTY_BODY, customerData.app_key,
                customerData.company_id, customerData.device_id, customerData.customer_id,
                customerData.customer_key, beaconData, customerData.appVersion,
                customerData.osVersion, customerData.deviceTypeCode
            ).observeForever { response ->
                if (response != null) {
                    beaconCallbacks?.beaconLogCallback(response, response.isSuccessful)
                }
            }
        }
    }
}

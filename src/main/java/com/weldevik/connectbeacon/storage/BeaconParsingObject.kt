/*
 * Converts a sighted WeldevikBeaconModel into rows for the three beacon tables, stamping each row
 * with the current time in milliseconds and the store id read from CustomerData. The beacon-table
 * row keeps the whole model as JSON, which BeaconDBOperations later decodes to recover the rolling
 * signal log and the write index.
 */
package com.weldevik.connectbeacon.storage

import com.weldevik.connectbeacon.CustomerData
import com.weldevik.connectbeacon.model.BeaconMediaLog
import com.weldevik.connectbeacon.model.BeaconModel
import com.weldevik.connectbeacon.model.BeaconWelcomeLogModel
import com.weldevik.connectbeacon.model.WeldevikBeaconModel
import com.google.gson.GsonBuilder

internal object BeaconParsingObject {
    fun parseObjectToBeaconModel(
        weldevikBeaconModel: WeldevikBeaconModel,
        rssiLog: String,
        insertPosition: Int
    ): BeaconModel {
        val timeStamp = System.currentTimeMillis()
        // The passed model itself is changed, so the caller's object holds the new log and index
        // afterwards. They are set before serialising so that the JSON contains them.
        weldevikBeaconModel.rssi_log = rssiLog
        weldevikBeaconModel.update_index = insertPosition
        val gsonBuilder = GsonBuilder()
        // Null fields are written out, and NaN or infinite numbers are allowed instead of causing
        // an error, so the JSON keeps every field.
        gsonBuilder.serializeNulls()
        gsonBuilder.serializeSpecialFloatingPointValues()
        val gson = gsonBuilder.create()
        val beaconString = gson.toJson(weldevikBeaconModel)
        val beaconModel = BeaconModel()
        beaconModel.deviceId = weldevikBeaconModel.address
        beaconModel.bleMajor = weldevikBeaconModel.major
        beaconModel.bleMinor = weldevikBeaconModel.minor
        beaconModel.browseStoreId = CustomerData.getInstance().browseStoreId.toInt()
        beaconModel.beaconData = beaconString
        beaconModel.timeStamp = timeStamp
        return beaconModel
    }

    fun parseObjectToWelcomeModel(
        weldevikBeaconModel: WeldevikBeaconModel,
        response: String
    ): BeaconWelcomeLogModel {
        val beaconWelcomeModel = BeaconWelcomeLogModel()
        val timeStamp = System.currentTimeMillis()
        beaconWelcomeModel.deviceId = weldevikBeaconModel.address
        beaconWelcomeModel.bleMajor = weldevikBeaconModel.major
        beaconWelcomeModel.browseStoreId = CustomerData.getInstance().browseStoreId.toInt()
        // Welcome rows store no minor, which matches the major-only lookup, and keep the timestamp
        // as text.
        beaconWelcomeModel.welcomeLastHitTimestamp = timeStamp.toString()
        beaconWelcomeModel.response = response
        return beaconWelcomeModel
    }

    fun parseObjectToMediaModel(
        weldevikBeaconModel: WeldevikBeaconModel,
        response: String,
        beaconMediaLog: BeaconMediaLog?
    ): BeaconMediaLog {
        val beaconMediaModel = BeaconMediaLog()
        val timeStamp = System.currentTimeMillis()
        beaconMediaModel.deviceId = weldevikBeaconModel.address
        beaconMediaModel.bleMajor = weldevikBeaconModel.major
        beaconMediaModel.bleMinor = weldevikBeaconModel.minor
        beaconMediaModel.browseStoreId = CustomerData.getInstance().browseStoreId.toInt()
        beaconMediaModel.response = response
        beaconMediaModel.mediaLastHitTimestamp = timeStamp.toString()
        // Impression delay and duration are copied from the given log, or set to 0 when the log is
        // null.
        beaconMediaModel.impressionDelay = beaconMediaLog?.impressionDelay ?: 0
        beaconMediaModel.impressionDuration = beaconMediaLog?.impressionDuration ?: 0
        return beaconMediaModel
    }
}

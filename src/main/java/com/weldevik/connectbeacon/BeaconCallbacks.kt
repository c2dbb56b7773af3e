/*
 * Declares the three callbacks that return beacon results: welcome data with its message, fetched
 * media with its entry id, and a log outcome with a success flag.
 */
package com.weldevik.connectbeacon

import com.weldevik.connectbeacon.model.BeaconMediaLog
import com.weldevik.network.BaseApiResponse
import com.google.gson.JsonObject

interface BeaconCallbacks {
	fun beaconWelcomeCallback(jsonObject: JsonObject, welcomeMessage: String, entry_id: String)
	fun beaconMediaCallback(response: BaseApiResponse, beaconMedia: BeaconMediaLog, entry_id: String)
	fun beaconLogCallback(weldevikResponse: BaseApiResponse, success: Boolean)
}

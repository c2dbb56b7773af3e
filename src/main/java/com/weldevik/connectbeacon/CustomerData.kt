/*
 * Holds one process-wide record of customer, app, URL and location values that BeaconHandler fills
 * and request code reads. URLs and app data change only as groups through their setters. uuid and
 * browseStoreId can be assigned directly.
 */
package com.weldevik.connectbeacon

import android.location.Location

class CustomerData private constructor() {

	companion object {
		/**
		 * Created eagerly when the companion initializes, so every getInstance call returns this
		 * same object.
		 */
		private val instance = CustomerData()
		fun getInstance(): CustomerData {
			return instance
		}
	}

	private var location: Location? = null
	
	/**
	 * A null assignment is kept, but the getter reads it back as an empty string.
	 */
	var uuid: String? = ""
		get() = field ?: ""
	var browseStoreId: String = ""
	var logUrl: String = ""
		private set
	var welcomeUrl: String = ""
		private set
	var mediaUrl: String = ""
		private set
	var app_key: String = ""
		private set
	var company_id: String = ""
		private set
	var device_id: String = ""
		private set
	var customer_id: String = ""
		private set
	var customer_key: String = ""
		private set
	var appVersion: String = ""
		private set
	var osVersion: String = ""
		private set
	var deviceTypeCode: String = ""
		private set


	/**
	 * All eight fields are replaced together. There is no way to update just one of them.
	 */
	fun setAppData(app_key: String, company_id: String, device_id: String, customer_id: String, customer_key: String, appVersion: String, osVersion: String, deviceTypeCode: String) {
		this.app_key = app_key
		this.company_id = company_id
		this.device_id = device_id
		this.customer_id = customer_id
		this.customer_key = customer_key
		this.appVersion = appVersion
		this.osVersion = osVersion
		this.deviceTypeCode = deviceTypeCode
	}

	fun setLocation(location: Location?) {
		this.location = location
	}

	fun setUrls(logUrl: String, welcomeUrl: String, mediaUrl: String) {
		this.logUrl = logUrl
		this.welcomeUrl = welcomeUrl
		this.mediaUrl = mediaUrl
	}

	/**
	 * Without a stored location, latitude and longitude both read as 0.0. For example, after
	 * setLocation(null) both getters return 0.0.
	 */
	val latitude: Double
		get() = if (location != null) location!!.latitude else 0.0

	val longitude: Double
		get() = if (location != null) location!!.longitude else 0.0
}

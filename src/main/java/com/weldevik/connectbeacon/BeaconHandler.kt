/*
 * Forwards configuration from the caller into the shared LogLevel and CustomerData singletons, so
 * every BeaconHandler instance reads and writes the same state. Each setter stores values the
 * request code later reads from CustomerData.
 */
package com.weldevik.connectbeacon

import android.content.Context
import android.location.Location

class BeaconHandler(context: Context?) {
	companion object {
		private val logLevel: LogLevel? = LogLevel.instance
		private val customerData = CustomerData.getInstance()
	}

	fun setLogLevel(errorOn: Boolean, debugOn: Boolean) {
		logLevel!!.error(errorOn)
		logLevel.debug(debugOn)
	}
	
	fun setCustomerInfo(uuid: String?, browseStoreId: String?) {
		customerData.uuid = uuid
		// browseStoreId must not be null. The !! throws NullPointerException only after uuid has
		// already been stored.
		customerData.browseStoreId = browseStoreId!!
	}
	
	fun setCustomerLocation(location: Location?) {
		customerData.setLocation(location)
	}

	fun setUrls(logUrl: String?, welcomeUrl: String?, mediaUrl: String?) {
		// Each URL is asserted non-null before setUrls runs, so one null argument throws and
		// leaves all three stored URLs unchanged.
		customerData.setUrls(logUrl!!, welcomeUrl!!, mediaUrl!!)
	}

	fun setAppData(app_key: String?, company_id: String?, device_id: String?, customer_id: String?, customer_key: String?, appVersion: String?, osVersion: String?, deviceTypeCode: String?) {
		// All eight values are checked before the call, so a single null stores none of them.
		customerData.setAppData(app_key!!, company_id!!, device_id!!, customer_id!!, customer_key!!, appVersion!!, osVersion!!, deviceTypeCode!!)
	}
}

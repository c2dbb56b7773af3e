/*
 * Wraps two beacon endpoints, a welcome-data fetch and a data upload. Each is enqueued
 * asynchronously and delivers its result through a fresh LiveData. Both follow the same pattern: a
 * present body is posted as is. A missing body, an HTTP error or a network failure all post null,
 * so observers must handle null.
 */
package com.weldevik.connectbeacon.apicaller

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weldevik.network.BaseApiResponse
import com.weldevik.connectbeacon.network.ApiCalls
import com.weldevik.connectbeacon.network.NetworkCall
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object BeaconRepository {
	
	fun getBeaconWelcomeData(url: String, appKey: String, companyId: String, deviceId: String, customerId: String, customerKey: String, longitude: String, latitude: String, bleMajor: String, bleMinor: String, browseStoreId: String, version: String, osVersion: String, deviceTypeCode: String): LiveData<BaseApiResponse> {
		val beaconData = MutableLiveData<BaseApiResponse>()
		// Depends on NetworkCall.basicClient being initialized. The !! throws before any request
		// is made.
		val client = NetworkCall.basicClient!!.create(ApiCalls.Beacon::class.java)
			.getBeaconWelcomeData(url, appKey, companyId, deviceId, customerId, customerKey, longitude, latitude, bleMajor, bleMinor, browseStoreId, version, osVersion, deviceTypeCode)
		client.request().tag(BeaconRepository::class.java)
		client.enqueue(object : Callback<BaseApiResponse> {
			override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
				val responseBody = response.body()
				if (responseBody != null) {
					beaconData.value = responseBody
				} else {
					beaconData.value = null
				}
			}
	
			// Connection errors and response-conversion errors end here. The throwable is dropped,
			// so observers see only null.
			override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
				beaconData.value = null
			}
		})
		return beaconData
	}

	/**
	 * Sends requestBody together with the beaconData string and the app identifiers. Each call
	 * returns its own LiveData, so repeated uploads never share results.
	 */
	fun putBeaconData(url: String, requestBody: RequestBody, appKey: String, companyId: String, deviceId: String, customerId: String, customerKey: String, beaconData: String, version: String, osVersion: String, deviceTypeCode: String): LiveData<BaseApiResponse> {
		val data = MutableLiveData<BaseApiResponse>()
		val client = NetworkCall.basicClient!!.create(ApiCalls.Beacon::class.java)
			.putBeaconData(url, requestBody, appKey, companyId, deviceId, customerId, customerKey, beaconData, version, osVersion, deviceTypeCode)
		client.request().tag(BeaconRepository::class.java)
		client.enqueue(object : Callback<BaseApiResponse> {
			override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
				val responseBody = response.body()
				if (responseBody != null) {
					data.value = responseBody
				} else {
					data.value = null
				}
			}
	
			// Failures post null exactly as a missing body does, so a null value does not reveal
			// whether the upload reached the server.
			override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
				data.value = null
			}
		})
		return data
	}
}

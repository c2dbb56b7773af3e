/*
 * Starts one asynchronous ad-media request per call and returns LiveData that later receives the
 * parsed response. When the body is missing or the call fails, it receives null.
 */
package com.weldevik.connectbeacon.apicaller

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weldevik.network.BaseApiResponse
import com.weldevik.connectbeacon.network.ApiCalls
import com.weldevik.connectbeacon.network.NetworkCall
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object BeaconAdMediaRepository {
	
	fun getAdMediaForBeacon(url: String, appKey: String, companyId: String, deviceId: String, customerId: String, customerKey: String, longitude: String, latitude: String, bleMajor: String, bleMinor: String, browseStoreId: String, version: String, osVersion: String, deviceTypeCode: String): LiveData<BaseApiResponse> {
		val adMedia = MutableLiveData<BaseApiResponse>()
		// NetworkCall.basicClient must already be set. The !! throws before any request is built
		// if it is null.
		val client = NetworkCall.basicClient!!.create(ApiCalls.BeaconAdsMedia::class.java)
			.getAdMediaForBeacon(url, appKey, companyId, deviceId, customerId, customerKey, longitude, latitude, bleMajor, bleMinor, browseStoreId, version, osVersion, deviceTypeCode)
		client.request().tag(BeaconRepository::class.java)
		// enqueue returns at once, so the LiveData is returned without a value and gains one only
		// when a callback runs. Assigning value requires the main thread.
		client.enqueue(object : Callback<BaseApiResponse> {
			override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
				val responseBody = response.body()
				if (responseBody != null) {
					adMedia.value = responseBody
				} else {
					adMedia.value = null
				}
			}
	
			override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
				adMedia.value = null
			}
		})
		return adMedia
	}
}

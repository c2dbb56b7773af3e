/*
 * Handles the reply to a device token upload: on reported success it saves the constructor's token
 * to AppPreferences, and on a missing body or a failure it sets the LiveData to null.
 */
package com.weldevik.apicaller

import androidx.lifecycle.MutableLiveData

import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.variable.ConstantsValues

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CustomerRepositoryPutTokenCallClosure internal constructor(private val deviceToken: String,
                           private val data: MutableLiveData<BaseApiResponse>) :
    Callback<BaseApiResponse> {

    override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
        response.body()?.let { body ->
            if (body.isSuccessful) {
                // Saving needs both isSuccessful and a STATUS_OK status code, and a present body
                // never writes data.
                if (body.statusCode == ConstantsValues.STATUS_OK) {
                    AppPreferences.save("devicetoken", deviceToken)
                }
            }
        } ?: kotlin.run { data.value = null }
    }

    override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
        data.value = null
    }
}

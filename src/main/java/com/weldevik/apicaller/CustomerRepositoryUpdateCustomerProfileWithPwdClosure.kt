/*
 * Maps the two Retrofit callback paths onto one MutableLiveData: onResponse forwards the body or
 * null, and onFailure always writes null, so observers check for null to spot errors.
 */
package com.weldevik.apicaller

import androidx.lifecycle.MutableLiveData

import com.weldevik.network.BaseApiResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CustomerRepositoryUpdateCustomerProfileWithPwdClosure internal constructor(private val data: MutableLiveData<BaseApiResponse>) :
    Callback<BaseApiResponse> {

    override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
        response.body()?.let { body ->
            data.value = body
        } ?: kotlin.run { data.value = null }
    }

    override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
        data.value = null
    }
}

/*
 * Forwards a Retrofit result to a LiveData holder. A successful HTTP response with a non-null body
 * whose isSuccessful flag is true is published unchanged. An error status, a failed body or a
 * transport failure publishes null, so observers can treat null as failure.
 */
package com.weldevik.apicaller

import androidx.lifecycle.MutableLiveData
import com.weldevik.network.BaseApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RenameShoppingListCallback(private val data: MutableLiveData<BaseApiResponse?>) : Callback<BaseApiResponse> {

    override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null && body.isSuccessful) {
                data.value = body
            } else {
                data.value = null
            }
        } else {
            data.value = null
        }
    }

    override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
        data.value = null
    }
}

/*
 * Wraps the message endpoints of ApiCalls.Message in asynchronous Retrofit calls whose outcome is
 * delivered through a LiveData. Each method builds a service from WeldevikClients.userClient,
 * enqueues one call and returns a fresh MutableLiveData at once; that LiveData stays empty until
 * the callback fires. A response body becomes the value, while a missing body or a transport
 * failure becomes null, so observers cannot tell an HTTP error from a network error. No state is
 * kept between calls.
 */
package com.weldevik.apicaller

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weldevik.network.ApiCalls
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.WeldevikClients
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object MessageRepository {

    fun  getInboxMessage(msgId: String): LiveData<BaseApiResponse> {
        // A new holder is made per call, so two requests never share a result. The caller must
        // observe this instance, not one returned earlier.
        val data = MutableLiveData<BaseApiResponse>()
        val apiService = WeldevikClients.userClient.create(ApiCalls.Message::class.java)
        val call: Call<BaseApiResponse> = apiService.getAllMessages(msgId)
        call.request().tag(MessageRepository::class.java)
        // The callbacks assign with setValue, which must run on the main thread, so this depends
        // on the client delivering callbacks there.
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                // Retrofit gives a null body for non-2xx status codes and for empty bodies, and
                // both cases end up as null below.
                val jsonResponse = response.body()
                if (jsonResponse != null) {
                    data.value = jsonResponse
                } else {
                    // Setting null still notifies active observers, so they must null-check the
                    // value to detect a failed request.
                    data.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                // The error t is dropped, and only the null value reaches observers.
                data.value = null
            }
        })
        return data
    }

    fun  putReadMessage(msgId: String, isRead: String): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val apiService = WeldevikClients.userClient.create(ApiCalls.Message::class.java)
        val call: Call<BaseApiResponse> = apiService.putReadMessage(msgId, isRead)
        call.request().tag(MessageRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                val jsonResponse = response.body()
                if (jsonResponse != null) {
                    data.value = jsonResponse
                } else {
                    data.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    fun  getInboxMessageCount(): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val apiService = WeldevikClients.userClient.create(ApiCalls.Message::class.java)
        // Follows the same flow as getInboxMessage, but this request takes no message id.
        val call: Call<BaseApiResponse> = apiService.getMessageCount()
        call.request().tag(MessageRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                val jsonResponse = response.body()
                if (jsonResponse != null) {
                    data.value = jsonResponse
                } else {
                    data.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    fun  deleteMessage(msgId: String): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val apiService = WeldevikClients.userClient.create(ApiCalls.Message::class.java)
        // Follows the same flow as getInboxMessage. The observed value is whatever body the delete
        // endpoint returns, or null.
        val call: Call<BaseApiResponse> = apiService.deleteMessage(msgId)
        call.request().tag(MessageRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                val jsonResponse = response.body()
                if (jsonResponse != null) {
                    data.value = jsonResponse
                } else {
                    data.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }


}

/*
 * Wraps the app-resource endpoints behind one-shot LiveData results. Each method takes a Retrofit
 * client from WeldevikClients (the basic one for the agreement condition, the user one for the
 * rest) and builds a Call from ApiCalls.AppResource. It enqueues the call asynchronously and
 * returns a new MutableLiveData at once, which stays empty until the callback runs. The callback
 * stores the response body, or null both on network failure and when there is no body, so
 * observers cannot tell these cases apart. No state is kept between calls.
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

object AppResourceRepository {

    /**
     * The returned LiveData holds no value until the request completes. Observers must attach to
     * this instance, because a later call returns a different one.
     */
    fun appAgreementCondition():LiveData<BaseApiResponse>{
        val data = MutableLiveData<BaseApiResponse>()
        val basicClient = WeldevikClients.getBasicClient()
        val call: Call<BaseApiResponse> = basicClient.create(ApiCalls.AppResource::class.java)
            .appResourceCondition()
        call.request().tag(AppResourceRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                // Retrofit gives a null body for non-2xx responses, so an HTTP error also ends up
                // as null here, the same as a failure in onFailure.
                data.value = response.body()?:null
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }


    /**
     * Parameters arrive with bleCapable first but are passed to fetchAppVersion as
     * advertisingIdentifier, bleCapable, deviceToken, activeShoppingListId. Keep both orders in
     * mind when changing either signature.
     */
    fun fetchAppVersionCall(
            bleCapable: Boolean, deviceToken: String, advertisingIdentifier: String,
            activeShoppingListId: Long
    ): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val userClient = WeldevikClients.getUserClient()
        val call: Call<BaseApiResponse> = userClient.create(ApiCalls.AppResource::class.java)
            .fetchAppVersion(
                advertisingIdentifier,
                bleCapable,
                deviceToken,
                activeShoppingListId
            )
        call.request().tag(AppResourceRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse?> {
            override fun onResponse(
                call: Call<BaseApiResponse?>,
                response: Response<BaseApiResponse?>
            ) {
                val commonApiResponse = response.body()
                // A missing body, such as that of a 404 reply, is stored as null rather than
                // skipped, so observers still get a completion signal.
                if (commonApiResponse != null) {
                    data.value = commonApiResponse
                } else {
                    data.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse?>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * Same pattern as fetchAppVersionCall, for one store's data versions. browseStoreId is sent as
     * given, including 0 when the view model could not parse its input.
     */
    fun fetchStoreDataVersionCall(browseStoreId: Long): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val userClient = WeldevikClients.getUserClient()
        val call: Call<BaseApiResponse> = userClient.create(ApiCalls.AppResource::class.java)
            .fetchStoreDataVersions(browseStoreId)
        call.request().tag(AppResourceRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse?> {
            override fun onResponse(
                call: Call<BaseApiResponse?>,
                response: Response<BaseApiResponse?>
            ) {
                val commonApiResponse = response.body()
                if (commonApiResponse != null) {
                    data.value = commonApiResponse
                } else {
                    data.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse?>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }


    /**
     * Asks the server through the user client whether to prompt for a review. The raw
     * BaseApiResponse goes to the observer, which must interpret it.
     */
    fun getPromptForReview()
            : LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val userClient = WeldevikClients.getUserClient()
        val promptForReview: Call<BaseApiResponse> =
                userClient.create(ApiCalls.AppResource::class.java)
                        .getPromptForReview()
        promptForReview.request().tag(AppResourceRepository::class.java)
        promptForReview.enqueue(object : Callback<BaseApiResponse?> {
            override fun onResponse(
                    call: Call<BaseApiResponse?>,
                    response: Response<BaseApiResponse?>
            ) {
                val baseApiResponse = response.body()
                if (baseApiResponse != null) {
                    data.value = baseApiResponse
                } else {
                    data.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse?>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * Sends the given flag id with the user client. The returned LiveData reports the server
     * reply, or null if the call failed or came back without a body.
     */
    fun putReviewFlag(reviewFlagId: Int)
            : LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val userClient = WeldevikClients.getUserClient()
        val call: Call<BaseApiResponse> = userClient.create(ApiCalls.AppResource::class.java)
            .putReviewFlag(reviewFlagId)
        call.request().tag(AppResourceRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse?> {
            override fun onResponse(
                call: Call<BaseApiResponse?>,
                response: Response<BaseApiResponse?>
            ) {
                val commonApiResponse = response.body()
                if (commonApiResponse != null) {
                    data.value = commonApiResponse
                } else {
                    data.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse?>, t: Throwable) {
                data.value = null
            }
        })

        return data
    }

}

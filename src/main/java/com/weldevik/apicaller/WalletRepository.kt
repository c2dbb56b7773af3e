/*
 * Wraps three wallet endpoints of ApiCalls.Wallet in LiveData. Each method builds a Retrofit call
 * from WeldevikClients.userClient, enqueues it asynchronously and returns a new MutableLiveData at
 * once. The callback fills that LiveData later. No state is shared between requests, because every
 * call gets its own LiveData. A missing body and a network failure both end as a null value, so
 * observers cannot tell an error response from a failed request.
 */
package com.weldevik.apicaller

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weldevik.network.ApiCalls
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.WeldevikClients
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Repository class - Handler for Wallet APIs
 */
object WalletRepository {

    /**
     * Wallet balance Holdings
     *
     * @return [LiveData]
     */
    fun getWalletBalances(
        browseStoreId: String,
        loyaltyNum: String,
        shoppingListId: String,
    ): LiveData<BaseApiResponse> {
        // A new holder per request, so results of earlier or parallel requests never land here.
        val mutableLiveData = MutableLiveData<BaseApiResponse>()
        // A fresh Retrofit service proxy is created for every request, with the path, query and
        // body handled by the interface method.
        val call: Call<BaseApiResponse> = WeldevikClients.userClient.create(
            ApiCalls.Wallet::class.java
        ).getWalletBalances(browseStoreId, loyaltyNum, shoppingListId)
        call.request().tag(this::class.java)
        // enqueue runs the request off the calling thread, and this method returns before any
        // callback runs.
        call.enqueue(object : Callback<BaseApiResponse?> {
            override fun onResponse(
                call: Call<BaseApiResponse?>,
                response: Response<BaseApiResponse?>,
            ) {
                // Retrofit leaves body() null for non-2xx responses, so HTTP errors reach
                // observers as null. Assigning value rather than posting it relies on the callback
                // arriving on the main thread.
                if (response.body() != null) mutableLiveData.value = response.body()
                else mutableLiveData.value = null
            }

            override fun onFailure(call: Call<BaseApiResponse?>, t: Throwable) {
                // Network and conversion failures are dropped and reported only as null; the
                // Throwable is not kept.
                mutableLiveData.value = null
            }
        })
        // The value is still unset here, so callers must observe the LiveData to receive the
        // result.
        return mutableLiveData
    }

    /**
     * Post Wallet Redeem Balance
     *
     * @return [LiveData]
     */
    fun postRedeemedAmount(
        requestBody: RequestBody,
        browseStoreId: String,
        loyaltyNum: String,
        amount: String,
        shoppingListId: String,
    ): LiveData<BaseApiResponse> {
        val mutableLiveData = MutableLiveData<BaseApiResponse>()
        // Same flow as getWalletBalances, except the request body and four strings are sent to the
        // redeem endpoint.
        val call: Call<BaseApiResponse> = WeldevikClients.userClient.create(
            ApiCalls.Wallet::class.java
        ).postWalletRedeemedBal(requestBody, browseStoreId, loyaltyNum, amount, shoppingListId)
        call.request().tag(this::class.java)
        call.enqueue(object : Callback<BaseApiResponse?> {
            override fun onResponse(
                call: Call<BaseApiResponse?>,
                response: Response<BaseApiResponse?>,
            ) {
                // A null body here covers both a non-2xx reply and an empty success reply.
                if (response.body() != null) mutableLiveData.value = response.body()
                else mutableLiveData.value = null
            }

            override fun onFailure(call: Call<BaseApiResponse?>, t: Throwable) {
                mutableLiveData.value = null
            }
        })
        return mutableLiveData
    }

    /**
     * To generate Loyalty Object ID.
     *
     * @return [LiveData]
     */
    fun postGenerateLoyaltyObject(
        requestBody: RequestBody,
    ): LiveData<BaseApiResponse> {
        val mutableLiveData = MutableLiveData<BaseApiResponse>()
        // Takes only a request body; everything else about the loyalty object comes from that
        // body.
        val call: Call<BaseApiResponse> = WeldevikClients.userClient.create(
            ApiCalls.Wallet::class.java
        ).postGenerateLoyaltyObject(requestBody)
        call.request().tag(this::class.java)
        call.enqueue(object : Callback<BaseApiResponse?> {
            override fun onResponse(
                call: Call<BaseApiResponse?>,
                response: Response<BaseApiResponse?>,
            ) {
                if (response.body() != null) mutableLiveData.value = response.body()
                else mutableLiveData.value = null
            }

            override fun onFailure(call: Call<BaseApiResponse?>, t: Throwable) {
                mutableLiveData.value = null
            }
        })
        // Returned immediately, and filled once the enqueued call completes.
        return mutableLiveData
    }
}

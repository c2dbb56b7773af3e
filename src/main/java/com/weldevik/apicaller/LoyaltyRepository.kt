/*
 * Wraps loyalty, receipt, reward-club and fuel-reward HTTP endpoints so that each function returns
 * a LiveData that receives exactly one value once its request finishes. Every function follows the
 * same steps: it gets a Retrofit instance from WeldevikClients, creates an ApiCalls.Loyalty
 * service, builds a Call, enqueues it, and returns the still-empty MutableLiveData straight away.
 * The callback then stores the parsed BaseApiResponse, or null when there is no body or the
 * request fails. The two validation functions use the basic client, and the rest use the user
 * client. Nothing is shared between calls, since each invocation creates its own service and
 * LiveData.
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
 * Stateless singleton, so any thread may call these functions, and concurrent calls never share a
 * LiveData.
 */
object LoyaltyRepository {

    /**
     * Both loyaltyNum and the basic client are force-unwrapped, so a null for either throws
     * NullPointerException synchronously, before any request is sent, instead of producing a null
     * LiveData value.
     */
    fun validateLoyaltyNumber(loyaltyNum:String?): LiveData<BaseApiResponse> {
        // A new LiveData per call means observers of an earlier call never see later results, and
        // a caller must observe the returned instance to get anything.
        val data = MutableLiveData<BaseApiResponse>()
        val repository = WeldevikClients.getBasicClient()
        // getBasicClient can return null, unlike getUserClient, which is why only this function
        // and the county variant need the unwrap.
        val client = repository!!.create(ApiCalls.Loyalty::class.java)
        val call = client.validateLoyaltyNum(loyaltyNum!!)
        call.request().tag(LoyaltyRepository::class.java)
        // enqueue runs the request off the calling thread and returns at once, so this function
        // never blocks.
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                val apiResponse = response.body()
                // Retrofit leaves body() null for non-2xx responses and for bodies that convert to
                // nothing. So an HTTP error reaches observers as null, the same value a network
                // failure gives.
                if(apiResponse != null){
                    // Assigning value requires the main thread. This works because Retrofit on
                    // Android delivers callbacks on the main thread unless the instance was built
                    // with another callback executor.
                    data.value = apiResponse
                }else{
                    data.value = null
                }
            }
            // The Throwable is dropped, so observers cannot tell an I/O error, a cancelled call or
            // a conversion failure apart from an HTTP error response.
            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }
        })
        // Returned before the callback runs, so an observer attached now first sees no value, then
        // exactly one emission, which may be null.
        return data
    }

    /**
     * This is the same flow as validateLoyaltyNumber, including the null unwraps on loyaltyNum and
     * the basic client. Only the service method called is different.
     */
    fun validateLoyaltyNumberCounty(loyaltyNum:String?): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val repository = WeldevikClients.getBasicClient()
        val client = repository!!.create(ApiCalls.Loyalty::class.java)
        val call = client.validateLoyaltyNumCounty(loyaltyNum!!)
        call.request().tag(LoyaltyRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                val apiResponse = response.body()
                if(apiResponse != null){
                    data.value = apiResponse
                }else{
                    data.value = null
                }
            }
            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    //Loyalty
    fun putCustomerLoyaltyNumber(requestBody: RequestBody, loyaltyNum:String?): LiveData<BaseApiResponse> {
        // Uses the authenticated user client, which is returned non-null, so no unwrap is needed
        // here. loyaltyNum is still nullable and force-unwrapped below.
        val data = MutableLiveData<BaseApiResponse>()
        val repository = WeldevikClients.getUserClient()
        val client = repository.create(ApiCalls.Loyalty::class.java)
        // The request body comes first and the loyalty number second, matching the service
        // method's parameter order.
        val call = client.updateCustomerLoyaltyNumber(requestBody,loyaltyNum!!)
        call.request().tag(LoyaltyRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                val apiResponse = response.body()
                if(apiResponse != null){
                    data.value = apiResponse
                }else{
                    data.value = null
                }
            }
            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    //receipts
    fun getAllReceipts(browseStoreId:String, loyaltyNum:String): LiveData<BaseApiResponse> {
        // The parameters here are non-null Kotlin types, so a null from Kotlin callers is rejected
        // at compile time rather than by a runtime unwrap.
        val data = MutableLiveData<BaseApiResponse>()
        val repository = WeldevikClients.getUserClient()
        val client = repository.create(ApiCalls.Loyalty::class.java)
        // The store id and loyalty number are passed positionally, so swapping the two arguments
        // would compile but send the values in the wrong places.
        val call = client.getAllReceipts(browseStoreId,loyaltyNum)
        call.request().tag(LoyaltyRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                val apiResponse = response.body()
                if(apiResponse != null){
                    data.value = apiResponse
                }else{
                    data.value = null
                }
            }
            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    fun putReceiptDetail(requestBody: RequestBody, browseStoreId:String, loyaltyNum:String): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val repository = WeldevikClients.getUserClient()
        val client = repository.create(ApiCalls.Loyalty::class.java)
        // The literal "gzip" fills the service method's second parameter, placed between the body
        // and the identifiers. Reordering these arguments changes which value goes to which
        // parameter.
        val call = client.putReceiptDetail(requestBody,"gzip", browseStoreId, loyaltyNum)
        call.request().tag(LoyaltyRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                val apiResponse = response.body()
                if(apiResponse != null){
                    data.value = apiResponse
                }else{
                    data.value = null
                }
            }
            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * Argument order is parentkey, then rewardclubid. This differs from
     * getFetchSchoolsOnClubListAdapter, which takes the club id first.
     */
    fun getRewardFetchSchools(parentkey:String,rewardclubid:String): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val repository = WeldevikClients.getUserClient()
        val client = repository.create(ApiCalls.Loyalty::class.java)
        val call = client.getFetchSchools(parentkey,rewardclubid)
        call.request().tag(LoyaltyRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                val apiResponse = response.body()
                if(apiResponse != null){
                    data.value = apiResponse
                }else{
                    data.value = null
                }
            }
            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    fun getRewardFetchClubs(loyaltyNumber:String,browseStoreId:String): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val repository = WeldevikClients.getUserClient()
        val client = repository.create(ApiCalls.Loyalty::class.java)
        // The loyalty number precedes the store id here, which is the reverse of the order in
        // getAllReceipts.
        val call = client.getFetchClubs(loyaltyNumber, browseStoreId)
        call.request().tag(LoyaltyRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                val apiResponse = response.body()
                if(apiResponse != null){
                    data.value = apiResponse
                }else{
                    data.value = null
                }
            }
            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    fun putEnrollMemberClubs(requestBody: RequestBody,loyaltyNum:String,browseStoreId:String,clublist:String): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val repository = WeldevikClients.getUserClient()
        val client = repository.create(ApiCalls.Loyalty::class.java)
        // clublist is forwarded as a single String, so the caller is responsible for any joining
        // or encoding of several clubs into it.
        val call = client.putEnrollMemberClubs(requestBody,loyaltyNum, browseStoreId, clublist)
        call.request().tag(LoyaltyRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                val apiResponse = response.body()
                if(apiResponse != null){
                    data.value = apiResponse
                }else{
                    data.value = null
                }
            }
            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    fun putRewardClubCustomerValue(requestBody: RequestBody, key:String,rewardclubid:String,value:String): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val repository = WeldevikClients.getUserClient()
        val client = repository.create(ApiCalls.Loyalty::class.java)
        // The body comes first, followed by key, rewardclubid and value in the same order as this
        // function's own parameters.
        val call = client.putRewardClubCustomerValue(requestBody,key, rewardclubid, value)
        call.request().tag(LoyaltyRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                val apiResponse = response.body()
                if(apiResponse != null){
                    data.value = apiResponse
                }else{
                    data.value = null
                }
            }
            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    fun getFetchSchoolsOnClubListAdapter(rewardclubid:String,key:String): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val repository = WeldevikClients.getUserClient()
        val client = repository.create(ApiCalls.Loyalty::class.java)
        // Argument order is rewardclubid, then key. This is the opposite of the order
        // getRewardFetchSchools uses for its similar pair.
        val call = client.getFetchSchoolsOnClubListAdapter(rewardclubid,key)
        call.request().tag(LoyaltyRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                val apiResponse = response.body()
                if(apiResponse != null){
                    data.value = apiResponse
                }else{
                    data.value = null
                }
            }
            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * Three identifiers are sent in declaration order. As in the other functions, a failure or
     * empty body is reported only as a null value.
     */
    fun getFuelRewardsDetails(loyaltyNum:String,browseStoreId:String,accountId:String): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val repository = WeldevikClients.getUserClient()
        val client = repository.create(ApiCalls.Loyalty::class.java)
        val call = client.getFuelRewardsDetails(loyaltyNum,browseStoreId,accountId)
        call.request().tag(LoyaltyRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                val apiResponse = response.body()
                if(apiResponse != null){
                    data.value = apiResponse
                }else{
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

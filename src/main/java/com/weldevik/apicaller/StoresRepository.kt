/*
 * Wraps the store endpoints of ApiCalls.Stores in a singleton that turns each asynchronous
 * Retrofit call into a LiveData the caller observes. Every method creates an empty
 * MutableLiveData, builds the call from the user client, enqueues it and returns at once, so the
 * value arrives later in a callback. Plain lookups publish the response body, or null when the
 * body is missing or the request fails. The category and aisle lookups also replace cached rows in
 * the Room database on a coroutine of the shared IO scope, and publish only once that write has
 * finished. Three methods hand the callback to separate closure classes that receive the LiveData.
 */
package com.weldevik.apicaller

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weldevik.models.AisleModel
import com.weldevik.models.CategoryModel
import com.weldevik.models.WeeklyAdFlyerModel
import com.weldevik.network.ApiCalls
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.WeldevikClients
import com.weldevik.storage.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object StoresRepository {
    /**
     * Parent of every coroutine launched through coroutineScope, so cancelling this one Job stops
     * all pending cache writes together.
     */
    private val parentJob = Job()
    /**
     * Public and shared, so other code can launch into it. Work runs on Dispatchers.IO unless a
     * launch names another dispatcher.
     */
    val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)

    /**
     * Looks up a store by address for the given browse store id. The returned LiveData starts
     * empty and receives one value when Retrofit calls either onResponse or onFailure.
     */
    fun getStoreByAddress(address: String, broseStoreId: String): LiveData<BaseApiResponse> {
        val liveData: MutableLiveData<BaseApiResponse> = MutableLiveData()

        val call: Call<BaseApiResponse> = WeldevikClients.getUserClient().create(ApiCalls.Stores::class.java)
            .getStoreByAddress(address,broseStoreId)
        call.request().tag(StoresRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse?>,
                response: Response<BaseApiResponse?>
            ) {
                val apiResponse = response.body()
                if (apiResponse != null) {
                    // Uses setValue rather than postValue, so this callback must run on the main
                    // thread. Retrofit delivers callbacks there by default on Android.
                    liveData.value = apiResponse
                } else {
                    // A response without a body, such as an HTTP error status, is reported as null
                    // just like a network failure, so observers must treat null as no result.
                    liveData.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse?>, t: Throwable) {
                // The Throwable is dropped, so observers cannot tell a transport failure from an
                // empty body.
                liveData.value = null
            }
        })

        return liveData
    }

    /**
     * Same flow as getStoreByAddress, keyed by coordinates passed as strings together with the
     * browse store id.
     */
    fun getStoreByLatLong(latitude: String, longitude: String,broseStoreId: String): LiveData<BaseApiResponse> {
        val liveData: MutableLiveData<BaseApiResponse> = MutableLiveData()

        val call: Call<BaseApiResponse> = WeldevikClients.getUserClient().create(ApiCalls.Stores::class.java)
            .getStoreByLatLong(latitude, longitude,broseStoreId)
        call.request().tag(StoresRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse?>,
                response: Response<BaseApiResponse?>
            ) {
                val apiResponse = response.body()
                if (apiResponse != null) {
                    liveData.value = apiResponse
                } else {
                    liveData.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse?>, t: Throwable) {
                liveData.value = null
            }
        })

        return liveData
    }

    /**
     * Same flow, keyed only by the browse store id.
     */
    fun getStoreById(broseStoreId: String): LiveData<BaseApiResponse> {
        val liveData: MutableLiveData<BaseApiResponse> = MutableLiveData()

        val call: Call<BaseApiResponse> = WeldevikClients.getUserClient().create(
            ApiCalls.Stores::class.java).getStoreById(broseStoreId)
        call.request().tag(StoresRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                val apiResponse = response.body()
                if (apiResponse != null) {
                    liveData.value = apiResponse
                } else {
                    liveData.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse?>, t: Throwable) {
                liveData.value = null
            }
        })

        return liveData
    }

    /**
     * Result handling lives in StoresRepositorySetHomeStoreClosure, which is given this LiveData
     * to fill.
     */
    fun setHomeStore(homeStoreId: Long, browseStoreId: Long): LiveData<BaseApiResponse> {
        val liveData: MutableLiveData<BaseApiResponse> = MutableLiveData()

        val call: Call<BaseApiResponse> = WeldevikClients.getUserClient().create(ApiCalls.Stores::class.java)
            .setHomeStore(homeStoreId,browseStoreId)
        call.request().tag(StoresRepository::class.java)
        call.enqueue(StoresRepositorySetHomeStoreClosure(liveData))

        return liveData
    }

    /**
     * Like setHomeStore, the callback and what it posts are defined by
     * StoresRepositorySetBrowseStoreClosure.
     */
    fun setBrowseStore(browseStoreId: Long): LiveData<BaseApiResponse> {
        val liveData: MutableLiveData<BaseApiResponse> = MutableLiveData()

        val call: Call<BaseApiResponse> = WeldevikClients.getUserClient().create(ApiCalls.Stores::class.java).setBrowseStore(browseStoreId)
        call.request().tag(StoresRepository::class.java)
        call.enqueue(StoresRepositorySetBrowseStoreClosure(liveData))

        return liveData
    }

    /**
     * Fetches the categories of a store. fetchAll defaults to true and is sent to the server, and
     * only when it is true is the local category table rewritten.
     */
    fun getCategoryList(broseStoreId: Long, context: Context?, fetchAll: Boolean = true): LiveData<BaseApiResponse> {
        val liveData: MutableLiveData<BaseApiResponse> = MutableLiveData()

        val call: Call<BaseApiResponse?> = WeldevikClients.getUserClient().create(ApiCalls.Stores::class.java)
            .getCategoryList(broseStoreId, fetchAll)
        call.request().tag(StoresRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse?> {
            override fun onResponse(
                call: Call<BaseApiResponse?>,
                response: Response<BaseApiResponse?>
            ) {
                val apiResponse = response.body()
                // Requires both a body and the body's own isSuccessful flag. Otherwise the
                // observer receives null.
                if (apiResponse != null && apiResponse.isSuccessful) {
                    // The storeCategoryList array is parsed here on the callback thread, so the
                    // coroutine only has to touch the database.
                    val list = apiResponse.getResponseArray("storeCategoryList", CategoryModel::class.java)                    //for caching async operations
                    // The response is published from invokeOnCompletion, which runs after the
                    // database work ends, even if that work was cancelled or threw. Observers that
                    // then read the cache see the new rows. postValue is needed because the
                    // handler may run on an IO thread.
                    context?.let { mContext ->
                        AppDatabase.getDatabase(mContext).categoryDAO().let { catDao ->
                            coroutineScope.launch(Dispatchers.IO) {
                                // Clear-then-insert replaces the whole cache, and an empty list
                                // leaves the table empty. With fetchAll false the coroutine does
                                // nothing, but the response is still published after it completes.
                                if (fetchAll) {
                                    catDao.clearCategories()
                                    if(list.size>0)
                                        catDao.insertCategories(list)
                                }
                            }.invokeOnCompletion { liveData.postValue(apiResponse) }
                        }
                    }
                } else {
                    liveData.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse?>, t: Throwable) {
                liveData.value = null
            }
        })

        return liveData
    }

    /**
     * Unlike getCategoryList, this publishes the parsed aisle list itself rather than the whole
     * response. It still publishes null on failure.
     */
    fun getAisleList(broseStoreId: Long, context: Context?): LiveData<ArrayList<AisleModel>?> {
        val liveData: MutableLiveData<ArrayList<AisleModel>?> = MutableLiveData()

        val call: Call<BaseApiResponse?> = WeldevikClients.getUserClient().create(ApiCalls.Stores::class.java)
            .getAisleList(broseStoreId)
        call.request().tag(StoresRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse?> {
            override fun onResponse(
                call: Call<BaseApiResponse?>,
                response: Response<BaseApiResponse?>
            ) {
                val apiResponse = response.body()
                if (apiResponse != null && apiResponse.isSuccessful) {
                    // Parsed from the storeAisleList array of the response body.
                    val list = apiResponse.getResponseArray("storeAisleList", AisleModel::class.java)
                        //for caching async operations
                        context?.let { mContext ->
                            coroutineScope.launch(Dispatchers.IO) {
                                // The database is opened inside the coroutine, which keeps that
                                // lookup off the callback thread.
                                val itemDao = AppDatabase.getDatabase(mContext).aisleDAO()
                                // For example, a store with 0 aisles clears the table and skips
                                // the insert, and the observer then receives an empty list, not
                                // null.
                                itemDao.clearAisles()
                                if(list.size>0)
                                itemDao.insertAisles(list)
                            }.invokeOnCompletion { liveData.postValue(list) }
                        }?:run {
                            // Without a context nothing is cached, and the list is posted straight
                            // away.
                            liveData.postValue(list)
                    }
                } else {
                    liveData.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse?>, t: Throwable) {
                liveData.value = null
            }
        })

        return liveData
    }

    /**
     * Requires a non-null context and passes it, together with both ids, to
     * StoresRepositoryGetWeeklyAdFlyersByTypeClosure. That class decides what reaches the
     * LiveData.
     */
    fun getWeeklyAdFlyersByType(
        broseStoreId: Long,
        shoppingListId: Long,
        context : Context
    ): LiveData<ArrayList<WeeklyAdFlyerModel>> {
        val liveData: MutableLiveData<ArrayList<WeeklyAdFlyerModel>> = MutableLiveData()

        val call: Call<BaseApiResponse> = WeldevikClients.getUserClient().create(ApiCalls.Stores::class.java)
            .getWeeklyAdFlyersByType(broseStoreId, shoppingListId)
        call.request().tag(StoresRepository::class.java)
        call.enqueue(
            StoresRepositoryGetWeeklyAdFlyersByTypeClosure(
                liveData,
                context,
                broseStoreId,
                shoppingListId
            )
        )

        return liveData
    }

    /**
     * Same plain flow as getStoreById, returning the store map response for the browse store.
     */
    fun getStoreMap(browseStoreId: String): LiveData<BaseApiResponse> {
        val liveData: MutableLiveData<BaseApiResponse> = MutableLiveData()

        val call: Call<BaseApiResponse> = WeldevikClients.getUserClient().create(ApiCalls.Stores::class.java).getStoreMap(browseStoreId)
        call.request().tag(StoresRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                val apiResponse = response.body()
                if (apiResponse != null) {
                    liveData.value = apiResponse
                } else {
                    liveData.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse?>, t: Throwable) {
                liveData.value = null
            }
        })

        return liveData
    }
}

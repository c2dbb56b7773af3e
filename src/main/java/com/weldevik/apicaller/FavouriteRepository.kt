/*
 * Wraps the watch-list endpoints in functions that each enqueue one asynchronous Retrofit call and
 * at once return a fresh LiveData. The callback later fills that LiveData with the parsed result,
 * or with null when the body is missing or the call fails. Only getFavourite touches local
 * storage: it replaces the cached favourites on a coroutine from the object's shared IO scope and
 * publishes the list after that work ends. Nothing is kept between calls, so callers must observe
 * the LiveData each call returns.
 */
package com.weldevik.apicaller

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weldevik.models.FavouritesModel
import com.weldevik.models.ProductModel
import com.weldevik.network.ApiCalls
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.WeldevikClients
import com.weldevik.storage.database.AppDatabase
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object FavouriteRepository {
    /**
     * Parent of every coroutine launched from coroutineScope; nothing here cancels it, so the
     * scope stays usable for as long as this object exists.
     */
    private val parentJob: CompletableJob = Job()
    internal val coroutineScope: CoroutineScope =
        CoroutineScope(Dispatchers.IO+parentJob)

    /**
     * The returned LiveData stays unset until the callback runs, then holds the product list, or
     * null when there is no body or the request fails.
     */
    fun getFavourite(context: Context, shoppingListId: Long, browseStoreId: Long): LiveData<ArrayList<FavouritesModel>> {

        val mutableLiveData = MutableLiveData<ArrayList<FavouritesModel>>()
        val call = WeldevikClients.getUserClient().create(ApiCalls.WatchList::class.java).getFavourite(shoppingListId, browseStoreId)

        call.request().tag(FavouriteRepository::class.java)

        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                val baseApiResponse = response.body()
                if (baseApiResponse != null) {

                    // Entries of the response's "productList" array are parsed into
                    // FavouritesModel items.
                    val favouritesModelNewsArrayList = baseApiResponse.getResponseArray("productList", FavouritesModel::class.java)

                    // Replace the locally cached favourites, then publish the list once the cache is written
                    coroutineScope.launch(Dispatchers.IO) {
                        val favouriteDAO = AppDatabase.getDatabase(context).favouriteDAO()
                        // Clearing first leaves the table holding exactly this response's items; a
                        // response of 0 products removes every cached favourite and still
                        // publishes an empty list.
                        favouriteDAO.clearFavouriteList()

                        val favouriteDAO1 = AppDatabase.getDatabase(context).favouriteDAO()
                        // Insert is skipped for an empty list because the table was already
                        // cleared.
                        if (favouritesModelNewsArrayList.size > 0) {
                            favouriteDAO1.insertFavouritesList(favouritesModelNewsArrayList)
                        }
                    }.invokeOnCompletion {
                        // The completion handler runs on the IO thread that finished the job, so
                        // postValue is needed rather than setting value. It runs whether the
                        // coroutine ended normally or with an exception, so observers get the
                        // server list even if the cache write threw.
                        mutableLiveData.postValue(favouritesModelNewsArrayList)
                    }

                } else {
                    // Retrofit gives a null body for non-2xx responses as well, so an HTTP error
                    // also ends here as null.
                    mutableLiveData.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                mutableLiveData.value = null
            }
        })

        return mutableLiveData
    }

    /**
     * Hands back the whole response unparsed; the ids are strings here, unlike the Long ids used
     * by the other calls.
     */
    fun getRecentPurchases(shoppingListId: String, browseStoreId: String): LiveData<BaseApiResponse> {

        val mutableLiveData = MutableLiveData<BaseApiResponse>()
        val call = WeldevikClients.getUserClient().create(ApiCalls.WatchList::class.java).getRecentPurchase(shoppingListId, browseStoreId)

        call.request().tag(FavouriteRepository::class.java)

        call.enqueue(object : Callback<BaseApiResponse> {
                override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                    val baseApiResponse = response.body()
                    if (baseApiResponse != null) {
                        mutableLiveData.value = baseApiResponse

                    } else {
                        mutableLiveData.value = null
                    }
                }

                override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                    mutableLiveData.value = null
                }
            })

        return mutableLiveData
    }

    fun getListHistory(shoppingListId: Long, browseStoreId: Long): LiveData<ArrayList<ProductModel>> {

        val mutableLiveData = MutableLiveData<ArrayList<ProductModel>>()
        val call = WeldevikClients.getUserClient().create(ApiCalls.WatchList::class.java).getListHistory(shoppingListId, browseStoreId)

        call.request().tag(FavouriteRepository::class.java)

        call.enqueue(object : Callback<BaseApiResponse> {
                override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                    val baseApiResponse = response.body()
                    // Unlike the other calls, this one also checks the response's own isSuccessful
                    // flag, so a body that reports failure yields null rather than a list.
                    if (baseApiResponse != null && baseApiResponse.isSuccessful) {
                        // Items come from the "shoppingListHistoryItems" array, parsed as
                        // ProductModel.
                        val productModelArrayList = baseApiResponse.getResponseArray("shoppingListHistoryItems", ProductModel::class.java)

                        mutableLiveData.value = productModelArrayList

                    } else {
                        mutableLiveData.value = null
                    }
                }

                override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                    mutableLiveData.value = null
                }
            })

        return mutableLiveData
    }

    /**
     * Sends requestBody for productCode and returns the raw response, or null on a missing body or
     * a failed call.
     */
    fun putFavProduct(requestBody: RequestBody, productCode: String): LiveData<BaseApiResponse> {

        val mutableLiveData = MutableLiveData<BaseApiResponse>()
        val call = WeldevikClients.getUserClient().create(ApiCalls.WatchList::class.java).putFavouriteProduct(requestBody, productCode)

        call.request().tag(FavouriteRepository::class.java)

        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                val baseApiResponse = response.body()
                if (baseApiResponse != null) {
                    mutableLiveData.value = baseApiResponse

                } else {
                    mutableLiveData.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                mutableLiveData.value = null
            }
        })

        return mutableLiveData
    }

    /**
     * Removes one watch-list entry by its item id, following the same raw-response pattern as
     * putFavProduct.
     */
    fun deleteFavProduct(watchListItemId: Long): LiveData<BaseApiResponse> {
        val mutableLiveData = MutableLiveData<BaseApiResponse>()

        val call = WeldevikClients.getUserClient().create(ApiCalls.WatchList::class.java).deleteFavoriteProduct(watchListItemId)

        call.request().tag(FavouriteRepository::class.java)

        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                val baseApiResponse = response.body()
                if (baseApiResponse != null) {
                    mutableLiveData.value = baseApiResponse
                } else {
                    mutableLiveData.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                mutableLiveData.value = null
            }
        })

        return mutableLiveData
    }
}

/*
 * Wraps the recipe endpoints of the user client in LiveData that the UI can observe. Every method
 * follows one path: build a fresh MutableLiveData, create the ApiCalls.Recipes service from
 * WeldevikClients.getUserClient(), enqueue the call, and return the LiveData at once, still empty
 * until a callback fires. Network failures, HTTP error statuses and empty bodies all end as a null
 * value, so an observer cannot tell them apart and must handle null. Nothing is cached, and each
 * call makes a new request with a new LiveData.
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

object RecipesRepository {

    //get recipe tag type
    fun getRecipeTagType(browseStoreId: String, loyaltyNo: String): LiveData<BaseApiResponse> {
        // A new holder per call, so separate requests never share results, and the caller must
        // observe this returned object rather than any earlier one.
        val watchListsLiveData = MutableLiveData<BaseApiResponse>()
        val call =
            WeldevikClients.getUserClient().create(ApiCalls.Recipes::class.java)
                .getRecipeTagType(browseStoreId, loyaltyNo)
        call.request().tag(RecipesRepository::class.java)
        // The callbacks use value, which LiveData allows only on the main thread, so these
        // callbacks must run there for the update to succeed.
        call.enqueue( object : Callback<BaseApiResponse> {
            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                // A transport failure or cancellation posts null rather than leaving the value
                // unset, so observers still get an emission that tells them the request ended.
                watchListsLiveData.value = null
            }

            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                // Retrofit gives a null body() for any non-2xx status, so a server error reaches
                // observers as the same null as a failure.
                val responseData = response.body()
                if (responseData != null) {
                    watchListsLiveData.value = responseData
                } else {
                    watchListsLiveData.value = null
                }
            }

        })
        return watchListsLiveData
    }

    //get recipes
    fun getRecipes(browseStoreId: String, loyaltyNo: String): LiveData<BaseApiResponse> {
        // Same flow as getRecipeTagType, with the same null-on-error result; only the endpoint
        // method differs.
        val watchListsLiveData = MutableLiveData<BaseApiResponse>()
        val call =
            WeldevikClients.getUserClient().create(ApiCalls.Recipes::class.java)
                .getRecipes(browseStoreId, loyaltyNo)
        call.request().tag(RecipesRepository::class.java)
        call.enqueue( object : Callback<BaseApiResponse> {
            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                watchListsLiveData.value = null
            }

            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                val responseData = response.body()
                if (responseData != null) {
                    watchListsLiveData.value = responseData
                } else {
                    watchListsLiveData.value = null
                }
            }

        })
        return watchListsLiveData
    }

    //get recipe detail
    fun getRecipeDetail(recipeId: String, browseStoreId: String, loyaltyNo: String): LiveData<BaseApiResponse> {
        // The detail request follows the same null-on-error flow, with recipeId sent ahead of the
        // store and loyalty numbers.
        val watchListsLiveData = MutableLiveData<BaseApiResponse>()
        val call =
            WeldevikClients.getUserClient().create(ApiCalls.Recipes::class.java)
                .getRecipeDetail(recipeId, browseStoreId, loyaltyNo)
        call.request().tag(RecipesRepository::class.java)
        call.enqueue( object : Callback<BaseApiResponse> {
            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                watchListsLiveData.value = null
            }

            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                val responseData = response.body()
                if (responseData != null) {
                    watchListsLiveData.value = responseData
                } else {
                    watchListsLiveData.value = null
                }
            }

        })
        return watchListsLiveData
    }

    // Add recipe to favorites
    fun putFavRecipeApiCall(
        browseStoreId: String,
        shoppingListId: String,
        recipeId: String
    ): LiveData<BaseApiResponse> {

        // Adding a favorite takes a recipeId, while the delete below takes a watchListItemId, so
        // removing a favorite needs a different id from the one used to add it.
        val favWatchListLiveData = MutableLiveData<BaseApiResponse>()
        val putAddFavWatchList: Call<BaseApiResponse> =
            WeldevikClients.getUserClient().create(ApiCalls.Recipes::class.java)
                .setRecipeFavorite(browseStoreId, shoppingListId, recipeId)
        putAddFavWatchList.request()
            .tag(RecipesRepository::class.java)
        putAddFavWatchList.enqueue(object : Callback<BaseApiResponse> {
            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                favWatchListLiveData.value = null
            }

            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                val responseData = response.body()
                if (responseData != null) {
                    favWatchListLiveData.value = responseData
                } else {
                    favWatchListLiveData.value = null
                }
            }

        })
        return favWatchListLiveData
    }



    // Delete recipe from favorites
    fun deleteFavRecipeApiCall(
        browseStoreId: String,
        shoppingListId: String,
        watchListItemId: String
    ): LiveData<BaseApiResponse> {

        // This result lands in its own LiveData. A null value covers failure, error status and
        // empty body alike, so it cannot confirm whether the favorite was removed.
        val unFavWatchListLiveData = MutableLiveData<BaseApiResponse>()
        val putAddFavWatchList: Call<BaseApiResponse> =
            WeldevikClients.getUserClient().create(ApiCalls.Recipes::class.java)
                .deleteRecipeFavorite(browseStoreId, shoppingListId, watchListItemId)
        putAddFavWatchList.request()
            .tag(RecipesRepository::class.java)
        putAddFavWatchList.enqueue(object : Callback<BaseApiResponse> {
            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                unFavWatchListLiveData.value = null
            }

            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                val responseData = response.body()
                if (responseData != null) {
                    unFavWatchListLiveData.value = responseData
                } else {
                    unFavWatchListLiveData.value = null
                }
            }

        })
        // Returned before the request completes, so the value arrives later through the callbacks
        // above and observers see nothing until then.
        return unFavWatchListLiveData
    }
}

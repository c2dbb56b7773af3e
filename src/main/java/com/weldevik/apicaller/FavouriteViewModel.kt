/*
 * Holds one LiveData per watch-list operation: each method starts the matching FavouriteRepository
 * request and stores the LiveData it returns, so a caller calls the method first and then observes
 * the property. Each call swaps in a new LiveData, so observers still attached to the previous one
 * see no later results, and reading a lateinit property before its method has run throws. The
 * nested Factory is the only way to build the model, because the constructor is private.
 */
package com.weldevik.apicaller

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weldevik.models.FavouritesModel
import com.weldevik.models.ProductModel
import com.weldevik.network.BaseApiResponse
import com.google.gson.internal.Primitives
import okhttp3.RequestBody

class FavouriteViewModel/*------------------Requesting parameter------------------*/ private constructor(application: Application) : AndroidViewModel(application) {

    /*------------------favourites fetched from server and cached locally------------------*/
    lateinit var fetchFavoriteObserver: LiveData<ArrayList<FavouritesModel>>

    /*------------------fetching data from server reponse------------------*/
    lateinit var favoriteObserver: LiveData<BaseApiResponse>
    lateinit var deleteFavoriteObserver: LiveData<BaseApiResponse>

    /*------------------fetching history products------------------*/
    lateinit var fetchHistoryObserver: LiveData<ArrayList<ProductModel>>

    /**
     * Holds the recent-purchases response; it stays null until getRecentPurchasesVMProcess runs.
     */
    var observable: LiveData<BaseApiResponse>?=null

    /*------------------Requesting service to ViewModel------------------*/
    fun fetchFavorites(context: Context, shoppingListId: Long, browseStoreId: Long) {
        fetchFavoriteObserver = FavouriteRepository.getFavourite(context, shoppingListId, browseStoreId)
    }

    fun getRecentPurchasesVMProcess(shoppingListId: String, browseStoreId: String) {
        observable = FavouriteRepository.getRecentPurchases(shoppingListId, browseStoreId)
    }

    fun getListHistoryVMProcess(shoppingListId: Long, browseStoreId: Long) {
        fetchHistoryObserver = FavouriteRepository.getListHistory(shoppingListId, browseStoreId)
    }

    fun putFavProductVMProcess(requestBody: RequestBody, productCode: String) {
        favoriteObserver = FavouriteRepository.putFavProduct(requestBody, productCode)
    }

    fun deleteFavProductVMProcess(watchListItemId: Long) {
        deleteFavoriteObserver = FavouriteRepository.deleteFavProduct(watchListItemId)
    }

    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Primitives.wrap leaves a non-primitive class unchanged, so this casts the new model
            // to the requested class and throws ClassCastException if a different ViewModel type
            // was asked for.
            return Primitives.wrap(modelClass).cast(FavouriteViewModel(application)) as T
        }
    }

}

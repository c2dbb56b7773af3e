/*
 * Keeps the watch list in step between the server and the local database. Adding or removing a
 * product first sends a request through the view model. On success, the change is mirrored in the
 * DAO on a background coroutine, and only after that is the server response handed to the caller
 * through a new LiveData. The two parseFavObject overloads copy the same set of fields between the
 * stored row type and the product type. makeFavList turns stored rows into display groups.
 */
package com.weldevik.modules.favourites

import android.app.Activity
import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.weldevik.R
import com.weldevik.apicaller.FavouriteViewModel
import com.weldevik.models.FavouritesModel
import com.weldevik.models.ProductGroupModel
import com.weldevik.models.ProductModel
import com.weldevik.modules.search.SearchResultHandler
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.WeldevikClients
import com.weldevik.network.CheckInternet
import com.weldevik.storage.database.FavouriteDAO
import com.weldevik.utils.NotifyUser

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object FavouriteOperations {

    /**
     * Parent of every database job launched here; nothing in this object cancels it, so all calls
     * share one long-lived scope.
     */
    private val parentJob = Job()
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)

    fun addToWatchList(
        product: ProductModel,
        favoriteDAO: FavouriteDAO,
        favouriteViewModel: FavouriteViewModel,
        owner: LifecycleOwner,
        activity: Activity
    ): LiveData<BaseApiResponse?> {
        // Returned on every path; when offline or when the product has no code, it never receives
        // a value.
        val tempLiveData = MutableLiveData<BaseApiResponse?>()
        if (!CheckInternet.check()) {
            NotifyUser.notifyInternetUnavailable(activity, null)
            return tempLiveData
        }
        // A null or empty code skips the request entirely.
        if (!product.productCode.isNullOrEmpty()) {
            // The request carries an empty body, so the product code alone identifies the item.
            favouriteViewModel.putFavProductVMProcess(
                WeldevikClients.EMPTY_BODY,
                product.productCode!!
            )
            // The result arrives later on the view model's LiveData, observed while owner is
            // active; a failed or null response is forwarded at once with setValue, which is
            // allowed because LiveData observers run on the main thread.
            favouriteViewModel.favoriteObserver.observe(owner, { response ->
                if (response?.isSuccessful() == true) {
                    // The server's copy supplies the watch-list item id, which is written onto the
                    // caller's product before it is stored, so removeFromWatchList can later send
                    // that id. If the response holds no product, nothing is posted.
                    response.getResponseObject("product", ProductModel::class.java)?.let { newProduct ->
                        product.watchListItemId = newProduct.watchListItemId
                        // Store locally, then hand the server response to the caller
                        coroutineScope.launch(Dispatchers.IO) {
                            favoriteDAO.insertFavouriteItem(FavouritesModel(product))
                        }.invokeOnCompletion {
                            // The completion handler runs whether the insert succeeded or failed,
                            // and may run off the main thread, hence postValue.
                            tempLiveData.postValue(response)
                        }
                    }
                } else {
                    tempLiveData.value = response
                }
            })
        }
        return tempLiveData
    }

    fun removeFromWatchList(
        product: ProductModel,
        favoriteDAO: FavouriteDAO,
        favouriteViewModel: FavouriteViewModel,
        owner: LifecycleOwner,
        activity: Activity
    ): LiveData<BaseApiResponse?> {
        val tempLiveData = MutableLiveData<BaseApiResponse?>()
        if (!CheckInternet.check()) {
            NotifyUser.notifyInternetUnavailable(activity, null)
            return tempLiveData
        }
        if (!product.productCode.isNullOrEmpty()) {
            // The server deletion uses the id saved by addToWatchList, while the local row is
            // removed by product code.
            favouriteViewModel.deleteFavProductVMProcess(product.watchListItemId)
            favouriteViewModel.deleteFavoriteObserver.observe(owner, { response ->
                if (response?.isSuccessful() == true) {
                    coroutineScope.launch(Dispatchers.IO) {
                        // The code was checked non-empty before the request; the fallback exists
                        // only because the nullable property is read again here.
                        favoriteDAO.deleteFavouriteItem(product.productCode ?: "")
                    }.invokeOnCompletion {
                        tempLiveData.postValue(response)
                    }
                } else {
                    tempLiveData.value = response
                }
            })
        }
        return tempLiveData
    }

    /**
     * Builds a new ProductModel from a stored row; any field not listed keeps the new object's
     * default.
     */
    fun parseFavObject(favItem: FavouritesModel): ProductModel {
        return ProductModel().apply {
            watchListItemId = favItem.watchListItemId
            productId = favItem.productId
            name = favItem.name
            productCode = favItem.productCode
            merchandiseCategoryCode = favItem.merchandiseCategoryCode
            merchandiseCategoryId = favItem.merchandiseCategoryId
            merchandiseCategoryName = favItem.merchandiseCategoryName
            title = favItem.title
            aisle = favItem.aisle
            aisleId = favItem.aisleId
            minQuantity = favItem.minQuantity
            minQuantitySavings = favItem.minQuantitySavings
            defaultQuantity = favItem.defaultQuantity
            measureUnit = favItem.measureUnit
            mediaPath = favItem.mediaPath
            categorySortKey = favItem.categorySortKey
            loyaltyReward = favItem.loyaltyReward
            priceInfoQuantity = favItem.priceInfoQuantity
            quantitySavings = favItem.quantitySavings

            expirationStoreTimestamp = favItem.expirationStoreTimestamp
            isOfflineShoppingListItem = favItem.isOfflineShoppingListItem
        }
    }

    /**
     * Reverse of the overload above, copying the same fields from a product into a new row.
     */
    fun parseFavObject(product: ProductModel): FavouritesModel {
        return FavouritesModel().apply {
            watchListItemId = product.watchListItemId
            productId = product.productId
            name = product.name
            productCode = product.productCode
            merchandiseCategoryCode = product.merchandiseCategoryCode
            merchandiseCategoryId = product.merchandiseCategoryId
            merchandiseCategoryName = product.merchandiseCategoryName
            title = product.title
            aisle = product.aisle
            aisleId = product.aisleId
            minQuantity = product.minQuantity
            minQuantitySavings = product.minQuantitySavings
            defaultQuantity = product.defaultQuantity
            measureUnit = product.measureUnit
            mediaPath = product.mediaPath
            categorySortKey = product.categorySortKey
            loyaltyReward = product.loyaltyReward
            priceInfoQuantity = product.priceInfoQuantity
            quantitySavings = product.quantitySavings

            expirationStoreTimestamp = product.expirationStoreTimestamp
            isOfflineShoppingListItem = product.isOfflineShoppingListItem
        }
    }

    /**
     * Groups stored favourites for display; activeShoppingListId and context are only passed on to
     * the category sort.
     */
    fun makeFavList(
        favList: ArrayList<FavouritesModel>,
        context: Context,
        activeShoppingListId: Long
    ): ArrayList<ProductGroupModel> {
        val finalList = ArrayList<ProductGroupModel>()

        val saleProducts = ArrayList<ProductModel>()
        val nonSaleProducts = ArrayList<ProductModel>()

        for (favItem in favList) {
            // A row counts as a sale item when its title is non-empty; rows fit ProductModel lists
            // because FavouritesModel is a ProductModel. Example: titles "Deal", null and "" give
            // one sale item and two others.
            if (!favItem.title.isNullOrEmpty()) {
                saleProducts.add(favItem)
            } else {
                nonSaleProducts.add(favItem)
            }
        }

        // Sale items keep their stored order under one heading placed first; both branches add the
        // category-sorted remainder, so with no titled rows the result is just that sort, and
        // empty input sorts an empty list.
        if (saleProducts.size > 0) {
            finalList.add(
                ProductGroupModel(
                    context.resources.getString(R.string.sale_item),
                    saleProducts
                )
            )
            finalList.addAll(
                SearchResultHandler.categoryBasedSort(
                    nonSaleProducts,
                    activeShoppingListId,
                    context
                )
            )
        } else {
            finalList.addAll(
                SearchResultHandler.categoryBasedSort(
                    nonSaleProducts,
                    activeShoppingListId,
                    context
                )
            )
        }

        return finalList
    }
}

/*
 * Handles the reply to the weekly ad flyers request. On success it replaces the stored flyers with
 * the returned list on an IO coroutine and asks ProductRepository for each flyer's products. It
 * then posts the list to the given LiveData, while failed or unsuccessful replies set that
 * LiveData to null.
 */
package com.weldevik.apicaller

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.weldevik.models.WeeklyAdFlyerModel
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StoresRepositoryGetWeeklyAdFlyersByTypeClosure(private val flyersData: MutableLiveData<ArrayList<WeeklyAdFlyerModel>>,
                             private val context: Context,
                             private val broseStoreId: Long,
                             private val shoppingListId: Long) : Callback<BaseApiResponse> {
    override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
        if (response.body()?.isSuccessful() == true) {
            val flyersItems = response.body()!!.getResponseArray("weeklyAdFlyersList", WeeklyAdFlyerModel::class.java)
            // Replace the cached flyers, then load the products of each new flyer
            StoresRepository.coroutineScope.launch(Dispatchers.IO) {
                val dao = AppDatabase.getDatabase(context).flyerDAO()
                dao.clearFlyers()
                // Both tables are cleared before the size check, so an empty reply still wipes the
                // cached flyers and their products.
                AppDatabase.getDatabase(context).flyerProductsDAO().clearFlyerProducts()
                if (flyersItems.size > 0) {
                    AppDatabase.getDatabase(context).flyerDAO().insertFlyers(flyersItems)
                    for (flyersItem in flyersItems) {
                        ProductRepository.getWeeklyAdFlyerProducts(broseStoreId,
                            flyersItem.weeklyAdFlyerId,
                            shoppingListId,
                            context)
                    }
                }
            }.invokeOnCompletion {
                // invokeOnCompletion runs whether the coroutine ends normally or with an
                // exception, so the list is posted even if a database step failed. postValue is
                // needed because this handler may run off the main thread.
                flyersData.postValue(flyersItems)
            }
        } else
            flyersData.value = null
    }

    override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
        flyersData.value = null
    }
}

/*
 * Mirrors the server's shopping list into local storage. After a successful response it clears the
 * table through the given ShoppingDAO and re-inserts the returned shoppingListItems on an IO
 * coroutine. Only then does it post the whole response body. Error statuses, unsuccessful bodies
 * and call failures set null immediately.
 */
package com.weldevik.apicaller

import androidx.lifecycle.MutableLiveData
import com.weldevik.models.ShoppingItem
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.database.ShoppingDAO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShoppingSyncCallback(private val data: MutableLiveData<BaseApiResponse?>, private val shoppingDAO: ShoppingDAO) : Callback<BaseApiResponse> {

    override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null && body.isSuccessful) {
                val shoppingList = body.getResponseArray("shoppingListItems", ShoppingItem::class.java)

                ShoppingRepository.coroutineScope.launch(Dispatchers.IO) {
                    shoppingDAO.clearShoppingList()
                    // An empty list from the server leaves the table cleared, with no insert call.
                    if (shoppingList.size > 0) {
                        shoppingDAO.insertShoppingList(shoppingList)
                    }
                }.invokeOnCompletion {
                    data.postValue(body)
                }
            } else {
                data.value = null
            }
        } else {
            data.value = null
        }
    }

    override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
        data.value = null
    }
}

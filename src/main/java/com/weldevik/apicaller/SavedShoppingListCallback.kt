/*
 * Turns a Retrofit response into a list of ShoppingItem for a LiveData holder. On an
 * HTTP-successful response with a successful body, the shoppingListItems array is extracted and
 * published. Every other outcome, including onFailure, publishes null.
 */
package com.weldevik.apicaller

import androidx.lifecycle.MutableLiveData
import com.weldevik.models.ShoppingItem
import com.weldevik.network.BaseApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SavedShoppingListCallback(private val data: MutableLiveData<ArrayList<ShoppingItem>?>) : Callback<BaseApiResponse> {

    override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null && body.isSuccessful) {
                // The items are read from the body's shoppingListItems key and only published.
                // Unlike the fetch and save callbacks, nothing is written to local storage here.
                val shoppingList = body.getResponseArray("shoppingListItems", ShoppingItem::class.java)
                data.value = shoppingList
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
